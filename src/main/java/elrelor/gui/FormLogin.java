/*
 * Login dialog: it sends the typed login and password to the facade. On success it closes itself
 * and opens the main menu; on failure it shows an error and stays open so the user can retry. No
 * other state is kept between attempts.
 */
package elrelor.gui;

import javax.swing.JOptionPane;

import elrelor.classes.basicas.Usuario;
import elrelor.classes.fachadas.Fachada;

/**
 * Login: com login e senha certos abre o menu principal.
 */
public class FormLogin extends javax.swing.JDialog {

    /**
     * The parent and modal flag go to JDialog. Nothing is checked until Entrar is pressed.
     */
    public FormLogin(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        LabLogin = new javax.swing.JLabel();
        TxtLogin = new javax.swing.JTextField();
        LabSenha = new javax.swing.JLabel();
        TxtSenha = new javax.swing.JPasswordField();
        BtnEntrar = new javax.swing.JButton();

        // Closing the window disposes the dialog without opening the menu. Only
        // BtnEntrarActionPerformed leads to FormMenu.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Login");
        // These names can be read back through getName. They do not affect layout or behavior.
        setName("FormLogin"); // NOI18N

        LabLogin.setText("Login:");

        TxtLogin.setName("TxtLogin"); // NOI18N

        LabSenha.setText("Senha:");

        TxtSenha.setName("TxtSenha"); // NOI18N

        BtnEntrar.setText("Entrar");
        BtnEntrar.setName("BtnEntrar"); // NOI18N
        // Entrar is the only action that triggers a login check, and it is wired here.
        BtnEntrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnEntrarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(LabLogin)
                    .addComponent(LabSenha))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(TxtLogin, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(TxtSenha, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(BtnEntrar, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(LabLogin)
                    .addComponent(TxtLogin, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(LabSenha)
                    .addComponent(TxtSenha, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(BtnEntrar)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void BtnEntrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_BtnEntrarActionPerformed
        // A fresh Usuario is built on every attempt, so nothing from a failed try carries over.
        Usuario usuario = new Usuario();
        // The login is trimmed before being sent.
        usuario.setLogin(TxtLogin.getText().trim());
        // The password text comes from getPassword as a char array and is turned into a String
        // without trimming, so leading or trailing spaces count as part of it.
        usuario.setSenha(new String(TxtSenha.getPassword()));

        if (Fachada.getInstance().checarLogin(usuario)) {
            // The dialog is disposed before the menu is built and shown, so the login window does
            // not remain behind the menu.
            this.dispose();
            FormMenu formMenu = new FormMenu();
            formMenu.setVisible(true);
        } else {
            // Error path: both fields keep their contents, so the user can correct them and press
            // Entrar again.
            JOptionPane.showMessageDialog(this, "Login ou senha inválidos.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_BtnEntrarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton BtnEntrar;
    private javax.swing.JLabel LabLogin;
    private javax.swing.JLabel LabSenha;
    private javax.swing.JTextField TxtLogin;
    /**
     * A JPasswordField, which is why the handler reads it with getPassword instead of getText.
     */
    private javax.swing.JPasswordField TxtSenha;
    // End of variables declaration//GEN-END:variables
}
