/*
 * Maps RepoMetodo's rows to Metodo objects holding id and description, and delegates salvar and
 * atualizar to the repository through the single instance from getInstance.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import elrelor.classes.basicas.Metodo;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoMetodo;

public class NegMetodo {

    private static final NegMetodo negMetodo = new NegMetodo();

    private NegMetodo() {
    }

    public static NegMetodo getInstance() {
        return negMetodo;
    }

    /**
     * A SQLException stops the loop but keeps the list built so far, so callers can receive a
     * partial list. Null means the repository returned no ResultSet.
     */
    public ArrayList<Metodo> consultar(Metodo metodo) {
        ArrayList<Metodo> metodos = null;

        ResultSet rs = RepoMetodo.getInstance().consultar(metodo);

        if (rs != null) {
            metodos = new ArrayList<>();

            try {
                Metodo m;

                while (rs.next()) {
                    m = new Metodo();

                    m.setId(rs.getInt("MET_ID"));
                    m.setDescricao(rs.getString("MET_Descricao"));

                    metodos.add(m);
                }

            } catch (SQLException ex) {
                System.out.println("NegMetodo.consultar: " + ex.getMessage());
            }

        }
        DataBase.fechar(rs);
        return metodos;
    }

    public boolean salvar(Metodo metodo) {
        return RepoMetodo.getInstance().salvar(metodo);
    }

    public boolean atualizar(Metodo metodo) {
        return RepoMetodo.getInstance().atualizar(metodo);
    }
}
