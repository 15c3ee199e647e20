package elrelor.classes.basicas;

/**
 * Classe que representa um Nível de Escolaridade.
 */
public class NivelEscolaridade {

    private int       id;
    private String    descricao;
    private String    status;

    /**
     * Cria um Nível de Escolaridade.
     */
    public NivelEscolaridade() {}

    /**
     * Retorna o ID do Nível de Escolaridade
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * Seta o ID do Nível de Escolaridade
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Retorna a Descrição do Nível de Escolaridade
     * @return String
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Seta a Descrição do Nível de Escolaridade
     * @param descricao String
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Retorna o Status do Nível de Escolaridade
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * Seta o Status do Nível de Escolaridade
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
