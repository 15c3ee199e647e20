package elrelor.classes.basicas;

/**
 * Classe que representa um RegistroDiarioColetivo.
 * <p>
 *  É subclasse do {@link RegistroDiario}
 * </p>
 */
public class RegistroDiarioColetivo extends RegistroDiario {

    private String      descricao;

    /**
     * Cria novo registro diário coletivo.
     */
    public RegistroDiarioColetivo() {}

    /**
     * Retorna a descrição!
     * @return String
     */
    public String getDescricao() {
        return descricao;
    }
    /**
     * Seta a descrição!
     * @param descricao String
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
