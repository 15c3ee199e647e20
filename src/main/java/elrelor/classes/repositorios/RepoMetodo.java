/*
 * Builds and runs the SQL for table MET_METODOS through the DataBase singleton. consultar turns
 * whichever Metodo fields are set into a filtered SELECT, and salvar and atualizar write one row
 * with bound parameters. The class holds no state beyond its single instance, which is created
 * when the class loads and returned by getInstance.
 */
package elrelor.classes.repositorios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.Metodo;
import elrelor.classes.dbs.DataBase;

public class RepoMetodo {
    
    //Atributos
    private static final RepoMetodo repoMetodo = new RepoMetodo();
    
    //Construtores
    private RepoMetodo() {
        
    }
    
    //Getters-Setters
    public static RepoMetodo getInstance() {
        return repoMetodo;
    }
    
    public ResultSet consultar(Metodo metodo) {
        String select = "SELECT * FROM MET_METODOS ";
        ArrayList<Object> valores = new ArrayList<>();
        
        //Filtros
        select += "WHERE MET_ID IS NOT NULL ";
        // With no Metodo, or with a null status, only active rows ('A') are returned; a non-null
        // status just turns this filter off and is never compared.
        if (metodo == null || metodo.getStatus() == null)
            select += "AND MET_Status='A' ";
        if (metodo != null) {
            // An id of 0 means no id filter; a description is matched as a prefix, so "Sem"
            // becomes "Sem%".
            if ((metodo.getId() != 0)) {
                select += "AND MET_ID=? ";
                valores.add(metodo.getId());
            }
            
            if ((metodo.getDescricao() != null)) {
                select += "AND MET_Descricao LIKE ? ";
                valores.add(metodo.getDescricao() + "%");
            }
        }
        
        return DataBase.getInstance().select(select, valores.toArray());
    }
    
    //Métodos úteis
    public boolean salvar(Metodo metodo) {
        String insert = "INSERT INTO MET_METODOS (";
        insert += "MET_ID, ";
        insert += "MET_Descricao, ";
        insert += "MET_Status";
        insert += ")VALUES(";
        insert += "?, ";
        insert += "?, ";
        insert += "?";
        insert += ")";

        // trim is called on description and status, so both must be non-null.
        return DataBase.getInstance().executarSQL(insert, metodo.getId(), metodo.getDescricao().trim(), metodo.getStatus().trim());
    }
    
    public boolean atualizar(Metodo metodo) {
        String update = "UPDATE MET_METODOS SET ";
        update += "MET_Descricao=?, ";
        update += "MET_Status=? ";
        update += "WHERE MET_ID=?";

        return DataBase.getInstance().executarSQL(update, metodo.getDescricao().trim(), metodo.getStatus().trim(), metodo.getId());
    }
}
