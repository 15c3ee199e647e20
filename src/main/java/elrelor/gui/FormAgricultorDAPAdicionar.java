/*
 * Collects a DAP's number, model, registration and expiry dates and a free-text note, validates
 * them, and appends one row to a table model owned by the calling form. The constructor stores
 * that shared model and builds the widgets, and nothing touches the model until Concluir succeeds.
 * BtnConcluirActionPerformed checks the number first, then both dates, and stops at the first
 * failure with a message and focus on the bad field. Only then does it build the DAP, converting
 * the dates through DataHelper, and add the row. Cancelar and the window's close button both just
 * dispose, leaving the model unchanged.
 */
package elrelor.gui;

import java.awt.Insets;
import java.text.ParseException;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import elrelor.classes.basicas.DAP;
import elrelor.classes.helpers.DataHelper;

/**
 * Diálogo que adiciona uma DAP à tabela de DAPs do FormAgricultor. A DAP guarda as datas no
 * formato do banco (yyyy-MM-dd), porque o agricultor é salvo e enviado com ela como está; a
 * tabela mostra as datas em dd/MM/yyyy.
 */
public class FormAgricultorDAPAdicionar extends javax.swing.JDialog {

    /**
     * Table model shared with the calling form. This dialog only appends to it, once, on a
     * successful Concluir, and never reads or removes rows.
     */
    private DefaultTableModel dapsTableModel;

    /**
     * Cria o diálogo.
     * @param parent Janela pai.
     * @param modal 'true' para exibir como diálogo modal.
     * @param dapsTableModel Modelo da tabela de DAPs que recebe a nova linha.
     */
    public FormAgricultorDAPAdicionar(java.awt.Frame parent, boolean modal, DefaultTableModel dapsTableModel) {
        // When modal is true, the caller's setVisible(true) blocks until one of the dispose calls
        // below runs.
        super(parent, modal);
        this.dapsTableModel = dapsTableModel;
        initComponents();
    }

    /**
     * Builds and lays out the widgets. It reads no other state, so assigning the model field
     * before it is not something this method depends on.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        LabNumero = new javax.swing.JLabel();
        TxtNumero = new elrelor.customizacoes.textField.UpperCaseField();
        LabModelo = new javax.swing.JLabel();
        TxtModelo = new elrelor.customizacoes.textField.UpperCaseField();
        LabDataCadastro = new javax.swing.JLabel();
        TxtDataCadastro = new javax.swing.JFormattedTextField();
        LabDataVencimento = new javax.swing.JLabel();
        TxtDataVencimento = new javax.swing.JFormattedTextField();
        LabObservacao = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        TxtObservacao = new javax.swing.JTextArea();
        BtnConcluir = new javax.swing.JButton();
        BtnCancelar = new javax.swing.JButton();

        // Closing from the title bar disposes without adding a row, which is the same outcome as
        // Cancelar.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Adicionar DAP");
        setResizable(false);

        LabNumero.setText("Número*");

        TxtNumero.setMargin(new Insets(4, 4, 4, 4));

        LabModelo.setText("Modelo");

        TxtModelo.setMargin(new Insets(4, 4, 4, 4));

        LabDataCadastro.setText("Data Cadastro*");

        try {
            // The mask lets only digits into the day, month and year slots and keeps the slashes
            // fixed, so isDataValida receives text shaped like dd/MM/yyyy. MaskFormatter declares
            // ParseException for a malformed mask; if it were thrown, the field would be left
            // without a formatter and only the stack trace would be printed.
            TxtDataCadastro.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        TxtDataCadastro.setMargin(new Insets(4, 4, 4, 4));

        LabDataVencimento.setText("Data Vencimento*");

        try {
            // Uses the same mask and the same exception handling as the registration date field.
            TxtDataVencimento.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##/##/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        TxtDataVencimento.setMargin(new Insets(4, 4, 4, 4));

        LabObservacao.setText("Observação");

        TxtObservacao.setColumns(20);
        // Long notes wrap inside the 4-row area, and the scroll pane shows a scroll bar once the
        // text exceeds the 80-pixel height that the vertical layout fixes for it.
        TxtObservacao.setLineWrap(true);
        TxtObservacao.setRows(4);
        jScrollPane1.setViewportView(TxtObservacao);

        BtnConcluir.setText("Concluir");
        BtnConcluir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnConcluirActionPerformed(evt);
            }
        });

        BtnCancelar.setText("Cancelar");
        BtnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnCancelarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Each row holds two fields: the number (240 px) beside the model (140 px), then two 120
        // px date fields, followed by the note area and the buttons. The note area may stretch to
        // Short.MAX_VALUE, but setResizable(false) keeps the packed size.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup().addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(LabNumero)
            .addComponent(TxtNumero, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(LabModelo)
            .addComponent(TxtModelo, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)))
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(LabDataCadastro)
            .addComponent(TxtDataCadastro, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(LabDataVencimento)
            .addComponent(TxtDataVencimento, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
            .addComponent(LabObservacao)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 386, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
            .addComponent(BtnConcluir, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(BtnCancelar, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)))
            .addContainerGap())
            );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup().addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(LabNumero)
            .addComponent(LabModelo))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(TxtNumero, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(TxtModelo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(LabDataCadastro)
            .addComponent(LabDataVencimento))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(TxtDataCadastro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(TxtDataVencimento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(LabObservacao)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
            .addGap(18, 18, 18)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(BtnConcluir, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(BtnCancelar, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );

        // Sizes the dialog to the preferred sizes from the groups above. Because the dialog cannot
        // be resized, this is also its final size.
        pack();
    }//GEN-END:initComponents

    private void BtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Valida os campos, acrescenta a linha {DAP, modelo, cadastro, vencimento} e fecha.
     */
    private void BtnConcluirActionPerformed(java.awt.event.ActionEvent evt) {
        // Trimming first makes a number made only of spaces count as missing. Comparing with the
        // empty string through equalsIgnoreCase is just an emptiness test.
        if (TxtNumero.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o número da DAP.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtNumero.requestFocus();
            return;
        }
        // DataHelper alone decides whether the masked text is a valid date. Each check returns
        // before the next, so when several fields are wrong the user sees the message for the
        // first one in the order number, registration, expiry.
        if (!DataHelper.getInstance().isDataValida(TxtDataCadastro.getText().trim())) {
            JOptionPane.showMessageDialog(this, "Data de cadastro da DAP inválida.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtDataCadastro.requestFocus();
            return;
        }
        if (!DataHelper.getInstance().isDataValida(TxtDataVencimento.getText().trim())) {
            JOptionPane.showMessageDialog(this, "Data de vencimento da DAP inválida.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtDataVencimento.requestFocus();
            return;
        }

        // Every text is trimmed before it is stored, so leading and trailing spaces never reach
        // the DAP. The model and the note are not checked and may be stored as empty strings.
        DAP dap = new DAP();
        dap.setNumero(TxtNumero.getText().trim());
        dap.setModelo(TxtModelo.getText().trim());
        // The conversion runs only after isDataValida has accepted the same trimmed text, so
        // converterParaDataBanco never receives text that failed validation.
        dap.setDataCadastro(DataHelper.getInstance().converterParaDataBanco(TxtDataCadastro.getText().trim()));
        dap.setDataVencimento(DataHelper.getInstance().converterParaDataBanco(TxtDataVencimento.getText().trim()));
        dap.setObservacao(TxtObservacao.getText().trim());

        // The displayed dates are converted back from the values the DAP holds, not copied from
        // the fields, so the table shows what was actually stored. The note appears in no column
        // and reaches the form only inside the DAP in column 0.
        Object[] linha = {
            dap,
            dap.getModelo(),
            DataHelper.getInstance().converterParaDataUsuario(dap.getDataCadastro()),
            DataHelper.getInstance().converterParaDataUsuario(dap.getDataVencimento())
        };
        // Nothing compares against existing rows, so reopening the dialog with a number already in
        // the table appends another row for it.
        dapsTableModel.addRow(linha);
        // The dialog is disposed only after the row is in the model, so a caller blocked on a
        // modal setVisible resumes with the new row already present.
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton BtnCancelar;
    private javax.swing.JButton BtnConcluir;
    private javax.swing.JLabel LabDataCadastro;
    private javax.swing.JLabel LabDataVencimento;
    private javax.swing.JLabel LabModelo;
    private javax.swing.JLabel LabNumero;
    private javax.swing.JLabel LabObservacao;
    private javax.swing.JFormattedTextField TxtDataCadastro;
    private javax.swing.JFormattedTextField TxtDataVencimento;
    private javax.swing.JTextField TxtModelo;
    private javax.swing.JTextField TxtNumero;
    private javax.swing.JTextArea TxtObservacao;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration//GEN-END:variables
}
