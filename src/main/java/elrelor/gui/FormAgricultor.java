/*
 * Registers and edits farmers in a modal dialog. The first tab lists farmers searched by name or
 * CPF, and the second tab holds the record form. formWindowOpened fills the lookup combos through
 * Fachada and caches the table models in fields, so any handler that uses a model depends on the
 * window having opened. Grid rows keep the domain object in column 0, and the save and edit paths
 * cast it back from there. BtnAlterar and BtnPropriedadeAlterar load a record and set a mode flag
 * that the Limpar methods reset. BtnSalvar stops at the first failed check, then builds an
 * Agricultor for Fachada.salvarAgricultor.
 */
package elrelor.gui;

import com.toedter.calendar.JDateChooser;
import java.awt.EventQueue;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import javax.swing.text.NumberFormatter;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import elrelor.classes.basicas.Agricultor;
import elrelor.classes.basicas.AgricultorCategoria;
import elrelor.classes.basicas.AgricultorResponsavelFamilia;
import elrelor.classes.basicas.DAP;
import elrelor.classes.basicas.Dependente;
import elrelor.classes.basicas.Endereco;
import elrelor.classes.basicas.Entidade;
import elrelor.classes.basicas.EstadoCivil;
import elrelor.classes.basicas.GrauParentesco;
import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.NivelEscolaridade;
import elrelor.classes.basicas.Propriedade;
import elrelor.classes.basicas.PropriedadeEquipamento;
import elrelor.classes.basicas.PropriedadeFormaOcupacao;
import elrelor.classes.basicas.PropriedadeSemovente;
import elrelor.classes.basicas.PropriedadeTerra;
import elrelor.classes.basicas.UF;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.ComboBoxHelper;
import elrelor.classes.helpers.DataHelper;
import elrelor.classes.helpers.DocumentacaoHelper;
import elrelor.classes.helpers.RelatorioHelper;
import elrelor.classes.helpers.SistemaHelper;
import elrelor.classes.helpers.StringHelper;
import elrelor.classes.helpers.TableHelper;
import elrelor.customizacoes.textField.UpperCaseField;

/**
 * initComponents calls setModal(true) after the super constructor, so the dialog ends up modal
 * whatever modal argument the caller passes. A caller's setVisible(true) therefore blocks until
 * the dialog closes. Combos whose model starts with the SELECIONE string treat index 0 as no
 * choice. Validations reject index 0, and the loops that match a stored id or text against combo
 * items start at index 1, so the cast to the domain type never meets the SELECIONE string.
 */
public class FormAgricultor extends JDialog
{
    /**
     * Model behind TableAgricultores; it is null until formWindowOpened casts it from the table.
     * Its rows are the Agricultor object, the formatted CPF, the address city, the UF and SIM or
     * NÃO for the status. PesquisarAgricultores clears and refills it on every search, after a
     * successful save, and whenever a filter radio is clicked, so nothing else should add rows to
     * it.
     */
    private DefaultTableModel agricultoresTableModel;
    /**
     * Dependents being edited for the current farmer, held only here until BtnSalvar copies them
     * into the Agricultor. Column 0 holds the Dependente object, whose birth date stays in the
     * typed dd/MM/yyyy form until BtnSalvar converts it. The other three columns are display text
     * only: the date, the kinship description, and Sim or Não from BtnDependenteAdicionar or SIM
     * or Não from BtnAlterar.
     */
    private DefaultTableModel dependentesTableModel;
    /**
     * DAP rows, with the DAP object itself in column 0 and display text in the other three. Apart
     * from BtnAlterar, rows are added by FormAgricultorDAPAdicionar, which receives this model in
     * its constructor. BtnSalvar and BtnDAPDetalhe read only column 0, so any code that adds rows
     * must put a DAP there or those casts fail.
     */
    private DefaultTableModel dapsTableModel;
    /**
     * Rural properties of the current farmer, with the Propriedade object in column 0 and display
     * text in the rest. BtnPropriedadeAdicionar appends a row or, in property edit mode,
     * overwrites the matched one. BtnSalvar refuses to save while this model is empty and reads
     * column 0 of each row into the farmer.
     */
    private DefaultTableModel propriedadesTableModel;
    /**
     * The land, equipment and livestock models hold only the property currently open in the
     * property form, not every property of the farmer. The subforms opened by the + buttons
     * receive these models and add rows to them. BtnPropriedadeAdicionar copies their column-0
     * objects into the new Propriedade, and LimparFormularioPropriedade empties all three so the
     * next property starts clean.
     */
    private DefaultTableModel terrasTableModel;
    private DefaultTableModel equipamentosTableModel;
    private DefaultTableModel semoventesTableModel;
    /**
     * True while the record form holds a farmer loaded by BtnAlterar. BtnSalvar then skips the
     * duplicate CPF check, takes the id from the selected list row and reports alterado instead of
     * cadastrado. LimparFormulario sets it back to false, so every path that leaves the form
     * (cancel, successful save, a new edit) returns to insert mode.
     */
    private boolean modoAlteracao = false;
    /**
     * True while the property form holds a row loaded by BtnPropriedadeAlterar. It makes
     * BtnPropriedadeAdicionar overwrite the row found by name and city instead of rejecting it as
     * a duplicate. LimparFormularioPropriedade resets it and re-enables the property grid tab, so
     * cancelling or completing the edit both leave edit mode.
     */
    private boolean modoAlteracaoPropriedade = false;

    // Variables declaration - do not modify
    private JButton BtnAlterar;
    private JButton BtnCancelar;
    private JButton BtnDAPAdicionar;
    private JButton BtnDAPDetalhe;
    private JButton BtnDAPRemover;
    private JButton BtnDependenteAdicionar;
    private JButton BtnDependenteLimparCampos;
    private JButton BtnDependenteRemover;
    private JButton BtnFicha;
    /**
     * Groups RadioNome and RadioCPF so only one of them can be selected at a time.
     * PesquisarAgricultores reads RadioNome.isSelected() and treats any other state as a CPF
     * search, so a third radio added to the group would also search by CPF unless that method
     * changes.
     */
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
    /**
     * Items after index 0 are EstadoCivil objects loaded in formWindowOpened. Its item listener
     * enables the spouse fields when the chosen entry's getExigeInformacaoConjuge is S, and
     * BtnSalvar applies the spouse checks under the same test, so what the user can fill and what
     * is required stay in step.
     */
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
    /**
     * Holds a java.util.Date rather than text. BtnSalvar formats it as dd/MM/yyyy and then
     * converts it for storage like the typed date fields. A null date, as after the user clears
     * the chooser, blocks the save with its own message.
     */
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
    private JRadioButton RadioNome;
    private JPanel TabDados;
    /**
     * Record sub-tabs in index order: 0 personal data, 1 parents and spouse, 2 dependents, 3
     * address, 4 properties, 5 entity and notes, 6 DAPs. The validation code jumps to tabs by
     * these numbers, so adding or reordering tabs means updating each setSelectedIndex call on
     * this pane in BtnSalvar and BtnPropriedadeAdicionar.
     */
    private JTabbedPane TabDados_Ficha;
    private JPanel TabDados_Ficha_DAPs;
    private JPanel TabDados_Ficha_Dependente;
    private JPanel TabDados_Ficha_Endereco;
    private JPanel TabDados_Ficha_Familia;
    private JPanel TabDados_Ficha_Observacao;
    private JPanel TabDados_Ficha_Pessoal;
    private JPanel TabDados_Ficha_Propriedade;
    /**
     * Index 0 is the dependent grid and index 1 the entry form labelled Novo*.
     * BtnDependenteAdicionar switches back to index 0 after a row is added, so the user sees the
     * new entry in the grid.
     */
    private JTabbedPane TabDados_Ficha_TabDependente;
    private JPanel TabDados_Ficha_TabDependente_Dados;
    private JPanel TabDados_Ficha_TabDependente_Grid;
    /**
     * Index 0 is the property grid and index 1 the property form. While a property is being edited
     * the grid tab is disabled, so the selected row that BtnPropriedadeAlterar loaded cannot be
     * changed or removed until LimparFormularioPropriedade re-enables the tab.
     */
    private JTabbedPane TabDados_Ficha_TabPropriedade;
    private JPanel TabDados_Ficha_TabPropriedade_Dados;
    private JPanel TabDados_Ficha_TabPropriedade_Grid;
    private JPanel TabGrid;
    private JScrollPane TabGrid_ScrollPane;
    /**
     * Index 0 is the farmer list and index 1 the record form. BtnAlterar disables index 0 while
     * editing, so the list selection, which BtnSalvar reads for the farmer id, stays on the farmer
     * that was loaded. LimparFormulario re-enables it and returns there.
     */
    private JTabbedPane TabPrincipal;
    private JPanel TabPropriedadePrincipal_Endereco;
    private JPanel TabPropriedadePrincipal_Recursos;
    private JPanel TabPropriedade_Coordenadas;
    private JPanel TabPropriedade_Equipamentos;
    private JPanel TabPropriedade_Semoventes;
    private JPanel TabPropriedade_Terras;
    /**
     * Property detail tabs: 0 address, 1 resources, 2 coordinates, then land, equipment and
     * livestock grids. BtnPropriedadeAdicionar selects index 0 or 1 to show the field that failed,
     * so those two tabs must keep their positions.
     */
    private JTabbedPane TabPropriedadelPrincipal;
    /**
     * Column 0 holds the Agricultor object itself. BtnAlterar, BtnFicha and BtnSalvar in edit mode
     * all cast the object of the selected row, so any code that fills this table must keep the
     * domain object in that column.
     */
    private JTable TableAgricultores;
    private JTable TableDAPs;
    private JTable TableDependentes;
    private JTable TableEquipamentos;
    private JTable TablePropriedades;
    private JTable TableSemoventes;
    private JTable TableTerras;
    private JTextField TxtApelido;
    private JFormattedTextField TxtCPF;
    private JTextField TxtConjugeApelido;
    private JFormattedTextField TxtConjugeCPF;
    private JFormattedTextField TxtConjugeDataNascimento;
    private JTextField TxtConjugeMaeNome;
    private JTextField TxtConjugeNome;
    private JTextField TxtConjugePaiNome;
    private JTextField TxtConjugeRG;
    private JFormattedTextField TxtConjugeRGDataEmissao;
    private JTextField TxtConjugeRGOrgaoEmissor;
    private JFormattedTextField TxtDataNascimento;
    private JFormattedTextField TxtDependenteDataNascimento;
    private JTextField TxtDependenteNome;
    private JTextField TxtEnderecoBairro;
    private JFormattedTextField TxtEnderecoCEP;
    private JTextField TxtEnderecoComplemento;
    private JTextField TxtEnderecoLogradouro;
    private JTextField TxtEnderecoNumero;
    private JTextField TxtNacionalidade;
    private JTextField TxtNaturalidade;
    private JTextField TxtNome;
    private JTextField TxtNomeMae;
    private JTextField TxtNomePai;
    private JTextPane TxtObservacao;
    private JTextField TxtPesquisa;
    private JFormattedTextField TxtPropriedadeArea;
    private JTextField TxtPropriedadeBairro;
    private JFormattedTextField TxtPropriedadeCEP;
    private JTextField TxtPropriedadeComplemento;
    private JFormattedTextField TxtPropriedadeDistanciaSede;
    private JTextField TxtPropriedadeLatitude;
    private JTextField TxtPropriedadeLogradouro;
    private JTextField TxtPropriedadeLongitude;
    private JTextField TxtPropriedadeNome;
    private JTextField TxtPropriedadeNumero;
    private JTextField TxtPropriedadeProprietarioCPF;
    private JTextField TxtPropriedadeProprietarioNome;
    private JTextField TxtRG;
    private JFormattedTextField TxtRGDataEmissao;
    private JTextField TxtRGOrgaoEmissor;
    private JFormattedTextField TxtRenda;
    private JFormattedTextField TxtTelefone;
    private JFormattedTextField jFormattedTextField1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
    private JScrollPane jScrollPane7;
    private JScrollPane jScrollPane8;
    private JTable jTable1;
    // End of variables declaration

    /**
     * Creates new form FormAgricultor
     */
    public FormAgricultor(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }


    /**
     * Creates and lays out the dialog's components and wires each listener to a handler method of
     * this class. Lookup combos start with just SELECIONE and the grids start empty;
     * formWindowOpened adds the rest. Panels mix GroupLayout, AbsoluteLayout and null layouts with
     * setBounds, so positions in the latter two are fixed pixel coordinates that do not move when
     * text or fonts change.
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

        // Closing the window releases the dialog's native resources instead of just hiding it,
        // and the modal setVisible(true) call then returns.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Cadastro de Agricultor");
        // Forced here regardless of the constructor argument, so any caller's setVisible(true)
        // blocks until the dialog is disposed, and the dialogs opened from this one stack on top
        // of it.
        setModal(true);
        setName("FormAgricultor");
        setResizable(false);
        // windowOpened fires only the first time the dialog becomes visible, so the combos are
        // filled, the table models cached and the first search run once per dialog instance.
        // Reopening the same instance does not reload the lookup lists.
        addWindowListener(new WindowAdapter()
        {
            public void windowOpened(WindowEvent evt)
            {
                FormAgricultor.this.formWindowOpened(evt);
            }
        });
        this.TabPrincipal.setName("TabPrincipal");

        this.TabGrid.setName("TabGrid");

        // Five columns that match the indexes 0 to 4 used by ConfigTableAgricultores. The
        // anonymous subclass fixes the column classes and the editability by column index, so the
        // types and canEdit arrays must keep exactly one entry per column or getColumnClass and
        // isCellEditable index past their end.
        this.TableAgricultores.setModel(new DefaultTableModel(new Object[0][], new String[] { "Nome", "CPF", "Cidade", "UF", "Ativo" })
        {
            Class[] types = new Class[]{
                Object.class, String.class, String.class, String.class, String.class
            };
            // Only the Ativo column accepts in-grid edits. Its text is overwritten by
            // PesquisarAgricultores on the next search, and no handler here reads the cell back,
            // so the record's status is changed through CheckStatus on the form, not through this
            // cell.
            boolean[] canEdit = new boolean[]{
                false, false, false, false, true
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
        this.TableAgricultores.setName("TableAgricultores");
        this.TabGrid_ScrollPane.setViewportView(this.TableAgricultores);

        this.TxtPesquisa.setMargin(new Insets(4, 4, 4, 4));
        this.TxtPesquisa.setName("TxtPesquisa");

        this.BtnGrupoFiltro.add(this.RadioNome);
        this.RadioNome.setSelected(true);
        this.RadioNome.setText("Nome");
        // RadioCPF gets no action command; the search decides between name and CPF with isSelected
        // on RadioNome, not with the command string, so the command has no effect on filtering.
        this.RadioNome.setActionCommand("NOME");
        this.RadioNome.setName("RadioNome");
        // Clicking either filter radio clears the search text and reruns the search right away, so
        // the list shown always comes from a search with an empty filter of the newly chosen kind.
        this.RadioNome.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.RadioNomeActionPerformed(evt);
            }
        });
        this.BtnGrupoFiltro.add(this.RadioCPF);
        this.RadioCPF.setLabel("CPF");
        this.RadioCPF.setName("RadioCPF");
        this.RadioCPF.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                FormAgricultor.this.RadioCPFActionPerformed(evt);
            }
        });
        // getResource returns null when the image is not on the classpath, and ImageIcon cannot be
        // built from a null URL, so these icon paths must exist in the resources for
        // initComponents, and with it the constructor, to complete.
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
        // The scroll pane prefers 903 and may grow without limit. The buttons stay fixed at 123.
        // The stretchy RELATED gap pushes FICHA and ALTERAR to the right edge, while the total
        // label stays on the left.
        TabGridLayout.setHorizontalGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabGridLayout.createSequentialGroup().
                        addContainerGap().
                        addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.TabGrid_ScrollPane, GroupLayout.DEFAULT_SIZE, 903, Short.MAX_VALUE)
                                .addGroup(GroupLayout.Alignment.TRAILING, TabGridLayout.createSequentialGroup()
                                        .addComponent(this.jLabel4).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                        addComponent(this.LabTotalRegistros).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                        addComponent(this.BtnFicha, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                                        addComponent(this.BtnAlterar, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE))
                                .addGroup(TabGridLayout.createSequentialGroup()
                                        .addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(TabGridLayout.createSequentialGroup()
                                                        .addComponent(this.RadioCPF).
                                                        addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                                                        addComponent(this.RadioNome))
                                                .addComponent(this.jLabel2)
                                                .addGroup(TabGridLayout.createSequentialGroup()
                                                        .addComponent(this.TxtPesquisa, GroupLayout.PREFERRED_SIZE, 426, GroupLayout.PREFERRED_SIZE).
                                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                                        addComponent(this.BtnPesquisar, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)))
                                        .addGap(0, 0, Short.MAX_VALUE))).
                        addContainerGap()));

        // Vertically the search label, the search row and the radios stack above a grid fixed at
        // 448 pixels high, and the total label and the FICHA and ALTERAR buttons share one
        // baseline-aligned row under the grid, 30 pixels tall for the buttons.
        TabGridLayout.setVerticalGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, TabGridLayout.createSequentialGroup().
                        addContainerGap().
                        addComponent(this.jLabel2).
                        addGap(3, 3, 3).
                        addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.TxtPesquisa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                                addComponent(this.BtnPesquisar, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.RadioNome).
                                addComponent(this.RadioCPF)).
                        addGap(18, 18, 18).
                        addComponent(this.TabGrid_ScrollPane, GroupLayout.PREFERRED_SIZE, 448, GroupLayout.PREFERRED_SIZE).
                        addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                        addGroup(TabGridLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.BtnAlterar, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).
                                addComponent(this.jLabel4).
                                addComponent(this.LabTotalRegistros).
                                addComponent(this.BtnFicha, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)).
                        addContainerGap()));

        this.TabPrincipal.addTab("Agricultores Cadastrados", this.TabGrid);

        this.TabDados.setName("TabDados");
        // Null layout: TabDados_Ficha, the Salvar and Cancelar buttons and the município label and
        // combo are placed with setBounds at fixed pixel positions, so changes here need the
        // coordinates adjusted by hand.
        this.TabDados.setLayout(null);

        this.TabDados_Ficha.setName("TabDados_Ficha");

        this.TabDados_Ficha_Pessoal.setName("TabDados_Ficha_Pessoal");
        // AbsoluteConstraints take x, y, width and height; a width or height of -1 means the
        // component's preferred size, as used for several labels below. Fields on the same row
        // share a y of 30, 90 or 150 with their labels 20 pixels above.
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

        try
        {
            // Each # accepts one digit, so the mask takes 11 digits and shows them with the dots
            // and dash placed by the pattern. getText returns that masked text, which is why the
            // checks below pass it through removerCaracteresEspeciais before testing emptiness and
            // calling isCPF.
            this.TxtCPF.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("###.###.###-##")));
        }
        catch (ParseException ex)
        {
            // The pattern is a constant, so a ParseException could only come from an edited mask
            // string; the field would then keep its default formatter and accept free text, and
            // only the stack trace would show the problem.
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

        // Null-layout panel grouping the farmer's identity document fields: type, number, issue
        // date, issuing body and issuing UF. CheckDocumentacao toggles their enabled state, and
        // BtnSalvar validates them only while that box is checked.
        this.PanDocumentacao.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " Documentação "));
        this.PanDocumentacao.setLayout(null);

        this.LabRG.setText("Nº. do Doc.");
        this.LabRG.setName("LabRG");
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
        // A negative y lifts the checkbox up onto the line of the panel's titled border, so it
        // reads as part of the border title.
        this.CheckDocumentacao.setBounds(100, -4, 360, 23);

        this.CheckDocumentacao.getAccessibleContext().setAccessibleName("Marque esta caixa se precisar informar a documentação.");

        this.jLabel8.setText("Tipo de Doc.");
        this.PanDocumentacao.add(this.jLabel8);
        this.jLabel8.setBounds(10, 20, 120, 14);

        // This text, not an index, is what BtnSalvar stores through setNumeroPortariaDeficiencia
        // and what BtnAlterar selects back with setSelectedItem. A stored text that matches none
        // of these four entries leaves the combo unchanged, so entries must keep their exact
        // spelling.
        this.CmbTipoDocumento.setModel(new DefaultComboBoxModel(new String[]{"RG", "Título de Eleitor", "Certidão de Nascimento", "Outro"}));
        this.PanDocumentacao.add(this.CmbTipoDocumento);
        this.CmbTipoDocumento.setBounds(10, 40, 120, 30);

        this.TabDados_Ficha_Pessoal.add(this.PanDocumentacao, new AbsoluteConstraints(10, 200, 834, 100));

        this.LabDataNascimento.setText("Data Nascimento*");
        this.LabDataNascimento.setName("LabDataNascimento");
        this.TabDados_Ficha_Pessoal.add(this.LabDataNascimento, new AbsoluteConstraints(10, 70, 115, 10));
        try
        {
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
            // Ten digits: two in parentheses, then eight split by a dot. BtnSalvar stores the text
            // as shown, mask characters included, and BtnAlterar writes the stored text straight
            // back into this field.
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

        this.CmbNivelEscolaridade.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.CmbNivelEscolaridade.setName("CmbNivelEscolaridade");
        this.TabDados_Ficha_Pessoal.add(this.CmbNivelEscolaridade, new AbsoluteConstraints(130, 150, 295, 30));

        this.CmbEstadoCivil.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.CmbEstadoCivil.setName("CmbEstadoCivil");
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

        // The DecimalFormat uses the default locale, so its decimal and grouping separators follow
        // that locale, and the 0,00 text below matches a locale with a comma decimal. BtnSalvar
        // passes the field text through formatarPrecoBanco and Double.parseDouble and refuses to
        // save when that throws NumberFormatException.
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
        // Index 1 is MASCULINO, the default that LimparFormulario also restores. BtnSalvar maps
        // FEMININO to F and anything else to M, and both BtnSalvar and the occupation handler pick
        // the do agricultor or da agricultora wording of their messages from this combo.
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

        this.CheckStatus.setText("Agricultor Inativo");
        this.TabDados_Ficha_Pessoal.add(this.CheckStatus, new AbsoluteConstraints(10, 410, -1, -1));

        this.jLabel6.setText("Qual é a Categoria do Agricultor?*");
        this.TabDados_Ficha_Pessoal.add(this.jLabel6, new AbsoluteConstraints(10, 310, 294, -1));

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

        // Spouse fields start disabled and are enabled only by CmbEstadoCivilItemStateChanged when
        // the chosen civil state requires spouse data, which is also when BtnSalvar requires them
        // to be filled.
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
        this.jPanel1.setBounds(10, 150, 813, 90);

        this.jLabel5.setText("Regime de Casamento*");
        this.PanConjuge.add(this.jLabel5);
        this.jLabel5.setBounds(10, 260, 300, 14);

        // BtnSalvar stores the selected text, or an empty string at index 0, and BtnAlterar finds
        // the entry again by case-insensitive text match. Renaming an entry here means records
        // stored under the old text no longer select anything when loaded.
        this.CmbConjugeRegimeCasamento.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE", "COMUNHAO PARCIAL DE BENS", "COMUNHAO UNIVERSAL DE BENS", "SEPARACAO TOTAL DE BENS", "PARTICIPACAO FINAL NOS AQUESTOS", "NAO SE APLICA", "OUTROS"}));
        this.CmbConjugeRegimeCasamento.setEnabled(false);
        this.PanConjuge.add(this.CmbConjugeRegimeCasamento);
        this.CmbConjugeRegimeCasamento.setBounds(10, 280, 325, 30);

        this.TabDados_Ficha_Familia.add(this.PanConjuge);
        this.PanConjuge.setBounds(11, 80, 830, 330);

        this.TabDados_Ficha.addTab("Pai / Mãe / Conjuge", this.TabDados_Ficha_Familia);

        // Rows are added only from code: all four columns are read-only in the grid, and column 0
        // is declared Object because it holds the Dependente itself.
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
                                .addComponent(this.jScrollPane2, GroupLayout.DEFAULT_SIZE, 850, Short.MAX_VALUE)
                                .addGroup(GroupLayout.Alignment.TRAILING, TabDados_Ficha_TabDependente_GridLayout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addComponent(this.BtnDependenteRemover, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE))).
                        addContainerGap()));

        // The dependent grid is fixed at 317 pixels high with the Remover button, 32 pixels high,
        // right under it; the flexible container gap at the bottom absorbs any extra height of the
        // tab.
        TabDados_Ficha_TabDependente_GridLayout.setVerticalGroup(TabDados_Ficha_TabDependente_GridLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_TabDependente_GridLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(this.jScrollPane2, GroupLayout.PREFERRED_SIZE, 317, GroupLayout.PREFERRED_SIZE).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.BtnDependenteRemover, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).
                        addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Tab index 0 of the dependent pane; BtnDependenteAdicionar switches back here after
        // adding a row.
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

        this.TabDados_Ficha_TabDependente.addTab("Novo*", this.TabDados_Ficha_TabDependente_Dados);

        GroupLayout TabDados_Ficha_DependenteLayout = new GroupLayout(this.TabDados_Ficha_Dependente);
        this.TabDados_Ficha_Dependente.setLayout(TabDados_Ficha_DependenteLayout);
        TabDados_Ficha_DependenteLayout.setHorizontalGroup(TabDados_Ficha_DependenteLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_DependenteLayout.createSequentialGroup()
                        .addContainerGap().
                        addComponent(this.TabDados_Ficha_TabDependente).
                        addContainerGap()));

        // The dependent sub-pane is fixed at 401 pixels high inside its tab, with at least 32
        // pixels of gap below it.
        TabDados_Ficha_DependenteLayout.setVerticalGroup(TabDados_Ficha_DependenteLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_DependenteLayout.createSequentialGroup()
                        .addContainerGap().addComponent(this.TabDados_Ficha_TabDependente, GroupLayout.PREFERRED_SIZE, 401, GroupLayout.PREFERRED_SIZE).
                        addContainerGap(32, Short.MAX_VALUE)));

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
            // Eight digits split by a dash. The residence CEP is stored as the masked text; only
            // the emptiness check in BtnSalvar strips it with removerCaracteresEspeciais.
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

        // Receives only the system UF in formWindowOpened, at index 1. LimparFormulario and the
        // property reset select index 1 directly and so rely on that entry having been added.
        this.CmbEnderecoUF.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.CmbEnderecoUF.setName("CmbUF");
        this.TabDados_Ficha_Endereco.add(this.CmbEnderecoUF);
        this.CmbEnderecoUF.setBounds(370, 210, 210, 30);

        this.CmbEnderecoCidade.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.CmbEnderecoCidade.setName("CmbEnderecoCidade");
        this.TabDados_Ficha_Endereco.add(this.CmbEnderecoCidade);
        this.CmbEnderecoCidade.setBounds(10, 210, 350, 30);

        this.TabDados_Ficha.addTab("Endereço", this.TabDados_Ficha_Endereco);

        this.TabDados_Ficha_Propriedade.setName("TabDados_Ficha_Propriedade");

        // Columns are property, formatted area, occupation form, city and UF. Only column 0
        // carries data used for saving; the other four are rebuilt from the Propriedade whenever a
        // row is added or overwritten.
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
        // With single selection, getSelectedRow names the one property that Alterar or Remover
        // acts on. When nothing is selected it returns -1.
        this.TablePropriedades.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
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
                                .addComponent(this.jScrollPane3, GroupLayout.PREFERRED_SIZE, 795, GroupLayout.PREFERRED_SIZE)
                                .addGroup(TabDados_Ficha_TabPropriedade_GridLayout.createSequentialGroup()
                                        .addComponent(this.BtnPropriedadeAlterar, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.BtnPropriedadeRemover, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE))).
                        addContainerGap(65, Short.MAX_VALUE)));

        // The property grid is fixed at 317 pixels; Alterar and Remover share a row under it, at
        // least 32 pixels tall, sized together because the parallel group is not resizable.
        TabDados_Ficha_TabPropriedade_GridLayout.setVerticalGroup(TabDados_Ficha_TabPropriedade_GridLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_TabPropriedade_GridLayout.createSequentialGroup().
                        addContainerGap().
                        addComponent(this.jScrollPane3, GroupLayout.PREFERRED_SIZE, 317, GroupLayout.PREFERRED_SIZE).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addGroup(TabDados_Ficha_TabPropriedade_GridLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(this.BtnPropriedadeRemover, GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE)
                                .addComponent(this.BtnPropriedadeAlterar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).
                        addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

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
        // JComboBox fires action events on every setSelectedIndex call, even when the index does
        // not change, so the resets in LimparFormularioPropriedade and the selection made by
        // BtnPropriedadeAlterar also run CmbPropriedadeFormaOcupacaoActionPerformed.
        this.CmbPropriedadeFormaOcupacao.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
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
                                                .addComponent(this.TxtPropriedadeCEP, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                        addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(this.LabPropriedadeLogradouro3)
                                                .addComponent(this.TxtPropriedadeLogradouro, GroupLayout.PREFERRED_SIZE, 238, GroupLayout.PREFERRED_SIZE)))
                                .addComponent(this.LabPropriedadeBairro3)
                                .addComponent(this.TxtPropriedadeBairro)).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                        .addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(this.TxtPropriedadeNumero, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(this.LabPropriedadeNumero3, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                        addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                                        .addComponent(this.LabPropriedadeComplemento3, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE).
                                                        addGap(0, 0, Short.MAX_VALUE))
                                                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                                        .addComponent(this.TxtPropriedadeComplemento).addContainerGap())))
                                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                        .addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(this.LabPropriedadeCidade3)
                                                .addComponent(this.CmbPropriedadeCidade, GroupLayout.PREFERRED_SIZE, 235, GroupLayout.PREFERRED_SIZE)).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                        addGroup(TabPropriedadePrincipal_EnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                                        .addComponent(this.LabPropriedadeUF3).
                                                        addGap(0, 0, Short.MAX_VALUE))
                                                .addComponent(this.CmbPropriedadeUF, 0, 221, Short.MAX_VALUE)).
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
                                                .addComponent(this.TxtPropriedadeComplemento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                .addGroup(GroupLayout.Alignment.LEADING, TabPropriedadePrincipal_EnderecoLayout
                                        .createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                                .addComponent(this.LabPropriedadeLogradouro3).
                                                addGap(30, 30, 30))
                                        .addComponent(this.TxtPropriedadeLogradouro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(TabPropriedadePrincipal_EnderecoLayout.createSequentialGroup()
                                                .addComponent(this.LabPropriedadeCEP3).
                                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(this.TxtPropriedadeCEP, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))).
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
                        addContainerGap(64, Short.MAX_VALUE)));

        // Index 0 of the property detail tabs, the one selected when an address field fails
        // validation.
        this.TabPropriedadelPrincipal.addTab("Endereço*", this.TabPropriedadePrincipal_Endereco);

        this.LabPropriedadeArea.setText("Área (ha)*");

        // Same locale-dependent #,##0.00 formatter as the income field. BtnPropriedadeAdicionar
        // rejects the texts empty, 0,00 and 0,0, and any text for which formatarPrecoBanco
        // followed by Double.parseDouble throws NumberFormatException.
        this.TxtPropriedadeArea.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
        this.TxtPropriedadeArea.setText("0,00");
        this.TxtPropriedadeArea.setMargin(new Insets(4, 4, 4, 4));

        this.jLabel15.setText("Existência de Água*");

        // The selected text is stored on the Propriedade and matched back case-insensitively by
        // BtnPropriedadeAlterar, so these literal entries, like those of the captação, estrada and
        // eletricidade combos below, are the stored values.
        this.CmbPropriedadeAgua.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE", "CONSUMO HUMANO/ANIMAL E IRRIGACAO", "CONSUMO HUMANO/ANIMAL", "CONSUMO HUMANO", "NAO"}));

        this.jLabel16.setText("Captação Principal*");

        this.CmbPropriedadeCaptacao.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE", "BARRAGEM/ACUDE", "POCO AMAZONAS", "POCO TUBULAR", "RIO/RIACHO", "CISTERNA", "OUTROS", "SEM CAPTACAO"}));

        this.jLabel17.setText("Estrada*");

        this.CmbPropriedadeEstrada.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE", "OTIMA", "BOA", "REGULAR", "RUIM", "PRECARIA"}));

        this.jLabel18.setText("Eletricidade*");

        this.CmbPropriedadeEletricidade.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE", "MONOFASICA", "TRIFASICA", "NAO EXISTE", "OUTROS"}));

        this.jLabel19.setText("Distância Sede (KM)*");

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
                                .addComponent(this.TxtPropriedadeArea, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
                                .addComponent(this.LabPropriedadeArea)
                                .addComponent(this.jLabel19)
                                .addComponent(this.TxtPropriedadeDistanciaSede)).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(TabPropriedadePrincipal_RecursosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(TabPropriedadePrincipal_RecursosLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(this.CmbPropriedadeEstrada, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(this.CmbPropriedadeAgua, 0, 312, Short.MAX_VALUE)
                                        .addComponent(this.jLabel15, GroupLayout.Alignment.LEADING))
                                .addComponent(this.jLabel17)).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addGroup(TabPropriedadePrincipal_RecursosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.CmbPropriedadeCaptacao, 0, 330, Short.MAX_VALUE)
                                .addComponent(this.jLabel18)
                                .addComponent(this.jLabel16)
                                .addComponent(this.CmbPropriedadeEletricidade, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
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
                                .addComponent(this.TxtPropriedadeArea, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.CmbPropriedadeAgua, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.CmbPropriedadeCaptacao, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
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

        // Index 1 of the property detail tabs, selected when area, distance or a resource combo
        // fails validation.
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
                                .addComponent(this.TxtPropriedadeLatitude, GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE)
                                .addComponent(this.LabPropriedadeLongitude)
                                .addComponent(this.TxtPropriedadeLongitude)).
                        addContainerGap(564, Short.MAX_VALUE)));

        TabPropriedade_CoordenadasLayout.setVerticalGroup(TabPropriedade_CoordenadasLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, TabPropriedade_CoordenadasLayout.createSequentialGroup().
                        addContainerGap().
                        addComponent(this.LabPropriedadeLatitude).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addComponent(this.TxtPropriedadeLatitude, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                        addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                        addComponent(this.LabPropriedadeLongitude).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addComponent(this.TxtPropriedadeLongitude, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                        addContainerGap(59, Short.MAX_VALUE)));

        this.TabPropriedadelPrincipal.addTab("Coordenadas", this.TabPropriedade_Coordenadas);

        // Rows come from FormAgricultorPropriedadeTerra or from BtnPropriedadeAlterar. Column 0
        // must hold a PropriedadeTerra because BtnPropriedadeAdicionar casts it when building the
        // property.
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

        // Opens the land subform with terrasTableModel, so rows it adds land in TableTerras
        // directly.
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
                                .addComponent(this.jScrollPane6, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
                                .addGroup(TabPropriedade_TerrasLayout.createSequentialGroup()
                                        .addComponent(this.BtnPropriedadeTerra_ADDLinha).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                        addComponent(this.BtnPropriedadeTerra_REMLinha).
                                        addGap(0, 0, Short.MAX_VALUE))).
                        addContainerGap()));

        TabPropriedade_TerrasLayout.setVerticalGroup(TabPropriedade_TerrasLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabPropriedade_TerrasLayout.createSequentialGroup().
                        addContainerGap().
                        addComponent(this.jScrollPane6, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addGroup(TabPropriedade_TerrasLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.BtnPropriedadeTerra_ADDLinha)
                                .addComponent(this.BtnPropriedadeTerra_REMLinha)).
                        addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        this.TabPropriedadelPrincipal.addTab("Terras e Coberturas", this.TabPropriedade_Terras);

        // Column 0 must hold a PropriedadeEquipamento; BtnPropriedadeAdicionar casts it, and
        // BtnPropriedadeAlterar fills the other columns with conservation, quantity and two values
        // formatted by formatarPrecoUsuario.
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
                                .addComponent(this.jScrollPane7, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
                                .addGroup(TabPropriedade_EquipamentosLayout.createSequentialGroup()
                                        .addComponent(this.BtnPropriedadeEquipamento_ADDLinha).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                        addComponent(this.BtnPropriedadeEquipamento_REMLinha).
                                        addGap(0, 0, Short.MAX_VALUE))).
                        addContainerGap()));

        TabPropriedade_EquipamentosLayout.setVerticalGroup(TabPropriedade_EquipamentosLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabPropriedade_EquipamentosLayout.createSequentialGroup().
                        addContainerGap().
                        addComponent(this.jScrollPane7, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addGroup(TabPropriedade_EquipamentosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.BtnPropriedadeEquipamento_ADDLinha)
                                .addComponent(this.BtnPropriedadeEquipamento_REMLinha)).
                        addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        this.TabPropriedadelPrincipal.addTab("Instalações, Edificações, Máquinas e Equipamentos", this.TabPropriedade_Equipamentos);

        // Column 0 must hold a PropriedadeSemovente; BtnPropriedadeAdicionar casts it, and
        // BtnPropriedadeAlterar fills the other columns with breed, quantity and two formatted
        // values.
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
                                .addComponent(this.jScrollPane8, GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
                                .addGroup(TabPropriedade_SemoventesLayout.createSequentialGroup()
                                        .addComponent(this.BtnPropriedadeSemovente_ADDLinha).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                        addComponent(this.BtnPropriedadeSemovente_REMLinha).
                                        addGap(0, 0, Short.MAX_VALUE))).
                        addContainerGap()));

        TabPropriedade_SemoventesLayout.setVerticalGroup(TabPropriedade_SemoventesLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabPropriedade_SemoventesLayout.createSequentialGroup().
                        addContainerGap().
                        addComponent(this.jScrollPane8, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                        addGroup(TabPropriedade_SemoventesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.BtnPropriedadeSemovente_ADDLinha)
                                .addComponent(this.BtnPropriedadeSemovente_REMLinha)).
                        addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        this.TabPropriedadelPrincipal.addTab("Semoventes", this.TabPropriedade_Semoventes);

        this.jLabel14.setText("Título de Posse*");

        // Stored as the selected text and matched back by text when a property is edited; index 0
        // fails the first checks in BtnPropriedadeAdicionar together with the occupation form.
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
                                                                                .addComponent(this.TxtPropriedadeNome, GroupLayout.PREFERRED_SIZE, 290, GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(this.LabPropriedadeNome))
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addComponent(this.LabPropriedadeProprietarioNome)
                                                                                .addComponent(this.TxtPropriedadeProprietarioNome, GroupLayout.PREFERRED_SIZE, 256, GroupLayout.PREFERRED_SIZE)))
                                                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(this.jLabel14)
                                                                .addComponent(this.CmbPropriedadeTituloPosse, GroupLayout.PREFERRED_SIZE, 256, GroupLayout.PREFERRED_SIZE))).
                                                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                                addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createSequentialGroup()
                                                                .addComponent(this.LabPropriedadeProprietarioCPF).
                                                                addGap(0, 0, Short.MAX_VALUE))
                                                        .addComponent(this.TxtPropriedadeProprietarioCPF)))
                                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createSequentialGroup()
                                                .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.CmbPropriedadeFormaOcupacao, GroupLayout.PREFERRED_SIZE, 290, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.LabPropriedadeFormaOcupacao))
                                                .addGap(0, 0, Short.MAX_VALUE))
                                        .addGroup(GroupLayout.Alignment.TRAILING, TabDados_Ficha_TabPropriedade_DadosLayout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addComponent(this.BtnPropriedadeAdicionar)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(this.BtnPropriedadeCancelar))).
                                addContainerGap()));

        // Vertically the occupation and title row comes first, then the name, owner and CPF/CNPJ
        // row, then the detail tabs fixed at 197 pixels and the Adicionar and Cancelar buttons; a
        // fixed 579-pixel gap closes the group.
        TabDados_Ficha_TabPropriedade_DadosLayout.setVerticalGroup(TabDados_Ficha_TabPropriedade_DadosLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.LabPropriedadeFormaOcupacao)
                                .addComponent(this.jLabel14))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(this.CmbPropriedadeFormaOcupacao, GroupLayout.DEFAULT_SIZE, 24, Short.MAX_VALUE)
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
                                                                .addComponent(this.TxtPropriedadeNome, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(this.TxtPropriedadeProprietarioNome, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))).
                        addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                        addComponent(this.TabPropriedadelPrincipal, GroupLayout.PREFERRED_SIZE, 197, GroupLayout.PREFERRED_SIZE).
                        addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                        addGroup(TabDados_Ficha_TabPropriedade_DadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.BtnPropriedadeAdicionar)
                                .addComponent(this.BtnPropriedadeCancelar, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)).
                        addGap(579, 579, 579)));

        // Tab index 1 of the property pane. BtnPropriedadeAlterar opens it after filling the
        // fields, and a successful add returns to index 0.
        this.TabDados_Ficha_TabPropriedade.addTab("Novo*", this.TabDados_Ficha_TabPropriedade_Dados);

        GroupLayout TabDados_Ficha_PropriedadeLayout = new GroupLayout(this.TabDados_Ficha_Propriedade);
        this.TabDados_Ficha_Propriedade.setLayout(TabDados_Ficha_PropriedadeLayout);
        TabDados_Ficha_PropriedadeLayout.setHorizontalGroup(TabDados_Ficha_PropriedadeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_PropriedadeLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(this.TabDados_Ficha_TabPropriedade)
                        .addContainerGap()));

        TabDados_Ficha_PropriedadeLayout.setVerticalGroup(TabDados_Ficha_PropriedadeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_PropriedadeLayout.createSequentialGroup().
                        addContainerGap().
                        addComponent(this.TabDados_Ficha_TabPropriedade, GroupLayout.PREFERRED_SIZE, 402, GroupLayout.PREFERRED_SIZE).
                        addContainerGap(31, Short.MAX_VALUE)));

        // Index 4 in TabDados_Ficha, the tab BtnSalvar shows when no property exists and
        // BtnPropriedadeAdicionar shows when the owner document is missing or invalid.
        this.TabDados_Ficha.addTab("Imóvel Rural (is)", this.TabDados_Ficha_Propriedade);

        this.jScrollPane4.setViewportView(this.TxtObservacao);

        this.jLabel3.setText("Entidade");

        // Optional choice: BtnSalvar stores a null entity for index 0 and the selected Entidade
        // otherwise, and BtnAlterar selects it back by id.
        this.CmbEntidade.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));

        this.jLabel22.setText("Observação");

        GroupLayout TabDados_Ficha_ObservacaoLayout = new GroupLayout(this.TabDados_Ficha_Observacao);
        this.TabDados_Ficha_Observacao.setLayout(TabDados_Ficha_ObservacaoLayout);
        TabDados_Ficha_ObservacaoLayout.setHorizontalGroup(TabDados_Ficha_ObservacaoLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_ObservacaoLayout.createSequentialGroup().
                        addContainerGap().
                        addGroup(TabDados_Ficha_ObservacaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.jScrollPane4, GroupLayout.DEFAULT_SIZE, 875, Short.MAX_VALUE)
                                .addGroup(TabDados_Ficha_ObservacaoLayout.createSequentialGroup()
                                        .addGroup(TabDados_Ficha_ObservacaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.jLabel3)
                                                        .addComponent(this.CmbEntidade, GroupLayout.PREFERRED_SIZE, 488, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.jLabel22))
                                        .addGap(0, 0, Short.MAX_VALUE))).
                        addContainerGap()));

        TabDados_Ficha_ObservacaoLayout.setVerticalGroup(TabDados_Ficha_ObservacaoLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, TabDados_Ficha_ObservacaoLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(this.jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.CmbEntidade, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                        .addGap(29, 29, 29)
                        .addComponent(this.jLabel22).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.jScrollPane4, GroupLayout.PREFERRED_SIZE, 323, GroupLayout.PREFERRED_SIZE).
                        addContainerGap()));

        this.TabDados_Ficha.addTab("Entidade / Observação", this.TabDados_Ficha_Observacao);

        // Columns are number, model, registration date and expiry date. Column 0 must hold the DAP
        // object, read by BtnSalvar and BtnDAPDetalhe.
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
                                .addComponent(this.jScrollPane5, GroupLayout.DEFAULT_SIZE, 875, Short.MAX_VALUE)
                                .addGroup(TabDados_Ficha_DAPsLayout.createSequentialGroup()
                                        .addComponent(this.BtnDAPDetalhe, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                                        addComponent(this.BtnDAPAdicionar, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE).
                                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                                        addComponent(this.BtnDAPRemover, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))).
                        addContainerGap()));

        // The DAP grid is fixed at 202 pixels, the three buttons 34 pixels high on one baseline
        // under it, with a fixed 191-pixel gap below.
        TabDados_Ficha_DAPsLayout.setVerticalGroup(TabDados_Ficha_DAPsLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(TabDados_Ficha_DAPsLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(this.jScrollPane5, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE).
                        addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(TabDados_Ficha_DAPsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.BtnDAPDetalhe, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.BtnDAPRemover, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.BtnDAPAdicionar, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)).
                        addGap(191, 191, 191)));

        // Index 6, the last record sub-tab.
        this.TabDados_Ficha.addTab("DAP's", this.TabDados_Ficha_DAPs);

        this.TabDados.add(this.TabDados_Ficha);
        // Fixed bounds inside the null-layout TabDados, 900 by 472 pixels, with the Salvar and
        // Cancelar buttons below it at y 554.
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

        // Filled with the user-linked Municipio list in formWindowOpened. BtnSalvar requires a
        // choice and checks it first, before any sub-tab switching, since this combo sits outside
        // TabDados_Ficha.
        this.CmbMunicipio.setModel(new DefaultComboBoxModel(new String[]{"SELECIONE"}));
        this.CmbMunicipio.setName("CmbMunicipio");
        this.TabDados.add(this.CmbMunicipio);
        this.CmbMunicipio.setBounds(10, 31, 371, 29);

        // Index 1 of TabPrincipal, the record form. BtnAlterar jumps here and LimparFormulario
        // returns to index 0.
        this.TabPrincipal.addTab("Novo*", this.TabDados);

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

        // pack sizes the dialog from the preferred sizes given above, and the earlier
        // setResizable(false) keeps that size fixed.
        pack();
    }

    /**
     * Cancels any insert or edit. The three resets return the form to insert mode on the list tab,
     * clear the dependent entry fields, and clear the property form together with its edit flag
     * and detail grids. BtnSalvar calls it with a null event after a successful save, which is
     * fine because the event is not used.
     */
    private void BtnCancelarActionPerformed(ActionEvent evt) {
        LimparFormulario();
        LimparFormularioDependente();
        LimparFormularioPropriedade();
    }

  /**
   * Runs the checks roughly in tab order: município, personal data, documents, category and
   * registration date, parents and spouse, address, properties. The first failure shows an error,
   * focuses the field, usually selects its tab and returns without saving. Only after all checks
   * pass does it build the Agricultor and call Fachada.salvarAgricultor, whose boolean result
   * picks the success or failure path.
   */
  private void BtnSalvarActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_BtnSalvarActionPerformed

    // Message suffix chosen by gender: with FEMININO selected, a missing CPF shows Por favor,
    // informe o CPF da agricultora., otherwise the text ends with do agricultor. The same suffix
    // is appended to most messages below.
    String complementoMensagem = "do agricultor.";
    if (this.CmbSexo.getSelectedItem().toString().equalsIgnoreCase("FEMININO")) {
      complementoMensagem = "da agricultora.";
    }

    // mensagens para validacoes
    if (this.CmbMunicipio.getSelectedIndex() == 0) {
      // No sub-tab is selected here because CmbMunicipio lies on TabDados itself, outside the
      // TabDados_Ficha sub-tabs.
      JOptionPane.showMessageDialog(this, "Por favor, selecione o município onde será realizado o cadastro " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.CmbMunicipio.requestFocus();
      return;
    }

    // Emptiness and validity are both tested on the text returned by removerCaracteresEspeciais,
    // not on the masked text. An empty CPF and an invalid one give different messages, and both
    // send the user to tab 0.
    if (StringHelper.getInstance().removerCaracteresEspeciais(this.TxtCPF.getText()).trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o CPF " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtCPF.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;

    } else {

      if (!DocumentacaoHelper.getInstance().isCPF(StringHelper.getInstance().removerCaracteresEspeciais(this.TxtCPF.getText()).trim())) {
        JOptionPane.showMessageDialog(this, "Por favor, informe um CPF válido.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtCPF.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(0);
        return;

      }

    }

    // The name only has to be non-blank after trimming; no length or character rule is applied.
    if (this.TxtNome.getText().trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o nome " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtNome.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    }

    // Two-stage date check: blank after removerCaracteresEspeciais gives the required-field
    // message, otherwise isDataValida decides on the trimmed masked text. Document and spouse
    // dates below follow the same two stages.
    if (StringHelper.getInstance().removerCaracteresEspeciais(this.TxtDataNascimento.getText()).trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe a data de nascimento " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtDataNascimento.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    } else {

      if (!DataHelper.getInstance().isDataValida(this.TxtDataNascimento.getText().trim())) {
        JOptionPane.showMessageDialog(this, "Data de nascimento inválida.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtDataNascimento.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(0);
        return;
      }
    }

    // Naturalidade and nacionalidade must be non-blank. Nacionalidade starts as BRASILEIRA and is
    // reset to it by LimparFormulario, so it fails only if the user clears it.
    if (this.TxtNaturalidade.getText().trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe a naturalidade " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtNaturalidade.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    }

    if (this.TxtNacionalidade.getText().trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe a nacionalidade " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtNacionalidade.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    }

    // Index 0 is SELECIONE, so passing this check also guarantees that the later cast of the
    // selected item to EstadoCivil sees a domain object rather than the string.
    if (this.CmbEstadoCivil.getSelectedIndex() == 0) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o estado civil " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.CmbEstadoCivil.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    }

    if (this.CmbNivelEscolaridade.getSelectedIndex() == 0) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o nível de escolaridade " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.CmbNivelEscolaridade.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    }

    // Family head and category, checked a little further down, are required even though their
    // combos come from status-A lookup lists that may be empty.
    if (this.CmbAgricultorResponsavelFamilia.getSelectedIndex() == 0) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o responsável pela família.", "Atenção", JOptionPane.ERROR_MESSAGE);
      this.CmbAgricultorResponsavelFamilia.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    }

    // Converts the income text with formatarPrecoBanco and discards the result; only a
    // NumberFormatException matters here. The same conversion is repeated when the value is
    // stored, where it can no longer fail.
    try {
      Double.parseDouble(StringHelper.getInstance().formatarPrecoBanco(this.TxtRenda.getText()));
    } catch (NumberFormatException ex) {
      JOptionPane.showMessageDialog(this, "Por favor, informe apenas números no campo renda.", "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtRenda.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    }

    // The farmer's document checks run only while CheckDocumentacao is checked: number, issue
    // date, date order, issuing body and issuing UF. With it unchecked, whatever those fields hold
    // is stored without these checks.
    if (this.CheckDocumentacao.isSelected()) {
      if (this.TxtRG.getText().trim().equalsIgnoreCase("")) {
        JOptionPane.showMessageDialog(this, "Por favor, informe o número do documento de identificação " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtRG.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(0);
        return;
      }

      if (StringHelper.getInstance().removerCaracteresEspeciais(this.TxtRGDataEmissao.getText()).trim().equalsIgnoreCase("")) {
        JOptionPane.showMessageDialog(this, "Por favor, informe a data de emissão do documento de identificação " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtRGDataEmissao.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(0);
        return;
      } else {

        if (!DataHelper.getInstance().isDataValida(this.TxtRGDataEmissao.getText().trim())) {
          JOptionPane.showMessageDialog(this, "Data de emissão do documento de identificação inválida.", "Atenção", JOptionPane.ERROR_MESSAGE);
          this.TxtRGDataEmissao.requestFocus();
          this.TabDados_Ficha.setSelectedIndex(0);
          return;
        }

      }

      // Both dates are parsed with a fresh SimpleDateFormat. The document must be dated strictly
      // after birth: a document issued on the birth day itself is rejected because equals is true,
      // while one issued the next day passes.
      try {
        SimpleDateFormat formatValidacaoData = new SimpleDateFormat("dd/MM/yyyy");

        Date dataEmissaoRG = formatValidacaoData.parse(this.TxtRGDataEmissao.getText().trim());
        Date dataNascimento = formatValidacaoData.parse(this.TxtDataNascimento.getText().trim());

        if (dataEmissaoRG.before(dataNascimento) || dataEmissaoRG.equals(dataNascimento)) {
          JOptionPane.showMessageDialog(this, "Data da emissão do documento de identificação deve ser superior a data de nascimento " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
          this.TxtRGDataEmissao.requestFocus();
          this.TabDados_Ficha.setSelectedIndex(0);
          return;
        }

      } catch (ParseException ex) {
        // A ParseException shows the parser message and then falls through to the remaining
        // document checks instead of returning.
        JOptionPane.showMessageDialog(this, ex.getMessage(), "Exceção", JOptionPane.ERROR_MESSAGE);
      }

      if (this.TxtRGOrgaoEmissor.getText().trim().equalsIgnoreCase("")) {
        JOptionPane.showMessageDialog(this, "Por favor, informe o orgão emissor do documento de identificação " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtRGOrgaoEmissor.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(0);
        return;
      }

      if (this.CmbRGOrgaoEmissorUF.getSelectedIndex() == 0) {
        JOptionPane.showMessageDialog(this, "Por favor, informe a UF do orgão emissor do documento de identificação " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
        this.CmbRGOrgaoEmissorUF.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(0);
        return;
      }

    }

    // Category is required for every farmer and checked after the document block, still on tab 0.
    if (this.CmbAgricultorCategoria.getSelectedIndex() == 0) {
      JOptionPane.showMessageDialog(this, "Por favor, informe a categoria " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.CmbAgricultorCategoria.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    }

    // Formats the chooser's Date back to dd/MM/yyyy text so it can go through the same
    // converterParaDataBanco used for the typed date fields.
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

    String data = null;

    if (this.DateChooserDataCadastro.getDate() != null) {
      data = sdf.format(this.DateChooserDataCadastro.getDate());
    }

    // Unlike the checks around it, no tab is selected here; the chooser is on tab 0, the tab the
    // user left if the personal-data checks passed after switching elsewhere.
    if (data == null) {
      JOptionPane.showMessageDialog(this, "Por favor, informe a data de cadastro.", "Atenção", JOptionPane.ERROR_MESSAGE);
      this.DateChooserDataCadastro.requestFocus();
      return;
    }

    // From here on failures select tab 1, the parents and spouse tab; only the mother's name is
    // required there unless the civil state asks for spouse data.
    if (this.TxtNomeMae.getText().trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o nome da mãe " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtNomeMae.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(1);
      return;
    }

    // Spouse data is required only when the selected civil state's getExigeInformacaoConjuge is S,
    // the same test the combo's item listener uses to enable the spouse fields.
    if (((EstadoCivil) this.CmbEstadoCivil.getSelectedItem()).getExigeInformacaoConjuge().equalsIgnoreCase("S")) {

      if (StringHelper.getInstance().removerCaracteresEspeciais(this.TxtConjugeCPF.getText().trim()).equalsIgnoreCase("")) {
        JOptionPane.showMessageDialog(this, "Por favor, informe o CPF do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtConjugeCPF.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(1);
        return;
      }

      // Compares the masked texts of both CPF fields, trimmed and case-insensitive, before the
      // spouse CPF is validated with isCPF.
      if (TxtCPF.getText().trim().equalsIgnoreCase(TxtConjugeCPF.getText().trim())) {
        JOptionPane.showMessageDialog(this, "O CPF do conjuge não pode ser igual ao CPF " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtConjugeCPF.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(1);
        return;
      }

      if (!DocumentacaoHelper.getInstance().isCPF(StringHelper.getInstance().removerCaracteresEspeciais(this.TxtConjugeCPF.getText()).trim())) {
        JOptionPane.showMessageDialog(this, "CPF do conjuge inválido.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtConjugeCPF.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(1);
        return;
      }

      // Spouse name, birth date, schooling level and mother's name are required; the spouse's
      // nickname and father's name are optional.
      if (this.TxtConjugeNome.getText().trim().equalsIgnoreCase("")) {
        JOptionPane.showMessageDialog(this, "Por favor, informe o nome do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtConjugeNome.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(1);
        return;
      }

      if (StringHelper.getInstance().removerCaracteresEspeciais(this.TxtConjugeDataNascimento.getText()).trim().equalsIgnoreCase("")) {
        JOptionPane.showMessageDialog(this, "Por favor, informe a data de nascimento do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtConjugeDataNascimento.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(1);
        return;
      } else if (!StringHelper.getInstance().removerCaracteresEspeciais(this.TxtConjugeDataNascimento.getText()).trim().equalsIgnoreCase("")) {
        if (!DataHelper.getInstance().isDataValida(this.TxtConjugeDataNascimento.getText().trim())) {
          JOptionPane.showMessageDialog(this, "Data de nascimento do conjuge inválida.", "Atenção", JOptionPane.ERROR_MESSAGE);
          this.TxtConjugeDataNascimento.requestFocus();
          this.TabDados_Ficha.setSelectedIndex(1);
          return;
        }
      }

      if (this.CmbConjugeNivelEscolaridade.getSelectedIndex() == 0) {
        JOptionPane.showMessageDialog(this, "Por favor, informe o informe o nível de escolaridade do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.CmbConjugeNivelEscolaridade.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(1);
        return;
      }

      if (this.TxtConjugeMaeNome.getText().trim().equalsIgnoreCase("")) {
        JOptionPane.showMessageDialog(this, "Por favor, informe o nome da Mãe do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtConjugeMaeNome.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(1);
        return;
      }

      // Spouse document checks mirror the farmer's and run only while CheckConjugeDocumentacao is
      // checked.
      if (this.CheckConjugeDocumentacao.isSelected()) {
        if (this.TxtConjugeRG.getText().trim().equalsIgnoreCase("")) {
          JOptionPane.showMessageDialog(this, "Por favor, informe o número de documento do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
          this.TxtConjugeRG.requestFocus();
          this.TabDados_Ficha.setSelectedIndex(1);
          return;
        }

        if (StringHelper.getInstance().removerCaracteresEspeciais(this.TxtConjugeRGDataEmissao.getText()).trim().equalsIgnoreCase("")) {
          JOptionPane.showMessageDialog(this, "Por favor, informe a data de emissão do documento de identificação do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
          this.TxtConjugeRGDataEmissao.requestFocus();
          this.TabDados_Ficha.setSelectedIndex(1);
          return;
        } else {
          if (!DataHelper.getInstance().isDataValida(this.TxtConjugeRGDataEmissao.getText().trim())) {
            JOptionPane.showMessageDialog(this, "Data de emissão do documento de identificação do conjuge inválida.", "Atenção", JOptionPane.ERROR_MESSAGE);
            this.TxtConjugeRGDataEmissao.requestFocus();
            this.TabDados_Ficha.setSelectedIndex(1);
            return;
          }

        }

        // Same strict-after rule as for the farmer: the spouse document must be issued after the
        // spouse's birth date, and a ParseException again only shows its message and continues.
        try {
          SimpleDateFormat formatValidacaoData = new SimpleDateFormat("dd/MM/yyyy");

          Date conjugeDataEmissaoRG = formatValidacaoData.parse(this.TxtConjugeRGDataEmissao.getText().trim());
          Date conjugeDataNascimento = formatValidacaoData.parse(this.TxtConjugeDataNascimento.getText().trim());

          if (conjugeDataEmissaoRG.before(conjugeDataNascimento) || conjugeDataEmissaoRG.equals(conjugeDataNascimento)) {
            JOptionPane.showMessageDialog(this, "Data de emissão do documento de identificação do conjuge deve ser superior a sua data de nascimento.", "Atenção", JOptionPane.ERROR_MESSAGE);
            this.TxtConjugeRGDataEmissao.requestFocus();
            this.TabDados_Ficha.setSelectedIndex(1);
            return;
          }

        } catch (ParseException ex) {
          JOptionPane.showMessageDialog(this, ex.getMessage(), "Exceção", JOptionPane.ERROR_MESSAGE);
        }

        if (this.TxtConjugeRGOrgaoEmissor.getText().equalsIgnoreCase("")) {
          JOptionPane.showMessageDialog(this, "Por favor, informe o orgão emissor do documento de identificação do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
          this.TxtConjugeRGOrgaoEmissor.requestFocus();
          this.TabDados_Ficha.setSelectedIndex(1);
          return;

        }

        if (this.CmbConjugeRGOrgaoEmissorUF.getSelectedIndex() == 0) {
          JOptionPane.showMessageDialog(this, "Por favor, informe a UF do orgão emissor do documento de identificação do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
          this.CmbConjugeRGOrgaoEmissorUF.requestFocus();
          this.TabDados_Ficha.setSelectedIndex(1);
          return;
        }

      }

      // The marriage regime is required whenever spouse data is, regardless of the documentation
      // checkbox.
      if (this.CmbConjugeRegimeCasamento.getSelectedIndex() == 0) {
        JOptionPane.showMessageDialog(this, "Por favor, informe o Regime de Casamento.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.CmbConjugeRegimeCasamento.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(1);
        return;
      }

    }

    // Address checks select tab 3. CEP, street, number and district must be non-blank; the
    // complement is optional.
    if (StringHelper.getInstance().removerCaracteresEspeciais(this.TxtEnderecoCEP.getText().trim()).equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o CEP da residência " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtEnderecoCEP.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(3);
      return;
    }

    if (this.TxtEnderecoLogradouro.getText().trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o logradouro da residência " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtEnderecoLogradouro.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(3);
      return;
    }

    if (this.TxtEnderecoNumero.getText().trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o número da residência " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtEnderecoNumero.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(3);
      return;
    }

    if (this.TxtEnderecoBairro.getText().trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o bairro da residência " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtEnderecoBairro.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(3);
      return;
    }

    // City and UF both need a non-zero index. The UF combo holds only the system UF, preselected,
    // so in practice the city is the one the user must choose.
    if (this.CmbEnderecoCidade.getSelectedIndex() == 0) {
      JOptionPane.showMessageDialog(this, "Por favor, informe a cidade da residência " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.CmbEnderecoCidade.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(3);
      return;
    }

    if (this.CmbEnderecoUF.getSelectedIndex() == 0) {
      JOptionPane.showMessageDialog(this, "Por favor, informe a UF da residência " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.CmbEnderecoUF.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(3);
      return;
    }

    // At least one property row is required; the message selects tab 4 without focusing any field.
    if (this.TablePropriedades.getRowCount() == 0) {
      JOptionPane.showMessageDialog(this, "Por favor, é necessário informar no mínimo uma propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TabDados_Ficha.setSelectedIndex(4);
      return;
    }

    // Building starts only after every check has passed. The CPF is stored after
    // removerCaracteresEspeciais, and the list shows it again through formatarCPF.
    Agricultor agricultor = new Agricultor();

    agricultor.setCpf(StringHelper.getInstance().removerCaracteresEspeciais(this.TxtCPF.getText().trim()));

    // Insert mode asks Fachada.checarCPF whether the stored CPF form already exists and stops on
    // true without switching tabs. Edit mode skips the check because TxtCPF is disabled for a
    // loaded farmer, so the CPF cannot have changed.
    if (!this.modoAlteracao) {
      if (Fachada.getInstance().checarCPF(agricultor)) {
        JOptionPane.showMessageDialog(this, "O CPF informado já encontra-se cadastrado.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtCPF.requestFocus();
        return;
      }

    } else {
      // no modo alteracao, usa o ID do agricultor selecionado na tabela
      agricultor.setId(((Agricultor) this.TableAgricultores.getValueAt(this.TableAgricultores.getSelectedRow(), 0)).getId());

    }

    // The index-0 check earlier guarantees a Municipio here; the casts of the other combos below
    // rely on their own earlier checks in the same way.
    agricultor.setMunicipio((Municipio) this.CmbMunicipio.getSelectedItem());
    agricultor.setNome(this.TxtNome.getText().trim());
    agricultor.setApelido(this.TxtApelido.getText().trim());

    // Stored gender flag: F for FEMININO, M otherwise. BtnAlterar maps M back to MASCULINO and any
    // other value to FEMININO.
    String flagSexo = "M";

    if (this.CmbSexo.getSelectedItem().toString().equalsIgnoreCase("feminino")) {
      flagSexo = "F";
    }

    agricultor.setSexo(flagSexo);

    // A blank field stores the fixed literal date; a filled one goes through
    // converterParaDataBanco from its dd/MM/yyyy text. The same pattern repeats for the document
    // and spouse dates, whose fields may legitimately be blank.
    if (!StringHelper.getInstance().removerCaracteresEspeciais(this.TxtDataNascimento.getText().trim()).equalsIgnoreCase("")) {
      agricultor.setDataNascimento(DataHelper.getInstance().converterParaDataBanco(this.TxtDataNascimento.getText().trim()));

    } else {
      agricultor.setDataNascimento("1900-01-01");
    }

    agricultor.setNaturalidade(this.TxtNaturalidade.getText().trim());
    agricultor.setNacionalidade(this.TxtNacionalidade.getText().trim());
    agricultor.setTelefone(this.TxtTelefone.getText().trim());

    agricultor.setResponsavelFamilia((AgricultorResponsavelFamilia) this.CmbAgricultorResponsavelFamilia.getSelectedItem());

    agricultor.setCategoria((AgricultorCategoria) this.CmbAgricultorCategoria.getSelectedItem());

    // The document type text selected in CmbTipoDocumento is stored through
    // setNumeroPortariaDeficiencia, and BtnAlterar reads it back with getNumeroPortariaDeficiencia
    // into the same combo.
    agricultor.setNumeroPortariaDeficiencia(this.CmbTipoDocumento.getSelectedItem().toString());

    agricultor.setRg(this.TxtRG.getText().trim());

    if (!StringHelper.getInstance().removerCaracteresEspeciais(this.TxtRGDataEmissao.getText().trim()).equalsIgnoreCase("")) {
      agricultor.setRgDataEmissao(DataHelper.getInstance().converterParaDataBanco(this.TxtRGDataEmissao.getText().trim()));

    } else {
      agricultor.setRgDataEmissao("1900-01-01");

    }

    agricultor.setRgOrgaoEmissor(this.TxtRGOrgaoEmissor.getText().trim());

    // Index 0 stores an empty UF code; otherwise the sigla of the selected UF. BtnAlterar matches
    // that sigla back, so an empty code leaves the combo as the reset left it.
    if (this.CmbRGOrgaoEmissorUF.getSelectedIndex() == 0) {
      agricultor.setRgOrgaoEmissorUF("");
    } else {
      agricultor.setRgOrgaoEmissorUF(((UF) this.CmbRGOrgaoEmissorUF.getSelectedItem()).getSigla());

    }

    agricultor.setEstadoCivil((EstadoCivil) this.CmbEstadoCivil.getSelectedItem());

    agricultor.setNivelEscolaridade((NivelEscolaridade) this.CmbNivelEscolaridade.getSelectedItem());

    // The text was checked above, so it parses as a number here.
    agricultor.setRenda(Double.parseDouble(StringHelper.getInstance().formatarPrecoBanco(this.TxtRenda.getText())));

    // data was formatted from the chooser above and checked non-null, so it is dd/MM/yyyy text by
    // the time it is converted.
    agricultor.setDataCadastro(DataHelper.getInstance().converterParaDataBanco(data));

    agricultor.setPaiNome(this.TxtNomePai.getText().trim());
    agricultor.setMaeNome(this.TxtNomeMae.getText().trim());

    // Spouse fields are copied whatever the civil state; when spouse data was not required they
    // carry whatever the disabled fields still hold, since disabling does not clear them.
    agricultor.setConjugeNome(this.TxtConjugeNome.getText().trim());
    agricultor.setConjugeApelido(this.TxtConjugeApelido.getText().trim());

    if (!StringHelper.getInstance().removerCaracteresEspeciais(this.TxtConjugeDataNascimento.getText().trim()).equalsIgnoreCase("")) {
      agricultor.setConjugeDataNascimento(DataHelper.getInstance().converterParaDataBanco(this.TxtConjugeDataNascimento.getText().trim()));
    } else {
      agricultor.setConjugeDataNascimento("1900-01-01");
    }

    agricultor.setConjugeCpf(StringHelper.getInstance().removerCaracteresEspeciais(this.TxtConjugeCPF.getText().trim()));

    agricultor.setConjugeTipoDocumento(this.CmbConjugeTipoDocumento.getSelectedItem().toString());

    agricultor.setConjugeRg(this.TxtConjugeRG.getText().trim());

    if (!StringHelper.getInstance().removerCaracteresEspeciais(this.TxtConjugeRGDataEmissao.getText().trim()).equalsIgnoreCase("")) {
      agricultor.setConjugeRgDataEmissao(DataHelper.getInstance().converterParaDataBanco(this.TxtConjugeRGDataEmissao.getText().trim()));

    } else {
      agricultor.setConjugeRgDataEmissao("1900-01-01");

    }

    agricultor.setConjugeRgOrgaoEmissor(this.TxtConjugeRGOrgaoEmissor.getText().trim());

    if (this.CmbConjugeRGOrgaoEmissorUF.getSelectedIndex() == 0) {
      agricultor.setConjugeRGOrgaoEmissorUF("");
    } else {
      agricultor.setConjugeRGOrgaoEmissorUF(((UF) this.CmbConjugeRGOrgaoEmissorUF.getSelectedItem()).getSigla());

    }

    // The spouse schooling level is set only for a real choice; at index 0 the Agricultor keeps
    // whatever value it had for that property.
    if (this.CmbConjugeNivelEscolaridade.getSelectedIndex() != 0) {
      agricultor.setNivelEscolaridadeConjuge((NivelEscolaridade) this.CmbConjugeNivelEscolaridade.getSelectedItem());
    }

    // Empty regime text for index 0, otherwise the selected entry's text, which BtnAlterar matches
    // back by text.
    if (this.CmbConjugeRegimeCasamento.getSelectedIndex() == 0) {
      agricultor.setConjugeRegimeCasamento("");
    } else {
      agricultor.setConjugeRegimeCasamento(this.CmbConjugeRegimeCasamento.getSelectedItem().toString());

    }

    agricultor.setConjugePaiNome(this.TxtConjugePaiNome.getText().trim());
    agricultor.setConjugeMaeNome(this.TxtConjugeMaeNome.getText().trim());

    // Each Dependente object from column 0 is changed in place: a filled date goes from the typed
    // dd/MM/yyyy to the storage form via converterParaDataBanco, a blank one becomes the fixed
    // literal, and then the object is added to the farmer.
    for (int i = 0; i < dependentesTableModel.getRowCount(); i++) {

      Dependente dep = (Dependente) this.dependentesTableModel.getValueAt(i, 0);

      if (!StringHelper.getInstance().removerCaracteresEspeciais(dep.getDataNascimento()).equalsIgnoreCase("")) {
        dep.setDataNascimento(DataHelper.getInstance().converterParaDataBanco(dep.getDataNascimento().trim()));
      } else {
        dep.setDataNascimento("1900-01-01");
      }

      agricultor.addDependente(dep);

    }

    // The residence address comes straight from the address tab; the CEP keeps its mask characters
    // and the city and UF are the selected domain objects.
    Endereco endereco = new Endereco();

    endereco.setCep(this.TxtEnderecoCEP.getText().trim());
    endereco.setLogradouro(this.TxtEnderecoLogradouro.getText().trim());
    endereco.setNumero(this.TxtEnderecoNumero.getText().trim());
    endereco.setComplemento(this.TxtEnderecoComplemento.getText().trim());
    endereco.setBairro(this.TxtEnderecoBairro.getText().trim());

    endereco.setCidade((Municipio) this.CmbEnderecoCidade.getSelectedItem());

    endereco.setUF((UF) this.CmbEnderecoUF.getSelectedItem());

    agricultor.setEndereco(endereco);

    // Properties are taken from column 0 as built by BtnPropriedadeAdicionar. A non-blank owner
    // CPF/CNPJ is stripped with removerCaracteresEspeciais here, since the property form stored it
    // as typed.
    for (int i = 0; i < propriedadesTableModel.getRowCount(); i++) {

      Propriedade prop = (Propriedade) this.propriedadesTableModel.getValueAt(i, 0);

      if (!prop.getCPFProprietario().trim().equalsIgnoreCase("")) {
        prop.setCPFProprietario(StringHelper.getInstance().removerCaracteresEspeciais(prop.getCPFProprietario().trim()));
      }

      agricultor.addPropriedade(prop);
    }

    agricultor.setObservacao(this.TxtObservacao.getText().trim());

    // DAP objects go in as they were added to the grid, without date conversion.
    for (int i = 0; i < dapsTableModel.getRowCount(); i++) {
      agricultor.addDAP((DAP) this.dapsTableModel.getValueAt(i, 0));
    }

    // Each save, insert or edit, marks the record with enviado N.
    agricultor.setEnviado("N");

    // Status is A unless CheckStatus, labelled Agricultor Inativo, is checked, which gives I.
    String status = "A";
    if (this.CheckStatus.isSelected()) {
      status = "I";
    }

    // Reset to null first so that index 0, SELECIONE, saves without an entity.
    agricultor.setEntidade(null);
    if (this.CmbEntidade.getSelectedIndex() != 0) {
      agricultor.setEntidade((Entidade) this.CmbEntidade.getSelectedItem());

    }
    agricultor.setStatus(status);

    // On true the list is refreshed before the form reset, so it reflects the save when
    // LimparFormulario switches back to tab 0. On false the form keeps all input, and the edit
    // flag stays set, for another try.
    if (Fachada.getInstance().salvarAgricultor(agricultor)) {

      String acao = "cadastrado";
      if (this.modoAlteracao) {
        acao = "alterado";
      }

      JOptionPane.showMessageDialog(this, "Agricultor " + acao + " com sucesso.", "Sucesso", JOptionPane.INFORMATION_MESSAGE);

      PesquisarAgricultores();

      this.BtnCancelarActionPerformed(null);

    } else {
      JOptionPane.showMessageDialog(this, "Agricultor não cadastrado. Entre em contato com o suporte.", "Atenção", JOptionPane.ERROR_MESSAGE);

    }

  }// GEN-LAST:event_BtnSalvarActionPerformed

    /**
     * Runs once, at the first windowOpened event. It fills each lookup combo after its SELECIONE
     * entry, preselects the system UF where relevant, sets the registration date, caches the seven
     * table models from their tables, applies column renderers and widths, and finally loads the
     * farmer list. The model fields are null before this runs.
     */
    private void formWindowOpened(WindowEvent evt) {
        // System UF parameter; the two issuer UF loops below compare only when it is non-null, so
        // a missing parameter leaves those combos at SELECIONE.
        String uf = SistemaHelper.getInstance().consultarParametro("SISTEMA_UF");
       
        /* Popula o combo de municipios */
        Municipio objPesquisaMunicipio = new Municipio();
        objPesquisaMunicipio.setDescricao("");
        // This first município query uses setInnerJoinUsuario(true) and feeds only CmbMunicipio;
        // the later query with false feeds the address and property city combos.
        objPesquisaMunicipio.setInnerJoinUsuario(true);
        ArrayList<Municipio> municipios = Fachada.getInstance().consultarMunicipio(objPesquisaMunicipio);
        if (municipios != null) {
            for (int i = 0; i < municipios.size(); i++) {
                CmbMunicipio.addItem(municipios.get(i));
            }
            
            /* Caso o usuario tenha somente um municipio ja seleciona como padrao */
            if (municipios.size() == 1) {
                // With exactly one municipality the combo holds SELECIONE plus that entry, so
                // index 1 selects it. LimparFormulario repeats the rule by testing getItemCount()
                // == 2.
                CmbMunicipio.setSelectedIndex(1);
            }
        }
        
        /* Coloca no campo DateChooserDataCadastro a data atual */
        // new Date() carries the current time of day as well as the date.
        DateChooserDataCadastro.setDate(new Date());
        
        /* Popula o combo de agricultores categorias */
        AgricultorCategoria agricultorCategoriaPesquisa = new AgricultorCategoria();
        agricultorCategoriaPesquisa.setStatus("A");
        // Categories, family-head options, occupation forms and entities are queried with status
        // A; civil states, schooling levels and kinship degrees with an empty description. A null
        // result leaves the combo with only SELECIONE.
        ArrayList<AgricultorCategoria> agricultoresCategorias = Fachada.getInstance().consultarAgricultorCategoria(agricultorCategoriaPesquisa);
        if (agricultoresCategorias != null) {
            for (int i = 0; i < agricultoresCategorias.size(); i++) {
                CmbAgricultorCategoria.addItem(agricultoresCategorias.get(i));
            }
        }

        /* Popula o combo de agricultores responsaveis familia */
        AgricultorResponsavelFamilia agricultorResponsavelFamiliaPesquisa = new AgricultorResponsavelFamilia();
        agricultorResponsavelFamiliaPesquisa.setStatus("A");
        ArrayList<AgricultorResponsavelFamilia> agricultoresResponsaveis = Fachada.getInstance().consultarAgricultorResponsavelFamilia(agricultorResponsavelFamiliaPesquisa);
        if (agricultoresResponsaveis != null) {
            for (int i = 0; i < agricultoresResponsaveis.size(); i++) {
                CmbAgricultorResponsavelFamilia.addItem(agricultoresResponsaveis.get(i));
            }
        }
 
        /* Popula o combo de estado civil */
        EstadoCivil estadoCivilPesquisa = new EstadoCivil();
        estadoCivilPesquisa.setDescricao("");
        ArrayList<EstadoCivil> estadosCivis = Fachada.getInstance().consultarEstadoCivil(estadoCivilPesquisa);
        if (estadosCivis != null) {
            for (int i = 0; i < estadosCivis.size(); i++) {
                CmbEstadoCivil.addItem(estadosCivis.get(i));
            }
        }
       
        /* Popula os combos de nivel de escolaridade */
        NivelEscolaridade nivelEscolaridadePesquisa = new NivelEscolaridade();
        nivelEscolaridadePesquisa.setDescricao("");
        ArrayList<NivelEscolaridade> niveisEscolaridades = Fachada.getInstance().consultarNivelEscolaridade(nivelEscolaridadePesquisa);
        if (niveisEscolaridades != null) {
            for (int i = 0; i < niveisEscolaridades.size(); i++) {
                CmbNivelEscolaridade.addItem(niveisEscolaridades.get(i));
                // The same list fills both schooling combos, so their item indexes line up one for
                // one.
                CmbConjugeNivelEscolaridade.addItem(niveisEscolaridades.get(i));
            }
        }
        
        /* Popula os combos de Estados (UF) */
        if (ComboBoxHelper.getInstance().getUFs() != null) {
            // Both issuer UF combos receive the full UF list from ComboBoxHelper, after SELECIONE.
            for (int i = 0; i < ComboBoxHelper.getInstance().getUFs().size(); i++) {
                CmbRGOrgaoEmissorUF.addItem(ComboBoxHelper.getInstance().getUFs().get(i));
                CmbConjugeRGOrgaoEmissorUF.addItem(ComboBoxHelper.getInstance().getUFs().get(i));
            }
            
            // Selects the entry whose sigla equals the system UF. The loop has no break, so if
            // several entries matched, the last one would stay selected.
            for (int i = 1; i < CmbRGOrgaoEmissorUF.getItemCount(); i++) {
                if (uf != null && uf.equalsIgnoreCase(((UF) CmbRGOrgaoEmissorUF.getItemAt(i)).getSigla())) {
                    CmbRGOrgaoEmissorUF.setSelectedIndex(i);
                }
            }
            for (int i = 1; i < CmbConjugeRGOrgaoEmissorUF.getItemCount(); i++) {
                if (uf != null && uf.equalsIgnoreCase(((UF) CmbConjugeRGOrgaoEmissorUF.getItemAt(i)).getSigla())) {
                    CmbConjugeRGOrgaoEmissorUF.setSelectedIndex(i);
                }
            }
        }
        
        /* Popula o combo de Grau de Parentesco */
        GrauParentesco grauParentescoPesquisa = new GrauParentesco();
        grauParentescoPesquisa.setDescricao("");
        ArrayList<GrauParentesco> grausParentesco = Fachada.getInstance().consultarGrauParentesco(grauParentescoPesquisa);
        if (grausParentesco != null) {
            for (int i = 0; i < grausParentesco.size(); i++) {
                CmbDependenteGrauParentesco.addItem(grausParentesco.get(i));
            }
        }
        
        /* Adiciona somente a UF do sistema nos combos de endereco e propriedade */
        for (int i = 0; i < ComboBoxHelper.getInstance().getUFs().size(); i++) {
            if (ComboBoxHelper.getInstance().getUFs().get(i).getSigla().equalsIgnoreCase(SistemaHelper.getInstance().consultarParametro("SISTEMA_UF"))) {
                CmbEnderecoUF.addItem(ComboBoxHelper.getInstance().getUFs().get(i));
                CmbEnderecoUF.setSelectedIndex(1);
                
                CmbPropriedadeUF.addItem(ComboBoxHelper.getInstance().getUFs().get(i));
                CmbPropriedadeUF.setSelectedIndex(1);
                
                break;
            }
        }
        
        /* Popula os combos de cidades com todos os municipios */
        objPesquisaMunicipio.setDescricao("");
        objPesquisaMunicipio.setInnerJoinUsuario(false);
        // Second query with setInnerJoinUsuario(false), loaded into both the address and the
        // property city combos, so their item indexes match.
        municipios = Fachada.getInstance().consultarMunicipio(objPesquisaMunicipio);
        if (municipios != null) {
            for (int i = 0; i < municipios.size(); i++) {
                CmbEnderecoCidade.addItem(municipios.get(i));
                CmbPropriedadeCidade.addItem(municipios.get(i));
            }
        }
        
        /* Popula o combo de propriedades formas de ocupacao */
        PropriedadeFormaOcupacao propriedadeFormaOcupacaoPesquisa = new PropriedadeFormaOcupacao();
        propriedadeFormaOcupacaoPesquisa.setStatus("A");
        ArrayList<PropriedadeFormaOcupacao> formasOcupacao = Fachada.getInstance().consultarPropriedadeFormaOcupacao(propriedadeFormaOcupacaoPesquisa);
        if (formasOcupacao != null) {
            for (int i = 0; i < formasOcupacao.size(); i++) {
                CmbPropriedadeFormaOcupacao.addItem(formasOcupacao.get(i));
            }
        }
        
        /* Popula o combo de entidades */
        Entidade entidadePesquisa = new Entidade();
        entidadePesquisa.setStatus("A");
        ArrayList<Entidade> entidades = Fachada.getInstance().consultarEntidade(entidadePesquisa);
        if (entidades != null) {
            for (int i = 0; i < entidades.size(); i++) {
                CmbEntidade.addItem(entidades.get(i));
            }
        }
        
        /**
         * Configurações de Tabelas
         */
        /* Carrega o modelo de tabela dependentes */
        dependentesTableModel = (DefaultTableModel) TableDependentes.getModel();
        
        /* Carrega o modelo de tabela propriedades */
        propriedadesTableModel = (DefaultTableModel) TablePropriedades.getModel();
        
        /* Carrega o modelo de tabela agricultores */
        agricultoresTableModel = (DefaultTableModel) TableAgricultores.getModel();
        
        /* Carrega o modelo de tabela daps */
        dapsTableModel = (DefaultTableModel) TableDAPs.getModel();
        
        /* Carrega o modelo de tabela terras */
        terrasTableModel = (DefaultTableModel) TableTerras.getModel();
        
        /* Carrega o modelo de tabela equipamentos */
        equipamentosTableModel = (DefaultTableModel) TableEquipamentos.getModel();
        
        /* Carrega o modelo de tabela de semoventes */
        semoventesTableModel = (DefaultTableModel) TableSemoventes.getModel();
        
        /* Configura a tabela agricultores */
        ConfigTableAgricultores();
        
        /* Configura a tabela dependentes */
        ConfigTableDependentes();
        
        /* Configura a tabela propriedades */
        ConfigTablePropriedades();
        
        /* Configura a tabela daps */
        ConfigTableDAPs();
        
        /* Configura a tabela terras */
        ConfigTableTerras();
        
        /* Configura a tabela equipamentos */
        ConfigTableEquipamentos();
        
        /* Configura a tabela semoventes */
        ConfigTableSemoventes();
        
        /**
         * Fim das Configurações de Tabelas
         */
        
        /* Realiza a consulta de agricultores para preencher a tabela */
        PesquisarAgricultores();
    }
    
    /**
     * DefaultTableCellRenderer paints value.toString(), so column 0 shows whatever
     * Agricultor.toString returns. Preferred widths 300, 100, 200, 100 and 50 total 750 pixels;
     * the table spreads any extra or missing viewport width over the columns according to its
     * auto-resize mode.
     */
    private void ConfigTableAgricultores() {
        DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        
        TableAgricultores.getColumnModel().getColumn(0).setCellRenderer(leftRenderer);
        TableAgricultores.getColumnModel().getColumn(0).setPreferredWidth(300);
        TableAgricultores.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        TableAgricultores.getColumnModel().getColumn(1).setPreferredWidth(100);
        TableAgricultores.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        TableAgricultores.getColumnModel().getColumn(2).setPreferredWidth(200);
        TableAgricultores.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        TableAgricultores.getColumnModel().getColumn(3).setPreferredWidth(100);
        TableAgricultores.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
        TableAgricultores.getColumnModel().getColumn(4).setPreferredWidth(50);
    }
    
    /**
     * Same pattern for the dependent grid: the Dependente in column 0 is drawn through toString
     * and left-aligned, and the three text columns are centered, for a preferred total of 700
     * pixels.
     */
    private void ConfigTableDependentes() {
        DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        
        TableDependentes.getColumnModel().getColumn(0).setCellRenderer(leftRenderer);
        TableDependentes.getColumnModel().getColumn(0).setPreferredWidth(350);
        TableDependentes.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        TableDependentes.getColumnModel().getColumn(1).setPreferredWidth(100);
        TableDependentes.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        TableDependentes.getColumnModel().getColumn(2).setPreferredWidth(100);
        TableDependentes.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        TableDependentes.getColumnModel().getColumn(3).setPreferredWidth(150);
    }
    
    /**
     * All four DAP columns are centered with equal 100-pixel preferred widths, including the DAP
     * object in column 0, drawn through its toString.
     */
    private void ConfigTableDAPs() {
        DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        
        TableDAPs.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
        TableDAPs.getColumnModel().getColumn(0).setPreferredWidth(100);
        TableDAPs.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        TableDAPs.getColumnModel().getColumn(1).setPreferredWidth(100);
        TableDAPs.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        TableDAPs.getColumnModel().getColumn(2).setPreferredWidth(100);
        TableDAPs.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        TableDAPs.getColumnModel().getColumn(3).setPreferredWidth(100);
    }
    
    /**
     * Property grid: the Propriedade name column is left-aligned at 300 pixels, the other four
     * centered, 750 pixels in all.
     */
    private void ConfigTablePropriedades() {
        DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        
        TablePropriedades.getColumnModel().getColumn(0).setCellRenderer(leftRenderer);
        TablePropriedades.getColumnModel().getColumn(0).setPreferredWidth(300);
        TablePropriedades.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        TablePropriedades.getColumnModel().getColumn(1).setPreferredWidth(100);
        TablePropriedades.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        TablePropriedades.getColumnModel().getColumn(2).setPreferredWidth(150);
        TablePropriedades.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        TablePropriedades.getColumnModel().getColumn(3).setPreferredWidth(150);
        TablePropriedades.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
        TablePropriedades.getColumnModel().getColumn(4).setPreferredWidth(50);
    }

    /**
     * Land grid: the PropriedadeTerra in column 0 is left-aligned at 300 pixels and drawn through
     * toString, the four value columns centered at 100 each.
     */
    private void ConfigTableTerras() {
        DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        
        TableTerras.getColumnModel().getColumn(0).setCellRenderer(leftRenderer);
        TableTerras.getColumnModel().getColumn(0).setPreferredWidth(300);
        TableTerras.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        TableTerras.getColumnModel().getColumn(1).setPreferredWidth(100);
        TableTerras.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        TableTerras.getColumnModel().getColumn(2).setPreferredWidth(100);
        TableTerras.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        TableTerras.getColumnModel().getColumn(3).setPreferredWidth(100);
        TableTerras.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
        TableTerras.getColumnModel().getColumn(4).setPreferredWidth(100);
    }
    
    /**
     * Equipment grid uses the same widths and alignment as the land grid, with the
     * PropriedadeEquipamento drawn through toString.
     */
    private void ConfigTableEquipamentos() {
        DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        
        TableEquipamentos.getColumnModel().getColumn(0).setCellRenderer(leftRenderer);
        TableEquipamentos.getColumnModel().getColumn(0).setPreferredWidth(300);
        TableEquipamentos.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        TableEquipamentos.getColumnModel().getColumn(1).setPreferredWidth(100);
        TableEquipamentos.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        TableEquipamentos.getColumnModel().getColumn(2).setPreferredWidth(100);
        TableEquipamentos.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        TableEquipamentos.getColumnModel().getColumn(3).setPreferredWidth(100);
        TableEquipamentos.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
        TableEquipamentos.getColumnModel().getColumn(4).setPreferredWidth(100);
    }
    
    /**
     * Livestock grid uses the same widths and alignment, with the PropriedadeSemovente in column 0
     * drawn through toString.
     */
    private void ConfigTableSemoventes() {
        DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        
        TableSemoventes.getColumnModel().getColumn(0).setCellRenderer(leftRenderer);
        TableSemoventes.getColumnModel().getColumn(0).setPreferredWidth(300);
        TableSemoventes.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        TableSemoventes.getColumnModel().getColumn(1).setPreferredWidth(100);
        TableSemoventes.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        TableSemoventes.getColumnModel().getColumn(2).setPreferredWidth(100);
        TableSemoventes.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        TableSemoventes.getColumnModel().getColumn(3).setPreferredWidth(100);
        TableSemoventes.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
        TableSemoventes.getColumnModel().getColumn(4).setPreferredWidth(100);
    }

    /**
     * Removes the selected dependent after confirmation,
     * and without a selection only an error is shown.
     */
    private void BtnDependenteRemoverActionPerformed(ActionEvent evt) {
        if (TableDependentes.getSelectedRow() >= 0) {
            if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                dependentesTableModel.removeRow(TableDependentes.getSelectedRow());
            }
        } else {
            JOptionPane.showMessageDialog(this, "Para remover um DEPENDENTE é necessário selecioná-lo.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Clears only the dependent entry fields; rows already in the grid stay.
     */
    private void BtnDependenteLimparCamposActionPerformed(ActionEvent evt) {
        LimparFormularioDependente();
    }

    private void TxtPropriedadeBairroActionPerformed(ActionEvent evt) {

    }

    /**
     * Validates name, date and kinship degree, rejects a name already in the grid, then appends a
     * row and resets the entry form. The dependent exists only in the grid until BtnSalvar copies
     * it into the farmer.
     */
    private void BtnDependenteAdicionarActionPerformed(ActionEvent evt) {
        if (TxtDependenteNome.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o nome do dependente.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtDependenteNome.requestFocus();
            return;
        }
        if (StringHelper.getInstance().removerCaracteresEspeciais(TxtDependenteDataNascimento.getText().trim()).equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a data de nascimento do dependente.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtDependenteDataNascimento.requestFocus();
            return;
        }
        // isDataValida receives the trimmed masked dd/MM/yyyy text, as in the other date checks.
        if (!DataHelper.getInstance().isDataValida(TxtDependenteDataNascimento.getText().trim())) {
            JOptionPane.showMessageDialog(this, "Data de nascimento do dependente inválida.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtDependenteDataNascimento.requestFocus();
            return;
        }
        if (CmbDependenteGrauParentesco.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o grau de parentesco do dependente.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbDependenteGrauParentesco.requestFocus();
            return;
        }

        // Duplicates are found by comparing the toString of each column-0 Dependente, trimmed and
        // case-insensitive, with the typed name, so the check depends on that toString text.
        boolean jaExisteDependente = false;
        for (int i = 0; i < dependentesTableModel.getRowCount(); i++) {
            if (dependentesTableModel.getValueAt(i, 0).toString().trim().equalsIgnoreCase(TxtDependenteNome.getText().trim())) {
                jaExisteDependente = true;
                break;
            }
        }

        if (jaExisteDependente) {
            JOptionPane.showMessageDialog(this, "Já existe um dependente com o nome fornecido.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtDependenteNome.requestFocus();
        } else {
            String portadorDeDeficiencia = "Não";
            Dependente dep = new Dependente();
            dep.setNome(TxtDependenteNome.getText().trim());
            dep.setGrauParentesco((GrauParentesco) CmbDependenteGrauParentesco.getSelectedItem());
            // The masked text is kept as typed; BtnSalvar converts it to the storage form when
            // saving.
            dep.setDataNascimento(TxtDependenteDataNascimento.getText());
            dep.setPortadorDeficiencia("N");
            // Two forms are kept: S or N on the object for storage and Sim or Não as the grid
            // text.
            if (CheckDependentePortadorDeficiencia.isSelected()) {
                portadorDeDeficiencia = "Sim";
                dep.setPortadorDeficiencia("S");
            }
            Object[] linhas = {
                dep,
                dep.getDataNascimento(),
                dep.getGrauParentesco().getDescricao(),
                portadorDeDeficiencia};
            dependentesTableModel.addRow(linhas);
            LimparFormularioDependente();
            // Back to the grid tab, index 0, so the new row is visible.
            TabDados_Ficha_TabDependente.setSelectedIndex(0);
        }

    }

    /**
     * Checks the property form field by field, switching to the sub-tab of the failed field, then
     * either appends a new row or, in edit mode, overwrites the row found by name and city. The
     * land, equipment and livestock rows currently in their grids become part of the new
     * Propriedade.
     */
    private void BtnPropriedadeAdicionarActionPerformed(ActionEvent evt) {
        if (CmbPropriedadeFormaOcupacao.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a forma de ocupação.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbPropriedadeFormaOcupacao.requestFocus();
            return;
        }
        if (CmbPropriedadeTituloPosse.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o título de posse.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbPropriedadeTituloPosse.requestFocus();
            return;
        }
        if (TxtPropriedadeNome.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o nome da propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeNome.requestFocus();
            return;
        }
        if (TxtPropriedadeProprietarioNome.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o nome do proprietário.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeProprietarioNome.requestFocus();
            return;
        }
        // Owner document failures select TabDados_Ficha index 4, the properties tab, and leave the
        // property sub-tab where it is.
        if (StringHelper.getInstance().removerCaracteresEspeciais(TxtPropriedadeProprietarioCPF.getText()).trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o CPF/CNPJ do proprietário.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TabDados_Ficha.setSelectedIndex(4);
            return;
        }
        String cpfCnpj = StringHelper.getInstance().removerCaracteresEspeciais(TxtPropriedadeProprietarioCPF.getText()).trim();
        // Up to 11 digits is checked as a CPF and anything longer as a CNPJ. For example, an
        // 11-digit value goes to isCPF and a 14-digit value goes to isCNPJ. Only the stripped
        // value is validated, but setCPFProprietario below stores the text as typed.
        if (cpfCnpj.length() <= 11) {
            if (!DocumentacaoHelper.getInstance().isCPF(cpfCnpj)) {
                JOptionPane.showMessageDialog(this, "Por favor, informe um CPF válido.", "Atenção", JOptionPane.ERROR_MESSAGE);
                TxtPropriedadeProprietarioCPF.requestFocus();
                TabDados_Ficha.setSelectedIndex(4);
                return;
            }
        } else {
            if (!DocumentacaoHelper.getInstance().isCNPJ(cpfCnpj)) {
                JOptionPane.showMessageDialog(this, "Por favor, informe um CNPJ válido.", "Atenção", JOptionPane.ERROR_MESSAGE);
                TxtPropriedadeProprietarioCPF.requestFocus();
                TabDados_Ficha.setSelectedIndex(4);
                return;
            }
        }
        // Address checks select TabPropriedadelPrincipal index 0; the area, distance and resource
        // checks further down select index 1.
        if (StringHelper.getInstance().removerCaracteresEspeciais(TxtPropriedadeCEP.getText().trim()).equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o CEP da propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeCEP.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(0);
            return;
        }
        if (TxtPropriedadeLogradouro.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o logradouro da propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeLogradouro.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(0);
            return;
        }
        if (TxtPropriedadeNumero.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o número da propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeNumero.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(0);
            return;
        }
        if (TxtPropriedadeBairro.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o distrito/bairro da propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeBairro.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(0);
            return;
        }
        if (CmbPropriedadeCidade.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a cidade da propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbPropriedadeCidade.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(0);
            return;
        }
        if (CmbPropriedadeUF.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a UF da propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbPropriedadeUF.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(0);
            return;
        }
        // The texts 0,00 and 0,0 count as no area, as does an empty field, so an untouched field
        // (reset to 0,00) is rejected while 12,50 goes on to the numeric check below.
        if (TxtPropriedadeArea.getText().trim().equalsIgnoreCase("") || TxtPropriedadeArea.getText().trim().equalsIgnoreCase("0,00") || TxtPropriedadeArea.getText().trim().equalsIgnoreCase("0,0")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a área da propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeArea.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(1);
            return;
        }
        try {
            // The result is parsed here only to reject text that is not a number. The value
            // actually stored is parsed again for setArea below.
            Double.parseDouble(StringHelper.getInstance().formatarPrecoBanco(TxtPropriedadeArea.getText().trim()));
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "Por favor, informe apenas números no campo área.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeArea.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(1);
            return;
        }
        if (CmbPropriedadeAgua.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe sobre a existência de água.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbPropriedadeAgua.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(1);
            return;
        }
        if (CmbPropriedadeCaptacao.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe sobre a captação.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbPropriedadeCaptacao.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(1);
            return;
        }
        // Same zero-text and numeric checks for the distance to the headquarters.
        if (TxtPropriedadeDistanciaSede.getText().trim().equalsIgnoreCase("") || TxtPropriedadeDistanciaSede.getText().trim().equalsIgnoreCase("0,00") || TxtPropriedadeDistanciaSede.getText().trim().equalsIgnoreCase("0,0")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a distância da sede.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeDistanciaSede.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(1);
            return;
        }
        try {
            Double.parseDouble(StringHelper.getInstance().formatarPrecoBanco(TxtPropriedadeDistanciaSede.getText().trim()));
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "Por favor, informe apenas números no campo distância da sede.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeDistanciaSede.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(1);
            return;
        }
        if (CmbPropriedadeEstrada.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe sobre a estrada.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbPropriedadeEstrada.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(1);
            return;
        }
        if (CmbPropriedadeEletricidade.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe sobre a eletricidade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbPropriedadeEletricidade.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(1);
            return;
        }
        // A row matches when its Propriedade has the same trimmed name, ignoring case, and a city
        // with the same id as the selected city; the index of the first match is kept for edit
        // mode.
        boolean jaExistePropriedade = false;
        int indiceTablePropriedade = -1;
        for (int i = 0; i < TablePropriedades.getRowCount(); i++) {
            if (((Propriedade) TablePropriedades.getValueAt(i, 0)).getNome().trim().equalsIgnoreCase(TxtPropriedadeNome.getText().trim())
                    && ((Propriedade) TablePropriedades.getValueAt(i, 0)).getEndereco().getCidade().getId() == ((Municipio) CmbPropriedadeCidade.getSelectedItem()).getId()) {
                jaExistePropriedade = true;
                indiceTablePropriedade = i;
                break;
            }

        }

        // In edit mode the match is the row being edited, since name and city are disabled while
        // editing, so it is not reported as a duplicate; indiceTablePropriedade still points at it
        // for the overwrite below.
        if (modoAlteracaoPropriedade) {
            jaExistePropriedade = false;
        }

        if (jaExistePropriedade) {
            JOptionPane.showMessageDialog(this, "Já existe uma propriedade com o nome fornecido.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeNome.requestFocus();
        } else {
            // A fresh Propriedade is built each time, even in edit mode, so the replaced row's
            // object is discarded rather than updated.
            Propriedade prop = new Propriedade();
            prop.setNome(TxtPropriedadeNome.getText().trim());
            prop.setNomeProprietario(TxtPropriedadeProprietarioNome.getText().trim());
            // The owner CPF/CNPJ is stored as typed and stripped later by BtnSalvar. Latitude,
            // longitude and the address texts below are stored without trimming.
            prop.setCPFProprietario(TxtPropriedadeProprietarioCPF.getText().trim());
            prop.setArea(Double.parseDouble(StringHelper.getInstance().formatarPrecoBanco(TxtPropriedadeArea.getText().trim())));
            prop.setDiscanciaSede(Double.parseDouble(StringHelper.getInstance().formatarPrecoBanco(TxtPropriedadeDistanciaSede.getText().trim())));
            prop.setAgua(CmbPropriedadeAgua.getSelectedItem().toString());
            prop.setCaptacao(CmbPropriedadeCaptacao.getSelectedItem().toString());
            prop.setEstrada(CmbPropriedadeEstrada.getSelectedItem().toString());
            prop.setEletricidade(CmbPropriedadeEletricidade.getSelectedItem().toString());
            prop.setLatitude(TxtPropriedadeLatitude.getText());
            prop.setLongitude(TxtPropriedadeLongitude.getText());
            Endereco endereco = new Endereco();
            endereco.setCep(TxtPropriedadeCEP.getText());
            endereco.setLogradouro(TxtPropriedadeLogradouro.getText());
            endereco.setNumero(TxtPropriedadeNumero.getText());
            endereco.setComplemento(TxtPropriedadeComplemento.getText());
            endereco.setBairro(TxtPropriedadeBairro.getText());
            endereco.setCidade((Municipio) CmbPropriedadeCidade.getSelectedItem());
            endereco.setUF((UF) CmbPropriedadeUF.getSelectedItem());
            prop.setEndereco(endereco);
            // Copies the column-0 objects of the three detail grids. LimparFormularioPropriedade
            // clears those grids just after, so they must be copied before it runs.
            for (int i = 0; i < TableTerras.getRowCount(); i++) {
                prop.addTerra((PropriedadeTerra) TableTerras.getValueAt(i, 0));
            }
            for (int i = 0; i < TableEquipamentos.getRowCount(); i++) {
                prop.addEquipamento((PropriedadeEquipamento) TableEquipamentos.getValueAt(i, 0));
            }
            for (int i = 0; i < TableSemoventes.getRowCount(); i++) {
                prop.addSemovente((PropriedadeSemovente) TableSemoventes.getValueAt(i, 0));
            }
            prop.setTituloPosse(CmbPropriedadeTituloPosse.getSelectedItem().toString());
            prop.setFormaOcupacao((PropriedadeFormaOcupacao) CmbPropriedadeFormaOcupacao.getSelectedItem());
            // DecimalFormat 0.## drops trailing zeros: an area of 12.5 shows as 12.5 and 3.0 as 3,
            // with the default locale's decimal separator.
            String areaFormatada = new DecimalFormat("0.##").format(prop.getArea());
            if (!modoAlteracaoPropriedade) {
                Object[] linhas = {
                    prop,
                    areaFormatada,
                    prop.getFormaOcupacao().getDescricao(),
                    prop.getEndereco().getCidade().getDescricao(),
                    prop.getEndereco().getUF().getSigla()};
                propriedadesTableModel.addRow(linhas);
            } else {
                // Overwrites all five cells of the matched row; with no match nothing is written,
                // and the form is still cleared below.
                if (indiceTablePropriedade != -1) {
                    propriedadesTableModel.setValueAt(prop, indiceTablePropriedade, 0);
                    propriedadesTableModel.setValueAt(areaFormatada, indiceTablePropriedade, 1);
                    propriedadesTableModel.setValueAt(String.valueOf(prop.getFormaOcupacao().getDescricao()), indiceTablePropriedade, 2);
                    propriedadesTableModel.setValueAt(String.valueOf(prop.getEndereco().getCidade().getDescricao()), indiceTablePropriedade, 3);
                    propriedadesTableModel.setValueAt(String.valueOf(prop.getEndereco().getUF().getSigla()), indiceTablePropriedade, 4);
                }
            }
            // After an add or update: clear the form and the edit flag, re-enable the grid tab and
            // show it.
            LimparFormularioPropriedade();
            TabDados_Ficha_TabPropriedade.setEnabledAt(0, true);
            TabDados_Ficha_TabPropriedade.setSelectedIndex(0);
        }

    }

    private void BtnPropriedadeCancelarActionPerformed(ActionEvent evt) {
        LimparFormularioPropriedade();
    }

    /**
     * Removing a row drops that property from the farmer only at the next save, which rebuilds the
     * property list from this grid; the Propriedade object and its detail rows go with the row.
     */
    private void BtnPropriedadeRemoverActionPerformed(ActionEvent evt) {
        if(TablePropriedades.getSelectedRow() >= 0){
            // Any answer but YES_OPTION, including closing the dialog, keeps the row.
            if(JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION){
                propriedadesTableModel.removeRow(TablePropriedades.getSelectedRow());
            }
        }else{
            JOptionPane.showMessageDialog(this, "Para remover uma propriedade é necessário selecioná-la.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Loads the selected property into the property form in edit mode, locking the name, city and
     * UF that identify its row for the later overwrite.
     */
    private void BtnPropriedadeAlterarActionPerformed(ActionEvent evt) {
        if(TablePropriedades.getSelectedRow() >= 0){
            // Reset first so the detail grids are empty before this property's land, equipment and
            // livestock rows are appended below.
            LimparFormularioPropriedade();
            TabDados_Ficha_TabPropriedade.setEnabledAt(0, false);
            modoAlteracaoPropriedade = true;
            // Selecting the occupation form fires its action handler, which clears the owner
            // fields and, for an S form, fills and locks them from the farmer. That is why the
            // owner name and CPF are set after this loop; setting them before would be wiped.
            for (int i = 1; i < this.CmbPropriedadeFormaOcupacao.getItemCount(); i++) {
                if (((Propriedade)this.TablePropriedades.getValueAt(this.TablePropriedades.getSelectedRow(), 0)).getFormaOcupacao().getId() == 
                        ((PropriedadeFormaOcupacao)this.CmbPropriedadeFormaOcupacao.getItemAt(i)).getId()) {
                    this.CmbPropriedadeFormaOcupacao.setSelectedIndex(i);
                    break;
                }
            }
            Propriedade prop = (Propriedade)this.TablePropriedades.getValueAt(this.TablePropriedades.getSelectedRow(), 0);
            for (int i = 1; i < this.CmbPropriedadeTituloPosse.getItemCount(); i++) {
                if (this.CmbPropriedadeTituloPosse.getItemAt(i).toString().equalsIgnoreCase(prop.getTituloPosse())) {
                    this.CmbPropriedadeTituloPosse.setSelectedIndex(i);
                    break;
                }
            }
            // The name is locked because it is half of the key BtnPropriedadeAdicionar uses to
            // find this row again.
            this.TxtPropriedadeNome.setText(prop.getNome());
            this.TxtPropriedadeNome.setEnabled(false);
            this.TxtPropriedadeProprietarioNome.setText(prop.getNomeProprietario());
            this.TxtPropriedadeProprietarioCPF.setText(prop.getCPFProprietario());
            this.TxtPropriedadeCEP.setText(prop.getEndereco().getCep());
            this.TxtPropriedadeLogradouro.setText(prop.getEndereco().getLogradouro());
            this.TxtPropriedadeNumero.setText(prop.getEndereco().getNumero());
            this.TxtPropriedadeComplemento.setText(prop.getEndereco().getComplemento());
            this.TxtPropriedadeBairro.setText(prop.getEndereco().getBairro());
            // Area and distance are shown through formatarPrecoUsuario, and the next add converts
            // them back with formatarPrecoBanco.
            this.TxtPropriedadeArea.setText(StringHelper.getInstance().formatarPrecoUsuario(prop.getArea()));
            this.TxtPropriedadeDistanciaSede.setText(StringHelper.getInstance().formatarPrecoUsuario(prop.getDistanciaSede()));
            this.TxtPropriedadeLatitude.setText(prop.getLatitude());
            this.TxtPropriedadeLongitude.setText(prop.getLongitude());
            // The four resource combos are matched by case-insensitive text; an unmatched value
            // leaves the combo at SELECIONE after the reset, and the add will then ask for it
            // again.
            for (int i = 1; i < this.CmbPropriedadeAgua.getItemCount(); i++) {
                if (this.CmbPropriedadeAgua.getItemAt(i).toString().equalsIgnoreCase(prop.getAgua())) {
                    this.CmbPropriedadeAgua.setSelectedIndex(i);
                    break;
                }
            }
            for (int i = 1; i < this.CmbPropriedadeCaptacao.getItemCount(); i++) {
                if (this.CmbPropriedadeCaptacao.getItemAt(i).toString().equalsIgnoreCase(prop.getCaptacao())) {
                    this.CmbPropriedadeCaptacao.setSelectedIndex(i);
                    break;
                }
            }
            for (int i = 1; i < this.CmbPropriedadeEstrada.getItemCount(); i++) {
                if (this.CmbPropriedadeEstrada.getItemAt(i).toString().equalsIgnoreCase(prop.getEstrada())) {
                    this.CmbPropriedadeEstrada.setSelectedIndex(i);
                    break;
                }
            }
            for (int i = 1; i < this.CmbPropriedadeEletricidade.getItemCount(); i++) {
                if (this.CmbPropriedadeEletricidade.getItemAt(i).toString().equalsIgnoreCase(prop.getEletricidade())) {
                    this.CmbPropriedadeEletricidade.setSelectedIndex(i);
                    break;
                }
            }
            // Detail rows are rebuilt from the Propriedade lists with the object in column 0 and
            // formatted text in the others; a null list adds nothing.
            if (prop.getTerras() != null) {
                for (int i = 0; i < prop.getTerras().size(); i++) {
                    Object[] linha = { prop.getTerras().get(i),
                                        StringHelper.getInstance().formatarPrecoUsuario(prop.getTerras().get(i).getArea()), 
                                        prop.getTerras().get(i).getIdade(),
                                        StringHelper.getInstance().formatarPrecoUsuario(prop.getTerras().get(i).getValor()), 
                                        StringHelper.getInstance().formatarPrecoUsuario(prop.getTerras().get(i).getValorTotal())
                                     };
                    this.terrasTableModel.addRow(linha);
                }
            }
            if (prop.getEquipamentos() != null) {
                for (int i = 0; i < prop.getEquipamentos().size(); i++) {
                    Object[] linha = { prop.getEquipamentos().get(i), 
                                      prop.getEquipamentos().get(i).getConservacao(), 
                                      prop.getEquipamentos().get(i).getQuantidade(),
                                      StringHelper.getInstance().formatarPrecoUsuario(prop.getEquipamentos().get(i).getValor()),
                                      StringHelper.getInstance().formatarPrecoUsuario(prop.getEquipamentos().get(i).getValorTotal())
                                     };
                    this.equipamentosTableModel.addRow(linha);
                }
            }
            if (prop.getSemoventes() != null) {
                for (int i = 0; i < prop.getSemoventes().size(); i++) {
                    Object[] linha = { prop.getSemoventes().get(i), 
                                        prop.getSemoventes().get(i).getRaca(), 
                                        prop.getSemoventes().get(i).getQuantidade(), 
                                        StringHelper.getInstance().formatarPrecoUsuario(prop.getSemoventes().get(i).getValor()), 
                                        StringHelper.getInstance().formatarPrecoUsuario(prop.getSemoventes().get(i).getValorTotal())
                                     };
                    this.semoventesTableModel.addRow(linha);
                }
            }
            // City and UF are selected by id and by sigla and then disabled, completing the
            // name-and-city key that must not change while editing.
            for (int i = 1; i < this.CmbPropriedadeCidade.getItemCount(); i++) {
                if (prop.getEndereco().getCidade().getId() == ((Municipio)this.CmbPropriedadeCidade.getItemAt(i)).getId()) {
                    this.CmbPropriedadeCidade.setSelectedIndex(i);
                    break;
                }
            }
            this.CmbPropriedadeCidade.setEnabled(false);
            for (int i = 1; i < this.CmbPropriedadeUF.getItemCount(); i++) {
                if (prop.getEndereco().getUF().getSigla().equalsIgnoreCase(((UF)this.CmbPropriedadeUF.getItemAt(i)).getSigla())) {
                    this.CmbPropriedadeUF.setSelectedIndex(i);
                    break;
                }
            }
            this.CmbPropriedadeUF.setEnabled(false);
            TabDados_Ficha_TabPropriedade.setSelectedIndex(1);
        }else{
            JOptionPane.showMessageDialog(this, "Para editar uma propriedade é necessário selecioná-la.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Both filter radios clear the search box and search again, so the list matches the newly
     * chosen filter kind.
     */
    private void RadioNomeActionPerformed(java.awt.event.ActionEvent evt) {
        TxtPesquisa.setText("");
        PesquisarAgricultores();
    }

    private void RadioCPFActionPerformed(java.awt.event.ActionEvent evt) {
        TxtPesquisa.setText("");
        PesquisarAgricultores();
    }

    // Ações

    private void BtnAlterarActionPerformed(ActionEvent evt) {

        // Verifica se a opção foi selecionada
        if (this.TableAgricultores.getSelectedRowCount() > 0) {

            // Clears what was typed in the new tab first, so none of it (Inativo, entidade...)
            // stays on the farmer loaded below.
            LimparFormulario();

            // Ativa o modo de alteração
            this.modoAlteracao = true;

            // Bloqueia a primeira aba e direciona para a segunda
            this.TabPrincipal.setEnabledAt(0, false);
            // With the list tab disabled, the selected row cannot change until LimparFormulario
            // re-enables it, and BtnSalvar reads that row for the farmer id.
            this.TabPrincipal.setSelectedIndex(1);

            // Recupera o agricultor selecionado
            Agricultor agricultor = (Agricultor) this.TableAgricultores.getValueAt(this.TableAgricultores.getSelectedRow(), 0);

            // Exibe as informações de identificação
            for (int i = 1; i < this.CmbMunicipio.getItemCount(); i++) {
                // Combo choices are restored by scanning from index 1 and comparing ids, or siglas
                // and texts for UF and fixed lists, then selecting the first match; a value with
                // no match leaves the combo as LimparFormulario set it.
                if (((Municipio) this.CmbMunicipio.getItemAt(i)).getId() == agricultor.getMunicipio().getId()) {
                    this.CmbMunicipio.setSelectedIndex(i);
                    break;
                }
            }

            // CPF is locked in edit mode, and BtnSalvar skips the duplicate check on that basis.
            this.TxtCPF.setText(agricultor.getCpf());
            this.TxtCPF.setEnabled(false);
            this.TxtNome.setText(agricultor.getNome());
            this.TxtApelido.setText(agricultor.getApelido());
            // A stored M shows MASCULINO; any other value shows FEMININO.
            if (agricultor.getSexo().equalsIgnoreCase("M")) {
                this.CmbSexo.setSelectedItem("MASCULINO");
            } else {
                this.CmbSexo.setSelectedItem("FEMININO");
            }
            // Stored dates are converted to the dd/MM/yyyy display form the masks expect;
            // BtnSalvar converts them back.
            this.TxtDataNascimento.setText(DataHelper.getInstance().converterParaDataUsuario(agricultor.getDataNascimento()));
            this.TxtNaturalidade.setText(agricultor.getNaturalidade());
            this.TxtNacionalidade.setText(agricultor.getNacionalidade());
            this.TxtTelefone.setText(agricultor.getTelefone());

            // Exibe as informações de documentação
            this.CmbTipoDocumento.setSelectedItem(agricultor.getNumeroPortariaDeficiencia());
            this.TxtRG.setText(agricultor.getRg());
            this.TxtRGDataEmissao.setText(DataHelper.getInstance().converterParaDataUsuario(agricultor.getRgDataEmissao()));
            this.TxtRGOrgaoEmissor.setText(agricultor.getRgOrgaoEmissor().trim());
            for (int i = 1; i < this.CmbRGOrgaoEmissorUF.getItemCount(); i++) {
                if (((UF) this.CmbRGOrgaoEmissorUF.getItemAt(i)).getSigla().equalsIgnoreCase(agricultor.getRgOrgaoEmissorUF())) {
                    this.CmbRGOrgaoEmissorUF.setSelectedIndex(i);
                    break;
                }
            }

            // A non-empty stored document number checks the documentation box and enables its
            // fields. setSelected does not fire the checkbox's action listener, so the fields are
            // enabled here by hand.
            if (!agricultor.getRg().equalsIgnoreCase("")) {
                this.CmbTipoDocumento.setEnabled(true);
                this.TxtRG.setEnabled(true);
                this.TxtRGDataEmissao.setEnabled(true);
                this.TxtRGOrgaoEmissor.setEnabled(true);
                this.CmbRGOrgaoEmissorUF.setEnabled(true);
                this.CheckDocumentacao.setSelected(true);
            }

            // Exibe as informações socioeconômicas
            for (int i = 1; i < this.CmbAgricultorResponsavelFamilia.getItemCount(); i++) {
                if (((AgricultorResponsavelFamilia) this.CmbAgricultorResponsavelFamilia.getItemAt(i)).getId() == agricultor.getResponsavelFamilia().getId()) {
                    this.CmbAgricultorResponsavelFamilia.setSelectedIndex(i);
                    break;
                }
            }

            for (int i = 1; i < this.CmbAgricultorCategoria.getItemCount(); i++) {
                if (((AgricultorCategoria) this.CmbAgricultorCategoria.getItemAt(i)).getId() == agricultor.getCategoria().getId()) {
                    this.CmbAgricultorCategoria.setSelectedIndex(i);
                    break;
                }
            }

            for (int i = 1; i < this.CmbEstadoCivil.getItemCount(); i++) {
                if (((EstadoCivil) this.CmbEstadoCivil.getItemAt(i)).getId() == agricultor.getEstadoCivil().getId()) {
                    this.CmbEstadoCivil.setSelectedIndex(i);
                    break;
                }
            }

            for (int i = 1; i < this.CmbNivelEscolaridade.getItemCount(); i++) {
                if (((NivelEscolaridade) this.CmbNivelEscolaridade.getItemAt(i)).getId() == agricultor.getNivelEscolaridade().getId()) {
                    this.CmbNivelEscolaridade.setSelectedIndex(i);
                    break;
                }
            }

            // Income is shown through formatarPrecoUsuario, and BtnSalvar parses it again through
            // formatarPrecoBanco.
            this.TxtRenda.setText(StringHelper.getInstance().formatarPrecoUsuario(agricultor.getRenda()));

            try {

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                // The stored date goes to the display form and back into a Date for the chooser;
                // any failure is printed and the chooser keeps the current date set by
                // LimparFormulario.
                this.DateChooserDataCadastro.setDate(sdf.parse(DataHelper.getInstance().converterParaDataUsuario(agricultor.getDataCadastro())));

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            this.TxtNomePai.setText(agricultor.getPaiNome());
            this.TxtNomeMae.setText(agricultor.getMaeNome());

            // Exibe as informações do cônjuge
            this.TxtConjugeCPF.setText(agricultor.getConjugeCpf());
            this.TxtConjugeNome.setText(agricultor.getConjugeNome());
            this.TxtConjugeApelido.setText(agricultor.getConjugeApelido());
            this.TxtConjugeDataNascimento.setText(DataHelper.getInstance().converterParaDataUsuario(agricultor.getConjugeDataNascimento()));
            this.CmbConjugeTipoDocumento.setSelectedItem(agricultor.getConjugeTipoDocumento());
            this.TxtConjugeRG.setText(agricultor.getConjugeRg());
            this.TxtConjugeRGDataEmissao.setText(DataHelper.getInstance().converterParaDataUsuario(agricultor.getConjugeRgDataEmissao()));
            this.TxtConjugeRGOrgaoEmissor.setText(agricultor.getConjugeRgOrgaoEmissor());

            for (int i = 1; i < this.CmbConjugeRGOrgaoEmissorUF.getItemCount(); i++) {
                if (((UF) this.CmbConjugeRGOrgaoEmissorUF.getItemAt(i)).getSigla().equalsIgnoreCase(agricultor.getConjugeRGOrgaoEmissorUF())) {
                    this.CmbConjugeRGOrgaoEmissorUF.setSelectedIndex(i);
                    break;
                }
            }

            // Same manual enabling for the spouse documentation block when a spouse document
            // number is stored.
            if (!agricultor.getConjugeRg().equalsIgnoreCase("")) {
                this.CmbConjugeTipoDocumento.setEnabled(true);
                this.TxtConjugeRG.setEnabled(true);
                this.TxtConjugeRGDataEmissao.setEnabled(true);
                this.TxtConjugeRGOrgaoEmissor.setEnabled(true);
                this.CmbConjugeRGOrgaoEmissorUF.setEnabled(true);
                this.CheckConjugeDocumentacao.setSelected(true);
            }

            for (int i = 1; i < this.CmbConjugeRegimeCasamento.getItemCount(); i++) {
                if (this.CmbConjugeRegimeCasamento.getItemAt(i).toString().equalsIgnoreCase(agricultor.getConjugeRegimeCasamento())) {
                    this.CmbConjugeRegimeCasamento.setSelectedIndex(i);
                    break;
                }
            }

            for (int i = 1; i < this.CmbConjugeNivelEscolaridade.getItemCount(); i++) {
                if (((NivelEscolaridade) this.CmbConjugeNivelEscolaridade.getItemAt(i)).getId() == agricultor.getNivelEscolaridadeConjuge().getId()) {
                    this.CmbConjugeNivelEscolaridade.setSelectedIndex(i);
                    break;
                }
            }

            this.TxtConjugePaiNome.setText(agricultor.getConjugePaiNome());
            this.TxtConjugeMaeNome.setText(agricultor.getConjugeMaeNome());

            // Exibe as informações de dependentes
            TableHelper.getInstance().clear(this.dependentesTableModel);
            // Rebuilds the dependent grid from the loaded farmer; a portador value of S shows as
            // SIM, anything else as Não.
            Dependente dep = null;
            for (int i = 0; i < agricultor.getDependentes().size(); i++) {

                String portadorDeDeficiencia = "Não";
                if (agricultor.getDependentes().get(i).getPortadorDeficiencia().equalsIgnoreCase("S")) {
                    portadorDeDeficiencia = "SIM";
                }
                // A copy takes the display-format date, so the farmer list keeps the stored format.
                dep = new Dependente();
                dep.setNome(agricultor.getDependentes().get(i).getNome());
                dep.setGrauParentesco(agricultor.getDependentes().get(i).getGrauParentesco());
                dep.setPortadorDeficiencia(agricultor.getDependentes().get(i).getPortadorDeficiencia());
                dep.setDataNascimento(DataHelper.getInstance().converterParaDataUsuario(agricultor.getDependentes().get(i).getDataNascimento()));
                dep.getGrauParentesco().setDescricao(agricultor.getDependentes().get(i).getGrauParentesco().getDescricao());

                Object[] linhas = {
                    dep,
                    dep.getDataNascimento(),
                    dep.getGrauParentesco().getDescricao(),
                    portadorDeDeficiencia
                };
                this.dependentesTableModel.addRow(linhas);
            }

            // Exibe as informações de endereço
            this.TxtEnderecoCEP.setText(agricultor.getEndereco().getCep());
            this.TxtEnderecoLogradouro.setText(agricultor.getEndereco().getLogradouro());
            this.TxtEnderecoNumero.setText(agricultor.getEndereco().getNumero());
            this.TxtEnderecoComplemento.setText(agricultor.getEndereco().getComplemento());
            this.TxtEnderecoBairro.setText(agricultor.getEndereco().getBairro());

            // The address city is matched by id and the UF by sigla; the address UF combo normally
            // holds only the system UF.
            for (int i = 1; i < this.CmbEnderecoCidade.getItemCount(); i++) {
                if (((Municipio) this.CmbEnderecoCidade.getItemAt(i)).getId() == agricultor.getEndereco().getCidade().getId()) {
                    this.CmbEnderecoCidade.setSelectedIndex(i);
                    break;
                }
            }

            for (int i = 1; i < this.CmbEnderecoUF.getItemCount(); i++) {
                if (((UF) this.CmbEnderecoUF.getItemAt(i)).getSigla().equalsIgnoreCase(agricultor.getEndereco().getUF().getSigla())) {
                    this.CmbEnderecoUF.setSelectedIndex(i);
                    break;
                }
            }

            // Exibe as informações de propriedade
            TableHelper.getInstance().clear(this.propriedadesTableModel);
            // Properties are listed with their own objects in column 0 and the area formatted with
            // 0.##, the same row layout BtnPropriedadeAdicionar produces.
            ArrayList<Propriedade> propriedades = agricultor.getPropriedades();
            for (int i = 0; i < propriedades.size(); i++) {
                Object[] linha = {
                    propriedades.get(i),
                    new DecimalFormat("0.##").format(propriedades.get(i).getArea()),
                    propriedades.get(i).getFormaOcupacao().getDescricao(),
                    propriedades.get(i).getEndereco().getCidade().getDescricao(),
                    propriedades.get(i).getEndereco().getUF().getSigla()
                };
                this.propriedadesTableModel.addRow(linha);
            }

            // Exibe as observações
            this.TxtObservacao.setText(agricultor.getObservacao());

            // Verifica se o agricultor estava excluído
            if (agricultor.getStatus().equalsIgnoreCase("I")) {
                this.CheckStatus.setSelected(true);
            }

            // Escolhe a entidade
            for (int i = 1; i < this.CmbEntidade.getItemCount(); i++) {
                // The entity is matched by id against the items after SELECIONE.
                if (agricultor.getEntidade().getId() == ((Entidade) this.CmbEntidade.getItemAt(i)).getId()) {
                    this.CmbEntidade.setSelectedIndex(i);
                    break;
                }
            }

            // Exibe as DAPs
            TableHelper.getInstance().clear(this.dapsTableModel);
            // DAP rows show the model and both dates in display form; the DAP object in column 0
            // stays unconverted.
            for (int i = 0; i < agricultor.getDAPs().size(); i++) {

                Object[] linhas = {
                    agricultor.getDAPs().get(i),
                    agricultor.getDAPs().get(i).getModelo(),
                    DataHelper.getInstance().converterParaDataUsuario(agricultor.getDAPs().get(i).getDataCadastro()),
                    DataHelper.getInstance().converterParaDataUsuario(agricultor.getDAPs().get(i).getDataVencimento())
                };

                this.dapsTableModel.addRow(linhas);

            }

        } else {

            // Exibe a mensagem
            JOptionPane.showMessageDialog(this, "Por favor, selecione um agricultor.", "Atenção", JOptionPane.ERROR_MESSAGE);

        }

    }

    /**
     * Fills the FichaAgricultor Jasper report with title, company, user, municipality and the
     * selected farmer's id as parameters and opens it on the shared database connection; any
     * failure is only printed.
     */
    private void BtnFichaActionPerformed(ActionEvent evt) {
        // Verifica se a opção foi selecionada
        if (this.TableAgricultores.getSelectedRowCount() > 0) {

            // Abre o modelo do relatório
            InputStream inputStream = this.getClass().getResourceAsStream("/FichaAgricultor.jasper");

            // Cria os parâmetros personalizados
            Map parametros = new HashMap();

            String titulo = "FICHA DO AGRICULTOR";
            parametros.put("ELRELOR_PARAM_TITULO", titulo);

            // Captura demais informações pertinentes
            parametros.put("ELRELOR_PARAM_EMPRESA", SistemaHelper.getInstance().getConfigINI().getProperty("EMPRESA"));
            parametros.put("ELRELOR_PARAM_USUARIO", SistemaHelper.getInstance().getUsuarioLogado().getId() + " - " + SistemaHelper.getInstance().getUsuarioLogado().getLogin());
            // The municipality parameter defaults to the system UF; for a user linked to exactly
            // one municipality it becomes that municipality's description, a dash, and the UF.
            String municipio = SistemaHelper.getInstance().consultarParametro("SISTEMA_UF");
            if (SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().size() == 1) {
                municipio = SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().get(0).getDescricao() + " - " + SistemaHelper.getInstance().consultarParametro("SISTEMA_UF");
            }
            parametros.put("ELRELOR_PARAM_MUNICIPIO", municipio);

            // Captura o ID selecionado
            parametros.put("ELRELOR_PARAM_ID", String.valueOf(((Agricultor) this.TableAgricultores.getValueAt(this.TableAgricultores.getSelectedRow(), 0)).getId()));

            // Emite o relatório
            try {
                // The report is opened with the stream, parameters and connection above;
                // exceptions are printed and the dialog stays as it is.
                RelatorioHelper.openReport(titulo, inputStream, parametros, DataBase.getInstance().getConnection());
            } catch (Exception exc) {
                exc.printStackTrace();
            }

        } else {

            // Exibe a mensagem
            JOptionPane.showMessageDialog(this, "Por favor, selecione um agricultor.", "Atenção", JOptionPane.ERROR_MESSAGE);

        }
    }

    /**
     * Runs on every setSelectedIndex of the occupation combo, including the resets. It first
     * clears and unlocks the owner fields. Then, for an occupation whose getoMesmo is S, it copies
     * the farmer's name and masked CPF into them and locks them, or, if either is blank, reports
     * it and resets the combo to index 0.
     */
    private void CmbPropriedadeFormaOcupacaoActionPerformed(ActionEvent evt) {
        // Desbloqueia os campos
        this.TxtPropriedadeProprietarioNome.setText("");
        this.TxtPropriedadeProprietarioCPF.setText("");
        this.TxtPropriedadeProprietarioNome.setEnabled(true);
        this.TxtPropriedadeProprietarioCPF.setEnabled(true);

        // Verifica se escolheu o proprietário
        if ((this.CmbPropriedadeFormaOcupacao.getSelectedIndex() != 0) && ((PropriedadeFormaOcupacao) this.CmbPropriedadeFormaOcupacao.getSelectedItem()).getoMesmo().equalsIgnoreCase("S")) {

            // Define a mensagem
            String complementoMensagem = "do agricultor.";
            if (this.CmbSexo.getSelectedItem().toString().equalsIgnoreCase("FEMININO")) {
                complementoMensagem = "da agricultora.";
            }

            // Verifica se preencheu os campos necessários
            if (StringHelper.getInstance().removerCaracteresEspeciais(this.TxtCPF.getText()).trim().equalsIgnoreCase("")) {

                // Exibe mensagem de aviso
                JOptionPane.showMessageDialog(this, "Por favor, informe o CPF " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
                this.TxtCPF.requestFocus();
                this.TabDados_Ficha.setSelectedIndex(0);
                // Resetting to index 0 re-enters this handler, which clears and unlocks the owner
                // fields again and stops at the index-0 test.
                this.CmbPropriedadeFormaOcupacao.setSelectedIndex(0);

            } else if (this.TxtNome.getText().trim().equalsIgnoreCase("")) {

                // Exibe mensagem de aviso
                JOptionPane.showMessageDialog(this, "Por favor, informe o nome " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
                this.TxtNome.requestFocus();
                this.TabDados_Ficha.setSelectedIndex(0);
                this.CmbPropriedadeFormaOcupacao.setSelectedIndex(0);

            } else {

                // Preenche os campos automaticamente
                this.TxtPropriedadeProprietarioNome.setText(this.TxtNome.getText().trim());
                // The masked CPF text is copied; BtnPropriedadeAdicionar validates the stripped
                // value and BtnSalvar strips it when saving.
                this.TxtPropriedadeProprietarioCPF.setText(this.TxtCPF.getText().trim());

                // Bloqueia os campos
                this.TxtPropriedadeProprietarioNome.setEnabled(false);
                this.TxtPropriedadeProprietarioCPF.setEnabled(false);

            }

        }

    }

    /**
     * Shows the selected DAP's observation, or a notice when it is blank; a null observation shows
     * nothing.
     */
    private void BtnDAPDetalheActionPerformed(ActionEvent evt) {
        // Verifica se a opção foi selecionada
        if (this.TableDAPs.getSelectedRowCount() > 0) {

            // Recupera a DAP
            DAP dap = (DAP) this.TableDAPs.getValueAt(this.TableDAPs.getSelectedRow(), 0);

            // Verifica se há detalhe
            if (dap.getObservacao() != null) {

                // Exibe a mensagem
                if (!dap.getObservacao().trim().equalsIgnoreCase("")) {
                    JOptionPane.showMessageDialog(this, dap.getObservacao(), "Detalhe", JOptionPane.INFORMATION_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(this, "Não possui observação.", "Atenção", JOptionPane.INFORMATION_MESSAGE);
                }

            }

        } else {

            // Exibe a mensagem
            JOptionPane.showMessageDialog(this, "Por favor, selecione a DAP.", "Atenção", JOptionPane.ERROR_MESSAGE);

        }
    }

    /**
     * Hands terrasTableModel to FormAgricultorPropriedadeTerra and shows it centred on this
     * dialog.
     */
    private void BtnPropriedadeTerra_ADDLinhaActionPerformed(ActionEvent evt) {
        // Abre o formulário
        FormAgricultorPropriedadeTerra formPropriedadeTerra = new FormAgricultorPropriedadeTerra(null, true, this.terrasTableModel);
        formPropriedadeTerra.setLocationRelativeTo(this);
        formPropriedadeTerra.setVisible(true);
    }

    /**
     * Removes the selected land row after a YES confirmation; the property keeps its old land list
     * until the next add rebuilds it from this grid.
     */
    private void BtnPropriedadeTerra_REMLinhaActionPerformed(ActionEvent evt) {                                                             
        if (TableTerras.getSelectedRowCount() > 0) {
            if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                terrasTableModel.removeRow(TableTerras.getSelectedRow());
            }
        } else {
            JOptionPane.showMessageDialog(this, "Por favor, selecione o registro que deseja remover.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }                                                            

    /**
     * Hands equipamentosTableModel to the equipment subform and shows it centred on this dialog.
     */
    private void BtnPropriedadeEquipamento_ADDLinhaActionPerformed(ActionEvent evt) {                                                                   
        FormAgricultorPropriedadeEquipamento formPropriedadeEquipamento = new FormAgricultorPropriedadeEquipamento(null, true, equipamentosTableModel);
        formPropriedadeEquipamento.setLocationRelativeTo(this);
        formPropriedadeEquipamento.setVisible(true);
    }                                                                  

    /**
     * Removes the selected equipment row after a YES confirmation; the property picks up the
     * change at its next add.
     */
    private void BtnPropriedadeEquipamento_REMLinhaActionPerformed(ActionEvent evt) {                                                                   
        if (TableEquipamentos.getSelectedRowCount() > 0) {
            if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                equipamentosTableModel.removeRow(TableEquipamentos.getSelectedRow());
            }
        } else {
            JOptionPane.showMessageDialog(this, "Por favor, selecione o registro que deseja remover.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }                                                                  

    /**
     * Hands semoventesTableModel to the livestock subform and shows it centred on this dialog.
     */
    private void BtnPropriedadeSemovente_ADDLinhaActionPerformed(ActionEvent evt) {                                                                 
        FormAgricultorPropriedadeSemovente formPropriedadeSemovente = new FormAgricultorPropriedadeSemovente(null, true, semoventesTableModel);
        formPropriedadeSemovente.setLocationRelativeTo(this);
        formPropriedadeSemovente.setVisible(true);
    }                                                                

    /**
     * Removes the selected livestock row after a YES confirmation; the property picks up the
     * change at its next add.
     */
    private void BtnPropriedadeSemovente_REMLinhaActionPerformed(ActionEvent evt) {                                                                 
        if (TableSemoventes.getSelectedRowCount() > 0) {
            if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                semoventesTableModel.removeRow(TableSemoventes.getSelectedRow());
            }
        } else {
            JOptionPane.showMessageDialog(this, "Por favor, selecione o registro que deseja remover.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }                                                                

    /**
     * Hands dapsTableModel to FormAgricultorDAPAdicionar and shows it centred on this dialog.
     */
    private void BtnDAPAdicionarActionPerformed(ActionEvent evt) {                                                
        FormAgricultorDAPAdicionar formAgricultorDAPAdicionar = new FormAgricultorDAPAdicionar(null, true, dapsTableModel);
        formAgricultorDAPAdicionar.setLocationRelativeTo(this);
        formAgricultorDAPAdicionar.setVisible(true);
    }                                               

    /**
     * Removes the selected DAP row after a YES confirmation; the farmer's DAP list changes only at
     * the next save.
     */
    private void BtnDAPRemoverActionPerformed(ActionEvent evt) {                                              
        if (TableDAPs.getSelectedRowCount() > 0) {
            if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                dapsTableModel.removeRow(TableDAPs.getSelectedRow());
            }
        } else {
            JOptionPane.showMessageDialog(this, "Por favor, selecione o registro que deseja remover.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Searches with the current text and filter kind.
     */
    private void BtnPesquisarActionPerformed(ActionEvent evt) {                                             
        PesquisarAgricultores();
    }                                            

    /**
     * Runs for both the DESELECTED and SELECTED events of a change. Each run disables all twelve
     * spouse fields and re-enables them only for a civil state whose getExigeInformacaoConjuge is
     * S, so the last run decides. Values are not cleared, and the spouse document type combo and
     * checkbox are not in this set.
     */
    private void CmbEstadoCivilItemStateChanged(ItemEvent evt) {                                                
        TxtConjugeCPF.setEnabled(false);
        TxtConjugeNome.setEnabled(false);
        TxtConjugeApelido.setEnabled(false);
        TxtConjugeRG.setEnabled(false);
        TxtConjugeRGDataEmissao.setEnabled(false);
        TxtConjugeRGOrgaoEmissor.setEnabled(false);
        CmbConjugeNivelEscolaridade.setEnabled(false);
        TxtConjugePaiNome.setEnabled(false);
        TxtConjugeMaeNome.setEnabled(false);
        TxtConjugeDataNascimento.setEnabled(false);
        CmbConjugeRGOrgaoEmissorUF.setEnabled(false);
        CmbConjugeRegimeCasamento.setEnabled(false);

        // Index 0 is the SELECIONE string, so the cast is made only for a real EstadoCivil.
        if (CmbEstadoCivil.getSelectedIndex() != 0) {
            if (((EstadoCivil) CmbEstadoCivil.getSelectedItem()).getExigeInformacaoConjuge().trim().equalsIgnoreCase("S")) {
                TxtConjugeCPF.setEnabled(true);
                TxtConjugeNome.setEnabled(true);
                TxtConjugeApelido.setEnabled(true);
                TxtConjugeRG.setEnabled(true);
                TxtConjugeRGDataEmissao.setEnabled(true);
                TxtConjugeRGOrgaoEmissor.setEnabled(true);
                CmbConjugeNivelEscolaridade.setEnabled(true);
                TxtConjugePaiNome.setEnabled(true);
                TxtConjugeMaeNome.setEnabled(true);
                TxtConjugeDataNascimento.setEnabled(true);
                CmbConjugeRGOrgaoEmissorUF.setEnabled(true);
                CmbConjugeRegimeCasamento.setEnabled(true);
            }
        }
    }                                               

    /**
     * Checked enables the five identity document controls. Unchecked disables them, clears the
     * texts, resets the type to RG and the issuing UF to the system UF. LimparFormulario calls it
     * with a null event after unchecking.
     */
    private void CheckDocumentacaoActionPerformed(ActionEvent evt) {                                                  
        if (CheckDocumentacao.isSelected()) {
            CmbTipoDocumento.setEnabled(true);
            TxtRG.setEnabled(true);
            TxtRGDataEmissao.setEnabled(true);
            TxtRGOrgaoEmissor.setEnabled(true);
            CmbRGOrgaoEmissorUF.setEnabled(true);

        } else {
            CmbTipoDocumento.setEnabled(false);
            TxtRG.setEnabled(false);
            TxtRGDataEmissao.setEnabled(false);
            TxtRGOrgaoEmissor.setEnabled(false);
            CmbRGOrgaoEmissorUF.setEnabled(false);

            CmbTipoDocumento.setSelectedIndex(0);
            TxtRG.setText("");
            TxtRGDataEmissao.setText("");
            TxtRGOrgaoEmissor.setText("");

            // Returns the issuing UF to the system UF, as formWindowOpened does; a null parameter
            // leaves the current selection.
            String sistemaUF = SistemaHelper.getInstance().consultarParametro("SISTEMA_UF");
            for (int i = 1; i < CmbRGOrgaoEmissorUF.getItemCount(); ++i) {
                if (sistemaUF != null && sistemaUF.equalsIgnoreCase(((UF) CmbRGOrgaoEmissorUF.getItemAt(i)).getSigla())) {
                    CmbRGOrgaoEmissorUF.setSelectedIndex(i);
                }
            }
        }
    }                                                 

    /**
     * Same toggle for the spouse document controls; it is independent of the civil-state listener,
     * which also enables and disables some of these fields.
     */
    private void CheckConjugeDocumentacaoActionPerformed(ActionEvent evt) {                                                        
        if (CheckConjugeDocumentacao.isSelected()) {
            CmbConjugeTipoDocumento.setEnabled(true);
            TxtConjugeRG.setEnabled(true);
            TxtConjugeRGDataEmissao.setEnabled(true);
            TxtConjugeRGOrgaoEmissor.setEnabled(true);
            CmbConjugeRGOrgaoEmissorUF.setEnabled(true);

        } else {
            CmbConjugeTipoDocumento.setEnabled(false);
            TxtConjugeRG.setEnabled(false);
            TxtConjugeRGDataEmissao.setEnabled(false);
            TxtConjugeRGOrgaoEmissor.setEnabled(false);
            CmbConjugeRGOrgaoEmissorUF.setEnabled(false);

            CmbConjugeTipoDocumento.setSelectedIndex(0);
            TxtConjugeRG.setText("");
            TxtConjugeRGDataEmissao.setText("");
            TxtConjugeRGOrgaoEmissor.setText("");

            String sistemaUF = SistemaHelper.getInstance().consultarParametro("SISTEMA_UF");
            for (int i = 1; i < CmbConjugeRGOrgaoEmissorUF.getItemCount(); ++i) {
                if (sistemaUF != null && sistemaUF.equalsIgnoreCase(((UF) CmbConjugeRGOrgaoEmissorUF.getItemAt(i)).getSigla())) {
                    CmbConjugeRGOrgaoEmissorUF.setSelectedIndex(i);
                }
            }
        }
    }                                                       

    /**
     * Clears the list model, searches by name or by the CPF after removerCaracteresEspeciais
     * depending on RadioNome, and adds one row per result with the formatted CPF, the address city
     * and UF, and SIM unless the status is I. It relies on agricultoresTableModel, cached in
     * formWindowOpened.
     */
    private void PesquisarAgricultores() {
        TableHelper.getInstance().clear(agricultoresTableModel);
        Agricultor agricultor = new Agricultor();
        if (RadioNome.isSelected()) {
            agricultor.setNome(TxtPesquisa.getText().trim());
        } else {
            agricultor.setCpf(StringHelper.getInstance().removerCaracteresEspeciais(TxtPesquisa.getText().trim()));
        }
        // Only one of nome and cpf is set on the filter object; the other keeps the Agricultor
        // default.
        ArrayList<Agricultor> agricultores = Fachada.getInstance().consultarAgricultor(agricultor);
        if (agricultores != null) {
            for (int i = 0; i < agricultores.size(); ++i) {
                String status = "SIM";
                if (agricultores.get(i).getStatus().equalsIgnoreCase("I")) {
                    status = "NÃO";
                }
                Object[] linhas = {agricultores.get(i), DocumentacaoHelper.getInstance().formatarCPF(agricultores.get(i).getCpf()), agricultores.get(i).getEndereco().getCidade().getDescricao(), agricultores.get(i).getEndereco().getUF().getSigla(), status};
                agricultoresTableModel.addRow(linhas);
            }
        }
        // The count equals the rows added; with a null result it shows 0.
        LabTotalRegistros.setText(String.valueOf(agricultores != null ? agricultores.size() : 0));
    }

    /**
     * Standalone launcher: tries the Nimbus look and feel, logging any failure, then builds the
     * dialog on the event thread with a throwaway JFrame owner and exits the JVM when the window
     * is closing.
     */
    public static void main(String args[]) {
        try {
            // If Nimbus is not installed the loop ends without change and the default look and
            // feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(FormAgricultor.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(FormAgricultor.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(FormAgricultor.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(FormAgricultor.class.getName()).log(Level.SEVERE, null, ex);
        }

        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormAgricultor dialog = new FormAgricultor(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        // System.exit ends the process when the user closes the window; the dialog
                        // itself uses DISPOSE_ON_CLOSE.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Volta o formulário ao modo de cadastro, na aba da lista. Desfaz o que BtnAlterar preenche:
     * campos e combos voltam aos valores de abertura e as tabelas de dependentes, propriedades e
     * DAPs são esvaziadas. Desmarcar as caixas de documentação passa pelos próprios handlers, que
     * limpam e bloqueiam os campos de documento.
     */
    private void LimparFormulario() {
        // Leaves edit mode first, so a later save checks the CPF as a new record.
        modoAlteracao = false;
        TabPrincipal.setEnabledAt(0, true);
        TabPrincipal.setSelectedIndex(0);
        TabDados_Ficha.setSelectedIndex(0);
        // Reselects the only municipality when the combo holds exactly SELECIONE plus one entry,
        // as formWindowOpened does; 2 items select index 1, 5 items index 0.
        CmbMunicipio.setSelectedIndex(CmbMunicipio.getItemCount() == 2 ? 1 : 0);
        TxtCPF.setText("");
        TxtCPF.setEnabled(true);
        TxtNome.setText("");
        TxtApelido.setText("");
        CmbSexo.setSelectedIndex(1);
        TxtDataNascimento.setText("");
        TxtNaturalidade.setText("");
        TxtNacionalidade.setText("BRASILEIRA");
        TxtTelefone.setText("");
        CheckDocumentacao.setSelected(false);
        // Called directly with null because setSelected(false) does not fire the action listener;
        // the handler ignores the event.
        CheckDocumentacaoActionPerformed(null);
        CmbEstadoCivil.setSelectedIndex(0);
        CmbNivelEscolaridade.setSelectedIndex(0);
        CmbAgricultorResponsavelFamilia.setSelectedIndex(0);
        CmbAgricultorCategoria.setSelectedIndex(0);
        TxtRenda.setText("0,00");
        // Registration date resets to the current moment, as at window opening.
        DateChooserDataCadastro.setDate(new Date());
        CheckStatus.setSelected(false);
        TxtNomePai.setText("");
        TxtNomeMae.setText("");
        TxtConjugeCPF.setText("");
        TxtConjugeNome.setText("");
        TxtConjugeApelido.setText("");
        TxtConjugeDataNascimento.setText("");
        TxtConjugePaiNome.setText("");
        TxtConjugeMaeNome.setText("");
        CmbConjugeNivelEscolaridade.setSelectedIndex(0);
        CmbConjugeRegimeCasamento.setSelectedIndex(0);
        CheckConjugeDocumentacao.setSelected(false);
        CheckConjugeDocumentacaoActionPerformed(null);
        TableHelper.getInstance().clear(dependentesTableModel);
        TxtEnderecoCEP.setText("");
        TxtEnderecoLogradouro.setText("");
        TxtEnderecoNumero.setText("");
        TxtEnderecoComplemento.setText("");
        TxtEnderecoBairro.setText("");
        CmbEnderecoCidade.setSelectedIndex(0);
        // Index 1 is the system UF added by formWindowOpened; the city goes back to SELECIONE.
        CmbEnderecoUF.setSelectedIndex(1);
        TableHelper.getInstance().clear(propriedadesTableModel);
        TxtObservacao.setText("");
        CmbEntidade.setSelectedIndex(0);
        TableHelper.getInstance().clear(dapsTableModel);
    }

    /**
     * Limpa os campos do dependente.
     */
    private void LimparFormularioDependente() {
        TxtDependenteNome.setText("");
        TxtDependenteDataNascimento.setText("");
        // Index 0 is SELECIONE, so the kinship degree goes back to no choice.
        CmbDependenteGrauParentesco.setSelectedIndex(0);
        CheckDependentePortadorDeficiencia.setSelected(false);
    }

    /**
     * Desfaz o que BtnPropriedadeAlterar preenche e bloqueia, inclusive as tabelas de terras,
     * equipamentos e semoventes. Voltar a forma de ocupação ao índice 0 dispara o seu handler,
     * que limpa e desbloqueia os campos do proprietário.
     */
    private void LimparFormularioPropriedade() {
        modoAlteracaoPropriedade = false;
        // Re-enables the property grid tab that BtnPropriedadeAlterar disabled.
        TabDados_Ficha_TabPropriedade.setEnabledAt(0, true);
        CmbPropriedadeFormaOcupacao.setSelectedIndex(0);
        CmbPropriedadeTituloPosse.setSelectedIndex(0);
        TxtPropriedadeNome.setText("");
        TxtPropriedadeNome.setEnabled(true);
        TxtPropriedadeCEP.setText("");
        TxtPropriedadeLogradouro.setText("");
        TxtPropriedadeNumero.setText("");
        TxtPropriedadeComplemento.setText("");
        TxtPropriedadeBairro.setText("");
        CmbPropriedadeCidade.setSelectedIndex(0);
        CmbPropriedadeCidade.setEnabled(true);
        // UF returns to the system UF at index 1 and is unlocked; the city was returned to
        // SELECIONE and unlocked just above.
        CmbPropriedadeUF.setSelectedIndex(1);
        CmbPropriedadeUF.setEnabled(true);
        TxtPropriedadeArea.setText("0,00");
        TxtPropriedadeDistanciaSede.setText("0,00");
        CmbPropriedadeAgua.setSelectedIndex(0);
        CmbPropriedadeCaptacao.setSelectedIndex(0);
        CmbPropriedadeEstrada.setSelectedIndex(0);
        CmbPropriedadeEletricidade.setSelectedIndex(0);
        TxtPropriedadeLatitude.setText("");
        TxtPropriedadeLongitude.setText("");
        // Empties the three detail grids so the next property starts without rows from the
        // previous one.
        TableHelper.getInstance().clear(terrasTableModel);
        TableHelper.getInstance().clear(equipamentosTableModel);
        TableHelper.getInstance().clear(semoventesTableModel);
    }
}
