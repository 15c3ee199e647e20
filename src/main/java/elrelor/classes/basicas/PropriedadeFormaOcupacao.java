package elrelor.classes.basicas;

/**
 * Classe que representa uma Forma de Ocupação da Propriedade.
 */
public class PropriedadeFormaOcupacao {

    private int       id;
    private String    descricao;
    private String    oMesmo;
    private String    status;

    /**
     * Cria uma Forma de Ocupação da Propriedade.
     */
    public PropriedadeFormaOcupacao() {}

    /**
     * Retorna o ID da Forma de Ocupação
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * Seta o ID da Forma de Ocupação
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Retorna a Descrição da Forma de Ocupação
     * @return String
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Seta a Descrição da Forma de Ocupação
     * @param descricao String
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Retorna se o proprietário é o próprio agricultor ("S" ou "N")
     * @return String
     */
    public String getoMesmo() {
        return oMesmo;
    }

    /**
     * Seta se o proprietário é o próprio agricultor ("S" ou "N")
     * @param oMesmo String
     */
    public void setoMesmo(String oMesmo) {
        this.oMesmo = oMesmo;
    }

    /**
     * Retorna o Status da Forma de Ocupação
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * Seta o Status da Forma de Ocupação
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
