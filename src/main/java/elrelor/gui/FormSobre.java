/*
 * Shows a fixed-size About dialog: a bold program title plus three labels filled from the shared
 * configuration held by SistemaHelper. The constructor builds the labels empty in initComponents,
 * then reads the VERSAO, EMPRESA and SUPORTE-TELEFONE keys and packs again so the dialog fits the
 * new texts. The configuration must therefore be loaded before the dialog is created.
 */
package elrelor.gui;

import elrelor.classes.helpers.SistemaHelper;

/**
 * Sobre: nome do programa, versão, empresa e telefone do suporte (do versao.ini).
 */
public class FormSobre extends javax.swing.JDialog {

    public FormSobre(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();

        // The version and support labels get a fixed prefix, while the company label shows the
        // value alone. The configuration is read only here, at construction, so a dialog that is
        // already built does not pick up later changes.
        LabVersao.setText("Versão " + SistemaHelper.getInstance().getConfigINI().getProperty("VERSAO"));
        LabEmpresa.setText(SistemaHelper.getInstance().getConfigINI().getProperty("EMPRESA"));
        LabSuporte.setText("Suporte: " + SistemaHelper.getInstance().getConfigINI().getProperty("SUPORTE-TELEFONE"));
        // The pack inside initComponents sized the dialog around empty labels. This second pack
        // recomputes the size from the texts just set.
        pack();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        LabNome = new javax.swing.JLabel();
        LabVersao = new javax.swing.JLabel();
        LabEmpresa = new javax.swing.JLabel();
        LabSuporte = new javax.swing.JLabel();

        // Closing disposes the dialog instead of hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Sobre");
        setName("FormSobre"); // NOI18N
        setResizable(false);

        LabNome.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14)); // NOI18N
        LabNome.setText("ELRELOR - Sistema de Gestão de ATER");

        LabVersao.setName("LabVersao"); // NOI18N

        LabEmpresa.setName("LabEmpresa"); // NOI18N

        LabSuporte.setName("LabSuporte"); // NOI18N

        // All four labels sit left-aligned in one column with 24-pixel margins on every side. The
        // company line sits 18 pixels below the version, and the other lines use the
        // related-component gap.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(LabNome)
                    .addComponent(LabVersao)
                    .addComponent(LabEmpresa)
                    .addComponent(LabSuporte))
                .addGap(24, 24, 24))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addComponent(LabNome)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(LabVersao)
                .addGap(18, 18, 18)
                .addComponent(LabEmpresa)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(LabSuporte)
                .addGap(24, 24, 24))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel LabEmpresa;
    private javax.swing.JLabel LabNome;
    private javax.swing.JLabel LabSuporte;
    private javax.swing.JLabel LabVersao;
    // End of variables declaration//GEN-END:variables
}
