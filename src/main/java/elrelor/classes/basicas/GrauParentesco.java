package elrelor.classes.basicas;

/**
 * Classe que representa um Grau de Parentesco.
 */
public class GrauParentesco {

    private int       id;
    private String    descricao;
    private String    status;

    /**
     * Cria um Grau de Parentesco.
     */
    public GrauParentesco() {}

    /**
     * Retorna o ID do Grau de Parentesco
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * Seta o ID do Grau de Parentesco
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Retorna a Descrição do Grau de Parentesco
     * @return String
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Seta a Descrição do Grau de Parentesco
     * @param descricao String
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Retorna o Status do Grau de Parentesco
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * Seta o Status do Grau de Parentesco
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
