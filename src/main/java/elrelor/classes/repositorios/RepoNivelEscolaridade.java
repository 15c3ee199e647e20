package elrelor.classes.repositorios;

import java.sql.ResultSet;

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
        
        //Filtros
        select += "WHERE NIV_ID IS NOT NULL ";
        if (nivelEscolaridade != null) {
            if (nivelEscolaridade.getId() != 0)
                select += "AND NIV_ID = " + nivelEscolaridade.getId() + " ";
            
            if ((nivelEscolaridade.getDescricao() != null))
                select += "AND NIV_Descricao LIKE '" + nivelEscolaridade.getDescricao() + "%' ";
            
            if ((nivelEscolaridade.getStatus() == null))
                select += "AND NIV_Status = 'A'";
        }
        
        return (DataBase.getInstance().select(select));
    }
    
    //Métodos úteis
    public boolean salvar(NivelEscolaridade nivelEscolaridade) {
        String insert = "INSERT INTO NIV_NIVEIS_ESCOLARIDADES(";
        insert += "NIV_ID, ";
        insert += "NIV_Descricao, ";
        insert += "NIV_Status";
        insert += ")VALUES(";
        insert += nivelEscolaridade.getId() + ", ";
        insert += "'" + nivelEscolaridade.getDescricao() + "', ";
        insert += "'" + nivelEscolaridade.getStatus() + "' ";
        insert += ")";
        
        return (DataBase.getInstance().executarSQL(insert));
    }
    
    public boolean atualizar(NivelEscolaridade nivelEscolaridade) {
        String update = "UPDATE NIV_NIVEIS_ESCOLARIDADES SET ";
        update += "NIV_Descricao='" + nivelEscolaridade.getDescricao().trim() + "', ";
        update += "NIV_Status='" + nivelEscolaridade.getStatus().trim() + "' ";
        update += "WHERE NIV_ID=" + nivelEscolaridade.getId();

        return DataBase.getInstance().executarSQL(update);
    }
}
