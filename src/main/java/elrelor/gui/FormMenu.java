/*
 * Main window of the application: a maximised, fixed-size frame that shows a logo under a menu bar
 * whose items open other forms, run reports or exit. The constructor calls initComponents, which
 * creates every menu and wires each item's listener to a private handler here, then repositions
 * the logo. Form handlers build a dialog owned by this frame and show it centred on screen. Report
 * handlers build a title and SQL text and pass them to gerarRelatorioAgricultores or
 * gerarRelatorioEntidades, which read the SistemaHelper and DataBase singletons for the header
 * fields, row count and connection before calling RelatorioHelper.openReport. A user must be
 * logged in through SistemaHelper before the window opens, because the title and report headers
 * read that user.
 */
package elrelor.gui;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.io.InputStream;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import elrelor.classes.dbs.DataBase;
import elrelor.classes.helpers.RelatorioHelper;
import elrelor.classes.helpers.SistemaHelper;

/**
 * Holds no state of its own beyond the Swing components declared at the bottom; all shared data
 * comes from the SistemaHelper and DataBase singletons at the moment each handler runs.
 */
public class FormMenu extends javax.swing.JFrame
{
    /**
     * initComponents must run first because it creates LabLogo and the content pane layout that
     * the following steps read and replace.
     */
    public FormMenu()
    {
        initComponents();
        
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        
        // The sizes are read right after the maximise request, so they are whatever the frame and
        // label report at that point, not necessarily the final on-screen size.
        int larguraPai = this.getWidth();
        int alturaPai = this.getHeight();

        int larguraFilho = this.LabLogo.getWidth();
        int alturaFilho = this.LabLogo.getHeight();

        // The label is given the frame size minus its own size; for example, with a
        // 1366-pixel-wide frame and the 802-pixel logo, the width becomes 1366 - 802 = 564.
        int novoX = larguraPai - larguraFilho;
        int novoY = alturaPai - alturaFilho;

        // Swapping the GroupLayout built in initComponents for a GridBagLayout lays the label out
        // with default constraints, which places a single component in the centre of the pane.
        this.LabLogo.getParent().setLayout(new GridBagLayout());
        this.LabLogo.setSize(new Dimension(novoX, novoY));
        this.LabLogo.repaint();
    }

    /**
     * Builds every component in a fixed order: items are configured and attached to their submenu,
     * each submenu to its menu, each menu to the bar, and the bar is installed before pack so the
     * frame size includes the menu height.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        LabLogo = new javax.swing.JLabel();
        MenuPrincipalBarra = new javax.swing.JMenuBar();
        MenuSistema = new javax.swing.JMenu();
        MenuSistema_OpcaoConfig = new javax.swing.JMenuItem();
        MenuSistema_OpcaoSair = new javax.swing.JMenuItem();
        MenuCadastro = new javax.swing.JMenu();
        MenuCadastro_OpcaoAgricultor = new javax.swing.JMenuItem();
        MenuCadastro_OpcaoEntidade = new javax.swing.JMenuItem();
        MenuMovimentacao = new javax.swing.JMenu();
        MenuMovimentacao_OpcaoRDEIndividual = new javax.swing.JMenuItem();
        MenuMovimentacao_OpcaoRDEColetivo = new javax.swing.JMenuItem();
        MenuMovimentacao_OpcaoRDEEspecial = new javax.swing.JMenuItem();
        MenuRelatorio = new javax.swing.JMenu();
        MenuRelatorio_OpcaoAgricultores = new javax.swing.JMenu();
        MenuRelatorio_OpcaoAgricultores_Ativos = new javax.swing.JMenuItem();
        MenuRelatorio_OpcaoAgricultores_Inativos = new javax.swing.JMenuItem();
        MenuRelatorio_OpcaoEntidades = new javax.swing.JMenu();
        MenuRelatorio_OpcaoEntidades_Ativos = new javax.swing.JMenuItem();
        MenuRelatorio_OpcaoEntidades_Inativos = new javax.swing.JMenuItem();
        MenuSincronizacao = new javax.swing.JMenu();
        MenuSincronizacao_OpcaoEnviarReceber = new javax.swing.JMenuItem();
        MenuUtilitario = new javax.swing.JMenu();
        MenuUtilitario_OpcaoFichas = new javax.swing.JMenu();
        MenuUtilitario_OpcaoFichas_RDEColetivaEmBranco = new javax.swing.JMenuItem();
        MenuAjuda = new javax.swing.JMenu();
        MenuAjuda_OpcaoManual = new javax.swing.JMenuItem();
        MenuAjuda_Separador = new javax.swing.JPopupMenu.Separator();
        MenuAjuda_OpcaoSobre = new javax.swing.JMenuItem();

        // Closing the window ends the JVM directly, without the confirmation dialog that the Sair
        // menu item shows.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("ELRELOR - Sistema de Gestão de ATER");
        setName("FormMenu"); // NOI18N
        setResizable(false);
        // windowOpened fires only the first time the frame becomes visible, so the title is
        // extended with the user details exactly once.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // The icon is built from the URL that getResource returns, so the logo image must be on
        // the classpath at this path for the frame to be created.
        LabLogo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/elrelor/img/Logo-Menu.png"))); // NOI18N
        LabLogo.setName("LabLogo"); // NOI18N

        MenuPrincipalBarra.setName("MenuPrincipalBarra"); // NOI18N

        MenuSistema.setLabel("Sistema");
        MenuSistema.setName("MenuSistema"); // NOI18N

        // Accelerators fire the item's handler without opening the menu: F9 and F10 use no
        // modifier, the other items use Ctrl with A, E, I, M, P, D or H, so a new item needs a key
        // not already taken.
        MenuSistema_OpcaoConfig.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F9, 0));
        MenuSistema_OpcaoConfig.setLabel("Configuração");
        MenuSistema_OpcaoConfig.setName("MenuSistema_OpcaoConfig"); // NOI18N
        MenuSistema_OpcaoConfig.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuSistema_OpcaoConfigActionPerformed(evt);
            }
        });
        MenuSistema.add(MenuSistema_OpcaoConfig);

        MenuSistema_OpcaoSair.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F10, 0));
        MenuSistema_OpcaoSair.setLabel("Sair");
        MenuSistema_OpcaoSair.setName("MenuSistema_OpcaoSair"); // NOI18N
        MenuSistema_OpcaoSair.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuSistema_OpcaoSairActionPerformed(evt);
            }
        });
        MenuSistema.add(MenuSistema_OpcaoSair);
        MenuSistema_OpcaoSair.getAccessibleContext().setAccessibleName("MenuSistema_OpcaoSair"); // NOI18N

        // Menus appear on the bar left to right in the order they are added here.
        MenuPrincipalBarra.add(MenuSistema);

        MenuCadastro.setText("Cadastros");
        MenuCadastro.setName("MenuCadastro"); // NOI18N

        MenuCadastro_OpcaoAgricultor.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_A, java.awt.event.InputEvent.CTRL_MASK));
        MenuCadastro_OpcaoAgricultor.setText("Agricultor");
        MenuCadastro_OpcaoAgricultor.setName("MenuCadastro_OpcaoAgricultor"); // NOI18N
        MenuCadastro_OpcaoAgricultor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuCadastro_OpcaoAgricultorActionPerformed(evt);
            }
        });
        MenuCadastro.add(MenuCadastro_OpcaoAgricultor);

        MenuCadastro_OpcaoEntidade.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_E, java.awt.event.InputEvent.CTRL_MASK));
        MenuCadastro_OpcaoEntidade.setText("Entidade");
        MenuCadastro_OpcaoEntidade.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuCadastro_OpcaoEntidadeActionPerformed(evt);
            }
        });
        MenuCadastro.add(MenuCadastro_OpcaoEntidade);

        MenuPrincipalBarra.add(MenuCadastro);

        MenuMovimentacao.setText("Movimentações");
        MenuMovimentacao.setName("MenuMovimentacao"); // NOI18N

        MenuMovimentacao_OpcaoRDEIndividual.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_I, java.awt.event.InputEvent.CTRL_MASK));
        MenuMovimentacao_OpcaoRDEIndividual.setText("RDE Individual");
        MenuMovimentacao_OpcaoRDEIndividual.setName("MenuMovimentacao_OpcaoRDEIndividual"); // NOI18N
        MenuMovimentacao_OpcaoRDEIndividual.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuMovimentacao_OpcaoRDEIndividualActionPerformed(evt);
            }
        });
        MenuMovimentacao.add(MenuMovimentacao_OpcaoRDEIndividual);

        MenuMovimentacao_OpcaoRDEColetivo.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_M, java.awt.event.InputEvent.CTRL_MASK));
        MenuMovimentacao_OpcaoRDEColetivo.setText("RDE Coletivo");
        MenuMovimentacao_OpcaoRDEColetivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuMovimentacao_OpcaoRDEColetivoActionPerformed(evt);
            }
        });
        MenuMovimentacao.add(MenuMovimentacao_OpcaoRDEColetivo);

        MenuMovimentacao_OpcaoRDEEspecial.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_P, java.awt.event.InputEvent.CTRL_MASK));
        MenuMovimentacao_OpcaoRDEEspecial.setText("Projeto Especial");
        MenuMovimentacao_OpcaoRDEEspecial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuMovimentacao_OpcaoRDEEspecialActionPerformed(evt);
            }
        });
        MenuMovimentacao.add(MenuMovimentacao_OpcaoRDEEspecial);

        MenuPrincipalBarra.add(MenuMovimentacao);

        MenuRelatorio.setText("Relatórios");

        // Reports are nested one level deeper than other menus: Relatórios holds the Agricultores
        // and Entidades submenus, each with an Ativos/Ativas and an Inativos/Inativas item.
        MenuRelatorio_OpcaoAgricultores.setText("Agricultores");

        MenuRelatorio_OpcaoAgricultores_Ativos.setText("Ativos");
        MenuRelatorio_OpcaoAgricultores_Ativos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuRelatorio_OpcaoAgricultores_AtivosActionPerformed(evt);
            }
        });
        MenuRelatorio_OpcaoAgricultores.add(MenuRelatorio_OpcaoAgricultores_Ativos);

        MenuRelatorio_OpcaoAgricultores_Inativos.setText("Inativos");
        MenuRelatorio_OpcaoAgricultores_Inativos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuRelatorio_OpcaoAgricultores_InativosActionPerformed(evt);
            }
        });
        MenuRelatorio_OpcaoAgricultores.add(MenuRelatorio_OpcaoAgricultores_Inativos);

        MenuRelatorio.add(MenuRelatorio_OpcaoAgricultores);

        MenuRelatorio_OpcaoEntidades.setText("Entidades");

        MenuRelatorio_OpcaoEntidades_Ativos.setText("Ativas");
        MenuRelatorio_OpcaoEntidades_Ativos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuRelatorio_OpcaoEntidades_AtivosActionPerformed(evt);
            }
        });
        MenuRelatorio_OpcaoEntidades.add(MenuRelatorio_OpcaoEntidades_Ativos);

        MenuRelatorio_OpcaoEntidades_Inativos.setText("Inativas");
        MenuRelatorio_OpcaoEntidades_Inativos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuRelatorio_OpcaoEntidades_InativosActionPerformed(evt);
            }
        });
        MenuRelatorio_OpcaoEntidades.add(MenuRelatorio_OpcaoEntidades_Inativos);

        MenuRelatorio.add(MenuRelatorio_OpcaoEntidades);

        MenuPrincipalBarra.add(MenuRelatorio);

        MenuSincronizacao.setText("Sincronização");
        MenuSincronizacao.setName("MenuSincronizacao"); // NOI18N

        MenuSincronizacao_OpcaoEnviarReceber.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_D, java.awt.event.InputEvent.CTRL_MASK));
        MenuSincronizacao_OpcaoEnviarReceber.setText("Enviar / Receber");
        MenuSincronizacao_OpcaoEnviarReceber.setName("MenuSincronizacao_OpcaoEnviarReceber"); // NOI18N
        MenuSincronizacao_OpcaoEnviarReceber.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuSincronizacao_OpcaoEnviarReceberActionPerformed(evt);
            }
        });
        MenuSincronizacao.add(MenuSincronizacao_OpcaoEnviarReceber);

        MenuPrincipalBarra.add(MenuSincronizacao);

        MenuUtilitario.setLabel("Utilitário");
        MenuUtilitario.setName("MenuUtilitario"); // NOI18N

        MenuUtilitario_OpcaoFichas.setText("Fichas");

        MenuUtilitario_OpcaoFichas_RDEColetivaEmBranco.setText("RDE Coletiva Em Branco");
        MenuUtilitario_OpcaoFichas_RDEColetivaEmBranco.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuUtilitario_OpcaoFichas_RDEColetivaEmBrancoActionPerformed(evt);
            }
        });
        MenuUtilitario_OpcaoFichas.add(MenuUtilitario_OpcaoFichas_RDEColetivaEmBranco);

        MenuUtilitario.add(MenuUtilitario_OpcaoFichas);

        MenuPrincipalBarra.add(MenuUtilitario);

        MenuAjuda.setLabel("Ajuda");
        MenuAjuda.setName("MenuAjuda"); // NOI18N

        MenuAjuda_OpcaoManual.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_H, java.awt.event.InputEvent.CTRL_MASK));
        MenuAjuda_OpcaoManual.setText("Manual");
        MenuAjuda_OpcaoManual.setName("MenuAjuda_OpcaoManual"); // NOI18N
        MenuAjuda.add(MenuAjuda_OpcaoManual);

        MenuAjuda_Separador.setName("MenuAjuda_Separador"); // NOI18N
        MenuAjuda.add(MenuAjuda_Separador);

        MenuAjuda_OpcaoSobre.setText("Sobre");
        MenuAjuda_OpcaoSobre.setName("MenuAjuda_OpcaoSobre"); // NOI18N
        MenuAjuda_OpcaoSobre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MenuAjuda_OpcaoSobreActionPerformed(evt);
            }
        });
        MenuAjuda.add(MenuAjuda_OpcaoSobre);

        MenuPrincipalBarra.add(MenuAjuda);

        setJMenuBar(MenuPrincipalBarra);

        // The horizontal group pins the logo at its 802-pixel preferred width with a fixed
        // 25-pixel right gap, and the stretchable left container gap (31 minimum) takes all extra
        // width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(31, Short.MAX_VALUE)
                .addComponent(LabLogo, javax.swing.GroupLayout.PREFERRED_SIZE, 802, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(25, 25, 25))
        );
        // Vertically the logo keeps its 209-pixel height after a fixed 94-pixel top gap, with a
        // bottom gap of at least 154 that can grow.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(94, 94, 94)
                .addComponent(LabLogo, javax.swing.GroupLayout.PREFERRED_SIZE, 209, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(154, Short.MAX_VALUE))
        );

        // pack sizes the frame from these minimums plus the menu bar; the constructor then
        // maximises it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Exits only on YES; NO or closing the dialog returns without any effect.
     */
    private void MenuSistema_OpcaoSairActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MenuSistema_OpcaoSairActionPerformed
        int opcao = JOptionPane.showConfirmDialog(this, "Deseja sair da aplicação?", "Atenção", JOptionPane.YES_NO_OPTION);
        if (opcao == JOptionPane.YES_OPTION)
        {
            System.exit(0);
        }
    }//GEN-LAST:event_MenuSistema_OpcaoSairActionPerformed

    /**
     * setLocationRelativeTo(null) centres the dialog on the screen rather than over this frame;
     * the same pattern is used by every form handler below.
     */
    private void MenuCadastro_OpcaoAgricultorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MenuCadastro_OpcaoAgricultorActionPerformed
        FormAgricultor formAgricultor = new FormAgricultor(this, true);
        formAgricultor.setLocationRelativeTo(null);
        formAgricultor.setVisible(true);
    }//GEN-LAST:event_MenuCadastro_OpcaoAgricultorActionPerformed

    private void MenuSincronizacao_OpcaoEnviarReceberActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MenuSincronizacao_OpcaoEnviarReceberActionPerformed
        FormSincronizacao formSincronizacao = new FormSincronizacao(this, true);
        formSincronizacao.setLocationRelativeTo(null);
        formSincronizacao.setVisible(true);
    }//GEN-LAST:event_MenuSincronizacao_OpcaoEnviarReceberActionPerformed

    /**
     * Appends " - name (login / MUNICÍPIO: description)" to the title. Only the first municipality
     * in the user's list is shown, so that list must hold at least one entry, and the logged-in
     * user must be set before the frame is displayed.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        
        this.setTitle(this.getTitle() + " - " + SistemaHelper.getInstance().getUsuarioLogado().getNome()
                + " (" + SistemaHelper.getInstance().getUsuarioLogado().getLogin() + " / MUNICÍPIO: "
                + SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().get(0).getDescricao() + ")"
        );
        
    }//GEN-LAST:event_formWindowOpened

    private void MenuMovimentacao_OpcaoRDEIndividualActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MenuMovimentacao_OpcaoRDEIndividualActionPerformed
        FormRDEIndividual formRDEIndividual = new FormRDEIndividual(this, true);
        formRDEIndividual.setLocationRelativeTo(null);
        formRDEIndividual.setVisible(true);
    }//GEN-LAST:event_MenuMovimentacao_OpcaoRDEIndividualActionPerformed

    private void MenuCadastro_OpcaoEntidadeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MenuCadastro_OpcaoEntidadeActionPerformed
        FormEntidade formEntidade = new FormEntidade(this, true);
        formEntidade.setLocationRelativeTo(null);
        formEntidade.setVisible(true);
    }//GEN-LAST:event_MenuCadastro_OpcaoEntidadeActionPerformed

    private void MenuMovimentacao_OpcaoRDEColetivoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MenuMovimentacao_OpcaoRDEColetivoActionPerformed
        FormRDEColetiva formRDEColetiva = new FormRDEColetiva(this, true);
        formRDEColetiva.setLocationRelativeTo(null);
        formRDEColetiva.setVisible(true);
    }//GEN-LAST:event_MenuMovimentacao_OpcaoRDEColetivoActionPerformed

    /**
     * Agricultores reports differ only in the AGR_Status value and the title; both use the same
     * column list, the join to the address municipality and ordering by name.
     */
    private void MenuRelatorio_OpcaoAgricultores_AtivosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MenuRelatorio_OpcaoAgricultores_AtivosActionPerformed
        String titulo = "RELATÓRIO DE AGRICULTORES ATIVOS";
                
        // The SQL text is built here and passed unchanged to the report as ELRELOR_PARAM_CONSULTA,
        // so its selected columns must match what the RelatorioAgricultores report reads.
        String consulta = "SELECT A.AGR_Nome, A.AGR_CPF, A.AGR_DataNascimento, M.MUN_Descricao FROM AGR_AGRICULTORES AS A ";
               consulta += "INNER JOIN MUN_MUNICIPIOS AS M ON (M.MUN_ID=A.MUN_END_ID) ";
               // 'A' selects active farmers; the Inativos handler below uses 'I'.
               consulta += "WHERE A.AGR_Status='A' ";
               consulta += "ORDER BY A.AGR_Nome";
        
        this.gerarRelatorioAgricultores(titulo, consulta);
    }//GEN-LAST:event_MenuRelatorio_OpcaoAgricultores_AtivosActionPerformed

    private void MenuRelatorio_OpcaoAgricultores_InativosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MenuRelatorio_OpcaoAgricultores_InativosActionPerformed
        String titulo = "RELATÓRIO DE AGRICULTORES INATIVOS";
                
        String consulta = "SELECT A.AGR_Nome, A.AGR_CPF, A.AGR_DataNascimento, M.MUN_Descricao FROM AGR_AGRICULTORES AS A ";
               consulta += "INNER JOIN MUN_MUNICIPIOS AS M ON (M.MUN_ID=A.MUN_END_ID) ";
               consulta += "WHERE A.AGR_Status='I' ";
               consulta += "ORDER BY A.AGR_Nome";
        
        this.gerarRelatorioAgricultores(titulo, consulta);
    }//GEN-LAST:event_MenuRelatorio_OpcaoAgricultores_InativosActionPerformed

    /**
     * Entidades reports select every column of both joined tables with SELECT *, filter by
     * ENT_Status ('A' here, 'I' in the next handler) and sort by corporate name.
     */
    private void MenuRelatorio_OpcaoEntidades_AtivosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MenuRelatorio_OpcaoEntidades_AtivosActionPerformed
        String titulo = "RELATÓRIO DE ENTIDADES ATIVAS";
                
        String consulta = "SELECT * FROM ENT_ENTIDADES AS E INNER JOIN MUN_MUNICIPIOS AS M ON (M.MUN_ID=E.MUN_END_ID) WHERE E.ENT_Status='A' ORDER BY E.ENT_RazaoSocial ASC ";
        
        this.gerarRelatorioEntidades(titulo, consulta);
    }//GEN-LAST:event_MenuRelatorio_OpcaoEntidades_AtivosActionPerformed

    private void MenuRelatorio_OpcaoEntidades_InativosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MenuRelatorio_OpcaoEntidades_InativosActionPerformed
        String titulo = "RELATÓRIO DE ENTIDADES INATIVAS";
                
        String consulta = "SELECT * FROM ENT_ENTIDADES AS E INNER JOIN MUN_MUNICIPIOS AS M ON (M.MUN_ID=E.MUN_END_ID) WHERE E.ENT_Status='I' ORDER BY E.ENT_RazaoSocial ASC ";
        
        this.gerarRelatorioEntidades(titulo, consulta);
    }//GEN-LAST:event_MenuRelatorio_OpcaoEntidades_InativosActionPerformed

    /**
     * Opens the blank collective RDE sheet with only the header parameters; unlike the listing
     * reports it runs no count query first.
     */
    private void MenuUtilitario_OpcaoFichas_RDEColetivaEmBrancoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MenuUtilitario_OpcaoFichas_RDEColetivaEmBrancoActionPerformed
        // The blank form prints no query results, so no ELRELOR_PARAM_CONSULTA or
        // ELRELOR_PARAM_TOTAL is set. A connection is still passed to openReport.
        InputStream inputStream = this.getClass().getResourceAsStream("/FichaRDEColetivaEmBranco.jasper");
                        
        // A raw Map is used because openReport takes the parameter map as built here; keys are the
        // ELRELOR_PARAM_* names that the report files reference.
        Map parametros = new HashMap();
        
        String titulo = "RDE COLETIVA";
        parametros.put("ELRELOR_PARAM_TITULO", titulo);
        parametros.put("ELRELOR_PARAM_EMPRESA", SistemaHelper.getInstance().getConfigINI().getProperty("EMPRESA"));
        parametros.put("ELRELOR_PARAM_USUARIO", SistemaHelper.getInstance().getUsuarioLogado().getId() + " - " + SistemaHelper.getInstance().getUsuarioLogado().getLogin());
        
        // The municipality header defaults to the SISTEMA_UF system parameter alone and becomes
        // "description - UF" only when the user has exactly one municipality; for example, a
        // single municipality "Cidade" with UF "XX" gives "Cidade - XX", while zero or several
        // give just "XX".
        String municipio = SistemaHelper.getInstance().consultarParametro("SISTEMA_UF");
        if (SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().size() == 1) {
            municipio = SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().get(0).getDescricao() + " - " + SistemaHelper.getInstance().consultarParametro("SISTEMA_UF");
        }
        parametros.put("ELRELOR_PARAM_MUNICIPIO", municipio);
        
		// Any failure while filling or showing the report is only printed to the console; the user
		// sees no message.
		try
		{
            RelatorioHelper.openReport(titulo, inputStream, parametros, DataBase.getInstance().getConnection());
		}
		catch(Exception exc)
		{
			exc.printStackTrace();
		}
    }//GEN-LAST:event_MenuUtilitario_OpcaoFichas_RDEColetivaEmBrancoActionPerformed

    private void MenuAjuda_OpcaoSobreActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MenuAjuda_OpcaoSobreActionPerformed
        FormSobre formSobre = new FormSobre(this, true);
        formSobre.setLocationRelativeTo(null);
        formSobre.setVisible(true);
    }//GEN-LAST:event_MenuAjuda_OpcaoSobreActionPerformed

    private void MenuMovimentacao_OpcaoRDEEspecialActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MenuMovimentacao_OpcaoRDEEspecialActionPerformed
        FormRDEEspecial formRDEEspecial = new FormRDEEspecial(this, true);
        formRDEEspecial.setLocationRelativeTo(null);
        formRDEEspecial.setVisible(true);
    }//GEN-LAST:event_MenuMovimentacao_OpcaoRDEEspecialActionPerformed

    private void MenuSistema_OpcaoConfigActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MenuSistema_OpcaoConfigActionPerformed
        FormConfig formConfig = new FormConfig(this, true);
        formConfig.setLocationRelativeTo(null);
        formConfig.setVisible(true);
    }//GEN-LAST:event_MenuSistema_OpcaoConfigActionPerformed

    /**
     * Shared by both farmer report handlers: assembles the header parameters, runs the given query
     * once to count rows, then hands the same query text to the report through
     * ELRELOR_PARAM_CONSULTA along with the count.
     */
    private void gerarRelatorioAgricultores(String titulo, String consulta)
    {
        // The compiled report is read from the classpath root; getResourceAsStream returns null if
        // it is absent, and that null is passed on to openReport.
        InputStream inputStream = this.getClass().getResourceAsStream("/RelatorioAgricultores.jasper");
                        
        Map parametros = new HashMap();
        // The report receives the raw SQL rather than a result set, so the query runs a second
        // time when the report fills on the connection passed below.
        parametros.put("ELRELOR_PARAM_CONSULTA", consulta);
        parametros.put("ELRELOR_PARAM_TITULO", titulo);
        parametros.put("ELRELOR_PARAM_EMPRESA", SistemaHelper.getInstance().getConfigINI().getProperty("EMPRESA"));
        // The user field is formatted as "id - login", for example "7 - joao".
        parametros.put("ELRELOR_PARAM_USUARIO", SistemaHelper.getInstance().getUsuarioLogado().getId() + " - " + SistemaHelper.getInstance().getUsuarioLogado().getLogin());
        
        // Same municipality rule as the blank-sheet handler: the UF parameter alone unless the
        // user has exactly one municipality.
        String municipio = SistemaHelper.getInstance().consultarParametro("SISTEMA_UF");
        if (SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().size() == 1) {
            municipio = SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().get(0).getDescricao() + " - " + SistemaHelper.getInstance().consultarParametro("SISTEMA_UF");
        }
        parametros.put("ELRELOR_PARAM_MUNICIPIO", municipio);
        
        // Executes the query only to count matching rows.
        ResultSet rs = DataBase.getInstance().select(consulta);
        int total = 0;
        
        // Counts by stepping the cursor to the end; for three matching farmers the loop runs three
        // times and total ends at 3. If next() throws partway, total keeps the rows counted so far
        // and the report still opens.
        try
        {
            while (rs.next()) {
                total++;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        // The counting result set is passed to DataBase.fechar before the report is opened, so no
        // reader of that cursor remains during report filling.
        DataBase.fechar(rs);
        // The total is sent as text, so "3" rather than an Integer reaches the report; an empty
        // result gives "0".
        parametros.put("ELRELOR_PARAM_TOTAL", String.valueOf(total));
        
        try
        {
            // The connection comes from the DataBase singleton, so the report runs its query
            // against the same database as the count above.
            RelatorioHelper.openReport(titulo, inputStream, parametros, DataBase.getInstance().getConnection());
        }
        catch(Exception exc)
        {
            exc.printStackTrace();
        }
    }
    
    /**
     * Identical flow to gerarRelatorioAgricultores except for the compiled report file; the two
     * must be kept in step when the parameter set changes.
     */
    private void gerarRelatorioEntidades(String titulo, String consulta)
    {
        // Entity reports use RelatorioEntidades.jasper, whose fields must match the SELECT *
        // columns of the two joined tables.
        InputStream inputStream = this.getClass().getResourceAsStream("/RelatorioEntidades.jasper");
                        
        Map parametros = new HashMap();
        parametros.put("ELRELOR_PARAM_CONSULTA", consulta);
        parametros.put("ELRELOR_PARAM_TITULO", titulo);
        parametros.put("ELRELOR_PARAM_EMPRESA", SistemaHelper.getInstance().getConfigINI().getProperty("EMPRESA"));
        parametros.put("ELRELOR_PARAM_USUARIO", SistemaHelper.getInstance().getUsuarioLogado().getId() + " - " + SistemaHelper.getInstance().getUsuarioLogado().getLogin());
        
        String municipio = SistemaHelper.getInstance().consultarParametro("SISTEMA_UF");
        if (SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().size() == 1) {
            municipio = SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().get(0).getDescricao() + " - " + SistemaHelper.getInstance().consultarParametro("SISTEMA_UF");
        }
        parametros.put("ELRELOR_PARAM_MUNICIPIO", municipio);
        
        // The row count comes from running the same query text that the report will run, so the
        // printed total matches the listed rows only if the data does not change between the two
        // executions.
        ResultSet rs = DataBase.getInstance().select(consulta);
        int total = 0;
        
        try
        {
            while (rs.next()) {
                total++;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        // As in the farmer report, the cursor is passed to DataBase.fechar even when counting
        // failed.
        DataBase.fechar(rs);
        parametros.put("ELRELOR_PARAM_TOTAL", String.valueOf(total));
        
        try
        {
            RelatorioHelper.openReport(titulo, inputStream, parametros, DataBase.getInstance().getConnection());
        }
        catch(Exception exc)
        {
            exc.printStackTrace();
        }
    }
    
    /**
     * Entry point that builds the frame on the event dispatch thread through invokeLater, as Swing
     * requires; because the title update reads the logged-in user, starting here requires that
     * user to already be set in SistemaHelper.
     */
    public static void main(String args[])
    {
        java.awt.EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                new FormMenu().setVisible(true);
            }
        });
    }

     /**
      * The only component in the content pane; initComponents sizes it through GroupLayout and the
      * constructor then moves it under a GridBagLayout.
      */
     private javax.swing.JLabel LabLogo;
    private javax.swing.JMenu MenuAjuda;
    private javax.swing.JMenuItem MenuAjuda_OpcaoManual;
    private javax.swing.JMenuItem MenuAjuda_OpcaoSobre;
    private javax.swing.JPopupMenu.Separator MenuAjuda_Separador;
    private javax.swing.JMenu MenuCadastro;
    private javax.swing.JMenuItem MenuCadastro_OpcaoAgricultor;
    private javax.swing.JMenuItem MenuCadastro_OpcaoEntidade;
    private javax.swing.JMenu MenuMovimentacao;
    private javax.swing.JMenuItem MenuMovimentacao_OpcaoRDEColetivo;
    private javax.swing.JMenuItem MenuMovimentacao_OpcaoRDEEspecial;
    private javax.swing.JMenuItem MenuMovimentacao_OpcaoRDEIndividual;
    private javax.swing.JMenuBar MenuPrincipalBarra;
    private javax.swing.JMenu MenuRelatorio;
    private javax.swing.JMenu MenuRelatorio_OpcaoAgricultores;
    private javax.swing.JMenuItem MenuRelatorio_OpcaoAgricultores_Ativos;
    private javax.swing.JMenuItem MenuRelatorio_OpcaoAgricultores_Inativos;
    private javax.swing.JMenu MenuRelatorio_OpcaoEntidades;
    private javax.swing.JMenuItem MenuRelatorio_OpcaoEntidades_Ativos;
    private javax.swing.JMenuItem MenuRelatorio_OpcaoEntidades_Inativos;
    private javax.swing.JMenu MenuSincronizacao;
    private javax.swing.JMenuItem MenuSincronizacao_OpcaoEnviarReceber;
    private javax.swing.JMenu MenuSistema;
    private javax.swing.JMenuItem MenuSistema_OpcaoSair;
    private javax.swing.JMenu MenuUtilitario;
    private javax.swing.JMenu MenuUtilitario_OpcaoFichas;
    private javax.swing.JMenuItem MenuUtilitario_OpcaoFichas_RDEColetivaEmBranco;
    /**
     * Declared last but created first in the Sistema menu, ahead of Sair; its handler opens the
     * configuration dialog.
     */
    private javax.swing.JMenuItem MenuSistema_OpcaoConfig;
    // End of variables declaration//GEN-END:variables
}
