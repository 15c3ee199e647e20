/*
 * Swing window that lists, creates, edits and removes special-project daily records (RDE type
 * "E"). formWindowOpened fills the municipality combo, takes the three table models and runs the
 * first search, and the other handlers need those models to be set. The grid tab queries Fachada
 * with date, description and sent-status filters, and it keeps each RegistroDiarioEspecial object
 * in column 0 of its row. Editing, removing and saving read that object back. The data tab gathers
 * farmer and project rows, and saving rebuilds a RegistroDiarioEspecial from the form and both
 * tables, with modoAlteracao deciding whether the selected grid row's id is reused. LimparCampos
 * resets the form, leaves edit mode and returns to the grid.
 */
package elrelor.gui;

import com.toedter.calendar.JDateChooser;

import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import javax.swing.text.NumberFormatter;

import elrelor.classes.basicas.Agricultor;
import elrelor.classes.basicas.Atividade;
import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.Projeto;
import elrelor.classes.basicas.RegistroDiario;
import elrelor.classes.basicas.RegistroDiarioEspecial;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.DataHelper;
import elrelor.classes.helpers.DocumentacaoHelper;
import elrelor.classes.helpers.SistemaHelper;
import elrelor.classes.helpers.StringHelper;
import elrelor.classes.helpers.TableHelper;
import elrelor.customizacoes.textField.UpperCaseField;

/**
 * Janela das RDE's de projeto especial. Uma aba lista as RDE's salvas, filtradas por data,
 * descrição e envio; a outra cadastra ou altera uma RDE: município, data, descrição, agricultores
 * atendidos (nome e CPF), número de agricultores sem repetição, atividades de um único projeto
 * especial e observação.
 */
public class FormRDEEspecial extends JFrame {

    /**
     * Taken from the three JTables in formWindowOpened, so they are null until the window has
     * opened. Every search, load and clear works through these models rather than through the
     * tables.
     */
    private DefaultTableModel atividadesTableModel, agricultoresTableModel, registrosDiariosTableModel;
    /**
     * Verdadeiro enquanto uma RDE existente está carregada na aba de dados; o salvar usa então o
     * id da RDE selecionada na grade.
     */
    private boolean modoAlteracao = false;

    /**
     * Os argumentos parent e modal não são usados: a janela é um JFrame, como FormRDEIndividual,
     * para ser a janela pai de FormRDEEspecialAdicionarAtividades e FormConsultarAgricultor.
     */
    public FormRDEEspecial(Frame parent, boolean modal) {
        // Only builds and lays out the widgets. Municipalities, table models and the first search
        // are loaded later, when the window-opened event fires.
        initComponents();
    }

    /**
     * Creates every widget first, then sets models and listeners, then builds one GroupLayout per
     * panel from the inside out, so nested panels are laid out before the tab layouts place them.
     */
    private void initComponents() {

        TabPrincipal = new JTabbedPane();
        TabGrid = new JPanel();
        jScrollPane3 = new JScrollPane();
        TableRegistrosDiarios = new JTable();
        LabDataInicial = new JLabel();
        TxtPesquisa = new UpperCaseField();
        DateChooserDataInicial = new JDateChooser();
        LabDataFinal = new JLabel();
        DateChooserDataFinal = new JDateChooser();
        LabPesquisa = new JLabel();
        LabEnviado = new JLabel();
        CmbEnviado = new JComboBox();
        BtnPesquisa = new JButton();
        LabTotalRegistros = new JLabel();
        LabTotalRegistrosValor = new JLabel();
        BtnAlterarRDE = new JButton();
        BtnRemoverRDE = new JButton();
        TabDados = new JPanel();
        LabMunicipio = new JLabel();
        CmbMunicipio = new JComboBox();
        LabData = new JLabel();
        DateChooserDataRDE = new JDateChooser();
        LabDescricao = new JLabel();
        TxtDescricao = new UpperCaseField();
        LabQuantidadeAgricultores = new JLabel();
        TxtQuantidadeAgricultores = new JFormattedTextField();
        jPanel3 = new JPanel();
        jLabel3 = new JLabel();
        TxtCPF = new JFormattedTextField();
        BtnConsultarAgricultor = new JButton();
        PanAgricultorNome = new JPanel();
        LabAgricultorNome = new JLabel();
        BtnAdicionarAgricultor = new JButton();
        BtnRemoverAgricultor = new JButton();
        jScrollPane4 = new JScrollPane();
        TableAgricultores = new JTable();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        TableAtividades = new JTable();
        BtnRemover = new JButton();
        BtnAdicionar = new JButton();
        BtnAlterar = new JButton();
        jPanel2 = new JPanel();
        jScrollPane2 = new JScrollPane();
        TxtObservacao = new JTextArea();
        BtnSalvar = new JButton();
        BtnCancelar = new JButton();

        // Disposing closes only this window, not the whole program.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Movimentação Projeto Especial");
        setName("FormRDEEspecial"); // NOI18N
        setResizable(false);
        // The load work sits in windowOpened, so it runs after the frame is first shown rather
        // than inside the constructor.
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // Grid of saved RDE's. Column 0 holds the RDE object and shows it through its toString(),
        // and the other five columns hold display strings built in PesquisarRegistrosDiarios.
        TableRegistrosDiarios.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "Código", "Data", "Descrição", "Cidade", "Qtd Agricultores", "Enviado"
                }) {
            // Object for column 0 lets any object sit in that cell. The other columns are plain
            // strings.
            Class[] types = new Class[]{
                Object.class, String.class, String.class, String.class, String.class, String.class
            };
            // All cells are read-only, so rows change only through the search and the buttons.
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jScrollPane3.setViewportView(TableRegistrosDiarios);

        LabDataInicial.setText("Data Inicial");

        TxtPesquisa.setMargin(new Insets(4, 4, 4, 4));

        LabDataFinal.setText("Data Final");

        LabPesquisa.setText("Descrição");

        LabEnviado.setText("Enviado");

        // Índice 0 = todas, 1 = enviadas (status "E"), 2 = não enviadas (status "N").
        CmbEnviado.setModel(new DefaultComboBoxModel(new String[]{"TODOS", "SIM", "NÃO"}));

        // The grid refreshes only on this button, on opening, after a save or after a removal.
        // Changing the filter fields alone does not refresh it.
        BtnPesquisa.setText("Pesquisar");
        BtnPesquisa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnPesquisaActionPerformed(evt);
            }
        });

        LabTotalRegistros.setText("Total de Registros : ");

        LabTotalRegistrosValor.setText("0");

        // Editing is refused for RDE's already sent (status "E"), as checked in
        // BtnAlterarRDEActionPerformed.
        BtnAlterarRDE.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Editar.png"))); // NOI18N
        BtnAlterarRDE.setText("Alterar");
        BtnAlterarRDE.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnAlterarRDEActionPerformed(evt);
            }
        });

        // Removal asks for confirmation and is refused for RDE's already sent.
        BtnRemoverRDE.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Remover.png"))); // NOI18N
        BtnRemoverRDE.setText("Remover");
        BtnRemoverRDE.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnRemoverRDEActionPerformed(evt);
            }
        });

        // Top row of filters at fixed widths (160, 160, 341, 110 and 101 pixels) followed by a
        // flexible gap, the grid filling the middle, and the record count on the left with the
        // Alterar and Remover buttons pushed right by an unbounded gap.
        GroupLayout TabGridLayout = new GroupLayout(TabGrid);
        TabGrid.setLayout(TabGridLayout);
        TabGridLayout.setHorizontalGroup(
                TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabGridLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane3)
                .addGroup(TabGridLayout.createSequentialGroup()
                .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(LabDataInicial)
                .addComponent(DateChooserDataInicial, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(LabDataFinal)
                .addComponent(DateChooserDataFinal, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(LabPesquisa)
                .addComponent(TxtPesquisa, GroupLayout.PREFERRED_SIZE, 341, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(LabEnviado)
                .addComponent(CmbEnviado, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(BtnPesquisa, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
                .addGroup(TabGridLayout.createSequentialGroup()
                .addComponent(LabTotalRegistros)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(LabTotalRegistrosValor, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(BtnAlterarRDE, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(BtnRemoverRDE, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // The filter row's parallel group is created with resizable false, so its components share
        // one height. The grid pane (preferred 454 pixels) takes the remaining height.
        TabGridLayout.setVerticalGroup(
                TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, TabGridLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(LabDataInicial)
                .addComponent(LabDataFinal)
                .addComponent(LabPesquisa)
                .addComponent(LabEnviado))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(TxtPesquisa)
                .addComponent(DateChooserDataInicial, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(DateChooserDataFinal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(CmbEnviado, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(BtnPesquisa, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 454, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(LabTotalRegistros)
                .addComponent(LabTotalRegistrosValor))
                .addComponent(BtnAlterarRDE, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                .addComponent(BtnRemoverRDE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // This becomes tab index 0. BtnAlterarRDE disables it and LimparCampos enables it again by
        // this index.
        TabPrincipal.addTab("RDE's Especiais Cadastradas", TabGrid);

        LabMunicipio.setText("Município*");

        // O "SELECIONE" fica no índice 0; o salvar recusa o índice 0.
        CmbMunicipio.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));

        LabData.setText("Data*");

        LabDescricao.setText("Descrição*");

        TxtDescricao.setMargin(new Insets(4, 4, 4, 4));

        LabQuantidadeAgricultores.setText("N° de Agricultores sem Repetição*");

        // Apenas números inteiros, como o número de agricultores de cada atividade.
        TxtQuantidadeAgricultores.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#0"))));
        TxtQuantidadeAgricultores.setMargin(new Insets(4, 4, 4, 4));

        jPanel3.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " Agricultores Atendidos "));

        jLabel3.setText("CPF");

        // MaskFormatter throws ParseException only for a malformed mask. In that case the trace is
        // printed and the field is left without a mask.
        try {
            // The mask holds 11 digits grouped 3.3.3-2. getText() returns the separators too, so
            // the add handler passes the text through the helper before storing the CPF.
            TxtCPF.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("###.###.###-##")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // O CPF não é digitado: vem do diálogo de consulta aberto por BtnConsultarAgricultor.
        TxtCPF.setEnabled(false);

        // Icon-only button that opens the lookup dialog, which fills TxtCPF and LabAgricultorNome.
        BtnConsultarAgricultor.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-consultar.png"))); // NOI18N
        BtnConsultarAgricultor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnConsultarAgricultorActionPerformed(evt);
            }
        });

        PanAgricultorNome.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " Nome Agricultor "));
        // A single space instead of empty text keeps the label one text line tall, so the titled
        // panel does not shrink. The add handler and LimparCampos reset it to the same space.
        LabAgricultorNome.setText(" ");
        GroupLayout PanAgricultorNomeLayout = new GroupLayout(PanAgricultorNome);
        PanAgricultorNome.setLayout(PanAgricultorNomeLayout);
        PanAgricultorNomeLayout.setHorizontalGroup(
                PanAgricultorNomeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(PanAgricultorNomeLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(LabAgricultorNome, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        PanAgricultorNomeLayout.setVerticalGroup(
                PanAgricultorNomeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(PanAgricultorNomeLayout.createSequentialGroup()
                .addComponent(LabAgricultorNome)
                .addContainerGap(8, Short.MAX_VALUE))
        );

        BtnAdicionarAgricultor.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Adicionar.png"))); // NOI18N
        BtnAdicionarAgricultor.setText("Adicionar");
        BtnAdicionarAgricultor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnAdicionarAgricultorActionPerformed(evt);
            }
        });

        BtnRemoverAgricultor.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Remover.png"))); // NOI18N
        BtnRemoverAgricultor.setText("Remover");
        BtnRemoverAgricultor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnRemoverAgricultorActionPerformed(evt);
            }
        });

        // A coluna 0 guarda o próprio Agricultor (nome e CPF sem máscara), lido de volta no salvar.
        TableAgricultores.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "Nome", "CPF"
                }) {
            // Column 0 as Object lets the Agricultor itself sit there and show through its
            // toString(). Column 1 is the masked CPF string shown to the user.
            Class[] types = new Class[]{
                Object.class, String.class
            };
            // Read-only cells: rows enter only through Adicionar or when an RDE is loaded for
            // editing.
            boolean[] canEdit = new boolean[]{
                false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jScrollPane4.setViewportView(TableAgricultores);

        // The CPF field, the lookup button, the name panel and the two buttons share one row, and
        // the farmer table below is fixed at 100 pixels high.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane4, GroupLayout.DEFAULT_SIZE, 991, Short.MAX_VALUE)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel3)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(TxtCPF, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(BtnConsultarAgricultor, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addComponent(PanAgricultorNome, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(BtnAdicionarAgricultor, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(BtnRemoverAgricultor, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(jLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(TxtCPF)
                .addComponent(BtnConsultarAgricultor, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)))
                .addComponent(PanAgricultorNome, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(BtnAdicionarAgricultor, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addComponent(BtnRemoverAgricultor, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " Atividades Executadas "));

        // Colunas escritas por FormRDEEspecialAdicionarAtividades: Projeto, Atividade, unidade de
        // medida, quantidade (double) e número de agricultores (int).
        TableAtividades.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "Projeto", "Atividade", "Unidade", "Qtd Executada", "N° Agricultores"
                }) {
            // The Double and Integer classes pick JTable's right-aligned number renderers for the
            // two quantity columns.
            Class[] types = new Class[]{
                Object.class, Object.class, Object.class, Double.class, Integer.class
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
        // With resizing off, the widths set in ConfigTableAtividades are the real column widths. A
        // table wider than the viewport scrolls sideways instead of squeezing its columns.
        TableAtividades.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jScrollPane1.setViewportView(TableAtividades);

        BtnRemover.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Remover.png"))); // NOI18N
        BtnRemover.setText("Remover");
        BtnRemover.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnRemoverActionPerformed(evt);
            }
        });

        BtnAdicionar.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Adicionar.png"))); // NOI18N
        BtnAdicionar.setText("Adicionar");
        BtnAdicionar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnAdicionarActionPerformed(evt);
            }
        });

        BtnAlterar.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Editar.png"))); // NOI18N
        BtnAlterar.setText("Alterar");
        BtnAlterar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnAlterarActionPerformed(evt);
            }
        });

        // The buttons are right-aligned under a 130-pixel-high activity table by a leading
        // flexible gap.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 991, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(BtnAdicionar, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(BtnAlterar, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(BtnRemover, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(BtnAdicionar, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addComponent(BtnRemover, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addComponent(BtnAlterar, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " Observação "));

        // Rows and columns only set the preferred size of the area. The scroll pane lets longer
        // observations extend beyond it.
        TxtObservacao.setColumns(20);
        TxtObservacao.setRows(3);
        TxtObservacao.setMargin(new Insets(4, 4, 4, 4));
        jScrollPane2.setViewportView(TxtObservacao);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Saving handles both new and edited RDE's, and modoAlteracao tells the two apart.
        BtnSalvar.setText("Salvar");
        BtnSalvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnSalvarActionPerformed(evt);
            }
        });

        // Cancel discards the form without saving and also ends edit mode.
        BtnCancelar.setText("Cancelar");
        BtnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnCancelarActionPerformed(evt);
            }
        });

        // Municipality and description take a 469-pixel column and date and quantity a 209-pixel
        // column. Below them, the farmer, activity and observation panels are stacked at full
        // width, with the save buttons at the bottom.
        GroupLayout TabDadosLayout = new GroupLayout(TabDados);
        TabDados.setLayout(TabDadosLayout);
        TabDadosLayout.setHorizontalGroup(
                TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDadosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(TabDadosLayout.createSequentialGroup()
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDadosLayout.createSequentialGroup()
                .addComponent(BtnSalvar, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(BtnCancelar, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                .addGroup(TabDadosLayout.createSequentialGroup()
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(LabMunicipio)
                .addComponent(CmbMunicipio, GroupLayout.PREFERRED_SIZE, 469, GroupLayout.PREFERRED_SIZE)
                .addComponent(LabDescricao)
                .addComponent(TxtDescricao, GroupLayout.PREFERRED_SIZE, 469, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(DateChooserDataRDE, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE)
                .addComponent(LabData)
                .addComponent(LabQuantidadeAgricultores)
                .addComponent(TxtQuantidadeAgricultores, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE))))
                .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        TabDadosLayout.setVerticalGroup(
                TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDadosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(LabMunicipio)
                .addComponent(LabData))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(CmbMunicipio, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                .addComponent(DateChooserDataRDE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(LabDescricao)
                .addComponent(LabQuantidadeAgricultores))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(TxtDescricao, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                .addComponent(TxtQuantidadeAgricultores, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(BtnSalvar, GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE)
                .addComponent(BtnCancelar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // This is tab index 1, which BtnAlterarRDE selects. Its title reads "Nova*" even while an
        // existing RDE is being edited.
        TabPrincipal.addTab("Nova*", TabDados);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(TabPrincipal)
                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(TabPrincipal)
                .addContainerGap())
        );

        // pack() sizes the frame from the preferred sizes above. Because resizing is off, this
        // stays the window's size.
        pack();
    }

    /**
     * Runs when the frame first opens, and the order of its steps matters. The models must be
     * fetched before the ConfigTable calls and before PesquisarRegistrosDiarios, which clears and
     * fills registrosDiariosTableModel. The date choosers must also hold the month range before
     * that search reads them.
     */
    private void formWindowOpened(WindowEvent evt) {
        // Consultar municipios
        Municipio municipio = new Municipio();
        // The query object passed to the facade has an empty description and the user-join flag
        // set. The combo receives whatever list comes back, placed after "SELECIONE" at index 0.
        municipio.setDescricao("");
        municipio.setInnerJoinUsuario(true);
        ArrayList<Municipio> municipios = Fachada.getInstance().consultarMunicipio(municipio);
        // A null result leaves only "SELECIONE" in the combo, so saving stays blocked at the
        // municipality check.
        if (municipios != null) {
            for (int i = 0; i < municipios.size(); i++) {
                CmbMunicipio.addItem(municipios.get(i));
            }
            // Com um único município do usuário, ele já vem selecionado.
            if (CmbMunicipio.getItemCount() == 2) {
                CmbMunicipio.setSelectedIndex(1);
            }
        }

        // Configurar TableList
        DateChooserDataRDE.setDate(new Date());
        // These casts work because initComponents set anonymous DefaultTableModel subclasses on
        // all three tables.
        atividadesTableModel = (DefaultTableModel) TableAtividades.getModel();
        agricultoresTableModel = (DefaultTableModel) TableAgricultores.getModel();
        registrosDiariosTableModel = (DefaultTableModel) TableRegistrosDiarios.getModel();
        ConfigTableAtividades();
        ConfigTableRegistrosDiarios();
        // A pesquisa inicial vai do primeiro dia do mês atual até hoje.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            // Formatting today as dd/MM/yyyy and dropping the first two characters keeps
            // "/MM/yyyy". Prefixing "01" and parsing then gives the first day of the same month.
            // If parsing fails, the trace is printed and the start chooser stays empty.
            DateChooserDataInicial.setDate(sdf.parse("01" + sdf.format(new Date()).substring(2)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        DateChooserDataFinal.setDate(new Date());
        PesquisarRegistrosDiarios();
    }

    /**
     * Column 2 (description) is left-aligned and the others are centered. The widths 5, 5, 200,
     * 100, 50 and 5 are only preferred widths, because this table keeps JTable's default
     * auto-resize and stretches its columns to fill the viewport, giving the description the
     * largest share.
     */
    private void ConfigTableRegistrosDiarios() {
        DefaultTableCellRenderer esquerda = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centralizado = new DefaultTableCellRenderer();
        esquerda.setHorizontalAlignment(SwingConstants.LEFT);
        centralizado.setHorizontalAlignment(SwingConstants.CENTER);
        TableRegistrosDiarios.getColumnModel().getColumn(0).setCellRenderer(centralizado);
        TableRegistrosDiarios.getColumnModel().getColumn(0).setPreferredWidth(5);
        TableRegistrosDiarios.getColumnModel().getColumn(1).setCellRenderer(centralizado);
        TableRegistrosDiarios.getColumnModel().getColumn(1).setPreferredWidth(5);
        TableRegistrosDiarios.getColumnModel().getColumn(2).setCellRenderer(esquerda);
        TableRegistrosDiarios.getColumnModel().getColumn(2).setPreferredWidth(200);
        TableRegistrosDiarios.getColumnModel().getColumn(3).setCellRenderer(centralizado);
        TableRegistrosDiarios.getColumnModel().getColumn(3).setPreferredWidth(100);
        TableRegistrosDiarios.getColumnModel().getColumn(4).setCellRenderer(centralizado);
        TableRegistrosDiarios.getColumnModel().getColumn(4).setPreferredWidth(50);
        TableRegistrosDiarios.getColumnModel().getColumn(5).setCellRenderer(centralizado);
        TableRegistrosDiarios.getColumnModel().getColumn(5).setPreferredWidth(5);
    }

    /**
     * These widths take effect because TableAtividades has auto-resize off. The indices follow the
     * model order Projeto, Atividade, Unidade, Qtd Executada and N° Agricultores.
     */
    private void ConfigTableAtividades() {
        // Sem ajuste automático: 300 + 370 + 100 + 100 + 100 = 970 pixels, dentro da rolagem.
        TableAtividades.getColumnModel().getColumn(0).setPreferredWidth(300);
        TableAtividades.getColumnModel().getColumn(1).setPreferredWidth(370);
        TableAtividades.getColumnModel().getColumn(2).setPreferredWidth(100);
        TableAtividades.getColumnModel().getColumn(3).setPreferredWidth(100);
        TableAtividades.getColumnModel().getColumn(4).setPreferredWidth(100);
    }

    /**
     * Rebuilds the grid from a fresh query. It clears the model, copies the filters into a
     * RegistroDiarioEspecial used as the query object, asks the facade, then adds one row per
     * result and shows the count. It is called on opening, on Pesquisar, after a save and after a
     * successful removal.
     */
    private void PesquisarRegistrosDiarios() {
        // Clearing first means a row index selected before the search no longer points at the same
        // RDE.
        TableHelper.getInstance().clear(registrosDiariosTableModel);
        RegistroDiarioEspecial registroDiario = new RegistroDiarioEspecial();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String dataInicial = null;
        String dataFinal = null;

        // A cleared chooser leaves its string null, and the helper receives that null for the
        // bound.
        if (DateChooserDataInicial.getDate() != null) {
            dataInicial = sdf.format(DateChooserDataInicial.getDate());
        }
        if (DateChooserDataFinal.getDate() != null) {
            dataFinal = sdf.format(DateChooserDataFinal.getDate());
        }

        // A descrição é filtrada pelo início do texto; vazia, traz todas.
        registroDiario.setDescricao(TxtPesquisa.getText().trim());
        registroDiario.setFiltroDataInicial(DataHelper.getInstance().converterParaDataBanco(dataInicial));
        registroDiario.setFiltroDataFinal(DataHelper.getInstance().converterParaDataBanco(dataFinal));
        if (CmbEnviado.getSelectedIndex() == 1) {
            registroDiario.setStatus("E");
        } else if (CmbEnviado.getSelectedIndex() == 2) {
            registroDiario.setStatus("N");
        }
        // Tipo "E" asks only for special RDE's. The cast to RegistroDiarioEspecial below relies on
        // every result being one.
        registroDiario.setTipo("E");

        ArrayList<RegistroDiario> registrosDiarios = Fachada.getInstance().consultarRegistroDiario(registroDiario);

        // The label shows the size of the returned list, which is also the number of rows added
        // below.
        LabTotalRegistrosValor.setText(String.valueOf(registrosDiarios.size()));
        for (int i = 0; i < registrosDiarios.size(); i++) {
            RegistroDiarioEspecial registroDiarioEspecial = (RegistroDiarioEspecial) registrosDiarios.get(i);
            String status = "NÃO";
            // The status is trimmed before comparing, so "E" with trailing spaces still reads as
            // SIM. Any other value shows NÃO.
            if (registroDiarioEspecial.getStatus().trim().equalsIgnoreCase("E")) {
                status = "SIM";
            }
            // A coluna 0 guarda a própria RDE, lida de volta no alterar, remover e salvar.
            Object[] linha = {
                registroDiarioEspecial,
                DataHelper.getInstance().converterParaDataUsuario(registroDiarioEspecial.getData()),
                registroDiarioEspecial.getDescricao(),
                registroDiarioEspecial.getMunicipio().getDescricao(),
                String.valueOf(registroDiarioEspecial.getQuantidadeAgricultoresSemRepeticao()),
                status};
            registrosDiariosTableModel.addRow(linha);
        }
    }

    /**
     * Opens the farmer lookup with the CPF field and name label it should fill. Adding the farmer
     * to the table is a separate step through Adicionar.
     */
    private void BtnConsultarAgricultorActionPerformed(ActionEvent evt) {
        FormConsultarAgricultor formConsultarAgricultor = new FormConsultarAgricultor(this, true);
        formConsultarAgricultor.setCamposConsulta(TxtCPF, LabAgricultorNome);
        // A null argument centers the dialog on the screen rather than over this frame.
        formConsultarAgricultor.setLocationRelativeTo(null);
        formConsultarAgricultor.setVisible(true);
    }

    /**
     * Builds a farmer from what the lookup left in TxtCPF and LabAgricultorNome and appends it to
     * the farmer table.
     */
    private void BtnAdicionarAgricultorActionPerformed(ActionEvent evt) {
        // The empty test runs on the helper's trimmed result, not on the raw text, because a blank
        // masked field still holds its separators.
        String cpf = StringHelper.getInstance().removerCaracteresEspeciais(TxtCPF.getText()).trim();
        if (cpf.equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, selecione o agricultor.", "Atenção", JOptionPane.ERROR_MESSAGE);
            BtnConsultarAgricultor.requestFocus();
            return;
        }
        // O agricultor da RDE especial é guardado só com nome e CPF (sem máscara).
        Agricultor agricultor = new Agricultor();
        agricultor.setNome(LabAgricultorNome.getText().trim());
        agricultor.setCpf(cpf);
        // Column 0 keeps the Agricultor for saving and column 1 the masked text for display.
        // Farmers already listed are not checked, so two lookups of the same CPF add two rows.
        agricultoresTableModel.addRow(new Object[]{agricultor, TxtCPF.getText()});
        // Because both fields are cleared, pressing Adicionar again without a new lookup fails the
        // CPF test above instead of adding a copy.
        TxtCPF.setText("");
        LabAgricultorNome.setText(" ");
    }

    /**
     * Removes the first selected row. The view index can be used on the model because no row
     * sorter is set on this table.
     */
    private void BtnRemoverAgricultorActionPerformed(ActionEvent evt) {
        if (TableAgricultores.getSelectedRow() >= 0) {
            agricultoresTableModel.removeRow(TableAgricultores.getSelectedRow());
        } else {
            JOptionPane.showMessageDialog(this, "Para remover um agricultor é necessário selecioná-lo.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Adding passes null as the Projeto, while editing passes the selected row's Projeto.
     */
    private void BtnAdicionarActionPerformed(ActionEvent evt) {
        // setTable vem antes de setVisible: o diálogo lê a tabela ao abrir para manter um único
        // projeto por RDE especial.
        FormRDEEspecialAdicionarAtividades formAdicionar = new FormRDEEspecialAdicionarAtividades(this, true, null);
        formAdicionar.setTable(atividadesTableModel, TableAtividades);
        formAdicionar.setLocationRelativeTo(null);
        formAdicionar.setVisible(true);
    }

    /**
     * Edits one activity row. After a yes in the confirmation, the dialog opens with the row's
     * column 0 Projeto, the same table model and the same table.
     */
    private void BtnAlterarActionPerformed(ActionEvent evt) {
        if (TableAtividades.getSelectedRow() >= 0) {
            if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a alteração? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                // The cast holds because each activity row stores its Projeto in column 0.
                FormRDEEspecialAdicionarAtividades formAdicionar = new FormRDEEspecialAdicionarAtividades(this, true, (Projeto) TableAtividades.getValueAt(TableAtividades.getSelectedRow(), 0));
                formAdicionar.setTable(atividadesTableModel, TableAtividades);
                formAdicionar.setLocationRelativeTo(null);
                formAdicionar.setVisible(true);
            }
        } else {
            JOptionPane.showMessageDialog(this, "Para alterar uma atividade é necessário selecioná-la.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Drops the selected activity row from the form only. Nothing is stored until Salvar.
     */
    private void BtnRemoverActionPerformed(ActionEvent evt) {
        if (TableAtividades.getSelectedRow() >= 0) {
            if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                atividadesTableModel.removeRow(TableAtividades.getSelectedRow());
            }
        } else {
            JOptionPane.showMessageDialog(this, "Para remover uma atividade é necessário selecioná-la.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void BtnCancelarActionPerformed(ActionEvent evt) {
        // Discards all form input and edit mode without touching stored records.
        LimparCampos();
    }

    /**
     * Checks the required fields in form order and stops at the first missing one, showing a
     * message and focusing that field. It then builds a RegistroDiarioEspecial from the form and
     * both tables and hands it to the facade.
     */
    private void BtnSalvarActionPerformed(ActionEvent evt) {
        // Validar dados informados
        if (CmbMunicipio.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, selecione o município da RDE.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbMunicipio.requestFocus();
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String data = null;
        // The date takes the same route as the search filters: formatted to dd/MM/yyyy, then
        // converted by the helper.
        if (DateChooserDataRDE.getDate() != null) {
            data = sdf.format(DateChooserDataRDE.getDate());
        }
        if (data == null) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a data da RDE.", "Atenção", JOptionPane.ERROR_MESSAGE);
            DateChooserDataRDE.requestFocus();
            return;
        }
        if (TxtDescricao.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a descrição da RDE.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtDescricao.requestFocus();
            return;
        }
        // Only emptiness is tested here. The field's "#0" format has no grouping or decimals, so a
        // committed value such as 12 is the text "12" that parseInt reads below.
        if (TxtQuantidadeAgricultores.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o número de agricultores sem repetição.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtQuantidadeAgricultores.requestFocus();
            return;
        }
        // A consulta das RDE's especiais exige ao menos uma execução (INNER JOIN com EXS).
        if (TableAtividades.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe no mínimo uma atividade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Cadastrar a RDE
        RegistroDiarioEspecial rdeEspecial = new RegistroDiarioEspecial();
        if (modoAlteracao) {
            // In edit mode the grid tab is disabled and the grid is not searched again, so the row
            // selected when editing began is still selected and supplies the id.
            rdeEspecial.setId(((RegistroDiario) TableRegistrosDiarios.getValueAt(TableRegistrosDiarios.getSelectedRow(), 0)).getId());
        }
        rdeEspecial.setMunicipio((Municipio) CmbMunicipio.getSelectedItem());
        rdeEspecial.setUsuario(SistemaHelper.getInstance().getUsuarioLogado());
        rdeEspecial.setData(DataHelper.getInstance().converterParaDataBanco(data));
        rdeEspecial.setObservacao(TxtObservacao.getText().trim());
        rdeEspecial.setDescricao(TxtDescricao.getText().trim());
        rdeEspecial.setQuantidadeAgricultoresSemRepeticao(Integer.parseInt(TxtQuantidadeAgricultores.getText().trim()));
        rdeEspecial.setTipo("E");
        // Toda gravação volta o status para "N" (não enviada).
        rdeEspecial.setStatus("N");

        // Adicionar projetos (cada linha traz o projeto com a sua atividade) e agricultores
        for (int i = 0; i < TableAtividades.getRowCount(); i++) {
            // Rows are added in table order. The loader in BtnAlterarRDEActionPerformed reads each
            // stored Projeto back as one row built from its first activity.
            rdeEspecial.addProjeto((Projeto) TableAtividades.getValueAt(i, 0));
        }
        for (int i = 0; i < TableAgricultores.getRowCount(); i++) {
            // Farmers are added in table order. An empty farmer table is accepted, since only the
            // activity table must have rows.
            rdeEspecial.addAgricultor((Agricultor) TableAgricultores.getValueAt(i, 0));
        }

        // Salvar a RDE especial
        if (Fachada.getInstance().salvarRegistroDiario(rdeEspecial)) {
            JOptionPane.showMessageDialog(this, "RDE realizada com sucesso.", "Atenção", JOptionPane.INFORMATION_MESSAGE);
            LimparCampos();
            PesquisarRegistrosDiarios();
        } else {
            JOptionPane.showMessageDialog(this, "RDE não cadastrada. Entre em contato com o suporte.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void BtnPesquisaActionPerformed(ActionEvent evt) {
        PesquisarRegistrosDiarios();
    }

    /**
     * Loads a not-yet-sent RDE from the selected grid row into the data tab for editing. It
     * disables the grid tab, sets modoAlteracao, fills each field and reloads both tables from the
     * stored object. Saving or cancelling ends this mode.
     */
    private void BtnAlterarRDEActionPerformed(ActionEvent evt) {
        if (TableRegistrosDiarios.getSelectedRow() >= 0) {
            RegistroDiarioEspecial registroDiarioEspecial = (RegistroDiarioEspecial) TableRegistrosDiarios.getValueAt(TableRegistrosDiarios.getSelectedRow(), 0);
            // For a sent RDE ("E") only an error is shown, and the form is left as it was.
            if (registroDiarioEspecial.getStatus().equalsIgnoreCase("E")) {
                JOptionPane.showMessageDialog(this, "Não é permitido alterar uma RDE que já foi enviada.", "Atenção", JOptionPane.ERROR_MESSAGE);
            } else {
                // Trocar para a aba NOVA!
                TabPrincipal.setEnabledAt(0, false);
                TabPrincipal.setSelectedIndex(1);
                modoAlteracao = true;

                // Preencher combobox municipio
                for (int i = 1; i < CmbMunicipio.getItemCount(); i++) {
                    if (((Municipio) CmbMunicipio.getItemAt(i)).getId() == registroDiarioEspecial.getMunicipio().getId()) {
                        CmbMunicipio.setSelectedIndex(i);
                        break;
                    }
                }

                // Data
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    // The stored date is turned into dd/MM/yyyy by the helper and parsed back into
                    // a Date for the chooser. On failure the trace is printed and the chooser
                    // keeps its current date.
                    DateChooserDataRDE.setDate(sdf.parse(DataHelper.getInstance().converterParaDataUsuario(registroDiarioEspecial.getData())));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                TxtDescricao.setText(registroDiarioEspecial.getDescricao());
                TxtQuantidadeAgricultores.setText(String.valueOf(registroDiarioEspecial.getQuantidadeAgricultoresSemRepeticao()));

                // Carregar agricultores
                TableHelper.getInstance().clear(agricultoresTableModel);
                // Stored farmers carry a bare CPF, so the helper puts the mask back for column 1,
                // matching rows that were added by hand.
                for (int i = 0; i < registroDiarioEspecial.getAgricultores().size(); i++) {
                    Agricultor agricultor = registroDiarioEspecial.getAgricultores().get(i);
                    agricultoresTableModel.addRow(new Object[]{agricultor, DocumentacaoHelper.getInstance().formatarCPF(agricultor.getCpf())});
                }

                // Carregar atividades
                TableHelper.getInstance().clear(atividadesTableModel);
                // Each stored Projeto becomes one row built from its first activity only, with the
                // executed quantity and the family count filling the Double and Integer columns.
                for (int i = 0; i < registroDiarioEspecial.getProjetos().size(); i++) {
                    Projeto projeto = registroDiarioEspecial.getProjetos().get(i);
                    Atividade atividade = projeto.getAtividades().get(0);
                    Object[] linhas = {
                        projeto,
                        atividade,
                        atividade.getUnidadeMedida(),
                        atividade.getQuantidadeExecutada(),
                        atividade.getQuantidadeExecutadaFamilias()
                    };
                    atividadesTableModel.addRow(linhas);
                }

                // Observação
                TxtObservacao.setText(registroDiarioEspecial.getObservacao());
            }
        } else {
            JOptionPane.showMessageDialog(this, "Para alterar uma RDE é necessário selecioná-la.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Removes the selected RDE through the facade after a confirmation, unless it was already
     * sent. The grid is searched again only when the facade reports success. On a false result
     * nothing is shown and the grid stays as it was.
     */
    private void BtnRemoverRDEActionPerformed(ActionEvent evt) {
        if (TableRegistrosDiarios.getSelectedRow() >= 0) {
            RegistroDiarioEspecial registroDiarioEspecial = (RegistroDiarioEspecial) TableRegistrosDiarios.getValueAt(TableRegistrosDiarios.getSelectedRow(), 0);
            if (registroDiarioEspecial.getStatus().equalsIgnoreCase("E")) {
                JOptionPane.showMessageDialog(this, "Não é permitido remover uma RDE que já foi enviada.", "Atenção", JOptionPane.ERROR_MESSAGE);
            } else {
                if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    if (Fachada.getInstance().removerRegistroDiario(registroDiarioEspecial)) {
                        PesquisarRegistrosDiarios();
                    }
                }
            }
        } else {
            JOptionPane.showMessageDialog(this, "Para remover uma RDE é necessário selecioná-la.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Returns the window to its starting state. It leaves edit mode, resets every data-tab field
     * and both tables, then shows and re-enables the grid tab. The grid itself is not refreshed
     * here.
     */
    private void LimparCampos() {
        modoAlteracao = false;
        // An item count of 2 means "SELECIONE" plus one municipality, which is preselected as in
        // formWindowOpened. Otherwise the placeholder at index 0 is chosen.
        if (CmbMunicipio.getItemCount() == 2) {
            CmbMunicipio.setSelectedIndex(1);
        } else {
            CmbMunicipio.setSelectedIndex(0);
        }
        DateChooserDataRDE.setDate(new Date());
        TxtDescricao.setText("");
        TxtQuantidadeAgricultores.setText("");
        TxtCPF.setText("");
        LabAgricultorNome.setText(" ");
        TableHelper.getInstance().clear(agricultoresTableModel);
        TableHelper.getInstance().clear(atividadesTableModel);
        TxtObservacao.setText("");
        TabPrincipal.setSelectedIndex(0);
        TabPrincipal.setEnabledAt(0, true);
    }

    private JButton BtnAdicionar;
    private JButton BtnAdicionarAgricultor;
    private JButton BtnAlterar;
    private JButton BtnAlterarRDE;
    private JButton BtnCancelar;
    private JButton BtnConsultarAgricultor;
    private JButton BtnPesquisa;
    private JButton BtnRemover;
    private JButton BtnRemoverAgricultor;
    private JButton BtnRemoverRDE;
    private JButton BtnSalvar;
    private JComboBox CmbEnviado;
    /**
     * Index 0 holds the "SELECIONE" string and the later items hold Municipio objects, so only
     * reads from index 1 onward are cast to Municipio.
     */
    private JComboBox CmbMunicipio;
    /**
     * Upper bound of the search, set to today on opening. A cleared chooser sends null for this
     * bound.
     */
    private JDateChooser DateChooserDataFinal;
    /**
     * Lower bound of the search, set on opening to the first day of the current month. A cleared
     * chooser sends null for this bound.
     */
    private JDateChooser DateChooserDataInicial;
    /**
     * Date of the RDE. It is set to today on opening and on clearing, and to the stored date when
     * editing.
     */
    private JDateChooser DateChooserDataRDE;
    /**
     * Holds a single space when empty. The add handler stores its trimmed text as the farmer's
     * name.
     */
    private JLabel LabAgricultorNome;
    private JLabel LabData;
    private JLabel LabDataFinal;
    private JLabel LabDataInicial;
    private JLabel LabDescricao;
    private JLabel LabEnviado;
    private JLabel LabMunicipio;
    private JLabel LabPesquisa;
    private JLabel LabQuantidadeAgricultores;
    private JLabel LabTotalRegistros;
    /**
     * Shows the number of rows from the last search.
     */
    private JLabel LabTotalRegistrosValor;
    private JPanel PanAgricultorNome;
    private JPanel TabDados;
    private JPanel TabGrid;
    private JTabbedPane TabPrincipal;
    private JTable TableAgricultores;
    private JTable TableAtividades;
    private JTable TableRegistrosDiarios;
    private JFormattedTextField TxtCPF;
    /**
     * Number-formatted field whose text is read with Integer.parseInt on save and filled from the
     * stored count when editing.
     */
    private JFormattedTextField TxtQuantidadeAgricultores;
    private JTextArea TxtObservacao;
    private JTextField TxtDescricao;
    private JTextField TxtPesquisa;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;

}
