/*
 * Builds and runs SQL for NIV_NIVEIS_ESCOLARIDADES through the DataBase singleton. consultar turns
 * the set fields of a NivelEscolaridade into AND conditions with bound values, salvar inserts one
 * row, and atualizar rewrites description and status by id. The class is stateless and reached
 * only through its eagerly created instance.
 */
package elrelor.classes.repositorios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.NivelEscolaridade;
import elrelor.classes.dbs.DataBase;

public class RepoNivelEscolaridade {
    
    //Atributos
    private static final RepoNivelEscolaridade repoNivelEscolaridade = new RepoNivelEscolaridade();
    
    //Construtores
    private RepoNivelEscolaridade() {
        
    }
    
    //Getters-Setters
    public static RepoNivelEscolaridade getInstance() {
        return repoNivelEscolaridade;
    }
    
    public ResultSet consultar(NivelEscolaridade nivelEscolaridade) {
        String select = "SELECT * FROM NIV_NIVEIS_ESCOLARIDADES ";
        ArrayList<Object> valores = new ArrayList<>();
        
        //Filtros
        select += "WHERE NIV_ID IS NOT NULL ";
        // Filters apply only to a non-null argument, so a null argument returns rows of every
        // status, while a non-null one with a null status returns only active rows.
        if (nivelEscolaridade != null) {
            if (nivelEscolaridade.getId() != 0) {
                select += "AND NIV_ID = ? ";
                valores.add(nivelEscolaridade.getId());
            }
            
            // Prefix match: "Fund" is bound as "Fund%".
            if ((nivelEscolaridade.getDescricao() != null)) {
                select += "AND NIV_Descricao LIKE ? ";
                valores.add(nivelEscolaridade.getDescricao() + "%");
            }
            
            // A set status only removes the active-only condition and is not compared with
            // NIV_Status.
            if ((nivelEscolaridade.getStatus() == null))
                select += "AND NIV_Status = 'A'";
        }
        
        return (DataBase.getInstance().select(select, valores.toArray()));
    }
    
    //Métodos úteis
    public boolean salvar(NivelEscolaridade nivelEscolaridade) {
        String insert = "INSERT INTO NIV_NIVEIS_ESCOLARIDADES(";
        insert += "NIV_ID, ";
        insert += "NIV_Descricao, ";
        insert += "NIV_Status";
        insert += ")VALUES(";
        insert += "?, ";
        insert += "?, ";
        insert += "? ";
        insert += ")";
        
        // Values are bound as given, without the trim that atualizar applies.
        return (DataBase.getInstance().executarSQL(insert, nivelEscolaridade.getId(), nivelEscolaridade.getDescricao(), nivelEscolaridade.getStatus()));
    }
    
    public boolean atualizar(NivelEscolaridade nivelEscolaridade) {
        String update = "UPDATE NIV_NIVEIS_ESCOLARIDADES SET ";
        update += "NIV_Descricao=?, ";
        update += "NIV_Status=? ";
        update += "WHERE NIV_ID=?";

        // trim makes a non-null description and status a precondition; the id comes last to fill
        // the WHERE placeholder.
        return DataBase.getInstance().executarSQL(update, nivelEscolaridade.getDescricao().trim(), nivelEscolaridade.getStatus().trim(), nivelEscolaridade.getId());
    }
}
