package elrelor.gui;

import com.toedter.calendar.JDateChooser;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import javax.swing.text.NumberFormatter;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import elrelor.customizacoes.textField.UpperCaseField;

/**
 * A modal dialog with two top-level tabs. One lists registered farmers with a search by name or
 * CPF; "Novo*" holds the nested data-entry tabs for the person, family, dependants, address,
 * properties, entity notes and DAPs.
 */
public class FormAgricultor extends JDialog
{
    private JButton BtnAlterar;
    private JButton BtnCancelar;
    private JButton BtnDAPAdicionar;
    private JButton BtnDAPDetalhe;
    private JButton BtnDAPRemover;
    private JButton BtnDependenteAdicionar;
    private JButton BtnDependenteLimparCampos;
    private JButton BtnDependenteRemover;
    private JButton BtnFicha;
    private ButtonGroup BtnGrupoFiltro;
    private JButton BtnPesquisar;
    private JButton BtnPropriedadeAdicionar;
    private JButton BtnPropriedadeAlterar;
    private JButton BtnPropriedadeCancelar;
    private JButton BtnPropriedadeEquipamento_ADDLinha;
    private JButton BtnPropriedadeEquipamento_REMLinha;
    private JButton BtnPropriedadeRemover;
    private JButton BtnPropriedadeSemovente_ADDLinha;
    private JButton BtnPropriedadeSemovente_REMLinha;
    private JButton BtnPropriedadeTerra_ADDLinha;
    private JButton BtnPropriedadeTerra_REMLinha;
    private JButton BtnSalvar;
    private JCheckBox CheckConjugeDocumentacao;
    private JCheckBox CheckDependentePortadorDeficiencia;
    private JCheckBox CheckDocumentacao;
    private JCheckBox CheckStatus;
    private JComboBox CmbAgricultorCategoria;
    private JComboBox CmbAgricultorResponsavelFamilia;
    private JComboBox CmbConjugeNivelEscolaridade;
    private JComboBox CmbConjugeRGOrgaoEmissorUF;
    private JComboBox CmbConjugeRegimeCasamento;
    private JComboBox CmbConjugeTipoDocumento;
    private JComboBox CmbDependenteGrauParentesco;
    private JComboBox CmbEnderecoCidade;
    private JComboBox CmbEnderecoUF;
    private JComboBox CmbEntidade;
    private JComboBox CmbEstadoCivil;
    private JComboBox CmbMunicipio;
    private JComboBox CmbNivelEscolaridade;
    private JComboBox CmbPropriedadeAgua;
    private JComboBox CmbPropriedadeCaptacao;
    private JComboBox CmbPropriedadeCidade;
    private JComboBox CmbPropriedadeEletricidade;
    private JComboBox CmbPropriedadeEstrada;
    private JComboBox CmbPropriedadeFormaOcupacao;
    private JComboBox CmbPropriedadeTituloPosse;
    private JComboBox CmbPropriedadeUF;
    private JComboBox CmbRGOrgaoEmissorUF;
    private JComboBox CmbSexo;
    private JComboBox CmbTipoDocumento;
    private JDateChooser DateChooserDataCadastro;
    private JLabel LabApelido;
    private JLabel LabCPF;
    private JLabel LabConjugeApelido;
    private JLabel LabConjugeCPF;
    private JLabel LabConjugeDataNascimento;
    private JLabel LabConjugeMaeNome;
    private JLabel LabConjugeNivelEscolaridade;
    private JLabel LabConjugeNome;
    private JLabel LabConjugePaiNome;
    private JLabel LabConjugeRG;
    private JLabel LabConjugeRGDataEmissao;
    private JLabel LabDataEmissao;
    private JLabel LabDataNascimento;
    private JLabel LabDependenteDataNascimento;
    private JLabel LabDependenteNome;
    private JLabel LabEnderecoBairro;
    private JLabel LabEnderecoCEP;
    private JLabel LabEnderecoCidade;
    private JLabel LabEnderecoComplemento;
    private JLabel LabEnderecoLogradouro;
    private JLabel LabEnderecoNumero;
    private JLabel LabEnderecoUF;
    private JLabel LabEstadoCivil;
    private JLabel LabGrauParentesco;
    private JLabel LabMunicipio;
    private JLabel LabNivelEscolaridade;
    private JLabel LabNome;
    private JLabel LabOrgaoEmissor;
    private JLabel LabPai;
    private JLabel LabPropriedadeArea;
    private JLabel LabPropriedadeBairro3;
    private JLabel LabPropriedadeCEP3;
    private JLabel LabPropriedadeCidade3;
    private JLabel LabPropriedadeComplemento3;
    private JLabel LabPropriedadeFormaOcupacao;
    private JLabel LabPropriedadeLatitude;
    private JLabel LabPropriedadeLogradouro3;
    private JLabel LabPropriedadeLongitude;
    private JLabel LabPropriedadeNome;
    private JLabel LabPropriedadeNumero3;
    private JLabel LabPropriedadeProprietarioCPF;
    private JLabel LabPropriedadeProprietarioNome;
    private JLabel LabPropriedadeUF3;
    private JLabel LabRG;
    private JLabel LabRGOrgaoEmissorUF;
    private JLabel LabRenda;
    private JLabel LabTelefone;
    private JLabel LabTotalRegistros;
    private JPanel PanConjuge;
    private JPanel PanDocumentacao;
    private JRadioButton RadioCPF;
    private JPanel TabDados;

    /**
     * Builds every component first and then configures them section by section. Panels and layout
     * groups refer to components from several sections, so all of them must already exist before
     * any layout is set. Listeners only forward to handler methods, and the method ends with pack.
     */
    private void initComponents()
    {
        this.jScrollPane1 = new JScrollPane();
        this.jTable1 = new JTable();
        this.jFormattedTextField1 = new JFormattedTextField();
        this.BtnGrupoFiltro = new ButtonGroup();
        this.TabPrincipal = new JTabbedPane();
        this.TabGrid = new JPanel();
        this.TabGrid_ScrollPane = new JScrollPane();
        this.TableAgricultores = new JTable();
        this.TxtPesquisa = new UpperCaseField();
        this.RadioNome = new JRadioButton();
        this.RadioCPF = new JRadioButton();
        this.BtnAlterar = new JButton();
        this.jLabel2 = new JLabel();
        this.BtnPesquisar = new JButton();
        this.jLabel4 = new JLabel();
        this.LabTotalRegistros = new JLabel();
        this.BtnFicha = new JButton();
        this.TabDados = new JPanel();
        this.TabDados_Ficha = new JTabbedPane();
        this.TabDados_Ficha_Pessoal = new JPanel();
        this.LabNome = new JLabel();
        this.TxtNome = new UpperCaseField();
        this.LabCPF = new JLabel();
        this.TxtCPF = new JFormattedTextField();
        this.LabApelido = new JLabel();
        this.TxtApelido = new UpperCaseField();
        this.PanDocumentacao = new JPanel();
        this.LabRG = new JLabel();
        this.TxtRG = new UpperCaseField();
        this.LabDataEmissao = new JLabel();
        this.TxtRGDataEmissao = new JFormattedTextField();
        this.LabOrgaoEmissor = new JLabel();
        this.LabRGOrgaoEmissorUF = new JLabel();
        this.CmbRGOrgaoEmissorUF = new JComboBox();
        this.TxtRGOrgaoEmissor = new UpperCaseField();
        this.CheckDocumentacao = new JCheckBox();
        this.jLabel8 = new JLabel();
        this.CmbTipoDocumento = new JComboBox();
        this.LabDataNascimento = new JLabel();
        this.TxtDataNascimento = new JFormattedTextField();
        this.TxtNaturalidade = new UpperCaseField();
        this.TxtNacionalidade = new UpperCaseField();
        this.LabTelefone = new JLabel();
        this.TxtTelefone = new JFormattedTextField();
        this.LabRenda = new JLabel();
        this.LabNivelEscolaridade = new JLabel();
        this.CmbNivelEscolaridade = new JComboBox();
        this.CmbEstadoCivil = new JComboBox();
        this.LabEstadoCivil = new JLabel();
        this.TxtRenda = new JFormattedTextField();
        this.CmbAgricultorResponsavelFamilia = new JComboBox();
        this.jLabel7 = new JLabel();
        this.jLabel9 = new JLabel();
        this.CmbSexo = new JComboBox();
        this.jLabel10 = new JLabel();
        this.jLabel11 = new JLabel();
        this.jLabel20 = new JLabel();
        this.DateChooserDataCadastro = new JDateChooser();
        this.CheckStatus = new JCheckBox();
        this.jLabel6 = new JLabel();
        this.CmbAgricultorCategoria = new JComboBox();
        this.TabDados_Ficha_Familia = new JPanel();
        this.LabPai = new JLabel();
        this.TxtNomePai = new UpperCaseField();
        this.jLabel1 = new JLabel();
        this.TxtNomeMae = new UpperCaseField();
        this.PanConjuge = new JPanel();
        this.LabConjugeNome = new JLabel();
        this.TxtConjugeNome = new UpperCaseField();
        this.LabConjugeApelido = new JLabel();
        this.LabConjugeCPF = new JLabel();
        this.TxtConjugeCPF = new JFormattedTextField();
        this.LabConjugePaiNome = new JLabel();
        this.TxtConjugePaiNome = new UpperCaseField();
        this.LabConjugeMaeNome = new JLabel();
        this.TxtConjugeMaeNome = new UpperCaseField();
        this.LabConjugeNivelEscolaridade = new JLabel();
        this.CmbConjugeNivelEscolaridade = new JComboBox();
        this.TxtConjugeApelido = new UpperCaseField();
        this.LabConjugeDataNascimento = new JLabel();
        this.TxtConjugeDataNascimento = new JFormattedTextField();
        this.jPanel1 = new JPanel();
        this.LabConjugeRG = new JLabel();
        this.TxtConjugeRG = new JTextField();
        this.LabConjugeRGDataEmissao = new JLabel();
        this.TxtConjugeRGDataEmissao = new JFormattedTextField();
        this.jLabel12 = new JLabel();
        this.TxtConjugeRGOrgaoEmissor = new UpperCaseField();
        this.jLabel13 = new JLabel();
        this.CmbConjugeRGOrgaoEmissorUF = new JComboBox();
        this.jLabel21 = new JLabel();
        this.CmbConjugeTipoDocumento = new JComboBox();
        this.CheckConjugeDocumentacao = new JCheckBox();
        this.jLabel5 = new JLabel();
        this.CmbConjugeRegimeCasamento = new JComboBox();
        this.TabDados_Ficha_Dependente = new JPanel();
        this.TabDados_Ficha_TabDependente = new JTabbedPane();
        this.TabDados_Ficha_TabDependente_Grid = new JPanel();
        this.jScrollPane2 = new JScrollPane();
        this.TableDependentes = new JTable();
        this.BtnDependenteRemover = new JButton();
        this.TabDados_Ficha_TabDependente_Dados = new JPanel();
        this.LabDependenteNome = new JLabel();
        this.TxtDependenteNome = new UpperCaseField();
        this.LabDependenteDataNascimento = new JLabel();
        this.TxtDependenteDataNascimento = new JFormattedTextField();
        this.LabGrauParentesco = new JLabel();
        this.CmbDependenteGrauParentesco = new JComboBox();
        this.CheckDependentePortadorDeficiencia = new JCheckBox();
        this.BtnDependenteLimparCampos = new JButton();
        this.BtnDependenteAdicionar = new JButton();
        this.TabDados_Ficha_Endereco = new JPanel();
        this.LabEnderecoCEP = new JLabel();
        this.TxtEnderecoCEP = new JFormattedTextField();
        this.LabEnderecoLogradouro = new JLabel();
        this.TxtEnderecoLogradouro = new UpperCaseField();
        this.LabEnderecoNumero = new JLabel();
        this.TxtEnderecoNumero = new UpperCaseField();
        this.LabEnderecoComplemento = new JLabel();
        this.TxtEnderecoComplemento = new UpperCaseField();
        this.LabEnderecoBairro = new JLabel();
        this.TxtEnderecoBairro = new UpperCaseField();
        this.LabEnderecoCidade = new JLabel();
        this.LabEnderecoUF = new JLabel();
        this.CmbEnderecoUF = new JComboBox();
        this.CmbEnderecoCidade = new JComboBox();
        this.TabDados_Ficha_Propriedade = new JPanel();
        this.TabDados_Ficha_TabPropriedade = new JTabbedPane();
        this.TabDados_Ficha_TabPropriedade_Grid = new JPanel();
        this.jScrollPane3 = new JScrollPane();
        this.TablePropriedades = new JTable();
        this.BtnPropriedadeRemover = new JButton();
        this.BtnPropriedadeAlterar = new JButton();
        this.TabDados_Ficha_TabPropriedade_Dados = new JPanel();
        this.LabPropriedadeNome = new JLabel();
        this.LabPropriedadeProprietarioNome = new JLabel();
        this.TxtPropriedadeNome = new UpperCaseField();
        this.TxtPropriedadeProprietarioNome = new UpperCaseField();
        this.LabPropriedadeProprietarioCPF = new JLabel();
        this.BtnPropriedadeAdicionar = new JButton();
        this.BtnPropriedadeCancelar = new JButton();
        this.CmbPropriedadeFormaOcupacao = new JComboBox();
        this.LabPropriedadeFormaOcupacao = new JLabel();
        this.TxtPropriedadeProprietarioCPF = new UpperCaseField();
        this.TabPropriedadelPrincipal = new JTabbedPane();
        this.TabPropriedadePrincipal_Endereco = new JPanel();
        this.LabPropriedadeCEP3 = new JLabel();
        this.TxtPropriedadeCEP = new JFormattedTextField();
        this.LabPropriedadeLogradouro3 = new JLabel();
        this.TxtPropriedadeLogradouro = new UpperCaseField();
        this.LabPropriedadeNumero3 = new JLabel();
        this.TxtPropriedadeNumero = new UpperCaseField();
        this.LabPropriedadeComplemento3 = new JLabel();
        this.TxtPropriedadeComplemento = new UpperCaseField();
        this.LabPropriedadeBairro3 = new JLabel();
        this.TxtPropriedadeBairro = new UpperCaseField();
        this.LabPropriedadeCidade3 = new JLabel();
        this.CmbPropriedadeCidade = new JComboBox();
        this.LabPropriedadeUF3 = new JLabel();
        this.CmbPropriedadeUF = new JComboBox();
        this.TabPropriedadePrincipal_Recursos = new JPanel();
        this.LabPropriedadeArea = new JLabel();
        this.TxtPropriedadeArea = new JFormattedTextField();
        this.jLabel15 = new JLabel();
        this.CmbPropriedadeAgua = new JComboBox();
        this.jLabel16 = new JLabel();
        this.CmbPropriedadeCaptacao = new JComboBox();
        this.jLabel17 = new JLabel();
        this.CmbPropriedadeEstrada = new JComboBox();
        this.jLabel18 = new JLabel();
        this.CmbPropriedadeEletricidade = new JComboBox();
        this.jLabel19 = new JLabel();
        this.TxtPropriedadeDistanciaSede = new JFormattedTextField();
        this.TabPropriedade_Coordenadas = new JPanel();
        this.LabPropriedadeLatitude = new JLabel();
        this.TxtPropriedadeLatitude = new UpperCaseField();
        this.LabPropriedadeLongitude = new JLabel();
        this.TxtPropriedadeLongitude = new UpperCaseField();
        this.TabPropriedade_Terras = new JPanel();
        this.jScrollPane6 = new JScrollPane();
        this.TableTerras = new JTable();
        this.BtnPropriedadeTerra_ADDLinha = new JButton();
        this.BtnPropriedadeTerra_REMLinha = new JButton();
        this.TabPropriedade_Equipamentos = new JPanel();
        this.jScrollPane7 = new JScrollPane();
        this.TableEquipamentos = new JTable();
        this.BtnPropriedadeEquipamento_ADDLinha = new JButton();
        this.BtnPropriedadeEquipamento_REMLinha = new JButton();
        this.TabPropriedade_Semoventes = new JPanel();
        this.jScrollPane8 = new JScrollPane();
        this.TableSemoventes = new JTable();
        this.BtnPropriedadeSemovente_ADDLinha = new JButton();
        this.BtnPropriedadeSemovente_REMLinha = new JButton();
        this.jLabel14 = new JLabel();
        this.CmbPropriedadeTituloPosse = new JComboBox();
        this.TabDados_Ficha_Observacao = new JPanel();
        this.jScrollPane4 = new JScrollPane();
        this.TxtObservacao = new JTextPane();
        this.jLabel3 = new JLabel();
        this.CmbEntidade = new JComboBox();
        this.jLabel22 = new JLabel();
        this.TabDados_Ficha_DAPs = new JPanel();
        this.jScrollPane5 = new JScrollPane();
        this.TableDAPs = new JTable();
        this.BtnDAPDetalhe = new JButton();
        this.BtnDAPRemover = new JButton();
        this.BtnDAPAdicionar = new JButton();
        this.BtnSalvar = new JButton();
        this.BtnCancelar = new JButton();
        this.LabMunicipio = new JLabel();
        this.CmbMunicipio = new JComboBox();

        this.jTable1.setModel(new DefaultTableModel(new Object[][] {
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null}
        }, new String[] {
            "Title 1", "Title 2", "Title 3", "Title 4"
        }));
        this.jScrollPane1.setViewportView(this.jTable1);
        this.jFormattedTextField1.setText("jFormattedTextField1");

        // The value 2 is WindowConstants.DISPOSE_ON_CLOSE. Closing the window releases the
        // dialog's native resources instead of just hiding it, and the modal setVisible(true) call
        // then returns.
        setDefaultCloseOperation(2);
        setTitle("ELRELOR - Cadastro de Agricultor");
        // Because the dialog is modal, setVisible(true) blocks the caller until the dialog closes.
        // Other windows of the application take no input meanwhile.
        setModal(true);
        setName("FormAgricultor");
        // The dialog is not resizable because most of the "Novo*" tab uses null layouts and
        // AbsoluteLayout with fixed pixel bounds. Those would not reflow if the window changed
        // size.
        setResizable(false);
        // AWT calls windowOpened only the first time the window is made visible. Work placed in
        // formWindowOpened does not rerun when the same instance is hidden and shown again.
        addWindowListener(new WindowAdapter()
        {
            public void windowOpened(WindowEvent evt)
            {
                FormAgricultor.this.formWindowOpened(evt);
            }
        });
        this.TabPrincipal.setName("TabPrincipal");

        this.TabGrid.setName("TabGrid");

        // The five-column model pairs each header with one entry in types and one in canEdit, both
        // looked up by column index. A column added to the header array without extending both
        // arrays makes getColumnClass or isCellEditable throw ArrayIndexOutOfBoundsException once
        // the table asks about that column. Only the last column, "Ativo", is editable. Its class
        // is String rather than Boolean, so JTable draws and edits it as text, not as a checkbox.
        this.TableAgricultores.setModel(new DefaultTableModel(new Object[0][], new String[] { "Nome", "CPF", "Cidade", "UF", "Ativo" })
        {
            Class[] types = new Class[]{
                Object.class, String.class, String.class, String.class, String.class
            };
            boolean[] canEdit = new boolean[]{
                false, false, false, false, true
            };

            // The index goes straight into the types array with no bounds check. It has to stay in
            // the range 0 to 4, matching the five headers.
            public Class getColumnClass(int columnIndex)
            {
                return this.types[columnIndex];
            }

            // The row index is ignored, so editability is decided per column. Every row of the
            // grid follows the same rule.
            public boolean isCellEditable(int rowIndex, int columnIndex)
            {
                return this.canEdit[columnIndex];
            }
        });
        this.TableAgricultores.setName("TableAgricultores");
        this.TabGrid_ScrollPane.setViewportView(this.TableAgricultores);

        this.TxtPesquisa.setMargin(new Insets(4, 4, 4, 4));
        this.TxtPesquisa.setName("TxtPesquisa");

        // Adding both radios to BtnGrupoFiltro makes them mutually exclusive. RadioNome starts
        // selected, so a search filter always exists even before the user clicks.
        this.BtnGrupoFiltro.add(this.RadioNome);
        this.RadioNome.setSelected(true);
        this.RadioNome.setText("Nome");
        // NOME is set explicitly as the action command. RadioCPF gets none, and AbstractButton
        // falls back to the button text, so its command reads "CPF". Code comparing commands must
        // use these two strings.
        this.RadioNome.setActionCommand("NOME");
        this.RadioNome.setName("RadioNome");
        this.RadioNome.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.RadioNomeActionPerformed(evt);
            }
        });
        this.BtnGrupoFiltro.add(this.RadioCPF);
        // setLabel is the deprecated alias of setText. It sets the caption "CPF", and that caption
        // also serves as the button's action command.
        this.RadioCPF.setLabel("CPF");
        this.RadioCPF.setName("RadioCPF");
        this.RadioCPF.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.RadioCPFActionPerformed(evt);
            }
        });
        // getResource returns null when the image is not on the classpath. ImageIcon cannot be
        // built from a null URL, so a missing icon file makes this constructor fail at dialog
        // creation. The leading slash resolves the path from the classpath root, not from the
        // package of this class.
        this.BtnAlterar.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Editar.png")));
        this.BtnAlterar.setText("ALTERAR");
        this.BtnAlterar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnAlterarActionPerformed(evt);
            }
        });
        this.jLabel2.setText("Pesquisa");

        this.BtnPesquisar.setText("Pesquisar");
        this.BtnPesquisar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnPesquisarActionPerformed(evt);
            }
        });
        this.jLabel4.setText("Total de Registros : ");

        this.LabTotalRegistros.setText("0");

        this.BtnFicha.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-detalhe.png")));
        this.BtnFicha.setText("FICHA");
        this.BtnFicha.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnFichaActionPerformed(evt);
            }
        });
        GroupLayout TabGridLayout = new GroupLayout(this.TabGrid);
        this.TabGrid.setLayout(TabGridLayout);
        // GroupLayout size arguments: -1 is DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767 is
        // Short.MAX_VALUE. The scroll pane (-1, 903, 32767) prefers 903 and may grow without
        // limit. The buttons (-2, 123, -2) stay fixed at 123. The stretchy RELATED gap (-1, 32767)
        // pushes FICHA and ALTERAR to the right edge, while the total label stays on the left.
        TabGridLayout.setHorizontalGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabGridLayout.createSequentialGroup().
                        addContainerGap().
                        addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.TabGrid_ScrollPane, -1, 903, 32767)
                                .addGroup(GroupLayout.Alignment.TRAILING, TabGridLayout.createSequentialGroup()
                                        .addComponent(this.jLabel4).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                        addComponent(this.LabTotalRegistros).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).
                                        addComponent(this.BtnFicha, -2, 123, -2).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                                        addComponent(this.BtnAlterar, -2, 123, -2))
                                .addGroup(TabGridLayout.createSequentialGroup()
                                        .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(TabGridLayout.createSequentialGroup()
                                                        .addComponent(this.RadioCPF).
                                                        addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                                                        addComponent(this.RadioNome))
                                                .addComponent(this.jLabel2)
                                                .addGroup(TabGridLayout.createSequentialGroup()
                                                        .addComponent(this.TxtPesquisa, -2, 426, -2).
                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                                        addComponent(this.BtnPesquisar, -2, 115, -2)))
                                        .addGap(0, 0, 32767))).
                        addContainerGap()));

        // The vertical group fixes the grid height at 448 and the bottom buttons at 30. Controls
        // in a BASELINE group are aligned on their text baselines rather than their tops.
        TabGridLayout.setVerticalGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, TabGridLayout.createSequentialGroup().
                        addContainerGap().
                        addComponent(this.jLabel2).
                        addGap(3, 3, 3).
                        addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.TxtPesquisa, -2, -1, -2).
                                addComponent(this.BtnPesquisar, -2, 24, -2)).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.RadioNome).
                                addComponent(this.RadioCPF)).
                        addGap(18, 18, 18).
                        addComponent(this.TabGrid_ScrollPane, -2, 448, -2).
                        addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                        addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.BtnAlterar, -2, 30, -2).
                                addComponent(this.jLabel4).
                                addComponent(this.LabTotalRegistros).
                                addComponent(this.BtnFicha, -2, 30, -2)).
                        addContainerGap()));

        // Tab indexes follow the order of the addTab calls. The grid is index 0 and "Novo*" is
        // index 1, added near the end of this method; code that switches tabs by index depends on
        // this order.
        this.TabPrincipal.addTab("Agricultores Cadastrados", this.TabGrid);

        this.TabDados.setName("TabDados");
        // With a null layout every child is placed only by its setBounds call. A child added here
        // without bounds keeps a 0x0 size and never shows.
        this.TabDados.setLayout(null);

        this.TabDados_Ficha.setName("TabDados_Ficha");

        this.TabDados_Ficha_Pessoal.setName("TabDados_Ficha_Pessoal");
        // AbsoluteLayout constraints are x, y, width and height. A width or height of -1 means the
        // component's preferred size, so labels such as LabNome size to their text.
        this.TabDados_Ficha_Pessoal.setLayout(new AbsoluteLayout());

        this.LabNome.setText("Nome*");
        this.LabNome.setName("LabNome");
        this.TabDados_Ficha_Pessoal.add(this.LabNome, new AbsoluteConstraints(130, 10, -1, -1));

        this.TxtNome.setToolTipText("Aqui deve ser informado o nome do agricultor.");
        this.TxtNome.setMargin(new Insets(4, 4, 4, 4));
        this.TabDados_Ficha_Pessoal.add(this.TxtNome, new AbsoluteConstraints(130, 30, 295, 30));

        this.LabCPF.setText("CPF*");
        this.LabCPF.setName("LabCPF");
        this.TabDados_Ficha_Pessoal.add(this.LabCPF, new AbsoluteConstraints(10, 10, -1, -1));

        // MaskFormatter declares the checked ParseException for a malformed mask, so the
        // constructor call must sit in a try. If it ever fired, the field would keep its default
        // formatter and take free text, and the only trace would be the printed stack.
        try
        {
            // '#' in the mask accepts one digit only, and the dots and dash are literals the
            // formatter inserts itself. Typing 12345678901 therefore shows 123.456.789-01. An
            // untouched field's text is not empty: it holds the mask literals with a space in
            // every digit slot. With the default COMMIT_OR_REVERT focus-lost behaviour, a partly
            // typed CPF is invalid for the mask, so leaving the field reverts it to the last
            // committed value.
            this.TxtCPF.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("###.###.###-##")));
        }
        catch (ParseException ex)
        {
            ex.printStackTrace();
        }
        this.TxtCPF.setToolTipText("Aqui deve ser informado o CPF do agricultor. O CPF válido.");
        this.TxtCPF.setMargin(new Insets(4, 4, 4, 4));
        this.TxtCPF.setName("TxtCPF");
        this.TabDados_Ficha_Pessoal.add(this.TxtCPF, new AbsoluteConstraints(10, 30, 115, 30));

        this.LabApelido.setText("Apelido");
        this.LabApelido.setName("LabApelido");
        this.TabDados_Ficha_Pessoal.add(this.LabApelido, new AbsoluteConstraints(430, 10, 213, -1));

        this.TxtApelido.setToolTipText("Aqui pode ser informado o apelido do agricultor.");
        this.TxtApelido.setMargin(new Insets(4, 4, 4, 4));
        this.TxtApelido.setName("TxtApelido");
        this.TabDados_Ficha_Pessoal.add(this.TxtApelido, new AbsoluteConstraints(430, 30, 213, 30));

        this.PanDocumentacao.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " Documentação "));
        // Null layout again: each child of the document panel needs both add and setBounds. The
        // bounds are relative to this panel, not to the personal tab.
        this.PanDocumentacao.setLayout(null);

        this.LabRG.setText("Nº. do Doc.");
        this.LabRG.setName("LabRG");
        // Under a null layout, adding the component and setting its bounds can happen in either
        // order. What matters is that both happen before the panel is shown.
        this.PanDocumentacao.add(this.LabRG);
        this.LabRG.setBounds(140, 20, 170, 14);

        this.TxtRG.setMargin(new Insets(4, 4, 4, 4));
        this.TxtRG.setName("TxtRG");
        this.PanDocumentacao.add(this.TxtRG);
        this.TxtRG.setBounds(140, 40, 170, 30);

        this.LabDataEmissao.setText("Data de Emissão do Doc.");
        this.LabDataEmissao.setName("LabDataEmissao");
        this.PanDocumentacao.add(this.LabDataEmissao);
        this.LabDataEmissao.setBounds(320, 20, 160, 14);
        try
        {
            // The mask only enforces the pattern of two digits, two digits and four digits around
            // the slashes. It does no calendar check, so 31/02/2020 or 99/99/9999 pass the mask,
            // and any date validation has to happen when the text is read.
            this.TxtRGDataEmissao.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        }
        catch (ParseException ex)
        {
            ex.printStackTrace();
        }
        this.TxtRGDataEmissao.setToolTipText("");
        this.TxtRGDataEmissao.setMargin(new Insets(4, 4, 4, 4));
        this.TxtRGDataEmissao.setName("TxtRGDataEmissao");
        this.PanDocumentacao.add(this.TxtRGDataEmissao);
        this.TxtRGDataEmissao.setBounds(320, 40, 160, 30);

        this.LabOrgaoEmissor.setText("Orgão Emissor do Doc.");
        this.LabOrgaoEmissor.setName("LabOrgaoEmissor");
        this.PanDocumentacao.add(this.LabOrgaoEmissor);
        this.LabOrgaoEmissor.setBounds(490, 20, 150, 14);

        this.LabRGOrgaoEmissorUF.setText("UF de Emissão");
        this.PanDocumentacao.add(this.LabRGOrgaoEmissorUF);
        this.LabRGOrgaoEmissorUF.setBounds(650, 20, 130, 14);

        // At construction the model holds only the "SELECIONE" placeholder at index 0. Any real
        // states shown here have to be loaded into this model afterwards.
        this.CmbRGOrgaoEmissorUF.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.PanDocumentacao.add(this.CmbRGOrgaoEmissorUF);
        this.CmbRGOrgaoEmissorUF.setBounds(650, 40, 170, 28);

        this.TxtRGOrgaoEmissor.setMargin(new Insets(4, 4, 4, 4));
        this.PanDocumentacao.add(this.TxtRGOrgaoEmissor);
        this.TxtRGOrgaoEmissor.setBounds(490, 40, 150, 28);

        this.CheckDocumentacao.setText("Marque esta caixa se precisar informar a documentação");
        this.CheckDocumentacao.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.CheckDocumentacaoActionPerformed(evt);
            }
        });
        this.PanDocumentacao.add(this.CheckDocumentacao);
        this.CheckDocumentacao.setBounds(100, -4, 360, 23);

        this.CheckDocumentacao.getAccessibleContext().setAccessibleName("Marque esta caixa se precisar informar a documentação.");

        this.jLabel8.setText("Tipo de Doc.");
        this.PanDocumentacao.add(this.jLabel8);
        this.jLabel8.setBounds(10, 20, 120, 14);

        // The document-type list has no placeholder, so "RG" at index 0 is always selected. Its
        // entries keep accents and mixed case, unlike the uppercase, unaccented lists used for the
        // property.
        this.CmbTipoDocumento.setModel(new DefaultComboBoxModel(new String[]{"RG", "Título de Eleitor", "Certidão de Nascimento", "Outro"}));
        this.PanDocumentacao.add(this.CmbTipoDocumento);
        this.CmbTipoDocumento.setBounds(10, 40, 120, 30);

        // The document panel is 834 by 100 at y 200, the only gap left between the date-of-birth
        // row and the category row. Growing it means moving the rows placed below y 300.
        this.TabDados_Ficha_Pessoal.add(this.PanDocumentacao, new AbsoluteConstraints(10, 200, 834, 100));

        this.LabDataNascimento.setText("Data Nascimento*");
        this.LabDataNascimento.setName("LabDataNascimento");
        this.TabDados_Ficha_Pessoal.add(this.LabDataNascimento, new AbsoluteConstraints(10, 70, 115, 10));
        try
        {
            // Same date mask and same limits as the document date. The field text is a dd/mm/yyyy
            // string, not a Date, and the mask never rejects a digit combination that is not a
            // real day.
            this.TxtDataNascimento.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        }
        catch (ParseException ex)
        {
            ex.printStackTrace();
        }
        this.TxtDataNascimento.setToolTipText("Aqui deve ser informada a data de nascimento do agricultor.");
        this.TxtDataNascimento.setMargin(new Insets(4, 4, 4, 4));
        this.TxtDataNascimento.setName("TxtDataNascimento");
        this.TabDados_Ficha_Pessoal.add(this.TxtDataNascimento, new AbsoluteConstraints(10, 90, 115, 30));

        this.TxtNaturalidade.setToolTipText("Aqui deve ser informado o município de nascimento do agricultor.");
        this.TxtNaturalidade.setMargin(new Insets(4, 4, 4, 4));
        this.TxtNaturalidade.setName("TxtNaturalidade");
        this.TabDados_Ficha_Pessoal.add(this.TxtNaturalidade, new AbsoluteConstraints(130, 90, 295, 30));

        // New records start with this nationality already filled in. A clearing routine that
        // empties the field must put it back if the default is wanted.
        this.TxtNacionalidade.setText("BRASILEIRA");
        this.TxtNacionalidade.setToolTipText("Aqui deve ser informada a nacionalidade do agricultor.");
        this.TxtNacionalidade.setMargin(new Insets(4, 4, 4, 4));
        this.TxtNacionalidade.setName("TxtNacionalidade");
        this.TabDados_Ficha_Pessoal.add(this.TxtNacionalidade, new AbsoluteConstraints(430, 90, 213, 30));

        this.LabTelefone.setText("Telefone");
        this.LabTelefone.setName("LabTelefone");
        this.TabDados_Ficha_Pessoal.add(this.LabTelefone, new AbsoluteConstraints(650, 70, 190, 10));
        try
        {
            // The mask fixes the number at exactly two area-code digits plus eight digits, for
            // example (12) 3456.7890. A number with more digits cannot be typed in full, and a
            // shorter one cannot be committed.
            this.TxtTelefone.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("(##) ####.####")));
        }
        catch (ParseException ex)
        {
            ex.printStackTrace();
        }
        this.TxtTelefone.setToolTipText("Aqui pode ser informado um telefone para contato com o agricultor.");
        this.TxtTelefone.setMargin(new Insets(4, 4, 4, 4));
        this.TxtTelefone.setName("TxtTelefone");
        this.TabDados_Ficha_Pessoal.add(this.TxtTelefone, new AbsoluteConstraints(650, 90, 190, 30));

        this.LabRenda.setText("Renda (R$)*");
        this.TabDados_Ficha_Pessoal.add(this.LabRenda, new AbsoluteConstraints(650, 130, 100, -1));

        this.LabNivelEscolaridade.setText("Nível Escolaridade*");
        this.TabDados_Ficha_Pessoal.add(this.LabNivelEscolaridade, new AbsoluteConstraints(130, 130, 115, -1));

        // Only the placeholder exists at construction. A selected index of 0 means nothing has
        // been chosen yet.
        this.CmbNivelEscolaridade.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.CmbNivelEscolaridade.setName("CmbNivelEscolaridade");
        this.TabDados_Ficha_Pessoal.add(this.CmbNivelEscolaridade, new AbsoluteConstraints(130, 150, 295, 30));

        this.CmbEstadoCivil.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.CmbEstadoCivil.setName("CmbEstadoCivil");
        // An ItemListener on a JComboBox fires twice for each change of selection: DESELECTED for
        // the old item, then SELECTED for the new one. It also fires for programmatic changes.
        // Anything reacting to marital status must check evt.getStateChange() or tolerate running
        // twice.
        this.CmbEstadoCivil.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent evt)
            {
                FormAgricultor.this.CmbEstadoCivilItemStateChanged(evt);
            }
        });
        this.TabDados_Ficha_Pessoal.add(this.CmbEstadoCivil, new AbsoluteConstraints(10, 150, 115, 30));

        this.LabEstadoCivil.setText("Estado Civil*");
        this.LabEstadoCivil.setName("LabEstadoCivil");
        this.TabDados_Ficha_Pessoal.add(this.LabEstadoCivil, new AbsoluteConstraints(10, 130, 158, -1));
        this.LabEstadoCivil.getAccessibleContext().setAccessibleName("LabEstadoCivil");

        // DecimalFormat takes its grouping and decimal separators from the JVM default locale. The
        // literal "0,00" below therefore only reads as zero where the comma is the decimal
        // separator. In such a locale 1234.5 displays as "1.234,50". setText does not set the
        // value, so getValue stays null until the first commit. After a commit, getValue holds
        // whatever DecimalFormat parsed: "0,00" gives a Long 0 and "1.234,56" gives a Double
        // 1234.56. Callers must accept either Number type.
        this.TxtRenda.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
        this.TxtRenda.setText("0,00");
        this.TxtRenda.setMargin(new Insets(4, 4, 4, 4));
        this.TabDados_Ficha_Pessoal.add(this.TxtRenda, new AbsoluteConstraints(650, 150, 190, 30));

        this.CmbAgricultorResponsavelFamilia.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.CmbAgricultorResponsavelFamilia.setToolTipText("");
        this.TabDados_Ficha_Pessoal.add(this.CmbAgricultorResponsavelFamilia, new AbsoluteConstraints(430, 150, 213, 30));

        this.jLabel7.setText("Quem é o Responsável pela Família?*");
        this.TabDados_Ficha_Pessoal.add(this.jLabel7, new AbsoluteConstraints(430, 130, 250, -1));

        this.jLabel9.setText("Sexo*");
        this.TabDados_Ficha_Pessoal.add(this.jLabel9, new AbsoluteConstraints(650, 10, 190, -1));

        this.CmbSexo.setModel(new DefaultComboBoxModel(new String[]{"FEMININO", "MASCULINO"}));
        // FEMININO is index 0 and MASCULINO index 1, so a new record defaults to MASCULINO. This
        // list has no "SELECIONE" placeholder, so some sex is always selected.
        this.CmbSexo.setSelectedIndex(1);
        this.TabDados_Ficha_Pessoal.add(this.CmbSexo, new AbsoluteConstraints(650, 30, 190, 30));

        this.jLabel10.setText("Naturalidade*");
        this.TabDados_Ficha_Pessoal.add(this.jLabel10, new AbsoluteConstraints(130, 70, 290, 10));

        this.jLabel11.setText("Nacionalidade*");
        this.TabDados_Ficha_Pessoal.add(this.jLabel11, new AbsoluteConstraints(430, 70, 213, 10));

        this.jLabel20.setText("Data de Cadastro*");
        this.TabDados_Ficha_Pessoal.add(this.jLabel20, new AbsoluteConstraints(430, 310, -1, -1));

        this.DateChooserDataCadastro.setToolTipText("");
        this.TabDados_Ficha_Pessoal.add(this.DateChooserDataCadastro, new AbsoluteConstraints(430, 330, 172, 30));

        // A checked box means the farmer is inactive. The flag is the opposite of an "active"
        // status, and code reading it must not invert it twice.
        this.CheckStatus.setText("Agricultor Inativo");
        this.TabDados_Ficha_Pessoal.add(this.CheckStatus, new AbsoluteConstraints(10, 410, -1, -1));

        this.jLabel6.setText("Qual é a Categoria do Agricultor?*");
        this.TabDados_Ficha_Pessoal.add(this.jLabel6, new AbsoluteConstraints(10, 310, 294, -1));

        // Placeholder-only at construction. Like the other starred fields, index 0 means no
        // category has been picked.
        this.CmbAgricultorCategoria.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.TabDados_Ficha_Pessoal.add(this.CmbAgricultorCategoria, new AbsoluteConstraints(10, 330, 415, 30));

        this.TabDados_Ficha.addTab("Dados Pessoais", this.TabDados_Ficha_Pessoal);

        this.TabDados_Ficha_Familia.setName("TabDados_Ficha_Familia");
        this.TabDados_Ficha_Familia.setLayout(null);

        this.LabPai.setText("Nome do Pai");
        this.LabPai.setName("LabPaiNome");
        this.TabDados_Ficha_Familia.add(this.LabPai);
        this.LabPai.setBounds(340, 10, 110, 14);

        this.TxtNomePai.setMargin(new Insets(4, 4, 4, 4));
        this.TxtNomePai.setName("TxtNomePai");
        this.TabDados_Ficha_Familia.add(this.TxtNomePai);
        this.TxtNomePai.setBounds(340, 30, 320, 30);

        this.jLabel1.setText("Nome da Mãe*");
        this.jLabel1.setName("LabMaeNome");
        this.TabDados_Ficha_Familia.add(this.jLabel1);
        this.jLabel1.setBounds(10, 10, 110, 14);

        this.TxtNomeMae.setMargin(new Insets(4, 4, 4, 4));
        this.TxtNomeMae.setName("TxtNomeMae");
        this.TabDados_Ficha_Familia.add(this.TxtNomeMae);
        this.TxtNomeMae.setBounds(10, 30, 320, 30);

        this.PanConjuge.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " Conjuge "));
        this.PanConjuge.setName("PanConjuge");
        this.PanConjuge.setLayout(null);

        this.LabConjugeNome.setText("Nome Conjuge*");
        this.LabConjugeNome.setName("LabConjugeNome");
        this.PanConjuge.add(this.LabConjugeNome);
        this.LabConjugeNome.setBounds(135, 30, 100, 14);

        // All spouse inputs start disabled while their labels stay enabled. Fields that are still
        // disabled take no typing, so they keep whatever text they were given.
        this.TxtConjugeNome.setEnabled(false);
        this.TxtConjugeNome.setMargin(new Insets(4, 4, 4, 4));
        this.TxtConjugeNome.setName("TxtConjugeNome");
        this.PanConjuge.add(this.TxtConjugeNome);
        this.TxtConjugeNome.setBounds(135, 50, 300, 30);

        this.LabConjugeApelido.setText("Apelido Conjuge");
        this.LabConjugeApelido.setName("LabConjugeApelido");
        this.PanConjuge.add(this.LabConjugeApelido);
        this.LabConjugeApelido.setBounds(440, 30, 200, 14);

        this.LabConjugeCPF.setText("CPF do Conjuge*");
        this.LabConjugeCPF.setName("LabConjugeCPF");
        this.PanConjuge.add(this.LabConjugeCPF);
        this.LabConjugeCPF.setBounds(10, 30, 120, 14);
        try
        {
            this.TxtConjugeCPF.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("###.###.###-##")));
        }
        catch (ParseException ex)
        {
            ex.printStackTrace();
        }
        this.TxtConjugeCPF.setEnabled(false);
        this.TxtConjugeCPF.setMargin(new Insets(4, 4, 4, 4));
        this.TxtConjugeCPF.setName("TxtConjugeCPF");
        this.PanConjuge.add(this.TxtConjugeCPF);
        this.TxtConjugeCPF.setBounds(10, 50, 120, 30);

        this.LabConjugePaiNome.setText("Nome do Pai do Conjuge");
        this.LabConjugePaiNome.setName("LabConjugePaiNome");
        this.PanConjuge.add(this.LabConjugePaiNome);
        this.LabConjugePaiNome.setBounds(530, 90, 240, 14);

        this.TxtConjugePaiNome.setEnabled(false);
        this.TxtConjugePaiNome.setMargin(new Insets(4, 4, 4, 4));
        this.TxtConjugePaiNome.setName("TxtConjugePaiNome");
        this.PanConjuge.add(this.TxtConjugePaiNome);
        this.TxtConjugePaiNome.setBounds(530, 110, 290, 30);

        this.LabConjugeMaeNome.setText("Nome da Mãe do Conjuge*");
        this.LabConjugeMaeNome.setName("LabConjugeMaeNome");
        this.PanConjuge.add(this.LabConjugeMaeNome);
        this.LabConjugeMaeNome.setBounds(255, 90, 155, 14);

        this.TxtConjugeMaeNome.setEnabled(false);
        this.TxtConjugeMaeNome.setMargin(new Insets(4, 4, 4, 4));
        this.TxtConjugeMaeNome.setName("TxtConjugeMaeNome");
        this.PanConjuge.add(this.TxtConjugeMaeNome);
        this.TxtConjugeMaeNome.setBounds(255, 110, 270, 30);

        this.LabConjugeNivelEscolaridade.setText("Nível Escolaridade*");
        this.PanConjuge.add(this.LabConjugeNivelEscolaridade);
        this.LabConjugeNivelEscolaridade.setBounds(10, 90, 239, 14);

        this.CmbConjugeNivelEscolaridade.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.CmbConjugeNivelEscolaridade.setEnabled(false);
        this.PanConjuge.add(this.CmbConjugeNivelEscolaridade);
        // The spouse schooling combo starts disabled with only its placeholder, like the other
        // spouse inputs in this panel.
        this.CmbConjugeNivelEscolaridade.setBounds(10, 110, 239, 30);

        this.TxtConjugeApelido.setEnabled(false);
        this.TxtConjugeApelido.setMargin(new Insets(4, 4, 4, 4));
        this.TxtConjugeApelido.setName("TxtConjugeApelido");
        this.PanConjuge.add(this.TxtConjugeApelido);
        this.TxtConjugeApelido.setBounds(440, 50, 215, 30);

        this.LabConjugeDataNascimento.setText("Data Nascimento*");
        this.PanConjuge.add(this.LabConjugeDataNascimento);
        this.LabConjugeDataNascimento.setBounds(660, 30, 160, 14);
        try
        {
            this.TxtConjugeDataNascimento.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        }
        catch (ParseException ex)
        {
            ex.printStackTrace();
        }
        this.TxtConjugeDataNascimento.setEnabled(false);
        this.TxtConjugeDataNascimento.setMargin(new Insets(4, 4, 4, 4));
        this.PanConjuge.add(this.TxtConjugeDataNascimento);
        this.TxtConjugeDataNascimento.setBounds(660, 50, 160, 30);

        this.jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " Documentação "));
        this.jPanel1.setLayout(null);

        this.LabConjugeRG.setText("Nº. do Doc.");
        this.LabConjugeRG.setName("LabConjugeRG");
        this.jPanel1.add(this.LabConjugeRG);
        this.LabConjugeRG.setBounds(160, 20, 180, 14);

        this.TxtConjugeRG.setEnabled(false);
        this.TxtConjugeRG.setMargin(new Insets(4, 4, 4, 4));
        this.TxtConjugeRG.setName("TxtConjugeRG");
        this.jPanel1.add(this.TxtConjugeRG);
        this.TxtConjugeRG.setBounds(160, 40, 200, 30);

        this.LabConjugeRGDataEmissao.setText("Data Emissão do Doc.");
        this.jPanel1.add(this.LabConjugeRGDataEmissao);
        this.LabConjugeRGDataEmissao.setBounds(370, 20, 130, 14);
        try
        {
            this.TxtConjugeRGDataEmissao.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        }
        catch (ParseException ex)
        {
            ex.printStackTrace();
        }
        this.TxtConjugeRGDataEmissao.setEnabled(false);
        this.TxtConjugeRGDataEmissao.setMargin(new Insets(4, 4, 4, 4));
        this.TxtConjugeRGDataEmissao.setName("TxtConjugeRGDataEmissao");
        this.jPanel1.add(this.TxtConjugeRGDataEmissao);
        this.TxtConjugeRGDataEmissao.setBounds(370, 40, 130, 30);

        this.jLabel12.setText("Orgão Emissor do Doc.");
        this.jPanel1.add(this.jLabel12);
        this.jLabel12.setBounds(510, 20, 140, 14);

        this.TxtConjugeRGOrgaoEmissor.setEnabled(false);
        this.TxtConjugeRGOrgaoEmissor.setMargin(new Insets(4, 4, 4, 4));
        this.jPanel1.add(this.TxtConjugeRGOrgaoEmissor);
        this.TxtConjugeRGOrgaoEmissor.setBounds(510, 40, 150, 30);

        this.jLabel13.setText("UF de Emissão");
        this.jPanel1.add(this.jLabel13);
        this.jLabel13.setBounds(670, 20, 130, 14);

        this.CmbConjugeRGOrgaoEmissorUF.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.CmbConjugeRGOrgaoEmissorUF.setEnabled(false);
        this.jPanel1.add(this.CmbConjugeRGOrgaoEmissorUF);
        this.CmbConjugeRGOrgaoEmissorUF.setBounds(670, 40, 130, 30);

        this.jLabel21.setText("Tipo do Doc.");
        this.jPanel1.add(this.jLabel21);
        this.jLabel21.setBounds(10, 20, 110, 14);

        this.CmbConjugeTipoDocumento.setModel(new DefaultComboBoxModel(new String[]{"RG", "Título de Eleitor", "Certidão de Nascimento", "Outro"}));
        // Unlike the other spouse inputs, the spouse document-type combo is left enabled here. It
        // starts on "RG" at index 0 because its list has no placeholder.
        this.jPanel1.add(this.CmbConjugeTipoDocumento);
        this.CmbConjugeTipoDocumento.setBounds(10, 40, 140, 30);

        this.CheckConjugeDocumentacao.setText("Marque esta caixa se precisar informar a documentação");
        this.CheckConjugeDocumentacao.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.CheckConjugeDocumentacaoActionPerformed(evt);
            }
        });
        this.jPanel1.add(this.CheckConjugeDocumentacao);
        this.CheckConjugeDocumentacao.setBounds(100, 0, 330, 23);

        this.PanConjuge.add(this.jPanel1);
        // The spouse document panel sits inside PanConjuge at y 150. Both panels use null layouts,
        // so its bounds are relative to PanConjuge, not to the family tab.
        this.jPanel1.setBounds(10, 150, 813, 90);

        this.jLabel5.setText("Regime de Casamento*");
        this.PanConjuge.add(this.jLabel5);
        this.jLabel5.setBounds(10, 260, 300, 14);

        this.CmbConjugeRegimeCasamento.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE", "COMUNHAO PARCIAL DE BENS", "COMUNHAO UNIVERSAL DE BENS", "SEPARACAO TOTAL DE BENS", "PARTICIPACAO FINAL NOS AQUESTOS", "NAO SE APLICA", "OUTROS"}));
        // The marriage-regime combo starts disabled. Index 0 is the "SELECIONE" placeholder and
        // the six real choices sit at indexes 1 to 6.
        this.CmbConjugeRegimeCasamento.setEnabled(false);
        this.PanConjuge.add(this.CmbConjugeRegimeCasamento);
        this.CmbConjugeRegimeCasamento.setBounds(10, 280, 325, 30);

        this.TabDados_Ficha_Familia.add(this.PanConjuge);
        // PanConjuge is 830 by 330 at y 80, under the parents' name fields. The regime combo at y
        // 280 inside it has to stay within that height.
        this.PanConjuge.setBounds(11, 80, 830, 330);

        this.TabDados_Ficha.addTab("Pai / Mãe / Conjuge", this.TabDados_Ficha_Familia);

        // The dependants table has four read-only columns, and types and canEdit hold exactly four
        // entries to match. A fifth header needs a fifth entry in both arrays, or the lookups
        // throw for that column.
        this.TableDependentes.setModel(new DefaultTableModel(new Object[0][], new String[] { "Nome do Dependente", "Data Nascimento", "Grau de Parentesco", "Portador de Deficiência?" })
        {
            Class[] types = new Class[]{
                Object.class, String.class, Object.class, String.class
            };
            boolean[] canEdit = new boolean[]{
                false, false, false, false
            };

            public Class getColumnClass(int columnIndex)
            {
                return this.types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex)
            {
                return this.canEdit[columnIndex];
            }
        });
        this.TableDependentes.setName("TableDependentes");
        this.jScrollPane2.setViewportView(this.TableDependentes);

        this.BtnDependenteRemover.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Remover.png")));
        this.BtnDependenteRemover.setText("Remover");
        this.BtnDependenteRemover.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnDependenteRemoverActionPerformed(evt);
            }
        });
        GroupLayout TabDados_Ficha_TabDependente_GridLayout = new GroupLayout(this.TabDados_Ficha_TabDependente_Grid);
        this.TabDados_Ficha_TabDependente_Grid.setLayout(TabDados_Ficha_TabDependente_GridLayout);
        TabDados_Ficha_TabDependente_GridLayout.setHorizontalGroup(TabDados_Ficha_TabDependente_GridLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_TabDependente_GridLayout.createSequentialGroup().
                        addContainerGap().
                        addGroup(TabDados_Ficha_TabDependente_GridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.jScrollPane2, -1, 850, 32767)
                                .addGroup(GroupLayout.Alignment.TRAILING, TabDados_Ficha_TabDependente_GridLayout.createSequentialGroup()
                                        .addGap(0, 0, 32767)
                                        .addComponent(this.BtnDependenteRemover, -2, 135, -2))).
                        addContainerGap()));

        TabDados_Ficha_TabDependente_GridLayout.setVerticalGroup(TabDados_Ficha_TabDependente_GridLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_TabDependente_GridLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(this.jScrollPane2, -2, 317, -2).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.BtnDependenteRemover, -2, 32, -2).
                        addContainerGap(-1, 32767)));

        this.TabDados_Ficha_TabDependente.addTab("Dependentes Cadastrados", this.TabDados_Ficha_TabDependente_Grid);

        this.TabDados_Ficha_TabDependente_Dados.setLayout(null);

        this.LabDependenteNome.setText("Nome do Dependente");
        this.TabDados_Ficha_TabDependente_Dados.add(this.LabDependenteNome);
        this.LabDependenteNome.setBounds(10, 11, 350, 14);

        this.TxtDependenteNome.setMargin(new Insets(4, 4, 4, 4));
        this.TabDados_Ficha_TabDependente_Dados.add(this.TxtDependenteNome);
        this.TxtDependenteNome.setBounds(10, 31, 350, 30);

        this.LabDependenteDataNascimento.setText("Data de Nascimento");
        this.TabDados_Ficha_TabDependente_Dados.add(this.LabDependenteDataNascimento);
        this.LabDependenteDataNascimento.setBounds(10, 70, 170, 14);
        try
        {
            this.TxtDependenteDataNascimento.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/####")));
        }
        catch (ParseException ex)
        {
            ex.printStackTrace();
        }
        this.TxtDependenteDataNascimento.setMargin(new Insets(4, 4, 4, 4));
        this.TabDados_Ficha_TabDependente_Dados.add(this.TxtDependenteDataNascimento);
        this.TxtDependenteDataNascimento.setBounds(10, 90, 173, 30);

        this.LabGrauParentesco.setText("Grau Parentesco");
        this.TabDados_Ficha_TabDependente_Dados.add(this.LabGrauParentesco);
        this.LabGrauParentesco.setBounds(190, 70, 170, 14);

        // Placeholder-only list. A dependant saved with index 0 would carry no relationship
        // degree.
        this.CmbDependenteGrauParentesco.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.TabDados_Ficha_TabDependente_Dados.add(this.CmbDependenteGrauParentesco);
        this.CmbDependenteGrauParentesco.setBounds(190, 90, 170, 29);

        this.CheckDependentePortadorDeficiencia.setText("Marque se o dependente é Portador de Deficiência Física.");
        this.TabDados_Ficha_TabDependente_Dados.add(this.CheckDependentePortadorDeficiencia);
        this.CheckDependentePortadorDeficiencia.setBounds(10, 140, 500, 23);

        this.BtnDependenteLimparCampos.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Limpar.png")));
        this.BtnDependenteLimparCampos.setText("Limpar");
        this.BtnDependenteLimparCampos.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnDependenteLimparCamposActionPerformed(evt);
            }
        });
        this.TabDados_Ficha_TabDependente_Dados.add(this.BtnDependenteLimparCampos);
        this.BtnDependenteLimparCampos.setBounds(680, 330, 133, 29);

        this.BtnDependenteAdicionar.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Adicionar.png")));
        this.BtnDependenteAdicionar.setText("Adicionar");
        this.BtnDependenteAdicionar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnDependenteAdicionarActionPerformed(evt);
            }
        });
        this.TabDados_Ficha_TabDependente_Dados.add(this.BtnDependenteAdicionar);
        this.BtnDependenteAdicionar.setBounds(540, 330, 133, 29);

        // "Novo*" is index 1 of the dependant sub-tabs, after "Dependentes Cadastrados" at index
        // 0. The Limpar and Adicionar buttons live only on this sub-tab.
        this.TabDados_Ficha_TabDependente.addTab("Novo*", this.TabDados_Ficha_TabDependente_Dados);

        GroupLayout TabDados_Ficha_DependenteLayout = new GroupLayout(this.TabDados_Ficha_Dependente);
        this.TabDados_Ficha_Dependente.setLayout(TabDados_Ficha_DependenteLayout);
        TabDados_Ficha_DependenteLayout.setHorizontalGroup(TabDados_Ficha_DependenteLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_DependenteLayout.createSequentialGroup()
                        .addContainerGap().
                        addComponent(this.TabDados_Ficha_TabDependente).
                        addContainerGap()));

        // The dependant sub-tabs are fixed at 401 high inside this tab. The buttons placed at y
        // 330 in the "Novo*" sub-tab depend on that height to stay visible.
        TabDados_Ficha_DependenteLayout.setVerticalGroup(TabDados_Ficha_DependenteLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_DependenteLayout.createSequentialGroup()
                        .addContainerGap().addComponent(this.TabDados_Ficha_TabDependente, -2, 401, -2).
                        addContainerGap(32, 32767)));

        this.TabDados_Ficha_TabDependente.getAccessibleContext().setAccessibleName("");

        this.TabDados_Ficha.addTab("Dependente (s)", this.TabDados_Ficha_Dependente);

        this.TabDados_Ficha_Endereco.setName("TabDados_Ficha_Endereco");
        this.TabDados_Ficha_Endereco.setLayout(null);

        this.LabEnderecoCEP.setText("CEP*");
        this.LabEnderecoCEP.setName("LabEnderecoCEP");
        this.TabDados_Ficha_Endereco.add(this.LabEnderecoCEP);
        this.LabEnderecoCEP.setBounds(10, 11, 100, 14);
        try
        {
            // The CEP mask takes exactly eight digits, so 12345678 shows as 12345-678. Like the
            // other masks, an empty field still returns the dash and placeholder spaces as its
            // text.
            this.TxtEnderecoCEP.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("#####-###")));
        }
        catch (ParseException ex)
        {
            ex.printStackTrace();
        }
        this.TxtEnderecoCEP.setMargin(new Insets(4, 4, 4, 4));
        this.TxtEnderecoCEP.setName("TxtEnderecoCEP");
        this.TabDados_Ficha_Endereco.add(this.TxtEnderecoCEP);
        this.TxtEnderecoCEP.setBounds(10, 31, 100, 30);

        this.LabEnderecoLogradouro.setText("Logradouro*");
        this.LabEnderecoLogradouro.setName("LabEnderecoLogradouro");
        this.TabDados_Ficha_Endereco.add(this.LabEnderecoLogradouro);
        this.LabEnderecoLogradouro.setBounds(10, 70, 320, 14);

        this.TxtEnderecoLogradouro.setMargin(new Insets(4, 4, 4, 4));
        this.TxtEnderecoLogradouro.setName("TxtEnderecoLogradouro");
        this.TabDados_Ficha_Endereco.add(this.TxtEnderecoLogradouro);
        this.TxtEnderecoLogradouro.setBounds(10, 90, 350, 30);

        this.LabEnderecoNumero.setText("Número*");
        this.LabEnderecoNumero.setName("LabEnderecoNumero");
        this.TabDados_Ficha_Endereco.add(this.LabEnderecoNumero);
        this.LabEnderecoNumero.setBounds(370, 70, 100, 14);

        this.TxtEnderecoNumero.setMargin(new Insets(4, 4, 4, 4));
        this.TxtEnderecoNumero.setName("TxtEnderecoNumero");
        this.TabDados_Ficha_Endereco.add(this.TxtEnderecoNumero);
        this.TxtEnderecoNumero.setBounds(370, 90, 110, 30);

        this.LabEnderecoComplemento.setText("Complemento");
        this.LabEnderecoComplemento.setName("LabEnderecoComplemento");
        this.TabDados_Ficha_Endereco.add(this.LabEnderecoComplemento);
        this.LabEnderecoComplemento.setBounds(490, 70, 210, 14);

        this.TxtEnderecoComplemento.setMargin(new Insets(4, 4, 4, 4));
        this.TxtEnderecoComplemento.setName("TxtEnderecoComplemento");
        this.TabDados_Ficha_Endereco.add(this.TxtEnderecoComplemento);
        this.TxtEnderecoComplemento.setBounds(490, 90, 350, 30);

        this.LabEnderecoBairro.setText("Distrito / Bairro*");
        this.LabEnderecoBairro.setName("LabEnderecoBairro");
        this.TabDados_Ficha_Endereco.add(this.LabEnderecoBairro);
        this.LabEnderecoBairro.setBounds(10, 130, 350, 14);

        this.TxtEnderecoBairro.setMargin(new Insets(4, 4, 4, 4));
        this.TxtEnderecoBairro.setName("TxtEnderecoBairro");
        this.TabDados_Ficha_Endereco.add(this.TxtEnderecoBairro);
        this.TxtEnderecoBairro.setBounds(10, 150, 350, 30);

        this.LabEnderecoCidade.setText("Cidade*");
        this.LabEnderecoCidade.setName("LabEnderecoCidade");
        this.TabDados_Ficha_Endereco.add(this.LabEnderecoCidade);
        this.LabEnderecoCidade.setBounds(10, 190, 300, 14);

        this.LabEnderecoUF.setText("UF*");
        this.LabEnderecoUF.setName("LabEnderecoUF");
        this.TabDados_Ficha_Endereco.add(this.LabEnderecoUF);
        this.LabEnderecoUF.setBounds(370, 190, 180, 14);

        this.CmbEnderecoUF.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.CmbEnderecoUF.setName("CmbUF");
        this.TabDados_Ficha_Endereco.add(this.CmbEnderecoUF);
        this.CmbEnderecoUF.setBounds(370, 210, 210, 30);

        // The city combo holds only the placeholder at construction and has to be filled with real
        // cities afterwards. The UF combo beside it starts the same way.
        this.CmbEnderecoCidade.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.CmbEnderecoCidade.setName("CmbEnderecoCidade");
        this.TabDados_Ficha_Endereco.add(this.CmbEnderecoCidade);
        this.CmbEnderecoCidade.setBounds(10, 210, 350, 30);

        this.TabDados_Ficha.addTab("Endereço", this.TabDados_Ficha_Endereco);

        this.TabDados_Ficha_Propriedade.setName("TabDados_Ficha_Propriedade");

        // All five columns are read only, so property rows change only through the code behind
        // Adicionar and Alterar, never by in-place cell edits. The types and canEdit arrays must
        // keep five entries to match the headers.
        this.TablePropriedades.setModel(new DefaultTableModel(new Object[0][], new String[]{"Propriedade", "Area (m²)", "Forma Ocupação", "Cidade", "UF"})
        {
            Class[] types = new Class[]{
                Object.class, String.class, String.class, String.class, String.class
            };
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex)
            {
                return this.types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex)
            {
                return this.canEdit[columnIndex];
            }
        });
        // The value 0 is ListSelectionModel.SINGLE_SELECTION. getSelectedRow then names the one
        // property that Alterar or Remover acts on. When nothing is selected it returns -1.
        this.TablePropriedades.setSelectionMode(0);
        this.jScrollPane3.setViewportView(this.TablePropriedades);

        this.BtnPropriedadeRemover.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Remover.png")));
        this.BtnPropriedadeRemover.setText("Remover");
        this.BtnPropriedadeRemover.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnPropriedadeRemoverActionPerformed(evt);
            }
        });
        this.BtnPropriedadeAlterar.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Editar.png")));
        this.BtnPropriedadeAlterar.setText("Alterar");
        this.BtnPropriedadeAlterar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnPropriedadeAlterarActionPerformed(evt);
            }
        });
        GroupLayout TabDados_Ficha_TabPropriedade_GridLayout = new GroupLayout(this.TabDados_Ficha_TabPropriedade_Grid);
        this.TabDados_Ficha_TabPropriedade_Grid.setLayout(TabDados_Ficha_TabPropriedade_GridLayout);
        TabDados_Ficha_TabPropriedade_GridLayout.setHorizontalGroup(TabDados_Ficha_TabPropriedade_GridLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_TabPropriedade_GridLayout.createSequentialGroup().
                        addContainerGap().
                        addGroup(TabDados_Ficha_TabPropriedade_GridLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(this.jScrollPane3, -2, 795, -2)
                                .addGroup(TabDados_Ficha_TabPropriedade_GridLayout.createSequentialGroup()
                                        .addComponent(this.BtnPropriedadeAlterar, -2, 135, -2)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.BtnPropriedadeRemover, -2, 135, -2))).
                        addContainerGap(65, 32767)));

        TabDados_Ficha_TabPropriedade_GridLayout.setVerticalGroup(TabDados_Ficha_TabPropriedade_GridLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_TabPropriedade_GridLayout.createSequentialGroup().
                        addContainerGap().
                        addComponent(this.jScrollPane3, -2, 317, -2).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addGroup(TabDados_Ficha_TabPropriedade_GridLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(this.BtnPropriedadeRemover, -1, 32, 32767)
                                .addComponent(this.BtnPropriedadeAlterar, -1, -1, 32767)).
                        addContainerGap(-1, 32767)));

        this.TabDados_Ficha_TabPropriedade.addTab("Identificação / Imóvel (is)", this.TabDados_Ficha_TabPropriedade_Grid);

        this.LabPropriedadeNome.setText("Nome da Propriedade*");
        this.LabPropriedadeNome.setName("LabPropriedadeNome");

        this.LabPropriedadeProprietarioNome.setText("Nome do Proprietário*");

        this.TxtPropriedadeNome.setMargin(new Insets(4, 4, 4, 4));
        this.TxtPropriedadeNome.setName("TxtPropriedadeNome");

        this.TxtPropriedadeProprietarioNome.setMargin(new Insets(4, 4, 4, 4));
        this.TxtPropriedadeProprietarioNome.setName("LabPropriedadeProprietarioNome");

        this.LabPropriedadeProprietarioCPF.setText("CPF/CNPJ*");
        this.LabPropriedadeProprietarioCPF.setName("LabPropriedadeProprietarioCPF");

        this.BtnPropriedadeAdicionar.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Adicionar.png")));
        this.BtnPropriedadeAdicionar.setText("Adicionar Propriedade");
        this.BtnPropriedadeAdicionar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnPropriedadeAdicionarActionPerformed(evt);
            }
        });
        this.BtnPropriedadeCancelar.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Limpar.png")));
        this.BtnPropriedadeCancelar.setText("Cancelar Operação");
        this.BtnPropriedadeCancelar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnPropriedadeCancelarActionPerformed(evt);
            }
        });
        this.CmbPropriedadeFormaOcupacao.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        // JComboBox fires actionPerformed for programmatic selection through setSelectedItem or
        // setSelectedIndex as well as for user picks. Filling or resetting this combo from code
        // also triggers the handler.
        this.CmbPropriedadeFormaOcupacao.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.CmbPropriedadeFormaOcupacaoActionPerformed(evt);
            }
        });
        this.LabPropriedadeFormaOcupacao.setText("Forma de Ocupação*");

        this.TxtPropriedadeProprietarioCPF.setMargin(new Insets(4, 4, 4, 4));

        this.LabPropriedadeCEP3.setText("CEP*");
        this.LabPropriedadeCEP3.setName("LabCEP");
        try
        {
            // This is the same eight-digit CEP mask as the personal address, applied to the
            // property's own address. The two fields are separate and neither copies the other.
            this.TxtPropriedadeCEP.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("#####-###")));
        }
        catch (ParseException ex)
        {
            ex.printStackTrace();
        }
        this.TxtPropriedadeCEP.setMargin(new Insets(4, 4, 4, 4));

        this.LabPropriedadeLogradouro3.setText("Logradouro*");
        this.LabPropriedadeLogradouro3.setName("LabLogradouro");

        this.TxtPropriedadeLogradouro.setMargin(new Insets(4, 4, 4, 4));
        this.TxtPropriedadeLogradouro.setName("TxtLogradouro");

        this.LabPropriedadeNumero3.setText("Número*");
        this.LabPropriedadeNumero3.setName("LabNumero");

        this.TxtPropriedadeNumero.setMargin(new Insets(4, 4, 4, 4));
        this.TxtPropriedadeNumero.setName("TxtNumero");

        this.LabPropriedadeComplemento3.setText("Complemento");
        this.LabPropriedadeComplemento3.setName("LabComplemento");

        this.TxtPropriedadeComplemento.setMargin(new Insets(4, 4, 4, 4));

        this.LabPropriedadeBairro3.setText("Distrito/Bairro*");
        this.LabPropriedadeBairro3.setName("LabBairro");

        this.TxtPropriedadeBairro.setMargin(new Insets(4, 4, 4, 4));
        this.TxtPropriedadeBairro.setName("TxtComplemento");
        // A JTextField fires actionPerformed only when Enter is pressed in it. Typing or leaving
        // the field does not run this handler.
        this.TxtPropriedadeBairro.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.TxtPropriedadeBairroActionPerformed(evt);
            }
        });
        this.LabPropriedadeCidade3.setText("Cidade*");
        this.LabPropriedadeCidade3.setName("LabCidade");

        this.CmbPropriedadeCidade.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.CmbPropriedadeCidade.setName("CmbPropriedadeCidade");

        this.LabPropriedadeUF3.setText("UF*");

        this.CmbPropriedadeUF.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));

        GroupLayout TabPropriedadePrincipal_EnderecoLayout = new GroupLayout(this.TabPropriedadePrincipal_Endereco);
        this.TabPropriedadePrincipal_Endereco.setLayout(TabPropriedadePrincipal_EnderecoLayout);
        TabPropriedadePrincipal_EnderecoLayout.setHorizontalGroup(TabPropriedadePrincipal_EnderecoLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup().
                        addContainerGap().
                        addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                        .addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(this.LabPropriedadeCEP3)
                                                .addComponent(this.TxtPropriedadeCEP, -2, 113, -2)).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                        addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(this.LabPropriedadeLogradouro3)
                                                .addComponent(this.TxtPropriedadeLogradouro, -2, 238, -2)))
                                .addComponent(this.LabPropriedadeBairro3)
                                .addComponent(this.TxtPropriedadeBairro)).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                        .addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(this.TxtPropriedadeNumero, -2, 120, -2)
                                                .addComponent(this.LabPropriedadeNumero3, -2, 106, -2)).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                        addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                                        .addComponent(this.LabPropriedadeComplemento3, -2, 129, -2).
                                                        addGap(0, 0, 32767))
                                                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                                        .addComponent(this.TxtPropriedadeComplemento).addContainerGap())))
                                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                        .addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(this.LabPropriedadeCidade3)
                                                .addComponent(this.CmbPropriedadeCidade, -2, 235, -2)).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                        addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                                        .addComponent(this.LabPropriedadeUF3).
                                                        addGap(0, 0, 32767))
                                                .addComponent(this.CmbPropriedadeUF, 0, 221, 32767)).
                                        addContainerGap()))));

        TabPropriedadePrincipal_EnderecoLayout.setVerticalGroup(TabPropriedadePrincipal_EnderecoLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup().
                        addContainerGap().
                        addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addGroup(GroupLayout.Alignment.LEADING, TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                        .addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(this.LabPropriedadeNumero3).
                                                addComponent(this.LabPropriedadeComplemento3)).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(this.TxtPropriedadeNumero)
                                                .addComponent(this.TxtPropriedadeComplemento, -2, -1, -2)))
                                .addGroup(GroupLayout.Alignment.LEADING, TabPropriedadePrincipal_EnderecoLayout
                                        .createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                                .addComponent(this.LabPropriedadeLogradouro3).
                                                addGap(30, 30, 30))
                                        .addComponent(this.TxtPropriedadeLogradouro, -2, -1, -2)
                                        .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                                .addComponent(this.LabPropriedadeCEP3).
                                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(this.TxtPropriedadeCEP, -2, -1, -2)))).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                        .addComponent(this.LabPropriedadeUF3)
                                        .addGap(4, 4, 4).
                                        addComponent(this.CmbPropriedadeUF))
                                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                        .addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(this.LabPropriedadeBairro3).
                                                addComponent(this.LabPropriedadeCidade3))
                                        .addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(this.TxtPropriedadeBairro))
                                                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                                        .addGap(4, 4, 4).
                                                        addComponent(this.CmbPropriedadeCidade))))).
                        addContainerGap(64, 32767)));

        // The inner property tabs run in this order: address 0, resources 1, coordinates 2, land
        // 3, equipment 4 and livestock 5. Indexes follow the order of the addTab calls below.
        this.TabPropriedadelPrincipal.addTab("Endereço*", this.TabPropriedadePrincipal_Endereco);

        this.LabPropriedadeArea.setText("Área (ha)*");

        // Same locale-dependent "#,##0.00" formatter as the income field. The value stays null
        // until the first commit and then is a Long or a Double. The label gives the unit as
        // hectares.
        this.TxtPropriedadeArea.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
        this.TxtPropriedadeArea.setText("0,00");
        this.TxtPropriedadeArea.setMargin(new Insets(4, 4, 4, 4));

        this.jLabel15.setText("Existência de Água*");

        // Index 0 is the placeholder and the four water options follow at indexes 1 to 4. Code
        // storing the selected text depends on these exact uppercase, unaccented strings.
        this.CmbPropriedadeAgua.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE", "CONSUMO HUMANO/ANIMAL E IRRIGACAO", "CONSUMO HUMANO/ANIMAL", "CONSUMO HUMANO", "NAO"}));

        this.jLabel16.setText("Captação Principal*");

        // Placeholder at index 0, then seven water-source options. The stored text is the exact
        // uppercase string shown.
        this.CmbPropriedadeCaptacao.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE", "BARRAGEM/ACUDE", "POCO AMAZONAS", "POCO TUBULAR", "RIO/RIACHO", "CISTERNA", "OUTROS", "SEM CAPTACAO"}));

        this.jLabel17.setText("Estrada*");

        // Index 0 is the placeholder, followed by five road conditions ordered from best to worst.
        this.CmbPropriedadeEstrada.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE", "OTIMA", "BOA", "REGULAR", "RUIM", "PRECARIA"}));

        this.jLabel18.setText("Eletricidade*");

        // Placeholder at index 0, then four electricity options.
        this.CmbPropriedadeEletricidade.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE", "MONOFASICA", "TRIFASICA", "NAO EXISTE", "OUTROS"}));

        this.jLabel19.setText("Distância Sede (KM)*");

        // Same formatter again, this time for the distance in kilometres. The "0,00" initial text
        // is display only; getValue is null until a commit happens.
        this.TxtPropriedadeDistanciaSede.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
        this.TxtPropriedadeDistanciaSede.setText("0,00");
        this.TxtPropriedadeDistanciaSede.setMargin(new Insets(4, 4, 4, 4));

        GroupLayout TabPropriedadePrincipal_RecursosLayout = new GroupLayout(this.TabPropriedadePrincipal_Recursos);
        this.TabPropriedadePrincipal_Recursos.setLayout(TabPropriedadePrincipal_RecursosLayout);
        TabPropriedadePrincipal_RecursosLayout.setHorizontalGroup(TabPropriedadePrincipal_RecursosLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabPropriedadePrincipal_RecursosLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(TabPropriedadePrincipal_RecursosLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(this.TxtPropriedadeArea, -1, 171, 32767)
                                .addComponent(this.LabPropriedadeArea)
                                .addComponent(this.jLabel19)
                                .addComponent(this.TxtPropriedadeDistanciaSede)).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(TabPropriedadePrincipal_RecursosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(TabPropriedadePrincipal_RecursosLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(this.CmbPropriedadeEstrada, 0, -1, 32767)
                                        .addComponent(this.CmbPropriedadeAgua, 0, 312, 32767)
                                        .addComponent(this.jLabel15, GroupLayout.Alignment.LEADING))
                                .addComponent(this.jLabel17)).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addGroup(TabPropriedadePrincipal_RecursosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.CmbPropriedadeCaptacao, 0, 330, 32767)
                                .addComponent(this.jLabel18)
                                .addComponent(this.jLabel16)
                                .addComponent(this.CmbPropriedadeEletricidade, 0, -1, 32767))
                        .addContainerGap()));

        TabPropriedadePrincipal_RecursosLayout.setVerticalGroup(TabPropriedadePrincipal_RecursosLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabPropriedadePrincipal_RecursosLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(TabPropriedadePrincipal_RecursosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.LabPropriedadeArea)
                                .addComponent(this.jLabel15)
                                .addComponent(this.jLabel16))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(TabPropriedadePrincipal_RecursosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.TxtPropriedadeArea, -2, -1, -2)
                                .addComponent(this.CmbPropriedadeAgua, -2, 24, -2)
                                .addComponent(this.CmbPropriedadeCaptacao, -2, 24, -2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(TabPropriedadePrincipal_RecursosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.jLabel17)
                                .addComponent(this.jLabel18)
                                .addComponent(this.jLabel19))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(TabPropriedadePrincipal_RecursosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.CmbPropriedadeEstrada)
                                .addComponent(this.CmbPropriedadeEletricidade)
                                .addComponent(this.TxtPropriedadeDistanciaSede))
                        .addGap(77, 77, 77)));

        this.TabPropriedadelPrincipal.addTab("Recursos*", this.TabPropriedadePrincipal_Recursos);

        this.LabPropriedadeLatitude.setText("Latitude");

        this.TxtPropriedadeLatitude.setMargin(new Insets(4, 4, 4, 4));

        this.LabPropriedadeLongitude.setText("Longitude");

        this.TxtPropriedadeLongitude.setMargin(new Insets(4, 4, 4, 4));

        GroupLayout TabPropriedade_CoordenadasLayout = new GroupLayout(this.TabPropriedade_Coordenadas);
        this.TabPropriedade_Coordenadas.setLayout(TabPropriedade_CoordenadasLayout);
        TabPropriedade_CoordenadasLayout.setHorizontalGroup(TabPropriedade_CoordenadasLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabPropriedade_CoordenadasLayout.createSequentialGroup().
                        addContainerGap().
                        addGroup(TabPropriedade_CoordenadasLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(this.LabPropriedadeLatitude)
                                .addComponent(this.TxtPropriedadeLatitude, -1, 271, 32767)
                                .addComponent(this.LabPropriedadeLongitude)
                                .addComponent(this.TxtPropriedadeLongitude)).
                        addContainerGap(564, 32767)));

        TabPropriedade_CoordenadasLayout.setVerticalGroup(TabPropriedade_CoordenadasLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, TabPropriedade_CoordenadasLayout.createSequentialGroup().
                        addContainerGap().
                        addComponent(this.LabPropriedadeLatitude).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addComponent(this.TxtPropriedadeLatitude, -2, -1, -2).
                        addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                        addComponent(this.LabPropriedadeLongitude).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addComponent(this.TxtPropriedadeLongitude, -2, -1, -2).
                        addContainerGap(59, 32767)));

        this.TabPropriedadelPrincipal.addTab("Coordenadas", this.TabPropriedade_Coordenadas);

        // Every cell is read only, so a row added by the "+" button cannot be edited in place; its
        // contents come from code. The five-entry arrays must track the five headers.
        this.TableTerras.setModel(new DefaultTableModel(new Object[0][], new String[] { "Descrição", "Área (ha)", "Idade (meses)", "Valor (R$)", "Valor Total (R$)" })
        {
            Class[] types = new Class[]{
                Object.class, String.class, String.class, String.class, String.class
            };
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex)
            {
                return this.types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex)
            {
                return this.canEdit[columnIndex];
            }
        });
        this.jScrollPane6.setViewportView(this.TableTerras);

        this.BtnPropriedadeTerra_ADDLinha.setText("+");
        this.BtnPropriedadeTerra_ADDLinha.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnPropriedadeTerra_ADDLinhaActionPerformed(evt);
            }
        });
        this.BtnPropriedadeTerra_REMLinha.setText("-");
        this.BtnPropriedadeTerra_REMLinha.setToolTipText("");
        this.BtnPropriedadeTerra_REMLinha.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnPropriedadeTerra_REMLinhaActionPerformed(evt);
            }
        });
        GroupLayout TabPropriedade_TerrasLayout = new GroupLayout(this.TabPropriedade_Terras);
        this.TabPropriedade_Terras.setLayout(TabPropriedade_TerrasLayout);
        TabPropriedade_TerrasLayout.setHorizontalGroup(TabPropriedade_TerrasLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabPropriedade_TerrasLayout.createSequentialGroup().
                        addContainerGap().
                        addGroup(TabPropriedade_TerrasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.jScrollPane6, -1, 825, 32767)
                                .addGroup(TabPropriedade_TerrasLayout.createSequentialGroup()
                                        .addComponent(this.BtnPropriedadeTerra_ADDLinha).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                        addComponent(this.BtnPropriedadeTerra_REMLinha).
                                        addGap(0, 0, 32767))).
                        addContainerGap()));

        TabPropriedade_TerrasLayout.setVerticalGroup(TabPropriedade_TerrasLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabPropriedade_TerrasLayout.createSequentialGroup().
                        addContainerGap().
                        addComponent(this.jScrollPane6, -2, 121, -2).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addGroup(TabPropriedade_TerrasLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.BtnPropriedadeTerra_ADDLinha)
                                .addComponent(this.BtnPropriedadeTerra_REMLinha)).
                        addContainerGap(-1, 32767)));

        this.TabPropriedadelPrincipal.addTab("Terras e Coberturas", this.TabPropriedade_Terras);

        // Same rule as the land table: five headers, five-entry types and canEdit arrays, and no
        // cell editable in place.
        this.TableEquipamentos.setModel(new DefaultTableModel(new Object[0][], new String[] { "Descrição", "Conservação", "Quantidade", "Valor (R$)", "Valor Total (R$)" })
        {
            Class[] types = new Class[]{
                Object.class, String.class, String.class, String.class, String.class
            };
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex)
            {
                return this.types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex)
            {
                return this.canEdit[columnIndex];
            }
        });
        this.jScrollPane7.setViewportView(this.TableEquipamentos);

        this.BtnPropriedadeEquipamento_ADDLinha.setText("+");
        this.BtnPropriedadeEquipamento_ADDLinha.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnPropriedadeEquipamento_ADDLinhaActionPerformed(evt);
            }
        });
        this.BtnPropriedadeEquipamento_REMLinha.setText("-");
        this.BtnPropriedadeEquipamento_REMLinha.setToolTipText("");
        this.BtnPropriedadeEquipamento_REMLinha.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnPropriedadeEquipamento_REMLinhaActionPerformed(evt);
            }
        });
        GroupLayout TabPropriedade_EquipamentosLayout = new GroupLayout(this.TabPropriedade_Equipamentos);
        this.TabPropriedade_Equipamentos.setLayout(TabPropriedade_EquipamentosLayout);
        TabPropriedade_EquipamentosLayout.setHorizontalGroup(TabPropriedade_EquipamentosLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabPropriedade_EquipamentosLayout.createSequentialGroup().
                        addContainerGap().
                        addGroup(TabPropriedade_EquipamentosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.jScrollPane7, -1, 825, 32767)
                                .addGroup(TabPropriedade_EquipamentosLayout.createSequentialGroup()
                                        .addComponent(this.BtnPropriedadeEquipamento_ADDLinha).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                        addComponent(this.BtnPropriedadeEquipamento_REMLinha).
                                        addGap(0, 0, 32767))).
                        addContainerGap()));

        TabPropriedade_EquipamentosLayout.setVerticalGroup(TabPropriedade_EquipamentosLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabPropriedade_EquipamentosLayout.createSequentialGroup().
                        addContainerGap().
                        addComponent(this.jScrollPane7, -2, 121, -2).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addGroup(TabPropriedade_EquipamentosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.BtnPropriedadeEquipamento_ADDLinha)
                                .addComponent(this.BtnPropriedadeEquipamento_REMLinha)).
                        addContainerGap(-1, 32767)));

        this.TabPropriedadelPrincipal.addTab("Instalações, Edificações, Máquinas e Equipamentos", this.TabPropriedade_Equipamentos);

        // Same five-column read-only shape as the land and equipment tables. Keep the arrays the
        // same length as the header list.
        this.TableSemoventes.setModel(new DefaultTableModel(new Object[0][], new String[] { "Descrição", "Raça", "Quantidade", "Valor (R$)", "Valor Total (R$)" })
        {
            Class[] types = new Class[]{
                Object.class, String.class, String.class, String.class, String.class
            };
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex)
            {
                return this.types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex)
            {
                return this.canEdit[columnIndex];
            }
        });
        this.jScrollPane8.setViewportView(this.TableSemoventes);

        this.BtnPropriedadeSemovente_ADDLinha.setText("+");
        this.BtnPropriedadeSemovente_ADDLinha.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnPropriedadeSemovente_ADDLinhaActionPerformed(evt);
            }
        });
        this.BtnPropriedadeSemovente_REMLinha.setText("-");
        this.BtnPropriedadeSemovente_REMLinha.setToolTipText("");
        this.BtnPropriedadeSemovente_REMLinha.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnPropriedadeSemovente_REMLinhaActionPerformed(evt);
            }
        });
        GroupLayout TabPropriedade_SemoventesLayout = new GroupLayout(this.TabPropriedade_Semoventes);
        this.TabPropriedade_Semoventes.setLayout(TabPropriedade_SemoventesLayout);
        TabPropriedade_SemoventesLayout.setHorizontalGroup(TabPropriedade_SemoventesLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabPropriedade_SemoventesLayout.createSequentialGroup().
                        addContainerGap().
                        addGroup(TabPropriedade_SemoventesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.jScrollPane8, -1, 825, 32767)
                                .addGroup(TabPropriedade_SemoventesLayout.createSequentialGroup()
                                        .addComponent(this.BtnPropriedadeSemovente_ADDLinha).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                        addComponent(this.BtnPropriedadeSemovente_REMLinha).
                                        addGap(0, 0, 32767))).
                        addContainerGap()));

        TabPropriedade_SemoventesLayout.setVerticalGroup(TabPropriedade_SemoventesLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabPropriedade_SemoventesLayout.createSequentialGroup().
                        addContainerGap().
                        addComponent(this.jScrollPane8, -2, 121, -2).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addGroup(TabPropriedade_SemoventesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.BtnPropriedadeSemovente_ADDLinha)
                                .addComponent(this.BtnPropriedadeSemovente_REMLinha)).
                        addContainerGap(-1, 32767)));

        this.TabPropriedadelPrincipal.addTab("Semoventes", this.TabPropriedade_Semoventes);

        this.jLabel14.setText("Título de Posse*");

        // Placeholder at index 0, then seven title-of-possession kinds ending with "NENHUM".
        // "NENHUM" is a real choice, distinct from no selection at all.
        this.CmbPropriedadeTituloPosse.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE", "ESCRITURA PUBLICA", "ESCRITURA PARTICULAR", "CONTRATO", "FORMAL DE PARTILHA", "RECIBO", "OUTROS", "NENHUM"}));

        GroupLayout TabDados_Ficha_TabPropriedade_DadosLayout = new GroupLayout(this.TabDados_Ficha_TabPropriedade_Dados);
        this.TabDados_Ficha_TabPropriedade_Dados.setLayout(TabDados_Ficha_TabPropriedade_DadosLayout);
        TabDados_Ficha_TabPropriedade_DadosLayout
                .setHorizontalGroup(TabDados_Ficha_TabPropriedade_DadosLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.
                                createSequentialGroup().
                                addContainerGap().
                                addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(this.TabPropriedadelPrincipal)
                                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createSequentialGroup()
                                                .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addGroup(GroupLayout.Alignment.LEADING, TabDados_Ficha_TabPropriedade_DadosLayout.createSequentialGroup()
                                                                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addComponent(this.TxtPropriedadeNome, -2, 290, -2)
                                                                                .addComponent(this.LabPropriedadeNome))
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addComponent(this.LabPropriedadeProprietarioNome)
                                                                                .addComponent(this.TxtPropriedadeProprietarioNome, -2, 256, -2)))
                                                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(this.jLabel14)
                                                                .addComponent(this.CmbPropriedadeTituloPosse, -2, 256, -2))).
                                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                                addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createSequentialGroup()
                                                                .addComponent(this.LabPropriedadeProprietarioCPF).
                                                                addGap(0, 0, 32767))
                                                        .addComponent(this.TxtPropriedadeProprietarioCPF)))
                                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createSequentialGroup()
                                                .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.CmbPropriedadeFormaOcupacao, -2, 290, -2)
                                                        .addComponent(this.LabPropriedadeFormaOcupacao))
                                                .addGap(0, 0, 32767))
                                        .addGroup(GroupLayout.Alignment.TRAILING, TabDados_Ficha_TabPropriedade_DadosLayout.createSequentialGroup()
                                                .addGap(0, 0, 32767)
                                                .addComponent(this.BtnPropriedadeAdicionar)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(this.BtnPropriedadeCancelar))).
                                addContainerGap()));

        // The fixed 197 high sub-tabs and the trailing 579 gap make this panel prefer far more
        // height than the 402 its parent allows. What can be seen is the fields, the sub-tabs and
        // the Add and Cancel buttons; the gap only ever falls outside the visible area.
        TabDados_Ficha_TabPropriedade_DadosLayout.setVerticalGroup(TabDados_Ficha_TabPropriedade_DadosLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.LabPropriedadeFormaOcupacao)
                                .addComponent(this.jLabel14))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(this.CmbPropriedadeFormaOcupacao, -1, 24, 32767)
                                .addComponent(this.CmbPropriedadeTituloPosse))
                        .addGap(7, 7, 7)
                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, TabDados_Ficha_TabPropriedade_DadosLayout.createSequentialGroup()
                                                        .addGap(20, 20, 20)
                                                        .addComponent(this.TxtPropriedadeProprietarioCPF))
                                        .addGroup(GroupLayout.Alignment.TRAILING, TabDados_Ficha_TabPropriedade_DadosLayout.createSequentialGroup()
                                                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                        .addComponent(this.LabPropriedadeNome)
                                                                        .addComponent(this.LabPropriedadeProprietarioNome)
                                                                        .addComponent(this.LabPropriedadeProprietarioCPF)).
                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                .addComponent(this.TxtPropriedadeNome, -2, -1, -2)
                                                                .addComponent(this.TxtPropriedadeProprietarioNome, -2, -1, -2)))).
                        addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                        addComponent(this.TabPropriedadelPrincipal, -2, 197, -2).
                        addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                        addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.BtnPropriedadeAdicionar)
                                .addComponent(this.BtnPropriedadeCancelar, -2, 0, 32767)).
                        addGap(579, 579, 579)));

        // "Novo*" is index 1 of the property sub-tabs, after the list at index 0. The same label
        // also names TabPrincipal index 1 and the dependant sub-tab, so a search by title alone is
        // ambiguous.
        this.TabDados_Ficha_TabPropriedade.addTab("Novo*", this.TabDados_Ficha_TabPropriedade_Dados);

        GroupLayout TabDados_Ficha_PropriedadeLayout = new GroupLayout(this.TabDados_Ficha_Propriedade);
        this.TabDados_Ficha_Propriedade.setLayout(TabDados_Ficha_PropriedadeLayout);
        TabDados_Ficha_PropriedadeLayout.setHorizontalGroup(TabDados_Ficha_PropriedadeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_PropriedadeLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(this.TabDados_Ficha_TabPropriedade)
                        .addContainerGap()));

        // PREFERRED_SIZE on both sides with 402 in the middle fixes the inner property tabs at 402
        // high. The preferred height of their contents is ignored, so anything laid out lower than
        // that is clipped.
        TabDados_Ficha_PropriedadeLayout.setVerticalGroup(TabDados_Ficha_PropriedadeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_PropriedadeLayout.createSequentialGroup().
                        addContainerGap().
                        addComponent(this.TabDados_Ficha_TabPropriedade, -2, 402, -2).
                        addContainerGap(31, 32767)));

        this.TabDados_Ficha.addTab("Imóvel Rural (is)", this.TabDados_Ficha_Propriedade);

        this.jScrollPane4.setViewportView(this.TxtObservacao);

        this.jLabel3.setText("Entidade");

        this.CmbEntidade.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));

        this.jLabel22.setText("Observação");

        GroupLayout TabDados_Ficha_ObservacaoLayout = new GroupLayout(this.TabDados_Ficha_Observacao);
        this.TabDados_Ficha_Observacao.setLayout(TabDados_Ficha_ObservacaoLayout);
        TabDados_Ficha_ObservacaoLayout.setHorizontalGroup(TabDados_Ficha_ObservacaoLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_ObservacaoLayout.createSequentialGroup().
                        addContainerGap().
                        addGroup(TabDados_Ficha_ObservacaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.jScrollPane4, -1, 875, 32767)
                                .addGroup(TabDados_Ficha_ObservacaoLayout.createSequentialGroup()
                                        .addGroup(TabDados_Ficha_ObservacaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.jLabel3)
                                                        .addComponent(this.CmbEntidade, -2, 488, -2)
                                                        .addComponent(this.jLabel22))
                                        .addGap(0, 0, 32767))).
                        addContainerGap()));

        TabDados_Ficha_ObservacaoLayout.setVerticalGroup(TabDados_Ficha_ObservacaoLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, TabDados_Ficha_ObservacaoLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(this.jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.CmbEntidade, -1, 30, 32767)
                        .addGap(29, 29, 29)
                        .addComponent(this.jLabel22).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.jScrollPane4, -2, 323, -2).
                        addContainerGap()));

        this.TabDados_Ficha.addTab("Entidade / Observação", this.TabDados_Ficha_Observacao);

        // Four read-only DAP columns with matching four-entry arrays. Rows appear only through the
        // Adicionar and Remover handlers, never through cell edits.
        this.TableDAPs.setModel(new DefaultTableModel(new Object[0][], new String[] { "Número", "Modelo", "Data Cadastro", "Data Vencimento" })
        {
            Class[] types = new Class[]{
                Object.class, String.class, String.class, String.class
            };
            boolean[] canEdit = new boolean[]{
                false, false, false, false
            };

            public Class getColumnClass(int columnIndex)
            {
                return this.types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex)
            {
                return this.canEdit[columnIndex];
            }
        });
        this.jScrollPane5.setViewportView(this.TableDAPs);

        this.BtnDAPDetalhe.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-detalhe.png")));
        this.BtnDAPDetalhe.setText("Observação DAP");
        this.BtnDAPDetalhe.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnDAPDetalheActionPerformed(evt);
            }
        });
        this.BtnDAPRemover.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Remover.png")));
        this.BtnDAPRemover.setText("Remover");
        this.BtnDAPRemover.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnDAPRemoverActionPerformed(evt);
            }
        });
        this.BtnDAPAdicionar.setIcon(new ImageIcon(getClass().getResource("/elrelor/img/Ico-Adicionar.png")));
        this.BtnDAPAdicionar.setText("Adicionar");
        this.BtnDAPAdicionar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnDAPAdicionarActionPerformed(evt);
            }
        });
        GroupLayout TabDados_Ficha_DAPsLayout = new GroupLayout(this.TabDados_Ficha_DAPs);
        this.TabDados_Ficha_DAPs.setLayout(TabDados_Ficha_DAPsLayout);
        TabDados_Ficha_DAPsLayout.setHorizontalGroup(TabDados_Ficha_DAPsLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_DAPsLayout.createSequentialGroup().
                        addContainerGap().
                        addGroup(TabDados_Ficha_DAPsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.jScrollPane5, -1, 875, 32767)
                                .addGroup(TabDados_Ficha_DAPsLayout.createSequentialGroup()
                                        .addComponent(this.BtnDAPDetalhe, -2, 150, -2).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).
                                        addComponent(this.BtnDAPAdicionar, -2, 130, -2).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                        addComponent(this.BtnDAPRemover, -2, 130, -2))).
                        addContainerGap()));

        TabDados_Ficha_DAPsLayout.setVerticalGroup(TabDados_Ficha_DAPsLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_DAPsLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(this.jScrollPane5, -2, 202, -2).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(TabDados_Ficha_DAPsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.BtnDAPDetalhe, -2, 34, -2)
                                .addComponent(this.BtnDAPRemover, -2, 34, -2)
                                .addComponent(this.BtnDAPAdicionar, -2, 34, -2)).
                        addGap(191, 191, 191)));

        this.TabDados_Ficha.addTab("DAP's", this.TabDados_Ficha_DAPs);

        // The ficha is added to TabDados, which has no layout manager, so the setBounds call that
        // follows is what gives it a size.
        this.TabDados.add(this.TabDados_Ficha);
        // The tabbed ficha sits at y 71, below the municipality combo at y 31, and is 900 by 472.
        // The Save and Cancel buttons at y 554 sit under it inside TabDados.
        this.TabDados_Ficha.setBounds(10, 71, 900, 472);
        this.TabDados_Ficha.getAccessibleContext().setAccessibleName("");

        this.BtnSalvar.setText("Salvar");
        this.BtnSalvar.setName("BtnSalvar");
        this.BtnSalvar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnSalvarActionPerformed(evt);
            }
        });
        this.TabDados.add(this.BtnSalvar);
        // Save and Cancel sit side by side below the ficha, at x 10 and 136, each 120 wide. They
        // are placed absolutely, so they do not move if the ficha's size changes.
        this.BtnSalvar.setBounds(10, 554, 120, 32);

        this.BtnCancelar.setText("Cancelar");
        this.BtnCancelar.setName("BtnCancelar");
        this.BtnCancelar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.BtnCancelarActionPerformed(evt);
            }
        });
        this.TabDados.add(this.BtnCancelar);
        this.BtnCancelar.setBounds(136, 554, 120, 32);

        this.LabMunicipio.setText("Município*");
        this.LabMunicipio.setName("LabMunicipio");
        this.TabDados.add(this.LabMunicipio);
        this.LabMunicipio.setBounds(10, 11, 130, 14);

        this.CmbMunicipio.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.CmbMunicipio.setName("CmbMunicipio");
        this.TabDados.add(this.CmbMunicipio);
        // The municipality combo is placed above the ficha tabs, so it belongs to the record as a
        // whole rather than to one sub-tab. It holds only its placeholder at construction.
        this.CmbMunicipio.setBounds(10, 31, 371, 29);

        // "Novo*" is added after the grid tab, so it is TabPrincipal index 1. Inserting another
        // tab before this call shifts that index.
        this.TabPrincipal.addTab("Novo*", this.TabDados);

        // TabPrincipal fills the content pane apart from the standard container gaps. No explicit
        // sizes are given, so the dialog size is whatever the tabbed pane prefers when pack runs.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(this.TabPrincipal).addContainerGap()));

        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(this.TabPrincipal).addContainerGap()));

        // pack must come last, after every component and layout is in place, because it sizes the
        // dialog from the final preferred sizes. TabDados has no layout manager, so its preferred
        // size does not follow its children. The packed size therefore comes from the grid tab's
        // GroupLayout: a 903-wide, 448-high scroll pane plus gaps and controls. The absolutely
        // placed "Novo*" contents (ficha at x 10, 900 wide, buttons at y 554) must fit inside that
        // area.
        pack();
    }

    /**
     * Cancel only calls the three clearing methods, one per section: the main record, the
     * dependant sub-form and the property sub-form.
     */
    private void BtnCancelarActionPerformed(ActionEvent evt) {
        LimparFormulario();
        LimparFormularioDependente();
        LimparFormularioPropriedade();
    }
}
