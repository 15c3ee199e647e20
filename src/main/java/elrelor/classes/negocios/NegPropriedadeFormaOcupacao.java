/*
 * Turns each row of RepoPropriedadeFormaOcupacao's ResultSet into an object holding id,
 * description and the PFO_OMesmo value, and forwards salvar and atualizar to the repository. The
 * single instance comes from getInstance.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.PropriedadeFormaOcupacao;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoPropriedadeFormaOcupacao;

public class NegPropriedadeFormaOcupacao {

    private static final NegPropriedadeFormaOcupacao negPropriedadeFormaOcupacao = new NegPropriedadeFormaOcupacao();

    private NegPropriedadeFormaOcupacao() {
    }

    public static NegPropriedadeFormaOcupacao getInstance() {
        return negPropriedadeFormaOcupacao;
    }

    /**
     * Returns null when the repository gives no ResultSet or reading throws any Exception, which
     * discards rows already read. Zero rows give an empty list, and rs goes to DataBase.fechar
     * either way.
     */
    public ArrayList<PropriedadeFormaOcupacao> consultar(PropriedadeFormaOcupacao propriedadeFormaOcupacao) {
        ArrayList<PropriedadeFormaOcupacao> propriedadesFormasOcupacao = null;

        ResultSet rs = RepoPropriedadeFormaOcupacao.getInstance().consultar(propriedadeFormaOcupacao);

        if (rs != null) {
            try {
                propriedadesFormasOcupacao = new ArrayList<>();

                while (rs.next()) {
                    PropriedadeFormaOcupacao propFormOcup = new PropriedadeFormaOcupacao();

                    propFormOcup.setId(rs.getInt("PFO_ID"));
                    propFormOcup.setDescricao(rs.getString("PFO_Descricao"));
                    // The PFO_OMesmo column is kept as a string, with no conversion.
                    propFormOcup.setoMesmo(rs.getString("PFO_OMesmo"));

                    propriedadesFormasOcupacao.add(propFormOcup);
                }

            } catch (Exception ex) {
                System.out.println("NegNivelPropriedadeFormaOcupacao.consultar: " + ex.getMessage());

                propriedadesFormasOcupacao = null;
            }

        }
        DataBase.fechar(rs);
        return propriedadesFormasOcupacao;
    }

    public boolean salvar(PropriedadeFormaOcupacao propriedadeFormaOcupacao) {
        return RepoPropriedadeFormaOcupacao.getInstance().salvar(propriedadeFormaOcupacao);
    }

    public boolean atualizar(PropriedadeFormaOcupacao propriedadeFormaOcupacao) {
        return RepoPropriedadeFormaOcupacao.getInstance().atualizar(propriedadeFormaOcupacao);
    }
}
