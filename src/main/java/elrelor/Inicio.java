package elrelor;

import elrelor.classes.helpers.SistemaHelper;
import elrelor.gui.FormConfiguracaoEtapa1;
import elrelor.gui.FormLogin;
import elrelor.threads.AtualizacaoSoftwareThread;

/**
 * Início do programa: carrega o versao.ini e verifica se há versão nova
 * (AtualizacaoSoftwareThread), carrega os parâmetros e abre a configuração inicial (banco sem
 * SISTEMA_URL) ou o login.
 */
public class Inicio {

    public static void main(String args[]) {
        /*
         * Set the Nimbus look and feel
         */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Inicio.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Inicio.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Inicio.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Inicio.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        // O versao.ini (banco de dados) precisa estar carregado antes do primeiro acesso ao banco
        new AtualizacaoSoftwareThread().run();
        SistemaHelper.getInstance().carregarParametros();

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                javax.swing.JDialog form;
                if (SistemaHelper.getInstance().consultarParametro("SISTEMA_URL") == null) {
                    form = new FormConfiguracaoEtapa1(null, true);
                } else {
                    form = new FormLogin(null, true);
                }
                form.setLocationRelativeTo(null);
                form.setVisible(true);
            }
        });
    }
}
