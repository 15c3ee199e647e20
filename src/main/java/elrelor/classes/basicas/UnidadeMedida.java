package elrelor.classes.basicas;

/**
 * Classe que representa uma Unidade de Medida.
 */
public class UnidadeMedida {

    private int       id;
    private String    descricao;
    private String    sigla;
    private String    status;

    /**
     * Cria uma Unidade de Medida.
     */
    public UnidadeMedida() {}

    /**
     * Retorna o ID da Unidade de Medida
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * Seta o ID da Unidade de Medida
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Retorna a Descrição da Unidade de Medida
     * @return String
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Seta a Descrição da Unidade de Medida
     * @param descricao String
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Retorna a Sigla da Unidade de Medida
     * @return String
     */
    public String getSigla() {
        return sigla;
    }

    /**
     * Seta a Sigla da Unidade de Medida
     * @param sigla String
     */
    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    /**
     * Retorna o Status da Unidade de Medida
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * Seta o Status da Unidade de Medida
     * @param status String
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return sigla;
    }
}
