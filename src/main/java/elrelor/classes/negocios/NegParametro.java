/*
 * Reads name and value pairs from PAR_Parametro and PAR_Valor in each row of RepoParametro's
 * ResultSet, and passes salvar and atualizar straight to the repository.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.Parametro;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoParametro;

public class NegParametro {

    private static final NegParametro negParametro = new NegParametro();

    private NegParametro() {
    }

    public static NegParametro getInstance() {
        return negParametro;
    }

    /**
     * No id column is read, so each Parametro carries only its name and value strings. Any
     * Exception prints a stack trace and returns null rather than a partial list.
     */
    public ArrayList<Parametro> consultar(Parametro parametro) {
        ArrayList<Parametro> parametros = null;

        ResultSet rs = RepoParametro.getInstance().consultar(parametro);

        if (rs != null) {
            try {
                parametros = new ArrayList<>();

                while (rs.next()) {

                    Parametro param = new Parametro();

                    param.setParametro(rs.getString("PAR_Parametro"));
                    param.setValor(rs.getString("PAR_Valor"));

                    parametros.add(param);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                parametros = null;
            }

        }
        DataBase.fechar(rs);
        return parametros;
    }

    public boolean salvar(Parametro parametro) {
        return RepoParametro.getInstance().salvar(parametro);
    }

    public boolean atualizar(Parametro parametro) {
        return RepoParametro.getInstance().atualizar(parametro);
    }
}
