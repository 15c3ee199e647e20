/*
 * Business layer for measurement units. consultar reads the repository's result set and maps each
 * row to a UnidadeMedida through montarUnidadeMedida, while save and update go straight to
 * RepoUnidadeMedida.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.UnidadeMedida;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoUnidadeMedida;

public class NegUnidadeMedida {
    private static final NegUnidadeMedida negUnidadeMedida = new NegUnidadeMedida();

    public static NegUnidadeMedida getInstance() {
        return negUnidadeMedida;
    }

    private NegUnidadeMedida() {}

    /**
     * Returns null when the repository gives no result set or reading fails, and an empty list
     * when there are no rows, so callers must tell the two apart.
     */
    public ArrayList<UnidadeMedida> consultar(UnidadeMedida uniMed) {
    	ArrayList<UnidadeMedida> unidadesMedida = null;
    	ResultSet rs = RepoUnidadeMedida.getInstance().consultar(uniMed);
    	if (rs != null) {
    		try {
    			unidadesMedida = new ArrayList<UnidadeMedida>();
    			while (rs.next())
    				unidadesMedida.add(montarUnidadeMedida(rs));
    		} catch(Exception ex) { 
    			ex.printStackTrace();
    			unidadesMedida = null;
    		}
    	}
    	// Runs whether or not rs was null, and also after a failed read.
    	DataBase.fechar(rs);
    	return unidadesMedida;
    }    
    
    /**
     * Errors are swallowed without printing, so a missing column yields a unit with only the
     * fields set before it.
     */
    private UnidadeMedida montarUnidadeMedida(ResultSet rs) {
      	UnidadeMedida uni = new UnidadeMedida();
      	
      	try {
      		uni.setId(rs.getInt("UME_ID"));
      		uni.setDescricao(rs.getString("UME_Descricao"));
    		uni.setSigla(rs.getString("UME_Sigla"));
      	} catch (Exception ex) { }

      	return uni;
    }
    
    
    public boolean salvar(UnidadeMedida unidadeMedida) {
    	return RepoUnidadeMedida.getInstance().salvar(unidadeMedida);
    }

    public boolean atualizar(UnidadeMedida unidadeMedida)	{
    	return RepoUnidadeMedida.getInstance().atualizar(unidadeMedida);
    }    
}
