package elrelor.classes.basicas;

import java.util.ArrayList;

/**
 * Classe que representa um Registro Diário (RDE).
 * <p>
 *   Superclasse de {@link RegistroDiarioIndividual}, {@link RegistroDiarioColetivo}
 *   e {@link RegistroDiarioEspecial}.
 * </p>
 * Obs.: Use o método {@link RegistroDiario#addProjeto(Projeto) addProjeto}
 *       para adicionar os projetos executados.
 */
public class RegistroDiario {

    private int                     id;
    private Municipio               municipio;
    private Usuario                 usuario;
    private String                  data;
    private String                  observacao;
    private String                  tipo;
    private String                  status;
    private String                  filtroDataInicial;
    private String                  filtroDataFinal;
    private ArrayList<Projeto>      projetos        = new ArrayList<>();

    /**
     * Cria novo registro diário.
     */
    public RegistroDiario() {}

    /**
     * Retorna o ID do registro
     * @return int
     */
    public int getId() {
        return id;
    }
    /**
     * Seta o ID do registro
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }
    /**
     * Retorna o município
     * @return objeto {@link Municipio}
     */
    public Municipio getMunicipio() {
        return municipio;
    }
    /**
     * Seta o município
     * @param municipio objeto {@link Municipio}
     */
    public void setMunicipio(Municipio municipio) {
        this.municipio = municipio;
    }
    /**
     * Retorna o usuário
     * @return objeto {@link Usuario}
     */
    public Usuario getUsuario() {
        return usuario;
    }
    /**
     * Seta o usuário
     * @param usuario objeto {@link Usuario}
     */
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
    /**
     * Retorna a data
     * @return String
     */
    public String getData() {
        return data;
    }
    /**
     * Seta a data
     * @param data String
     */
    public void setData(String data) {
        this.data = data;
    }
    /**
     * Retorna a observação
     * @return String
     */
    public String getObservacao() {
        return observacao;
    }
    /**
     * Seta a observação
     * @param observacao String
     */
    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
    /**
     * Retorna o tipo (I/C/E)
     * @return String
     */
    public String getTipo() {
        return tipo;
    }
    /**
     * Seta o tipo (I/C/E)
     * @param tipo String
     */
    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
    /**
     * Retorna o status (N/E)
     * @return String
     */
    public String getStatus() {
        return status;
    }
    /**
     * Seta o status (N/E)
     * @param status String
     */
    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * Retorna a data inicial do filtro
     * @return String
     */
    public String getFiltroDataInicial() {
        return filtroDataInicial;
    }
    /**
     * Seta a data inicial do filtro
     * @param filtroDataInicial String
     */
    public void setFiltroDataInicial(String filtroDataInicial) {
        this.filtroDataInicial = filtroDataInicial;
    }
    /**
     * Retorna a data final do filtro
     * @return String
     */
    public String getFiltroDataFinal() {
        return filtroDataFinal;
    }
    /**
     * Seta a data final do filtro
     * @param filtroDataFinal String
     */
    public void setFiltroDataFinal(String filtroDataFinal) {
        this.filtroDataFinal = filtroDataFinal;
    }
    /**
     * Retorna os projetos do registro
     * @return ArrayList de {@link Projeto}
     */
    public ArrayList<Projeto> getProjetos() {
        return projetos;
    }
    /**
     * Adiciona um projeto
     * @param projeto objeto {@link Projeto}
     * @return true se foi adicionado!
     */
    public boolean addProjeto(Projeto projeto) {
        boolean retorno = false;
        try {
            this.projetos.add(projeto);
            retorno = true;
        } catch (Exception ex) {
            System.out.println("RegistroDiario.addProjeto: "+ex.getMessage());
        }
        return retorno;
    }
    /**
     * Retorna a soma das quantidades executadas das atividades dos projetos
     * @return double
     */
    public double getTotalQuantidadeExecutada() {
        double total = 0;
        for (Projeto projeto : projetos) {
            for (Atividade atividade : projeto.getAtividades()) {
                total += atividade.getQuantidadeExecutada();
            }
        }
        return total;
    }

    @Override
    public String toString(){
        return String.valueOf(id);
    }
}
