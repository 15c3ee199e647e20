/*
 * Queries and writes kinship degrees in GUP_GRAUS_PARENTESCO through one shared instance.
 * consultar adds id, description-prefix and exact-status filters only for fields that are set, and
 * applies no default status. salvar binds values as given, while atualizar trims them first;
 * DataBase runs each statement.
 */
package elrelor.classes.repositorios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.GrauParentesco;
import elrelor.classes.dbs.DataBase;

public class RepoGrauParentesco {

	private static final RepoGrauParentesco repoGrauParentesco = new RepoGrauParentesco();
	
	private RepoGrauParentesco(){};
	
	public static RepoGrauParentesco getInstance(){
		return repoGrauParentesco;
	}
	
	public ResultSet consultar(GrauParentesco grauParentesco){
		ArrayList<Object> valores = new ArrayList<>();
		// Always true, so each optional filter can be added with AND.
		String select = "SELECT * FROM GUP_GRAUS_PARENTESCO WHERE GUP_ID IS NOT NULL ";
		if(grauParentesco != null){
			if(grauParentesco.getId() != 0){
				select = select + "AND GUP_ID=? ";
				valores.add(grauParentesco.getId());
			}
			// The emptiness test does not trim, but the bound value does: a description of "  "
			// passes the test and becomes "%", which matches every row.
			if(grauParentesco.getDescricao() != null && !grauParentesco.getDescricao().equalsIgnoreCase("")){
				select = select + "AND GUP_Descricao LIKE ? ";
				valores.add(grauParentesco.getDescricao().trim() + "%");
			}
			// An exact status match; with a null or empty status, rows of every status are
			// returned.
			if(grauParentesco.getStatus() != null && !grauParentesco.getStatus().equalsIgnoreCase("")){
				select = select + "AND GUP_Status=? ";
				valores.add(grauParentesco.getStatus().trim());
			}
		}
		return DataBase.getInstance().select(select, valores.toArray());
	}
	
	public boolean salvar(GrauParentesco grauParentesco){
		String insert = "INSERT INTO GUP_GRAUS_PARENTESCO(";
		insert = insert + "GUP_ID, ";
		insert = insert + "GUP_Descricao, ";
		insert = insert + "GUP_Status";
		insert = insert + ")VALUES(";
		insert = insert + "?, ";
		insert = insert + "?, ";
		insert = insert + "? ";
		insert = insert + ")";
		// Values are inserted untrimmed, with no null check.
		return DataBase.getInstance().executarSQL(insert, grauParentesco.getId(), grauParentesco.getDescricao(), grauParentesco.getStatus());
	}
	
	public boolean atualizar(GrauParentesco grauParentesco){
		String update = "UPDATE GUP_GRAUS_PARENTESCO SET ";
		update = update + "GUP_Descricao=?, ";
		update = update + "GUP_Status=? ";
		update = update + "WHERE GUP_ID=?";
		// Description and status are trimmed, so a null in either throws; the id is bound last for
		// WHERE.
		return DataBase.getInstance().executarSQL(update, grauParentesco.getDescricao().trim(), grauParentesco.getStatus().trim(), grauParentesco.getId());		
	}
	
}
