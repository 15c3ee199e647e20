/*
 * Reads and writes farmer categories in the ACT_AGRICULTORES_CATEGORIAS table through one shared
 * instance returned by getInstance. consultar builds a SELECT from whichever fields of the example
 * object are set, and salvar and atualizar write id, description and status; all three pass their
 * SQL and parameters to DataBase.
 */
package elrelor.classes.repositorios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.AgricultorCategoria;
import elrelor.classes.dbs.DataBase;

public class RepoAgricultorCategoria {

	/**
	 * Created once when the class loads; the private constructor leaves getInstance as the only
	 * way to reach it.
	 */
	private static final RepoAgricultorCategoria repoAgricultorCategoria = new RepoAgricultorCategoria();

	private RepoAgricultorCategoria(){};

	public static RepoAgricultorCategoria getInstance(){
		return repoAgricultorCategoria;
	}

	public ResultSet consultar(AgricultorCategoria agricultorCategoria){
		String select = "SELECT * FROM ACT_AGRICULTORES_CATEGORIAS ";
		// This condition is always true, so each optional filter below can begin with AND whatever
		// subset applies.
		select = select + "WHERE ACT_ID IS NOT NULL ";
		ArrayList<Object> valores = new ArrayList<>();
		if(agricultorCategoria != null){
			// An id of 0 adds no id filter; a null argument adds no filters at all, so every row
			// comes back, inactive ones included.
			if(agricultorCategoria.getId() != 0){
				select = select + "AND ACT_ID = ? ";
				valores.add(agricultorCategoria.getId());
			}
			if(agricultorCategoria.getDescricao() != null){
				select = select + "AND ACT_Descricao LIKE ? ";
				// The appended % makes this a prefix match: "Fam" matches "Familiar" but not
				// "Agrofamiliar".
				valores.add(agricultorCategoria.getDescricao() + "%");
			}
			// A null status limits results to status 'A'; any non-null status adds no status
			// filter.
			if(agricultorCategoria.getStatus() == null){
				select = select + "AND ACT_Status = 'A' ";				
			}			
		}
		return DataBase.getInstance().select(select, valores.toArray());
	}

	public boolean salvar(AgricultorCategoria agricultorCategoria){
		String insert = "INSERT INTO ACT_AGRICULTORES_CATEGORIAS(";
		insert = insert + "ACT_ID, ";
		insert = insert + "ACT_Descricao, ";
		insert = insert + "ACT_Status";
		insert = insert + ")VALUES(";
		insert = insert + "?, ";
		insert = insert + "?, ";
		insert = insert + "? ";
		insert = insert + ")";
		// Description and status are trimmed, so a null in either throws NullPointerException
		// before any SQL runs.
		return DataBase.getInstance().executarSQL(insert, agricultorCategoria.getId(), agricultorCategoria.getDescricao().trim(), agricultorCategoria.getStatus().trim());
	}

	public boolean atualizar(AgricultorCategoria agricultorCategoria){
		String update = "UPDATE ACT_AGRICULTORES_CATEGORIAS SET ";
		update = update + "ACT_Descricao=?, ";
		update = update + "ACT_Status=? ";
		update = update + "WHERE ACT_ID=?";
		return DataBase.getInstance().executarSQL(update, agricultorCategoria.getDescricao().trim(), agricultorCategoria.getStatus().trim(), agricultorCategoria.getId());		
	}

}
