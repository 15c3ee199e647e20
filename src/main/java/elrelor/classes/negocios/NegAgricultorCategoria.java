package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.AgricultorCategoria;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoAgricultorCategoria;

/**
 * Business layer for AgricultorCategoria. There is one shared instance, reached through
 * getInstance.
 */
public class NegAgricultorCategoria {

    private static final NegAgricultorCategoria negAgricultorCategoria = new NegAgricultorCategoria();

    //construtor
    private NegAgricultorCategoria() {
    }

    public static NegAgricultorCategoria getInstance() {
        return negAgricultorCategoria;
    } 

    
    // chama o repoagricultercategore a funcao consultar
    public ArrayList<AgricultorCategoria> consultar(AgricultorCategoria agricultorCategoria) {

        // Null is returned when the repository gives no ResultSet or reading fails. An empty list
        // means the query matched nothing.
        ArrayList<AgricultorCategoria> agricultoresCategorias = null;
        // pega o retorno da funcao na classe reporAgricultrCategoria       
        ResultSet rs = RepoAgricultorCategoria.getInstance().consultar(agricultorCategoria);

        // se nao estiver vazio 
        if (rs != null) {
            try {
                // coloca vazio o array
                agricultoresCategorias = new ArrayList<>();

                while (rs.next()) {
                    // cria um objeto de Agricultor categoria
                    AgricultorCategoria agrCateg = new AgricultorCategoria();
                    // adiciona o id 
                    agrCateg.setId(rs.getInt("ACT_ID"));
                    // adiciona a descricao 
                    agrCateg.setDescricao(rs.getString("ACT_Descricao"));
                    // adiciona no array 
                    agricultoresCategorias.add(agrCateg);
                }
            } catch (Exception ex) {
                System.out.println("NegAgricultorCategoria.consultar: " + ex.getMessage());
                // Categories read before the error are dropped, so a partial list is never
                // returned.
                agricultoresCategorias = null;
            }
        }

        DataBase.fechar(rs);
        return agricultoresCategorias;
    }

    // chama repoAgricultorCategoria salvar
    public boolean salvar(AgricultorCategoria agricultorCategoria) {
        // No check is done here; the result is whatever RepoAgricultorCategoria returns.
        return RepoAgricultorCategoria.getInstance().salvar(agricultorCategoria);
    }

    // chama repoAgricultorCategoria atualizar
    public boolean atualizar(AgricultorCategoria agricultorCategoria) {
        return RepoAgricultorCategoria.getInstance().atualizar(agricultorCategoria);
    }

}
