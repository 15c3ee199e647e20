/*
 * Business layer for users. checarLogin uses consultar to find matching users, stores the first
 * one as the logged user in SistemaHelper and attaches municipalities from NegMunicipio. consultar
 * maps rows read with "U."-prefixed column labels, and the other methods delegate to RepoUsuario.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.Usuario;
import elrelor.classes.helpers.SistemaHelper;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoUsuario;

public class NegUsuario {
    private static final NegUsuario negUsuario = new NegUsuario();

    public static NegUsuario getInstance() {
        return negUsuario;
    }

    private NegUsuario() {}

    /**
     * Only the first match is used. It is set as the logged user before the municipality query
     * runs and set again after its municipalities are added. Returns false when consultar gives
     * null or an empty list; a null municipality list still counts as a successful login.
     */
    public boolean checarLogin(Usuario usuario) {
    	ArrayList<Usuario> usuarios;
    	boolean retorno = false;
    	
    	usuarios = this.consultar(usuario);

    	if (usuarios != null && usuarios.size() > 0) {
    		SistemaHelper.getInstance().setUsuarioLogado(usuarios.get(0));
    		
    		Municipio mun = new Municipio();
    		// The search object carries only the inner-join flag and no user data.
    		mun.setInnerJoinUsuario(true);
    		ArrayList<Municipio> municipios = NegMunicipio.getInstance().consultar(mun);
    		if (municipios != null) {
	    		for (int i = 0; i  < municipios.size(); i++)
	    			usuarios.get(0).addMunicipio(municipios.get(i));	
    		}
    		
    		SistemaHelper.getInstance().setUsuarioLogado(usuarios.get(0));

    		retorno = true;
    	}
    	
    	return retorno;
    }
    
    /**
     * Returns null when the repository gives no result set or reading fails, and an empty list for
     * no matches. Each user object also carries the stored password value as read.
     */
    public ArrayList<Usuario> consultar(Usuario usuario) {
    	ArrayList<Usuario> usuarios = null;
    	ResultSet rs = RepoUsuario.getInstance().consultar(usuario);
    	if (rs != null) {
    		try {
    			usuarios = new ArrayList<Usuario>();
    			while (rs.next()) {
    				Usuario usu = new Usuario();
    				usu.setId(rs.getInt("U.USU_ID"));
    				usu.setNome(rs.getString("U.USU_Nome"));
    				usu.setLogin(rs.getString("U.USU_Login"));
    				usu.setSenha(rs.getString("U.USU_Senha"));
    				usu.setTipo(rs.getString("U.USU_Tipo"));
    				
    				usuarios.add(usu);
    			}
    		} catch(Exception ex) { 
    			ex.printStackTrace();
    			usuarios = null;
    		}
    	}
    	DataBase.fechar(rs);
    	return usuarios;
    }    
    
    public boolean salvar(Usuario usuario) {
    	return RepoUsuario.getInstance().salvar(usuario);
    }

    public boolean inativar(Usuario usuario) {
    	return RepoUsuario.getInstance().inativar(usuario);
    }    

    public boolean atualizar(Usuario usuario)	{
    	return RepoUsuario.getInstance().atualizar(usuario);
    }    
}
