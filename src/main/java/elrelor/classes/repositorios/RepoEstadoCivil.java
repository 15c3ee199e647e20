package elrelor.classes.repositorios;

import java.sql.ResultSet;

import elrelor.classes.basicas.EstadoCivil;
import elrelor.classes.dbs.DataBase;

public class RepoEstadoCivil {

	private static final RepoEstadoCivil repoEstadoCivil = new RepoEstadoCivil();

	private RepoEstadoCivil(){};

	public static RepoEstadoCivil getInstance(){
		return repoEstadoCivil;
	}

	public ResultSet consultar(EstadoCivil estadoCivil){
		String select = "SELECT * FROM ECV_ESTADOS_CIVIS ";
		select = select + "WHERE ECV_ID IS NOT NULL ";
		if(estadoCivil != null){
			if(estadoCivil.getId() != 0){
				select = select + "AND ECV_ID = " + estadoCivil.getId() + " ";
			}
			if(estadoCivil.getDescricao() != null){
				select = select + "AND ECV_Descricao LIKE '" + estadoCivil.getDescricao() + "%' ";
			}
			if(estadoCivil.getStatus() == null){
				select = select + "AND ECV_Status = 'A' ";				
			}			
		}
		return DataBase.getInstance().select(select);
	}

	public boolean salvar(EstadoCivil estadoCivil){
		String insert = "INSERT INTO ECV_ESTADOS_CIVIS(";
		insert = insert + "ECV_ID, ";
		insert = insert + "ECV_Descricao, ";
		insert = insert + "ECV_ExigeInformacaoConjuge, ";
		insert = insert + "ECV_Status";
		insert = insert + ")VALUES(";
		insert = insert + estadoCivil.getId() + ", ";
		insert = insert + "'" + estadoCivil.getDescricao() + "', ";
		insert = insert + "'" + estadoCivil.getExigeInformacaoConjuge() + "', ";
		insert = insert + "'" + estadoCivil.getStatus() + "' ";
		insert = insert + ")";
		return DataBase.getInstance().executarSQL(insert);
	}

	public boolean atualizar(EstadoCivil estadoCivil){
		String update = "UPDATE ECV_ESTADOS_CIVIS SET ";
		update = update + "ECV_Descricao='" + estadoCivil.getDescricao().trim() + "', ";
		update = update + "ECV_ExigeInformacaoConjuge='" + estadoCivil.getExigeInformacaoConjuge().trim() + "', ";
		update = update + "ECV_Status='" + estadoCivil.getStatus().trim() + "' ";
		update = update + "WHERE ECV_ID=" + estadoCivil.getId();
		return DataBase.getInstance().executarSQL(update);		
	}

}
