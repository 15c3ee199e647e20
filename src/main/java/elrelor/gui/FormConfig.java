/*
 * Dialog that, when opened, fills a two-column table with the system parameters returned by the
 * facade and lets the user edit only the value column. On save, it writes every row back one at a
 * time and then calls the helper's parameter reload. It closes itself afterwards. The table model
 * field is assigned only when the window opens, so the save handler relies on that event having
 * run first.
 */
package elrelor.gui;

import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import elrelor.classes.basicas.Parametro;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.SistemaHelper;

/**
 * Configuração: mostra os parâmetros do sistema e grava os valores alterados.
 */
public class FormConfig extends javax.swing.JDialog {

    /**
     * Set in formWindowOpened and read by the save handler; it is the same object as the table's
     * model, so edits in the table show up here.
     */
    private DefaultTableModel parametrosTableModel;

    public FormConfig(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        TableParametros = new javax.swing.JTable();
        BtnSalvar = new javax.swing.JButton();

        // Closing through the window button disposes the dialog without writing anything.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Configuração");
        setName("FormConfig"); // NOI18N
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        TableParametros.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Parâmetro", "Valor"
            }
        ) {
            // Indexed by column: column 0 (parameter name) stays read-only, column 1 (value) is
            // editable.
            boolean[] canEdit = new boolean [] {
                false, true
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        TableParametros.setName("TableParametros"); // NOI18N
        jScrollPane1.setViewportView(TableParametros);

        BtnSalvar.setText("Salvar");
        BtnSalvar.setName("BtnSalvar"); // NOI18N
        BtnSalvar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnSalvarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                    .addComponent(BtnSalvar, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(BtnSalvar)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        parametrosTableModel = (DefaultTableModel) TableParametros.getModel();
        // Rows are appended in the order the returned list gives them, each as name then value.
        ArrayList<Parametro> parametros = Fachada.getInstance().consultarParametro(null);
        for (int i = 0; i < parametros.size(); i++) {
            parametrosTableModel.addRow(new Object[]{parametros.get(i).getParametro(), parametros.get(i).getValor()});
        }
    }//GEN-LAST:event_formWindowOpened

    private void BtnSalvarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_BtnSalvarActionPerformed
        // Um valor ainda em edição só entra no modelo quando a edição termina
        if (TableParametros.isEditing()) {
            TableParametros.getCellEditor().stopCellEditing();
        }

        // Every row is written, whether or not it changed. A failed update shows a message naming
        // that parameter, and the loop continues with the next row. The casts and trim expect each
        // cell to hold a non-null String; for example, "  10 " is saved as "10".
        for (int i = 0; i < parametrosTableModel.getRowCount(); i++) {
            Parametro parametro = new Parametro();
            parametro.setParametro((String) parametrosTableModel.getValueAt(i, 0));
            parametro.setValor(((String) parametrosTableModel.getValueAt(i, 1)).trim());
            if (!Fachada.getInstance().atualizarParametro(parametro)) {
                JOptionPane.showMessageDialog(this, "Não foi possível salvar o parâmetro " + parametro.getParametro() + ".", "Atenção", JOptionPane.ERROR_MESSAGE);
            }
        }
        // Runs once after the loop, even if some rows failed to save.
        SistemaHelper.getInstance().carregarParametros();

        // The dialog is disposed after the save attempt even when errors were shown, so the user
        // cannot retry from the same window.
        this.dispose();
    }//GEN-LAST:event_BtnSalvarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton BtnSalvar;
    private javax.swing.JTable TableParametros;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration//GEN-END:variables
}
