package elrelor.classes.repositorios;

import java.sql.ResultSet;

import elrelor.classes.basicas.AgricultorResponsavelFamilia;
import elrelor.classes.dbs.DataBase;

public class RepoAgricultorResponsavelFamilia {

	private static final RepoAgricultorResponsavelFamilia repoReponsavelFamilia = new RepoAgricultorResponsavelFamilia();

	private RepoAgricultorResponsavelFamilia(){};

	public static RepoAgricultorResponsavelFamilia getInstance(){
		return repoReponsavelFamilia;
	}

	public ResultSet consultar(AgricultorResponsavelFamilia agricultorReponsavelFamilia){
		String select = "SELECT * FROM ARF_AGRICULTORES_RESPONSAVEIS_FAMILIA ";
		select = select + "WHERE ARF_ID IS NOT NULL ";
		if(agricultorReponsavelFamilia != null){
			if(agricultorReponsavelFamilia.getId() != 0){
				select = select + "AND ARF_ID = " + agricultorReponsavelFamilia.getId() + " ";
			}
			if(agricultorReponsavelFamilia.getDescricao() != null){
				select = select + "AND ARF_Descricao LIKE '" + agricultorReponsavelFamilia.getDescricao() + "%' ";
			}			
		}
		return DataBase.getInstance().select(select);
	}

	public boolean salvar(AgricultorResponsavelFamilia agricultorReponsavelFamilia){
		String insert = "INSERT INTO ARF_AGRICULTORES_RESPONSAVEIS_FAMILIA(";
		insert = insert + "ARF_ID, ";
		insert = insert + "ARF_Descricao, ";
		insert = insert + "ARF_Status";
		insert = insert + ")VALUES(";
		insert = insert + agricultorReponsavelFamilia.getId() + ", ";
		insert = insert + "'" + agricultorReponsavelFamilia.getDescricao().trim() + "', ";
		insert = insert + "'" + agricultorReponsavelFamilia.getStatus().trim() + "' ";
		insert = insert + ")";
		return DataBase.getInstance().executarSQL(insert);
	}

	public boolean atualizar(AgricultorResponsavelFamilia agricultorReponsavelFamilia){
		String update = "UPDATE ARF_AGRICULTORES_RESPONSAVEIS_FAMILIA SET ";
		update = update + "ARF_Descricao='" + agricultorReponsavelFamilia.getDescricao().trim() + "', ";
		update = update + "ARF_Status='" + agricultorReponsavelFamilia.getStatus().trim() + "' ";
		update = update + "WHERE ARF_ID=" + agricultorReponsavelFamilia.getId();
		return DataBase.getInstance().executarSQL(update);		
	}
}
