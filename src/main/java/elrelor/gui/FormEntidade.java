/*
 * Provides a modal Swing dialog for searching, registering and editing entidades, with a results
 * grid on one tab and a data-entry form on the other. Nothing is loaded at construction. When the
 * window opens, formWindowOpened fills the municipality, city and UF combos, binds
 * entidadesTableModel and runs the first search. Pesquisar builds a filter Entidade from the
 * search box and refills the grid through Fachada. BtnAlterarActionPerformed copies a grid row
 * into the form and sets modoAlteracao, and BtnSalvarActionPerformed validates the form, looks up
 * the CNPJ, builds the Entidade and saves it. LimparFormulario returns the dialog to insert mode
 * after a save or cancel, so modoAlteracao and the enabled state of the grid tab are the state
 * these handlers share.
 */
package elrelor.gui;

import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import elrelor.classes.basicas.Endereco;
import elrelor.classes.basicas.Entidade;
import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.UF;
import elrelor.classes.basicas.Usuario;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.ComboBoxHelper;
import elrelor.classes.helpers.DataHelper;
import elrelor.classes.helpers.DocumentacaoHelper;
import elrelor.classes.helpers.SistemaHelper;
import elrelor.classes.helpers.StringHelper;
import elrelor.classes.helpers.TableHelper;

/**
 * The grid is tab 0 and the data form is tab 1. BtnAlterarActionPerformed and LimparFormulario
 * switch tabs and disable or enable the grid tab by those fixed indexes, so the order of the two
 * addTab calls in initComponents must stay as it is.
 */
public class FormEntidade extends javax.swing.JDialog {
    /**
     * Stays null until formWindowOpened casts the table's model into it. Pesquisar clears and
     * fills it, so Pesquisar must not run before the window has opened.
     */
    private DefaultTableModel entidadesTableModel;
    /**
     * False means the form creates a new entidade and true means it edits the row loaded by
     * BtnAlterarActionPerformed. BtnSalvarActionPerformed reads it to choose between the
     * duplicate-CNPJ rejection and copying the existing id. LimparFormulario is the only place
     * that sets it back to false.
     */
    private boolean modoAlteracao = false;
    
    /**
     * Creates new form FormEntidade
     */
    public FormEntidade(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Only builds and lays out the widgets. All database-backed content is loaded later by the
        // windowOpened listener registered inside initComponents.
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Grouping the two radio buttons makes them mutually exclusive. Pesquisar only tests
        // RadioCNPJ, so whenever it is not selected the search goes by razão social.
        BtnGrupoFiltro = new javax.swing.ButtonGroup();
        TabPrincipal = new javax.swing.JTabbedPane();
        TabGrid = new javax.swing.JPanel();
        jLabel13 = new javax.swing.JLabel();
        TxtPesquisa = new elrelor.customizacoes.textField.UpperCaseField();
        RadioRazaoSocial = new javax.swing.JRadioButton();
        RadioCNPJ = new javax.swing.JRadioButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        TableEntidades = new javax.swing.JTable();
        BtnAlterar = new javax.swing.JButton();
        BtnPesquisar = new javax.swing.JButton();
        jLabel14 = new javax.swing.JLabel();
        LabTotalRegistrosValor = new javax.swing.JLabel();
        TabDados = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        TxtRazaoSocial = new elrelor.customizacoes.textField.UpperCaseField();
        jLabel3 = new javax.swing.JLabel();
        TxtTelefone = new javax.swing.JFormattedTextField();
        jLabel4 = new javax.swing.JLabel();
        TxtResponsavelNome = new elrelor.customizacoes.textField.UpperCaseField();
        jLabel5 = new javax.swing.JLabel();
        TxtResponsavelCPF = new javax.swing.JFormattedTextField();
        jLabel1 = new javax.swing.JLabel();
        TxtCNPJ = new javax.swing.JFormattedTextField();
        jPanel2 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        TxtEnderecoCEP = new javax.swing.JFormattedTextField();
        jLabel7 = new javax.swing.JLabel();
        TxtEnderecoLogradouro = new elrelor.customizacoes.textField.UpperCaseField();
        jLabel8 = new javax.swing.JLabel();
        TxtEnderecoNumero = new elrelor.customizacoes.textField.UpperCaseField();
        jLabel9 = new javax.swing.JLabel();
        TxtEnderecoComplemento = new elrelor.customizacoes.textField.UpperCaseField();
        jLabel10 = new javax.swing.JLabel();
        TxtEnderecoBairro = new elrelor.customizacoes.textField.UpperCaseField();
        jLabel11 = new javax.swing.JLabel();
        CmbEnderecoCidade = new javax.swing.JComboBox<>();
        jLabel12 = new javax.swing.JLabel();
        CmbEnderecoUF = new javax.swing.JComboBox<>();
        CheckStatus = new javax.swing.JCheckBox();
        BtnSalvar = new javax.swing.JButton();
        BtnCancelar = new javax.swing.JButton();
        CmbMunicipio = new javax.swing.JComboBox<>();
        LabMunicipio = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Cadastro de Entidade");
        setResizable(false);
        // This listener is what triggers formWindowOpened, so the combos and the grid are
        // populated only once the dialog is first shown.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jLabel13.setText("Pesquisa");

        TxtPesquisa.setMargin(new java.awt.Insets(4, 4, 4, 4));

        BtnGrupoFiltro.add(RadioRazaoSocial);
        // Razão social is the default filter, so a search run before the user touches the radios
        // matches by name.
        RadioRazaoSocial.setSelected(true);
        RadioRazaoSocial.setText("Razão Social");

        BtnGrupoFiltro.add(RadioCNPJ);
        RadioCNPJ.setText("CNPJ");

        // The column order here is the contract for Pesquisar's row arrays and for the per-index
        // renderers and widths in ConfigTableEntidades. Column 0 in particular is read back by
        // BtnAlterarActionPerformed.
        TableEntidades.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Razão Social", "CNPJ", "Telefone", "Cidade", "UF", "Ativo"
            }
        ) {
            // Column 0 is typed Object rather than String because Pesquisar stores the whole
            // Entidade there, and the grid shows it through the renderer's text conversion.
            Class[] types = new Class [] {
                java.lang.Object.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class
            };
            // Every cell is read-only. Edits happen only through the form tab, never in the grid.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane1.setViewportView(TableEntidades);

        BtnAlterar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/elrelor/img/Ico-Editar.png"))); // NOI18N
        BtnAlterar.setText("Alterar");
        BtnAlterar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnAlterarActionPerformed(evt);
            }
        });

        BtnPesquisar.setText("Pesquisar");
        BtnPesquisar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnPesquisarActionPerformed(evt);
            }
        });

        jLabel14.setText("Total de Registros : ");

        // Pesquisar changes this only when the query returns a list. Until the first such result
        // it shows 0.
        LabTotalRegistrosValor.setText("0");

        GroupLayout TabGridLayout = new GroupLayout(TabGrid);
        TabGrid.setLayout(TabGridLayout);
        TabGridLayout.setHorizontalGroup(
            TabGridLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(TabGridLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(TabGridLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 975, Short.MAX_VALUE)
                        .addGroup(Alignment.TRAILING, TabGridLayout.createSequentialGroup()
                            .addComponent(jLabel14)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(LabTotalRegistrosValor)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(BtnAlterar, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE))
                        .addGroup(TabGridLayout.createSequentialGroup()
                            .addGroup(TabGridLayout.createParallelGroup(Alignment.LEADING)
                                .addGroup(TabGridLayout.createSequentialGroup()
                                    .addComponent(RadioRazaoSocial)
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addComponent(RadioCNPJ))
                                .addComponent(jLabel13)
                                .addGroup(TabGridLayout.createSequentialGroup()
                                    .addComponent(TxtPesquisa, GroupLayout.PREFERRED_SIZE, 412, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(BtnPesquisar, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)))
                            .addGap(0, 0, Short.MAX_VALUE)))
                    .addContainerGap())
        );
        TabGridLayout.setVerticalGroup(
            TabGridLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(TabGridLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel13)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(TabGridLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(TxtPesquisa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(BtnPesquisar, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(TabGridLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(RadioRazaoSocial)
                        .addComponent(RadioCNPJ))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(TabGridLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(BtnAlterar, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addGroup(TabGridLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel14)
                            .addComponent(LabTotalRegistrosValor)))
                    .addContainerGap())
        );

        // Index 0 of TabPrincipal, the tab that BtnAlterarActionPerformed disables while an edit
        // is in progress.
        TabPrincipal.addTab("Entidades Cadastradas", TabGrid);

        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        jLabel2.setText("Razão Social*");

        TxtRazaoSocial.setMargin(new java.awt.Insets(4, 4, 4, 4));

        jLabel3.setText("Telefone");

        try {
            // In a MaskFormatter each '#' accepts one digit and the other characters are fixed
            // literals, so this telephone field takes 10 digits. A ParseException can only come
            // from a malformed mask; it is printed and the field keeps working without the mask.
            TxtTelefone.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("(##) ####.####")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        TxtTelefone.setMargin(new java.awt.Insets(4, 4, 4, 4));

        jLabel4.setText("Responsável Nome*");

        TxtResponsavelNome.setMargin(new java.awt.Insets(4, 4, 4, 4));

        jLabel5.setText("Responsável CPF*");

        try {
            // The CPF mask accepts 11 digits split as 3.3.3-2, and the dots and dash are part of
            // the field's text.
            TxtResponsavelCPF.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("###.###.###-##")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }

        jLabel1.setText("CNPJ*");

        try {
            // The CNPJ mask accepts 14 digits laid out as 2.3.3/4-2. Its literals remain in
            // getText(), which is why BtnSalvarActionPerformed runs the text through
            // removerCaracteresEspeciais before the emptiness test and before storing it.
            TxtCNPJ.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##.###.###/####-##")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        TxtCNPJ.setMargin(new java.awt.Insets(4, 4, 4, 4));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(jLabel3)
                        .addComponent(TxtTelefone, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                        .addComponent(jLabel1)
                        .addComponent(TxtCNPJ))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel2)
                        .addComponent(jLabel4)
                        .addComponent(TxtResponsavelNome, GroupLayout.PREFERRED_SIZE, 444, GroupLayout.PREFERRED_SIZE)
                        .addComponent(TxtRazaoSocial, GroupLayout.PREFERRED_SIZE, 444, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel5)
                        .addComponent(TxtResponsavelCPF, GroupLayout.PREFERRED_SIZE, 186, GroupLayout.PREFERRED_SIZE))
                    .addGap(159, 159, 159))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel2)
                        .addComponent(jLabel1))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(TxtRazaoSocial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(TxtCNPJ, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel3)
                        .addComponent(jLabel4)
                        .addComponent(jLabel5))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(TxtTelefone)
                        .addComponent(TxtResponsavelNome)
                        .addComponent(TxtResponsavelCPF))
                    .addContainerGap(26, Short.MAX_VALUE))
        );

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), " Endereço "));

        jLabel6.setText("CEP*");

        try {
            // The CEP mask takes 8 digits with a dash after the fifth. BtnSalvarActionPerformed
            // stores this text as typed, dash included.
            TxtEnderecoCEP.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("#####-###")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        TxtEnderecoCEP.setMargin(new java.awt.Insets(4, 4, 4, 4));

        jLabel7.setText("Logradouro*");

        TxtEnderecoLogradouro.setMargin(new java.awt.Insets(4, 4, 4, 4));

        jLabel8.setText("Número*");

        jLabel9.setText("Complemento");

        TxtEnderecoComplemento.setMargin(new java.awt.Insets(4, 4, 4, 4));

        jLabel10.setText("Bairro*");

        TxtEnderecoBairro.setMargin(new java.awt.Insets(4, 4, 4, 4));

        jLabel11.setText("Cidade*");

        // The "SELECIONE" string stays at index 0, and Municipio objects are appended after it on
        // open. Every check treats index 0 as no city chosen, and every lookup loop starts at 1 so
        // it never casts this string to Municipio.
        CmbEnderecoCidade.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECIONE" }));

        jLabel12.setText("UF*");

        // Index 0 is the placeholder. formWindowOpened appends at most one UF after it, so
        // LimparFormulario can always reselect that UF at index 1.
        CmbEnderecoUF.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECIONE" }));

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel6)
                        .addComponent(TxtEnderecoCEP, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel2Layout.createParallelGroup(Alignment.TRAILING, false)
                                    .addComponent(CmbEnderecoCidade, Alignment.LEADING, 0, 408, Short.MAX_VALUE)
                                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.TRAILING, false)
                                            .addComponent(TxtEnderecoComplemento, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 408, Short.MAX_VALUE)
                                            .addComponent(TxtEnderecoLogradouro, Alignment.LEADING))
                                        .addComponent(jLabel9)))
                                .addComponent(jLabel11)
                                .addComponent(jLabel7))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel8)
                                .addComponent(jLabel12)
                                .addComponent(jLabel10)
                                .addComponent(TxtEnderecoNumero, GroupLayout.PREFERRED_SIZE, 191, GroupLayout.PREFERRED_SIZE)
                                .addComponent(TxtEnderecoBairro, GroupLayout.PREFERRED_SIZE, 381, GroupLayout.PREFERRED_SIZE)
                                .addComponent(CmbEnderecoUF, GroupLayout.PREFERRED_SIZE, 191, GroupLayout.PREFERRED_SIZE))))
                    .addContainerGap(158, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel6)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(TxtEnderecoCEP, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel7)
                        .addComponent(jLabel8))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(TxtEnderecoLogradouro)
                        .addComponent(TxtEnderecoNumero))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel9)
                        .addComponent(jLabel10))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(TxtEnderecoComplemento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(TxtEnderecoBairro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel11)
                        .addComponent(jLabel12))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(CmbEnderecoCidade, GroupLayout.DEFAULT_SIZE, 29, Short.MAX_VALUE)
                        .addComponent(CmbEnderecoUF))
                    .addContainerGap())
        );

        CheckStatus.setText("Entidade Inativa");

        BtnSalvar.setText("Salvar");
        BtnSalvar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnSalvarActionPerformed(evt);
            }
        });

        BtnCancelar.setText("Cancelar");
        BtnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnCancelarActionPerformed(evt);
            }
        });

        // Same placeholder pattern as the city combo. Index 0 means no municipality of action, and
        // BtnSalvarActionPerformed refuses to save while it is selected.
        CmbMunicipio.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECIONE" }));
        CmbMunicipio.setName("CmbMunicipio"); // NOI18N
        // JComboBox also fires this action when code calls setSelectedIndex, so formWindowOpened,
        // BtnAlterarActionPerformed and LimparFormulario all trigger CmbMunicipioActionPerformed
        // as a side effect.
        CmbMunicipio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                CmbMunicipioActionPerformed(evt);
            }
        });

        LabMunicipio.setText("Município*");
        LabMunicipio.setName("LabMunicipio"); // NOI18N

        GroupLayout TabDadosLayout = new GroupLayout(TabDados);
        TabDados.setLayout(TabDadosLayout);
        TabDadosLayout.setHorizontalGroup(
            TabDadosLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(TabDadosLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(TabDadosLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(TabDadosLayout.createSequentialGroup()
                            .addGroup(TabDadosLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(LabMunicipio)
                                .addComponent(CmbMunicipio, GroupLayout.PREFERRED_SIZE, 371, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(CheckStatus))
                        .addGroup(TabDadosLayout.createSequentialGroup()
                            .addComponent(BtnSalvar, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(BtnCancelar, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                            .addGap(0, 0, Short.MAX_VALUE)))
                    .addContainerGap())
        );
        TabDadosLayout.setVerticalGroup(
            TabDadosLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(TabDadosLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(TabDadosLayout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(CheckStatus)
                        .addGroup(TabDadosLayout.createSequentialGroup()
                            .addComponent(LabMunicipio)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(CmbMunicipio, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED, 54, Short.MAX_VALUE)
                    .addGroup(TabDadosLayout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(BtnSalvar, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                        .addComponent(BtnCancelar, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE))
                    .addContainerGap())
        );

        // Index 1 of TabPrincipal. It holds the form for both new records and edits.
        TabPrincipal.addTab("Nova*", TabDados);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(TabPrincipal)
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(TabPrincipal)
                    .addContainerGap())
        );

        // Sizes the dialog from the preferred sizes above. Because setResizable(false) was called,
        // this packed size is final.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Order matters here. The municipality combo is filled first, and its single-entry auto-select
     * fires CmbMunicipioActionPerformed while the city combo is still empty, so no default city
     * can be found at that moment. The city and UF combos are filled next, the table model is
     * bound before Pesquisar needs it, and CmbMunicipioActionPerformed is called again at the end
     * so the city default is applied once the city list exists.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        //CARREGA OS MUNICÍPIOS
        Municipio municipio = new Municipio();
        municipio.setDescricao("");
        // The first query sets the InnerJoinUsuario flag and feeds CmbMunicipio. The second query
        // below omits it and feeds CmbEnderecoCidade, so the two combos can hold different lists.
        municipio.setInnerJoinUsuario(true);
        ArrayList<Municipio> municipios = Fachada.getInstance().consultarMunicipio(municipio);
        // A null result leaves only the placeholder, and BtnSalvarActionPerformed will then refuse
        // every save. With exactly one municipality, index 1 is that entry, because index 0 is the
        // placeholder.
        if(municipios != null) {
            for(int i = 0; i < municipios.size(); i++) {
                CmbMunicipio.addItem(municipios.get(i));
            }
            
            //SE O USUÁRIO ESTIVER ATUANDO EM APENAS UM MUNICÍPIO, JÁ O SELECIONA
            if(municipios.size() == 1) CmbMunicipio.setSelectedIndex(1);
        }
        
        //CARREGA TODOS OS MUNICÍPIOS
        municipio = new Municipio();
        municipio.setDescricao("");
        municipios = Fachada.getInstance().consultarMunicipio(municipio);
        if(municipios != null) {
            for(int i = 0; i < municipios.size(); i++) {
                CmbEnderecoCidade.addItem(municipios.get(i));
            }
        }
        
        //CARREGA A UF PADRÃO DO SISTEMA
        for(int i = 0; i < ComboBoxHelper.getInstance().getUFs().size(); i++) {
            if(ComboBoxHelper.getInstance().getUFs().get(i).getSigla().equalsIgnoreCase(SistemaHelper.getInstance().consultarParametro("SISTEMA_UF"))) {
                CmbEnderecoUF.addItem(ComboBoxHelper.getInstance().getUFs().get(i));
                CmbEnderecoUF.setSelectedIndex(1);
                break;
            }
        }
        
        // The cast works because initComponents installed a DefaultTableModel subclass. Keeping
        // this reference lets Pesquisar add rows without casting each time.
        entidadesTableModel = (DefaultTableModel) TableEntidades.getModel();
        ConfigTableEntidades();
        
        //CARREGAR ENTIDADES JÁ CADASTRADAS
        Pesquisar();
        
        //DEFINIR A CIDADE PADRÃO PARA EDIÇÃO DO ENDEREÇO
        CmbMunicipioActionPerformed(null);
    }//GEN-LAST:event_formWindowOpened

    /**
     * Refills the grid from scratch on each call, using the search box and the CNPJ/razão social
     * choice. It is called on open, by the Pesquisar button and after each successful save.
     */
    private void Pesquisar() {
        // Clearing first keeps repeated searches from appending onto the previous results.
        TableHelper.getInstance().clear(entidadesTableModel);
        Entidade entidade = new Entidade();
        // A CNPJ search strips the text with removerCaracteresEspeciais, so a typed mask or plain
        // digits give the same filter. A name search only trims. On open the box is empty, so the
        // first call passes an empty razão social.
        if(RadioCNPJ.isSelected()) entidade.setCnpj(StringHelper.getInstance().removerCaracteresEspeciais(TxtPesquisa.getText().trim()));
        else entidade.setRazaoSocial(TxtPesquisa.getText().trim());
        ArrayList<Entidade> entidades = Fachada.getInstance().consultarEntidade(entidade);
        // When the query returns null, the grid is left empty and the total label is not touched.
        // An empty list sets the label to 0 and adds no rows.
        if(entidades != null) {
            LabTotalRegistrosValor.setText(String.valueOf(entidades.size()));
            if(entidades.size() > 0) {
                for(int i = 0; i < entidades.size(); i++) {
                    // Only a status of "I" in any case is shown as NÃO. Every other value,
                    // including "A", is shown as SIM.
                    String status = "SIM";
                    if(entidades.get(i).getStatus().equalsIgnoreCase("I")) status = "NÃO";
                    // Element 0 is the Entidade object itself, not a string, so
                    // BtnAlterarActionPerformed can cast the selected row's first cell straight
                    // back to Entidade. The remaining five cells are display text matching the
                    // column headers.
                    Object[] linhas = {
                        entidades.get(i), 
                        DocumentacaoHelper.getInstance().formatarCNPJ(entidades.get(i).getCnpj()),
                        entidades.get(i).getTelefone(), 
                        entidades.get(i).getEndereco().getCidade().getDescricao(),
                        entidades.get(i).getEndereco().getUF().getSigla(),
                        status
                    };
                    entidadesTableModel.addRow(linhas);
                }
            }
        }
    }
    
    /**
     * Checks run in a fixed order, and the first failure shows an error, focuses the offending
     * field and returns without saving. Only after every check passes does it look up the CNPJ,
     * build the Entidade, confirm a municipality mismatch and call salvarEntidade.
     */
    private void BtnSalvarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_BtnSalvarActionPerformed
        //VERIFICA SE FOI INFORMADO UM MUNICÍPIO
        if(CmbMunicipio.getSelectedIndex() == 0) {
            // Index 0 is the "SELECIONE" placeholder. Rejecting it here also ensures the later
            // casts of CmbMunicipio's selected item to Municipio never hit the string.
            JOptionPane.showMessageDialog(this, "Por favor, selecione o município onde será realizado o cadastro.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbMunicipio.requestFocus();
            return;
        }
        
        //VERIFICA SE FOI INFORMADO UM CNPJ
        if(StringHelper.getInstance().removerCaracteresEspeciais(TxtCNPJ.getText()).trim().equalsIgnoreCase("")) {
            // The masked field's text can contain the mask's literal characters even when no digit
            // was typed, so emptiness is judged on the text after removerCaracteresEspeciais and
            // trim.
            JOptionPane.showMessageDialog(this, "Por favor, informe o CNPJ.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtCNPJ.requestFocus();
            return;
        }
        
        //VERIFICA SE O CNPJ INFORMADO É VÁLIDO
        if(!DocumentacaoHelper.getInstance().isCNPJ(TxtCNPJ.getText())) {
            // Unlike the CPF check below, isCNPJ is given the field text with its mask characters
            // still in place.
            JOptionPane.showMessageDialog(this, "Por favor, informe um CNPJ válido.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtCNPJ.requestFocus();
            return;
        }
        
        //VERIFICA SE FOI INFORMADA A RAZÃO SOCIAL
        if(TxtRazaoSocial.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a razão social da entidade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtRazaoSocial.requestFocus();
            return;
        }
        
        //VERIFICA SE FOI INFORMADO O NOME DO RESPONSÁVEL
        if(TxtResponsavelNome.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o nome do responsável pela entidade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtResponsavelNome.requestFocus();
            return;
        }
        
        //VERIFICA SE FOI INFORMADO O CPF DO RESPONSÁVEL
        if(StringHelper.getInstance().removerCaracteresEspeciais(TxtResponsavelCPF.getText()).trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o CPF do responsável pela entidade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtResponsavelCPF.requestFocus();
            return;
        }
        
        //VERIFICA SE O CPF INFORMADO É VÁLIDO
        if(!DocumentacaoHelper.getInstance().isCPF(StringHelper.getInstance().removerCaracteresEspeciais(TxtResponsavelCPF.getText()))) {
            // The message echoes the text as typed, mask included, and then the field is emptied
            // so the user re-enters the CPF from scratch.
            JOptionPane.showMessageDialog(this, "O CPF " + TxtResponsavelCPF.getText() + " é inválido.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtResponsavelCPF.setText("");
            TxtResponsavelCPF.requestFocus();
            return;
        }
        
        //VERIFICA SE FOI INFORMADO O CEP
        if(StringHelper.getInstance().removerCaracteresEspeciais(TxtEnderecoCEP.getText()).trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o CEP.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtEnderecoCEP.requestFocus();
            return;
        }
        
        //VERIFICA SE FOI INFORMADO O LOGRADOURO
        if(TxtEnderecoLogradouro.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o logradouro.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtEnderecoLogradouro.requestFocus();
            return;
        }
        
        //VERIFICA SE FOI INFORMADO O NÚMERO
        if(TxtEnderecoNumero.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o número.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtEnderecoNumero.requestFocus();
            return;
        }
        
        //VERIFICA SE FOI INFORMADO O BAIRRO
        if(TxtEnderecoBairro.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o bairro.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtEnderecoBairro.requestFocus();
            return;
        }

        //VERIFICA SE FOI SELECIONADA A CIDADE
        if(CmbEnderecoCidade.getSelectedIndex() == 0) {
            // Index 0 is the placeholder, so after this check and the UF check both address combos
            // are known to hold a Municipio and a UF.
            JOptionPane.showMessageDialog(this, "Por favor, informe a cidade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbEnderecoCidade.requestFocus();
            return;
        }
        
        //VERIFICA SE FOI SELECIONADA A UF
        if(CmbEnderecoUF.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a UF.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbEnderecoUF.requestFocus();
            return;
        }
        
        //VERIFICA SE O CNPJ JÁ ESTÁ CADASTRADO
        Entidade entidade = new Entidade();
        // The existing-record query is keyed on the selected municipality plus the stripped CNPJ.
        // This is the same pair whose first result supplies the id in edit mode.
        entidade.setMunicipio((Municipio)CmbMunicipio.getSelectedItem());
        entidade.setCnpj(StringHelper.getInstance().removerCaracteresEspeciais(TxtCNPJ.getText()));
        ArrayList<Entidade> entidades = Fachada.getInstance().consultarEntidade(entidade);
        // In insert mode, any match for this municipality and CNPJ means a duplicate, and the save
        // is refused. In edit mode, the first match's id is copied so that salvarEntidade receives
        // the existing id. TxtCNPJ is disabled during edits, so the CNPJ still identifies the row
        // that was loaded.
        if(!modoAlteracao) {
            //SE NÃO É UMA ALTERAÇÃO VERIFICA SE O CNPJ JÁ EXISTE
            if(!entidades.isEmpty()) {
                JOptionPane.showMessageDialog(this, "CNPJ já cadastrado.", "Atenção", JOptionPane.ERROR_MESSAGE);
                TxtCNPJ.requestFocus();
                return;
            }
        
        } else {
            //SE É UMA ALTERAÇÃO O 'ID' DA ENTIDADE É ATRIBUIDO
            entidade.setId(entidades.get(0).getId());
        }
        
        //FORMULÁRIO VALIDADO, O OBJETO ENTIDADE É CARREGADO PARA SER SALVO
        entidade.setRazaoSocial(TxtRazaoSocial.getText().trim());
        // Telephone is stored trimmed but otherwise as typed, with its mask characters. CNPJ and
        // CPF, by contrast, pass through removerCaracteresEspeciais.
        entidade.setTelefone(TxtTelefone.getText().trim());
        entidade.setResponsavelNome(TxtResponsavelNome.getText().trim());
        entidade.setResponsavelCPF(StringHelper.getInstance().removerCaracteresEspeciais(TxtResponsavelCPF.getText().trim()));
        Endereco endereco = new Endereco();
        endereco.setLogradouro(TxtEnderecoLogradouro.getText().trim());
        endereco.setNumero(TxtEnderecoNumero.getText().trim());
        endereco.setComplemento(TxtEnderecoComplemento.getText().trim());
        endereco.setBairro(TxtEnderecoBairro.getText().trim());
        // CEP is stored with its dash, as the masked field shows it, not stripped like CNPJ and
        // CPF.
        endereco.setCep(TxtEnderecoCEP.getText().trim());
        // getItemAt(getSelectedIndex()) returns the selected element. Index 0 was rejected above,
        // so this cast and the UF cast below always receive real objects.
        Municipio municipio = (Municipio) CmbEnderecoCidade.getItemAt(CmbEnderecoCidade.getSelectedIndex());
        endereco.setCidade(municipio);
        UF uf = (UF) CmbEnderecoUF.getItemAt(CmbEnderecoUF.getSelectedIndex());
        endereco.setUF(uf);
        entidade.setEndereco(endereco);
        String status = "A";
        // A ticked "Entidade Inativa" box saves status "I", and anything else saves "A". Pesquisar
        // and BtnAlterarActionPerformed both read the status back by testing for "I".
        if(CheckStatus.isSelected()) status = "I";
        entidade.setStatus(status);
        // Every save, including an edit, sets the enviado flag to "N" and the registration date to
        // the current date from DataHelper.
        entidade.setEnviado("N");
        entidade.setDataCadastro(DataHelper.getInstance().obterDataAtual());
        Usuario usuario = new Usuario();
        // Only the logged-in user's id is copied into a fresh Usuario, so the saved entidade
        // references the user by id alone.
        usuario.setId(SistemaHelper.getInstance().getUsuarioLogado().getId());
        entidade.setUsuario(usuario);
        
        //VERIFICA SE O ENDEREÇO SELECIONADO ESTÁ DE ACORDO COM O MUNICÍPIO ONDE SERÁ REALIZADO O CADASTRO
        if(((Municipio)CmbMunicipio.getSelectedItem()).getId() != ((Municipio)CmbEnderecoCidade.getSelectedItem()).getId()) {
            // Compares the municipality of action with the address city by id. Only an explicit NO
            // cancels. Closing the confirmation returns CLOSED_OPTION, which is not NO_OPTION, so
            // the save still goes ahead. Cancelling here leaves every field filled for correction.
            int opcao = JOptionPane.showConfirmDialog(this, "O município do endereço está diferente do município de atuação do usuário. Está correto isso?", "Atenção", JOptionPane.YES_NO_OPTION);
            if(opcao == JOptionPane.NO_OPTION) return;
        }
        
        //SALVA ENTIDADE NO SISTEMA
        if(Fachada.getInstance().salvarEntidade(entidade)) {
            // The success message is the same for inserts and edits. When salvarEntidade returns
            // false, nothing happens here and the form keeps its contents.
            JOptionPane.showMessageDialog(this, "Entidade cadastrada com sucesso.", "Atenção", JOptionPane.INFORMATION_MESSAGE);
            // The grid is refreshed with whatever filter is currently in the search box, so it
            // reflects the new record only if that record matches the filter. LimparFormulario
            // then returns to the grid tab in insert mode.
            Pesquisar();
            LimparFormulario();
        }
}//GEN-LAST:event_BtnSalvarActionPerformed

    /**
     * Discards both a new entry and an edit in progress, because LimparFormulario also resets
     * modoAlteracao and re-enables the grid tab.
     */
    private void BtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_BtnCancelarActionPerformed
        LimparFormulario();
    }//GEN-LAST:event_BtnCancelarActionPerformed

    /**
     * Runs the same search as on open, using the current text and radio choice.
     */
    private void BtnPesquisarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_BtnPesquisarActionPerformed
        Pesquisar();
    }//GEN-LAST:event_BtnPesquisarActionPerformed

    /**
     * Loads the selected grid row into the form for editing. Nothing happens unless the user
     * answers YES to the confirmation.
     */
    private void BtnAlterarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_BtnAlterarActionPerformed
        // getSelectedRow returns -1 when no row is selected, which leads to the error message in
        // the else branch.
        if(TableEntidades.getSelectedRow() >= 0) {
            //PERGUNTA SE O USUÁRIO REALMENTE DESEJA ALTERAR A ENTIDADE SELECIONADA
            int opcao =  JOptionPane.showConfirmDialog(null, "Deseja confirmar a alteração? ", "Atenção", JOptionPane.YES_NO_OPTION);
            // The confirmation has a null parent, so it is positioned independently of this
            // dialog. Answers other than YES, including closing it, do nothing.
            if(opcao == JOptionPane.YES_OPTION) {
                // Entering edit mode moves to the form tab and disables the grid tab. The grid
                // stays locked until LimparFormulario runs after a save or cancel.
                modoAlteracao = true;
                TabPrincipal.setSelectedIndex(1);
                TabPrincipal.setEnabledAt(0, false);
                // Relies on Pesquisar storing the Entidade object in column 0.
                Entidade entidade = (Entidade) TableEntidades.getValueAt(TableEntidades.getSelectedRow(), 0);
                //SETA O MUNICIPIO SELECIONADO
                for(int i = 1; i < CmbMunicipio.getItemCount(); i++) {
                    // The loop starts at 1 to skip the placeholder. Selecting a match fires
                    // CmbMunicipioActionPerformed, which resets the city to that municipality's
                    // default. The city loop further down runs afterwards, so the entidade's own
                    // city wins, and swapping the two loops would lose it. If no id matches, the
                    // previous selection stays.
                    if(((Municipio)CmbMunicipio.getItemAt(i)).getId() == entidade.getMunicipio().getId()) {
                        CmbMunicipio.setSelectedIndex(i); break;
                    }
                }
                //CARREGA DADOS NO FORMULÁRIO
                TxtCNPJ.setText(entidade.getCnpj());
                // Disabling the CNPJ keeps the key that BtnSalvarActionPerformed uses to find the
                // existing record's id. LimparFormulario enables the field again.
                TxtCNPJ.setEnabled(false);
                TxtRazaoSocial.setText(entidade.getRazaoSocial());
                TxtTelefone.setText(entidade.getTelefone());
                TxtResponsavelNome.setText(entidade.getResponsavelNome());
                TxtResponsavelCPF.setText(entidade.getResponsavelCPF());
                TxtEnderecoCEP.setText(entidade.getEndereco().getCep());
                TxtEnderecoLogradouro.setText(entidade.getEndereco().getLogradouro());
                TxtEnderecoNumero.setText(entidade.getEndereco().getNumero());
                TxtEnderecoComplemento.setText(entidade.getEndereco().getComplemento());
                TxtEnderecoBairro.setText(entidade.getEndereco().getBairro());
                // The box is ticked only for status "I", mirroring how BtnSalvarActionPerformed
                // writes it.
                CheckStatus.setSelected(entidade.getStatus().equalsIgnoreCase("I"));
                //SETA O MUNICIPIO
                for(int i = 1; i < CmbEnderecoCidade.getItemCount(); i++) {
                    // Matches the city by id, starting at 1 to skip the placeholder. If no id
                    // matches, the city chosen by the municipality listener above stays selected.
                    if(entidade.getEndereco().getCidade().getId() == ((Municipio)CmbEnderecoCidade.getItemAt(i)).getId()) {
                        CmbEnderecoCidade.setSelectedIndex(i); break;
                    }
                }
                //SETA A UF
                for(int i = 1; i < CmbEnderecoUF.getItemCount(); i++) {
                    // Matches the UF by sigla ignoring case. The combo holds only the system
                    // default UF, so an entidade with a different UF keeps the current selection.
                    if(entidade.getEndereco().getUF().getSigla().equalsIgnoreCase(((UF)CmbEnderecoUF.getItemAt(i)).getSigla())) {
                        CmbEnderecoUF.setSelectedIndex(i); break;
                    }
                }
            }
        } else JOptionPane.showMessageDialog(this, "Para alterar uma entidade é necessário selecioná-la.", "Atenção", JOptionPane.ERROR_MESSAGE);
    }//GEN-LAST:event_BtnAlterarActionPerformed

    /**
     * Makes the address city follow the municipality of action. The event argument is never read,
     * which is why formWindowOpened can call this with null.
     */
    private void CmbMunicipioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_CmbMunicipioActionPerformed
        //DEFINE A CIDADE PADRÃO PARA O ENDEREÇO
        if(CmbMunicipio.getSelectedIndex() != 0) {
            // Scans from index 1 and selects the first city with the same id as the chosen
            // municipality, then returns. If none matches, the city selection is left as it was.
            // Choosing the placeholder instead resets the city to its placeholder.
            for(int i = 1; i < CmbEnderecoCidade.getItemCount(); i++) {
                if(((Municipio)CmbMunicipio.getSelectedItem()).getId() == ((Municipio)CmbEnderecoCidade.getItemAt(i)).getId()) {
                    CmbEnderecoCidade.setSelectedIndex(i); return;
                }
            }
        } else CmbEnderecoCidade.setSelectedIndex(0);
    }//GEN-LAST:event_CmbMunicipioActionPerformed

    /**
     * Returns the dialog to insert mode on the grid tab with every field empty. It is used both
     * after a successful save and by Cancelar. Unlike formWindowOpened, it does not reselect a
     * municipality even when only one is available.
     */
    private void LimparFormulario() {
        modoAlteracao = false;
        TabPrincipal.setSelectedIndex(0);
        TabPrincipal.setEnabledAt(0, true);
        // This selection fires CmbMunicipioActionPerformed, which already resets the city to index
        // 0. The explicit city reset below gives the same result.
        CmbMunicipio.setSelectedIndex(0);
        TxtCNPJ.setText("");
        TxtCNPJ.setEnabled(true);
        TxtRazaoSocial.setText("");
        TxtTelefone.setText("");
        TxtResponsavelNome.setText("");
        TxtResponsavelCPF.setText("");
        TxtEnderecoCEP.setText("");
        TxtEnderecoLogradouro.setText("");
        TxtEnderecoNumero.setText("");
        TxtEnderecoComplemento.setText("");
        TxtEnderecoBairro.setText("");
        CmbEnderecoCidade.setSelectedIndex(0);
        // Index 1 is the system default UF added in formWindowOpened, so the form starts with that
        // UF selected again.
        CmbEnderecoUF.setSelectedIndex(1);
        CheckStatus.setSelected(false);
    }
    
    /**
     * Sets alignment and preferred widths by column index, so the indexes must follow the column
     * order declared in initComponents. Column 0 is left-aligned and columns 1 to 5 are centred.
     * The preferred widths add up to 850 (300+100+100+200+100+50), and the table layout scales
     * them to the available width.
     */
    private void ConfigTableEntidades() {

        DefaultTableCellRenderer esquerda = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centralizado = new DefaultTableCellRenderer();
        DefaultTableCellRenderer direita = new DefaultTableCellRenderer();

        esquerda.setHorizontalAlignment(SwingConstants.LEFT);
        centralizado.setHorizontalAlignment(SwingConstants.CENTER);
        direita.setHorizontalAlignment(SwingConstants.RIGHT);

        TableEntidades.getColumnModel().getColumn(0).setCellRenderer(esquerda);
        TableEntidades.getColumnModel().getColumn(0).setPreferredWidth(300);
        TableEntidades.getColumnModel().getColumn(1).setCellRenderer(centralizado);
        TableEntidades.getColumnModel().getColumn(1).setPreferredWidth(100);
        TableEntidades.getColumnModel().getColumn(2).setCellRenderer(centralizado);
        TableEntidades.getColumnModel().getColumn(2).setPreferredWidth(100);
        TableEntidades.getColumnModel().getColumn(3).setCellRenderer(centralizado);
        TableEntidades.getColumnModel().getColumn(3).setPreferredWidth(200);
        TableEntidades.getColumnModel().getColumn(4).setCellRenderer(centralizado);
        TableEntidades.getColumnModel().getColumn(4).setPreferredWidth(100);
        TableEntidades.getColumnModel().getColumn(5).setCellRenderer(centralizado);
        TableEntidades.getColumnModel().getColumn(5).setPreferredWidth(50);

    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Chooses Nimbus when the runtime lists it by name, and stops at the first match. If
            // Nimbus is not installed, the loop ends without a change and the default look and
            // feel remains.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is only logged at SEVERE, and the dialog still opens with
            // the default look and feel.
            java.util.logging.Logger.getLogger(FormEntidade.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormEntidade.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormEntidade.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormEntidade.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The dialog is created on the event dispatch thread with a new, never-shown
                // JFrame as owner, and it is modal.
                FormEntidade dialog = new FormEntidade(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // For this standalone launch, closing the window ends the JVM rather than
                        // just disposing the dialog.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton BtnAlterar;
    private javax.swing.JButton BtnCancelar;
    private javax.swing.ButtonGroup BtnGrupoFiltro;
    private javax.swing.JButton BtnPesquisar;
    private javax.swing.JButton BtnSalvar;
    private javax.swing.JCheckBox CheckStatus;
    /**
     * A raw JComboBox that mixes the "SELECIONE" string at index 0 with Municipio objects. Code
     * casts only items at index 1 and above, or items selected after index 0 has been rejected.
     */
    private javax.swing.JComboBox CmbEnderecoCidade;
    /**
     * Raw combo holding the placeholder string and at most one UF appended on open.
     */
    private javax.swing.JComboBox CmbEnderecoUF;
    /**
     * Raw combo holding the placeholder string and the Municipio list loaded with the
     * InnerJoinUsuario flag.
     */
    private javax.swing.JComboBox CmbMunicipio;
    private javax.swing.JLabel LabMunicipio;
    private javax.swing.JLabel LabTotalRegistrosValor;
    private javax.swing.JRadioButton RadioCNPJ;
    private javax.swing.JRadioButton RadioRazaoSocial;
    private javax.swing.JPanel TabDados;
    private javax.swing.JPanel TabGrid;
    private javax.swing.JTabbedPane TabPrincipal;
    private javax.swing.JTable TableEntidades;
    private javax.swing.JFormattedTextField TxtCNPJ;
    private javax.swing.JTextField TxtEnderecoBairro;
    private javax.swing.JFormattedTextField TxtEnderecoCEP;
    private javax.swing.JTextField TxtEnderecoComplemento;
    private javax.swing.JTextField TxtEnderecoLogradouro;
    private javax.swing.JTextField TxtEnderecoNumero;
    /**
     * Declared as JTextField, but initComponents assigns an UpperCaseField instance to it, as it
     * also does for the razão social, responsável nome and address text fields.
     */
    private javax.swing.JTextField TxtPesquisa;
    private javax.swing.JTextField TxtRazaoSocial;
    private javax.swing.JFormattedTextField TxtResponsavelCPF;
    private javax.swing.JTextField TxtResponsavelNome;
    private javax.swing.JFormattedTextField TxtTelefone;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration//GEN-END:variables

}
