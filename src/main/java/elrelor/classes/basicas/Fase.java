package elrelor.classes.basicas;

/**
 * Classe que representa uma Fase das Orientações Técnicas.
 */
public class Fase {

    private int       id;
    private String    descricao;
    private String    status;

    /**
     * Cria uma Fase das Orientações Técnicas.
     */
    public Fase() {}

    /**
     * Retorna o ID da Fase
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * Seta o ID da Fase
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Retorna a Descrição da Fase
     * @return String
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Seta a Descrição da Fase
     * @param descricao String
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Retorna o Status da Fase
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * Seta o Status da Fase
     * @param status String
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
