/*
 * Manages marital-status rows in ECV_ESTADOS_CIVIS, including the flag that says whether spouse
 * information is required, through one shared instance. consultar filters by id, description
 * prefix and, by default, active status; salvar and atualizar write full rows; DataBase runs every
 * statement and returns its result.
 */
package elrelor.classes.repositorios;

import java.sql.ResultSet;
import java.util.ArrayList;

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
		// An always-true base condition, so each added filter can start with AND.
		select = select + "WHERE ECV_ID IS NOT NULL ";
		ArrayList<Object> valores = new ArrayList<>();
		if(estadoCivil != null){
			// An id of 0 adds no filter; a null argument returns every row with no status
			// restriction.
			if(estadoCivil.getId() != 0){
				select = select + "AND ECV_ID = ? ";
				valores.add(estadoCivil.getId());
			}
			if(estadoCivil.getDescricao() != null){
				select = select + "AND ECV_Descricao LIKE ? ";
				valores.add(estadoCivil.getDescricao() + "%");
			}
			// A null status means only rows with status 'A'; any other status leaves the status
			// unfiltered.
			if(estadoCivil.getStatus() == null){
				select = select + "AND ECV_Status = 'A' ";				
			}			
		}
		return DataBase.getInstance().select(select, valores.toArray());
	}

	public boolean salvar(EstadoCivil estadoCivil){
		String insert = "INSERT INTO ECV_ESTADOS_CIVIS(";
		insert = insert + "ECV_ID, ";
		insert = insert + "ECV_Descricao, ";
		insert = insert + "ECV_ExigeInformacaoConjuge, ";
		insert = insert + "ECV_Status";
		insert = insert + ")VALUES(";
		insert = insert + "?, ";
		insert = insert + "?, ";
		insert = insert + "?, ";
		insert = insert + "? ";
		insert = insert + ")";
		// Bound as given without trimming, unlike atualizar below.
		return DataBase.getInstance().executarSQL(insert, estadoCivil.getId(), estadoCivil.getDescricao(), estadoCivil.getExigeInformacaoConjuge(), estadoCivil.getStatus());
	}

	public boolean atualizar(EstadoCivil estadoCivil){
		String update = "UPDATE ECV_ESTADOS_CIVIS SET ";
		update = update + "ECV_Descricao=?, ";
		update = update + "ECV_ExigeInformacaoConjuge=?, ";
		update = update + "ECV_Status=? ";
		update = update + "WHERE ECV_ID=?";
		// Description, spouse flag and status are all trimmed, so any of them being null throws
		// before the update; the id comes last for WHERE.
		return DataBase.getInstance().executarSQL(update, estadoCivil.getDescricao().trim(), estadoCivil.getExigeInformacaoConjuge().trim(), estadoCivil.getStatus().trim(), estadoCivil.getId());		
	}

}
