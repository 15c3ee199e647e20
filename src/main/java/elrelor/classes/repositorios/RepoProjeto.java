/*
 * Handles PRJ_PROJETOS rows and their link rows in PAT_PROJETOS_ATIVIDADES, all executed through
 * the DataBase singleton. consultar, salvar and atualizar bind their values as parameters. The
 * three relationship methods read only the first Atividade in the project's list and write its
 * numbers directly into the SQL text. inativarProjetos marks every project inactive at once, and
 * the class is a stateless singleton.
 */
package elrelor.classes.repositorios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.Atividade;
import elrelor.classes.basicas.Projeto;
import elrelor.classes.dbs.DataBase;

public class RepoProjeto {
    
    //Atributos
    private static final RepoProjeto repoProjeto = new RepoProjeto();
    
    //Construtores
    private RepoProjeto() {
        
    }
    
    //Getters-Setters
    public static RepoProjeto getInstance() {
        return repoProjeto;
    }
    
    public ResultSet consultar(Projeto projeto) {
        String select = "SELECT * FROM PRJ_PROJETOS ";
        
        //Filtros
        select += "WHERE PRJ_ID IS NOT NULL ";
        ArrayList<Object> valores = new ArrayList<>();
        // Each non-null field adds one AND condition and one bound value in the same order; id 0
        // means no id filter, and with no Projeto every project of any status is returned.
        if (projeto != null) {
            if (projeto.getId() != 0) {
                select += "AND PRJ_ID = ? ";
                valores.add(projeto.getId());
            }
            
            if ((projeto.getDescricao() != null)) {
                select += "AND PRJ_Descricao LIKE ? ";
                // The description is trimmed and then prefix-matched, so " Horta " becomes
                // "Horta%".
                valores.add(projeto.getDescricao().trim() + "%");
            }
            
            // Especial (after trimming) and status are matched exactly.
            if ((projeto.getEspecial() != null)) {
                select += "AND PRJ_Especial=? ";
                valores.add(projeto.getEspecial().trim());
            }
            
            if ((projeto.getStatus() != null)) {
                select += "AND PRJ_Status = ? ";
                valores.add(projeto.getStatus());
            }
        }

        return DataBase.getInstance().select(select, valores.toArray());
    }

    public boolean salvar(Projeto projeto) {
        String insert = "INSERT INTO PRJ_PROJETOS (";
        insert += "PRJ_ID, ";
        insert += "PRJ_Descricao, ";
        insert += "PRJ_Especial, ";
        insert += "PRJ_Status";
        insert += ")VALUES(";
        insert += "?, ";
        insert += "?, ";
        insert += "?, ";
        insert += "?";
        insert += ")";

        // Description and status are trimmed, so both must be non-null; especial is passed as is.
        return (DataBase.getInstance().executarSQL(insert, projeto.getId(), projeto.getDescricao().trim(), projeto.getEspecial(), projeto.getStatus().trim()));
    }
    
    public boolean atualizar(Projeto projeto) {
        String update = "UPDATE PRJ_PROJETOS SET ";
        update += "PRJ_Descricao=?, ";
        update += "PRJ_Status=?, ";
        update += "PRJ_Especial=? ";
        update += "WHERE PRJ_ID=?";

        // Values follow placeholder order: description, status, especial, then the id for the
        // WHERE.
        return DataBase.getInstance().executarSQL(update, projeto.getDescricao().trim(), projeto.getStatus().trim(), projeto.getEspecial(), projeto.getId());
    }
    
    /**
     * Only getAtividades().get(0) is read, so the list must hold at least one activity and any
     * others are ignored; the numbers are joined into the text, so project 5 with activity 12
     * gives VALUES(5, 12, ...).
     */
    public boolean salvarRelacionamentoProjetosXAtividades(Projeto projeto) {
        String insert = "INSERT INTO PAT_PROJETOS_ATIVIDADES(";
        insert += "PRJ_ID, ATV_ID, PAT_Ano, ";
        insert += "PAT_QuantidadePlanejada, PAT_QuantidadePlanejadaFamilias";
        insert += ")VALUES(";
        insert += projeto.getId() + ", " + projeto.getAtividades().get(0).getId() + ", " + projeto.getAtividades().get(0).getAno() + ", ";
        insert += projeto.getAtividades().get(0).getQuantidadePlanejada() + ", " + projeto.getAtividades().get(0).getQuantidadePlanejadaFamilias();
        insert += ")";
        
        return (DataBase.getInstance().executarSQL(insert));
    }
    
    /**
     * Finds the link by project id and first activity id, then overwrites its planned quantities
     * and year.
     */
    public boolean atualizarRelacionamentoProjetosXAtividades(Projeto projeto) {
        String update = "UPDATE PAT_PROJETOS_ATIVIDADES SET ";
        update += "PAT_QuantidadePlanejada=" + projeto.getAtividades().get(0).getQuantidadePlanejada() + ", ";
        update += "PAT_QuantidadePlanejadaFamilias=" + projeto.getAtividades().get(0).getQuantidadePlanejadaFamilias() + ", ";
        update += "PAT_Ano=" + projeto.getAtividades().get(0).getAno() + " ";
        update += "WHERE PRJ_ID=" + projeto.getId() + " AND ATV_ID=" + projeto.getAtividades().get(0).getId();
        
        return (DataBase.getInstance().executarSQL(update));
    }
    
    public ResultSet consultarRelacionamentoProjetosXAtividades(Projeto projeto) {
        String select = "SELECT * FROM PAT_PROJETOS_ATIVIDADES ";
        // For project 5 whose first activity is 12, this gives WHERE PRJ_ID=5 AND ATV_ID=12, and
        // select is called with no bound values.
        select += "WHERE PRJ_ID=" + projeto.getId() + " AND ATV_ID=" + projeto.getAtividades().get(0).getId() + " ";
        
        return (DataBase.getInstance().select(select));
    }
    
    public boolean inativarProjetos() {
        // There is no WHERE clause, so every project gets status 'I'.
        String update = "UPDATE PRJ_PROJETOS SET PRJ_Status='I'";
       
        return (DataBase.getInstance().executarSQL(update));
    }
}
