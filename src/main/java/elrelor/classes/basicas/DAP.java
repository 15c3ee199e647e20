package elrelor.classes.basicas;

/**
 * Classe que representa uma DAP de um {@link Agricultor}.
 */
public class DAP {

    private int         id;
    private String      numero;
    private String      modelo;
    private String      dataCadastro;
    private String      dataVencimento;
    private String      observacao;

    /**
     * Cria nova DAP.
     */
    public DAP() {}

    /**
     * Seta o ID da DAP
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }
    /**
     * Retorna o número da DAP
     * @return String
     */
    public String getNumero() {
        return numero;
    }
    /**
     * Seta o número da DAP
     * @param numero String
     */
    public void setNumero(String numero) {
        this.numero = numero;
    }
    /**
     * Retorna o modelo
     * @return String
     */
    public String getModelo() {
        return modelo;
    }
    /**
     * Seta o modelo
     * @param modelo String
     */
    public void setModelo(String modelo) {
        this.modelo = modelo;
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
     * Retorna a data de vencimento
     * @return String
     */
    public String getDataVencimento() {
        return dataVencimento;
    }
    /**
     * Seta a data de vencimento
     * @param dataVencimento String
     */
    public void setDataVencimento(String dataVencimento) {
        this.dataVencimento = dataVencimento;
    }
    /**
     * Retorna a observação
     * @return String
     */
    public String getObservacao() {
        return observacao;
    }
    /**
     * Seta a observação
     * @param observacao String
     */
    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    @Override
    public String toString(){
        return numero;
    }
}
