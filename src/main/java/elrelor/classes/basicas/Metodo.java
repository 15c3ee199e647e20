package elrelor.classes.basicas;

/**
 * Classe que representa um Método.
 */
public class Metodo {

    private int       id;
    private String    descricao;
    private String    status;

    /**
     * Cria um Método.
     */
    public Metodo() {}

    /**
     * Retorna o ID do Método
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * Seta o ID do Método
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Retorna a Descrição do Método
     * @return String
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Seta a Descrição do Método
     * @param descricao String
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Retorna o Status do Método
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * Seta o Status do Método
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
