package elrelor.classes.basicas;

import java.util.ArrayList;

/**
 * Classe que representa um Agricultor.
 * <p>
 *   {@link EstadoCivil}, {@link Propriedade}, {@link Dependente}, {@link Entidade}, {@link Endereco}.
 * </p>
 */
public class Agricultor {
    /**
     * Plain data holder. No setter in this class validates, trims or normalises its input; values
     * are stored exactly as given.
     */
    private int                             id;
    private String                          cpf;
    private Municipio                       municipio;
    private Usuario                         usuario;
    private NivelEscolaridade               nivelEscolaridade;
    private NivelEscolaridade               nivelEscolaridadeConjuge;
    private EstadoCivil                     estadoCivil;
    /**
     * The list fields start as empty lists, so the add methods work on a new instance without
     * calling a setter first.
     */
    private ArrayList<Dependente>           dependentes         = new ArrayList<>();
    private ArrayList<Propriedade>          propriedades        = new ArrayList<>();
    private String                          nome;
    private String                          apelido;
    private String                          rg;
    private String                          rgDataEmissao;
    private String                          rgOrgaoEmissor;
    private String                          rgOrgaoEmissorUF;
    /**
     * Dates are kept as free Strings. No format is parsed or enforced here, so the stored text is
     * whatever the caller supplied.
     */
    private String                          dataNascimento;
    private String                          conjugeNome;
    private String                          conjugeApelido;
    private String                          conjugeCpf;
    private String                          conjugeRg;
    private String                          conjugeRgDataEmissao;
    private String                          conjugeRgOrgaoEmissor;
    private String                          conjugeRGOrgaoEmissorUF;
    private String                          conjugePaiNome;
    private String                          conjugeMaeNome;
    private String                          conjugeDataNascimento;
    private String                          conjugeRegimeCasamento;
    private Endereco                        endereco;
    private String                          naturalidade;
    private String                          nacionalidade;
    private String                          sexo;
    private String                          paiNome;
    private String                          maeNome;
    /**
     * Defaults to 0.0 until set. No range check is made, so negative values are stored as given.
     */
    private double                          renda;
    private String                          telefone;
    private String                          observacao;
    private String                          dataCadastro;
    private Entidade                        entidade;
    private String                          numeroPortariaDeficiencia;
    private AgricultorResponsavelFamilia    responsavelFamilia;
    private AgricultorCategoria             categoria;
    private ArrayList<DAP>                  daps                        = new ArrayList<>();
    /**
     * enviado and status are unchecked Strings that stay null until their setters run.
     */
    private String                          enviado;
    private String                          status;
    private String                          conjugeTipoDocumento;

    /**
     * Cria novo agricultor.
     */
    public Agricultor() {}
    /**
     * ID do agricultor.
     * @return int
     */
    public int getId() {
        return id;
    }
    /**
     * seta o ID do agricultor
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }
    /**
     * Retorna CPF!
     * @return CPF
     */
    public String getCpf() {
        return cpf;
    }
    /**
     * Seta CPF!
     * @param cpf CPF
     */
    public void setCpf(String cpf) {
        this.cpf = cpf;
    }
    /**
     * Retorna o Municipio!
     * @return Objeto {@link Municipio}
     */
    public Municipio getMunicipio() {
        return municipio;
    }
    /**
     * Seta o municipio!
     * @param municipio {@link Municipio}
     */
    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }
    /**
     * Retorna o usuario!
     * @return objeto {@link Usuario}
     */
    public Usuario getUsuario() {
        return usuario;
    }
    /**
     * Seta o usuário associado!
     * @param usuario {@link Usuario}
     */
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
    /**
     * Retorna o nível de escolaridade do Agricultor.
     * @return Objeto NivelEscolaridade
     */
    public NivelEscolaridade getNivelEscolaridade() {
        return nivelEscolaridade;
    }
    /**
     * Seta o nível de escolaridade do Agricultor!
     * @param nivelEscolaridade NivelEscolaridade
     */
    public void setNivelEscolaridade(NivelEscolaridade nivelEscolaridade) {
        this.nivelEscolaridade = nivelEscolaridade;
    }
    /**
     * Retorna o nível de escolaridade do Cônjuge!
     * @return Objeto NivelEscolaridade
     */
    public NivelEscolaridade getNivelEscolaridadeConjuge() {
        return nivelEscolaridadeConjuge;
    }
    /**
     * Seta o nível de escolaridade do cônjuge!
     * @param nivelEscolaridadeConjuge NivelEscolaridade
     *
     */
    public void setNivelEscolaridadeConjuge(NivelEscolaridade nivelEscolaridadeConjuge) {
        this.nivelEscolaridadeConjuge = nivelEscolaridadeConjuge;
    }
    /**
     * Retorna estado civil!
     * @return Objeto EstadoCivil
     */
    public EstadoCivil getEstadoCivil() {
        return estadoCivil;
    }
    /**
     * Seta o estado civil!
     * @param estadoCivil EstadoCivil
     */
    public void setEstadoCivil(EstadoCivil estadoCivil) {
        this.estadoCivil = estadoCivil;
    }
    /**
     * Seta dependentes!
     * @param dependentes ArrayList de {@link Dependente}
     */
    public void setDependentes(ArrayList<Dependente> dependentes) {
        // Stores the caller's list itself, so later changes to it are visible here and the
        // reverse. Passing null makes addDependente return false until a list is set again.
        this.dependentes = dependentes;
    }
    /**
     * Retorna dependentes!
     * @return ArrayList de {@link Dependente}
     */
    public ArrayList<Dependente> getDependentes() {
        // Returns the live list, not a copy; changes made through it alter this agricultor.
        return dependentes;
    }
    /**
     * Adiciona um dependente.
     * @param dependente objeto {@link Dependente}
     * @return true se o registro for adicionado a estrutura!
     */
    public boolean addDependente(Dependente dependente) {
        // ArrayList accepts null and duplicate entries, so this returns false only when add
        // throws, for example when the list was set to null. The exception is printed to stdout
        // and is not rethrown.
        boolean retorno = false;
        try{
            dependentes.add(dependente);
            retorno = true;
        }catch(Exception ex){
            System.out.println("[AGRICULTOR addDependente]: "+ex.getMessage());
        }
        return retorno;
    }
    /**
     * Seta as propriedades!
     * @param propriedades ArrayList de {@link Propriedade}
     */
    public void setPropriedades(ArrayList<Propriedade> propriedades) {
        this.propriedades = propriedades;
    }
    /**
     * Retorna as propriedades dos agricultores
     * @return ArraList de {@link Propriedade}
     */
    public ArrayList<Propriedade> getPropriedades() {
        return propriedades;
    }
    /**
     * Adiciona uma propriedade.
     * @param propriedade Objeto {@link Propriedade}
     * @return true se o registro for adicionado ao ArrayList. Falso caso contrário.
     */
    public boolean addPropriedade(Propriedade propriedade) {
        boolean retorno = false;
        try{
            propriedades.add(propriedade);
            retorno = true;
        }catch(Exception ex){
            System.out.println("[AGRICULTOR addPropriedade]: "+ex.getMessage());
        }
        return retorno;
    }
    /**
     * Retorna o nome do agricultor
     * @return String com o nome do agricultor
     */
    public String getNome() {
        return nome;
    }
    /**
     * Seta o nome do agricultor.
     * @param nome String
     */
    public void setNome(String nome) {
        this.nome = nome;
    }
    /**
     * Retorna o apelido do agricultor!
     * @return String
     */
    public String getApelido() {
        return apelido;
    }
    /**
     * Seta o apelido do agricultor!
     * @param apelido String
     */
    public void setApelido(String apelido) {
        this.apelido = apelido;
    }
    /**
     * Retorna o RG!
     * @return String
     */
    public String getRg() {
        return rg;
    }
    /**
     * Seta o RG!
     * @param rg String
     */
    public void setRg(String rg) {
        this.rg = rg;
    }
    /**
     * Retorna a data de emissão do RG!
     * @return String
     */
    public String getRgDataEmissao() {
        return rgDataEmissao;
    }
    /**
     * Seta a data de emissão do RG!
     * @param rgDataEmissao String
     */
    public void setRgDataEmissao(String rgDataEmissao) {
        this.rgDataEmissao = rgDataEmissao;
    }
    /**
     * Retorna o órgão emissor do RG!
     * @return String
     */
    public String getRgOrgaoEmissor() {
        return rgOrgaoEmissor;
    }
    /**
     * Seta o órgão emissor do RG!
     * @param rgOrgaoEmissor String
     */
    public void setRgOrgaoEmissor(String rgOrgaoEmissor) {
        this.rgOrgaoEmissor = rgOrgaoEmissor;
    }
    /**
     * Retorna a UF do órgão emissor do RG!
     * @return String
     */
    public String getRgOrgaoEmissorUF() {
        return rgOrgaoEmissorUF;
    }
    /**
     * Seta a UF do órgão emissor do RG!
     * @param rgOrgaoEmissorUF String
     */
    public void setRgOrgaoEmissorUF(String rgOrgaoEmissorUF) {
        this.rgOrgaoEmissorUF = rgOrgaoEmissorUF;
    }
    /**
     * Retorna a data de nascimento!
     * @return String
     */
    public String getDataNascimento() {
        return dataNascimento;
    }
    /**
     * Seta a data de nascimento!
     * @param dataNascimento String
     */
    public void setDataNascimento(String dataNascimento) {
        this.dataNascimento = dataNascimento;
    }
    /**
     * Retorna o nome do cônjuge (vazio se não informado)!
     * @return String
     */
    public String getConjugeNome() {
        // The first read replaces a null field with "", so this getter changes state. A later
        // setConjugeNome(null) stores null again until the next read. Only the spouse name,
        // apelido, CPF and RG getters do this; the other spouse getters can return null.
        if(conjugeNome == null){
            conjugeNome = "";
        }
        return conjugeNome;
    }
    /**
     * Seta o nome do cônjuge!
     * @param conjugeNome String
     */
    public void setConjugeNome(String conjugeNome) {
        this.conjugeNome = conjugeNome;
    }
    /**
     * Retorna o apelido do cônjuge (vazio se não informado)!
     * @return String
     */
    public String getConjugeApelido() {
        if(conjugeApelido == null){
            conjugeApelido = "";    
        }
        return conjugeApelido;
    }
    /**
     * Seta o apelido do cônjuge!
     * @param conjugeApelido String
     */
    public void setConjugeApelido(String conjugeApelido) {
        this.conjugeApelido = conjugeApelido;
    }
    /**
     * Retorna o CPF do cônjuge (vazio se não informado)!
     * @return String
     */
    public String getConjugeCpf() {
        if(conjugeCpf == null){
            conjugeCpf = "";
        }
        return conjugeCpf;
    }
    /**
     * Seta o CPF do cônjuge!
     * @param conjugeCpf String
     */
    public void setConjugeCpf(String conjugeCpf) {
        this.conjugeCpf = conjugeCpf;
    }
    /**
     * Retorna o RG do cônjuge (vazio se não informado)!
     * @return String
     */
    public String getConjugeRg() {
        if(conjugeRg == null){
            conjugeRg = "";
        }
        return conjugeRg;
    }
    /**
     * Seta o RG do cônjuge!
     * @param conjugeRg String
     */
    public void setConjugeRg(String conjugeRg) {
        this.conjugeRg = conjugeRg;
    }
    /**
     * Retorna a data de emissão do RG do cônjuge!
     * @return String
     */
    public String getConjugeRgDataEmissao() {
        // Unlike getConjugeRg, this can return null when nothing was set.
        return conjugeRgDataEmissao;
    }
    /**
     * Seta a data de emissão do RG do cônjuge!
     * @param conjugeRgDataEmissao String
     */
    public void setConjugeRgDataEmissao(String conjugeRgDataEmissao) {
        this.conjugeRgDataEmissao = conjugeRgDataEmissao;
    }
    /**
     * Retorna o órgão emissor da certidão de RG.
     * @return String
     */
    public String getConjugeRgOrgaoEmissor() {
        return conjugeRgOrgaoEmissor;
    }
    /**
     * Seta o órgão emissor da certidão de RG.
     * @param conjugeRgOrgaoEmissor String
     */
    public void setConjugeRgOrgaoEmissor(String conjugeRgOrgaoEmissor) {
        this.conjugeRgOrgaoEmissor = conjugeRgOrgaoEmissor;
    }
    /**
     * Retorna a UF do orgão emissor!
     * @return String
     */
    public String getConjugeRGOrgaoEmissorUF() {
        return conjugeRGOrgaoEmissorUF;
    }
    /**
     * Seta a UF do orgão emissor!
     * @param conjugeOrgaoEmissorUF String
     */
    public void setConjugeRGOrgaoEmissorUF(String conjugeOrgaoEmissorUF) {
        this.conjugeRGOrgaoEmissorUF = conjugeOrgaoEmissorUF;
    }
    /**
     * Seta a data de nascimento do cônjuge!
     * @param conjugeDataNascimento String
     */
    public void setConjugeDataNascimento(String conjugeDataNascimento){
        this.conjugeDataNascimento = conjugeDataNascimento;
    }
    /**
     * Retorna a data de nascimento do cônjuge!
     * @return String
     */
    public String getConjugeDataNascimento(){
        return conjugeDataNascimento;
    }
    /**
     * Seta o regime de casamento!
     * @param regimeCasamento String
     */
    public void setConjugeRegimeCasamento(String regimeCasamento){
        this.conjugeRegimeCasamento = regimeCasamento;
    }
    /**
     * Retorna o regime de casamento!
     * @return String
     */
    public String getConjugeRegimeCasamento(){
        return conjugeRegimeCasamento;
    }
    /**
     * Retorna o endereço!
     * @return Objeto {@link Endereco}
     */
    public Endereco getEndereco() {
        return endereco;
    }
    /**
     * Seta o endereço!
     * @param endereco Objeto {@link Endereco}
     */
    public void setEndereco(Endereco endereco) {
        this.endereco = endereco;
    }
    /**
     * Retorna a naturalidade!
     * @return String
     */
    public String getNaturalidade() {
        return naturalidade;
    }
    /**
     * Seta a naturalidade!
     * @param naturalidade String
     */
    public void setNaturalidade(String naturalidade) {
        this.naturalidade = naturalidade;
    }
    /**
     * Retorna a nacionalidade!
     * @return String
     */
    public String getNacionalidade() {
        return nacionalidade;
    }
    /**
     * Seta a nacionalidade!
     * @param nacionalidade String
     */
    public void setNacionalidade(String nacionalidade) {
        this.nacionalidade = nacionalidade;
    }
    /**
     * Retorna o sexo!
     * @return String
     */
    public String getSexo() {
        return sexo;
    }    
    /**
     * Seta o sexo!
     * @param sexo String
     */
    public void setSexo(String sexo) {
        this.sexo = sexo;
    }
    /**
     * Retorna o nome do pai do agricultor!
     * @return String
     */
    public String getPaiNome() {
        return paiNome;
    }
    /**
     * Seta o nome do pai!
     * @param paiNome String
     */
    public void setPaiNome(String paiNome) {
        this.paiNome = paiNome;
    }
    /**
     * Retorna o nome da mãe!
     * @return String
     */
    public String getMaeNome() {
        return maeNome;
    }
    /**
     * Seta o nome da mãe!
     * @param maeNome String
     */
    public void setMaeNome(String maeNome) {
        this.maeNome = maeNome;
    }
    /**
     * Retorna o nome do pai do cônjuge!
     * @return String
     */
    public String getConjugePaiNome() {
        return conjugePaiNome;
    }
    /**
     * Seta o nome do pai do cônjuge!
     * @param conjugePaiNome String
     */
    public void setConjugePaiNome(String conjugePaiNome) {
        this.conjugePaiNome = conjugePaiNome;
    }
    /**
     * Retorna o nome da mãe do cônjuge!
     * @return String
     */
    public String getConjugeMaeNome() {
        return conjugeMaeNome;
    }
    /**
     * Seta o nome da mãe do cônjuge!
     * @param conjugeMaeNome String
     */
    public void setConjugeMaeNome(String conjugeMaeNome) {
        this.conjugeMaeNome = conjugeMaeNome;
    }
    /**
     * Retorna a renda!
     * @return double
     */
    public double getRenda() {
        return renda;
    }
    /**
     * Seta a renda!
     * @param renda double
     */
    public void setRenda(double renda) {
        this.renda = renda;
    }
    /**
     * Retorna telefone para contato!
     * @return String
     */
    public String getTelefone() {
        return telefone;
    }
    /**
     * Seta o telefone para contato!
     * @param telefone String
     */
    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }
    /**
     * Retorna observações gerais!
     * @return String
     */
    public String getObservacao() {
        return observacao;
    }
    /**
     * Seta observações gerals!
     * @param observacao String
     */
    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
    /**
     * Retorna a data de cadastro.
     * @return String
     */
    public String getDataCadastro() {
        return dataCadastro;
    }
    /**
     * Seta a data de cadastro!
     * @param dataCadastro String
     */
    public void setDataCadastro(String dataCadastro) {
        this.dataCadastro = dataCadastro;
    }
    /**
     * Retorna a entidade associada!
     * @return Objeto {@link Entidade}
     */
    public Entidade getEntidade() {
        return entidade;
    }
    /**
     * Seta a entidade!
     * @param entidade Objeto {@link Entidade}
     */
    public void setEntidade(Entidade entidade) {
        this.entidade = entidade;
    }
    /**
     * Retorna o número da portaria da deficiência!
     * @return String
     */
    public String getNumeroPortariaDeficiencia() {
        return numeroPortariaDeficiencia;
    }
    /**
     * Seta o número da portaria da deficiência!
     * @param numeroPortariaDeficiencia String
     */
    public void setNumeroPortariaDeficiencia(String numeroPortariaDeficiencia) {
        this.numeroPortariaDeficiencia = numeroPortariaDeficiencia;
    }
    /**
     * Retorna o responsável pela família!
     * @return Objeto {@link AgricultorResponsavelFamilia}
     */
    public AgricultorResponsavelFamilia getResponsavelFamilia() {
        return responsavelFamilia;
    }
    /**
     * Seta o responsável pela família!
     * @param responsavelFamilia Objeto {@link AgricultorResponsavelFamilia}
     */
    public void setResponsavelFamilia(AgricultorResponsavelFamilia responsavelFamilia) {
        this.responsavelFamilia = responsavelFamilia;
    }
    /**
     * Retorna a categoria do agricultor!
     * @return Objeto {@link AgricultorCategoria}
     */
    public AgricultorCategoria getCategoria() {
        return categoria;
    }
    /**
     * Seta a categoria do agricultor!
     * @param categoria Objeto {@link AgricultorCategoria}
     */
    public void setCategoria(AgricultorCategoria categoria) {
        this.categoria = categoria;
    }
    /**
     * Retorna as DAPs associadas!
     * @return ArrayList de {@link DAP}
     */
    public ArrayList<DAP> getDAPs() {
        // Returns the live DAP list, not a copy.
        return daps ;
    }
    /**
     * Seta as DAPs!
     * @param daps ArrayList de {@link DAP}
     */
    public void setDAPs(ArrayList<DAP> daps) {
        // Keeps the given reference; null makes addDAP return false.
        this.daps = daps;
    }
    /**
     * Adiciona uma DAP ao agricultor
     * @param dap objeto {@link DAP}
     * @return true se o objeto for adicionado no ArrayList. False caso contrário.
     */
    public boolean addDAP(DAP dap) {
        // Duplicates and null are accepted. Returns false only if add throws, as with a null list,
        // and the message goes to stdout.
        boolean retorno = false;
        try{
            this.daps.add(dap);
            retorno = true;
        }catch(Exception ex){
            System.out.println("Agricultor.addDAP: "+ex.getMessage());
        }
        return retorno;
    }
    
    public String getEnviado(){
        return enviado;
    }
    
    public void setEnviado(String enviado){
        this.enviado = enviado;
    }
 
    public String getStatus(){
        return status;
    }
    
    public void setStatus(String status){
        this.status = status;
    }

    @Override
    public String toString(){
        // Shows only the name, so two agricultores with the same nome print alike. Returns null
        // until setNome is called.
        return this.nome;
    }

    /**
     * Free text. Nothing here links it to the value in conjugeRg.
     */
    public void setConjugeTipoDocumento(String conjugeTipoDocumento){
        this.conjugeTipoDocumento = conjugeTipoDocumento;
    }
    
    public String getConjugeTipoDocumento(){
        return conjugeTipoDocumento;
    }  
}
