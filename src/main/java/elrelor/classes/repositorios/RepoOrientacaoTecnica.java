/*
 * Reads and writes ORI_ORIENTACOES through the DataBase singleton. One consultar lists active
 * orientations linked to a phase through FOR_FASES_ORIENTACOES and FAS_FASES, and the other looks
 * rows up by id whatever their status. salvar and atualizar write one row with bound parameters,
 * and the class is a stateless singleton.
 */
package elrelor.classes.repositorios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.Fase;
import elrelor.classes.basicas.OrientacaoTecnica;
import elrelor.classes.dbs.DataBase;

public class RepoOrientacaoTecnica {
    
    //Atributos
    private static final RepoOrientacaoTecnica repoOrientacaoTecnica = new RepoOrientacaoTecnica();
    
    //Construtores
    private RepoOrientacaoTecnica() {
        
    }
    
    //Getters-Setters
    public static RepoOrientacaoTecnica getInstance() {
        return repoOrientacaoTecnica;
    }
    
    /**
     * The joins give one row per phase link, so an orientation linked to three phases appears
     * three times until GROUP BY O.ORI_ID folds it into one; only the O.* columns come back.
     */
    public ResultSet consultar(Fase fase) {
        String select = "SELECT O.* FROM ORI_ORIENTACOES AS O ";
        select += "INNER JOIN FOR_FASES_ORIENTACOES AS FO ON (FO.ORI_ID=O.ORI_ID) ";
        select += "INNER JOIN FAS_FASES AS F ON (F.FAS_ID=FO.FAS_ID) ";
        select += "WHERE O.ORI_ID IS NOT NULL ";
        select += "AND O.ORI_Status = 'A' ";
        ArrayList<Object> valores = new ArrayList<>();
        
        //Filtros
        if (fase != null) {
            // Without a phase id (null phase or id 0) every active orientation with at least one
            // phase link is returned, since the inner joins drop unlinked ones.
            if (fase.getId() != 0) {
                select += "AND FO.FAS_ID = ? ";
                valores.add(fase.getId());
            }
        }
        
        select += "GROUP BY O.ORI_ID ";
        
        return (DataBase.getInstance().select(select, valores.toArray()));
    }

    public ResultSet consultar(OrientacaoTecnica orientacaoTecnica) {
        String select = "SELECT * FROM ORI_ORIENTACOES ";
        select += "WHERE ORI_ID IS NOT NULL ";
        ArrayList<Object> valores = new ArrayList<>();
        
        //Filtros
        if (orientacaoTecnica != null) {
            // With a null argument or id 0 the query returns every row, inactive ones included.
            if (orientacaoTecnica.getId() != 0) {
                select += "AND ORI_ID = ?";
                valores.add(orientacaoTecnica.getId());
            }
        }
        
        return (DataBase.getInstance().select(select, valores.toArray()));
    }

    public boolean salvar(OrientacaoTecnica orientacaoTecnica) {
        String insert = "INSERT INTO ORI_ORIENTACOES(";
        insert += "ORI_ID, ";
        insert += "ORI_Descricao, ";
        insert += "ORI_Status";
        insert += ")VALUES(";
        insert += "?, ";
        insert += "?, ";
        insert += "? ";
        insert += ")";
        
        // Description and status are bound untrimmed here, unlike in atualizar.
        return (DataBase.getInstance().executarSQL(insert, orientacaoTecnica.getId(), orientacaoTecnica.getDescricao(), orientacaoTecnica.getStatus()));
    }

    public boolean atualizar(OrientacaoTecnica orientacaoTecnica) {
        String update = "UPDATE ORI_ORIENTACOES SET ";
        update += "ORI_Descricao=?, ";
        update += "ORI_Status=? ";
        update += "WHERE ORI_ID=?";

        // trim requires a non-null description and status; the values follow placeholder order,
        // with the id last for the WHERE.
        return DataBase.getInstance().executarSQL(update, orientacaoTecnica.getDescricao().trim(), orientacaoTecnica.getStatus().trim(), orientacaoTecnica.getId());
    }
}
