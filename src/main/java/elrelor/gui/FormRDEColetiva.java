/*
 * Frame for collective daily records (RDE), built as two tabs. The grid tab searches saved records
 * through the facade by date range, description and sent status. The data tab creates or edits one
 * record. Loading happens in formWindowOpened, which fills the municipality and method combos,
 * caches the table models, sets the default date range and runs the first search. Activity rows
 * are added and edited by FormRDEIndividualAdicionarAtividades, which writes into this frame's
 * activity model. Edit mode is shared state: BtnAlterarRDE loads the selected grid record and sets
 * modoAlteracao, BtnSalvar reads the id from the still-selected grid row, and LimparCampos resets
 * both tabs after a save or a cancel.
 */
package elrelor.gui;

import com.toedter.calendar.JDateChooser;

import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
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

import elrelor.classes.basicas.Atividade;
import elrelor.classes.basicas.Metodo;
import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.Projeto;
import elrelor.classes.basicas.RegistroDiario;
import elrelor.classes.basicas.RegistroDiarioColetivo;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.DataHelper;
import elrelor.classes.helpers.SistemaHelper;
import elrelor.classes.helpers.StringHelper;
import elrelor.classes.helpers.TableHelper;
import elrelor.customizacoes.textField.UpperCaseField;

/**
 * Janela das RDE's coletivas. Uma aba lista as RDE's salvas, filtradas por data, descrição e
 * envio; a outra cadastra ou altera uma RDE: município, data, descrição, método, atividades
 * (a quantidade é o número de participantes) e observação.
 */
public class FormRDEColetiva extends JFrame {

    /**
     * Both models are cached in formWindowOpened and stay null until the window opens. Every
     * handler that touches a table goes through them.
     */
    private DefaultTableModel atividadesTableModel, registrosDiariosTableModel;
    /**
     * Verdadeiro enquanto uma RDE existente está carregada na aba de dados; o salvar usa então o
     * id da RDE selecionada na grade.
     */
    private boolean modoAlteracao = false;

    /**
     * Os argumentos parent e modal não são usados: a janela é um JFrame, como FormRDEIndividual.
     */
    public FormRDEColetiva(Frame parent, boolean modal) {
        // Only widgets are built here. The facade queries and the first search wait for the
        // windowOpened event.
        initComponents();
    }

    /**
     * Builds both tabs, wires every button and the activity table's click listener, and lays out
     * the frame. The text "SELECIONE" at index 0 of both domain combos is set up here.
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
        LabMetodo = new JLabel();
        CmbMetodo = new JComboBox();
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

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Movimentação RDE Coletiva");
        setName("FormRDEColetiva"); // NOI18N
        setResizable(false);
        // Data loading is tied to the first opening of the window, so nothing queries the facade
        // while the frame is only constructed.
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // Column 0 is typed Object because it holds the RegistroDiarioColetivo itself, which the
        // default renderer shows through its toString. Every cell is read-only.
        TableRegistrosDiarios.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "Código", "Data", "Descrição", "Cidade", "Qtd Participantes", "Enviado"
                }) {
            Class[] types = new Class[]{
                Object.class, String.class, String.class, String.class, String.class, String.class
            };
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

        BtnPesquisa.setText("Pesquisar");
        BtnPesquisa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnPesquisaActionPerformed(evt);
            }
        });

        LabTotalRegistros.setText("Total de Registros : ");

        LabTotalRegistrosValor.setText("0");

        // Icons are loaded from the classpath under /elrelor/img. The same two images are reused
        // by the activity panel's buttons.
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

        // Tab index 0 is this grid tab. The code later switches and disables tabs by index, so the
        // order of the addTab calls matters.
        TabPrincipal.addTab("RDE's Coletivas Cadastradas", TabGrid);

        LabMunicipio.setText("Município*");

        // O "SELECIONE" fica no índice 0; o salvar recusa o índice 0.
        CmbMunicipio.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));

        LabData.setText("Data*");

        LabDescricao.setText("Descrição*");

        TxtDescricao.setMargin(new Insets(4, 4, 4, 4));

        LabMetodo.setText("Método*");

        // Same arrangement as the municipality combo: "SELECIONE" at index 0, with Metodo objects
        // appended after it when the window opens.
        CmbMetodo.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));

        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " Atividades Executadas "));

        // Mesmas colunas de FormRDEIndividual, pois as linhas vêm de
        // FormRDEIndividualAdicionarAtividades; aqui a quantidade é o número de participantes.
        TableAtividades.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "Projeto", "Atividade", "Unidade", "Qtd Participantes"
                }) {
            // The first three columns hold Projeto, Atividade and unit objects; the last holds a
            // formatted string. BtnAlterar and the click handler cast columns 0 and 1 back to
            // their types.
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
        // With auto-resize turned off, the fixed widths set in ConfigTableAtividades are kept as
        // they are, and the table scrolls sideways when the columns exceed the viewport.
        TableAtividades.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // A click on a row shows and fills the three summary labels for the clicked row's
        // activity.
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

        // These "0,00" texts are placeholders. The labels stay hidden until a row is clicked,
        // which overwrites them.
        LabResumoQtdPlanejadaValor.setText("0,00");

        LabResumoQtdExecutada.setText("Qtd Participantes : ");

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
                .addComponent(CmbMunicipio, GroupLayout.PREFERRED_SIZE, 469, GroupLayout.PREFERRED_SIZE)
                .addComponent(LabDescricao)
                .addComponent(TxtDescricao, GroupLayout.PREFERRED_SIZE, 469, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(DateChooserDataRDE, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE)
                .addComponent(LabData)
                .addComponent(LabMetodo)
                .addComponent(CmbMetodo, GroupLayout.PREFERRED_SIZE, 469, GroupLayout.PREFERRED_SIZE))))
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
                .addComponent(LabMetodo))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(TabDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(TxtDescricao, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                .addComponent(CmbMetodo, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE))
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

        // The data tab is index 1. BtnAlterarRDE selects it by that index.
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

        pack();
    }

    /**
     * Runs once, when the window first opens. It appends municipalities and methods after the
     * "SELECIONE" entries, sets today's date on the RDE, caches the models, configures the
     * columns, hides the summaries and runs a search for the current month up to today.
     */
    private void formWindowOpened(WindowEvent evt) {
        // Consultar municipios
        Municipio municipio = new Municipio();
        municipio.setDescricao("");
        municipio.setInnerJoinUsuario(true);
        // A null result leaves the combo with only "SELECIONE", so BtnSalvar will refuse every
        // save until a municipality exists.
        ArrayList<Municipio> municipios = Fachada.getInstance().consultarMunicipio(municipio);
        if (municipios != null) {
            for (int i = 0; i < municipios.size(); i++) {
                CmbMunicipio.addItem(municipios.get(i));
            }
            // Com um único município do usuário, ele já vem selecionado.
            if (CmbMunicipio.getItemCount() == 2) {
                // Index 1 is the first item after "SELECIONE", so a count of 2 means there is
                // exactly one municipality to choose from.
                CmbMunicipio.setSelectedIndex(1);
            }
        }

        // Consultar métodos ativos
        ArrayList<Metodo> metodos = Fachada.getInstance().consultarMetodo(new Metodo());
        // With no methods returned, the combo keeps only index 0, and the method check in
        // BtnSalvar blocks saving.
        if (metodos != null) {
            for (int i = 0; i < metodos.size(); i++) {
                CmbMetodo.addItem(metodos.get(i));
            }
        }

        // Configurar TableList
        DateChooserDataRDE.setDate(new Date());
        // The models must be cached before ConfigTable* and PesquisarRegistrosDiarios run, because
        // the search clears and fills registrosDiariosTableModel.
        atividadesTableModel = (DefaultTableModel) TableAtividades.getModel();
        registrosDiariosTableModel = (DefaultTableModel) TableRegistrosDiarios.getModel();
        ConfigTableAtividades();
        ConfigTableRegistrosDiarios();
        OcultarResumos();
        // A pesquisa inicial vai do primeiro dia do mês atual até hoje.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            // The day part is replaced by "01": the formatted dd/MM/yyyy text loses its first two
            // characters and gets "01" in front, so day 17 of a month becomes day 01 of that same
            // month and year. The parse sits in a try because SimpleDateFormat.parse declares a
            // checked ParseException.
            DateChooserDataInicial.setDate(sdf.parse("01" + sdf.format(new Date()).substring(2)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The final date is today, so the first search covers the current month up to today.
        DateChooserDataFinal.setDate(new Date());
        PesquisarRegistrosDiarios();
    }

    /**
     * Sets alignment and preferred widths for the six grid columns. This table keeps JTable's
     * default auto-resize, so the widths act as relative shares of the viewport rather than exact
     * pixels.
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
     * Fixed widths for the four activity columns, which hold because auto-resize is off for this
     * table. Their sum, 990, is close to the 991 width given to its scroll pane.
     */
    private void ConfigTableAtividades() {
        DefaultTableCellRenderer esquerda = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centralizado = new DefaultTableCellRenderer();
        esquerda.setHorizontalAlignment(SwingConstants.LEFT);
        centralizado.setHorizontalAlignment(SwingConstants.CENTER);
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
     * Clears the grid, builds a RegistroDiarioColetivo used only as a filter, asks the facade for
     * matching records and refills the grid. A date chooser left empty sends null through
     * converterParaDataBanco for that bound.
     */
    private void PesquisarRegistrosDiarios() {
        TableHelper.getInstance().clear(registrosDiariosTableModel);
        RegistroDiarioColetivo registroDiario = new RegistroDiarioColetivo();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String dataInicial = null;
        String dataFinal = null;

        if (DateChooserDataInicial.getDate() != null) {
            dataInicial = sdf.format(DateChooserDataInicial.getDate());
        }
        if (DateChooserDataFinal.getDate() != null) {
            dataFinal = sdf.format(DateChooserDataFinal.getDate());
        }

        // A descrição é filtrada pelo início do texto; vazia, traz todas.
        registroDiario.setDescricao(TxtPesquisa.getText().trim());
        // Dates go from the chooser, to dd/MM/yyyy text, to the database form produced by
        // DataHelper.
        registroDiario.setFiltroDataInicial(DataHelper.getInstance().converterParaDataBanco(dataInicial));
        registroDiario.setFiltroDataFinal(DataHelper.getInstance().converterParaDataBanco(dataFinal));
        if (CmbEnviado.getSelectedIndex() == 1) {
            registroDiario.setStatus("E");
        } else if (CmbEnviado.getSelectedIndex() == 2) {
            registroDiario.setStatus("N");
        }
        // Type "C" marks the filter as collective. The cast in the loop requires every returned
        // item to be a RegistroDiarioColetivo.
        registroDiario.setTipo("C");

        ArrayList<RegistroDiario> registrosDiarios = Fachada.getInstance().consultarRegistroDiario(registroDiario);

        // The total is written before the rows are added. It equals the size of the list returned
        // by the facade.
        LabTotalRegistrosValor.setText(String.valueOf(registrosDiarios.size()));
        for (int i = 0; i < registrosDiarios.size(); i++) {
            RegistroDiarioColetivo registroDiarioColetivo = (RegistroDiarioColetivo) registrosDiarios.get(i);
            String status = "NÃO";
            // The status is trimmed before comparing, so "E" with surrounding spaces still counts
            // as sent. Every other value shows "NÃO".
            if (registroDiarioColetivo.getStatus().trim().equalsIgnoreCase("E")) {
                status = "SIM";
            }
            // A coluna 0 guarda a própria RDE, lida de volta no alterar, remover e salvar.
            Object[] linha = {
                registroDiarioColetivo,
                DataHelper.getInstance().converterParaDataUsuario(registroDiarioColetivo.getData()),
                registroDiarioColetivo.getDescricao(),
                registroDiarioColetivo.getMunicipio().getDescricao(),
                StringHelper.getInstance().formatarPrecoUsuario(registroDiarioColetivo.getTotalQuantidadeExecutada()),
                status};
            // The fifth cell shows the record's total executed quantity, formatted by
            // formatarPrecoUsuario, under the header Qtd Participantes.
            registrosDiariosTableModel.addRow(linha);
        }
    }

    /**
     * Opens the activity dialog with a null Projeto for a new row. setTable hands it this frame's
     * model and table, so the dialog adds the row itself.
     */
    private void BtnAdicionarActionPerformed(ActionEvent evt) {
        FormRDEIndividualAdicionarAtividades formAdicionar = new FormRDEIndividualAdicionarAtividades(this, true, null);
        formAdicionar.setTable(atividadesTableModel, TableAtividades);
        // Passing null to setLocationRelativeTo centers the dialog on the screen.
        formAdicionar.setLocationRelativeTo(null);
        formAdicionar.setVisible(true);
    }

    /**
     * Removes the selected activity row after a yes/no confirmation. The summaries are hidden
     * afterwards because the row they described may no longer exist.
     */
    private void BtnRemoverActionPerformed(ActionEvent evt) {
        if (TableAtividades.getSelectedRow() >= 0) {
            if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                atividadesTableModel.removeRow(TableAtividades.getSelectedRow());
                OcultarResumos();
            }
        } else {
            JOptionPane.showMessageDialog(this, "Para remover uma atividade é necessário selecioná-la.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Os resumos ficam ocultos até uma linha de atividade ser clicada.
     */
    private void OcultarResumos() {
        LabResumoQtdExecutada.setVisible(false);
        LabResumoQtdExecutadaValor.setVisible(false);
        LabResumoQtdPlanejada.setVisible(false);
        LabResumoQtdPlanejadaValor.setVisible(false);
        LabResumoQtdFamiliaPlanejada.setVisible(false);
        LabResumoQtdFamiliaPlanejadaValor.setVisible(false);
    }

    /**
     * The reverse of OcultarResumos, for the same six labels. It is called on every row click,
     * before the label values are filled in.
     */
    private void ExibirResumos() {
        LabResumoQtdExecutada.setVisible(true);
        LabResumoQtdExecutadaValor.setVisible(true);
        LabResumoQtdPlanejada.setVisible(true);
        LabResumoQtdPlanejadaValor.setVisible(true);
        LabResumoQtdFamiliaPlanejada.setVisible(true);
        LabResumoQtdFamiliaPlanejadaValor.setVisible(true);
    }

    /**
     * Asks for confirmation first, then opens the activity dialog with the selected row's Projeto,
     * so the dialog works on that existing project instead of creating a new row.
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
     * Reads the Atividade stored in column 1 of the selected row and shows its planned, executed
     * and planned-families quantities, each formatted with formatarPrecoUsuario.
     */
    private void TableAtividadesMouseClicked(MouseEvent evt) {
        ExibirResumos();
        // Carregar resumo da atividade selecionada
        Atividade atv = (Atividade) TableAtividades.getValueAt(TableAtividades.getSelectedRow(), 1);
        LabResumoQtdPlanejadaValor.setText(StringHelper.getInstance().formatarPrecoUsuario(atv.getQuantidadePlanejada()));
        LabResumoQtdExecutadaValor.setText(StringHelper.getInstance().formatarPrecoUsuario(atv.getQuantidadeExecutada()));
        LabResumoQtdFamiliaPlanejadaValor.setText(StringHelper.getInstance().formatarPrecoUsuario(atv.getQuantidadePlanejadaFamilias()));
    }

    /**
     * Cancel does not close the frame. It clears the data tab, leaves edit mode and returns to the
     * grid tab.
     */
    private void BtnCancelarActionPerformed(ActionEvent evt) {
        LimparCampos();
    }

    /**
     * Checks run in this order: municipality, date, description, method, at least one activity.
     * The first failing check shows a message, focuses the field where there is one, and returns
     * before anything is built or sent.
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
        // The date stays null when the chooser is empty, which the next check rejects.
        if (DateChooserDataRDE.getDate() != null) {
            data = sdf.format(DateChooserDataRDE.getDate());
        }
        if (data == null) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a data da RDE.", "Atenção", JOptionPane.ERROR_MESSAGE);
            DateChooserDataRDE.requestFocus();
            return;
        }
        // Blank-only text counts as empty because it is trimmed before the comparison.
        if (TxtDescricao.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a descrição da RDE.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtDescricao.requestFocus();
            return;
        }
        if (CmbMetodo.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, selecione o método.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbMetodo.requestFocus();
            return;
        }
        // The activity table is the only source of projects for the record, so a record with no
        // rows is refused.
        if (TableAtividades.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe no mínimo uma atividade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Cadastrar a RDE
        RegistroDiarioColetivo rdeColetiva = new RegistroDiarioColetivo();
        // In edit mode the id comes from the row still selected in the grid. BtnAlterarRDE
        // disables the grid tab, which keeps that selection on the loaded record until
        // LimparCampos runs. Outside edit mode no id is set.
        if (modoAlteracao) {
            rdeColetiva.setId(((RegistroDiario) TableRegistrosDiarios.getValueAt(TableRegistrosDiarios.getSelectedRow(), 0)).getId());
        }
        rdeColetiva.setMunicipio((Municipio) CmbMunicipio.getSelectedItem());
        // The owning user is the one SistemaHelper reports as logged in, not the original author
        // of an edited record.
        rdeColetiva.setUsuario(SistemaHelper.getInstance().getUsuarioLogado());
        // The dd/MM/yyyy text built above is converted to the database form, matching what the
        // search does with its filter dates.
        rdeColetiva.setData(DataHelper.getInstance().converterParaDataBanco(data));
        rdeColetiva.setObservacao(TxtObservacao.getText().trim());
        rdeColetiva.setDescricao(TxtDescricao.getText().trim());
        rdeColetiva.setTipo("C");
        // Toda gravação volta o status para "N" (não enviada).
        rdeColetiva.setStatus("N");

        // Adicionar projetos, cada um com o método escolhido. O método antigo é descartado, pois
        // o repositório e o envio usam apenas getMetodos().get(0).
        for (int i = 0; i < TableAtividades.getRowCount(); i++) {
            // getValueAt returns the Projeto stored in the model, so clearing and replacing its
            // methods changes the objects held by the table rows themselves.
            Projeto projeto = (Projeto) TableAtividades.getValueAt(i, 0);
            projeto.getMetodos().clear();
            projeto.addMetodo((Metodo) CmbMetodo.getSelectedItem());
            rdeColetiva.addProjeto(projeto);
        }

        // Salvar a RDE coletiva
        if (Fachada.getInstance().salvarRegistroDiario(rdeColetiva)) {
            JOptionPane.showMessageDialog(this, "RDE realizada com sucesso.", "Atenção", JOptionPane.INFORMATION_MESSAGE);
            LimparCampos();
            PesquisarRegistrosDiarios();
        } else {
            JOptionPane.showMessageDialog(this, "RDE não cadastrada. Entre em contato com o suporte.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Runs a search with whatever the filter fields currently hold.
     */
    private void BtnPesquisaActionPerformed(ActionEvent evt) {
        PesquisarRegistrosDiarios();
    }

    private void BtnAlterarRDEActionPerformed(ActionEvent evt) {
        // Loads the selected grid record into the data tab for editing. A record with status "E",
        // in any letter case, is refused, and then nothing on the data tab changes.
        if (TableRegistrosDiarios.getSelectedRow() >= 0) {
            RegistroDiarioColetivo registroDiarioColetivo = (RegistroDiarioColetivo) TableRegistrosDiarios.getValueAt(TableRegistrosDiarios.getSelectedRow(), 0);
            if (registroDiarioColetivo.getStatus().equalsIgnoreCase("E")) {
                JOptionPane.showMessageDialog(this, "Não é permitido alterar uma RDE que já foi enviada.", "Atenção", JOptionPane.ERROR_MESSAGE);
            } else {
                // Trocar para a aba NOVA!
                TabPrincipal.setEnabledAt(0, false);
                // The grid tab stays disabled until LimparCampos re-enables it after a save or a
                // cancel.
                TabPrincipal.setSelectedIndex(1);
                modoAlteracao = true;

                // Preencher combobox municipio
                for (int i = 1; i < CmbMunicipio.getItemCount(); i++) {
                    if (((Municipio) CmbMunicipio.getItemAt(i)).getId() == registroDiarioColetivo.getMunicipio().getId()) {
                        CmbMunicipio.setSelectedIndex(i);
                        break;
                    }
                }

                // Data
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    // The stored date is converted to dd/MM/yyyy and parsed back into a Date for
                    // the chooser. A parse failure is printed, and the chooser keeps its previous
                    // date.
                    DateChooserDataRDE.setDate(sdf.parse(DataHelper.getInstance().converterParaDataUsuario(registroDiarioColetivo.getData())));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                TxtDescricao.setText(registroDiarioColetivo.getDescricao());

                // Método: o mesmo em todas as atividades, lido da primeira
                Metodo metodo = registroDiarioColetivo.getProjetos().get(0).getMetodos().get(0);
                // Starts at 1 for the same reason as the municipality loop, and compares by id.
                for (int i = 1; i < CmbMetodo.getItemCount(); i++) {
                    if (((Metodo) CmbMetodo.getItemAt(i)).getId() == metodo.getId()) {
                        CmbMetodo.setSelectedIndex(i);
                        break;
                    }
                }

                // Carregar atividades
                TableHelper.getInstance().clear(atividadesTableModel);
                for (int i = 0; i < registroDiarioColetivo.getProjetos().size(); i++) {
                    Projeto projeto = registroDiarioColetivo.getProjetos().get(i);
                    // Each project row shows the first activity of that project, with its unit and
                    // its executed quantity formatted for display.
                    Atividade atividade = projeto.getAtividades().get(0);
                    Object[] linhas = {
                        projeto,
                        atividade,
                        atividade.getUnidadeMedida(),
                        StringHelper.getInstance().formatarPrecoUsuario(atividade.getQuantidadeExecutada())
                    };
                    atividadesTableModel.addRow(linhas);
                }

                // Observação
                TxtObservacao.setText(registroDiarioColetivo.getObservacao());
            }
        } else {
            JOptionPane.showMessageDialog(this, "Para alterar uma RDE é necessário selecioná-la.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Sent records (status "E") cannot be removed. Otherwise, after confirmation, the facade
     * removes the record, and only a successful removal refreshes the grid. A failed removal shows
     * no message.
     */
    private void BtnRemoverRDEActionPerformed(ActionEvent evt) {
        if (TableRegistrosDiarios.getSelectedRow() >= 0) {
            RegistroDiarioColetivo registroDiarioColetivo = (RegistroDiarioColetivo) TableRegistrosDiarios.getValueAt(TableRegistrosDiarios.getSelectedRow(), 0);
            if (registroDiarioColetivo.getStatus().equalsIgnoreCase("E")) {
                JOptionPane.showMessageDialog(this, "Não é permitido remover uma RDE que já foi enviada.", "Atenção", JOptionPane.ERROR_MESSAGE);
            } else {
                if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    if (Fachada.getInstance().removerRegistroDiario(registroDiarioColetivo)) {
                        PesquisarRegistrosDiarios();
                    }
                }
            }
        } else {
            JOptionPane.showMessageDialog(this, "Para remover uma RDE é necessário selecioná-la.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Leaves edit mode and restores the data tab to its starting state. The municipality follows
     * the same single-item rule used when the window opens, and the grid tab is shown again and
     * re-enabled.
     */
    private void LimparCampos() {
        modoAlteracao = false;
        // A count of 2 means "SELECIONE" plus one municipality, so that municipality stays
        // selected, as when the window first opens.
        if (CmbMunicipio.getItemCount() == 2) {
            CmbMunicipio.setSelectedIndex(1);
        } else {
            CmbMunicipio.setSelectedIndex(0);
        }
        DateChooserDataRDE.setDate(new Date());
        TxtDescricao.setText("");
        // Index 0 puts the method back on "SELECIONE", which BtnSalvar rejects until a method is
        // chosen.
        CmbMetodo.setSelectedIndex(0);
        TableHelper.getInstance().clear(atividadesTableModel);
        TxtObservacao.setText("");
        OcultarResumos();
        TabPrincipal.setSelectedIndex(0);
        TabPrincipal.setEnabledAt(0, true);
    }

    private JButton BtnAdicionar;
    private JButton BtnAlterar;
    private JButton BtnAlterarRDE;
    private JButton BtnCancelar;
    private JButton BtnPesquisa;
    private JButton BtnRemover;
    private JButton BtnRemoverRDE;
    private JButton BtnSalvar;
    private JComboBox CmbEnviado;
    /**
     * CmbMunicipio and CmbMetodo are raw combos that mix a String at index 0 with Metodo or
     * Municipio objects after it. This is why the lookups start at index 1 and the casts apply
     * only after the index-0 check.
     */
    private JComboBox CmbMetodo;
    private JComboBox CmbMunicipio;
    private JDateChooser DateChooserDataFinal;
    private JDateChooser DateChooserDataInicial;
    private JDateChooser DateChooserDataRDE;
    private JLabel LabData;
    private JLabel LabDataFinal;
    private JLabel LabDataInicial;
    private JLabel LabDescricao;
    private JLabel LabEnviado;
    private JLabel LabMetodo;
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
    private JPanel TabDados;
    private JPanel TabGrid;
    private JTabbedPane TabPrincipal;
    private JTable TableAtividades;
    private JTable TableRegistrosDiarios;
    private JTextField TxtDescricao;
    private JTextArea TxtObservacao;
    private JTextField TxtPesquisa;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;

}
