/*
 * Business layer for farmers. It turns RepoAgricultor query results into fully built Agricultor
 * objects and sends saves to either insert or update based on the id. consultar walks the main
 * result set, and montarAgricultor fills each farmer's columns and nested reference objects.
 * montarAgricultor then runs further repository queries for dependents, for properties (each with
 * its land, equipment and livestock rows) and for DAP records. Result sets are handed to
 * DataBase.fechar once they have been read. checarCPF reuses consultar to report whether a
 * matching farmer exists, and every caller goes through the single instance from getInstance.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import elrelor.classes.basicas.Agricultor;
import elrelor.classes.basicas.AgricultorCategoria;
import elrelor.classes.basicas.AgricultorResponsavelFamilia;
import elrelor.classes.basicas.DAP;
import elrelor.classes.basicas.Dependente;
import elrelor.classes.basicas.Endereco;
import elrelor.classes.basicas.Entidade;
import elrelor.classes.basicas.EstadoCivil;
import elrelor.classes.basicas.GrauParentesco;
import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.NivelEscolaridade;
import elrelor.classes.basicas.Propriedade;
import elrelor.classes.basicas.PropriedadeEquipamento;
import elrelor.classes.basicas.PropriedadeFormaOcupacao;
import elrelor.classes.basicas.PropriedadeSemovente;
import elrelor.classes.basicas.PropriedadeTerra;
import elrelor.classes.basicas.UF;
import elrelor.classes.basicas.Usuario;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoAgricultor;

public class NegAgricultor {
    /**
     * Created eagerly once; the private constructor stops other code from making more, so all
     * callers share this instance.
     */
    private static final NegAgricultor negAgricultor = new NegAgricultor();

    // construtor
    private NegAgricultor() {    
    }
    
    // usa-se este metodo para chamar as funcoes da classe em questao
    public static NegAgricultor getInstance() {
        return negAgricultor;
    }

    /**
     * Picks insert or update by id. An id of 0 means the farmer has not been stored yet, so
     * RepoAgricultor.salvar is called; any other id, e.g. 15, goes to alterar. The repository's
     * boolean is returned unchanged.
     */
    public boolean salvar(Agricultor agricultor) {
        boolean sucesso;

        if(agricultor.getId() == 0){
            sucesso = RepoAgricultor.getInstance().salvar(agricultor);
        }else{
            sucesso = RepoAgricultor.getInstance().alterar(agricultor);
        }
        return sucesso;
    }
    
    // metodo que retorna os agricultores consultados na base de dados
    public ArrayList<Agricultor> consultar(Agricultor agricultor) {
        // Stays null when the repository returns no result set or reading fails, so callers can
        // tell a failed query from an empty one.
        ArrayList<Agricultor> agricultores = null;
        ResultSet rs = RepoAgricultor.getInstance().consultar(agricultor);
        
        if(rs != null){
            try {
                // Created only once a result set exists, so a query with no matching rows yields
                // an empty list rather than null.
                agricultores = new ArrayList<>();
                
                while(rs.next()){
                    // Each row becomes a complete Agricultor, and building one issues its own
                    // child queries, so the number of queries grows with the number of farmers
                    // returned.
                    agricultores.add(montarAgricultor(rs));
                }                
            } catch (Exception ex) {
                // Any failure while iterating or building throws away the partial list; the
                // message is only printed to standard output.
                System.out.println(ex.getMessage());
                agricultores = null;
            }
        }    
        // Called after the loop has consumed the rows, and also when rs is null or reading failed.
        DataBase.fechar(rs);
        return agricultores;
    }
    
    /**
     * Builds one Agricultor from the current row without advancing it, then loads its child
     * collections through separate repository queries that receive the partly built farmer. A
     * SQLException while reading the main columns jumps to the outer catch, which skips all child
     * queries and returns the object as filled so far.
     */
    private Agricultor montarAgricultor(ResultSet rs){
        Agricultor agricultor = new Agricultor();
        
        try {
            agricultor.setId(rs.getInt("AGR_ID"));
            NivelEscolaridade nivelEscolaridadeConjuge = new NivelEscolaridade();
            // getInt returns 0 for SQL NULL, so a missing spouse schooling level leaves a fresh
            // NivelEscolaridade with no id set. The object is still attached, so callers always
            // receive a non-null value.
            if(rs.getInt("NIV_Conjuge_ID") != 0){
                nivelEscolaridadeConjuge.setId(rs.getInt("NIV_Conjuge_ID"));
            }
            agricultor.setNivelEscolaridadeConjuge(nivelEscolaridadeConjuge);
            NivelEscolaridade nivelEscolaridade  = new NivelEscolaridade();
            // Copied without a zero check, so a NULL column becomes id 0 here.
            nivelEscolaridade.setId(rs.getInt("NIV_Agricultor_ID"));
            agricultor.setNivelEscolaridade(nivelEscolaridade);
            Endereco endereco = new Endereco();
            endereco.setLogradouro(rs.getString("AGR_Logradouro"));
            endereco.setNumero(rs.getString("AGR_Numero"));
            endereco.setComplemento(rs.getString("AGR_Complemento"));
            endereco.setCep(rs.getString("AGR_CEP"));
            endereco.setBairro(rs.getString("AGR_Bairro"));
            Municipio municipioEndereco = new Municipio();
            // MUN_END_ID and MUN_Descricao describe the address city; the separate MUN_ID below
            // goes to the farmer's own municipality.
            municipioEndereco.setId(rs.getInt("MUN_END_ID"));
            municipioEndereco.setDescricao(rs.getString("MUN_Descricao"));
            endereco.setCidade(municipioEndereco);
            UF uf = new UF();
            uf.setSigla(rs.getString("AGR_UF"));
            endereco.setUF(uf);
            agricultor.setEndereco(endereco);
            Municipio municipio = new Municipio();
            municipio.setId(rs.getInt("MUN_ID"));
            agricultor.setMunicipio(municipio);
            Usuario usuario = new Usuario();
            usuario.setId(rs.getInt("USU_ID"));
            agricultor.setUsuario(usuario);
            EstadoCivil estadoCivil = new EstadoCivil();
            estadoCivil.setId(rs.getInt("ECV_ID"));
            agricultor.setEstadoCivil(estadoCivil);
            Entidade entidade = new Entidade();
            // Id and CNPJ are filled only when ENT_ID is non-zero; otherwise an empty Entidade is
            // attached rather than null.
            if(rs.getInt("ENT_ID") != 0){
                entidade.setId(rs.getInt("ENT_ID"));
                entidade.setCnpj(rs.getString("ENT_CNPJ"));
            }
            agricultor.setEntidade(entidade);
            agricultor.setCpf(rs.getString("AGR_CPF"));
            agricultor.setNome(rs.getString("AGR_Nome"));
            agricultor.setApelido(rs.getString("AGR_Apelido"));
            agricultor.setRg(rs.getString("AGR_RG"));
            agricultor.setRgDataEmissao(rs.getString("AGR_RGDataEmissao"));
            agricultor.setRgOrgaoEmissor(rs.getString("AGR_RGOrgaoEmissor"));
            agricultor.setRgOrgaoEmissorUF(rs.getString("AGR_RGOrgaoEmissorUF"));
            agricultor.setDataNascimento(rs.getString("AGR_DataNascimento"));
            agricultor.setConjugeNome(rs.getString("AGR_ConjugeNome"));
            agricultor.setConjugeApelido(rs.getString("AGR_ConjugeApelido"));
            agricultor.setConjugeCpf(rs.getString("AGR_ConjugeCPF"));
            agricultor.setConjugeRg(rs.getString("AGR_ConjugeRG"));
            agricultor.setConjugeRgDataEmissao(rs.getString("AGR_ConjugeRGDataEmissao"));
            agricultor.setConjugeDataNascimento(rs.getString("AGR_ConjugeDataNascimento"));
            agricultor.setConjugeRgOrgaoEmissor(rs.getString("AGR_ConjugeRGOrgaoEmissor"));
            agricultor.setConjugeRGOrgaoEmissorUF(rs.getString("AGR_ConjugeRGOrgaoEmissorUF"));
            agricultor.setNaturalidade(rs.getString("AGR_Naturalidade"));
            agricultor.setNacionalidade(rs.getString("AGR_Nacionalidade"));
            agricultor.setSexo(rs.getString("AGR_Sexo"));
            agricultor.setPaiNome(rs.getString("AGR_PaiNome"));
            agricultor.setMaeNome(rs.getString("AGR_MaeNome"));
            agricultor.setConjugePaiNome(rs.getString("AGR_ConjugePaiNome"));
            agricultor.setConjugeMaeNome(rs.getString("AGR_ConjugeMaeNome"));
            // getDouble yields 0.0 for a NULL income, so a missing value and a real zero look the
            // same afterwards.
            agricultor.setRenda(rs.getDouble("AGR_Renda"));
            agricultor.setTelefone(rs.getString("AGR_Telefone"));
            agricultor.setObservacao(rs.getString("AGR_Observacao"));
            agricultor.setNumeroPortariaDeficiencia(rs.getString("AGR_PortariaDeficienciaNumero"));
            agricultor.setConjugeRegimeCasamento(rs.getString("AGR_ConjugeRegimeCasamento"));
            agricultor.setDataCadastro(rs.getString("AGR_DataCadastro"));
            AgricultorResponsavelFamilia responsavelFamilia = new AgricultorResponsavelFamilia();
            // Only the id is read for the family head and the category; their descriptions are not
            // filled here.
            responsavelFamilia.setId(rs.getInt("ARF_ID"));
            agricultor.setResponsavelFamilia(responsavelFamilia);
            AgricultorCategoria categoria = new AgricultorCategoria();
            categoria.setId(rs.getInt("ACT_ID"));   
            agricultor.setCategoria(categoria);
            agricultor.setEnviado(rs.getString("AGR_Enviado"));
            agricultor.setStatus(rs.getString("AGR_Status"));
            agricultor.setConjugeTipoDocumento(rs.getString("AGR_ConjugeTipoDocumento"));
            
            // Placed after every column setter, so the repository receives a farmer whose id and
            // fields are already set.
            ResultSet rsDependente = RepoAgricultor.getInstance().consultarDependentes(agricultor);
            
            // A null result skips loading; a failure inside the loop is printed and keeps the
            // dependents added before it.
            if(rsDependente != null){
                try {
                    while(rsDependente.next()){
                        agricultor.addDependente(montarDependente(rsDependente));
                    }                
                } catch (Exception ex) {
                    System.out.println(ex.getMessage());                   
                }
            }
            DataBase.fechar(rsDependente);
            
            ResultSet rsPropriedade = RepoAgricultor.getInstance().consultarPropriedades(agricultor);
            
            if(rsPropriedade != null){
                try {
                    while(rsPropriedade.next()){
                        // Each property row triggers three more queries. For example, a farmer
                        // with 3 properties costs 1 property query plus 3 × 3 = 9 child queries,
                        // on top of the dependent and DAP queries.
                        Propriedade propriedade = montarPropriedade(rsPropriedade);
                        
                        ResultSet rsPropriedadeTerra = RepoAgricultor.getInstance().consultarTerras(propriedade);
                        // Each child loop has its own catch, so a failure reading land rows does
                        // not stop equipment or livestock from loading for the same property.
                        try {                            
                            while(rsPropriedadeTerra.next()){
                                propriedade.addTerra(montarPropriedadeTerra(rsPropriedadeTerra));
                            }     
                        } catch (Exception ex) {
                            System.out.println(ex.getMessage());                   
                        }   
                        DataBase.fechar(rsPropriedadeTerra);
                        
                        ResultSet rsPropriedadeEquipamento = RepoAgricultor.getInstance().consultarEquipamentos(propriedade);
                        try {   
                            while(rsPropriedadeEquipamento.next()){
                                propriedade.addEquipamento(montarPropriedadeEquipamento(rsPropriedadeEquipamento)) ;
                            }     
                        } catch (Exception ex) {
                            System.out.println(ex.getMessage());                   
                        }                        
                        DataBase.fechar(rsPropriedadeEquipamento);
                        
                        ResultSet rsPropriedadeSemovente = RepoAgricultor.getInstance().consultarSemoventes(propriedade);
                        try {  
                            while(rsPropriedadeSemovente.next()){
                                propriedade.addSemovente(montarPropriedadeSemovente(rsPropriedadeSemovente));
                            }   
                        } catch (Exception ex) {
                            System.out.println(ex.getMessage());                   
                        }
                        DataBase.fechar(rsPropriedadeSemovente);
                        // Added only after its land, equipment and livestock lists have been
                        // filled.
                        agricultor.addPropriedade(propriedade);
                    }                
                } catch (Exception ex) {
                    // A failure here ends the property loop; properties already added stay on the
                    // farmer.
                    System.out.println(ex.getMessage());                   
                }
            }
            DataBase.fechar(rsPropriedade);
            
            // DAP records are loaded last, with the same null check and per-loop catch as
            // dependents.
            ResultSet rsDap = RepoAgricultor.getInstance().consultarDAPs(agricultor);
            
            if(rsDap != null){
                try {
                    while(rsDap.next()){
                        agricultor.addDAP(montarDAP(rsDap));
                    }                
                } catch (Exception ex) {
                    System.out.println(ex.getMessage());                   
                }
            }            
            DataBase.fechar(rsDap);
        } catch (SQLException ex) {
            // Logged at SEVERE instead of rethrown, so consultar still adds this partly built
            // farmer to its list.
            Logger.getLogger(NegAgricultor.class.getName()).log(Level.SEVERE, null, ex);
        }     
        
        return agricultor;
    }

    /**
     * Maps one land row. Like the other child builders, it catches any exception, prints it and
     * returns whatever fields were set before the failure.
     */
    private PropriedadeTerra montarPropriedadeTerra(ResultSet rs) {
        PropriedadeTerra propriedadeTerra = new PropriedadeTerra();
        try {
            propriedadeTerra.setId(rs.getInt("PTE_ID"));
            propriedadeTerra.setDescricao(rs.getString("PTE_Descricao"));
            propriedadeTerra.setIdade(rs.getInt("PTE_Idade"));
            propriedadeTerra.setArea(rs.getDouble("PTE_Area"));
            propriedadeTerra.setValor(rs.getDouble("PTE_Valor"));
        }

        catch (Exception ex) {
            System.out.println(ex.getMessage());
        }

        return propriedadeTerra;
    }
    
    /**
     * Reads quantity with getInt and value with getDouble, so NULL columns become 0 and 0.0.
     */
    private PropriedadeEquipamento montarPropriedadeEquipamento(ResultSet rs) {
        PropriedadeEquipamento propriedadeEquipamento = new PropriedadeEquipamento();

        try {
            propriedadeEquipamento.setId(rs.getInt("PEQ_ID"));
            propriedadeEquipamento.setDescricao(rs.getString("PEQ_Descricao"));
            propriedadeEquipamento.setQuantidade(rs.getInt("PEQ_Quantidade"));
            propriedadeEquipamento.setConservacao(rs.getString("PEQ_Conservacao"));
            propriedadeEquipamento.setValor(rs.getDouble("PEQ_Valor"));
        }

        catch (Exception ex) {
            System.out.println(ex.getMessage());
        }

        return propriedadeEquipamento;
    }
    
    /**
     * Livestock row with breed, quantity and value; any exception is printed and the partial
     * object is still returned.
     */
    private PropriedadeSemovente montarPropriedadeSemovente(ResultSet rs) {
        PropriedadeSemovente propriedadeSemovente = new PropriedadeSemovente();

        try {
            propriedadeSemovente.setId(rs.getInt("PSM_ID"));
            propriedadeSemovente.setDescricao(rs.getString("PSM_Descricao"));
            propriedadeSemovente.setRaca(rs.getString("PSM_Raca"));
            propriedadeSemovente.setQuantidade(rs.getInt("PSM_Quantidade"));
            propriedadeSemovente.setValor(rs.getDouble("PSM_Valor"));
        }

        catch (Exception ex) {
            System.out.println(ex.getMessage());
        }

        return propriedadeSemovente;
    }
    
    /**
     * Builds a dependent together with its kinship degree from the GUP columns of the same row;
     * only SQLException is caught and logged.
     */
    private Dependente montarDependente(ResultSet rs) {
        Dependente dependente = new Dependente();

        try {
            dependente.setId(rs.getInt("ADE_ID"));
            GrauParentesco grauParentesco = new GrauParentesco();
            grauParentesco.setId(rs.getInt("GUP_ID"));
            grauParentesco.setDescricao(rs.getString("GUP_Descricao"));
            dependente.setGrauParentesco(grauParentesco);
            dependente.setNome(rs.getString("ADE_Nome"));
            dependente.setDataNascimento(rs.getString("ADE_DataNascimento"));
            dependente.setPortadorDeficiencia(rs.getString("ADE_PortadorDeficiencia"));
        } catch (SQLException ex) {
            Logger.getLogger(NegAgricultor.class.getName()).log(Level.SEVERE, null, ex);
        }

        return dependente;
    }
    
    /**
     * Dates are kept as the strings read from the row, with no parsing.
     */
    private DAP montarDAP(ResultSet rs) {
        DAP dap = new DAP();

        try {
            dap.setId(rs.getInt("ADP_ID"));
            dap.setNumero(rs.getString("ADP_Numero"));
            dap.setModelo(rs.getString("ADP_Modelo"));
            dap.setDataCadastro(rs.getString("ADP_DataCadastro"));
            dap.setDataVencimento(rs.getString("ADP_DataVencimento"));            
            dap.setObservacao(rs.getString("ADP_Observacao"));
        } catch (SQLException ex) {
            Logger.getLogger(NegAgricultor.class.getName()).log(Level.SEVERE, null, ex);
        }

        return dap;
    }

    /**
     * Maps one property row. Its address reads the same MUN_END_ID and MUN_Descricao column names
     * as the farmer address, but from the property result set.
     */
    private Propriedade montarPropriedade(ResultSet rs) {
        Propriedade propriedade = new Propriedade();

        try {
            propriedade.setId(rs.getInt("APR_ID"));
            propriedade.setNome(rs.getString("APR_Nome"));
            propriedade.setArea(rs.getDouble("APR_Area"));
            propriedade.setNomeProprietario(rs.getString("APR_ProprietarioNome"));
            propriedade.setCPFProprietario(rs.getString("APR_ProprietarioCPF"));
            propriedade.setLatitude(rs.getString("APR_Latitude"));
            propriedade.setLongitude(rs.getString("APR_Longitude"));
            propriedade.setAgua(rs.getString("APR_Agua"));
            propriedade.setCaptacao(rs.getString("APR_Captacao"));
            propriedade.setEstrada(rs.getString("APR_Estrada"));
            propriedade.setEletricidade(rs.getString("APR_Eletricidade"));
            
            Endereco endereco = new Endereco();
            endereco.setLogradouro(rs.getString("APR_Logradouro"));
            endereco.setNumero(rs.getString("APR_Numero"));
            endereco.setComplemento(rs.getString("APR_Complemento"));
            endereco.setBairro(rs.getString("APR_Bairro"));
            endereco.setCep(rs.getString("APR_CEP"));
            UF uf = new UF();
            uf.setSigla(rs.getString("APR_UF"));
            endereco.setUF(uf);            
            Municipio municipio = new Municipio();
            municipio.setId(rs.getInt("MUN_END_ID"));
            municipio.setDescricao(rs.getString("MUN_Descricao"));
            endereco.setCidade(municipio);
            propriedade.setEndereco(endereco);
            
            PropriedadeFormaOcupacao formaOcupacao = new PropriedadeFormaOcupacao();
            // Occupation form gets id, description and the PFO_OMesmo value from the same row.
            formaOcupacao.setId(rs.getInt("PFO_ID"));
            formaOcupacao.setDescricao(rs.getString("PFO_Descricao"));
            formaOcupacao.setoMesmo(rs.getString("PFO_OMesmo"));
            propriedade.setFormaOcupacao(formaOcupacao);
            propriedade.setDiscanciaSede(rs.getDouble("APR_DistanciaSede"));
            propriedade.setTituloPosse(rs.getString("APR_TituloPosse"));            
        } catch (SQLException ex) {
            Logger.getLogger(NegAgricultor.class.getName()).log(Level.SEVERE, null, ex);
        }

        return propriedade;
    }

    /**
     * Returns true only when consultar yields a non-empty list. A null list from a failed query
     * counts as no match, so 0 rows gives false and 2 rows gives true.
     */
    public boolean checarCPF(Agricultor agricultor) {
        ArrayList<Agricultor> agricultores = this.consultar(agricultor);
        
        boolean retorno = false;
        
        if(agricultores != null){
            if(agricultores.size() > 0){
                retorno = true;
            }
        }
        
        return retorno;
    }

    public boolean alterarStatusEnviado(Agricultor agricultor) {
        
        // Goes straight to the repository, with none of the id-based routing that salvar does.
        return RepoAgricultor.getInstance().alterarStatusEnviado(agricultor);
    }
}
