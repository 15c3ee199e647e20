package elrelor.gui;

import javax.swing.JOptionPane;

import elrelor.classes.helpers.ConfiguracaoHelper;
import elrelor.classes.helpers.InternetHelper;

/**
 * Configuração inicial, etapa 1: endereço do servidor.
 */
public class FormConfiguracaoEtapa1 extends javax.swing.JDialog {

    public FormConfiguracaoEtapa1(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        LabURLServidor = new javax.swing.JLabel();
        TxtURLServidor = new javax.swing.JTextField();
        BtnEtapa1 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Configuração (Etapa 1 de 5)");
        setName("FormConfiguracaoEtapa1"); // NOI18N

        LabURLServidor.setText("Endereço do servidor:");

        TxtURLServidor.setText("http://");
        TxtURLServidor.setName("TxtURLServidor"); // NOI18N

        BtnEtapa1.setText("Próximo");
        BtnEtapa1.setName("BtnEtapa1"); // NOI18N
        BtnEtapa1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnEtapa1ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(LabURLServidor)
                    .addComponent(TxtURLServidor, javax.swing.GroupLayout.PREFERRED_SIZE, 400, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(BtnEtapa1, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(LabURLServidor)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(TxtURLServidor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(BtnEtapa1)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void BtnEtapa1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_BtnEtapa1ActionPerformed
        // O endereço só é aceito se o receptor responde
        String url = TxtURLServidor.getText().trim();
        if (InternetHelper.getInstance().testarConexao(url.toLowerCase() + "/modulos/extensao-rural/receptores/ELRELOR-Receptor.php")) {
            ConfiguracaoHelper.getInstance().setConfigURLServidor(url);

            this.dispose();
            FormConfiguracaoEtapa2 formConfiguracaoEtapa2 = new FormConfiguracaoEtapa2(null, true);
            formConfiguracaoEtapa2.setLocationRelativeTo(null);
            formConfiguracaoEtapa2.setVisible(true);
        } else {
            JOptionPane.showMessageDialog(this, "Não foi possível conectar-se ao endereço " + url + ".", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_BtnEtapa1ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton BtnEtapa1;
    private javax.swing.JLabel LabURLServidor;
    private javax.swing.JTextField TxtURLServidor;
    // End of variables declaration//GEN-END:variables
}
