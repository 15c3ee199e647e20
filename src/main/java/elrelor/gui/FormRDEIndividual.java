/*
 * Records and manages individual daily records (RegistroDiarioIndividual of type "I") in a window
 * with two tabs. The first tab lists stored records, filtered by a date range and by either CPF or
 * farmer name. The second tab edits one record: its municipality, date, farmer, activity rows and
 * observation. When the window opens, formWindowOpened fills the municipality combo through
 * Fachada, configures both tables, sets the filter to the first of the current month through today
 * and runs the first search. Saving validates the fields, looks the farmer up by CPF, sends the
 * assembled record to Fachada.salvarRegistroDiario and, on success, resets the form and reruns the
 * search. The modoAlteracao flag is set when an unsent record is loaded for editing and cleared by
 * LimparCampos; it decides whether the saved record carries the id of the row still selected in
 * the list.
 */
package elrelor.gui;

import com.toedter.calendar.JDateChooser;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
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
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import elrelor.classes.basicas.Agricultor;
import elrelor.classes.basicas.Atividade;
import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.Projeto;
import elrelor.classes.basicas.RegistroDiario;
import elrelor.classes.basicas.RegistroDiarioIndividual;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.DataHelper;
import elrelor.classes.helpers.DocumentacaoHelper;
import elrelor.classes.helpers.SistemaHelper;
import elrelor.classes.helpers.StringHelper;
import elrelor.classes.helpers.TableHelper;
import elrelor.customizacoes.textField.UpperCaseField;

/**
 * A JFrame with two tabs, addressed by index: 0 is the list and 1 is the editor. Components are
 * built in initComponents and declared as fields at the end of the class, and all of them except
 * TableAtividades are private.
 */
public class FormRDEIndividual extends JFrame {

    /**
     * Both models are cast from the tables' own models in formWindowOpened, so they stay null
     * until the window has been shown once. PesquisarRegistrosDiarios, the add and remove handlers
     * and the activity dialogs all depend on that first windowOpened event having fired.
     */
    private DefaultTableModel atividadesTableModel, registrosDiariosTableModel;
    /**
     * True between BtnAlterarRDEActionPerformed loading an unsent record and LimparCampos
     * resetting the form. While it is true, BtnSalvarActionPerformed copies the id of the selected
     * list row into the record it saves.
     */
    private boolean modoAlteracao = false;

    /**
     * Builds the components only. Database queries and table configuration wait for the
     * windowOpened listener, so creating the window does not touch Fachada.
     */
    public FormRDEIndividual(Frame parent, boolean modal) {
        initComponents();
    }

    /**
     * Creates every component, wires each button and the table mouse listener to its handler
     * method, and lays out the two tabs and the frame with GroupLayout. Pixel sizes are fixed here
     * and the frame is not resizable, so pack at the end decides the final window size.
     */
    private void initComponents() {

        BtnGrupoFiltro = new ButtonGroup();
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
        BtnPesquisa = new JButton();
        RadioCPF = new JRadioButton();
        RadioNomeAgricultor = new JRadioButton();
        LabTotalRegistros = new JLabel();
        LabTotalRegistrosValor = new JLabel();
        BtnAlterarRDE = new JButton();
        BtnRemoverRDE = new JButton();
        TabDados = new JPanel();
        LabMunicipio = new JLabel();
        CmbMunicipio = new JComboBox();
        LabData = new JLabel();
        DateChooserDataRDE = new JDateChooser();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        TableAtividades = new JTable();
        BtnRemover = new JButton();
        BtnAdicionar = new JButton();
        LabResumoQtdPlanejada = new JLabel();
        LabResumoQtdPlanejadaValor = new JLabel();
        LabResumoQtdExecutada = new JLabel();
        LabResumoQtdExecutadaValor = new JLabel();
        BtnAlterar = new JButton();
        LabResumoQtdFamiliaPlanejada = new JLabel();
        LabResumoQtdFamiliaPlanejadaValor = new JLabel();
        jPanel2 = new JPanel();
        jScrollPane2 = new JScrollPane();
        TxtObservacao = new JTextArea();
        BtnSalvar = new JButton();
        BtnCancelar = new JButton();
        jLabel3 = new JLabel();
        TxtCPF = new JFormattedTextField();
        BtnConsultarAgricultor = new JButton();
        PanAgricultorNome = new JPanel();
        LabAgricultorNome = new JLabel();

        // Closing disposes only this window. The standalone launcher in main adds its own listener
        // to exit the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Movimentação RDE Individual");
        setName("FormRDEIndividual"); // NOI18N
        setResizable(false);
        // windowOpened fires on the first display, and that is the point where data loading starts
        // (see formWindowOpened).
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // Column 0 ("Código") holds the RegistroDiarioIndividual object itself and renders through
        // its toString. BtnSalvarActionPerformed, BtnAlterarRDEActionPerformed and
        // BtnRemoverRDEActionPerformed all cast getValueAt(row, 0) back to that type, so this
        // column must keep holding the record object.
        TableRegistrosDiarios.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "Código", "Data", "Agricultor", "CPF", "Cidade", "Qtd Executada", "Enviado"
                }) {
            // Declared column classes drive JTable's default renderer choice, but
            // ConfigTableRegistrosDiarios replaces the renderer of all seven columns anyway.
            Class[] types = new Class[]{
                Object.class, String.class, String.class, String.class, Object.class, String.class, String.class
            };
            // Every cell is read-only; records change only through the editor tab or the remove
            // button.
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false, false, false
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

        LabPesquisa.setText("Pesquisa");

        BtnPesquisa.setText("Pesquisar");
        BtnPesquisa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnPesquisaActionPerformed(evt);
            }
        });

        // The group makes the CPF and name filters mutually exclusive. CPF is preselected, so
        // non-empty search text is validated as a CPF unless the user switches to the name filter.
        BtnGrupoFiltro.add(RadioCPF);
        RadioCPF.setSelected(true);
        RadioCPF.setText("CPF");

        BtnGrupoFiltro.add(RadioNomeAgricultor);
        RadioNomeAgricultor.setText("Nome do Agricultor");

        LabTotalRegistros.setText("Total de Registros : ");

        LabTotalRegistrosValor.setText("0");

        // The icon must be on the classpath. getResource returns null when it is missing, and
        // ImageIcon(URL) then throws a NullPointerException while the window is being built.
        BtnAlterarRDE.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Editar.png"))); // NOI18N
        BtnAlterarRDE.setText("Alterar");
        BtnAlterarRDE.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnAlterarRDEActionPerformed(evt);
            }
        });

        BtnRemoverRDE.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Remover.png"))); // NOI18N
        BtnRemoverRDE.setText("Remover");
        BtnRemoverRDE.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnRemoverRDEActionPerformed(evt);
            }
        });

        // Layout of the list tab: the date choosers, search field and button sit on top, the radio
        // filters below them, then the records table at 454 px high, and finally the total count
        // and the edit and remove buttons.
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
                .addGroup(TabGridLayout.createSequentialGroup()
                .addComponent(DateChooserDataInicial, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(DateChooserDataFinal, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                .addGroup(TabGridLayout.createSequentialGroup()
                .addComponent(LabDataInicial)
                .addGap(113, 113, 113)
                .addComponent(LabDataFinal)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(LabPesquisa)
                .addGroup(TabGridLayout.createSequentialGroup()
                .addComponent(TxtPesquisa, GroupLayout.PREFERRED_SIZE, 341, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(BtnPesquisa, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE))
                .addGroup(TabGridLayout.createSequentialGroup()
                .addComponent(RadioCPF)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(RadioNomeAgricultor)))
                .addGap(0, 243, Short.MAX_VALUE))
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
        TabGridLayout.setVerticalGroup(
                TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, TabGridLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(LabDataInicial)
                .addComponent(LabDataFinal)
                .addComponent(LabPesquisa))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(TxtPesquisa)
                .addComponent(DateChooserDataInicial, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(DateChooserDataFinal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(BtnPesquisa, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(RadioCPF)
                .addComponent(RadioNomeAgricultor))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 12, Short.MAX_VALUE)
                .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 454, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(LabTotalRegistros)
                .addComponent(LabTotalRegistrosValor))
                .addComponent(BtnAlterarRDE, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                .addComponent(BtnRemoverRDE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // Added first, so this is tab index 0. BtnAlterarRDEActionPerformed disables it and
        // LimparCampos re-enables it by that index.
        TabPrincipal.addTab("RDE's Individuais Cadastradas", TabGrid);

        LabMunicipio.setText("Município*");

        // Index 0 is the String "SELECIONE", and formWindowOpened appends Municipio objects after
        // it. BtnSalvarActionPerformed rejects index 0, and code that casts items to Municipio
        // starts at index 1 so it never casts the String.
        CmbMunicipio.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));

        LabData.setText("Data*");

        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " Atividades Executadas "));

        // Column contract: 0 holds the Projeto object, 1 its Atividade, 2 the unit, and 3 the
        // executed quantity as formatted text. BtnSalvarActionPerformed reads column 0 as Projeto
        // and TableAtividadesMouseClicked reads column 1 as Atividade. Rows are written by
        // FormRDEIndividualAdicionarAtividades and by BtnAlterarRDEActionPerformed.
        TableAtividades.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "Projeto", "Atividade", "Unidade", "Qtd Executada"
                }) {
            Class[] types = new Class[]{
                Object.class, Object.class, Object.class, String.class
            };
            boolean[] canEdit = new boolean[]{
                false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // With auto-resize off, the preferred widths set in ConfigTableAtividades stay as pixel
        // sizes. They add up to 390 + 400 + 100 + 100 = 990, just under the 991 px default width
        // of the scroll pane, which scrolls horizontally if the columns grow wider.
        TableAtividades.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // A click selects a row and then shows that row's planned and executed summary (see
        // TableAtividadesMouseClicked).
        TableAtividades.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                TableAtividadesMouseClicked(evt);
            }
        });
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

        LabResumoQtdPlanejada.setText("Qtd Planejada : ");

        // The "0,00" placeholders are hidden by OcultarResumos when the window opens and replaced
        // once a row is clicked.
        LabResumoQtdPlanejadaValor.setText("0,00");

        LabResumoQtdExecutada.setText("Qtd Executada : ");

        LabResumoQtdExecutadaValor.setText("0,00");

        BtnAlterar.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Editar.png"))); // NOI18N
        BtnAlterar.setText("Alterar");
        BtnAlterar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnAlterarActionPerformed(evt);
            }
        });

        LabResumoQtdFamiliaPlanejada.setText("Qtd Família Planejada : ");

        LabResumoQtdFamiliaPlanejadaValor.setText("0,00");

        // Layout of the activities panel: the 200 px table on top, then the three summary label
        // pairs on the left and the add, change and remove buttons on the right.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 991, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(LabResumoQtdPlanejada)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(LabResumoQtdPlanejadaValor)
                .addGap(108, 108, 108)
                .addComponent(LabResumoQtdExecutada)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(LabResumoQtdExecutadaValor))
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(LabResumoQtdFamiliaPlanejada)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(LabResumoQtdFamiliaPlanejadaValor)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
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
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(LabResumoQtdPlanejada)
                .addComponent(LabResumoQtdPlanejadaValor)
                .addComponent(LabResumoQtdExecutada)
                .addComponent(LabResumoQtdExecutadaValor))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(LabResumoQtdFamiliaPlanejada)
                .addComponent(LabResumoQtdFamiliaPlanejadaValor)))
                .addComponent(BtnAdicionar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(BtnRemover, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(BtnAlterar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The observation text area is trimmed on save and overwritten when a record is loaded for
        // editing.
        jPanel2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " Observação "));

        TxtObservacao.setColumns(20);
        TxtObservacao.setRows(5);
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
                .addContainerGap()
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                .addContainerGap())
        );

        BtnSalvar.setText("Salvar");
        BtnSalvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnSalvarActionPerformed(evt);
            }
        });

        BtnCancelar.setText("Cancelar");
        BtnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnCancelarActionPerformed(evt);
            }
        });

        jLabel3.setText("CPF*");

        // The mask "###.###.###-##" accepts only digits in the 3-3-3-2 CPF grouping. MaskFormatter
        // throws ParseException only for a malformed mask, so the catch is reached only if this
        // pattern string changes.
        try {
            TxtCPF.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("###.###.###-##")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // The CPF field cannot be typed into, so its text is set only by code.
        // BtnAlterarRDEActionPerformed and LimparCampos set it here, and the field is also handed
        // to FormConsultarAgricultor through setCamposConsulta.
        TxtCPF.setEnabled(false);

        // The search button has an icon and no text; it opens the farmer lookup dialog.
        BtnConsultarAgricultor.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-consultar.png"))); // NOI18N
        BtnConsultarAgricultor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnConsultarAgricultorActionPerformed(evt);
            }
        });

        PanAgricultorNome.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " Nome Agricultor "));
        // A single space keeps the label at text height so the titled panel does not collapse
        // while no farmer is chosen. LimparCampos restores the same space.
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
                .addContainerGap()
                .addComponent(LabAgricultorNome)
                .addContainerGap(15, Short.MAX_VALUE))
        );

        // Layout of the editor tab: municipality and date, then CPF with the lookup button beside
        // the farmer-name panel, then activities, observation and the save and cancel buttons.
        GroupLayout TabDadosLayout = new GroupLayout(TabDados);
        TabDados.setLayout(TabDadosLayout);
        TabDadosLayout.setHorizontalGroup(
                TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDadosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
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
                .addComponent(CmbMunicipio, GroupLayout.PREFERRED_SIZE, 469, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(DateChooserDataRDE, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE)
                .addComponent(LabData))))
                .addGap(0, 0, Short.MAX_VALUE))
                .addGroup(TabDadosLayout.createSequentialGroup()
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel3)
                .addGroup(TabDadosLayout.createSequentialGroup()
                .addComponent(TxtCPF, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(BtnConsultarAgricultor, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addComponent(PanAgricultorNome, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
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
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDadosLayout.createSequentialGroup()
                .addComponent(jLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(TxtCPF)
                .addComponent(BtnConsultarAgricultor, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)))
                .addComponent(PanAgricultorNome, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(BtnSalvar, GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE)
                .addComponent(BtnCancelar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Added second, so this is tab index 1, which BtnAlterarRDEActionPerformed selects when it
        // loads a record.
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

        // Sizes the frame to the preferred sizes computed by the layouts above. With resizing
        // disabled, this is the final size.
        pack();
    }

    /**
     * Runs once on first display. It loads municipalities, captures both table models, configures
     * the column renderers, hides the summaries, sets the search range to the start of the month
     * through today and then runs the first search. The models must be captured before
     * PesquisarRegistrosDiarios runs, because that method clears and fills
     * registrosDiariosTableModel.
     */
    private void formWindowOpened(WindowEvent evt) {
        // Consultar municipios
        Municipio municipio = new Municipio();
        // An empty description and the user inner-join flag are the filter that consultarMunicipio
        // receives; the matching rules live in Fachada.
        municipio.setDescricao("");
        municipio.setInnerJoinUsuario(true);
        ArrayList<Municipio> municipios = Fachada.getInstance().consultarMunicipio(municipio);
        // A null result leaves only the "SELECIONE" placeholder, which BtnSalvarActionPerformed
        // then refuses to save.
        if (municipios != null) {
            for (int i = 0; i < municipios.size(); i++) {
                CmbMunicipio.addItem(municipios.get(i));
            }
            // A count of 2 means the placeholder plus exactly one municipality, so that one is
            // preselected. LimparCampos applies the same rule when it resets the form.
            if (CmbMunicipio.getItemCount() == 2) {
                CmbMunicipio.setSelectedIndex(1);
            }
        }

        // Configurar TableList
        Date d = new Date();
        // The editor's date defaults to the current day, and LimparCampos resets it the same way.
        DateChooserDataRDE.setDate(d);
        atividadesTableModel = (DefaultTableModel)TableAtividades.getModel();
        registrosDiariosTableModel = (DefaultTableModel) TableRegistrosDiarios.getModel();
        // The column renderers and widths can be set only once the tables exist, which is why they
        // are configured here rather than in initComponents.
        ConfigTableAtividades();
        ConfigTableRegistrosDiarios();
        // The summary labels stay hidden until an activity row is clicked, since no row is
        // selected yet.
        OcultarResumos();
        Date dataInicial = new Date();
        DateChooserDataInicial.setDate(dataInicial);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String dataInicioMes = sdf.format(DateChooserDataInicial.getDate());
        // The first two characters of a dd/MM/yyyy string are the day, so replacing them gives the
        // first of the same month and year. For example, 23/MM/yyyy becomes 01/MM/yyyy.
        dataInicioMes = "01" + dataInicioMes.substring(2);
        // The parsed string was produced by the same formatter, so parsing should succeed. If it
        // does not, the exception is printed and the start date stays at today.
        try {
            Date dInicioMes = sdf.parse(dataInicioMes);
            DateChooserDataInicial.setDate(dInicioMes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Date dataFinal = new Date();
        DateChooserDataFinal.setDate(dataFinal);
        // The first search runs with the CPF filter selected and empty text, so no CPF check
        // happens. The farmer filter is an empty Agricultor and only the date range narrows the
        // result.
        PesquisarRegistrosDiarios();
    }
    
    /**
     * Unlike TableAtividades, this table keeps JTable's default auto-resize mode, so these
     * preferred widths act as relative sizes when the columns are fitted to the viewport. The
     * farmer name column, at 200, gets the widest share.
     */
    private void ConfigTableRegistrosDiarios(){
        DefaultTableCellRenderer esquerda = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centralizado = new DefaultTableCellRenderer();
        DefaultTableCellRenderer direita = new DefaultTableCellRenderer();
        esquerda.setHorizontalAlignment(SwingConstants.LEFT);
        centralizado.setHorizontalAlignment(SwingConstants.CENTER);
        direita.setHorizontalAlignment(SwingConstants.RIGHT);
        // Column 0 shows the record object's toString, centered.
        TableRegistrosDiarios.getColumnModel().getColumn(0).setCellRenderer(centralizado);
        TableRegistrosDiarios.getColumnModel().getColumn(0).setPreferredWidth(5);
        TableRegistrosDiarios.getColumnModel().getColumn(1).setCellRenderer(centralizado);
        TableRegistrosDiarios.getColumnModel().getColumn(1).setPreferredWidth(5);
        TableRegistrosDiarios.getColumnModel().getColumn(2).setCellRenderer(esquerda);
        TableRegistrosDiarios.getColumnModel().getColumn(2).setPreferredWidth(200);
        TableRegistrosDiarios.getColumnModel().getColumn(3).setCellRenderer(centralizado);
        TableRegistrosDiarios.getColumnModel().getColumn(3).setPreferredWidth(5);
        TableRegistrosDiarios.getColumnModel().getColumn(4).setCellRenderer(centralizado);
        TableRegistrosDiarios.getColumnModel().getColumn(4).setPreferredWidth(100);
        TableRegistrosDiarios.getColumnModel().getColumn(5).setCellRenderer(centralizado);
        TableRegistrosDiarios.getColumnModel().getColumn(5).setPreferredWidth(50);
        TableRegistrosDiarios.getColumnModel().getColumn(6).setCellRenderer(centralizado);
        TableRegistrosDiarios.getColumnModel().getColumn(6).setPreferredWidth(5);
    }

    /**
     * Sets the alignment and pixel width of the four activity columns. The widths are kept as set
     * because auto-resize is off for this table.
     */
    private void ConfigTableAtividades() {
        DefaultTableCellRenderer esquerda = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centralizado = new DefaultTableCellRenderer();
        DefaultTableCellRenderer direita = new DefaultTableCellRenderer();
        esquerda.setHorizontalAlignment(SwingConstants.LEFT);
        centralizado.setHorizontalAlignment(SwingConstants.CENTER);
        direita.setHorizontalAlignment(SwingConstants.RIGHT);
        TableAtividades.getColumnModel().getColumn(0).setCellRenderer(esquerda);
        TableAtividades.getColumnModel().getColumn(0).setPreferredWidth(390);
        TableAtividades.getColumnModel().getColumn(1).setCellRenderer(esquerda);
        TableAtividades.getColumnModel().getColumn(1).setPreferredWidth(400);
        TableAtividades.getColumnModel().getColumn(2).setCellRenderer(centralizado);
        TableAtividades.getColumnModel().getColumn(2).setPreferredWidth(100);
        TableAtividades.getColumnModel().getColumn(3).setCellRenderer(centralizado);
        TableAtividades.getColumnModel().getColumn(3).setPreferredWidth(100);
    }
 
    /**
     * Rebuilds the records list from scratch using the date range, the CPF or name filter, and the
     * fixed type "I". Rows are cleared first, so repeated searches replace the list rather than
     * add to it.
     */
    private void PesquisarRegistrosDiarios() {
        TableHelper.getInstance().clear(registrosDiariosTableModel);
        RegistroDiarioIndividual registroDiario = new RegistroDiarioIndividual();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String dataInicial = null;
        String dataFinal = null;

        // A cleared date chooser leaves its filter string null, and that null is passed on to
        // converterParaDataBanco.
        if (DateChooserDataInicial.getDate() != null) {
            dataInicial = sdf.format(DateChooserDataInicial.getDate());
        }
        if (DateChooserDataFinal.getDate() != null) {
            dataFinal = sdf.format(DateChooserDataFinal.getDate());
        }

        Agricultor agricultor = new Agricultor();
        // In CPF mode, empty text leaves the farmer filter without a CPF. Non-empty text is
        // checked with isCPF as typed and stored only after removerCaracteresEspeciais. In name
        // mode the trimmed text is set even when it is empty.
        if (RadioCPF.isSelected()) {
            if(!TxtPesquisa.getText().trim().equalsIgnoreCase("")){
                // Validar CPF
                if (!DocumentacaoHelper.getInstance().isCPF(TxtPesquisa.getText().trim())) {
                    // The rows were already cleared at the top of the method, so after this early
                    // return the table is empty and LabTotalRegistrosValor still shows the
                    // previous count.
                    JOptionPane.showMessageDialog(this, "Por favor, informe um CPF válido.", "Atenção", JOptionPane.ERROR_MESSAGE);
                    TxtPesquisa.setText("");
                    TxtPesquisa.requestFocus();
                    return;
                }
                agricultor.setCpf(StringHelper.getInstance().removerCaracteresEspeciais(TxtPesquisa.getText().trim()));
            }
        } else {
            agricultor.setNome(TxtPesquisa.getText().trim());
        }
        registroDiario.setAgricultor(agricultor);
        registroDiario.setFiltroDataInicial(DataHelper.getInstance().converterParaDataBanco(dataInicial));
        registroDiario.setFiltroDataFinal(DataHelper.getInstance().converterParaDataBanco(dataFinal));
        // Type "I" limits the query to individual records, matching the type that
        // BtnSalvarActionPerformed writes.
        registroDiario.setTipo("I");

        // The list is used without a null check, so this code relies on consultarRegistroDiario
        // returning a non-null list. Each element is cast to RegistroDiarioIndividual below.
        ArrayList<RegistroDiario> registrosDiarios = Fachada.getInstance().consultarRegistroDiario(registroDiario);

        // The count label is updated before the rows are added; with zero results the label shows
        // "0" and the loop is skipped.
        LabTotalRegistrosValor.setText(String.valueOf(registrosDiarios.size()));
        if (registrosDiarios.size() > 0) {

            for (int i = 0; i < registrosDiarios.size(); i++) {
                RegistroDiarioIndividual registroDiarioIndividual = (RegistroDiarioIndividual) registrosDiarios.get(i);
                // Only status "E" shows as "SIM" in the Enviado column. Any other value, including
                // the "N" that BtnSalvarActionPerformed writes, shows "NÃO". The status is trimmed
                // here before comparing.
                String status = "NÃO";
                if (registroDiarioIndividual.getStatus().trim().equalsIgnoreCase("E")) {
                    status = "SIM";
                }
                // The row follows the seven columns declared in initComponents, with the record
                // object in column 0. The city lookup goes through the farmer's Endereco and its
                // Cidade, so both must be present on every returned record.
                Object[] linha = {
                    registroDiarioIndividual,
                    DataHelper.getInstance().converterParaDataUsuario(registroDiarioIndividual.getData()),
                    registroDiarioIndividual.getAgricultor().getNome(),
                    DocumentacaoHelper.getInstance().formatarCPF(registroDiarioIndividual.getAgricultor().getCpf()),
                    registroDiarioIndividual.getAgricultor().getEndereco().getCidade().getDescricao(),
                    StringHelper.getInstance().formatarPrecoUsuario(registroDiarioIndividual.getTotalQuantidadeExecutada()),
                    status};
                // addRow fires a table event, so each row appears as soon as it is added.
                registrosDiariosTableModel.addRow(linha);
            }
        }
    }

    /**
     * Opens the activity dialog with a null Projeto for a new row. The dialog receives this
     * window's model and table through setTable and writes rows into them itself.
     */
    private void BtnAdicionarActionPerformed(ActionEvent evt) {
        FormRDEIndividualAdicionarAtividades formAdicionar = new FormRDEIndividualAdicionarAtividades(this, true, null);
        formAdicionar.setTable(atividadesTableModel, TableAtividades);
        formAdicionar.setLocationRelativeTo(null);
        formAdicionar.setVisible(true);
    }

    /**
     * Removes the selected activity row after confirmation. The summaries are hidden afterwards
     * because the values they show may belong to the removed row.
     */
    private void BtnRemoverActionPerformed(ActionEvent evt) {
        if (TableAtividades.getSelectedRow() >= 0) {
            // Only Yes removes the row. Closing the dialog or answering No leaves
            // the row in place.
            if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                atividadesTableModel.removeRow(TableAtividades.getSelectedRow());
                OcultarResumos();
            }
        } else {
            JOptionPane.showMessageDialog(this, "Para remover uma atividade é necessário selecioná-la.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Hides all six summary labels. It is called on open, after a row is removed, and from
     * LimparCampos.
     */
    private void OcultarResumos(){
        LabResumoQtdExecutada.setVisible(false);
        LabResumoQtdExecutadaValor.setVisible(false);
        LabResumoQtdPlanejada.setVisible(false);
        LabResumoQtdPlanejadaValor.setVisible(false);
        LabResumoQtdFamiliaPlanejada.setVisible(false);
        LabResumoQtdFamiliaPlanejadaValor.setVisible(false);
    }
    
    /**
     * Shows the six summary labels again; TableAtividadesMouseClicked calls it before filling the
     * values.
     */
    private void ExibirResumos(){
        LabResumoQtdExecutada.setVisible(true);
        LabResumoQtdExecutadaValor.setVisible(true);
        LabResumoQtdPlanejada.setVisible(true);
        LabResumoQtdPlanejadaValor.setVisible(true);
        LabResumoQtdFamiliaPlanejada.setVisible(true);
        LabResumoQtdFamiliaPlanejadaValor.setVisible(true);
    }

    /**
     * Opens the same dialog used for adding, but passes the Projeto from column 0 of the selected
     * row so that row can be edited. Confirmation is asked before the dialog opens, and answering
     * No opens nothing.
     */
    private void BtnAlterarActionPerformed(ActionEvent evt) {
        if (TableAtividades.getSelectedRow() >= 0) {
            if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a alteração? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                FormRDEIndividualAdicionarAtividades formAdicionar = new FormRDEIndividualAdicionarAtividades(this, true, (Projeto) TableAtividades.getValueAt(TableAtividades.getSelectedRow(), 0));
                formAdicionar.setTable(atividadesTableModel, TableAtividades);
                formAdicionar.setLocationRelativeTo(null);
                formAdicionar.setVisible(true);
            }
        } else {
            JOptionPane.showMessageDialog(this, "Para alterar uma atividade é necessário selecioná-la.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Shows the selected row's planned, executed and planned-family quantities, reading the
     * Atividade stored in column 1. This relies on the click having left a row selected.
     */
    private void TableAtividadesMouseClicked(MouseEvent evt) {
        ExibirResumos();
        // Carregar resumo da atividade selecionada
        Atividade atv = (Atividade) TableAtividades.getValueAt(TableAtividades.getSelectedRow(), 1);
        // formatarPrecoUsuario is the same formatter used for the executed-quantity column, so the
        // summary and the table show quantities the same way.
        LabResumoQtdPlanejadaValor.setText(StringHelper.getInstance().formatarPrecoUsuario(atv.getQuantidadePlanejada()));
        LabResumoQtdExecutadaValor.setText(StringHelper.getInstance().formatarPrecoUsuario(atv.getQuantidadeExecutada()));
        LabResumoQtdFamiliaPlanejadaValor.setText(StringHelper.getInstance().formatarPrecoUsuario(atv.getQuantidadePlanejadaFamilias()));
    }

    /**
     * Opens the farmer lookup dialog and hands it the CPF field and the name label, which are the
     * fields it fills. BtnSalvarActionPerformed later reads TxtCPF to find the farmer.
     */
    private void BtnConsultarAgricultorActionPerformed(ActionEvent evt) {
        FormConsultarAgricultor formConsultarAgricultor = new FormConsultarAgricultor(this, true);
        formConsultarAgricultor.setCamposConsulta(TxtCPF, LabAgricultorNome);
        formConsultarAgricultor.setLocationRelativeTo(null);
        formConsultarAgricultor.setVisible(true);
    }

    /**
     * Discards the editor's contents, leaves edit mode and returns to the list tab (see
     * LimparCampos).
     */
    private void BtnCancelarActionPerformed(ActionEvent evt) {
        LimparCampos();
    }

    /**
     * Checks, in order: the municipality chosen, the date set, the CPF non-empty, the CPF valid,
     * and at least one activity row. Each failure shows a message, focuses the field where there
     * is one and returns before anything is saved. The record is then assembled from the form,
     * tied to the farmer found by CPF and saved through Fachada.
     */
    private void BtnSalvarActionPerformed(ActionEvent evt) {
        // Validar dados informados
        if (CmbMunicipio.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, selecione o município da RDE.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbMunicipio.requestFocus();
            return;
        }
        // The date is formatted as dd/MM/yyyy and later passed through converterParaDataBanco, the
        // same path PesquisarRegistrosDiarios uses for its filter dates.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String data = null;
        if (DateChooserDataRDE.getDate() != null) {
            data = sdf.format(DateChooserDataRDE.getDate());
        }
        if (data == null) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a data da RDE.", "Atenção", JOptionPane.ERROR_MESSAGE);
            DateChooserDataRDE.requestFocus();
            return;
        }
        // The mask characters are stripped before the emptiness test, matching the validity check
        // below. This means a field showing only separators counts as empty.
        if (StringHelper.getInstance().removerCaracteresEspeciais(TxtCPF.getText()).trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o CPF.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtCPF.requestFocus();
            return;
        }
        // The mask separators are removed before validation, so isCPF receives the same stripped
        // form that is stored below as the farmer's CPF.
        if (!DocumentacaoHelper.getInstance().isCPF(StringHelper.getInstance().removerCaracteresEspeciais(TxtCPF.getText()).trim())) {
            JOptionPane.showMessageDialog(this, "Por favor, informe um CPF válido.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtCPF.requestFocus();
            return;
        }
        // A record needs at least one activity row, because each row supplies one Projeto to the
        // record.
        if (TableAtividades.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe no mínimo uma atividade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Cadastrar a RDE
        RegistroDiarioIndividual rdeIndividual = new RegistroDiarioIndividual();
        // In edit mode the id comes from the list row that is still selected. Tab 0 was disabled
        // when the record was loaded, so that selection cannot change in the interface before
        // saving. Outside edit mode the id is left unset.
        if (modoAlteracao) {
            rdeIndividual.setId(((RegistroDiario)TableRegistrosDiarios.getValueAt(TableRegistrosDiarios.getSelectedRow(), 0)).getId());
        }
        rdeIndividual.setMunicipio((Municipio) CmbMunicipio.getSelectedItem());
        // The record is attributed to the user returned by SistemaHelper.getUsuarioLogado, not to
        // the farmer.
        rdeIndividual.setUsuario(SistemaHelper.getInstance().getUsuarioLogado());
        rdeIndividual.setData(DataHelper.getInstance().converterParaDataBanco(data));
        rdeIndividual.setObservacao(TxtObservacao.getText().trim());
        rdeIndividual.setTipo("I");
        // Every save writes status "N", so an edited record is saved as not sent. Only status "E"
        // blocks later edits and removals.
        rdeIndividual.setStatus("N");

        // Adicionar projetos
        for (int i = 0; i < TableAtividades.getRowCount(); i++) {
            rdeIndividual.addProjeto((Projeto) TableAtividades.getValueAt(i, 0));
        }

        // Salvar a RDE individual
        Agricultor agr = new Agricultor();
        agr.setCpf(StringHelper.getInstance().removerCaracteresEspeciais(TxtCPF.getText()));
        ArrayList<Agricultor> agricultores = Fachada.getInstance().consultarAgricultor(agr);
        if (agricultores.size() > 0) {
            rdeIndividual.setAgricultor(agricultores.get(0));
            // On success the form is reset and the list refreshed so the saved record appears. On
            // failure the form keeps its contents so the user can retry.
            if (Fachada.getInstance().salvarRegistroDiario(rdeIndividual)) {
                JOptionPane.showMessageDialog(this, "RDE realizada com sucesso.", "Atenção", JOptionPane.INFORMATION_MESSAGE);
                LimparCampos();
                PesquisarRegistrosDiarios();
            } else {
                JOptionPane.showMessageDialog(this, "RDE não cadastrada. Entre em contato com o suporte.", "Atenção", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(this, "O sistema não conseguiu identificar o agricultor fornecido. Por favor tente novamente.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtCPF.requestFocus();
        }

    }

    /**
     * Runs the search with the current date range, filter mode and search text.
     */
    private void BtnPesquisaActionPerformed(ActionEvent evt) {
        PesquisarRegistrosDiarios();
    }

    /**
     * Loads the selected record into the editor tab unless its status is "E". Tab 0 is disabled
     * before edit mode is set, which keeps the list selection, and so the id
     * BtnSalvarActionPerformed reads, fixed until LimparCampos re-enables the tab.
     */
    private void BtnAlterarRDEActionPerformed(ActionEvent evt) {
        if(TableRegistrosDiarios.getSelectedRow() >= 0){
            RegistroDiarioIndividual registroDiarioIndividual = (RegistroDiarioIndividual)TableRegistrosDiarios.getValueAt(TableRegistrosDiarios.getSelectedRow(), 0);
            if(registroDiarioIndividual.getStatus().equalsIgnoreCase("E")){
                JOptionPane.showMessageDialog(this, "Não é permitido alterar uma RDE que já foi enviada.", "Atenção", JOptionPane.ERROR_MESSAGE);
            }else{
                // Trocar para a aba NOVA!
                TabPrincipal.setEnabledAt(0, false);
                TabPrincipal.setSelectedIndex(1);
                modoAlteracao = true;
                
                // Preencher combobox municipio
                for(int i = 1; i < CmbMunicipio.getItemCount(); i++){
                    if(((Municipio)CmbMunicipio.getItemAt(i)).getId() == registroDiarioIndividual.getMunicipio().getId()){
                        CmbMunicipio.setSelectedIndex(i);
                        break;
                    }
                }
                
                // Data
                try{
                    // The stored date goes through converterParaDataUsuario into dd/MM/yyyy and is
                    // parsed with that same pattern. If parsing fails, the stack trace is printed
                    // and the date chooser keeps its previous value.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date d = sdf.parse(DataHelper.getInstance().converterParaDataUsuario(registroDiarioIndividual.getData()));
                    DateChooserDataRDE.setDate(d);
                }catch(Exception ex){ ex.printStackTrace(); }
                
                // Agricultor selecionado
                TxtCPF.setText(DocumentacaoHelper.getInstance().formatarCPF(registroDiarioIndividual.getAgricultor().getCpf()));
                LabAgricultorNome.setText(registroDiarioIndividual.getAgricultor().getNome());
                
                // Carregar atividades
                TableHelper.getInstance().clear(atividadesTableModel);
                for(int i = 0; i < registroDiarioIndividual.getProjetos().size(); i++){
                    Object[] linhas = {
                        registroDiarioIndividual.getProjetos().get(i),
                        registroDiarioIndividual.getProjetos().get(i).getAtividades().get(0),
                        registroDiarioIndividual.getProjetos().get(i).getAtividades().get(0).getUnidadeMedida(),
                        StringHelper.getInstance().formatarPrecoUsuario(registroDiarioIndividual.getProjetos().get(i).getAtividades().get(0).getQuantidadeExecutada())
                    };
                    atividadesTableModel.addRow(linhas);
                }
                
                // Observação
                TxtObservacao.setText(registroDiarioIndividual.getObservacao());
            }
        }else{
            JOptionPane.showMessageDialog(this, "Para alterar uma RDE é necessário selecioná-la.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Removes the selected record through Fachada unless its status is "E", after a Yes/No
     * confirmation. The list is searched again only when removerRegistroDiario returns true;
     * otherwise nothing is shown and the list stays as it is.
     */
    private void BtnRemoverRDEActionPerformed(ActionEvent evt) {
        if(TableRegistrosDiarios.getSelectedRow() >= 0){
            RegistroDiarioIndividual registroDiarioIndividual = (RegistroDiarioIndividual)TableRegistrosDiarios.getValueAt(TableRegistrosDiarios.getSelectedRow(), 0);
            if(registroDiarioIndividual.getStatus().equalsIgnoreCase("E")){
                JOptionPane.showMessageDialog(this, "Não é permitido remover uma RDE que já foi enviada.", "Atenção", JOptionPane.ERROR_MESSAGE);
            }else{
                if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    if(Fachada.getInstance().removerRegistroDiario(registroDiarioIndividual)){
                        PesquisarRegistrosDiarios();
                    }
                }
            }
        }else{
            JOptionPane.showMessageDialog(this, "Para remover uma RDE é necessário selecioná-la.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Resets the editor to a blank new record and leaves edit mode. It applies the same
     * single-municipality preselection as formWindowOpened, with index 0 chosen when there are
     * several. It then returns to the list tab and re-enables it, undoing what
     * BtnAlterarRDEActionPerformed disabled.
     */
    private void LimparCampos(){
        modoAlteracao = false;
        if(CmbMunicipio.getItemCount() == 2){
            CmbMunicipio.setSelectedIndex(1);
        }else{
            CmbMunicipio.setSelectedIndex(0);
        }
        Date d = new Date();
        DateChooserDataRDE.setDate(d);
        TxtCPF.setText("");
        LabAgricultorNome.setText(" ");
        // Removing row 0 until the count reaches zero empties the model one row at a time.
        while(((DefaultTableModel) TableAtividades.getModel()).getRowCount() > 0){
            ((DefaultTableModel) TableAtividades.getModel()).removeRow(0);
        }
        TxtObservacao.setText("");
        // Hiding the summaries matches the now-empty activity table, where no row is selected.
        OcultarResumos();
        TabPrincipal.setSelectedIndex(0);
        TabPrincipal.setEnabledAt(0, true);
    }

    /**
     * Standalone launcher. It tries the Nimbus look and feel; if that fails, the error is logged
     * and the default look and feel stays. It then opens the window on the event dispatch thread.
     */
    public static void main(String args[]) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each of the four look-and-feel exceptions is only logged, so startup goes on with
            // the default look and feel.
            Logger.getLogger(FormRDEIndividual.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(FormRDEIndividual.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(FormRDEIndividual.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(FormRDEIndividual.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Swing components are created and shown on the event dispatch thread through invokeLater.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormRDEIndividual dialog = new FormRDEIndividual(new JFrame(), true);
                // The window itself only disposes on close, so this listener ends the JVM when the
                // standalone window is closed.
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    private JButton BtnAdicionar;
    private JButton BtnAlterar;
    private JButton BtnAlterarRDE;
    private JButton BtnCancelar;
    private JButton BtnConsultarAgricultor;
    private ButtonGroup BtnGrupoFiltro;
    private JButton BtnPesquisa;
    private JButton BtnRemover;
    private JButton BtnRemoverRDE;
    private JButton BtnSalvar;
    /**
     * A raw combo that holds the String placeholder at index 0 and Municipio objects after it, so
     * casts must skip index 0.
     */
    private JComboBox CmbMunicipio;
    private JDateChooser DateChooserDataFinal;
    private JDateChooser DateChooserDataInicial;
    private JDateChooser DateChooserDataRDE;
    private JLabel LabAgricultorNome;
    private JLabel LabData;
    private JLabel LabDataFinal;
    private JLabel LabDataInicial;
    private JLabel LabMunicipio;
    private JLabel LabPesquisa;
    private JLabel LabResumoQtdExecutada;
    private JLabel LabResumoQtdExecutadaValor;
    private JLabel LabResumoQtdFamiliaPlanejada;
    private JLabel LabResumoQtdFamiliaPlanejadaValor;
    private JLabel LabResumoQtdPlanejada;
    private JLabel LabResumoQtdPlanejadaValor;
    private JLabel LabTotalRegistros;
    private JLabel LabTotalRegistrosValor;
    private JPanel PanAgricultorNome;
    private JRadioButton RadioCPF;
    private JRadioButton RadioNomeAgricultor;
    private JPanel TabDados;
    private JPanel TabGrid;
    private JTabbedPane TabPrincipal;
    /**
     * The only public component. Its four-column layout (Projeto, Atividade, unit, quantity text)
     * is the contract that BtnSalvarActionPerformed and TableAtividadesMouseClicked read back.
     */
    public JTable TableAtividades;
    private JTable TableRegistrosDiarios;
    /**
     * Holds masked CPF text. The code strips the special characters with
     * removerCaracteresEspeciais before validating it or using it in a farmer lookup.
     */
    private JFormattedTextField TxtCPF;
    private JTextArea TxtObservacao;
    private JTextField TxtPesquisa;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;

}
