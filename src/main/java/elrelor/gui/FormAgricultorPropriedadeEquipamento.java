/*
 * Collects an equipment item's description, condition, quantity and unit value, turns them into a
 * PropriedadeEquipamento and appends one display row to a table model owned by the calling form.
 * Only the description is checked for presence. Quantity and value are checked by parsing them,
 * and a failure in either shows a message and keeps the dialog open with nothing added. On success
 * the row carries the object plus formatted copies of its fields, and the dialog disposes.
 * Cancelar or closing the window disposes without touching the model.
 */
package elrelor.gui;

import java.awt.Insets;
import java.text.DecimalFormat;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import elrelor.classes.basicas.PropriedadeEquipamento;
import elrelor.classes.helpers.StringHelper;

/**
 * Diálogo que adiciona um equipamento à tabela de equipamentos da propriedade aberta no
 * FormAgricultor. A linha segue o formato que o formulário lê de volta: a coluna 0 guarda o
 * próprio objeto.
 */
public class FormAgricultorPropriedadeEquipamento extends javax.swing.JDialog {

    /**
     * Shared with the calling form. It is written only by addRow on a successful Concluir.
     */
    private DefaultTableModel equipamentosTableModel;

    /**
     * Cria o diálogo.
     * @param parent Janela pai.
     * @param modal 'true' para exibir como diálogo modal.
     * @param equipamentosTableModel Modelo da tabela de equipamentos que recebe a nova linha.
     */
    public FormAgricultorPropriedadeEquipamento(java.awt.Frame parent, boolean modal, DefaultTableModel equipamentosTableModel) {
        super(parent, modal);
        this.equipamentosTableModel = equipamentosTableModel;
        initComponents();
    }

    private void initComponents() {//GEN-BEGIN:initComponents

        LabDescricao = new javax.swing.JLabel();
        TxtDescricao = new elrelor.customizacoes.textField.UpperCaseField();
        LabConservacao = new javax.swing.JLabel();
        TxtConservacao = new elrelor.customizacoes.textField.UpperCaseField();
        LabQuantidade = new javax.swing.JLabel();
        TxtQuantidade = new javax.swing.JFormattedTextField();
        LabValor = new javax.swing.JLabel();
        TxtValor = new javax.swing.JFormattedTextField();
        BtnConcluir = new javax.swing.JButton();
        BtnCancelar = new javax.swing.JButton();

        // Closing from the title bar ends like Cancelar: the dialog is disposed and no row is
        // added.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Adicionar Equipamento");
        setResizable(false);

        LabDescricao.setText("Descrição*");

        TxtDescricao.setMargin(new Insets(4, 4, 4, 4));

        LabConservacao.setText("Conservação");

        TxtConservacao.setMargin(new Insets(4, 4, 4, 4));

        LabQuantidade.setText("Quantidade*");

        // The "#0" pattern has no grouping or decimals, so the text stays a plain integer such as
        // "12" that Integer.parseInt can read. The "0" default means an untouched field yields a
        // quantity of 0.
        TxtQuantidade.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new DecimalFormat("#0"))));
        TxtQuantidade.setText("0");
        TxtQuantidade.setMargin(new Insets(4, 4, 4, 4));

        LabValor.setText("Valor (R$)*");

        // The "#,##0.00" pattern shows two decimals with grouping, and the initial text is "0,00".
        // Double.parseDouble would reject that text on its own, so the value goes through
        // StringHelper.formatarPrecoBanco before it is parsed below.
        TxtValor.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new DecimalFormat("#,##0.00"))));
        TxtValor.setText("0,00");
        TxtValor.setMargin(new Insets(4, 4, 4, 4));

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
        // The description spans the full width (380 px preferred). Condition (180 px), quantity
        // (120 px) and value (120 px) share the next row. The dialog is not resizable, so pack
        // fixes these sizes.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup().addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(LabDescricao)
            .addComponent(TxtDescricao, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(LabConservacao)
            .addComponent(TxtConservacao, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(LabQuantidade)
            .addComponent(TxtQuantidade, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(LabValor)
            .addComponent(TxtValor, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
            .addGroup(layout.createSequentialGroup()
            .addComponent(BtnConcluir, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(BtnCancelar, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)))
            .addContainerGap())
            );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup().addContainerGap()
            .addComponent(LabDescricao)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(TxtDescricao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(LabConservacao)
            .addComponent(LabQuantidade)
            .addComponent(LabValor))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(TxtConservacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(TxtQuantidade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(TxtValor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(18, 18, 18)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(BtnConcluir, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(BtnCancelar, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );

        pack();
    }//GEN-END:initComponents

    private void BtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Valida os campos, acrescenta a linha {equipamento, conservação, quantidade, valor, valor total}
     * e fecha.
     */
    private void BtnConcluirActionPerformed(java.awt.event.ActionEvent evt) {
        // The text is trimmed first, so a description of only spaces counts as missing and the
        // user is sent back to that field.
        if (TxtDescricao.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a descrição.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtDescricao.requestFocus();
            return;
        }

        // The object is filled in field order. If the value fails to parse after the quantity has
        // been set, the return simply drops the half-filled object.
        PropriedadeEquipamento equipamento = new PropriedadeEquipamento();
        equipamento.setDescricao(TxtDescricao.getText().trim());
        equipamento.setConservacao(TxtConservacao.getText().trim());
        try {
            // Any text Integer.parseInt accepts passes, including 0 or a negative number. Text
            // such as "abc", or an empty field, throws NumberFormatException and lands in the
            // catch below.
            equipamento.setQuantidade(Integer.parseInt(TxtQuantidade.getText().trim()));
            equipamento.setValor(Double.parseDouble(StringHelper.getInstance().formatarPrecoBanco(TxtValor.getText().trim())));
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "Por favor, informe apenas números nos campos quantidade e valor.", "Atenção", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // The description appears in no column of its own and is recovered from the object in
        // column 0. The unit value and the total are shown through formatarPrecoUsuario. The total
        // comes from the object's own getValorTotal and is not computed here.
        Object[] linha = {
            equipamento,
            equipamento.getConservacao(),
            equipamento.getQuantidade(),
            StringHelper.getInstance().formatarPrecoUsuario(equipamento.getValor()),
            StringHelper.getInstance().formatarPrecoUsuario(equipamento.getValorTotal())
        };
        // Nothing compares against existing rows, so the same description can be added any number
        // of times.
        equipamentosTableModel.addRow(linha);
        // The dialog is disposed only after addRow, so a caller blocked on a modal setVisible sees
        // the new row when it resumes.
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton BtnCancelar;
    private javax.swing.JButton BtnConcluir;
    private javax.swing.JLabel LabConservacao;
    private javax.swing.JLabel LabDescricao;
    private javax.swing.JLabel LabQuantidade;
    private javax.swing.JLabel LabValor;
    private javax.swing.JTextField TxtConservacao;
    private javax.swing.JTextField TxtDescricao;
    private javax.swing.JFormattedTextField TxtQuantidade;
    private javax.swing.JFormattedTextField TxtValor;
    // End of variables declaration//GEN-END:variables
}
