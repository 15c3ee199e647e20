package elrelor.gui;

import javax.swing.JOptionPane;

import elrelor.classes.basicas.UF;
import elrelor.classes.helpers.ComboBoxHelper;
import elrelor.classes.helpers.ConfiguracaoHelper;

/**
 * Configuração inicial, etapa 2: UF.
 */
public class FormConfiguracaoEtapa2 extends javax.swing.JDialog {

    public FormConfiguracaoEtapa2(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        LabUF = new javax.swing.JLabel();
        CmbUF = new javax.swing.JComboBox();
        BtnEtapa2 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Configuração (Etapa 2 de 5)");
        setName("FormConfiguracaoEtapa2"); // NOI18N
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        LabUF.setText("UF:");

        CmbUF.setName("CmbUF"); // NOI18N

        BtnEtapa2.setText("Próximo");
        BtnEtapa2.setName("BtnEtapa2"); // NOI18N
        BtnEtapa2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnEtapa2ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(LabUF)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(CmbUF, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(BtnEtapa2)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(LabUF)
                    .addComponent(CmbUF, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(BtnEtapa2))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        CmbUF.addItem("SELECIONE");
        for (UF uf : ComboBoxHelper.getInstance().getUFs()) {
            CmbUF.addItem(uf);
        }
    }//GEN-LAST:event_formWindowOpened

    private void BtnEtapa2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_BtnEtapa2ActionPerformed
        if (CmbUF.getSelectedIndex() > 0) {
            ConfiguracaoHelper.getInstance().setConfigUF((UF) CmbUF.getSelectedItem());

            this.dispose();
            FormConfiguracaoEtapa3 formConfiguracaoEtapa3 = new FormConfiguracaoEtapa3(null, true);
            formConfiguracaoEtapa3.setLocationRelativeTo(null);
            formConfiguracaoEtapa3.setVisible(true);
        } else {
            JOptionPane.showMessageDialog(this, "Selecione a UF.", "Atenção", JOptionPane.WARNING_MESSAGE);
        }
    }//GEN-LAST:event_BtnEtapa2ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton BtnEtapa2;
    private javax.swing.JComboBox CmbUF;
    private javax.swing.JLabel LabUF;
    // End of variables declaration//GEN-END:variables
}
