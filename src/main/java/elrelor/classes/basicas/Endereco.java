package elrelor.classes.basicas;

/**
 * Classe que representa um Endereço.
 * <p>
 *   {@link Municipio}, {@link UF}.
 * </p>
 */
public class Endereco {

    private String      logradouro;
    private String      numero;
    private String      complemento;
    private String      bairro;
    private String      cep;
    private Municipio   cidade;
    private UF          uf;

    /**
     * Cria novo endereço.
     */
    public Endereco() {}

    /**
     * Retorna o logradouro
     * @return String
     */
    public String getLogradouro() {
        return logradouro;
    }
    /**
     * Seta o logradouro
     * @param logradouro String
     */
    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
    }
    /**
     * Retorna o número
     * @return String
     */
    public String getNumero() {
        return numero;
    }
    /**
     * Seta o número
     * @param numero String
     */
    public void setNumero(String numero) {
        this.numero = numero;
    }
    /**
     * Retorna o complemento
     * @return String
     */
    public String getComplemento() {
        return complemento;
    }
    /**
     * Seta o complemento
     * @param complemento String
     */
    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }
    /**
     * Retorna o bairro
     * @return String
     */
    public String getBairro() {
        return bairro;
    }
    /**
     * Seta o bairro
     * @param bairro String
     */
    public void setBairro(String bairro) {
        this.bairro = bairro;
    }
    /**
     * Retorna o CEP
     * @return String
     */
    public String getCep() {
        return cep;
    }
    /**
     * Seta o CEP
     * @param cep String
     */
    public void setCep(String cep) {
        this.cep = cep;
    }
    /**
     * Retorna a cidade
     * @return objeto {@link Municipio}
     */
    public Municipio getCidade() {
        return cidade;
    }
    /**
     * Seta a cidade
     * @param cidade objeto {@link Municipio}
     */
    public void setCidade(Municipio cidade) {
        this.cidade = cidade;
    }
    /**
     * Retorna a UF
     * @return objeto {@link UF}
     */
    public UF getUF() {
        return uf;
    }
    /**
     * Seta a UF
     * @param uf objeto {@link UF}
     */
    public void setUF(UF uf) {
        this.uf = uf;
    }
}
