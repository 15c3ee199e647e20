/*
 * Handles the ARF_AGRICULTORES_RESPONSAVEIS_FAMILIA table through one shared instance. consultar
 * turns the set fields of an example object into optional SQL filters with bound parameters, and
 * salvar and atualizar write id, description and status, with DataBase running each statement and
 * supplying its result.
 */
package elrelor.classes.repositorios;

import java.sql.ResultSet;
import java.util.ArrayList;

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
		// Always true; it lets each optional filter below start with AND.
		select = select + "WHERE ARF_ID IS NOT NULL ";
		ArrayList<Object> valores = new ArrayList<>();
		if(agricultorReponsavelFamilia != null){
			// An id of 0 means "any id"; with a null argument the query returns the whole table.
			if(agricultorReponsavelFamilia.getId() != 0){
				select = select + "AND ARF_ID = ? ";
				valores.add(agricultorReponsavelFamilia.getId());
			}
			if(agricultorReponsavelFamilia.getDescricao() != null){
				select = select + "AND ARF_Descricao LIKE ? ";
				// Prefix match on the untrimmed text; this lookup has no status filter, so
				// inactive rows are returned too.
				valores.add(agricultorReponsavelFamilia.getDescricao() + "%");
			}			
		}
		return DataBase.getInstance().select(select, valores.toArray());
	}

	public boolean salvar(AgricultorResponsavelFamilia agricultorReponsavelFamilia){
		String insert = "INSERT INTO ARF_AGRICULTORES_RESPONSAVEIS_FAMILIA(";
		insert = insert + "ARF_ID, ";
		insert = insert + "ARF_Descricao, ";
		insert = insert + "ARF_Status";
		insert = insert + ")VALUES(";
		insert = insert + "?, ";
		insert = insert + "?, ";
		insert = insert + "? ";
		insert = insert + ")";
		// Description and status are trimmed first; if either is null a NullPointerException is
		// thrown and nothing is inserted.
		return DataBase.getInstance().executarSQL(insert, agricultorReponsavelFamilia.getId(), agricultorReponsavelFamilia.getDescricao().trim(), agricultorReponsavelFamilia.getStatus().trim());
	}

	public boolean atualizar(AgricultorResponsavelFamilia agricultorReponsavelFamilia){
		String update = "UPDATE ARF_AGRICULTORES_RESPONSAVEIS_FAMILIA SET ";
		update = update + "ARF_Descricao=?, ";
		update = update + "ARF_Status=? ";
		update = update + "WHERE ARF_ID=?";
		// Arguments follow the placeholder order: the two SET values first, then the id used by
		// WHERE.
		return DataBase.getInstance().executarSQL(update, agricultorReponsavelFamilia.getDescricao().trim(), agricultorReponsavelFamilia.getStatus().trim(), agricultorReponsavelFamilia.getId());		
	}
}
