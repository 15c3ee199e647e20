package elrelor.classes.basicas;

import java.util.ArrayList;

/**
 * Classe que representa uma Atividade de um {@link Projeto}.
 * <p>
 *   {@link UnidadeMedida}, {@link OrientacaoTecnica}.
 * </p>
 */
public class Atividade {

    private int                             id;
    private String                          descricao;
    private String                          status;
    private UnidadeMedida                   unidadeMedida;
    private double                          quantidadePlanejada;
    private double                          quantidadePlanejadaFamilias;
    private double                          quantidadeExecutada;
    private int                             quantidadeExecutadaFamilias;
    private int                             ano;
    private ArrayList<OrientacaoTecnica>    orientacoes         = new ArrayList<>();

    /**
     * Cria nova atividade.
     */
    public Atividade() {}

    /**
     * Retorna o ID da atividade
     * @return int
     */
    public int getId() {
        return id;
    }
    /**
     * Seta o ID da atividade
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
     * Retorna o status
     * @return String
     */
    public String getStatus() {
        return status;
    }
    /**
     * Seta o status
     * @param status String
     */
    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * Retorna a unidade de medida
     * @return objeto {@link UnidadeMedida}
     */
    public UnidadeMedida getUnidadeMedida() {
        return unidadeMedida;
    }
    /**
     * Seta a unidade de medida
     * @param unidadeMedida objeto {@link UnidadeMedida}
     */
    public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
        this.unidadeMedida = unidadeMedida;
    }
    /**
     * Retorna a quantidade planejada
     * @return double
     */
    public double getQuantidadePlanejada() {
        return quantidadePlanejada;
    }
    /**
     * Seta a quantidade planejada
     * @param quantidadePlanejada double
     */
    public void setQuantidadePlanejada(double quantidadePlanejada) {
        this.quantidadePlanejada = quantidadePlanejada;
    }
    /**
     * Retorna a quantidade de famílias planejada
     * @return double
     */
    public double getQuantidadePlanejadaFamilias() {
        return quantidadePlanejadaFamilias;
    }
    /**
     * Seta a quantidade de famílias planejada
     * @param quantidadePlanejadaFamilias double
     */
    public void setQuantidadePlanejadaFamilias(double quantidadePlanejadaFamilias) {
        this.quantidadePlanejadaFamilias = quantidadePlanejadaFamilias;
    }
    /**
     * Retorna a quantidade executada
     * @return double
     */
    public double getQuantidadeExecutada() {
        return quantidadeExecutada;
    }
    /**
     * Seta a quantidade executada
     * @param quantidadeExecutada double
     */
    public void setQuantidadeExecutada(double quantidadeExecutada) {
        this.quantidadeExecutada = quantidadeExecutada;
    }
    /**
     * Retorna a quantidade de famílias atendidas
     * @return int
     */
    public int getQuantidadeExecutadaFamilias() {
        return quantidadeExecutadaFamilias;
    }
    /**
     * Seta a quantidade de famílias atendidas
     * @param quantidadeExecutadaFamilias int
     */
    public void setQuantidadeExecutadaFamilias(int quantidadeExecutadaFamilias) {
        this.quantidadeExecutadaFamilias = quantidadeExecutadaFamilias;
    }
    /**
     * Retorna o ano
     * @return int
     */
    public int getAno() {
        return ano;
    }
    /**
     * Seta o ano
     * @param ano int
     */
    public void setAno(int ano) {
        this.ano = ano;
    }
    /**
     * Retorna as orientações técnicas da atividade
     * @return ArrayList de {@link OrientacaoTecnica}
     */
    public ArrayList<OrientacaoTecnica> getOrientacoes() {
        return orientacoes;
    }
    /**
     * Adiciona uma orientação técnica
     * @param orientacao objeto {@link OrientacaoTecnica}
     * @return true se foi adicionada!
     */
    public boolean addOrientacao(OrientacaoTecnica orientacao) {
        boolean retorno = false;
        try {
            this.orientacoes.add(orientacao);
            retorno = true;
        } catch (Exception ex) {
            System.out.println("Atividade.addOrientacao: "+ex.getMessage());
        }
        return retorno;
    }

    @Override
    public String toString(){
        return descricao;
    }
}
