package elrelor.classes.basicas;

/**
 * Classe que representa um Equipamento de uma {@link Propriedade}.
 */
public class PropriedadeEquipamento {

    private int         id;
    private String      descricao;
    private int         quantidade;
    private String      conservacao;
    private double      valor;

    /**
     * Cria novo equipamento.
     */
    public PropriedadeEquipamento() {}

    /**
     * Seta o ID do equipamento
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
     * Retorna o estado de conservação
     * @return String
     */
    public String getConservacao() {
        return conservacao;
    }
    /**
     * Seta o estado de conservação
     * @param conservacao String
     */
    public void setConservacao(String conservacao) {
        this.conservacao = conservacao;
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
