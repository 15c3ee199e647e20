/*
 * Turns RepoGrauParentesco's ResultSet into a list of GrauParentesco holding id and description,
 * and passes salvar and atualizar straight to the repository. The single instance comes from
 * getInstance.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.GrauParentesco;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoGrauParentesco;

public class NegGrauParentesco {

    private static final NegGrauParentesco negGrauParentesco = new NegGrauParentesco();

    private NegGrauParentesco() {
    }

    public static NegGrauParentesco getInstance() {
        return negGrauParentesco;
    }

    /**
     * Returns null when no ResultSet comes back or any Exception is thrown while reading, and an
     * empty list for zero rows. DataBase.fechar receives rs on every path.
     */
    public ArrayList<GrauParentesco> consultar(GrauParentesco grauParentesco) {
        ArrayList<GrauParentesco> grausParentesco = null;

        ResultSet rs = RepoGrauParentesco.getInstance().consultar(grauParentesco);

        if (rs != null) {
            try {
                grausParentesco = new ArrayList<>();

                while (rs.next()) {

                    GrauParentesco gp = new GrauParentesco();

                    gp.setId(rs.getInt("GUP_ID"));
                    gp.setDescricao(rs.getString("GUP_Descricao"));

                    grausParentesco.add(gp);
                }

            } catch (Exception ex) {
                System.out.println("NegGrauParentesco.consultar: " + ex.getMessage());

                grausParentesco = null;
            }

        }
        DataBase.fechar(rs);
        return grausParentesco;
    }

    public boolean salvar(GrauParentesco grauParentesco) {
        return RepoGrauParentesco.getInstance().salvar(grauParentesco);
    }

    public boolean atualizar(GrauParentesco grauParentesco) {
        return RepoGrauParentesco.getInstance().atualizar(grauParentesco);
    }
}
