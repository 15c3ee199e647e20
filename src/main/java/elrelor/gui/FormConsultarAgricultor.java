/*
 * Search dialog for farmers: it looks them up through the facade by name or by CPF, lists the
 * matches in a read-only table, and on selection writes the chosen farmer's formatted CPF and name
 * into two components owned by the caller. The caller builds the dialog, calls setCamposConsulta
 * with those components, and then shows it. The select handler writes into those components, so
 * they must be set before the user can press Selecionar. Each search clears the table, builds an
 * Agricultor with one filter set, and refills rows whose first cell holds the Agricultor object
 * itself, which selection reads back.
 */
package elrelor.gui;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import elrelor.classes.basicas.Agricultor;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.DocumentacaoHelper;
import elrelor.classes.helpers.StringHelper;
import elrelor.classes.helpers.TableHelper;
import elrelor.customizacoes.textField.UpperCaseField;

/**
 * Janela de consulta de agricultores por nome ou CPF. O agricultor escolhido tem o CPF
 * (formatado) e o nome escritos nos campos informados em setCamposConsulta.
 */
public class FormConsultarAgricultor extends javax.swing.JDialog {

    /**
     * Reference to the table's model, cached in the constructor. The search handler clears and
     * fills the table through it.
     */
    private DefaultTableModel agricultoresTableModel;
    /**
     * Target components supplied by setCamposConsulta. They stay null until that call, and
     * BtnSelecionarActionPerformed writes into both.
     */
    private JFormattedTextField campoCPF;
    private JLabel campoNome;

    /**
     * Construtor da janela.
     * @param parent Janela pai.
     * @param modal 'true' para exibir como janela modal.
     */
    public FormConsultarAgricultor(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Must run after initComponents, because initComponents replaces the table's model with
        // the read-only anonymous model. Reading it earlier would cache a model that the table no
        // longer shows.
        agricultoresTableModel = (DefaultTableModel) TableAgricultores.getModel();
    }

    /**
     * Creates the widgets, wires the three buttons to their handlers and lays everything out with
     * GroupLayout. It sets no data; rows appear only after a search.
     */
    private void initComponents() {

        BtnGrupoFiltro = new ButtonGroup();
        RadioNome = new JRadioButton();
        RadioCPF = new JRadioButton();
        TxtPesquisa = new UpperCaseField();
        BtnPesquisar = new JButton();
        jScrollPane1 = new JScrollPane();
        TableAgricultores = new JTable();
        jLabel1 = new JLabel();
        LabTotalRegistros = new JLabel();
        BtnSelecionar = new JButton();
        BtnCancelar = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Consultar Agricultor");

        // Both radios share one ButtonGroup, so exactly one filter is active. Nome starts
        // selected, so a search with no other choice made filters by name.
        BtnGrupoFiltro.add(RadioNome);
        RadioNome.setSelected(true);
        RadioNome.setText("Nome");

        BtnGrupoFiltro.add(RadioCPF);
        RadioCPF.setText("CPF");

        TxtPesquisa.setMargin(new Insets(4, 4, 4, 4));

        BtnPesquisar.setText("Pesquisar");
        BtnPesquisar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnPesquisarActionPerformed(evt);
            }
        });

        // Column 0 is typed Object because it stores the Agricultor instance, which the default
        // renderer shows through its toString. All five cells are read-only, so the user cannot
        // change a stored object through the table.
        TableAgricultores.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "Nome", "CPF", "Cidade", "UF", "Ativo"
                }) {
            Class[] types = new Class[]{
                Object.class, String.class, String.class, String.class, String.class
            };
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // Preferred widths follow the column order Nome, CPF, Cidade, UF, Ativo. Any change to the
        // column list must keep these indexes in step.
        TableAgricultores.getColumnModel().getColumn(0).setPreferredWidth(300);
        TableAgricultores.getColumnModel().getColumn(1).setPreferredWidth(120);
        TableAgricultores.getColumnModel().getColumn(2).setPreferredWidth(150);
        TableAgricultores.getColumnModel().getColumn(3).setPreferredWidth(40);
        TableAgricultores.getColumnModel().getColumn(4).setPreferredWidth(50);
        jScrollPane1.setViewportView(TableAgricultores);

        jLabel1.setText("Total de Registros : ");

        LabTotalRegistros.setText("0");

        BtnSelecionar.setText("Selecionar");
        BtnSelecionar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnSelecionarActionPerformed(evt);
            }
        });

        BtnCancelar.setText("Cancelar");
        BtnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Cancel only disposes the dialog, so the caller's CPF and name components keep
                // whatever they held before.
                dispose();
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(RadioNome)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(RadioCPF))
                .addGroup(layout.createSequentialGroup()
                .addComponent(TxtPesquisa)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(BtnPesquisar, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(LabTotalRegistros)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(BtnSelecionar, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(BtnCancelar, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(RadioNome)
                .addComponent(RadioCPF))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(TxtPesquisa, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addComponent(BtnPesquisar, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel1)
                .addComponent(LabTotalRegistros)
                .addComponent(BtnSelecionar, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addComponent(BtnCancelar, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        pack();
    }

    /**
     * Informa os campos que recebem o CPF e o nome do agricultor escolhido.
     *
     * @param cpf Campo do CPF.
     * @param nome Label do nome.
     */
    public void setCamposConsulta(JFormattedTextField cpf, JLabel nome) {
        // Stores references to the caller's components and writes nothing into them yet. They are
        // filled only when a row is selected.
        this.campoCPF = cpf;
        this.campoNome = nome;
    }

    /**
     * Runs a search with one filter. The name path sends the trimmed text unchanged. The CPF path
     * also passes it through removerCaracteresEspeciais, so a CPF typed with punctuation is sent
     * as the helper returns it.
     */
    private void BtnPesquisarActionPerformed(ActionEvent evt) {
        // Limpa a tabela para que as pesquisas não se acumulem
        TableHelper.getInstance().clear(agricultoresTableModel);
        Agricultor agricultor = new Agricultor();
        if (RadioNome.isSelected()) {
            agricultor.setNome(TxtPesquisa.getText().trim());
        } else {
            agricultor.setCpf(StringHelper.getInstance().removerCaracteresEspeciais(TxtPesquisa.getText().trim()));
        }
        // A null result is treated as zero matches. The loop is skipped and the counter shows 0.
        ArrayList<Agricultor> agricultores = Fachada.getInstance().consultarAgricultor(agricultor);
        if (agricultores != null) {
            for (int i = 0; i < agricultores.size(); ++i) {
                // Only a status of "I", in any letter case, shows as "NÃO". Every other status
                // value shows "SIM".
                String status = "SIM";
                if (agricultores.get(i).getStatus().equalsIgnoreCase("I")) {
                    status = "NÃO";
                }
                // Cell order must match the column headers. The Agricultor object goes into column
                // 0 so that selection can cast it back. The CPF is formatted for display, and city
                // and state come through the address.
                Object[] linhas = {agricultores.get(i), DocumentacaoHelper.getInstance().formatarCPF(agricultores.get(i).getCpf()), agricultores.get(i).getEndereco().getCidade().getDescricao(), agricultores.get(i).getEndereco().getUF().getSigla(), status};
                agricultoresTableModel.addRow(linhas);
            }
        }
        // The counter reflects the size of the list returned by the facade, which equals the
        // number of rows just added.
        LabTotalRegistros.setText(String.valueOf(agricultores != null ? agricultores.size() : 0));
    }

    private void BtnSelecionarActionPerformed(ActionEvent evt) {
        // A selected row index of -1 means no row is selected. In that case the dialog stays open
        // and shows an error.
        if (TableAgricultores.getSelectedRow() >= 0) {
            // Escreve o CPF formatado e o nome do agricultor escolhido e fecha a janela
            Agricultor agricultor = (Agricultor) TableAgricultores.getValueAt(TableAgricultores.getSelectedRow(), 0);
            // The CPF is formatted again from the stored object, not copied from the table cell.
            // The target field therefore receives the same formatted form that the table shows.
            campoCPF.setText(DocumentacaoHelper.getInstance().formatarCPF(agricultor.getCpf()));
            campoNome.setText(agricultor.getNome());
            // The dialog closes only after both target components are written.
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Para selecionar um agricultor é necessário selecioná-lo.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    private JButton BtnCancelar;
    private ButtonGroup BtnGrupoFiltro;
    private JButton BtnPesquisar;
    private JButton BtnSelecionar;
    private JLabel LabTotalRegistros;
    private JRadioButton RadioCPF;
    private JRadioButton RadioNome;
    private JTable TableAgricultores;
    private JTextField TxtPesquisa;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
}
