package elrelor.classes.repositorios;

import java.sql.ResultSet;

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
        
        //Filtros
        select += "WHERE PFO_ID IS NOT NULL ";
        if (propriedadeFormaOcupacao != null) {
            if (propriedadeFormaOcupacao.getId() != 0)
                select += "AND PFO_ID = " + propriedadeFormaOcupacao.getId() + " ";
            
            if ((propriedadeFormaOcupacao.getDescricao() != null))
                select += "AND PFO_Descricao LIKE '" + propriedadeFormaOcupacao.getDescricao() + "%' ";
            
            if ((propriedadeFormaOcupacao.getStatus() != null))
                select += "AND PFO_Status='" + propriedadeFormaOcupacao.getStatus() + "'";
        }
        
        return DataBase.getInstance().select(select);
    }
    
    //Métodos úteis
    public boolean salvar(PropriedadeFormaOcupacao propriedadeFormaOcupacao) {
        String insert = "INSERT INTO PFO_PROPRIEDADES_FORMAS_OCUPACAO(";
        insert += "PFO_ID, ";
        insert += "PFO_Descricao, ";
        insert += "PFO_OMesmo, ";
        insert += "PFO_Status";
        insert += ")VALUES(";
        insert += propriedadeFormaOcupacao.getId() + ", ";
        insert += "'" + propriedadeFormaOcupacao.getDescricao() + "', ";
        insert += "'" + propriedadeFormaOcupacao.getoMesmo() + "', ";
        insert += "'" + propriedadeFormaOcupacao.getStatus() + "' ";
        insert += ")";

        return (DataBase.getInstance().executarSQL(insert));
    }
    
    public boolean atualizar(PropriedadeFormaOcupacao propriedadeFormaOcupacao) {
        String update = "UPDATE PFO_PROPRIEDADES_FORMAS_OCUPACAO SET ";
        update += "PFO_Descricao='" + propriedadeFormaOcupacao.getDescricao().trim() + "', ";
        update += "PFO_OMesmo='" + propriedadeFormaOcupacao.getoMesmo().trim() + "', ";
        update += "PFO_Status='" + propriedadeFormaOcupacao.getStatus().trim() + "' ";
        update += "WHERE PFO_ID=" + propriedadeFormaOcupacao.getId();

        return DataBase.getInstance().executarSQL(update);
    }
}
