/*
 * Business layer for daily records, sitting between callers and the RepoRegistroDiario repository.
 * Saving becomes an insert or an update depending on the record id. Querying picks one of three
 * record kinds from the type code and builds full objects from the repository's result sets. For
 * each main row, a private builder runs further repository queries: for the executed activities,
 * for each activity's technical guidance (individual and collective kinds), and for the farmers
 * (special kind). Exceptions are printed and swallowed, so callers get partly filled objects or
 * shorter lists instead of errors.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.Agricultor;
import elrelor.classes.basicas.Atividade;
import elrelor.classes.basicas.Endereco;
import elrelor.classes.basicas.Metodo;
import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.OrientacaoTecnica;
import elrelor.classes.basicas.Projeto;
import elrelor.classes.basicas.RegistroDiario;
import elrelor.classes.basicas.RegistroDiarioColetivo;
import elrelor.classes.basicas.RegistroDiarioEspecial;
import elrelor.classes.basicas.RegistroDiarioIndividual;
import elrelor.classes.basicas.UnidadeMedida;
import elrelor.classes.basicas.Usuario;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoRegistroDiario;

public class NegRegistroDiario {
    /**
     * Created eagerly when the class loads; with the private constructor, getInstance is the only
     * way to reach it.
     */
    private static final NegRegistroDiario negRegistroDiario = new NegRegistroDiario();

    public static NegRegistroDiario getInstance() {
        return negRegistroDiario;
    }

    private NegRegistroDiario() {}

    /**
     * An id of 0 marks a record not yet stored and goes to salvar; any other id, for example 15,
     * goes to alterar. The repository's boolean is returned unchanged.
     */
    public boolean salvar(RegistroDiario registroDiario) {
   	boolean retorno;
    	if (registroDiario.getId() == 0)
    		retorno = RepoRegistroDiario.getInstance().salvar(registroDiario);
    	else
    		retorno = RepoRegistroDiario.getInstance().alterar(registroDiario);
    	return retorno;
    }
    
    
    
    public ArrayList<RegistroDiario> consultar(RegistroDiario registroDiario) {
    	ResultSet rs;
    	ArrayList<RegistroDiario> registrosDiarios;
    	
    	if (registroDiario.getTipo().trim().equalsIgnoreCase("I")) {
    		registrosDiarios = new ArrayList<RegistroDiario>();
    		
        	rs = RepoRegistroDiario.getInstance().consultarRegistroDiarioIndividual((RegistroDiarioIndividual) registroDiario);
        	try {
        		while (rs.next()) {
        			registrosDiarios.add(montarRegistroDiarioIndividual(rs));
        		}
        	} catch(Exception ex) { ex.printStackTrace(); }
        	// Sits after the catch, so the main result set is closed even when reading stopped on
        	// an exception.
        	DataBase.fechar(rs);
    	} 
    	else if (registroDiario.getTipo().trim().equalsIgnoreCase("C")) {
    		registrosDiarios = new ArrayList<RegistroDiario>();
    		
        	rs = RepoRegistroDiario.getInstance().consultarRegistroDiarioColetivo((RegistroDiarioColetivo) registroDiario);
        	try {
        		while (rs.next()) {
        			registrosDiarios.add(montarRegistroDiarioColetivo(rs));
        		}
        	} catch(Exception ex) { ex.printStackTrace(); }    		
        	DataBase.fechar(rs);
    	} 
    	else {
    		registrosDiarios = new ArrayList<RegistroDiario>();
    		
        	rs = RepoRegistroDiario.getInstance().consultarRegistroDiarioEspecial((RegistroDiarioEspecial) registroDiario);
        	try {
        		while (rs.next()) {
        			registrosDiarios.add(montarRegistroDiarioEspecial(rs));
        		}
        	} catch(Exception ex) { ex.printStackTrace(); }
        	DataBase.fechar(rs);
    	}
    	
    	return registrosDiarios;
    }
    
    

    /**
     * Reads the current row of rs without moving the cursor; the caller's loop advances it. The
     * record is handed to the activity query after id, municipality, user and farmer are set, but
     * before date, observation, type and status.
     */
    private RegistroDiarioIndividual montarRegistroDiarioIndividual(ResultSet rs) {
       	RegistroDiarioIndividual registroDiarioIndividual = new RegistroDiarioIndividual();
    	
       	ResultSet rsAtividades;
		// Starts as null so the close after the loop is legal when no activity row ever opens an
		// orientation set.
		ResultSet rsOrientacoes = null;
    	
    	try {
       		registroDiarioIndividual.setId(rs.getInt("RDE_ID"));

       		Municipio municipio = new Municipio();
       		municipio.setId(rs.getInt("MUN_ID"));
       		registroDiarioIndividual.setMunicipio(municipio);
       		
   			Usuario usuario = new Usuario();
   			usuario.setId(rs.getInt("USU_ID"));
   			registroDiarioIndividual.setUsuario(usuario);
       		
   			Agricultor agricultor = new Agricultor();
   			agricultor.setCpf(rs.getString("AGR_CPF"));
   			agricultor.setNome(rs.getString("AGR_Nome"));

   			Municipio municipioEndereco = new Municipio();
   			// The municipality description from the main row goes only to the farmer's address
   			// city; the record's own Municipio gets just the id.
   			municipioEndereco.setDescricao(rs.getString("MUN_Descricao"));
      			
   			Endereco endereco = new Endereco();
   			endereco.setCidade(municipioEndereco);
   			
   			agricultor.setEndereco(endereco);
   			registroDiarioIndividual.setAgricultor(agricultor);
   			
   			
   			//Consultar atividades de execução
			rsAtividades = RepoRegistroDiario.getInstance().consultarAtividadesExecucaoRegistroIndividual(registroDiarioIndividual);
    		// Each activity row creates a new Projeto holding that single Atividade, which is then
    		// added to the record.
    		try {
    			while(rsAtividades.next()) {
    			Projeto prj = new Projeto();
   				prj.setId(rsAtividades.getInt("PRJ_ID"));
   				prj.setDescricao(rsAtividades.getString("PRJ_Descricao"));
   				
	   			Atividade atv = new Atividade();
	   			atv.setId(rsAtividades.getInt("ATV_ID"));
	   			atv.setDescricao(rsAtividades.getString("ATV_Descricao"));
	   			atv.setQuantidadeExecutada(rsAtividades.getDouble("EXI_QuantidadeExecutada"));
	   			atv.setQuantidadePlanejada(rsAtividades.getDouble("PAT_QuantidadePlanejada"));
	   			atv.setQuantidadePlanejadaFamilias(rsAtividades.getDouble("PAT_QuantidadePlanejadaFamilias"));
	   			
	   			UnidadeMedida unidadeMedida = new UnidadeMedida();
	   			unidadeMedida.setId(rsAtividades.getInt("UME_ID"));
	   			unidadeMedida.setDescricao(rsAtividades.getString("UME_Descricao"));
	   			unidadeMedida.setSigla(rsAtividades.getString("UME_Sigla"));
	
	   			atv.setUnidadeMedida(unidadeMedida);
	   			
	   			
	   			//Consultar orientações da atividade
	   			rsOrientacoes = RepoRegistroDiario.getInstance().consultarOrientacoesAtividadeExecucaoRegistroIndividual(rsAtividades.getInt("EXI_ID"));
	   			while (rsOrientacoes.next()) {
	   				OrientacaoTecnica ori = new OrientacaoTecnica();
	   				ori.setId(rsOrientacoes.getInt("ORI_ID"));
	   				ori.setDescricao(rsOrientacoes.getString("ORI_Descricao"));
	   				
	   				atv.addOrientacao(ori);
	   			}
	   			DataBase.fechar(rsOrientacoes);

   				prj.addAtividade(atv);
   				registroDiarioIndividual.addProjeto(prj);
    		}
    		} catch(Exception ex) { ex.printStackTrace(); }
    		DataBase.fechar(rsAtividades);
    		// Covers the orientation set opened last, which stays open if an exception skipped the
    		// close inside the loop.
    		DataBase.fechar(rsOrientacoes);
   				
       		// Read from the main row after all sub-queries; if one of these fails, the remaining
       		// fields stay unset but the object is still returned.
       		registroDiarioIndividual.setData(rs.getString("RDE_Data"));
       		registroDiarioIndividual.setObservacao(rs.getString("RDE_Observacao"));
       		registroDiarioIndividual.setTipo(rs.getString("RDE_Tipo"));
       		registroDiarioIndividual.setStatus(rs.getString("RDE_Status"));
    	} catch(Exception ex) { ex.printStackTrace(); }
    	
    	return registroDiarioIndividual;
    }

    

    /**
     * Same pattern as the individual builder, except that the Municipio also gets its description,
     * each Projeto also gets a Metodo, the description comes from RDC_Descricao, and orientations
     * are keyed by EXC_ID.
     */
    private RegistroDiarioColetivo montarRegistroDiarioColetivo(ResultSet rs) {
    	RegistroDiarioColetivo registroDiarioColetivo = new RegistroDiarioColetivo();

    	ResultSet rsAtividades;
		ResultSet rsOrientacoes = null;
    	
    	try {
    		registroDiarioColetivo.setId(rs.getInt("RDE_ID"));
    		
    		Municipio municipio = new Municipio();
			municipio.setId(rs.getInt("MUN_ID"));
			municipio.setDescricao(rs.getString("MUN_Descricao"));	
    		registroDiarioColetivo.setMunicipio(municipio);
    		
			Usuario usuario = new Usuario();
			usuario.setId(rs.getInt("USU_ID"));
			registroDiarioColetivo.setUsuario(usuario);
    		
    		registroDiarioColetivo.setDescricao(rs.getString("RDC_Descricao"));
   
   			//consultar atividades execução do dia (coletivo)
   			rsAtividades = RepoRegistroDiario.getInstance().consultarAtividadesExecucaoRegistroColetivo(registroDiarioColetivo);
    		try {
    			while(rsAtividades.next()) {
	    		   Projeto prj = new Projeto();
  				prj.setId(rsAtividades.getInt("PRJ_ID"));
  				prj.setDescricao(rsAtividades.getString("PRJ_Descricao"));
    				
   				Metodo met = new Metodo();
   				met.setId(rsAtividades.getInt("MET_ID"));
   				met.setDescricao(rsAtividades.getString("MET_Descricao"));
   				
   				prj.addMetodo(met);
   				
	   			Atividade atv = new Atividade();
	   			atv.setId(rsAtividades.getInt("ATV_ID"));
	   			atv.setDescricao(rsAtividades.getString("ATV_Descricao"));
	   			// For collective records the executed quantity holds the participant count, not an
	   			// executed amount.
	   			atv.setQuantidadeExecutada(rsAtividades.getDouble("EXC_QuantidadeParticipantes"));
	   			atv.setQuantidadePlanejada(rsAtividades.getDouble("PAT_QuantidadePlanejada"));
	   			atv.setQuantidadePlanejadaFamilias(rsAtividades.getDouble("PAT_QuantidadePlanejadaFamilias"));
	
   				UnidadeMedida unidadeMedida = new UnidadeMedida();
   				unidadeMedida.setId(rsAtividades.getInt("UME_ID"));
   				unidadeMedida.setDescricao(rsAtividades.getString("UME_Descricao"));
   				unidadeMedida.setSigla(rsAtividades.getString("UME_Sigla"));
	
   				atv.setUnidadeMedida(unidadeMedida);
	
   				
   				//consultar orientações que foram realizadas (pode ter mais de uma para uma mesma atividade)
	   			rsOrientacoes = RepoRegistroDiario.getInstance().consultarOrientacoesAtividadeExecucaoRegistroColetivo(rsAtividades.getInt("EXC_ID"));
	   			while (rsOrientacoes.next()) {
	   				OrientacaoTecnica ori = new OrientacaoTecnica();
	   				ori.setId(rsOrientacoes.getInt("ORI_ID"));
	   				ori.setDescricao(rsOrientacoes.getString("ORI_Descricao"));
	   				
	   				atv.addOrientacao(ori);		
	   			}
	   			DataBase.fechar(rsOrientacoes);

   				prj.addAtividade(atv);
   				registroDiarioColetivo.addProjeto(prj);
    		}
    		} catch(Exception ex) { ex.printStackTrace(); }
    		DataBase.fechar(rsAtividades);
    		DataBase.fechar(rsOrientacoes);

	   			
    		registroDiarioColetivo.setData(rs.getString("RDE_Data"));
    		registroDiarioColetivo.setObservacao(rs.getString("RDE_Observacao"));
    		registroDiarioColetivo.setTipo(rs.getString("RDE_Tipo"));
    		registroDiarioColetivo.setStatus(rs.getString("RDE_Status"));
    	} catch(Exception ex) { ex.printStackTrace(); }
    	
    	return registroDiarioColetivo;
    }
   
    
    
    /**
     * Special records load no orientations and no planned quantities; executed amount and farmer
     * count come from EXS columns, and the record's farmer list is loaded afterwards.
     */
    private RegistroDiarioEspecial montarRegistroDiarioEspecial(ResultSet rs) {
      	RegistroDiarioEspecial registroDiarioEspecial = new RegistroDiarioEspecial();
    	// Null at the start so the close after the farmer block is valid even when the farmer
    	// query itself throws.
    	ResultSet rsAgricultores = null;
    	ResultSet rsAtividades;
		
    	try {
    		registroDiarioEspecial.setId(rs.getInt("RDE_ID"));

    		Municipio municipio = new Municipio();
			municipio.setId(rs.getInt("MUN_ID"));
			municipio.setDescricao(rs.getString("MUN_Descricao"));	
    		registroDiarioEspecial.setMunicipio(municipio);
    		
			Usuario usuario = new Usuario();
			usuario.setId(rs.getInt("USU_ID"));
			registroDiarioEspecial.setUsuario(usuario);
    		
    		registroDiarioEspecial.setDescricao(rs.getString("RDS_Descricao"));
    		registroDiarioEspecial.setQuantidadeAgricultoresSemRepeticao(rs.getInt("RDS_QuantidadeAgricultoresSemRepeticao"));

    		//consultar atividades execução do dia (especial)
   			rsAtividades = RepoRegistroDiario.getInstance().consultarAtividadesExecucaoRegistroEspecial(registroDiarioEspecial);
    		try {
    			while(rsAtividades.next()) {
    				Projeto prj = new Projeto();
   				prj.setId(rsAtividades.getInt("PRJ_ID"));
   				prj.setDescricao(rsAtividades.getString("PRJ_Descricao"));
   				
   				Atividade atv = new Atividade();
   				atv.setId(rsAtividades.getInt("ATV_ID"));
   				atv.setDescricao(rsAtividades.getString("ATV_Descricao"));
   				
   				atv.setQuantidadeExecutada(rsAtividades.getDouble("EXS_Quantidade"));
   				atv.setQuantidadeExecutadaFamilias(rsAtividades.getInt("EXS_QuantidadeAgricultores"));
   				
   				UnidadeMedida unidadeMedida = new UnidadeMedida();
   				unidadeMedida.setId(rsAtividades.getInt("UME_ID"));
   				unidadeMedida.setDescricao(rsAtividades.getString("UME_Descricao"));
   				unidadeMedida.setSigla(rsAtividades.getString("UME_Sigla"));
	
   				atv.setUnidadeMedida(unidadeMedida);
	
   				prj.addAtividade(atv);
    				
    				registroDiarioEspecial.addProjeto(prj);	
    		}
    		} catch(Exception ex) { ex.printStackTrace(); }
    		DataBase.fechar(rsAtividades);

    		
    		//consultar agricultores do registro
   			try {
   				rsAgricultores = RepoRegistroDiario.getInstance().consultarAgricultoresRegistroEspecial(registroDiarioEspecial);
   			
				while (rsAgricultores.next()) {
					Agricultor agricultor = new Agricultor();
					
	   				agricultor.setCpf(rsAgricultores.getString("RSA_CPF"));
	   				agricultor.setNome(rsAgricultores.getString("RSA_Nome"));
	   				
	   				registroDiarioEspecial.addAgricultor(agricultor);
   				}
   			} catch(Exception ex) { ex.printStackTrace(); }
   			DataBase.fechar(rsAgricultores);
   			
    		registroDiarioEspecial.setData(rs.getString("RDE_Data"));
    		registroDiarioEspecial.setObservacao(rs.getString("RDE_Observacao"));
    		registroDiarioEspecial.setTipo(rs.getString("RDE_Tipo"));
    		registroDiarioEspecial.setStatus(rs.getString("RDE_Status"));
    	} catch(Exception ex) { ex.printStackTrace(); }

       	return registroDiarioEspecial;
    }
    
    
    
    /**
     * Pass-through to the repository with no checks here.
     */
    public boolean remover(RegistroDiario registroDiario) {
        return RepoRegistroDiario.getInstance().remover(registroDiario);
    }

    /**
     * Pass-through to the repository, returning its result.
     */
    public boolean alterarStatusEnviado(RegistroDiario registroDiario) {
        return RepoRegistroDiario.getInstance().alterarStatusEnviado(registroDiario);
    }    
}
