package elrelor.classes.basicas;

/**
 * Classe que representa o Responsável pela Família do Agricultor.
 */
public class AgricultorResponsavelFamilia {

    private int       id;
    private String    descricao;
    private String    status;

    /**
     * Cria o Responsável pela Família do Agricultor.
     */
    public AgricultorResponsavelFamilia() {}

    /**
     * Retorna o ID do Responsável pela Família
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * Seta o ID do Responsável pela Família
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Retorna a Descrição do Responsável pela Família
     * @return String
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Seta a Descrição do Responsável pela Família
     * @param descricao String
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Retorna o Status do Responsável pela Família
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * Seta o Status do Responsável pela Família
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
