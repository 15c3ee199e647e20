package elrelor.classes.basicas;

/**
 * Classe que representa uma Orientação Técnica.
 */
public class OrientacaoTecnica {

    private int       id;
    private String    descricao;
    private String    status;

    /**
     * Cria uma Orientação Técnica.
     */
    public OrientacaoTecnica() {}

    /**
     * Retorna o ID da Orientação Técnica
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * Seta o ID da Orientação Técnica
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Retorna a Descrição da Orientação Técnica
     * @return String
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Seta a Descrição da Orientação Técnica
     * @param descricao String
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Retorna o Status da Orientação Técnica
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * Seta o Status da Orientação Técnica
     * @param status String
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
