package elrelor.classes.repositorios;

import java.sql.ResultSet;

import elrelor.classes.basicas.GrauParentesco;
import elrelor.classes.dbs.DataBase;

public class RepoGrauParentesco {

	private static final RepoGrauParentesco repoGrauParentesco = new RepoGrauParentesco();
	
	private RepoGrauParentesco(){};
	
	public static RepoGrauParentesco getInstance(){
		return repoGrauParentesco;
	}
	
	public ResultSet consultar(GrauParentesco grauParentesco){
		String select = "SELECT * FROM GUP_GRAUS_PARENTESCO WHERE GUP_ID IS NOT NULL ";
		if(grauParentesco != null){
			if(grauParentesco.getId() != 0){
				select = select + "AND GUP_ID=" + grauParentesco.getId() + " ";
			}
			if(grauParentesco.getDescricao() != null && !grauParentesco.getDescricao().equalsIgnoreCase("")){
				select = select + "AND GUP_Descricao LIKE '" + grauParentesco.getDescricao().trim() + "%' ";
			}
			if(grauParentesco.getStatus() != null && !grauParentesco.getStatus().equalsIgnoreCase("")){
				select = select + "AND GUP_Status='" + grauParentesco.getStatus().trim() + "' ";
			}
		}
		return DataBase.getInstance().select(select);
	}
	
	public boolean salvar(GrauParentesco grauParentesco){
		String insert = "INSERT INTO GUP_GRAUS_PARENTESCO(";
		insert = insert + "GUP_ID, ";
		insert = insert + "GUP_Descricao, ";
		insert = insert + "GUP_Status";
		insert = insert + ")VALUES(";
		insert = insert + grauParentesco.getId() + ", ";
		insert = insert + "'" + grauParentesco.getDescricao() + "', ";
		insert = insert + "'" + grauParentesco.getStatus() + "' ";
		insert = insert + ")";
		return DataBase.getInstance().executarSQL(insert);
	}
	
	public boolean atualizar(GrauParentesco grauParentesco){
		String update = "UPDATE GUP_GRAUS_PARENTESCO SET ";
		update = update + "GUP_Descricao='" + grauParentesco.getDescricao().trim() + "', ";
		update = update + "GUP_Status='" + grauParentesco.getStatus().trim() + "' ";
		update = update + "WHERE GUP_ID=" + grauParentesco.getId();
		return DataBase.getInstance().executarSQL(update);		
	}
	
}
