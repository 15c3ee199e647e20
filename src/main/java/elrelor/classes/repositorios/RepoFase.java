/*
 * Manages project phases in FAS_FASES and two link tables: PFA_PROJETOS_FASES pairs projects with
 * phases, and FOR_FASES_ORIENTACOES records project, phase and technical guidance. One lookup
 * lists the active phases linked to a project, another filters phases by their own fields, and the
 * write methods update single phases. For the link tables there are methods that empty a whole
 * table and methods that insert one row; emptying a table and then inserting rows replaces its
 * entire contents.
 */
package elrelor.classes.repositorios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.Fase;
import elrelor.classes.basicas.OrientacaoTecnica;
import elrelor.classes.basicas.Projeto;
import elrelor.classes.dbs.DataBase;

public class RepoFase {

	private static final RepoFase repoFase = new RepoFase();
	
	private RepoFase(){};
	
	public static RepoFase getInstance(){
		return repoFase;
	}
	
	public ResultSet consultar(Projeto projeto){
		String select = "SELECT F.* FROM FAS_FASES AS F ";
		select = select + "INNER JOIN PFA_PROJETOS_FASES AS PF ON (PF.FAS_ID=F.FAS_ID) ";
		// Only phases with status 'A' are listed.
		select = select + "WHERE F.FAS_ID IS NOT NULL AND F.FAS_Status='A' ";
		if(projeto != null){
			if(projeto.getId() != 0){
				// The project id is written into the SQL text as a number, so select is called
				// with no bound parameters.
				select = select + "AND PF.PRJ_ID=" + projeto.getId() + " ";
			}			
		}
		// With a null project or id 0 there is no project filter, and the result has one row per
		// link: a phase linked to two projects appears twice.
		return DataBase.getInstance().select(select);
	}
	
	public ResultSet consultar(Fase fase){
		String select = "SELECT * FROM FAS_FASES ";
		select = select + "WHERE FAS_ID IS NOT NULL ";
		ArrayList<Object> valores = new ArrayList<>();
		if(fase != null){
			if(fase.getId() != 0){
				select = select + "AND FAS_ID=? ";
				valores.add(fase.getId());
			}
			if(fase.getDescricao() != null){
				select = select + "AND FAS_Descricao LIKE ? ";
				// Prefix match on the untrimmed description, so "Pl" matches "Plantio".
				valores.add(fase.getDescricao() + "%");
			}
			// A null status restricts the result to active phases; any non-null status disables
			// the status filter.
			if(fase.getStatus() == null){
				select = select + "AND FAS_Status='A' ";
			}			
		}
		return DataBase.getInstance().select(select, valores.toArray());
	}
	
	public boolean salvar(Fase fase){
		String insert = "INSERT INTO FAS_FASES (";
		insert = insert + "FAS_ID, ";
		insert = insert + "FAS_Descricao, ";
		insert = insert + "FAS_Status";
		insert = insert + ")VALUES(";
		insert = insert + "?, ";
		insert = insert + "?, ";
		insert = insert + "?";
		insert = insert + ")";
		// Description and status are trimmed, so both must be non-null.
		return DataBase.getInstance().executarSQL(insert, fase.getId(), fase.getDescricao().trim(), fase.getStatus().trim());
	}
	
	public boolean atualizar(Fase fase){
		String update = "UPDATE FAS_FASES SET ";
		update = update + "FAS_Descricao=?, ";
		update = update + "FAS_Status=? ";
		update = update + "WHERE FAS_ID=?";
		return DataBase.getInstance().executarSQL(update, fase.getDescricao().trim(), fase.getStatus().trim(), fase.getId());
	}
	
	public boolean removerRelacionamentoFasesXOrientacoes(){
		// Deletes every row of FOR_FASES_ORIENTACOES, with no filter.
		String delete = "DELETE FROM FOR_FASES_ORIENTACOES";
		return DataBase.getInstance().executarSQL(delete);
	}
	
	public boolean removerRelacionamentoProjetosXFases(){
		// Deletes every project-phase link in the table, with no filter.
		String delete = "DELETE FROM PFA_PROJETOS_FASES";
		return DataBase.getInstance().executarSQL(delete);
	}
	
	public boolean removerRelacionamentoProjetosXFasesXOrientacoes(){
		// Runs the same unfiltered delete on FOR_FASES_ORIENTACOES, emptying the table.
		String delete = "DELETE FROM FOR_FASES_ORIENTACOES";
		return DataBase.getInstance().executarSQL(delete);
	}
	
	public boolean salvarRelacionamentoProjetosXFasesXOrientacoes(Projeto projeto, Fase fase, OrientacaoTecnica orientacao){
		String insert = "INSERT INTO FOR_FASES_ORIENTACOES(";
		insert = insert + "PRJ_ID, FAS_ID, ORI_ID";
		insert = insert + ")VALUES(";
		// The three ids are concatenated into the statement as numbers; all three arguments must
		// be non-null.
		insert = insert + projeto.getId() + ", " + fase.getId() + ", " + orientacao.getId();
		insert = insert + ")";
		return DataBase.getInstance().executarSQL(insert);
	}
	
	public boolean salvarRelacionamentoProjetosXFases(Projeto projeto, Fase fase){
		String insert = "INSERT INTO PFA_PROJETOS_FASES(";
		insert = insert + "PRJ_ID, FAS_ID";
		insert = insert + ")VALUES(";
		// Inserts one project-phase pair, with both ids written directly into the SQL text.
		insert = insert + projeto.getId() + ", " + fase.getId();
		insert = insert + ")";
		return DataBase.getInstance().executarSQL(insert);
	}
	
}
