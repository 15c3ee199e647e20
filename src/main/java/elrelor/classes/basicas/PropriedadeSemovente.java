package elrelor.classes.basicas;

/**
 * Classe que representa um Semovente de uma {@link Propriedade}.
 */
public class PropriedadeSemovente {

    private int         id;
    private String      descricao;
    private String      raca;
    private int         quantidade;
    private double      valor;

    /**
     * Cria novo semovente.
     */
    public PropriedadeSemovente() {}

    /**
     * Seta o ID do semovente
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }
    /**
     * Retorna a descrição
     * @return String
     */
    public String getDescricao() {
        return descricao;
    }
    /**
     * Seta a descrição
     * @param descricao String
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
    /**
     * Retorna a raça
     * @return String
     */
    public String getRaca() {
        return raca;
    }
    /**
     * Seta a raça
     * @param raca String
     */
    public void setRaca(String raca) {
        this.raca = raca;
    }
    /**
     * Retorna a quantidade
     * @return int
     */
    public int getQuantidade() {
        return quantidade;
    }
    /**
     * Seta a quantidade
     * @param quantidade int
     */
    public void setQuantidade(int quantidade) {
        this.quantidade = quantidade;
    }
    /**
     * Retorna o valor unitário
     * @return double
     */
    public double getValor() {
        return valor;
    }
    /**
     * Seta o valor unitário
     * @param valor double
     */
    public void setValor(double valor) {
        this.valor = valor;
    }
    /**
     * Retorna o valor total (quantidade * valor)
     * @return double
     */
    public double getValorTotal() {
        return quantidade * valor;
    }

    @Override
    public String toString(){
        return descricao;
    }
}
