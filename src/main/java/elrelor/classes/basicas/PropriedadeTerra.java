package elrelor.classes.basicas;

/**
 * Classe que representa uma Terra de uma {@link Propriedade}.
 */
public class PropriedadeTerra {

    private int         id;
    private String      descricao;
    private int         idade;
    private double      area;
    private double      valor;

    /**
     * Cria nova terra.
     */
    public PropriedadeTerra() {}

    /**
     * Seta o ID da terra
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
     * Retorna a idade
     * @return int
     */
    public int getIdade() {
        return idade;
    }
    /**
     * Seta a idade
     * @param idade int
     */
    public void setIdade(int idade) {
        this.idade = idade;
    }
    /**
     * Retorna a área
     * @return double
     */
    public double getArea() {
        return area;
    }
    /**
     * Seta a área
     * @param area double
     */
    public void setArea(double area) {
        this.area = area;
    }
    /**
     * Retorna o valor por unidade de área
     * @return double
     */
    public double getValor() {
        return valor;
    }
    /**
     * Seta o valor por unidade de área
     * @param valor double
     */
    public void setValor(double valor) {
        this.valor = valor;
    }
    /**
     * Retorna o valor total (área * valor)
     * @return double
     */
    public double getValorTotal() {
        return area * valor;
    }

    @Override
    public String toString(){
        return descricao;
    }
}
