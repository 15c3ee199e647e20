/*
 * Reads RepoFase results, filtered either by a Fase or by a Projeto, into lists of Fase holding id
 * and description. The remaining methods pass saves, updates and relationship changes between
 * projects, phases and technical orientations straight to RepoFase. A single instance is reached
 * through getInstance.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import elrelor.classes.basicas.Fase;
import elrelor.classes.basicas.OrientacaoTecnica;
import elrelor.classes.basicas.Projeto;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoFase;

public class NegFase {

    private static final NegFase negFase = new NegFase();

    private NegFase() {
    }

    public static NegFase getInstance() {
        return negFase;
    }

    /**
     * As in NegMetodo, a SQLException here does not reset the result: the list keeps the rows read
     * before the failure. Null is returned only when the repository gives no ResultSet.
     */
    public ArrayList<Fase> consultar(Fase fase) {
        ArrayList<Fase> fases = null;

        ResultSet rs = RepoFase.getInstance().consultar(fase);

        if (rs != null) {
            fases = new ArrayList<>();

            try {
                Fase f;

                while (rs.next()) {
                    f = new Fase();

                    f.setId(rs.getInt("FAS_ID"));
                    f.setDescricao(rs.getString("FAS_Descricao"));

                    fases.add(f);
                }

            } catch (SQLException ex) {
                System.out.println("NegFase.consultar: " + ex.getMessage());
            }

        }
        DataBase.fechar(rs);
        return fases;
    }

    /**
     * Uses the same row mapping and error handling as the Fase overload; only the repository query
     * differs, being chosen by the Projeto.
     */
    public ArrayList<Fase> consultar(Projeto projeto) {
        ArrayList<Fase> fases = null;

        ResultSet rs = RepoFase.getInstance().consultar(projeto);

        if (rs != null) {
            fases = new ArrayList<>();

            try {
                Fase f;

                while (rs.next()) {
                    f = new Fase();

                    f.setId(rs.getInt("FAS_ID"));
                    f.setDescricao(rs.getString("FAS_Descricao"));

                    fases.add(f);
                }

            } catch (SQLException ex) {
                System.out.println("NegFase.consultar: " + ex.getMessage());
            }

        }
        DataBase.fechar(rs);
        return fases;
    }

    public boolean salvar(Fase fase) {
        return RepoFase.getInstance().salvar(fase);
    }

    public boolean atualizar(Fase fase) {
        return RepoFase.getInstance().atualizar(fase);
    }

    /**
     * The three remove methods take no arguments, so RepoFase alone decides which relationship
     * rows are removed.
     */
    public boolean removerRelacionamentoFasesXOrientacoes() {
        return RepoFase.getInstance().removerRelacionamentoFasesXOrientacoes();
    }

    public boolean removerRelacionamentoProjetosXFases() {
        return RepoFase.getInstance().removerRelacionamentoProjetosXFases();
    }

    public boolean removerRelacionamentoProjetosXFasesXOrientacoes() {
        return RepoFase.getInstance().removerRelacionamentoProjetosXFasesXOrientacoes();
    }

    /**
     * Links one project, phase and orientation in a single call, with each argument passed
     * unchanged.
     */
    public boolean salvarRelacionamentoProjetosXFasesXOrientacoes(Projeto projeto, Fase fase, OrientacaoTecnica orientacao) {
        return RepoFase.getInstance().salvarRelacionamentoProjetosXFasesXOrientacoes(projeto, fase, orientacao);
    }

    public boolean salvarRelacionamentoProjetosXFases(Projeto projeto, Fase fase) {
        return RepoFase.getInstance().salvarRelacionamentoProjetosXFases(projeto, fase);
    }
}
