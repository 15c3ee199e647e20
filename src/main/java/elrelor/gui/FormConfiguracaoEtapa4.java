package elrelor.gui;

import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;

import elrelor.classes.basicas.Municipio;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.ConfiguracaoHelper;

/**
 * Configuração inicial, etapa 4: escolha dos municípios.
 */
public class FormConfiguracaoEtapa4 extends javax.swing.JDialog {

    public FormConfiguracaoEtapa4(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        LabMunicipios = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        ListMunicipios = new javax.swing.JList();
        BtnEtapa4 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Configuração (Etapa 4 de 5)");
        setName("FormConfiguracaoEtapa4"); // NOI18N
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        LabMunicipios.setText("Selecione os municípios (Ctrl para mais de um):");

        ListMunicipios.setName("ListMunicipios"); // NOI18N
        jScrollPane1.setViewportView(ListMunicipios);

        BtnEtapa4.setText("Próximo");
        BtnEtapa4.setName("BtnEtapa4"); // NOI18N
        BtnEtapa4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnEtapa4ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(LabMunicipios)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                    .addComponent(BtnEtapa4, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(LabMunicipios)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 300, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(BtnEtapa4)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // Ninguém está logado ainda: a lista não se restringe aos municípios do usuário
        DefaultListModel municipiosListModel = new DefaultListModel();
        for (Municipio mun : Fachada.getInstance().consultarMunicipio(new Municipio())) {
            municipiosListModel.addElement(mun);
        }
        ListMunicipios.setModel(municipiosListModel);
    }//GEN-LAST:event_formWindowOpened

    private void BtnEtapa4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_BtnEtapa4ActionPerformed
        List municipios = ListMunicipios.getSelectedValuesList();
        if (!municipios.isEmpty()) {
            // A etapa 5 pode voltar para cá: a lista é refeita
            ConfiguracaoHelper.getInstance().getConfigMunicipios().clear();
            for (Object mun : municipios) {
                ConfiguracaoHelper.getInstance().addConfigMunicipio((Municipio) mun);
            }

            this.dispose();
            FormConfiguracaoEtapa5 formConfiguracaoEtapa5 = new FormConfiguracaoEtapa5(null, true);
            formConfiguracaoEtapa5.setLocationRelativeTo(null);
            formConfiguracaoEtapa5.setVisible(true);
        } else {
            JOptionPane.showMessageDialog(this, "Selecione ao menos um município.", "Atenção", JOptionPane.WARNING_MESSAGE);
        }
    }//GEN-LAST:event_BtnEtapa4ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton BtnEtapa4;
    private javax.swing.JLabel LabMunicipios;
    private javax.swing.JList ListMunicipios;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration//GEN-END:variables
}
