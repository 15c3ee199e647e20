/*
 * Looks up activities in ATV_ATIVIDADES, each joined with its unit of measure, either as the list
 * linked to one project or on their own, and inserts or updates single activities. The project
 * lookup goes through the PAT_PROJETOS_ATIVIDADES link table and keeps only active projects and
 * activities. inativarAtividades sets every activity to status 'I' in one statement. All SQL runs
 * through DataBase via the single instance returned by getInstance.
 */
package elrelor.classes.repositorios;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import elrelor.classes.basicas.Atividade;
import elrelor.classes.basicas.Projeto;
import elrelor.classes.dbs.DataBase;

public class RepoAtividade {

	private static final RepoAtividade repoAtividade = new RepoAtividade();

	private RepoAtividade(){};

	public static RepoAtividade getInstance(){
		return repoAtividade;
	}

	public ResultSet consultar(Projeto projeto){
		String select = "SELECT A.*, PA.*, U.* FROM PRJ_PROJETOS AS P ";
		select = select + "INNER JOIN PAT_PROJETOS_ATIVIDADES AS PA ON (PA.PRJ_ID=P.PRJ_ID) ";
		select = select + "INNER JOIN ATV_ATIVIDADES AS A ON (A.ATV_ID=PA.ATV_ID) ";
		// Inner joins drop activities with no project link or with no matching unit-of-measure
		// row.
		select = select + "INNER JOIN UME_UNIDADES_MEDIDAS AS U ON (U.UME_ID=A.UME_ID) ";		
		select = select + "WHERE P.PRJ_ID IS NOT NULL ";
		select = select + "AND P.PRJ_Status = 'A' AND A.ATV_Status = 'A' ";
		ArrayList<Object> valores = new ArrayList<>();
		if(projeto != null){
			// A null project or id 0 skips both the project filter and the year filter, so active
			// links from every project and every year are returned.
			if(projeto.getId() != 0){
				select = select + "AND P.PRJ_ID = ? ";
				valores.add(projeto.getId());
				// The year is taken from the current system date, so only links stored with
				// PAT_Ano equal to that year match.
				Calendar cal = GregorianCalendar.getInstance();
				select = select + "AND PA.PAT_Ano = ?";
				valores.add(cal.get(Calendar.YEAR));
			}			
		}	
		return DataBase.getInstance().select(select, valores.toArray());
	}	
	
	/**
	 * No status filter here, so inactive activities are returned as well; a null argument or id 0
	 * lists all activities that have a unit of measure.
	 */
	public ResultSet consultar(Atividade atividade){
		String select = "SELECT A.*, U.* FROM ATV_ATIVIDADES AS A ";
		select = select + "INNER JOIN UME_UNIDADES_MEDIDAS AS U ON (U.UME_ID=A.UME_ID) ";	
		select = select + "WHERE ATV_ID IS NOT NULL ";
		ArrayList<Object> valores = new ArrayList<>();
		if(atividade != null){
			if(atividade.getId() != 0){
				select = select + "AND ATV_ID = ?";
				valores.add(atividade.getId());
			}			
		}	
		return DataBase.getInstance().select(select, valores.toArray());
	}

	public boolean salvar(Atividade atividade){
		String insert = "INSERT INTO ATV_ATIVIDADES(";
		insert = insert + "ATV_ID, ";
		insert = insert + "UME_ID, ";
		insert = insert + "ATV_Descricao, ";
		insert = insert + "ATV_Status";
		insert = insert + ")VALUES(";
		insert = insert + "?, ";
		insert = insert + "?, ";
		insert = insert + "?, ";
		insert = insert + "?";
		insert = insert + ")";
		// Values are bound untrimmed, and getUnidadeMedida must be non-null or a
		// NullPointerException is thrown before the insert.
		return DataBase.getInstance().executarSQL(insert, atividade.getId(), atividade.getUnidadeMedida().getId(), atividade.getDescricao(), atividade.getStatus());
	}

	public boolean atualizar(Atividade atividade){
		String update = "UPDATE ATV_ATIVIDADES SET ";	
		update = update + "UME_ID=?, ";
		update = update + "ATV_Descricao=?, ";
		update = update + "ATV_Status=? ";
		update = update + "WHERE ATV_ID=?";
		// Binding order matches the placeholders: unit id, description and status, then the
		// activity id for WHERE.
		return DataBase.getInstance().executarSQL(update, atividade.getUnidadeMedida().getId(), atividade.getDescricao(), atividade.getStatus(), atividade.getId());		
	}

	public boolean inativarAtividades(){
		// No WHERE clause, so every row in the table is marked 'I'.
		String update = "UPDATE ATV_ATIVIDADES SET ATV_Status = 'I' ";		
		return DataBase.getInstance().executarSQL(update);
	}
}
