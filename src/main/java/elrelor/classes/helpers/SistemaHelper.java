/*
 * Keeps session-wide state: the logged-in user, the system parameters loaded through Fachada, and
 * a Properties object for INI configuration. carregarParametros must run before
 * consultarParametro, which searches only the list cached in memory.
 */
package elrelor.classes.helpers;

import java.util.ArrayList;
import java.util.Properties;

import elrelor.classes.basicas.Parametro;
import elrelor.classes.basicas.Usuario;
import elrelor.classes.fachadas.Fachada;

public class SistemaHelper {

    private static final SistemaHelper sistemaHelper = new SistemaHelper();
    private static Usuario usuarioLogado;
    private ArrayList<Parametro> parametros;
    // configuração do sistema (INI)
    private static Properties configINI = new Properties();

    private SistemaHelper() {
    }

    public static SistemaHelper getInstance() {
        return sistemaHelper;
    }

    public void setUsuarioLogado(Usuario usuario) {
        this.usuarioLogado = usuario;
    }

    public Usuario getUsuarioLogado() {
        return this.usuarioLogado;
    }

    public void carregarParametros() {
        this.parametros = Fachada.getInstance().consultarParametro(null);
    }

    /**
     * Finds the first parameter whose trimmed name matches the argument ignoring case, so a stored
     * " Versao " matches "VERSAO". It returns null when parameters were never loaded or when no
     * name matches.
     */
    public String consultarParametro(String parametro) {
        String valor = null;
        if (this.parametros != null) {
            for (int i = 0; i < this.parametros.size(); i++) {
                if (this.parametros.get(i).getParametro().trim().equalsIgnoreCase(parametro)) {
                    valor = this.parametros.get(i).getValor();
                    break;
                }
            }
        }
        return valor;
    }

    public Properties getConfigINI() {
        return configINI;
    }
}
