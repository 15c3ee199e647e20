/*
 * Builds and runs SQL for PFO_PROPRIEDADES_FORMAS_OCUPACAO through the DataBase singleton.
 * consultar adds an AND condition with a bound value for each PropriedadeFormaOcupacao field that
 * is set. salvar inserts a row that includes the PFO_OMesmo column, and atualizar rewrites the
 * three text columns by id. The class is stateless and reached through its eagerly created
 * instance.
 */
package elrelor.classes.repositorios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.PropriedadeFormaOcupacao;
import elrelor.classes.dbs.DataBase;

public class RepoPropriedadeFormaOcupacao {
    
    //Atributos
    private static final RepoPropriedadeFormaOcupacao repoPropriedadeFormaOcupacao = new RepoPropriedadeFormaOcupacao();
    
    //Construtores
    private RepoPropriedadeFormaOcupacao() {
        
    }
    
    //Getters-Setters
    public static RepoPropriedadeFormaOcupacao getInstance() {
        return repoPropriedadeFormaOcupacao;
    }
    
    public ResultSet consultar(PropriedadeFormaOcupacao propriedadeFormaOcupacao) {
        String select = "SELECT * FROM PFO_PROPRIEDADES_FORMAS_OCUPACAO ";
        ArrayList<Object> valores = new ArrayList<>();
        
        //Filtros
        select += "WHERE PFO_ID IS NOT NULL ";
        if (propriedadeFormaOcupacao != null) {
            // An id of 0 skips the id filter; a description is matched as a prefix, so "Arr"
            // becomes "Arr%".
            if (propriedadeFormaOcupacao.getId() != 0) {
                select += "AND PFO_ID = ? ";
                valores.add(propriedadeFormaOcupacao.getId());
            }
            
            if ((propriedadeFormaOcupacao.getDescricao() != null)) {
                select += "AND PFO_Descricao LIKE ? ";
                valores.add(propriedadeFormaOcupacao.getDescricao() + "%");
            }
            
            // Status is matched exactly when it is set; a null status, or a null argument, leaves
            // every status in the result.
            if ((propriedadeFormaOcupacao.getStatus() != null)) {
                select += "AND PFO_Status=?";
                valores.add(propriedadeFormaOcupacao.getStatus());
            }
        }
        
        return DataBase.getInstance().select(select, valores.toArray());
    }
    
    //Métodos úteis
    public boolean salvar(PropriedadeFormaOcupacao propriedadeFormaOcupacao) {
        String insert = "INSERT INTO PFO_PROPRIEDADES_FORMAS_OCUPACAO(";
        insert += "PFO_ID, ";
        insert += "PFO_Descricao, ";
        insert += "PFO_OMesmo, ";
        insert += "PFO_Status";
        insert += ")VALUES(";
        insert += "?, ";
        insert += "?, ";
        insert += "?, ";
        insert += "? ";
        insert += ")";

        // The four values are bound untrimmed, in column order, with the PFO_OMesmo value taken
        // from getoMesmo.
        return (DataBase.getInstance().executarSQL(insert, propriedadeFormaOcupacao.getId(), propriedadeFormaOcupacao.getDescricao(), propriedadeFormaOcupacao.getoMesmo(), propriedadeFormaOcupacao.getStatus()));
    }
    
    public boolean atualizar(PropriedadeFormaOcupacao propriedadeFormaOcupacao) {
        String update = "UPDATE PFO_PROPRIEDADES_FORMAS_OCUPACAO SET ";
        update += "PFO_Descricao=?, ";
        update += "PFO_OMesmo=?, ";
        update += "PFO_Status=? ";
        update += "WHERE PFO_ID=?";

        // Description, getoMesmo and status are all trimmed, so each must be non-null; the id
        // comes last for the WHERE placeholder.
        return DataBase.getInstance().executarSQL(update, propriedadeFormaOcupacao.getDescricao().trim(), propriedadeFormaOcupacao.getoMesmo().trim(), propriedadeFormaOcupacao.getStatus().trim(), propriedadeFormaOcupacao.getId());
    }
}
