package elrelor.classes.basicas;

/**
 * Classe que representa um Estado Civil.
 */
public class EstadoCivil {

    private int       id;
    private String    descricao;
    private String    exigeInformacaoConjuge;
    private String    status;

    /**
     * Cria um Estado Civil.
     */
    public EstadoCivil() {}

    /**
     * Retorna o ID do Estado Civil
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * Seta o ID do Estado Civil
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Retorna a Descrição do Estado Civil
     * @return String
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Seta a Descrição do Estado Civil
     * @param descricao String
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Retorna se o Estado Civil exige informações do cônjuge ("S" ou "N")
     * @return String
     */
    public String getExigeInformacaoConjuge() {
        return exigeInformacaoConjuge;
    }

    /**
     * Seta se o Estado Civil exige informações do cônjuge ("S" ou "N")
     * @param exigeInformacaoConjuge String
     */
    public void setExigeInformacaoConjuge(String exigeInformacaoConjuge) {
        this.exigeInformacaoConjuge = exigeInformacaoConjuge;
    }

    /**
     * Retorna o Status do Estado Civil
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * Seta o Status do Estado Civil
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
