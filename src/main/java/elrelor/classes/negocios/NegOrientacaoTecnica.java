/*
 * Two consultar overloads, one filtered by a Fase and one by an OrientacaoTecnica, read
 * RepoOrientacaoTecnica's ResultSet and build each element with montarOrientacao, so both return
 * the same shape of object. Saves and updates go straight to the repository through the single
 * instance from getInstance.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.Fase;
import elrelor.classes.basicas.OrientacaoTecnica;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoOrientacaoTecnica;

public class NegOrientacaoTecnica {

    private static final NegOrientacaoTecnica negOrientacaoTecnica = new NegOrientacaoTecnica();

    private NegOrientacaoTecnica() {
    }

    public static NegOrientacaoTecnica getInstance() {
        return negOrientacaoTecnica;
    }

    /**
     * Returns null if the repository gives no ResultSet or if advancing the rows throws. Failures
     * inside montarOrientacao are caught there and never reach this catch.
     */
    public ArrayList<OrientacaoTecnica> consultar(Fase fase) {
        ArrayList<OrientacaoTecnica> orientacoes = null;

        ResultSet rs = RepoOrientacaoTecnica.getInstance().consultar(fase);

        if (rs != null) {
            try {
                orientacoes = new ArrayList<>();

                while (rs.next()) {
                    orientacoes.add(montarOrientacao(rs));
                }

            } catch (Exception ex) {
                System.out.println("NegOrientacaoTecnica.consultar: " + ex.getMessage());

                orientacoes = null;
            }

        }
        DataBase.fechar(rs);
        return orientacoes;
    }

    /**
     * Follows the same flow as the Fase overload; only the query run by the repository differs.
     */
    public ArrayList<OrientacaoTecnica> consultar(OrientacaoTecnica orientacaoTecnica) {
        ArrayList<OrientacaoTecnica> orientacoes = null;

        ResultSet rs = RepoOrientacaoTecnica.getInstance().consultar(orientacaoTecnica);

        if (rs != null) {
            try {
                orientacoes = new ArrayList<>();

                while (rs.next()) {
                    orientacoes.add(montarOrientacao(rs));
                }

            } catch (Exception ex) {
                System.out.println("NegOrientacaoTecnica.consultar: " + ex.getMessage());

                orientacoes = null;
            }

        }
        DataBase.fechar(rs);
        return orientacoes;
    }

    /**
     * Reads id, description and status. If a column read throws, the message is printed and the
     * object is returned with the fields read so far, and it is still added to the list.
     */
    private OrientacaoTecnica montarOrientacao(ResultSet rs) {
        OrientacaoTecnica ori = new OrientacaoTecnica();

        try {
            ori.setId(rs.getInt("ORI_ID"));
            ori.setDescricao(rs.getString("ORI_Descricao"));
            ori.setStatus(rs.getString("ORI_Status"));
        } catch (Exception ex) {
            System.out.println("NegOrientacaoTecnica.montarOrientacao: " + ex.getMessage());
        }

        return ori;
    }

    public boolean salvar(OrientacaoTecnica orientacaoTecnica) {
        return RepoOrientacaoTecnica.getInstance().salvar(orientacaoTecnica);
    }

    public boolean atualizar(OrientacaoTecnica orientacaoTecnica) {
        return RepoOrientacaoTecnica.getInstance().atualizar(orientacaoTecnica);
    }
}
