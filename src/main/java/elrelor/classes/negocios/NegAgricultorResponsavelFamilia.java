/*
 * Business layer for family-head categories. consultar turns the repository result set into
 * AgricultorResponsavelFamilia objects that hold only an id and a description. salvar and
 * atualizar pass straight through to RepoAgricultorResponsavelFamilia, and callers share the
 * instance from getInstance.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.AgricultorResponsavelFamilia;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoAgricultorResponsavelFamilia;

public class NegAgricultorResponsavelFamilia {

    /**
     * Eager single instance; the private constructor below stops others from being created.
     */
    private static final NegAgricultorResponsavelFamilia negAgricultorResponsavelFamilia = new NegAgricultorResponsavelFamilia();

    //construtor
    private NegAgricultorResponsavelFamilia() {
    }

    public static NegAgricultorResponsavelFamilia getInstance() {
        return negAgricultorResponsavelFamilia;
    }

    /**
     * Returns null when the repository gives no result set or reading fails, and an empty list
     * when the query matches no rows.
     */
    public ArrayList<AgricultorResponsavelFamilia> consultar(AgricultorResponsavelFamilia agricultorResponsavelFamilia) {
        ArrayList<AgricultorResponsavelFamilia> responsaveisFamilia = null;
        
        ResultSet rs = RepoAgricultorResponsavelFamilia.getInstance().consultar(agricultorResponsavelFamilia);

        if (rs != null) {
            try {
                // coloca vazio neste caso
                responsaveisFamilia = new ArrayList<>();

                while (rs.next()) {
                    // cria um novo objeto agricultor responsavelfamilia
                    AgricultorResponsavelFamilia agrResp = new AgricultorResponsavelFamilia();
                    // adiciona o id 
                    agrResp.setId(rs.getInt("ARF_ID"));
                    // adiciona a descricao
                    agrResp.setDescricao(rs.getString("ARF_Descricao"));
                    // adiciona no array
                    responsaveisFamilia.add(agrResp);
                }
            } catch (Exception ex) {
                System.out.println("NegAgricultorResponsavelFamilia.consultar: " + ex.getMessage());
                // Discarding the list means a read error partway through never hands back only
                // some of the rows.
                responsaveisFamilia = null;
            }
        }
        // retorna o array
        DataBase.fechar(rs);
        // The result set was already passed to DataBase.fechar above, including when it was null.
        return responsaveisFamilia;
    }

    public boolean salvar(AgricultorResponsavelFamilia agricultorResponsavelFamilia) {
        // Insert and update are separate calls, so the caller chooses between them, unlike
        // NegAgricultor.salvar, which routes by id.
        return RepoAgricultorResponsavelFamilia.getInstance().salvar(agricultorResponsavelFamilia);
    }

    public boolean atualizar(AgricultorResponsavelFamilia agricultorResponsavelFamilia) {
        return RepoAgricultorResponsavelFamilia.getInstance().atualizar(agricultorResponsavelFamilia);
    }

}
