package elrelor.classes.basicas;

/**
 * Classe que representa um Dependente de um {@link Agricultor}.
 * <p>
 *   {@link GrauParentesco}.
 * </p>
 */
public class Dependente {

    private int             id;
    private GrauParentesco  grauParentesco;
    private String          nome;
    private String          dataNascimento;
    private String          portadorDeficiencia;

    /**
     * Cria novo dependente.
     */
    public Dependente() {}

    /**
     * Seta o ID do dependente
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }
    /**
     * Retorna o grau de parentesco
     * @return objeto {@link GrauParentesco}
     */
    public GrauParentesco getGrauParentesco() {
        return grauParentesco;
    }
    /**
     * Seta o grau de parentesco
     * @param grauParentesco objeto {@link GrauParentesco}
     */
    public void setGrauParentesco(GrauParentesco grauParentesco) {
        this.grauParentesco = grauParentesco;
    }
    /**
     * Retorna o nome
     * @return String
     */
    public String getNome() {
        return nome;
    }
    /**
     * Seta o nome
     * @param nome String
     */
    public void setNome(String nome) {
        this.nome = nome;
    }
    /**
     * Retorna a data de nascimento
     * @return String
     */
    public String getDataNascimento() {
        return dataNascimento;
    }
    /**
     * Seta a data de nascimento
     * @param dataNascimento String
     */
    public void setDataNascimento(String dataNascimento) {
        this.dataNascimento = dataNascimento;
    }
    /**
     * Retorna se é portador de deficiência (S/N)
     * @return String
     */
    public String getPortadorDeficiencia() {
        return portadorDeficiencia;
    }
    /**
     * Seta se é portador de deficiência (S/N)
     * @param portadorDeficiencia String
     */
    public void setPortadorDeficiencia(String portadorDeficiencia) {
        this.portadorDeficiencia = portadorDeficiencia;
    }

    @Override
    public String toString(){
        return nome;
    }
}
