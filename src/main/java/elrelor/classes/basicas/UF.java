package elrelor.classes.basicas;

/**
 * Classe que representa uma Unidade da Federação.
 */
public class UF {

    private String    sigla;
    private String    descricao;

    /**
     * Cria uma Unidade da Federação.
     */
    public UF() {}

    /**
     * Retorna a Sigla da UF
     * @return String
     */
    public String getSigla() {
        return sigla;
    }

    /**
     * Seta a Sigla da UF
     * @param sigla String
     */
    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    /**
     * Seta o Nome da UF
     * @param descricao String
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String toString() {
        return sigla;
    }
}
