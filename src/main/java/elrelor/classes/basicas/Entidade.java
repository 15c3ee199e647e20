package elrelor.classes.basicas;

/**
 * Classe que representa uma Entidade.
 * <p>
 *   {@link Municipio}, {@link Usuario}, {@link Endereco}.
 * </p>
 */
public class Entidade {

    private int         id;
    private String      razaoSocial;
    private String      cnpj;
    private String      responsavelNome;
    private String      responsavelCPF;
    private String      telefone;
    private String      status;
    private String      enviado;
    private String      dataCadastro;
    private Municipio   municipio;
    private Usuario     usuario;
    private Endereco    endereco;

    /**
     * Cria nova entidade.
     */
    public Entidade() {}

    /**
     * Retorna o ID da entidade
     * @return int
     */
    public int getId() {
        return id;
    }
    /**
     * Seta o ID da entidade
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }
    /**
     * Retorna a razão social
     * @return String
     */
    public String getRazaoSocial() {
        return razaoSocial;
    }
    /**
     * Seta a razão social
     * @param razaoSocial String
     */
    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }
    /**
     * Retorna o CNPJ
     * @return String
     */
    public String getCnpj() {
        return cnpj;
    }
    /**
     * Seta o CNPJ
     * @param cnpj String
     */
    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }
    /**
     * Retorna o nome do responsável
     * @return String
     */
    public String getResponsavelNome() {
        return responsavelNome;
    }
    /**
     * Seta o nome do responsável
     * @param responsavelNome String
     */
    public void setResponsavelNome(String responsavelNome) {
        this.responsavelNome = responsavelNome;
    }
    /**
     * Retorna o CPF do responsável
     * @return String
     */
    public String getResponsavelCPF() {
        return responsavelCPF;
    }
    /**
     * Seta o CPF do responsável
     * @param responsavelCPF String
     */
    public void setResponsavelCPF(String responsavelCPF) {
        this.responsavelCPF = responsavelCPF;
    }
    /**
     * Retorna o telefone
     * @return String
     */
    public String getTelefone() {
        return telefone;
    }
    /**
     * Seta o telefone
     * @param telefone String
     */
    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }
    /**
     * Retorna o status (A/I)
     * @return String
     */
    public String getStatus() {
        return status;
    }
    /**
     * Seta o status (A/I)
     * @param status String
     */
    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * Retorna se foi enviada (S/N)
     * @return String
     */
    public String getEnviado() {
        return enviado;
    }
    /**
     * Seta se foi enviada (S/N)
     * @param enviado String
     */
    public void setEnviado(String enviado) {
        this.enviado = enviado;
    }
    /**
     * Retorna a data de cadastro
     * @return String
     */
    public String getDataCadastro() {
        return dataCadastro;
    }
    /**
     * Seta a data de cadastro
     * @param dataCadastro String
     */
    public void setDataCadastro(String dataCadastro) {
        this.dataCadastro = dataCadastro;
    }
    /**
     * Retorna o município
     * @return objeto {@link Municipio}
     */
    public Municipio getMunicipio() {
        return municipio;
    }
    /**
     * Seta o município
     * @param municipio objeto {@link Municipio}
     */
    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }
    /**
     * Retorna o usuário
     * @return objeto {@link Usuario}
     */
    public Usuario getUsuario() {
        return usuario;
    }
    /**
     * Seta o usuário
     * @param usuario objeto {@link Usuario}
     */
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
    /**
     * Retorna o endereço
     * @return objeto {@link Endereco}
     */
    public Endereco getEndereco() {
        return endereco;
    }
    /**
     * Seta o endereço
     * @param endereco objeto {@link Endereco}
     */
    public void setEndereco(Endereco endereco) {
        this.endereco = endereco;
    }

    @Override
    public String toString(){
        return razaoSocial;
    }
}
