/*
 * Reads and writes the AGR_AGRICULTORES row of an Agricultor and its child rows: dependents, DAPs,
 * properties, and each property's terras, equipamentos and semoventes. Every statement is built as
 * a string with ? placeholders and run through the shared DataBase instance. Query methods hand
 * back the raw ResultSet and leave closing it to the caller. salvar inserts the main row first,
 * reads its new AGR_ID back with a MAX query, and only then writes the children. alterar deletes
 * and rewrites every child table before it runs the UPDATE on the main row.
 */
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

/**
 * Holds no state of its own besides the single instance, so every call works only on the
 * Agricultor passed in and on what is in the database.
 */
public class RepoAgricultor {
    
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private final static RepoAgricultor repoAgricultor = new RepoAgricultor();
    
    /**
     * Private so that getInstance stays the only way to reach the repository.
     */
    private RepoAgricultor() {
        
    }
    
    /**
     * Every caller shares this same object; it has no fields to keep apart, so sharing it has no
     * side effects.
     */
    public static RepoAgricultor getInstance() {
        return repoAgricultor;
    }
    
    /**
     * Builds the search from whichever fields of the filter object are set and returns one row per
     * matching Agricultor, with its municipality and entity columns, ordered by name. A null
     * filter returns every row. The LEFT JOIN keeps rows whose ENT_ID matches no entity. The INNER
     * JOIN on MUN_END_ID drops any row whose address municipality has no match in MUN_MUNICIPIOS.
     */
    public ResultSet consultar(Agricultor agricultor) {
        
        // Parameters are added here in the same order as their ? is appended to the query. Keep
        // the two in step when adding a filter, or values bind to the wrong column.
        ArrayList<Object> valores = new ArrayList<>();
        
        String select = "SELECT A.*, M.*, E.* FROM AGR_AGRICULTORES AS A ";       
        select += "LEFT JOIN ENT_ENTIDADES AS E ON (A.ENT_ID=E.ENT_ID) ";
        select += "INNER JOIN MUN_MUNICIPIOS AS M ON (M.MUN_ID=A.MUN_END_ID) ";
        // A fixed first condition, so each optional filter below can simply start with AND.
        select += "WHERE A.AGR_ID IS NOT NULL ";
        
        if (agricultor != null) {
            
            // An id of 0 means the search does not filter by id.
            if (agricultor.getId() != 0) {
                select += "AND A.AGR_ID=? ";
                valores.add(agricultor.getId());
            }
            
            // Prefix match on the trimmed name: an input of "  Jo " is bound as "Jo%" and matches
            // every name starting with "Jo". A % or _ typed by the user also acts as a wildcard.
            if (agricultor.getNome() != null && !agricultor.getNome().trim().equalsIgnoreCase("")) {
                select += "AND A.AGR_Nome LIKE ? ";
                valores.add(agricultor.getNome().trim() + "%");
            }
            
            // CPF uses the same trimmed prefix match as the name, so a partial CPF finds every
            // record whose CPF starts with it.
            if (agricultor.getCpf() != null && !agricultor.getCpf().trim().equalsIgnoreCase("")) {
                select += "AND A.AGR_CPF LIKE ? ";
                valores.add(agricultor.getCpf().trim() + "%");
            }
            
            // Status must match exactly and is not trimmed, unlike the name and CPF filters above.
            if (agricultor.getStatus() != null && !agricultor.getStatus().equalsIgnoreCase("")) {
                select += "AND A.AGR_Status=? ";
                valores.add(agricultor.getStatus());
            }
            
            // Exact match on the Enviado flag, the same column alterarStatusEnviado writes.
            if (agricultor.getEnviado() != null && !agricultor.getEnviado().equalsIgnoreCase("")) {
                select += "AND A.AGR_Enviado=? ";
                valores.add(agricultor.getEnviado());
            }
            
        }
        
        select += "ORDER BY A.AGR_Nome ASC";
        
        // With no filters set the array is empty and the query runs with no parameters.
        return DataBase.getInstance().select(select, valores.toArray());
    }
    
    /**
     * Returns false only when the main INSERT fails, and then nothing else is written. Once that
     * INSERT succeeds the method returns true, whatever happens with the id lookup or the child
     * inserts. Exceptions in those later steps are printed, not thrown.
     */
    public boolean salvar(Agricultor agricultor) {
        
        // The column list below has 47 entries, the VALUES list has 47 placeholders, and
        // executarSQL gets 47 arguments. Each VALUES line mirrors the column line at the same
        // position, so a column added here needs a ? and an argument in the same place.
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
        insert += "?, ?, ";
        insert += "?, ?, ";
        insert += "?, ?, ?, ";
        insert += "?, ?, ?, ?, ?, ";
        insert += "?, ?, ?, ";
        insert += "?, ?, ";
        insert += "?, ?, ";
        // The spouse's schooling level is optional: with no level the column gets null instead of
        // a NullPointerException. It is computed in the middle of the string building but only
        // used in the call below.
        Integer conjugeNivelEscolaridadeID = null;
        if (agricultor.getNivelEscolaridadeConjuge() != null) {
           conjugeNivelEscolaridadeID = agricultor.getNivelEscolaridadeConjuge().getId();
        }
        insert += "?, ";
        insert += "?, ?, ?, ";
        insert += "?, ?, ?, ";
        insert += "?, ?, ";
        insert += "?, ?, ";
        insert += "?, ?, ";
        insert += "?, ?, ";
        insert += "?, ?, ";
        insert += "?, ?, ?, ?, ";
        // The entity is optional in the same way, and a null ENT_ID is why consultar reaches
        // ENT_ENTIDADES with a LEFT JOIN.
        Integer entidadeID = null;
        if (agricultor.getEntidade() != null) {
           entidadeID = agricultor.getEntidade().getId();
        }
        insert += "?, ?, ?, ?, ";
        insert += "?, ";
        insert += "?, ";
        insert += "?";
        insert += ")";

        // Municipio, NivelEscolaridade, EstadoCivil, Endereco with its Cidade and UF, Categoria,
        // ResponsavelFamilia and the logged-in user must all be non-null. Nome, Apelido, Rg,
        // PaiNome and MaeNome are trimmed, so they must be non-null too. Any null among these
        // throws a NullPointerException before the SQL runs. CPF is stored untrimmed, exactly as
        // the lookup below binds it.
        if (DataBase.getInstance().executarSQL(insert,
                agricultor.getMunicipio().getId(), SistemaHelper.getInstance().getUsuarioLogado().getId(),
                agricultor.getNivelEscolaridade().getId(), agricultor.getEstadoCivil().getId(),
                agricultor.getNome().trim(), agricultor.getApelido().trim(), agricultor.getCpf(),
                agricultor.getRg().trim(), agricultor.getRgDataEmissao(), agricultor.getRgOrgaoEmissor(), agricultor.getRgOrgaoEmissorUF(), agricultor.getDataNascimento(),
                agricultor.getNaturalidade(), agricultor.getNacionalidade(), agricultor.getSexo(),
                agricultor.getTelefone(), agricultor.getRenda(),
                agricultor.getPaiNome().trim(), agricultor.getMaeNome().trim(),
                conjugeNivelEscolaridadeID,
                agricultor.getConjugeNome(), agricultor.getConjugeApelido(), agricultor.getConjugeCpf(),
                agricultor.getConjugeRg(), agricultor.getConjugeRgDataEmissao(), agricultor.getConjugeDataNascimento(),
                agricultor.getConjugeRgOrgaoEmissor(), agricultor.getConjugeRGOrgaoEmissorUF(),
                agricultor.getConjugePaiNome(), agricultor.getConjugeMaeNome(),
                agricultor.getEndereco().getCep(), agricultor.getEndereco().getLogradouro(),
                agricultor.getEndereco().getNumero(), agricultor.getEndereco().getComplemento(),
                agricultor.getEndereco().getBairro(), agricultor.getEndereco().getCidade().getId(),
                agricultor.getEndereco().getUF().getSigla(), agricultor.getObservacao(), agricultor.getDataCadastro(), agricultor.getStatus(),
                entidadeID, agricultor.getCategoria().getId(), agricultor.getNumeroPortariaDeficiencia(), agricultor.getResponsavelFamilia().getId(),
                agricultor.getConjugeRegimeCasamento(),
                agricultor.getConjugeTipoDocumento(),
                agricultor.getEnviado()) == false) {
            // Nothing has been written at this point, so the caller can retry with the same
            // object.
            return false;
        } else {
            
            // executarSQL reports only success, so the new AGR_ID is read back as the highest id
            // among rows with this CPF. If rows 12 and 40 share the CPF, the lookup gives 40, and
            // every child row below is tied to 40.
            String select = "SELECT MAX(AGR_ID) AS UltimoID FROM AGR_AGRICULTORES WHERE AGR_CPF=?";
            
            ResultSet rs = DataBase.getInstance().select(select, agricultor.getCpf());
            
            // A null result skips all child inserts, yet the method still returns true.
            if (rs != null) {
            
                // -1 stays in place if the result set yields no row, and the child inserts are
                // then skipped.
                int ultimoID = -1;

                try {
                    // The aggregate query yields a single row, so this loop reads the id once.
                    while (rs.next()) {
                        ultimoID = rs.getInt("UltimoID");
                    }
                    // Closed as soon as the id is read. No later statement uses this result set.
                    DataBase.fechar(rs);
                    // Children are written only with a real parent id. Each child table stores
                    // AGR_ID, which alterar later uses to delete them.
                    if (ultimoID != -1) {
                        // Dependentes
                        if (agricultor.getDependentes().size() > 0) {
                            // One INSERT per dependent. The result of each is ignored, so one
                            // failed dependent does not stop the others or change the return
                            // value. getGrauParentesco must be non-null for every dependent.
                            for (int i=0; i < agricultor.getDependentes().size(); i++) {
                                // The statement text is the same on every pass and is rebuilt each
                                // time. Only the bound values change.
                                insert = "INSERT INTO ADE_AGRICULTORES_DEPENDENTES (";
                                insert += "AGR_ID, ";
                                insert += "GUP_ID, ";
                                insert += "ADE_Nome, ";
                                insert += "ADE_DataNascimento, ";
                                insert += "ADE_PortadorDeficiencia)";
                                insert += "VALUES(";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?";
                                insert += ")";

                                DataBase.getInstance().executarSQL(insert, ultimoID,
                                        agricultor.getDependentes().get(i).getGrauParentesco().getId(),
                                        agricultor.getDependentes().get(i).getNome(),
                                        agricultor.getDependentes().get(i).getDataNascimento(),
                                        agricultor.getDependentes().get(i).getPortadorDeficiencia());
                            }
                        }
                        // DAPs
                        if (agricultor.getDAPs().size() > 0) {
                            // DAP rows follow the same pattern: six columns, the first bound to
                            // the parent id and the rest taken from the DAP, each INSERT's result
                            // ignored.
                            for (int i=0; i < agricultor.getDAPs().size(); i++) {
                                insert = "INSERT INTO ADP_AGRICULTORES_DAPS (";
                                insert += "AGR_ID, ";
                                insert += "ADP_Numero, ";
                                insert += "ADP_Modelo, ";
                                insert += "ADP_DataCadastro, ";
                                insert += "ADP_DataVencimento,";
                                insert += "ADP_Observacao)";
                                insert += "VALUES(";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?";
                                insert += ")";

                                DataBase.getInstance().executarSQL(insert, ultimoID,
                                        agricultor.getDAPs().get(i).getNumero(),
                                        agricultor.getDAPs().get(i).getModelo(),
                                        agricultor.getDAPs().get(i).getDataCadastro(),
                                        agricultor.getDAPs().get(i).getDataVencimento(),
                                        agricultor.getDAPs().get(i).getObservacao());
                            }
                        }
                        // Propriedades
                        if (agricultor.getPropriedades().size() > 0) {
                            // The property INSERT has 21 columns, 21 placeholders and 21 arguments
                            // in matching order. Unlike dependents and DAPs, its result is
                            // checked: a property's terras, equipamentos and semoventes are
                            // written only if its own row was inserted.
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
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?, ";
                                insert += "?";
                                insert += ")";

                                // Each property needs a non-null FormaOcupacao and an Endereco
                                // with non-null Cidade and UF. The property's address municipality
                                // goes into MUN_END_ID, the column consultarPropriedades joins on.
                                if (DataBase.getInstance().executarSQL(insert, ultimoID,
                                        agricultor.getPropriedades().get(i).getFormaOcupacao().getId(),
                                        agricultor.getPropriedades().get(i).getEndereco().getCidade().getId(),
                                        agricultor.getPropriedades().get(i).getNome(),
                                        agricultor.getPropriedades().get(i).getArea(),
                                        agricultor.getPropriedades().get(i).getNomeProprietario(),
                                        agricultor.getPropriedades().get(i).getCPFProprietario(),
                                        agricultor.getPropriedades().get(i).getLatitude(),
                                        agricultor.getPropriedades().get(i).getLongitude(),
                                        agricultor.getPropriedades().get(i).getAgua(),
                                        agricultor.getPropriedades().get(i).getCaptacao(),
                                        agricultor.getPropriedades().get(i).getEstrada(),
                                        agricultor.getPropriedades().get(i).getEletricidade(),
                                        agricultor.getPropriedades().get(i).getEndereco().getLogradouro(),
                                        agricultor.getPropriedades().get(i).getEndereco().getNumero(),
                                        agricultor.getPropriedades().get(i).getEndereco().getComplemento(),
                                        agricultor.getPropriedades().get(i).getEndereco().getBairro(),
                                        agricultor.getPropriedades().get(i).getEndereco().getCep(),
                                        agricultor.getPropriedades().get(i).getEndereco().getUF().getSigla(),
                                        agricultor.getPropriedades().get(i).getTituloPosse(),
                                        agricultor.getPropriedades().get(i).getDistanciaSede())) {
                                    
                                    // The new property's APR_ID is recovered as the highest APR_ID
                                    // of this Agricultor. If its properties now hold APR_IDs 7 and
                                    // 8, the lookup gives 8, and this property's children are tied
                                    // to 8.
                                    select = "SELECT MAX(APR_ID) AS UltimoID FROM APR_AGRICULTORES_PROPRIEDADES WHERE AGR_ID=?";
                                    
                                    ResultSet rsPropriedade = DataBase.getInstance().select(select, ultimoID);
            
                                    // A null result skips only this property's children. The loop
                                    // goes on with the next property.
                                    if (rsPropriedade != null) {
                                        
                                        // Reset to the sentinel for each property, so a failed
                                        // lookup never reuses the previous property's id.
                                        int ultimoIDPropriedade = -1;
                                        
                                        try {
                                            
                                            while (rsPropriedade.next()) {
                                                ultimoIDPropriedade = rsPropriedade.getInt("UltimoID");
                                            }
                                            // Closed before the child inserts, which do not read
                                            // from it.
                                            DataBase.fechar(rsPropriedade);
                                        
                                            // Children are inserted only when an APR_ID was read.
                                            if (ultimoIDPropriedade != -1) {
                                                // GRAVAR TERRAS
                                                ArrayList<PropriedadeTerra> terras = agricultor.getPropriedades().get(i).getTerras();
                                                // Each terra row stores both AGR_ID and APR_ID.
                                                // AGR_ID lets alterar delete all of an Agricultor's
                                                // terras without going through the properties.
                                                // Descriptions are trimmed, so none may be null.
                                                for (int y = 0; y < terras.size(); y++) {
                                                    insert = "INSERT INTO PTE_PROPRIEDADES_TERRAS (";
                                                    insert += "AGR_ID, ";
                                                    insert += "APR_ID, ";
                                                    insert += "PTE_Descricao, ";
                                                    insert += "PTE_Area, ";
                                                    insert += "PTE_Idade, ";
                                                    insert += "PTE_Valor";
                                                    insert += ")VALUES(";
                                                    insert += "?, ";
                                                    insert += "?, ";
                                                    insert += "?, ";
                                                    insert += "?, ";
                                                    insert += "?, ";
                                                    insert += "?";
                                                    insert += ")";

                                                    DataBase.getInstance().executarSQL(insert, ultimoID,
                                                            ultimoIDPropriedade,
                                                            terras.get(y).getDescricao().trim(),
                                                            terras.get(y).getArea(),
                                                            terras.get(y).getIdade(),
                                                            terras.get(y).getValor());
                                                }

                                                // GRAVAR EQUIPAMENTOS
                                                ArrayList<PropriedadeEquipamento> equipamentos = agricultor.getPropriedades().get(i).getEquipamentos();
                                                // Equipamentos use the same AGR_ID plus APR_ID
                                                // pairing as terras. Each description is trimmed and
                                                // must be non-null, and each INSERT's result is
                                                // ignored.
                                                for (int y = 0; y < equipamentos.size(); y++) {
                                                    insert = "INSERT INTO PEQ_PROPRIEDADES_EQUIPAMENTOS (";
                                                    insert += "AGR_ID, ";
                                                    insert += "APR_ID, ";
                                                    insert += "PEQ_Descricao, ";
                                                    insert += "PEQ_Quantidade, ";
                                                    insert += "PEQ_Conservacao, ";
                                                    insert += "PEQ_Valor";
                                                    insert += ")VALUES(";
                                                    insert += "?, ";
                                                    insert += "?, ";
                                                    insert += "?, ";
                                                    insert += "?, ";
                                                    insert += "?, ";
                                                    insert += "?";
                                                    insert += ")";

                                                    DataBase.getInstance().executarSQL(insert, ultimoID,
                                                            ultimoIDPropriedade,
                                                            equipamentos.get(y).getDescricao().trim(),
                                                            equipamentos.get(y).getQuantidade(),
                                                            equipamentos.get(y).getConservacao(),
                                                            equipamentos.get(y).getValor());
                                                }

                                                // GRAVAR SEMOVENTES
                                                ArrayList<PropriedadeSemovente> semoventes = agricultor.getPropriedades().get(i).getSemoventes();
                                                // Semoventes repeat the pattern: parent ids first,
                                                // then trimmed description, quantity, raca and
                                                // valor.
                                                for (int y = 0; y < semoventes.size(); y++) {
                                                    insert = "INSERT INTO PSM_PROPRIEDADES_SEMOVENTES (";
                                                    insert += "AGR_ID, ";
                                                    insert += "APR_ID, ";
                                                    insert += "PSM_Descricao, ";
                                                    insert += "PSM_Quantidade, ";
                                                    insert += "PSM_Raca, ";
                                                    insert += "PSM_Valor";
                                                    insert += ")VALUES(";
                                                    insert += "?, ";
                                                    insert += "?, ";
                                                    insert += "?, ";
                                                    insert += "?, ";
                                                    insert += "?, ";
                                                    insert += "?";
                                                    insert += ")";

                                                    DataBase.getInstance().executarSQL(insert, ultimoID,
                                                            ultimoIDPropriedade,
                                                            semoventes.get(y).getDescricao().trim(),
                                                            semoventes.get(y).getQuantidade(),
                                                            semoventes.get(y).getRaca(),
                                                            semoventes.get(y).getValor());
                                                }
                                            }
                                        } catch (Exception ex) {
                                           // An exception here is printed and ends work on this
                                           // property's children. The loop then continues with the
                                           // next property.
                                           System.out.println(ex.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    // An exception at this level is printed and skips whatever child inserts
                    // remain. The method still returns true below.
                    System.out.println(ex.getMessage());
                }
            }
        }
        // Reached whenever the main INSERT succeeded, whether or not the child rows were all
        // written.
        return true;
    }
    
    /**
     * Replaces everything about an existing Agricultor, identified by getId(). First, dependents,
     * DAPs and properties with their children are deleted and rewritten from the object's lists.
     * Only then does the UPDATE of the main row run, and its result is the return value. Child
     * tables are therefore already rewritten when the UPDATE reports failure.
     */
    public boolean alterar(Agricultor agricultor) {
        
        String update = "UPDATE AGR_AGRICULTORES SET ";
        update += "MUN_ID=?, USU_ID=?, ";
        update += "NIV_Agricultor_ID=?, ECV_ID=?, ";
        update += "AGR_Nome=?, AGR_Apelido=?, AGR_CPF=?, ";
        update += "AGR_RG=?, AGR_RGDataEmissao=?, AGR_RGOrgaoEmissor=?, AGR_RGOrgaoEmissorUF=?, AGR_DataNascimento=?, ";
        update += "AGR_Naturalidade=?, AGR_Nacionalidade=?, AGR_Sexo=?, ";
        update += "AGR_Telefone=?, AGR_Renda=?, ";
        update += "AGR_PaiNome=?, AGR_MaeNome=?, ";
        // Same optional spouse schooling level as in salvar: null when absent.
        Integer conjugeNivelEscolaridadeID = null;
        if (agricultor.getNivelEscolaridadeConjuge() != null) {
           conjugeNivelEscolaridadeID = agricultor.getNivelEscolaridadeConjuge().getId();
        }
        update += "NIV_Conjuge_ID=?, ";
        update += "AGR_ConjugeNome=?, AGR_ConjugeApelido=?, AGR_ConjugeCPF=?, ";
        update += "AGR_ConjugeRG=?, AGR_ConjugeRGDataEmissao=?, AGR_ConjugeDataNascimento=?, ";
        update += "AGR_ConjugeRGOrgaoEmissor=?, AGR_ConjugeRGOrgaoEmissorUF=?, ";
        update += "AGR_ConjugePaiNome=?, AGR_ConjugeMaeNome=?, ";
        update += "AGR_CEP=?, AGR_Logradouro=?, ";
        update += "AGR_Numero=?, AGR_Complemento=?, ";
        update += "AGR_Bairro=?, MUN_END_ID=?, ";
        update += "AGR_UF=?, ";
        update += "AGR_Observacao=?, AGR_Status=?, ";
        // Optional entity, bound as null when absent, as in salvar.
        Integer entidadeID = null;
        if (agricultor.getEntidade() != null) {
           entidadeID = agricultor.getEntidade().getId();
        }
        update += "ENT_ID=?, ACT_ID=?, AGR_PortariaDeficienciaNumero=?, ARF_ID=?, ";
        update += "AGR_ConjugeRegimeCasamento=?, ";
        update += "AGR_ConjugeTipoDocumento=?, ";
        update += "AGR_Enviado=?, ";
        // AGR_DataCadastro comes after AGR_Enviado here, unlike its place in salvar's column list.
        // The argument list of the final call follows this order: 47 SET values, then the id for
        // the WHERE clause.
        update += "AGR_DataCadastro=? ";
        update += "WHERE AGR_ID=?";
        
        // Delete then reinsert makes the list on the object the whole new set: an empty list
        // leaves the Agricultor with no dependents.
        DataBase.getInstance().executarSQL("DELETE FROM ADE_AGRICULTORES_DEPENDENTES WHERE AGR_ID=?", agricultor.getId());
        // Dependentes
        if (agricultor.getDependentes().size() > 0) {
            // Each dependent is inserted with the existing AGR_ID, and each INSERT's result is
            // ignored, as in salvar.
            for (int i=0; i < agricultor.getDependentes().size(); i++) {
                String insert = "INSERT INTO ADE_AGRICULTORES_DEPENDENTES (";
                insert += "AGR_ID, ";
                insert += "GUP_ID, ";
                insert += "ADE_Nome, ";
                insert += "ADE_DataNascimento, ";
                insert += "ADE_PortadorDeficiencia)";
                insert += "VALUES(";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?";
                insert += ")";

                DataBase.getInstance().executarSQL(insert, agricultor.getId(),
                        agricultor.getDependentes().get(i).getGrauParentesco().getId(),
                        agricultor.getDependentes().get(i).getNome(),
                        agricultor.getDependentes().get(i).getDataNascimento(),
                        agricultor.getDependentes().get(i).getPortadorDeficiencia());
            }
        }
        
        // DAPs are replaced the same way: all of this Agricultor's rows are removed, then the
        // current list is written back.
        DataBase.getInstance().executarSQL("DELETE FROM ADP_AGRICULTORES_DAPS WHERE AGR_ID=?", agricultor.getId());
        // DAPs
        if (agricultor.getDAPs().size() > 0) {
            // Same six-column DAP INSERT as in salvar, bound to getId() instead of a looked-up id.
            for (int i=0; i < agricultor.getDAPs().size(); i++) { 
                String insert = "INSERT INTO ADP_AGRICULTORES_DAPS (";
                insert += "AGR_ID, ";
                insert += "ADP_Numero, ";
                insert += "ADP_Modelo, ";
                insert += "ADP_DataCadastro, ";
                insert += "ADP_DataVencimento,";
                insert += "ADP_Observacao)";
                insert += "VALUES(";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?";
                insert += ")";

                DataBase.getInstance().executarSQL(insert, agricultor.getId(),
                        agricultor.getDAPs().get(i).getNumero(),
                        agricultor.getDAPs().get(i).getModelo(),
                        agricultor.getDAPs().get(i).getDataCadastro(),
                        agricultor.getDAPs().get(i).getDataVencimento(),
                        agricultor.getDAPs().get(i).getObservacao());
            }
        }
        
        // PROPRIEDADES
        DataBase.getInstance().executarSQL("DELETE FROM PTE_PROPRIEDADES_TERRAS WHERE AGR_ID=?", agricultor.getId());
        // Equipamentos and semoventes are removed by AGR_ID just like terras, which is why those
        // tables store AGR_ID alongside APR_ID.
        DataBase.getInstance().executarSQL("DELETE FROM PEQ_PROPRIEDADES_EQUIPAMENTOS WHERE AGR_ID=?", agricultor.getId());
        DataBase.getInstance().executarSQL("DELETE FROM PSM_PROPRIEDADES_SEMOVENTES WHERE AGR_ID=?", agricultor.getId());
        // Properties are deleted last, after the rows in the three per-property tables that carry
        // the same AGR_ID.
        DataBase.getInstance().executarSQL("DELETE FROM APR_AGRICULTORES_PROPRIEDADES WHERE AGR_ID=?", agricultor.getId());
        
        // Propriedades
        if (agricultor.getPropriedades().size() > 0) {
            // Each property is inserted again with the same 21 columns as in salvar. Only a
            // property whose INSERT succeeds gets its terras, equipamentos and semoventes
            // rewritten.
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
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?, ";
                insert += "?";
                insert += ")";

                // Requires the same non-null FormaOcupacao, Endereco, Cidade and UF for each
                // property as salvar does.
                if (DataBase.getInstance().executarSQL(insert, agricultor.getId(),
                        agricultor.getPropriedades().get(i).getFormaOcupacao().getId(),
                        agricultor.getPropriedades().get(i).getEndereco().getCidade().getId(),
                        agricultor.getPropriedades().get(i).getNome(),
                        agricultor.getPropriedades().get(i).getArea(),
                        agricultor.getPropriedades().get(i).getNomeProprietario(),
                        agricultor.getPropriedades().get(i).getCPFProprietario(),
                        agricultor.getPropriedades().get(i).getLatitude(),
                        agricultor.getPropriedades().get(i).getLongitude(),
                        agricultor.getPropriedades().get(i).getAgua(),
                        agricultor.getPropriedades().get(i).getCaptacao(),
                        agricultor.getPropriedades().get(i).getEstrada(),
                        agricultor.getPropriedades().get(i).getEletricidade(),
                        agricultor.getPropriedades().get(i).getEndereco().getLogradouro(),
                        agricultor.getPropriedades().get(i).getEndereco().getNumero(),
                        agricultor.getPropriedades().get(i).getEndereco().getComplemento(),
                        agricultor.getPropriedades().get(i).getEndereco().getBairro(),
                        agricultor.getPropriedades().get(i).getEndereco().getCep(),
                        agricultor.getPropriedades().get(i).getEndereco().getUF().getSigla(),
                        agricultor.getPropriedades().get(i).getTituloPosse(),
                        agricultor.getPropriedades().get(i).getDistanciaSede())) {
                    
                    // The reinserted property's APR_ID is read back as the highest APR_ID for this
                    // Agricultor, the same lookup salvar uses.
                    String select = "SELECT MAX(APR_ID) AS UltimoID FROM APR_AGRICULTORES_PROPRIEDADES WHERE AGR_ID=?";
                                    
                    ResultSet rsPropriedade = DataBase.getInstance().select(select, agricultor.getId());

                    int ultimoIDPropriedade = -1;
                    
                    // A null result skips this property's children, and the loop moves to the next
                    // property.
                    if (rsPropriedade != null) {

                        try {

                            while (rsPropriedade.next()) {
                                ultimoIDPropriedade = rsPropriedade.getInt("UltimoID");
                            }
                            // Closed right after the id is read, before the child inserts.
                            DataBase.fechar(rsPropriedade);

                            // -1 means no APR_ID was read, so this property's children are not
                            // written.
                            if (ultimoIDPropriedade != -1) {
                                // GRAVAR TERRAS
                                ArrayList<PropriedadeTerra> terras = agricultor.getPropriedades().get(i).getTerras();
                                // Terras of this property are tied to the existing AGR_ID and the
                                // APR_ID just read. Descriptions are trimmed and must be non-null.
                                for (int y = 0; y < terras.size(); y++) {
                                    insert = "INSERT INTO PTE_PROPRIEDADES_TERRAS (";
                                    insert += "AGR_ID, ";
                                    insert += "APR_ID, ";
                                    insert += "PTE_Descricao, ";
                                    insert += "PTE_Area, ";
                                    insert += "PTE_Idade, ";
                                    insert += "PTE_Valor";
                                    insert += ")VALUES(";
                                    insert += "?, ";
                                    insert += "?, ";
                                    insert += "?, ";
                                    insert += "?, ";
                                    insert += "?, ";
                                    insert += "?";
                                    insert += ")";

                                    DataBase.getInstance().executarSQL(insert, agricultor.getId(),
                                            ultimoIDPropriedade,
                                            terras.get(y).getDescricao().trim(),
                                            terras.get(y).getArea(),
                                            terras.get(y).getIdade(),
                                            terras.get(y).getValor());
                                }

                                // GRAVAR EQUIPAMENTOS
                                ArrayList<PropriedadeEquipamento> equipamentos = agricultor.getPropriedades().get(i).getEquipamentos();
                                // Equipamentos are rewritten with the same pairing of AGR_ID and
                                // new APR_ID. Their descriptions must be non-null too.
                                for (int y = 0; y < equipamentos.size(); y++) {
                                    insert = "INSERT INTO PEQ_PROPRIEDADES_EQUIPAMENTOS (";
                                    insert += "AGR_ID, ";
                                    insert += "APR_ID, ";
                                    insert += "PEQ_Descricao, ";
                                    insert += "PEQ_Quantidade, ";
                                    insert += "PEQ_Conservacao, ";
                                    insert += "PEQ_Valor";
                                    insert += ")VALUES(";
                                    insert += "?, ";
                                    insert += "?, ";
                                    insert += "?, ";
                                    insert += "?, ";
                                    insert += "?, ";
                                    insert += "?";
                                    insert += ")";
                                    
                                    DataBase.getInstance().executarSQL(insert, agricultor.getId(),
                                            ultimoIDPropriedade,
                                            equipamentos.get(y).getDescricao().trim(),
                                            equipamentos.get(y).getQuantidade(),
                                            equipamentos.get(y).getConservacao(),
                                            equipamentos.get(y).getValor());
                                }

                                // GRAVAR SEMOVENTES
                                ArrayList<PropriedadeSemovente> semoventes = agricultor.getPropriedades().get(i).getSemoventes();
                                // Semoventes are rewritten last for each property, with the same
                                // id pairing and trimmed description.
                                for (int y = 0; y < semoventes.size(); y++) {
                                    insert = "INSERT INTO PSM_PROPRIEDADES_SEMOVENTES (";
                                    insert += "AGR_ID, ";
                                    insert += "APR_ID, ";
                                    insert += "PSM_Descricao, ";
                                    insert += "PSM_Quantidade, ";
                                    insert += "PSM_Raca, ";
                                    insert += "PSM_Valor";
                                    insert += ")VALUES(";
                                    insert += "?, ";
                                    insert += "?, ";
                                    insert += "?, ";
                                    insert += "?, ";
                                    insert += "?, ";
                                    insert += "?";
                                    insert += ")";

                                    DataBase.getInstance().executarSQL(insert, agricultor.getId(),
                                            ultimoIDPropriedade,
                                            semoventes.get(y).getDescricao().trim(),
                                            semoventes.get(y).getQuantidade(),
                                            semoventes.get(y).getRaca(),
                                            semoventes.get(y).getValor());
                                }
                            }
                         
                        } catch (Exception ex) {
                           // The exception is printed, and the remaining properties are still
                           // processed before the UPDATE runs.
                           System.out.println(ex.getMessage());
                        }
                    }
                }
            }
        }
        
        // Unlike salvar, the name fields are bound untrimmed here. USU_ID is overwritten with the
        // currently logged-in user, and AGR_DataCadastro with whatever the object holds. The same
        // non-null references as in salvar are required, or a NullPointerException is thrown after
        // the child tables have already been rewritten.
        return DataBase.getInstance().executarSQL(update,
                agricultor.getMunicipio().getId(), SistemaHelper.getInstance().getUsuarioLogado().getId(),
                agricultor.getNivelEscolaridade().getId(), agricultor.getEstadoCivil().getId(),
                agricultor.getNome(), agricultor.getApelido(), agricultor.getCpf(),
                agricultor.getRg(), agricultor.getRgDataEmissao(), agricultor.getRgOrgaoEmissor(), agricultor.getRgOrgaoEmissorUF(), agricultor.getDataNascimento(),
                agricultor.getNaturalidade(), agricultor.getNacionalidade(), agricultor.getSexo(),
                agricultor.getTelefone(), agricultor.getRenda(),
                agricultor.getPaiNome(), agricultor.getMaeNome(),
                conjugeNivelEscolaridadeID,
                agricultor.getConjugeNome(), agricultor.getConjugeApelido(), agricultor.getConjugeCpf(),
                agricultor.getConjugeRg(), agricultor.getConjugeRgDataEmissao(), agricultor.getConjugeDataNascimento(),
                agricultor.getConjugeRgOrgaoEmissor(), agricultor.getConjugeRGOrgaoEmissorUF(),
                agricultor.getConjugePaiNome(), agricultor.getConjugeMaeNome(),
                agricultor.getEndereco().getCep(), agricultor.getEndereco().getLogradouro(),
                agricultor.getEndereco().getNumero(), agricultor.getEndereco().getComplemento(),
                agricultor.getEndereco().getBairro(), agricultor.getEndereco().getCidade().getId(),
                agricultor.getEndereco().getUF().getSigla(),
                agricultor.getObservacao(), agricultor.getStatus(),
                entidadeID, agricultor.getCategoria().getId(), agricultor.getNumeroPortariaDeficiencia(), agricultor.getResponsavelFamilia().getId(),
                agricultor.getConjugeRegimeCasamento(),
                agricultor.getConjugeTipoDocumento(),
                agricultor.getEnviado(),
                agricultor.getDataCadastro(),
                agricultor.getId());
    }
    
    /**
     * Returns the dependents of one Agricultor with their GUP_GRAUS_PARENTESCO columns, or every
     * dependent in the table when the argument is null or its id is 0. The INNER JOIN leaves out
     * any dependent whose GUP_ID has no match.
     */
    public ResultSet consultarDependentes(Agricultor agricultor) {
        
        ArrayList<Object> valores = new ArrayList<>();
        
        String select = "SELECT D.*, G.* FROM ADE_AGRICULTORES_DEPENDENTES AS D ";
        select += "INNER JOIN GUP_GRAUS_PARENTESCO AS G ON (G.GUP_ID=D.GUP_ID) ";
        select += "WHERE D.ADE_ID IS NOT NULL ";
        if (agricultor != null && agricultor.getId() != 0) {
    	    select += "AND D.AGR_ID = ? ";
    	    valores.add(agricultor.getId());
        }
        
        return DataBase.getInstance().select(select, valores.toArray());
    }
    
    /**
     * Returns the properties of one Agricultor with their municipality and FormaOcupacao columns,
     * or all properties when the argument is null or its id is 0. A property missing either match
     * is dropped by the INNER JOINs.
     */
    public ResultSet consultarPropriedades(Agricultor agricultor) {
        
        ArrayList<Object> valores = new ArrayList<>();
        
        String select = "SELECT P.*, FO.*, M.* FROM APR_AGRICULTORES_PROPRIEDADES AS P ";       
        select += "INNER JOIN MUN_MUNICIPIOS AS M ON (M.MUN_ID=P.MUN_END_ID) ";
        select += "INNER JOIN PFO_PROPRIEDADES_FORMAS_OCUPACAO AS FO ON (FO.PFO_ID=P.PFO_ID) ";
        select += "WHERE P.APR_ID IS NOT NULL ";
        if (agricultor != null && agricultor.getId() != 0) {
    	    select += "AND P.AGR_ID = ? ";
    	    valores.add(agricultor.getId());
        }
        
        return DataBase.getInstance().select(select, valores.toArray());
    }
    
    /**
     * Only D.* is selected. The join to AGR_AGRICULTORES limits the result to DAPs whose AGR_ID
     * exists there. A null argument or id 0 returns the DAPs of every Agricultor.
     */
    public ResultSet consultarDAPs(Agricultor agricultor) {
        
        ArrayList<Object> valores = new ArrayList<>();
        
        String select = "SELECT D.* FROM ADP_AGRICULTORES_DAPS AS D ";
        select += "INNER JOIN AGR_AGRICULTORES AS A ON (A.AGR_ID=D.AGR_ID) ";
        select += "WHERE D.ADP_ID IS NOT NULL ";
        if (agricultor != null && agricultor.getId() != 0) {
    	    select += "AND D.AGR_ID = ? ";
    	    valores.add(agricultor.getId());
        }
        
        return DataBase.getInstance().select(select, valores.toArray());
    }
    
    /**
     * Filters by the property's APR_ID. A null Propriedade or id 0 returns every terra row in the
     * table.
     */
    public ResultSet consultarTerras(Propriedade propriedade) {
        
        ArrayList<Object> valores = new ArrayList<>();
        
        String select = "SELECT * FROM PTE_PROPRIEDADES_TERRAS ";
        select += "WHERE PTE_ID IS NOT NULL ";
        if (propriedade != null && propriedade.getId() != 0) {
    	    select += "AND APR_ID = ? ";
    	    valores.add(propriedade.getId());
        }
        
        return DataBase.getInstance().select(select, valores.toArray());
    }
    
    /**
     * Same APR_ID filter for equipamentos: a null Propriedade or id 0 returns all rows.
     */
    public ResultSet consultarEquipamentos(Propriedade propriedade) {
        
        ArrayList<Object> valores = new ArrayList<>();
        
        String select = "SELECT * FROM PEQ_PROPRIEDADES_EQUIPAMENTOS ";
        select += "WHERE PEQ_ID IS NOT NULL ";
        if (propriedade != null && propriedade.getId() != 0) {
    	    select += "AND APR_ID = ? ";
    	    valores.add(propriedade.getId());
        }
        
        return DataBase.getInstance().select(select, valores.toArray());
    }
    
    /**
     * Same APR_ID filter for semoventes: a null Propriedade or id 0 returns all rows.
     */
    public ResultSet consultarSemoventes(Propriedade propriedade) {
        
        ArrayList<Object> valores = new ArrayList<>();
        
        String select = "SELECT * FROM PSM_PROPRIEDADES_SEMOVENTES ";
        select += "WHERE PSM_ID IS NOT NULL ";
        if (propriedade != null && propriedade.getId() != 0) {
    	    select += "AND APR_ID = ? ";
    	    valores.add(propriedade.getId());
        }
        
        return DataBase.getInstance().select(select, valores.toArray());
    }
    
    /**
     * Writes only the Enviado column of the row with getId() and leaves every other column and
     * child table untouched. Returns executarSQL's result.
     */
    public boolean alterarStatusEnviado(Agricultor agricultor) {
        
        String update = "UPDATE AGR_AGRICULTORES SET AGR_Enviado=? ";
        update += "WHERE AGR_ID=?";
        
        return DataBase.getInstance().executarSQL(update, agricultor.getEnviado(), agricultor.getId());
    }
    
}
