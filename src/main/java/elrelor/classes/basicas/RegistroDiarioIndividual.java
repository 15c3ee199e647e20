package elrelor.classes.basicas;

/**
 * Classe que representa um RegistroDiarioIndividual.
 * <p> 
 *  É subclasse do {@link RegistroDiario}
 * </p>
 */
public class RegistroDiarioIndividual extends RegistroDiario {
    
    /**
     * A single agricultor per registro, null until setAgricultor is called.
     */
    private Agricultor agricultor;
    
    /**
     * Retorna o agricultor associado ao registro
     * @return Objeto {@link Agricultor}
     */
    public Agricultor getAgricultor(){
        return this.agricultor;
    }
    
    /**
     * Seta o agricultor para o RegistroIndividual
     * @param agricultor Objeto {@link Agricultor}
     */
    public void setAgricultor(Agricultor agricultor){
        this.agricultor =  agricultor;
    }

}
