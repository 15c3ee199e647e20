package elrelor.classes.repositorios;

import java.sql.ResultSet;

import elrelor.classes.basicas.Entidade;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.helpers.SistemaHelper;

public class RepoEntidade {

	private static final RepoEntidade repoEntidade = new RepoEntidade();

	private RepoEntidade(){};

	public static RepoEntidade getInstance(){
		return repoEntidade;
	}

	public ResultSet consultar(Entidade entidade){
		String select = "SELECT E.*, M.* FROM ENT_ENTIDADES AS E ";
		select = select + "INNER JOIN MUN_MUNICIPIOS AS M ON (M.MUN_ID=E.MUN_END_ID) ";
		select = select + "WHERE E.ENT_ID IS NOT NULL ";
		if(entidade != null){
			if(entidade.getId() != 0){
				select = select + "AND E.ENT_ID=" + entidade.getId() + " ";
			}
			if(entidade.getRazaoSocial() != null && !entidade.getRazaoSocial().trim().equalsIgnoreCase("")){
				select = select + "AND E.ENT_RazaoSocial LIKE '" + entidade.getRazaoSocial().trim() + "%' ";
			}
			if(entidade.getCnpj() != null && !entidade.getCnpj().trim().equalsIgnoreCase("")){
				select = select + "AND E.ENT_CNPJ LIKE '" + entidade.getCnpj().trim() + "%' ";
			}
			if(entidade.getStatus() != null && !entidade.getStatus().equalsIgnoreCase("")){
				select = select + "AND E.ENT_Status='" + entidade.getStatus().trim() + "' ";
			}
			if(entidade.getEnviado() != null && !entidade.getEnviado().equalsIgnoreCase("")){
				select = select + "AND E.ENT_Enviado='" + entidade.getEnviado().trim() + "' ";
			}
		}
		select = select + "ORDER BY E.ENT_RazaoSocial ASC";
		return DataBase.getInstance().select(select);
	}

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
		insert = insert + entidade.getEndereco().getCidade().getId() + ", '" + entidade.getRazaoSocial() + "', ";
		insert = insert + "'" + entidade.getCnpj() + "', '" + entidade.getEndereco().getLogradouro() + "', ";   
		insert = insert + "'" + entidade.getEndereco().getNumero() + "', '" + entidade.getEndereco().getComplemento() + "', ";
		insert = insert + "'" + entidade.getEndereco().getBairro() + "', '" + entidade.getEndereco().getCep() + "', ";
		insert = insert + "'" + entidade.getEndereco().getUF().getSigla() + "', '" + entidade.getTelefone() + "', ";
		insert = insert + "'" + entidade.getResponsavelNome() + "', '" + entidade.getResponsavelCPF() + "', ";
		insert = insert + "'" + entidade.getDataCadastro() + "', '" + entidade.getStatus() + "', '" + entidade.getEnviado() + "', ";
		insert = insert + entidade.getMunicipio().getId() + ", " + entidade.getUsuario().getId() ;
		insert = insert + ")";
		return DataBase.getInstance().executarSQL(insert);
	}

	public boolean alterar(Entidade entidade){
		String update = "UPDATE ENT_ENTIDADES SET ";		
		update = update + "MUN_END_ID=" + entidade.getEndereco().getCidade().getId() + ", ";         
		update = update + "ENT_RazaoSocial='" + entidade.getRazaoSocial() + "', ENT_Logradouro='" + entidade.getEndereco().getLogradouro() + "', ";
		update = update + "ENT_Numero='" + entidade.getEndereco().getNumero() + "', ENT_Complemento='" + entidade.getEndereco().getComplemento() + "', ";
		update = update + "ENT_Bairro='" + entidade.getEndereco().getBairro() + "', ENT_CEP='" + entidade.getEndereco().getCep() + "', ";
		update = update + "ENT_UF='" + entidade.getEndereco().getUF().getSigla() + "', ENT_Telefone='" + entidade.getTelefone() + "', ";
		update = update + "ENT_ResponsavelNome='" + entidade.getResponsavelNome() + "', ENT_ResponsavelCPF='" + entidade.getResponsavelCPF() + "', ";
		update = update + "ENT_DataCadastro='" + entidade.getDataCadastro() + "', ENT_Status='" + entidade.getStatus() + "', ENT_Enviado='" + entidade.getEnviado() + "', ";
		update = update + "MUN_ID=" + entidade.getMunicipio().getId() + ", USU_ID="+ SistemaHelper.getInstance().getUsuarioLogado().getId() + " ";
		update = update + "WHERE ENT_ID = " + entidade.getId();
		return DataBase.getInstance().executarSQL(update);
	}

	public boolean alterarStatusEnviado(Entidade entidade){
		String update = "UPDATE ENT_ENTIDADES SET ";
		update = update + "ENT_Enviado='" + entidade.getEnviado() + "' ";
		update = update + "WHERE ENT_ID=" + entidade.getId();
		return DataBase.getInstance().executarSQL(update);		
	}

}
