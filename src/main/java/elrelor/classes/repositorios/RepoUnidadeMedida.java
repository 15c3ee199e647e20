/*
 * Builds and runs SQL for UME_UNIDADES_MEDIDAS through the DataBase singleton. consultar returns
 * active units unless a status is set and can narrow them to one id, salvar inserts a row with
 * description and sigla, and atualizar rewrites those by id. The class is a stateless singleton.
 */
package elrelor.classes.repositorios;

import java.sql.ResultSet;

import elrelor.classes.basicas.UnidadeMedida;
import elrelor.classes.dbs.DataBase;

public class RepoUnidadeMedida {
    
    //Atributos
    private static final RepoUnidadeMedida repoUnidadeMedida = new RepoUnidadeMedida();
    
    //Construtores
    private RepoUnidadeMedida() {
        
    }
    
    //Getters-Setters
    public static RepoUnidadeMedida getInstance() {
        return repoUnidadeMedida;
    }
    
    public ResultSet consultar(UnidadeMedida unidadeMedida) {
        String select = "SELECT * FROM UME_UNIDADES_MEDIDAS ";
        
        //Filtros
        select += "WHERE UME_ID IS NOT NULL ";
        // With no UnidadeMedida, or with a null status, only 'A' rows are returned; a set status
        // only removes this condition.
        if (unidadeMedida == null || unidadeMedida.getStatus() == null)
            select += "AND UME_Status = 'A' ";
        if (unidadeMedida != null) {
            // The id goes straight into the SQL text, so 7 gives "AND UME_ID = 7" and select
            // receives no bound values; 0 skips the filter.
            if (unidadeMedida.getId() != 0)
                select += "AND UME_ID = " + unidadeMedida.getId();
        }
        
        return(DataBase.getInstance().select(select));
    }
    
    //Métodos úteis
    public boolean salvar(UnidadeMedida unidadeMedida) {
        String insert = "INSERT INTO UME_UNIDADES_MEDIDAS (";
        insert += "UME_ID, UME_Descricao, ";
        insert += "UME_Sigla, UME_Status";
        insert += ")VALUES(";
        insert += "?, ?, ";
        insert += "?, ? ";
        insert += ")";
        
        return (DataBase.getInstance().executarSQL(insert, unidadeMedida.getId(), unidadeMedida.getDescricao(), unidadeMedida.getSigla(), unidadeMedida.getStatus()));
    }
    
    public boolean atualizar(UnidadeMedida unidadeMedida) {
        String update = "UPDATE UME_UNIDADES_MEDIDAS SET ";
        update += "UME_Descricao=?, ";
        update += "UME_Sigla=?, ";
        update += "UME_Status=? ";
        update += "WHERE UME_ID=?";

        // Description and sigla are trimmed, so they must be non-null; status is passed untrimmed.
        return DataBase.getInstance().executarSQL(update, unidadeMedida.getDescricao().trim(), unidadeMedida.getSigla().trim(), unidadeMedida.getStatus(), unidadeMedida.getId());
    }
}
