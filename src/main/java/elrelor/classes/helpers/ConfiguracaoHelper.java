/*
 * Holds configuration values gathered during setup in static fields reached through one singleton:
 * the server URL, the chosen UF, two display texts, the accumulated municipality list and a
 * completion flag. The setters write these static fields through this, so every part of the
 * program sees the same values. The values persist until they are overwritten, for the life of the
 * class.
 */
package elrelor.classes.helpers;

import java.util.ArrayList;

import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.UF;

public final class ConfiguracaoHelper {

    private static final ConfiguracaoHelper configuracaoHelper = new ConfiguracaoHelper();
    private static String configURLServidor;
    private static UF configUF;
    private static String configTextoSincronizacaoMunicipio;
    private static String configTextoLabelTotalSincronizacaoMunicipio;
    /**
     * Starts empty and only grows: addConfigMunicipio appends without checking for duplicates, and
     * nothing here removes entries.
     */
    private static ArrayList<Municipio> configMunicipios = new ArrayList<Municipio>();
    /**
     * Stays false until setConfigConcluida(true) is called.
     */
    private static boolean configConcluida = false;

    private ConfiguracaoHelper() {
    }

    public static ConfiguracaoHelper getInstance() {
        return configuracaoHelper;
    }

    // Início - variáveis de configuração

    public void setConfigURLServidor(String url) {
        this.configURLServidor = url;
    }

    public String getConfigURLServidor() {
        return this.configURLServidor;
    }

    public void setConfigUF(UF uf) {
        this.configUF = uf;
    }

    public UF getConfigUF() {
        return this.configUF;
    }

    public void setConfigTextoSincronizacaoMunicipio(String texto) {
        this.configTextoSincronizacaoMunicipio = texto;
    }

    public String getConfigTextoSincronizacaoMunicipio() {
        return this.configTextoSincronizacaoMunicipio;
    }

    public void setConfigTextoLabelTotalSincronizacaoMunicipio(String val) {
        this.configTextoLabelTotalSincronizacaoMunicipio = val;
    }

    public void addConfigMunicipio(Municipio mun) {
        this.configMunicipios.add(mun);
    }

    /**
     * Returns the shared list itself, not a copy, so changes made by the caller alter the stored
     * configuration.
     */
    public ArrayList<Municipio> getConfigMunicipios() {
        return this.configMunicipios;
    }

    public String getConfigTextoLabelTotalSincronizacaoMunicipio() {
        return this.configTextoLabelTotalSincronizacaoMunicipio;
    }

    public void setConfigConcluida(boolean concluida) {
        this.configConcluida = concluida;
    }

    public boolean getConfigConcluida() {
        return this.configConcluida;
    }

    // Final - variaveis de configuração
}
