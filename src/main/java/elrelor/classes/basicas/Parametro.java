package elrelor.classes.basicas;

/**
 * Classe que representa um Parâmetro do sistema.
 */
public class Parametro {

    private String    parametro;
    private String    valor;

    /**
     * Cria um Parâmetro do sistema.
     */
    public Parametro() {}

    /**
     * Retorna o nome do Parâmetro
     * @return String
     */
    public String getParametro() {
        return parametro;
    }

    /**
     * Seta o nome do Parâmetro
     * @param parametro String
     */
    public void setParametro(String parametro) {
        this.parametro = parametro;
    }

    /**
     * Retorna o Valor do Parâmetro
     * @return String
     */
    public String getValor() {
        return valor;
    }

    /**
     * Seta o Valor do Parâmetro
     * @param valor String
     */
    public void setValor(String valor) {
        this.valor = valor;
    }
}
