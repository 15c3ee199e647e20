/*
 * Queries, inserts and updates organisation records in ENT_ENTIDADES, reading each one together
 * with the municipality of its address. consultar adds an optional filter for each filled field of
 * an example entity and always sorts by company name. salvar and alterar write the full record,
 * including address and responsible-person fields; alterarStatusEnviado changes only the sent
 * flag. All statements run through DataBase from the single instance that getInstance returns.
 */
package elrelor.classes.repositorios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.Entidade;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.helpers.SistemaHelper;

public class RepoEntidade {

	/**
	 * Built once at class load; the private constructor prevents other instances.
	 */
	private static final RepoEntidade repoEntidade = new RepoEntidade();

	private RepoEntidade(){};

	public static RepoEntidade getInstance(){
		return repoEntidade;
	}

	public ResultSet consultar(Entidade entidade){
		ArrayList<Object> valores = new ArrayList<>();
		String select = "SELECT E.*, M.* FROM ENT_ENTIDADES AS E ";
		// The inner join drops any entity whose MUN_END_ID has no matching municipality row.
		select = select + "INNER JOIN MUN_MUNICIPIOS AS M ON (M.MUN_ID=E.MUN_END_ID) ";
		select = select + "WHERE E.ENT_ID IS NOT NULL ";
		if(entidade != null){
			if(entidade.getId() != 0){
				select = select + "AND E.ENT_ID=? ";
				valores.add(entidade.getId());
			}
			// Blank or whitespace-only names add no filter; otherwise the trimmed text is used as
			// a prefix, so "  Coop " becomes "Coop%".
			if(entidade.getRazaoSocial() != null && !entidade.getRazaoSocial().trim().equalsIgnoreCase("")){
				select = select + "AND E.ENT_RazaoSocial LIKE ? ";
				valores.add(entidade.getRazaoSocial().trim() + "%");
			}
			if(entidade.getCnpj() != null && !entidade.getCnpj().trim().equalsIgnoreCase("")){
				select = select + "AND E.ENT_CNPJ LIKE ? ";
				valores.add(entidade.getCnpj().trim() + "%");
			}
			// Unlike the name filters, this emptiness test does not trim, so a status of "  "
			// still adds the filter, bound as an empty string.
			if(entidade.getStatus() != null && !entidade.getStatus().equalsIgnoreCase("")){
				select = select + "AND E.ENT_Status=? ";
				valores.add(entidade.getStatus().trim());
			}
			if(entidade.getEnviado() != null && !entidade.getEnviado().equalsIgnoreCase("")){
				select = select + "AND E.ENT_Enviado=? ";
				valores.add(entidade.getEnviado().trim());
			}
		}
		// Appended after every filter, since ORDER BY has to close the statement.
		select = select + "ORDER BY E.ENT_RazaoSocial ASC";
		return DataBase.getInstance().select(select, valores.toArray());
	}

	/**
	 * ENT_ID is not among the inserted columns, so getId plays no part here. MUN_END_ID takes the
	 * address city and MUN_ID the entity's own municipality, two separate values. The 17 arguments
	 * must keep the same order as the 17 columns.
	 */
	public boolean salvar(Entidade entidade){
		String insert = "INSERT INTO ENT_ENTIDADES (";
		insert = insert + "MUN_END_ID, ENT_RazaoSocial, ";
		insert = insert + "ENT_CNPJ, ENT_Logradouro, ";
		insert = insert + "ENT_Numero, ENT_Complemento, ";
		insert = insert + "ENT_Bairro, ENT_CEP, ";
		insert = insert + "ENT_UF, ENT_Telefone, ";
		insert = insert + "ENT_ResponsavelNome, ENT_ResponsavelCPF, ";
		insert = insert + "ENT_DataCadastro, ENT_Status, ENT_Enviado, ";
		insert = insert + "MUN_ID, USU_ID";
		insert = insert + ")VALUES(";
		insert = insert + "?, ?, ";
		insert = insert + "?, ?, ";
		insert = insert + "?, ?, ";
		insert = insert + "?, ?, ";
		insert = insert + "?, ?, ";
		insert = insert + "?, ?, ";
		insert = insert + "?, ?, ?, ";
		insert = insert + "?, ?";
		insert = insert + ")";
		return DataBase.getInstance().executarSQL(insert,
				entidade.getEndereco().getCidade().getId(), entidade.getRazaoSocial(),
				entidade.getCnpj(), entidade.getEndereco().getLogradouro(),
				entidade.getEndereco().getNumero(), entidade.getEndereco().getComplemento(),
				entidade.getEndereco().getBairro(), entidade.getEndereco().getCep(),
				entidade.getEndereco().getUF().getSigla(), entidade.getTelefone(),
				entidade.getResponsavelNome(), entidade.getResponsavelCPF(),
				entidade.getDataCadastro(), entidade.getStatus(), entidade.getEnviado(),
				entidade.getMunicipio().getId(), entidade.getUsuario().getId());
	}

	/**
	 * CNPJ is not among the updated columns, so it cannot be changed here. USU_ID comes from the
	 * logged-in user in SistemaHelper rather than from the entity, and the entity id is bound last
	 * for WHERE.
	 */
	public boolean alterar(Entidade entidade){
		String update = "UPDATE ENT_ENTIDADES SET ";		
		update = update + "MUN_END_ID=?, ";
		update = update + "ENT_RazaoSocial=?, ENT_Logradouro=?, ";
		update = update + "ENT_Numero=?, ENT_Complemento=?, ";
		update = update + "ENT_Bairro=?, ENT_CEP=?, ";
		update = update + "ENT_UF=?, ENT_Telefone=?, ";
		update = update + "ENT_ResponsavelNome=?, ENT_ResponsavelCPF=?, ";
		update = update + "ENT_DataCadastro=?, ENT_Status=?, ENT_Enviado=?, ";
		update = update + "MUN_ID=?, USU_ID=? ";
		update = update + "WHERE ENT_ID = ?";
		return DataBase.getInstance().executarSQL(update,
				entidade.getEndereco().getCidade().getId(),
				entidade.getRazaoSocial(), entidade.getEndereco().getLogradouro(),
				entidade.getEndereco().getNumero(), entidade.getEndereco().getComplemento(),
				entidade.getEndereco().getBairro(), entidade.getEndereco().getCep(),
				entidade.getEndereco().getUF().getSigla(), entidade.getTelefone(),
				entidade.getResponsavelNome(), entidade.getResponsavelCPF(),
				entidade.getDataCadastro(), entidade.getStatus(), entidade.getEnviado(),
				entidade.getMunicipio().getId(), SistemaHelper.getInstance().getUsuarioLogado().getId(),
				entidade.getId());
	}

	/**
	 * Writes only ENT_Enviado for the given id and leaves every other column as it is.
	 */
	public boolean alterarStatusEnviado(Entidade entidade){
		String update = "UPDATE ENT_ENTIDADES SET ";
		update = update + "ENT_Enviado=? ";
		update = update + "WHERE ENT_ID=?";
		return DataBase.getInstance().executarSQL(update, entidade.getEnviado(), entidade.getId());		
	}

}
