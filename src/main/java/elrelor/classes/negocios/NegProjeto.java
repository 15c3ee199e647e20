/*
 * Maps project rows to Projeto objects holding id, description and the PRJ_Especial value. Project
 * and activity rows become one Projeto per row, each carrying one Atividade with its planned
 * quantities. Save, update and inativarProjetos calls pass straight to RepoProjeto through the
 * single instance from getInstance.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.Atividade;
import elrelor.classes.basicas.Projeto;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoProjeto;

public class NegProjeto {

    private static final NegProjeto negProjeto = new NegProjeto();

    private NegProjeto() {
    }

    public static NegProjeto getInstance() {
        return negProjeto;
    }

    /**
     * Returns null when the repository gives no ResultSet or reading throws any Exception, and an
     * empty list for zero rows.
     */
    public ArrayList<Projeto> consultar(Projeto projeto) {
        ArrayList<Projeto> projetos = null;

        ResultSet rs = RepoProjeto.getInstance().consultar(projeto);

        if (rs != null) {
            try {
                projetos = new ArrayList<>();

                while (rs.next()) {

                    Projeto proj = new Projeto();

                    proj.setId(rs.getInt("PRJ_ID"));
                    proj.setDescricao(rs.getString("PRJ_Descricao"));
                    proj.setEspecial(rs.getString("PRJ_Especial"));

                    projetos.add(proj);
                }

            } catch (Exception ex) {
                System.out.println("NegProjeto.consultar: " + ex.getMessage());

                projetos = null;
            }

        }
        DataBase.fechar(rs);
        return projetos;
    }

    /**
     * Delegates to the repository's plain salvar, just as atualizarSincronizacao maps to
     * atualizar.
     */
    public boolean salvarSincronizacao(Projeto projeto) {
        return RepoProjeto.getInstance().salvar(projeto);
    }

    public boolean atualizarSincronizacao(Projeto projeto) {
        return RepoProjeto.getInstance().atualizar(projeto);
    }

    public boolean salvarRelacionamentoProjetosXAtividades(Projeto projeto) {
        return RepoProjeto.getInstance().salvarRelacionamentoProjetosXAtividades(projeto);
    }

    public boolean atualizarRelacionamentoProjetosXAtividades(Projeto projeto) {
        return RepoProjeto.getInstance().atualizarRelacionamentoProjetosXAtividades(projeto);
    }

    /**
     * Rows are not grouped by project: a project with three activities comes back as three Projeto
     * objects sharing the same PRJ_ID, each holding a single Atividade. Only the ids and the two
     * planned quantities are read, so descriptions stay unset.
     */
    public ArrayList<Projeto> consultarRelacionamentoProjetosXAtividades(Projeto projeto) {
        ArrayList<Projeto> projetos = null;

        ResultSet rs = RepoProjeto.getInstance().consultarRelacionamentoProjetosXAtividades(projeto);

        if (rs != null) {
            try {
                projetos = new ArrayList<>();

                while (rs.next()) {

                    Projeto proj = new Projeto();

                    proj.setId(rs.getInt("PRJ_ID"));

                    Atividade atv = new Atividade();

                    atv.setId(rs.getInt("ATV_ID"));
                    // Both quantities are read with getDouble, so a SQL NULL arrives as 0.0.
                    atv.setQuantidadePlanejada(rs.getDouble("PAT_QuantidadePlanejada"));
                    atv.setQuantidadePlanejadaFamilias(rs.getDouble("PAT_QuantidadePlanejadaFamilias"));

                    proj.addAtividade(atv);

                    projetos.add(proj);
                }

            } catch (Exception ex) {
                System.out.println("NegProjeto.consultar: " + ex.getMessage());

                projetos = null;
            }

        }
        DataBase.fechar(rs);
        return projetos;
    }

    public boolean inativarProjetos(){
        return RepoProjeto.getInstance().inativarProjetos();
    }
}
