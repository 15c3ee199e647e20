/*
 * A modal Swing dialog lets the user pick one of three sync actions (receive, send or restore) and
 * starts that action in a background thread against a receiver URL built from a system parameter.
 * Pressing the start button clears the previous output, tests the connection, then dispatches on
 * whichever radio button is selected; restore also asks for confirmation. The progress bar,
 * counter labels, text area and start button are public static fields, so other classes can update
 * them without a reference to the dialog. Each construction reassigns them, so they always point
 * at the most recently built dialog. The radio handlers only change the explanatory label, and
 * opening the window shows the text for the default choice.
 */
package elrelor.gui;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import elrelor.classes.helpers.InternetHelper;
import elrelor.classes.helpers.SistemaHelper;
import elrelor.threads.EnviarThread;
import elrelor.threads.ImportarThread;
import elrelor.threads.SincronizarThread;

public class FormSincronizacao extends JDialog {

    /**
     * Public static so code outside the dialog can reach it; initComponents overwrites it on every
     * construction.
     */
    public static JProgressBar BarraProgressoSincronizacaoIndividual;
    public static JButton BtnIniciar;
    public static JLabel LabContagemIndividualValor;
    private JLabel LabInformativo;
    private JLabel LabQualAcao;
    private JLabel LabSincronizacao;
    public static JLabel LabSincronizacaoValor;
    private JRadioButton RadioExportar;
    private JRadioButton RadioImportar;
    private JRadioButton RadioImportarAgricultores;
    public static JTextArea TxtInformacao;
    /**
     * The group keeps the three radio buttons mutually exclusive; since Receber starts selected,
     * exactly one is selected at any time, which the else-if chain in BtnIniciarActionPerformed
     * relies on.
     */
    private ButtonGroup btnGrupoAcao;
    private JScrollPane jScrollPane1;

    /**
     * Passes parent and modality to JDialog, then builds every widget; no static widget field is
     * usable until this has run once.
     */
    public FormSincronizacao(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        btnGrupoAcao = new javax.swing.ButtonGroup();
        jScrollPane1 = new javax.swing.JScrollPane();
        TxtInformacao = new javax.swing.JTextArea();
        RadioImportar = new javax.swing.JRadioButton();
        RadioExportar = new javax.swing.JRadioButton();
        BtnIniciar = new javax.swing.JButton();
        BarraProgressoSincronizacaoIndividual = new javax.swing.JProgressBar();
        LabQualAcao = new javax.swing.JLabel();
        LabSincronizacao = new javax.swing.JLabel();
        LabSincronizacaoValor = new javax.swing.JLabel();
        LabContagemIndividualValor = new javax.swing.JLabel();
        RadioImportarAgricultores = new javax.swing.JRadioButton();
        LabInformativo = new javax.swing.JLabel();

        // Closing only disposes the window; a worker thread already started from this dialog keeps
        // running, since nothing here interrupts it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Sincronização");
        setName("FormSincronizacao");
        // On first display, the informational label is filled for the preselected action, so the
        // label and the selection never start out of step.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        TxtInformacao.setColumns(20);
        // Read-only output area; text reaches it by setText calls, not by the user.
        TxtInformacao.setEditable(false);
        TxtInformacao.setRows(5);
        TxtInformacao.setMargin(new java.awt.Insets(4, 4, 4, 4));
        jScrollPane1.setViewportView(TxtInformacao);

        btnGrupoAcao.add(RadioImportar);
        // Receber is the default action; formWindowOpened shows its description to match.
        RadioImportar.setSelected(true);
        RadioImportar.setText("Receber");
        RadioImportar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                RadioImportarActionPerformed(evt);
            }
        });

        btnGrupoAcao.add(RadioExportar);
        RadioExportar.setText("Enviar");
        RadioExportar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                RadioExportarActionPerformed(evt);
            }
        });

        BtnIniciar.setText("Iniciar");
        BtnIniciar.setName("BtnIniciar");
        BtnIniciar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnIniciarActionPerformed(evt);
            }
        });

        BarraProgressoSincronizacaoIndividual.setName("BarraProgressoSincronizacaoIndividual");

        LabQualAcao.setText("O que deseja fazer?");

        LabSincronizacao.setText("Sincronizando : ");

        LabContagemIndividualValor.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Placeholder shown until something outside this class writes a real count.
        LabContagemIndividualValor.setText("(0/0)");

        btnGrupoAcao.add(RadioImportarAgricultores);
        RadioImportarAgricultores.setText("Restaurar");
        RadioImportarAgricultores.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                RadioImportarAgricultoresActionPerformed(evt);
            }
        });

        LabInformativo.setForeground(new java.awt.Color(0, 0, 51));

        // GroupLayout needs every component placed in both the horizontal and the vertical group,
        // otherwise layout fails with an IllegalStateException, so a new widget must be added to
        // both groups below.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(LabQualAcao, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(BtnIniciar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(29, 29, 29)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(RadioImportar)
                                .addGap(18, 18, 18)
                                .addComponent(RadioExportar)
                                .addGap(18, 18, 18)
                                .addComponent(RadioImportarAgricultores)
                                .addGap(471, 471, 471))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(LabInformativo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(BarraProgressoSincronizacaoIndividual, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jScrollPane1)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(LabSincronizacao)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(LabSincronizacaoValor, javax.swing.GroupLayout.PREFERRED_SIZE, 349, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(LabContagemIndividualValor, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap())))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(LabQualAcao)
                    .addComponent(RadioImportar)
                    .addComponent(RadioExportar)
                    .addComponent(RadioImportarAgricultores))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(BtnIniciar, javax.swing.GroupLayout.DEFAULT_SIZE, 38, Short.MAX_VALUE)
                    .addComponent(LabInformativo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(LabSincronizacaoValor, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(LabSincronizacao)
                        .addComponent(LabContagemIndividualValor)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(BarraProgressoSincronizacaoIndividual, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 323, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Sizes the dialog from the preferred sizes in the layout, for example the fixed
        // 323-pixel-tall output pane and the 21-pixel progress bar.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs on the event dispatch thread; the slow network work is handed to a new Thread in each
     * branch, so the dialog stays responsive while it runs.
     */
    private void BtnIniciarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_BtnIniciarActionPerformed
        // Clears the bar and the text area first, so output from a previous run does not mix with
        // the new one.
        this.ResetSincronizacao();

        // The receiver URL is the SISTEMA_URL parameter followed by a fixed path; the same URL
        // goes to whichever worker is chosen and also into the error message.
        String urlReceptor = SistemaHelper.getInstance().consultarParametro("SISTEMA_URL") + "/modulos/extensao-rural/receptores/ELRELOR-Receptor.php";
        // The connection is tested before any worker is created; on failure no thread starts and
        // only the error dialog is shown.
        if (InternetHelper.getInstance().testarConexao(urlReceptor)) {
            // isSelected is read at click time, so the action is whatever is selected when Iniciar
            // is pressed, not what was clicked last.
            if (RadioImportar.isSelected()) {
                SincronizarThread sincronizarThread = new SincronizarThread(urlReceptor);
                Thread thread = new Thread(sincronizarThread);
                thread.start();
            } else if (RadioExportar.isSelected()) {
                EnviarThread enviarThread = new EnviarThread(urlReceptor);
                Thread thread = new Thread(enviarThread);
                thread.start();
            } else if (JOptionPane.showConfirmDialog(null, "Confirma a restauração de dados?", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                ImportarThread importarThread = new ImportarThread(urlReceptor);
                Thread thread = new Thread(importarThread);
                thread.start();
            }
        } else {
            String mensagem = "Não foi possível estabelecer uma conexão com o endereço:\n\n" + urlReceptor + ".\n\n";
            mensagem += "1) Verifique sua conexão com a internet.\n\n";
            // The support phone comes from the INI configuration; if the key is absent,
            // getProperty returns null and string concatenation prints the word null.
            mensagem += "2) Caso o problema continue ocorrendo entre em contato com o nosso suporte através do telefone " + SistemaHelper.getInstance().getConfigINI().getProperty("SUPORTE-TELEFONE") + ".";

            JOptionPane.showMessageDialog(this, mensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_BtnIniciarActionPerformed

    /**
     * Resets only the bar value and the text area; LabSincronizacaoValor and
     * LabContagemIndividualValor keep their previous text.
     */
    private void ResetSincronizacao() {
        BarraProgressoSincronizacaoIndividual.setValue(0);
        TxtInformacao.setText("");
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // The handler ignores its event argument, so passing null is enough to reuse it here.
        RadioImportarActionPerformed(null);
    }//GEN-LAST:event_formWindowOpened

    /**
     * This handler and the two below only change LabInformativo's text; they do not start or store
     * anything.
     */
    private void RadioImportarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_RadioImportarActionPerformed
        LabInformativo.setText("Procedimento utilizado para receber os dados do servidor(Web) para o seu sistema/ELRELOR (local/computador).");
    }//GEN-LAST:event_RadioImportarActionPerformed

    private void RadioExportarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_RadioExportarActionPerformed
        LabInformativo.setText("Procedimento utilizado para enviar os dados do sistema/ELRELOR (local/computador) para o servidor(Web).");
    }//GEN-LAST:event_RadioExportarActionPerformed

    private void RadioImportarAgricultoresActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_RadioImportarAgricultoresActionPerformed
        LabInformativo.setText("Procedimento utilizado para recuperar os dados dos agricultores enviados.");
    }//GEN-LAST:event_RadioImportarAgricultoresActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /*
         * Set the Nimbus look and feel
         */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /*
         * If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Uses the first installed look-and-feel named Nimbus and stops searching; if none
            // matches, the default stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each failure to switch look-and-feel is only logged, and startup continues with the
            // current look-and-feel.
            java.util.logging.Logger.getLogger(FormSincronizacao.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormSincronizacao.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormSincronizacao.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormSincronizacao.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /*
         * Create and display the dialog
         */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // For standalone launch, a throwaway JFrame serves as the owner of the modal
                // dialog.
                FormSincronizacao dialog = new FormSincronizacao(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    // Ends the whole JVM when the window is closed, so the standalone program
                    // stops once the dialog goes.
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                // On a modal dialog this call blocks until the dialog is closed or hidden.
                dialog.setVisible(true);
            }
        });
    }
}
