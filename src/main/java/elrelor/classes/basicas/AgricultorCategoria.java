package elrelor.classes.basicas;

/**
 * Classe que representa uma Categoria de Agricultor.
 */
public class AgricultorCategoria {

    private int       id;
    private String    descricao;
    private String    status;

    /**
     * Cria uma Categoria de Agricultor.
     */
    public AgricultorCategoria() {}

    /**
     * Retorna o ID da Categoria
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * Seta o ID da Categoria
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Retorna a Descrição da Categoria
     * @return String
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Seta a Descrição da Categoria
     * @param descricao String
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Retorna o Status da Categoria
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * Seta o Status da Categoria
     * @param status String
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return descricao;
    }
}
