package elrelor.classes.repositorios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.Agricultor;
import elrelor.classes.basicas.Propriedade;
import elrelor.classes.basicas.PropriedadeEquipamento;
import elrelor.classes.basicas.PropriedadeSemovente;
import elrelor.classes.basicas.PropriedadeTerra;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.helpers.SistemaHelper;

public class RepoAgricultor {
    
    private final static RepoAgricultor repoAgricultor = new RepoAgricultor();
    
    private RepoAgricultor() {
        
    }
    
    public static RepoAgricultor getInstance() {
        return repoAgricultor;
    }
    
    public ResultSet consultar(Agricultor agricultor) {
        
        ResultSet rs = null;
        
        String select = "SELECT A.*, M.*, E.* FROM AGR_AGRICULTORES AS A ";       
        select += "LEFT JOIN ENT_ENTIDADES AS E ON (A.ENT_ID=E.ENT_ID) ";
        select += "INNER JOIN MUN_MUNICIPIOS AS M ON (M.MUN_ID=A.MUN_END_ID) ";
        select += "WHERE A.AGR_ID IS NOT NULL ";
        
        if (agricultor != null) {
            
            if (agricultor.getId() != 0) {
                select += "AND A.AGR_ID=" + agricultor.getId() + " ";
            }
            
            if (agricultor.getNome() != null && !agricultor.getNome().trim().equalsIgnoreCase("")) {
                select += "AND A.AGR_Nome LIKE '" + agricultor.getNome().trim() + "%' ";
            }
            
            if (agricultor.getCpf() != null && !agricultor.getCpf().trim().equalsIgnoreCase("")) {
                select += "AND A.AGR_CPF LIKE '" + agricultor.getCpf().trim() + "%' ";
            }
            
            if (agricultor.getStatus() != null && !agricultor.getStatus().equalsIgnoreCase("")) {
                select += "AND A.AGR_Status='" + agricultor.getStatus() + "' ";
            }
            
            if (agricultor.getEnviado() != null && !agricultor.getEnviado().equalsIgnoreCase("")) {
                select += "AND A.AGR_Enviado='" + agricultor.getEnviado() + "'";
            }
            
        }
        
        select += "ORDER BY A.AGR_Nome ASC";
        
        rs = DataBase.getInstance().select(select);
        
        return rs;
    }
    
    public boolean salvar(Agricultor agricultor) {
        
        String insert = "INSERT INTO AGR_AGRICULTORES (";
        insert += "MUN_ID, USU_ID, ";
        insert += "NIV_Agricultor_ID, ECV_ID, ";
        insert += "AGR_Nome, AGR_Apelido, AGR_CPF, ";
        insert += "AGR_RG, AGR_RGDataEmissao, AGR_RGOrgaoEmissor, AGR_RGOrgaoEmissorUF, AGR_DataNascimento, ";
        insert += "AGR_Naturalidade, AGR_Nacionalidade, AGR_Sexo, ";
        insert += "AGR_Telefone, AGR_Renda, ";
        insert += "AGR_PaiNome, AGR_MaeNome, ";
        insert += "NIV_Conjuge_ID, ";
        insert += "AGR_ConjugeNome, AGR_ConjugeApelido, AGR_ConjugeCPF, ";
        insert += "AGR_ConjugeRG, AGR_ConjugeRGDataEmissao, AGR_ConjugeDataNascimento, ";
        insert += "AGR_ConjugeRGOrgaoEmissor, AGR_ConjugeRGOrgaoEmissorUF, ";
        insert += "AGR_ConjugePaiNome, AGR_ConjugeMaeNome, ";
        insert += "AGR_CEP, AGR_Logradouro, "; 
        insert += "AGR_Numero, AGR_Complemento, ";
        insert += "AGR_Bairro, MUN_END_ID, ";
        insert += "AGR_UF, AGR_Observacao, AGR_DataCadastro, AGR_Status, "; 
        insert += "ENT_ID, ACT_ID, AGR_PortariaDeficienciaNumero, ARF_ID, ";
        insert += "AGR_ConjugeRegimeCasamento, ";
        insert += "AGR_ConjugeTipoDocumento, ";
        insert += "AGR_Enviado";
        insert += ")";
        insert += "VALUES(";
        insert += agricultor.getMunicipio().getId() + ", " + SistemaHelper.getInstance().getUsuarioLogado().getId() + ", ";
        insert += agricultor.getNivelEscolaridade().getId() + ", " + agricultor.getEstadoCivil().getId() + ", ";
        insert += "'" + agricultor.getNome().trim() + "', '" + agricultor.getApelido().trim() + "', '" + agricultor.getCpf() + "', ";
        insert += "'" + agricultor.getRg().trim() + "', '" + agricultor.getRgDataEmissao() + "', '" + agricultor.getRgOrgaoEmissor() + "', '" + agricultor.getRgOrgaoEmissorUF() + "', '" + agricultor.getDataNascimento() + "', ";
        insert += "'" + agricultor.getNaturalidade() + "', '" + agricultor.getNacionalidade() + "', '" + agricultor.getSexo() + "', ";
        insert += "'" + agricultor.getTelefone() + "', " + agricultor.getRenda() + ", ";
        insert += "'" + agricultor.getPaiNome().trim() + "', '" + agricultor.getMaeNome().trim() + "', ";
        String conjugeNivelEscolaridadeID = "(NULL)";
        if (agricultor.getNivelEscolaridadeConjuge() != null) {
           conjugeNivelEscolaridadeID = String.valueOf(agricultor.getNivelEscolaridadeConjuge().getId());
        }
        insert += conjugeNivelEscolaridadeID + ", ";
        insert += "'" + agricultor.getConjugeNome() + "', '" + agricultor.getConjugeApelido() + "', '" + agricultor.getConjugeCpf() + "', ";
        insert += "'" + agricultor.getConjugeRg() + "', '" + agricultor.getConjugeRgDataEmissao() + "', '" + agricultor.getConjugeDataNascimento() + "', ";
        insert += "'" + agricultor.getConjugeRgOrgaoEmissor() + "', '" + agricultor.getConjugeRGOrgaoEmissorUF() + "', ";
        insert += "'" + agricultor.getConjugePaiNome() + "', '" + agricultor.getConjugeMaeNome() + "', "; 
        insert += "'" + agricultor.getEndereco().getCep() + "', '" + agricultor.getEndereco().getLogradouro() + "', ";
        insert += "'" + agricultor.getEndereco().getNumero() + "', '" + agricultor.getEndereco().getComplemento() + "', "; 
        insert += "'" + agricultor.getEndereco().getBairro() + "', " + agricultor.getEndereco().getCidade().getId() + ", ";
        insert += "'" + agricultor.getEndereco().getUF().getSigla() + "', '" + agricultor.getObservacao() + "', '" + agricultor.getDataCadastro() + "', '" + agricultor.getStatus() + "', ";  
        String entidadeID = "(NULL)";
        if (agricultor.getEntidade() != null) {
           entidadeID = String.valueOf(agricultor.getEntidade().getId());
        }
        insert += entidadeID + ", " + agricultor.getCategoria().getId() + ", '" + agricultor.getNumeroPortariaDeficiencia() + "', " + agricultor.getResponsavelFamilia().getId() + ", ";
        insert += "'" + agricultor.getConjugeRegimeCasamento() + "', ";
        insert += "'" + agricultor.getConjugeTipoDocumento() + "', ";
        insert += "'" + agricultor.getEnviado() + "'";
        insert += ")";

        if (DataBase.getInstance().executarSQL(insert) == false) {
            return false;
        } else {
            
            String select = "SELECT MAX(AGR_ID) AS UltimoID FROM AGR_AGRICULTORES WHERE AGR_CPF='" + agricultor.getCpf() + "'";
            
            ResultSet rs = DataBase.getInstance().select(select);
            
            if (rs != null) {
            
                int ultimoID = -1;

                try {
                    while (rs.next()) {
                        ultimoID = rs.getInt("UltimoID");
                    }
                    if (ultimoID != -1) {
                        // Dependentes
                        if (agricultor.getDependentes().size() > 0) {
                            for (int i=0; i < agricultor.getDependentes().size(); i++) {
                                insert = "INSERT INTO ADE_AGRICULTORES_DEPENDENTES (";
                                insert += "AGR_ID, ";
                                insert += "GUP_ID, ";
                                insert += "ADE_Nome, ";
                                insert += "ADE_DataNascimento, ";
                                insert += "ADE_PortadorDeficiencia)";
                                insert += "VALUES(";
                                insert += ultimoID + ", ";
                                insert += agricultor.getDependentes().get(i).getGrauParentesco().getId() + ", ";
                                insert += "'" + agricultor.getDependentes().get(i).getNome() + "', ";
                                insert += "'" + agricultor.getDependentes().get(i).getDataNascimento() + "', ";
                                insert += "'" + agricultor.getDependentes().get(i).getPortadorDeficiencia() + "'";
                                insert += ")";

                                DataBase.getInstance().executarSQL(insert);
                            }
                        }
                        // DAPs
                        if (agricultor.getDAPs().size() > 0) {
                            for (int i=0; i < agricultor.getDAPs().size(); i++) {
                                insert = "INSERT INTO ADP_AGRICULTORES_DAPS (";
                                insert += "AGR_ID, ";
                                insert += "ADP_Numero, ";
                                insert += "ADP_Modelo, ";
                                insert += "ADP_DataCadastro, ";
                                insert += "ADP_DataVencimento,";
                                insert += "ADP_Observacao)";
                                insert += "VALUES(";
                                insert += ultimoID + ", ";
                                insert += "'" + agricultor.getDAPs().get(i).getNumero() + "', ";
                                insert += "'" + agricultor.getDAPs().get(i).getModelo() + "', ";
                                insert += "'" + agricultor.getDAPs().get(i).getDataCadastro() + "', ";
                                insert += "'" + agricultor.getDAPs().get(i).getDataVencimento() + "', ";
                                insert += "'" + agricultor.getDAPs().get(i).getObservacao() + "'";
                                insert += ")";

                                DataBase.getInstance().executarSQL(insert);
                            }
                        }
                        // Propriedades
                        if (agricultor.getPropriedades().size() > 0) {
                            for (int i=0; i < agricultor.getPropriedades().size(); i++) {
                                insert = "INSERT INTO APR_AGRICULTORES_PROPRIEDADES (";
                                insert += "AGR_ID, ";
                                insert += "PFO_ID, ";
                                insert += "MUN_END_ID, ";
                                insert += "APR_Nome, "; 
                                insert += "APR_Area, ";
                                insert += "APR_ProprietarioNome, "; 
                                insert += "APR_ProprietarioCPF, ";
                                insert += "APR_Latitude, "; 
                                insert += "APR_Longitude, ";
                                insert += "APR_Agua, ";
                                insert += "APR_Captacao, "; 
                                insert += "APR_Estrada, ";
                                insert += "APR_Eletricidade, ";  
                                insert += "APR_Logradouro, "; 
                                insert += "APR_Numero, ";
                                insert += "APR_Complemento, ";
                                insert += "APR_Bairro, "; 
                                insert += "APR_CEP, ";
                                insert += "APR_UF,";  
                                insert += "APR_TituloPosse, ";
                                insert += "APR_DistanciaSede)";
                                insert += "VALUES(";
                                insert += ultimoID + ", ";
                                insert += agricultor.getPropriedades().get(i).getFormaOcupacao().getId() + ", ";
                                insert += agricultor.getPropriedades().get(i).getEndereco().getCidade().getId() + ", ";
                                insert += "'" + agricultor.getPropriedades().get(i).getNome() + "', ";
                                insert += agricultor.getPropriedades().get(i).getArea() + ", ";
                                insert += "'" + agricultor.getPropriedades().get(i).getNomeProprietario() + "', ";
                                insert += "'" + agricultor.getPropriedades().get(i).getCPFProprietario() + "', ";
                                insert += "'" + agricultor.getPropriedades().get(i).getLatitude() + "', ";
                                insert += "'" + agricultor.getPropriedades().get(i).getLongitude() + "', ";
                                insert += "'" + agricultor.getPropriedades().get(i).getAgua() + "', ";
                                insert += "'" + agricultor.getPropriedades().get(i).getCaptacao() + "', ";
                                insert += "'" + agricultor.getPropriedades().get(i).getEstrada() + "', ";
                                insert += "'" + agricultor.getPropriedades().get(i).getEletricidade() + "', ";
                                insert += "'" + agricultor.getPropriedades().get(i).getEndereco().getLogradouro() + "', ";
                                insert += "'" + agricultor.getPropriedades().get(i).getEndereco().getNumero() + "', ";
                                insert += "'" + agricultor.getPropriedades().get(i).getEndereco().getComplemento() + "', ";
                                insert += "'" + agricultor.getPropriedades().get(i).getEndereco().getBairro() + "', ";
                                insert += "'" + agricultor.getPropriedades().get(i).getEndereco().getCep() + "', ";
                                insert += "'" + agricultor.getPropriedades().get(i).getEndereco().getUF().getSigla() + "', ";
                                insert += "'" + agricultor.getPropriedades().get(i).getTituloPosse() + "', "; 
                                insert += agricultor.getPropriedades().get(i).getDistanciaSede();
                                insert += ")";

                                if (DataBase.getInstance().executarSQL(insert)) {
                                    
                                    select = "SELECT MAX(APR_ID) AS UltimoID FROM APR_AGRICULTORES_PROPRIEDADES WHERE AGR_ID=" + ultimoID;
                                    
                                    ResultSet rsPropriedade = DataBase.getInstance().select(select);
            
                                    if (rsPropriedade != null) {
                                        
                                        int ultimoIDPropriedade = -1;
                                        
                                        try {
                                            
                                            while (rsPropriedade.next()) {
                                                ultimoIDPropriedade = rsPropriedade.getInt("UltimoID");
                                            }
                                        
                                            if (ultimoIDPropriedade != -1) {
                                                // GRAVAR TERRAS
                                                ArrayList<PropriedadeTerra> terras = agricultor.getPropriedades().get(i).getTerras();
                                                for (int y = 0; y < terras.size(); y++) {
                                                    insert = "INSERT INTO PTE_PROPRIEDADES_TERRAS (";
                                                    insert += "AGR_ID, ";
                                                    insert += "APR_ID, ";
                                                    insert += "PTE_Descricao, ";
                                                    insert += "PTE_Area, ";
                                                    insert += "PTE_Idade, ";
                                                    insert += "PTE_Valor";
                                                    insert += ")VALUES(";
                                                    insert += ultimoID + ", ";
                                                    insert += ultimoIDPropriedade + ", ";
                                                    insert += "'" + terras.get(y).getDescricao().trim() + "', ";
                                                    insert += terras.get(y).getArea() + ", ";
                                                    insert += terras.get(y).getIdade() + ", ";
                                                    insert += terras.get(y).getValor();
                                                    insert += ")";

                                                    DataBase.getInstance().executarSQL(insert);
                                                }

                                                // GRAVAR EQUIPAMENTOS
                                                ArrayList<PropriedadeEquipamento> equipamentos = agricultor.getPropriedades().get(i).getEquipamentos();
                                                for (int y = 0; y < equipamentos.size(); y++) {
                                                    insert = "INSERT INTO PEQ_PROPRIEDADES_EQUIPAMENTOS (";
                                                    insert += "AGR_ID, ";
                                                    insert += "APR_ID, ";
                                                    insert += "PEQ_Descricao, ";
                                                    insert += "PEQ_Quantidade, ";
                                                    insert += "PEQ_Conservacao, ";
                                                    insert += "PEQ_Valor";
                                                    insert += ")VALUES(";
                                                    insert += ultimoID + ", ";
                                                    insert += ultimoIDPropriedade + ", ";
                                                    insert += "'" + equipamentos.get(y).getDescricao().trim() + "', ";
                                                    insert += equipamentos.get(y).getQuantidade() + ", ";
                                                    insert += "'" + equipamentos.get(y).getConservacao() + "', ";
                                                    insert += equipamentos.get(y).getValor();
                                                    insert += ")";

                                                    DataBase.getInstance().executarSQL(insert);
                                                }

                                                // GRAVAR SEMOVENTES
                                                ArrayList<PropriedadeSemovente> semoventes = agricultor.getPropriedades().get(i).getSemoventes();
                                                for (int y = 0; y < semoventes.size(); y++) {
                                                    insert = "INSERT INTO PSM_PROPRIEDADES_SEMOVENTES (";
                                                    insert += "AGR_ID, ";
                                                    insert += "APR_ID, ";
                                                    insert += "PSM_Descricao, ";
                                                    insert += "PSM_Quantidade, ";
                                                    insert += "PSM_Raca, ";
                                                    insert += "PSM_Valor";
                                                    insert += ")VALUES(";
                                                    insert += ultimoID + ", ";
                                                    insert += ultimoIDPropriedade + ", ";
                                                    insert += "'" + semoventes.get(y).getDescricao().trim() + "', ";
                                                    insert += semoventes.get(y).getQuantidade() + ", ";
                                                    insert += "'" + semoventes.get(y).getRaca() + "', ";
                                                    insert += semoventes.get(y).getValor();
                                                    insert += ")";

                                                    DataBase.getInstance().executarSQL(insert);
                                                }
                                            }
                                        } catch (Exception ex) {
                                           System.out.println(ex.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    System.out.println(ex.getMessage());
                }
            }
        }
        return true;
    }
    
    public boolean alterar(Agricultor agricultor) {
        
        String update = "UPDATE AGR_AGRICULTORES SET ";
        update += "MUN_ID=" + agricultor.getMunicipio().getId() + ", USU_ID=" + SistemaHelper.getInstance().getUsuarioLogado().getId() + ", ";
        update += "NIV_Agricultor_ID=" + agricultor.getNivelEscolaridade().getId() + ", ECV_ID=" + agricultor.getEstadoCivil().getId() + ", ";
        update += "AGR_Nome='" + agricultor.getNome() + "', AGR_Apelido='" + agricultor.getApelido() + "', AGR_CPF='" + agricultor.getCpf() + "', ";
        update += "AGR_RG='" + agricultor.getRg() + "', AGR_RGDataEmissao='" + agricultor.getRgDataEmissao() + "', AGR_RGOrgaoEmissor='" + agricultor.getRgOrgaoEmissor() + "', AGR_RGOrgaoEmissorUF='" + agricultor.getRgOrgaoEmissorUF() + "', AGR_DataNascimento='" + agricultor.getDataNascimento() + "', ";
        update += "AGR_Naturalidade='" + agricultor.getNaturalidade() + "', AGR_Nacionalidade='" + agricultor.getNacionalidade() + "', AGR_Sexo='" + agricultor.getSexo() + "', ";
        update += "AGR_Telefone='" + agricultor.getTelefone() + "', AGR_Renda=" + agricultor.getRenda() + ", ";
        update += "AGR_PaiNome='" + agricultor.getPaiNome() + "', AGR_MaeNome='" + agricultor.getMaeNome() + "', ";
        String conjugeNivelEscolaridadeID = "(NULL)";
        if (agricultor.getNivelEscolaridadeConjuge() != null) {
           conjugeNivelEscolaridadeID = String.valueOf(agricultor.getNivelEscolaridadeConjuge().getId());
        }
        update += "NIV_Conjuge_ID=" + conjugeNivelEscolaridadeID + ", ";
        update += "AGR_ConjugeNome='" + agricultor.getConjugeNome() + "', AGR_ConjugeApelido='" + agricultor.getConjugeApelido() + "', AGR_ConjugeCPF='" + agricultor.getConjugeCpf() + "', ";
        update += "AGR_ConjugeRG='" + agricultor.getConjugeRg() + "', AGR_ConjugeRGDataEmissao='" + agricultor.getConjugeRgDataEmissao() + "', AGR_ConjugeDataNascimento='" + agricultor.getConjugeDataNascimento() + "', ";
        update += "AGR_ConjugeRGOrgaoEmissor='" + agricultor.getConjugeRgOrgaoEmissor() + "', AGR_ConjugeRGOrgaoEmissorUF='" + agricultor.getConjugeRGOrgaoEmissorUF() + "', ";
        update += "AGR_ConjugePaiNome='" + agricultor.getConjugePaiNome() + "', AGR_ConjugeMaeNome='" + agricultor.getConjugeMaeNome() + "', ";    
        update += "AGR_CEP='" + agricultor.getEndereco().getCep() + "', AGR_Logradouro='" + agricultor.getEndereco().getLogradouro() + "', ";
        update += "AGR_Numero='" + agricultor.getEndereco().getNumero() + "', AGR_Complemento='" + agricultor.getEndereco().getComplemento() + "', "; 
        update += "AGR_Bairro='" + agricultor.getEndereco().getBairro() + "', MUN_END_ID=" + agricultor.getEndereco().getCidade().getId() + ", ";
        update += "AGR_UF='" + agricultor.getEndereco().getUF().getSigla() + "', ";
        update += "AGR_Observacao='" + agricultor.getObservacao() + "', AGR_Status='" + agricultor.getStatus() + "', "; 
        String entidadeID = "(NULL)";
        if (agricultor.getEntidade() != null) {
           entidadeID = String.valueOf(agricultor.getEntidade().getId());
        }
        update += "ENT_ID=" + entidadeID + ", ACT_ID=" + agricultor.getCategoria().getId() + ", AGR_PortariaDeficienciaNumero='" + agricultor.getNumeroPortariaDeficiencia() + "', ARF_ID=" + agricultor.getResponsavelFamilia().getId() + ", ";
        update += "AGR_ConjugeRegimeCasamento='" + agricultor.getConjugeRegimeCasamento() + "', ";
        update += "AGR_ConjugeTipoDocumento='" + agricultor.getConjugeTipoDocumento() + "', ";
        update += "AGR_Enviado='" + agricultor.getEnviado() + "', ";
        update += "AGR_DataCadastro='" + agricultor.getDataCadastro() + "'";
        update += "WHERE AGR_ID=" + agricultor.getId();
        
        DataBase.getInstance().executarSQL("DELETE FROM ADE_AGRICULTORES_DEPENDENTES WHERE AGR_ID=" + agricultor.getId());
        // Dependentes
        if (agricultor.getDependentes().size() > 0) {
            for (int i=0; i < agricultor.getDependentes().size(); i++) {
                String insert = "INSERT INTO ADE_AGRICULTORES_DEPENDENTES (";
                insert += "AGR_ID, ";
                insert += "GUP_ID, ";
                insert += "ADE_Nome, ";
                insert += "ADE_DataNascimento, ";
                insert += "ADE_PortadorDeficiencia)";
                insert += "VALUES(";
                insert += agricultor.getId() + ", ";
                insert += agricultor.getDependentes().get(i).getGrauParentesco().getId() + ", ";
                insert += "'" + agricultor.getDependentes().get(i).getNome() + "', ";
                insert += "'" + agricultor.getDependentes().get(i).getDataNascimento() + "', ";
                insert += "'" + agricultor.getDependentes().get(i).getPortadorDeficiencia()+ "'";
                insert += ")";

                DataBase.getInstance().executarSQL(insert);
            }
        }
        
        DataBase.getInstance().executarSQL("DELETE FROM ADP_AGRICULTORES_DAPS WHERE AGR_ID=" + agricultor.getId());
        // DAPs
        if (agricultor.getDAPs().size() > 0) {
            for (int i=0; i < agricultor.getDAPs().size(); i++) { 
                String insert = "INSERT INTO ADP_AGRICULTORES_DAPS (";
                insert += "AGR_ID, ";
                insert += "ADP_Numero, ";
                insert += "ADP_Modelo, ";
                insert += "ADP_DataCadastro, ";
                insert += "ADP_DataVencimento,";
                insert += "ADP_Observacao)";
                insert += "VALUES(";
                insert += agricultor.getId() + ", ";
                insert += "'" + agricultor.getDAPs().get(i).getNumero() + "', ";
                insert += "'" + agricultor.getDAPs().get(i).getModelo() + "', ";
                insert += "'" + agricultor.getDAPs().get(i).getDataCadastro() + "', ";
                insert += "'" + agricultor.getDAPs().get(i).getDataVencimento() + "', ";
                insert += "'" + agricultor.getDAPs().get(i).getObservacao() + "'";
                insert += ")";

                DataBase.getInstance().executarSQL(insert);
            }
        }
        
        // PROPRIEDADES
        DataBase.getInstance().executarSQL("DELETE FROM PTE_PROPRIEDADES_TERRAS WHERE AGR_ID=" + agricultor.getId());
        DataBase.getInstance().executarSQL("DELETE FROM PEQ_PROPRIEDADES_EQUIPAMENTOS WHERE AGR_ID=" + agricultor.getId());
        DataBase.getInstance().executarSQL("DELETE FROM PSM_PROPRIEDADES_SEMOVENTES WHERE AGR_ID=" + agricultor.getId());
        DataBase.getInstance().executarSQL("DELETE FROM APR_AGRICULTORES_PROPRIEDADES WHERE AGR_ID=" + agricultor.getId());
        
        // Propriedades
        if (agricultor.getPropriedades().size() > 0) {
            for (int i=0; i < agricultor.getPropriedades().size(); i++) {
                String insert = "INSERT INTO APR_AGRICULTORES_PROPRIEDADES (";
                insert += "AGR_ID, ";
                insert += "PFO_ID, ";
                insert += "MUN_END_ID, ";
                insert += "APR_Nome, ";
                insert += "APR_Area, ";
                insert += "APR_ProprietarioNome, ";
                insert += "APR_ProprietarioCPF, ";
                insert += "APR_Latitude, ";
                insert += "APR_Longitude, ";
                insert += "APR_Agua, ";
                insert += "APR_Captacao, ";
                insert += "APR_Estrada, ";
                insert += "APR_Eletricidade, ";
                insert += "APR_Logradouro, ";
                insert += "APR_Numero, ";
                insert += "APR_Complemento, ";
                insert += "APR_Bairro, ";
                insert += "APR_CEP, ";
                insert += "APR_UF, ";
                insert += "APR_TituloPosse,";
                insert += "APR_DistanciaSede)";
                insert += "VALUES(";
                insert += agricultor.getId() + ", ";
                insert += agricultor.getPropriedades().get(i).getFormaOcupacao().getId() + ", ";
                insert += agricultor.getPropriedades().get(i).getEndereco().getCidade().getId() + ", ";
                insert += "'" + agricultor.getPropriedades().get(i).getNome() + "', ";
                insert += agricultor.getPropriedades().get(i).getArea() + ", ";
                insert += "'" + agricultor.getPropriedades().get(i).getNomeProprietario() + "', ";
                insert += "'" + agricultor.getPropriedades().get(i).getCPFProprietario() + "', ";
                insert += "'" + agricultor.getPropriedades().get(i).getLatitude() + "', ";
                insert += "'" + agricultor.getPropriedades().get(i).getLongitude() + "', ";
                insert += "'" + agricultor.getPropriedades().get(i).getAgua() + "', ";
                insert += "'" + agricultor.getPropriedades().get(i).getCaptacao() + "', ";
                insert += "'" + agricultor.getPropriedades().get(i).getEstrada() + "', ";
                insert += "'" + agricultor.getPropriedades().get(i).getEletricidade() + "', ";
                insert += "'" + agricultor.getPropriedades().get(i).getEndereco().getLogradouro() + "', ";
                insert += "'" + agricultor.getPropriedades().get(i).getEndereco().getNumero() + "', ";
                insert += "'" + agricultor.getPropriedades().get(i).getEndereco().getComplemento() + "', ";
                insert += "'" + agricultor.getPropriedades().get(i).getEndereco().getBairro() + "', ";
                insert += "'" + agricultor.getPropriedades().get(i).getEndereco().getCep() + "', ";
                insert += "'" + agricultor.getPropriedades().get(i).getEndereco().getUF().getSigla() + "', ";
                insert += "'" + agricultor.getPropriedades().get(i).getTituloPosse() + "', "; 
                insert += agricultor.getPropriedades().get(i).getDistanciaSede();
                insert += ")";

                if (DataBase.getInstance().executarSQL(insert)) {
                    
                    String select = "SELECT MAX(APR_ID) AS UltimoID FROM APR_AGRICULTORES_PROPRIEDADES WHERE AGR_ID=" + agricultor.getId();
                                    
                    ResultSet rsPropriedade = DataBase.getInstance().select(select);

                    int ultimoIDPropriedade = -1;
                    
                    if (rsPropriedade != null) {

                        try {

                            while (rsPropriedade.next()) {
                                ultimoIDPropriedade = rsPropriedade.getInt("UltimoID");
                            }

                            if (ultimoIDPropriedade != -1) {
                                // GRAVAR TERRAS
                                ArrayList<PropriedadeTerra> terras = agricultor.getPropriedades().get(i).getTerras();
                                for (int y = 0; y < terras.size(); y++) {
                                    insert = "INSERT INTO PTE_PROPRIEDADES_TERRAS (";
                                    insert += "AGR_ID, ";
                                    insert += "APR_ID, ";
                                    insert += "PTE_Descricao, ";
                                    insert += "PTE_Area, ";
                                    insert += "PTE_Idade, ";
                                    insert += "PTE_Valor";
                                    insert += ")VALUES(";
                                    insert += agricultor.getId() + ", ";
                                    insert += ultimoIDPropriedade + ", ";
                                    insert += "'" + terras.get(y).getDescricao().trim() + "', ";
                                    insert += terras.get(y).getArea() + ", ";
                                    insert += terras.get(y).getIdade() + ", ";
                                    insert += terras.get(y).getValor();
                                    insert += ")";

                                    DataBase.getInstance().executarSQL(insert);
                                }

                                // GRAVAR EQUIPAMENTOS
                                ArrayList<PropriedadeEquipamento> equipamentos = agricultor.getPropriedades().get(i).getEquipamentos();
                                for (int y = 0; y < equipamentos.size(); y++) {
                                    insert = "INSERT INTO PEQ_PROPRIEDADES_EQUIPAMENTOS (";
                                    insert += "AGR_ID, ";
                                    insert += "APR_ID, ";
                                    insert += "PEQ_Descricao, ";
                                    insert += "PEQ_Quantidade, ";
                                    insert += "PEQ_Conservacao, ";
                                    insert += "PEQ_Valor";
                                    insert += ")VALUES(";
                                    insert += agricultor.getId() + ", ";
                                    insert += ultimoIDPropriedade + ", ";
                                    insert += "'" + equipamentos.get(y).getDescricao().trim() + "', ";
                                    insert += equipamentos.get(y).getQuantidade() + ", ";
                                    insert += "'" + equipamentos.get(y).getConservacao() + "', ";
                                    insert += equipamentos.get(y).getValor();
                                    insert += ")";
                                    
                                    DataBase.getInstance().executarSQL(insert);
                                }

                                // GRAVAR SEMOVENTES
                                ArrayList<PropriedadeSemovente> semoventes = agricultor.getPropriedades().get(i).getSemoventes();
                                for (int y = 0; y < semoventes.size(); y++) {
                                    insert = "INSERT INTO PSM_PROPRIEDADES_SEMOVENTES (";
                                    insert += "AGR_ID, ";
                                    insert += "APR_ID, ";
                                    insert += "PSM_Descricao, ";
                                    insert += "PSM_Quantidade, ";
                                    insert += "PSM_Raca, ";
                                    insert += "PSM_Valor";
                                    insert += ")VALUES(";
                                    insert += agricultor.getId() + ", ";
                                    insert += ultimoIDPropriedade + ", ";
                                    insert += "'" + semoventes.get(y).getDescricao().trim() + "', ";
                                    insert += semoventes.get(y).getQuantidade() + ", ";
                                    insert += "'" + semoventes.get(y).getRaca() + "', ";
                                    insert += semoventes.get(y).getValor();
                                    insert += ")";

                                    DataBase.getInstance().executarSQL(insert);
                                }
                            }
                         
                        } catch (Exception ex) {
                           System.out.println(ex.getMessage());
                        }
                    }
                }
            }
        }
        
        return DataBase.getInstance().executarSQL(update);
    }
    
    public ResultSet consultarDependentes(Agricultor agricultor) {
        
        ResultSet rs = null;
        
        String select = "SELECT D.*, G.* FROM ADE_AGRICULTORES_DEPENDENTES AS D ";
        select += "INNER JOIN GUP_GRAUS_PARENTESCO AS G ON (G.GUP_ID=D.GUP_ID) ";
        select += "WHERE D.ADE_ID IS NOT NULL ";
        if (agricultor != null && agricultor.getId() != 0) {
    	    select += "AND D.AGR_ID = " + agricultor.getId();
        }
        
        rs = DataBase.getInstance().select(select);
        
        return rs;
    }
    
    public ResultSet consultarPropriedades(Agricultor agricultor) {
        
        ResultSet rs = null;
        
        String select = "SELECT P.*, FO.*, M.* FROM APR_AGRICULTORES_PROPRIEDADES AS P ";       
        select += "INNER JOIN MUN_MUNICIPIOS AS M ON (M.MUN_ID=P.MUN_END_ID) ";
        select += "INNER JOIN PFO_PROPRIEDADES_FORMAS_OCUPACAO AS FO ON (FO.PFO_ID=P.PFO_ID) ";
        select += "WHERE P.APR_ID IS NOT NULL ";
        if (agricultor != null && agricultor.getId() != 0) {
    	    select += "AND P.AGR_ID = " + agricultor.getId();
        }
        
        rs = DataBase.getInstance().select(select);
        
        return rs;
    }
    
    public ResultSet consultarDAPs(Agricultor agricultor) {
        
        ResultSet rs = null;
        
        String select = "SELECT D.* FROM ADP_AGRICULTORES_DAPS AS D ";
        select += "INNER JOIN AGR_AGRICULTORES AS A ON (A.AGR_ID=D.AGR_ID) ";
        select += "WHERE D.ADP_ID IS NOT NULL ";
        if (agricultor != null && agricultor.getId() != 0) {
    	    select += "AND D.AGR_ID = " + agricultor.getId();
        }
        
        rs = DataBase.getInstance().select(select);
        
        return rs;
    }
    
    public ResultSet consultarTerras(Propriedade propriedade) {
        
        ResultSet rs = null;
        
        String select = "SELECT * FROM PTE_PROPRIEDADES_TERRAS ";
        select += "WHERE PTE_ID IS NOT NULL ";
        if (propriedade != null && propriedade.getId() != 0) {
    	    select += "AND APR_ID = " + propriedade.getId() + " ";
        }
        
        rs = DataBase.getInstance().select(select);
        
        return rs;
    }
    
    public ResultSet consultarEquipamentos(Propriedade propriedade) {
        
        ResultSet rs = null;
        
        String select = "SELECT * FROM PEQ_PROPRIEDADES_EQUIPAMENTOS ";
        select += "WHERE PEQ_ID IS NOT NULL ";
        if (propriedade != null && propriedade.getId() != 0) {
    	    select += "AND APR_ID = " + propriedade.getId() + " ";
        }
        
        rs = DataBase.getInstance().select(select);
        
        return rs;
    }
    
    public ResultSet consultarSemoventes(Propriedade propriedade) {
        
        ResultSet rs = null;
        
        String select = "SELECT * FROM PSM_PROPRIEDADES_SEMOVENTES ";
        select += "WHERE PSM_ID IS NOT NULL ";
        if (propriedade != null && propriedade.getId() != 0) {
    	    select += "AND APR_ID = " + propriedade.getId() + " ";
        }
        
        rs = DataBase.getInstance().select(select);
        
        return rs;
    }
    
    public boolean alterarStatusEnviado(Agricultor agricultor) {
        
        String update = "UPDATE AGR_AGRICULTORES SET AGR_Enviado='" + agricultor.getEnviado() + "' ";
        update += "WHERE AGR_ID=" + agricultor.getId();
        
        return DataBase.getInstance().executarSQL(update);
    }
    
}
