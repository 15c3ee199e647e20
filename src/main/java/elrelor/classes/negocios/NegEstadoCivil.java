/*
 * Maps each row of RepoEstadoCivil's ResultSet to an EstadoCivil, while salvar and atualizar pass
 * straight through to the repository. A single instance is reached through getInstance.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.EstadoCivil;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoEstadoCivil;

public class NegEstadoCivil {

    private static final NegEstadoCivil negEstadoCivil = new NegEstadoCivil();

    private NegEstadoCivil() {
    }

    public static NegEstadoCivil getInstance() {
        return negEstadoCivil;
    }

    /**
     * Catches any Exception, not only SQLException. On failure the partly filled list is dropped
     * and null is returned, as it is when the repository returns no ResultSet.
     */
    public ArrayList<EstadoCivil> consultar(EstadoCivil estadoCivil) {
        ArrayList<EstadoCivil> estadosCivis = null;

        ResultSet rs = RepoEstadoCivil.getInstance().consultar(estadoCivil);

        if (rs != null) {
            try {
                estadosCivis = new ArrayList<>();

                while (rs.next()) {
                    EstadoCivil estCiv = new EstadoCivil();

                    estCiv.setId(rs.getInt("ECV_ID"));
                    estCiv.setDescricao(rs.getString("ECV_Descricao"));
                    // The flag is kept as the column's string value, with no conversion.
                    estCiv.setExigeInformacaoConjuge(rs.getString("ECV_ExigeInformacaoConjuge"));

                    estadosCivis.add(estCiv);
                }

            } catch (Exception ex) {
                System.out.println("NegEstadoCivil.consultar: " + ex.getMessage());

                estadosCivis = null;
            }

        }
        DataBase.fechar(rs);
        return estadosCivis;
    }

    public boolean salvar(EstadoCivil estadoCivil) {
        return RepoEstadoCivil.getInstance().salvar(estadoCivil);
    }

    public boolean atualizar(EstadoCivil estadoCivil) {
        return RepoEstadoCivil.getInstance().atualizar(estadoCivil);
    }
}
