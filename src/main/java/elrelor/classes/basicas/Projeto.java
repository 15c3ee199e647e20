package elrelor.classes.basicas;

import java.util.ArrayList;

/**
 * Classe que representa um Projeto.
 * <p>
 *   {@link Atividade}, {@link Metodo}.
 * </p>
 */
public class Projeto {

    private int                     id;
    private String                  descricao;
    private String                  especial;
    private String                  status;
    private ArrayList<Atividade>    atividades  = new ArrayList<>();
    private ArrayList<Metodo>       metodos     = new ArrayList<>();

    /**
     * Cria novo projeto.
     */
    public Projeto() {}

    /**
     * Retorna o ID do projeto
     * @return int
     */
    public int getId() {
        return id;
    }
    /**
     * Seta o ID do projeto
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
     * Retorna se o projeto é especial (S/N)
     * @return String
     */
    public String getEspecial() {
        return especial;
    }
    /**
     * Seta se o projeto é especial (S/N)
     * @param especial String
     */
    public void setEspecial(String especial) {
        this.especial = especial;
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
     * Retorna as atividades do projeto
     * @return ArrayList de {@link Atividade}
     */
    public ArrayList<Atividade> getAtividades() {
        return atividades;
    }
    /**
     * Adiciona uma atividade
     * @param atividade objeto {@link Atividade}
     * @return true se foi adicionada!
     */
    public boolean addAtividade(Atividade atividade) {
        boolean retorno = false;
        try {
            this.atividades.add(atividade);
            retorno = true;
        } catch (Exception ex) {
            System.out.println("Projeto.addAtividade: "+ex.getMessage());
        }
        return retorno;
    }
    /**
     * Retorna os métodos do projeto
     * @return ArrayList de {@link Metodo}
     */
    public ArrayList<Metodo> getMetodos() {
        return metodos;
    }
    /**
     * Adiciona um método
     * @param metodo objeto {@link Metodo}
     * @return true se foi adicionado!
     */
    public boolean addMetodo(Metodo metodo) {
        boolean retorno = false;
        try {
            this.metodos.add(metodo);
            retorno = true;
        } catch (Exception ex) {
            System.out.println("Projeto.addMetodo: "+ex.getMessage());
        }
        return retorno;
    }

    @Override
    public String toString(){
        return descricao;
    }
}
