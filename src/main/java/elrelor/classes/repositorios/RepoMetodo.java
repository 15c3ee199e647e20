package elrelor.classes.repositorios;

import java.sql.ResultSet;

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
        
        //Filtros
        select += "WHERE MET_ID IS NOT NULL ";
        if (metodo == null || metodo.getStatus() == null)
            select += "AND MET_Status='A' ";
        if (metodo != null) {
            if ((metodo.getId() != 0))
                select += "AND MET_ID=" + metodo.getId() + " ";
            
            if ((metodo.getDescricao() != null))
                select += "AND MET_Descricao LIKE '" + metodo.getDescricao() + "%' ";
        }
        
        return DataBase.getInstance().select(select);
    }
    
    //Métodos úteis
    public boolean salvar(Metodo metodo) {
        String insert = "INSERT INTO MET_METODOS (";
        insert += "MET_ID, ";
        insert += "MET_Descricao, ";
        insert += "MET_Status";
        insert += ")VALUES(";
        insert += metodo.getId() + ", ";
        insert += "'" + metodo.getDescricao().trim() + "', ";
        insert += "'" + metodo.getStatus().trim()+ "'";
        insert += ")";

        return DataBase.getInstance().executarSQL(insert);
    }
    
    public boolean atualizar(Metodo metodo) {
        String update = "UPDATE MET_METODOS SET ";
        update += "MET_Descricao='" + metodo.getDescricao().trim() + "', ";
        update += "MET_Status='" + metodo.getStatus().trim() + "' ";
        update += "WHERE MET_ID=" + metodo.getId();

        return DataBase.getInstance().executarSQL(update);
    }
}
