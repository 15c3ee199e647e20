package elrelor.classes.basicas;

import java.util.ArrayList;

/**
 * Classe que representa um RDE.
 * <p> 
 *   É subclasse do {@link RegistroDiario}
 * </p>
 * Obs.: Use o método {@link RegistroDiarioEspecial#addAgricultor(Agricultor) addAgricultor}
 *       para adicionar agricultores atendidos pelo RDE.
 */
public class RegistroDiarioEspecial extends RegistroDiario {
    private String                  descricao;
    /**
     * Set independently of agricultores and never computed from it. The list accepts duplicates,
     * so adding the same agricultor twice gives size 2 while this count keeps whatever was set.
     */
    private int                     quantidadeAgricultoresSemRepeticao;
    private ArrayList<Agricultor>   agricultores = new ArrayList<>();

    /**
     * Seta a descrição!
     * @param descricao String
     */
    public void setDescricao(String descricao){
        this.descricao = descricao;
    }
    
    /**
     * Retorna a descrição!
     * @return String
     */
    public String getDescricao(){
        return descricao;
    }
    /**
     * Seta a quantidade de agricultores atendidos!
     * @param quantidadeAgricultoresSemRepeticao int
     */
    public void setQuantidadeAgricultoresSemRepeticao(int quantidadeAgricultoresSemRepeticao){
        this.quantidadeAgricultoresSemRepeticao = quantidadeAgricultoresSemRepeticao;
    }
    
    /**
     * Retorna a quantidade de agricultores únicos atendidos!
     * @return int
     */
    public int getQuantidadeAgricultoresSemRepeticao(){
        return quantidadeAgricultoresSemRepeticao;
    }
    
    /**
     * Seta os agricultores atendidos pelo RDE!
     * @param agricultores ArrayList de {@link Agricultor}
     */
    public void setAgricultores(ArrayList<Agricultor> agricultores ){
        // Keeps the given reference. Null makes addAgricultor return false.
        this.agricultores = agricultores;
    }
    
    /**
     * Retorna os agricultores atendidos pelo RDE!
     * @return ArrayList de {@link Agricultor}
     */
    public ArrayList<Agricultor> getAgricultores(){
        return agricultores;
    }
    
    /**
     * Adiciona um agricultor ao ArrayList
     * @param agricultor Objeto {@link Agricultor} 
     * @return true se o agricultor foi adicionado ao ArrayList
     */
    public boolean addAgricultor(Agricultor agricultor){
        // Duplicates are accepted. On failure the stack trace is printed and false is returned.
        boolean retorno = false;
        try{
            this.agricultores.add(agricultor);
            retorno = true;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return retorno;
    }
}
