package elrelor.classes.basicas;

import java.util.ArrayList;

/**
 * Classe que representa um Usuário do sistema.
 */
public class Usuario {

    private int                     id;
    private String                  nome;
    private String                  login;
    private String                  senha;
    private String                  tipo;
    private String                  status;
    private ArrayList<Municipio>    municipios  = new ArrayList<>();

    /**
     * Cria um Usuário do sistema.
     */
    public Usuario() {}

    /**
     * Retorna o ID do Usuário
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * Seta o ID do Usuário
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Retorna o Nome do Usuário
     * @return String
     */
    public String getNome() {
        return nome;
    }

    /**
     * Seta o Nome do Usuário
     * @param nome String
     */
    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * Retorna o Login do Usuário
     * @return String
     */
    public String getLogin() {
        return login;
    }

    /**
     * Seta o Login do Usuário
     * @param login String
     */
    public void setLogin(String login) {
        this.login = login;
    }

    /**
     * Retorna a Senha do Usuário
     * @return String
     */
    public String getSenha() {
        return senha;
    }

    /**
     * Seta a Senha do Usuário
     * @param senha String
     */
    public void setSenha(String senha) {
        this.senha = senha;
    }

    /**
     * Retorna o Tipo do Usuário
     * @return String
     */
    public String getTipo() {
        return tipo;
    }

    /**
     * Seta o Tipo do Usuário
     * @param tipo String
     */
    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    /**
     * Retorna o Status do Usuário
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * Seta o Status do Usuário
     * @param status String
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Retorna os Municípios do Usuário
     * @return ArrayList de {@link Municipio}
     */
    public ArrayList<Municipio> getMunicipios() {
        return municipios;
    }

    /**
     * Adiciona um município ao usuário
     * @param municipio objeto {@link Municipio}
     * @return true se o município foi adicionado!
     */
    public boolean addMunicipio(Municipio municipio) {
        boolean retorno = false;
        try {
            this.municipios.add(municipio);
            retorno = true;
        } catch (Exception ex) {
            System.out.println("Usuario.addMunicipio: "+ex.getMessage());
        }
        return retorno;
    }
}
