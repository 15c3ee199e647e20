package elrelor.classes.basicas;

import java.util.ArrayList;

/**
 * Classe que representa uma Propriedade
 * <p>
 * {@link Endereco}.
 * </p>
 */
public class Propriedade {

    /**
     * Stays 0 until setId is called.
     */
    private int     id;
    private String                  nome;
    private String                  nomeProprietario;
    private String                  cpfProprietario;
    /**
     * area and distanciaSede default to 0.0 and accept any double, negatives included.
     */
    private double                  area;
    private Endereco                endereco;
    /**
     * Coordinates are kept as Strings and are never parsed or range-checked here.
     */
    private String                  latitude;
    private String                  longitude;
    private String                  agua;
    private String                  captacao;
    private String                  estrada;
    private String                  eletricidade;
    /**
     * Null until setFormaOcupacao is called.
     */
    private PropriedadeFormaOcupacao        formaOcupacao;
    private String                  tituloPosse;
    private double                  distanciaSede;
    /**
     * The lists start empty so the add methods work on a new instance.
     */
    private ArrayList<PropriedadeEquipamento> equipamentos  = new ArrayList<>();
    private ArrayList<PropriedadeTerra>     terras           = new ArrayList<>();
    private ArrayList<PropriedadeSemovente> semoventes        = new ArrayList<>();
    
    public Propriedade() {}
   
    /**
     * Retorna o ID da Propriedade
     * @return int
     */
    public int getId() {
        return id;
    }
    /**
     * Seta o ID da Propridade
     * @param id int
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Retorna o Nome da Propriedade
     * @return String
     */
    public String getNome() {
        return nome;
    }

    /**
     * Seta o Nome da Propriedade
     * @param nome String
     */
    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * Retorna o nome do proprietário!
     * @return String
     */
    public String getNomeProprietario() {
        return nomeProprietario;
    }
    /**
     * Seta o nome do proprietário!
     * @param nomeProprietario String
     */
    public void setNomeProprietario(String nomeProprietario) {
        this.nomeProprietario = nomeProprietario;
    }
    /**
     * Retorna o CPF do proprietário!
     * @return String
     */
    public String getCPFProprietario() {
        return cpfProprietario;
    }
    /**
     * Seta o CPF do proprietário!
     * @param cpfProprietario String
     */
    public void setCPFProprietario(String cpfProprietario) {
        this.cpfProprietario = cpfProprietario;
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
     * Retorna o endereço
     * @return objeto {@link Endereco}
     */
    public Endereco getEndereco() {
        return endereco;
    }
    /**
     * Seta o Endereco
     * @param endereco {@link Endereco}
     */
    public void setEndereco(Endereco endereco) {
        this.endereco = endereco;
    }
    /**
     * Retorna a latitude
     * @return String
     */
    public String getLatitude() {
        return latitude;
    }
    /**
     * Seta a latitude
     * @param latitude String
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    /**
     * Retorna a longitude
     * @return String
     */
    public String getLongitude() {
        return longitude;
    }
    /**
     * Seta a longitude
     * @param longitude String
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    /**
     * Tipo de água
     * @return String
     */
    public String getAgua() {
        return agua;
    }
    /**
     * Seta o tipo de água
     * @param agua String
     */
    public void setAgua(String agua) {
        this.agua = agua;
    }
    /**
     * Tipo de captação da água
     * @return String
     */
    public String getCaptacao() {
        return captacao;
    }
    /**
     * Seta o tipo de captação
     * @param captacao String
     */
    public void setCaptacao(String captacao) {
        this.captacao = captacao;
    }
    /**
     * Retorna o tipo de estrada
     * @return String
     */
    public String getEstrada() {
        return estrada;
    }
    /**
     * Seta o tipo de estrada
     * @param estrada String
     */
    public void setEstrada(String estrada) {
        this.estrada = estrada;
    }
    /**
     * Retorna o tipo de eletricidade disponível!
     * @return String
     */
    public String getEletricidade() {
        return eletricidade;
    }
    /**
     * Seta o tipo de eletricidade disponivel!
     * @param eletricidade String
     */
    public void setEletricidade(String eletricidade) {
        this.eletricidade = eletricidade;
    }
 
    /**
     * Retorna o objeto Forma de Ocupação!
     * @return objeto {@link PropriedadeFormaOcupacao}
     */
    public PropriedadeFormaOcupacao getFormaOcupacao() {
        return formaOcupacao;
    }
    /**
     * Seta a forma de ocupação!
     * @param formaOcupacao objeto {@link PropriedadeFormaOcupacao}
     */
    public void setFormaOcupacao(PropriedadeFormaOcupacao formaOcupacao) {
        this.formaOcupacao = formaOcupacao;
    }
    /**
     * Retorna o Título de Posse!
     * @return String
     */
    public String getTituloPosse() {
        return tituloPosse;
    }
    /**
     * Seta o título da posse
     * @param tituloPosse String
     */
    public void setTituloPosse(String tituloPosse) {
        this.tituloPosse = tituloPosse;
    }
    /**
     * Retorna a distância até a sede.
     * @return double
     */
    public double getDistanciaSede() {
        return distanciaSede;
    }
    /**
     * Seta a distância até a sede.
     * @param distanciaSede double
     */
    public void setDiscanciaSede(double distanciaSede) {
        // This is the only writer of distanciaSede. There is no setDistanciaSede, so callers and
        // any accessor matching by name must use this exact name.
        this.distanciaSede = distanciaSede;
    }
    /**
     * Retorna os equipamentos da Propriedade!
     * @return ArrayList de {@link PropriedadeEquipamento}
     */
    public ArrayList<PropriedadeEquipamento> getEquipamentos() {
        // Returns the live list; callers that change it change this propriedade.
        return equipamentos;
    }
    /**
     * Seta os equipamentos a serem associados
     * @param equipamentos ArrayList de {@link PropriedadeEquipamento}
     */
    public void setEquipamentos(ArrayList<PropriedadeEquipamento> equipamentos) {
        // Stores the caller's list by reference. Null makes addEquipamento return false.
        this.equipamentos = equipamentos;
    }
    /**
     * Retorna as terras da propriedade!
     * @return ArrayList de {@link PropriedadeTerra}
     */
    public ArrayList<PropriedadeTerra> getTerras() {
        return terras;
    }
    /**
     * Seta as terras
     * @param terras ArrayList de {@link PropriedadeTerra}
     * 
     */
    public void setTerras(ArrayList<PropriedadeTerra> terras) {
        this.terras = terras;
    }
    /**
     * Retorna os semoventes da propriedade!
     * @return ArrayList de {@link PropriedadeSemovente}
     * 
     */
    public ArrayList<PropriedadeSemovente> getSemoventes() {
        return semoventes;
    }

    /**
     * Bota os semoventes em uma Propriedade
     * @param semoventes ArrayList de {@link PropriedadeSemovente}
     * 
     */
    public void setSemoventes(ArrayList<PropriedadeSemovente> semoventes) {
        this.semoventes = semoventes;
    }
    /**
     * Adiciona um equipamento a propriedade atual
     * @param equipamento objeto {@link PropriedadeEquipamento}
     * @return true se o equipamento foi adicionado!
     * 
     */
    public boolean addEquipamento(PropriedadeEquipamento equipamento) {
        // Duplicates and null are accepted. The method returns false only when add throws, as with
        // a null list, and prints the message without rethrowing. addTerra and addSemovente follow
        // the same rule.
        boolean retorno = false;
        try {
            this.equipamentos.add(equipamento);
            retorno = true;
        } catch (Exception ex) {
            System.out.println("Propriedade.addEquipamento: "+ex.getMessage());
        }
        return retorno;
    }
    /**
     * Adiciona uma terra!
     * @param terra objeto {@link PropriedadeTerra}
     * @return true se foi adicionado!
     * 
     */
    public boolean addTerra(PropriedadeTerra terra) {
        boolean retorno = false;
        try {
            this.terras.add(terra);
            retorno = true;
        } catch (Exception ex) {
            System.out.println("Propriedade.addTerra: "+ex.getMessage());
        }
        return retorno;
    }
    /**
     * Adiciona um semovente
     * @param semovente objeto {@link PropriedadeSemovente}
     * @return true, se foi adicionado!
     * 
     */
    public boolean addSemovente(PropriedadeSemovente semovente) {
        boolean retorno = false;
        try {
            this.semoventes.add(semovente);
            retorno = true;
        } catch (Exception ex) {
            System.out.println("Propriedade.addSemovente: "+ex.getMessage());
        }
        return retorno;
    } 
    
    @Override
    public String toString(){
        // Returns null until setNome is called.
        return nome;
    }
}
