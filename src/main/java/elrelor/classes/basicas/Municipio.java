package elrelor.classes.basicas;

/**
 * Classe que representa um Município.
 */
public class Municipio {

    private int        id;
    private String     descricao;
    private boolean    innerJoinUsuario;

    /**
     * Cria um Município.
     */
    public Municipio() {}

    /**
     * Cria um Município com ID e Nome
     * @param id int
     * @param descricao String
     */
    public Municipio(int id, String descricao) {
        this.id = id;
        this.descricao = descricao;
    }

    /**
     * Retorna o ID do Município
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * Seta o ID do Município
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Retorna o Nome do Município
     * @return String
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Seta o Nome do Município
     * @param descricao String
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Retorna se a consulta traz somente os municípios do usuário logado
     * @return boolean
     */
    public boolean getInnerJoinUsuario() {
        return innerJoinUsuario;
    }

    /**
     * Seta se a consulta traz somente os municípios do usuário logado
     * @param innerJoinUsuario boolean
     */
    public void setInnerJoinUsuario(boolean innerJoinUsuario) {
        this.innerJoinUsuario = innerJoinUsuario;
    }

    @Override
    public String toString() {
        return descricao;
    }
}
