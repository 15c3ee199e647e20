package elrelor.classes.repositorios;

import java.sql.ResultSet;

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
    
    public ResultSet consultar(Fase fase) {
        String select = "SELECT O.* FROM ORI_ORIENTACOES AS O ";
        select += "INNER JOIN FOR_FASES_ORIENTACOES AS FO ON (FO.ORI_ID=O.ORI_ID) ";
        select += "INNER JOIN FAS_FASES AS F ON (F.FAS_ID=FO.FAS_ID) ";
        select += "WHERE O.ORI_ID IS NOT NULL ";
        select += "AND O.ORI_Status = 'A' ";
        
        //Filtros
        if (fase != null) {
            if (fase.getId() != 0)
                select += "AND FO.FAS_ID = " + fase.getId() + " ";
        }
        
        select += "GROUP BY O.ORI_ID ";
        
        return (DataBase.getInstance().select(select));
    }

    public ResultSet consultar(OrientacaoTecnica orientacaoTecnica) {
        String select = "SELECT * FROM ORI_ORIENTACOES ";
        select += "WHERE ORI_ID IS NOT NULL ";
        
        //Filtros
        if (orientacaoTecnica != null) {
            if (orientacaoTecnica.getId() != 0)
                select += "AND ORI_ID = " + orientacaoTecnica.getId();
        }
        
        return (DataBase.getInstance().select(select));
    }

    public boolean salvar(OrientacaoTecnica orientacaoTecnica) {
        String insert = "INSERT INTO ORI_ORIENTACOES(";
        insert += "ORI_ID, ";
        insert += "ORI_Descricao, ";
        insert += "ORI_Status";
        insert += ")VALUES(";
        insert += orientacaoTecnica.getId() + ", ";
        insert += "'" + orientacaoTecnica.getDescricao() + "', ";
        insert += "'" + orientacaoTecnica.getStatus() + "' ";
        insert += ")";
        
        return (DataBase.getInstance().executarSQL(insert));
    }

    public boolean atualizar(OrientacaoTecnica orientacaoTecnica) {
        String update = "UPDATE ORI_ORIENTACOES SET ";
        update += "ORI_Descricao='" + orientacaoTecnica.getDescricao().trim() + "', ";
        update += "ORI_Status='" + orientacaoTecnica.getStatus().trim() + "' ";
        update += "WHERE ORI_ID=" + orientacaoTecnica.getId();

        return DataBase.getInstance().executarSQL(update);
    }
}
