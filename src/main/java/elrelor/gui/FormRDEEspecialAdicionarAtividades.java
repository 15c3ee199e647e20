package elrelor.gui;

import java.awt.Insets;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import elrelor.classes.basicas.Atividade;
import elrelor.classes.basicas.Projeto;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.StringHelper;

/**
 * Dialog that adds an activity row to, or edits one row of, a table owned by the caller.
 * projetoAlteracao decides the mode: null means add, non-null means edit.
 */
public class FormRDEEspecialAdicionarAtividades extends javax.swing.JDialog {

    private DefaultTableModel atividadesTableModel;
    private JTable atividadesTable;
    /**
     * Null in add mode. In edit mode it holds the project being edited, and its first activity is
     * the one shown.
     */
    private Projeto projetoAlteracao;    

    /**
     * Constructor of the dialog.
     * @param parent The parent frame.
     * @param modal Choose 'true' to display this dialog as a modal dialog,
     * 'false' otherwise.
     * @param projeto Projeto.
     */
    public FormRDEEspecialAdicionarAtividades(java.awt.Frame parent, boolean modal, Projeto projeto) {
        // Pass a null projeto to add a row, or the row's project to edit that row. setTable must
        // still be called before the dialog is shown.
        super(parent, modal);        

        // Atribuse a variáveis da classe
        this.projetoAlteracao = projeto;

        // Cria e inicializa a tela
        initComponents();        
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        // Inicializa variáveis
        jLabel1 = new javax.swing.JLabel();
        CmbProjeto = new javax.swing.JComboBox();
        jLabel2 = new javax.swing.JLabel();
        CmbAtividade = new javax.swing.JComboBox();
        jPanel2 = new javax.swing.JPanel();
        LabUnidadeMedida = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        TxtQuantidade = new javax.swing.JFormattedTextField();
        BtnConcluir = new javax.swing.JButton();
        BtnCancelar = new javax.swing.JButton();
        jPanel4 = new javax.swing.JPanel();
        TxtQuantidadeAgricultores = new javax.swing.JFormattedTextField();

        // Configuração da janela
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Adicionar Atividades");
        // Data is loaded when the window opens, not in the constructor, so a setTable call made
        // after construction still applies before the combos are filled.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // Label
        jLabel1.setText("Projeto*");

        // Combo Box Projeto
        CmbProjeto.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "SELECIONE" }));
        // Index 0 is the "SELECIONE" placeholder, and every other item is a Projeto. The handlers
        // treat index 0 as "no selection" and cast all other items.
        CmbProjeto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                CmbProjetoActionPerformed(evt);
            }
        });

        // Label
        jLabel2.setText("Atividade*");

        // Combo Box Atividade
        CmbAtividade.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "SELECIONE" }));
        // As with CmbProjeto, index 0 is the placeholder and every other item is an Atividade.
        CmbAtividade.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                CmbAtividadeActionPerformed(evt);
            }
        });

        // Painel Unidade de Medida
        jPanel2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " Unidade de Medida* "));

        // Label
        LabUnidadeMedida.setText("-");
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup().addContainerGap()
            .addComponent(LabUnidadeMedida)
            .addContainerGap(266, Short.MAX_VALUE))
            );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup().addContainerGap()
            .addComponent(LabUnidadeMedida, GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE)
            .addContainerGap())
            );

        // Painel Quantidade
        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " Quantidade* "));

        // Campo Formatado
        TxtQuantidade.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new DecimalFormat("#0.00"))));
        // The field formats with two decimals, for example 3 is shown as 3.00 with the locale's
        // separator. getText still returns the raw typed text.
        TxtQuantidade.setMargin(new Insets(4, 4, 4, 4));
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
            .addComponent(TxtQuantidade, GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)
            .addContainerGap())
            );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
            .addComponent(TxtQuantidade, GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE)
            .addContainerGap())
            );

        // Botão
        BtnConcluir.setText("Concluir");
        BtnConcluir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnConcluirActionPerformed(evt);
            }
        });

        // Botão
        BtnCancelar.setText("Cancelar");
        BtnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                BtnCancelarActionPerformed(evt);
            }
        });

        // Painel Quantidade Agricultores
        jPanel4.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " N\u00b0 de Agricultores* "));

        // Campo Formatado
        TxtQuantidadeAgricultores.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new DecimalFormat("#0"))));
        // Whole numbers only, with no decimal places.
        TxtQuantidadeAgricultores.setMargin(new Insets(4, 4, 4, 4));
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup().addContainerGap()
            .addComponent(TxtQuantidadeAgricultores, GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)
            .addContainerGap())
            );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup().addContainerGap()
            .addComponent(TxtQuantidadeAgricultores, GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE)
            .addContainerGap())
            );

        // Layout da Janela
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup().addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1)
            .addComponent(jLabel2)
            .addGroup(layout.createSequentialGroup()
            .addComponent(BtnConcluir, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(BtnCancelar, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)))
            .addGap(0, 0, Short.MAX_VALUE))
            .addComponent(CmbProjeto, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(CmbAtividade, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
            .addContainerGap())
            );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup().addContainerGap()
            .addComponent(jLabel1)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(CmbProjeto, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(jLabel2)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(CmbAtividade, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
            .addGap(18, 18, 18)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(BtnConcluir, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(BtnCancelar, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );

        // Pack
        pack();
    }//GEN-END:initComponents

    /**
     * Evento acionado pela mudança de item selecionado em um
     * combo.
     */
    private void CmbProjetoActionPerformed(java.awt.event.ActionEvent evt) {// ----------------------------------- CmbProjetoActionPerformed

        // Verifica o item selecioando no combo
        if (CmbProjeto.getSelectedIndex() == 0) {
            // Limpa combo atividades
            LimparCmbAtividade();
        } else {
            CarregarCmbAtividade();
        }
    }
    
    /**
     * Refills CmbAtividade with the activities of the selected project. A null list from the
     * facade leaves only the placeholder. The Projeto cast holds because it is only called when
     * index 0 is not selected.
     */
    private void CarregarCmbAtividade() {

        // Limpa combo de atividades
        LimparCmbAtividade();
        // Cria objeto projeto
        Projeto projeto = (Projeto) CmbProjeto.getSelectedItem();
        // Obtem as atividades do projeto
        ArrayList<Atividade> atividades = Fachada.getInstance().consultarAtividade(projeto);
        // Avalia se deve ser adicionado ao combo de atividades
        if (atividades != null) {
            // Allina todas as atividades no combo
            for (int i = 0; i < atividades.size(); i++) {
                // Adiciona ao Combo
                CmbAtividade.addItem(atividades.get(i));
            }            
        }        
    }
    
    /**
     * Passa a referência da tabela para o formulário para ser editada.
     *
     * @param atividadesTableModel DefaultTableModel.
     * @param atividadesTable JTable.
     */
    public void setTable(DefaultTableModel atividadesTableModel, JTable atividadesTable) {
        // The dialog keeps references to the caller's model and table rather than copies, and
        // every addRow or setValueAt shows up directly in the caller's table.
        this.atividadesTableModel = atividadesTableModel;
        this.atividadesTable = atividadesTable;
    }

    /**
     * Realiza a limpeza do combo atividades para que sejam
     * adicionadas novas atividades.
     */
    private void LimparCmbAtividade() {
        // Remove todos os itens
        while (CmbAtividade.getItemCount() > 1) {
            // Removes from index 1 until only the "SELECIONE" placeholder at index 0 remains.
            // Removing the selected item moves the selection back to the placeholder.
            CmbAtividade.removeItemAt(1);
        }
    }

    /**
     * Evento acionado na abertura da tela.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {// ----------------------------------- FormWindowOpened
        
        // Cria objeto
        Projeto projeto = new Projeto();
        // The filter object asks consultarProjeto for projects with these especial and status
        // values. A null result leaves only the placeholder.
        projeto.setEspecial("S");
        projeto.setStatus("A");
        // Obtem uma lista de projetos
        ArrayList<Projeto> projetos = Fachada.getInstance().consultarProjeto(projeto);                       
        // Avalia se deve ser adicionado ao combo de projetos
        if (projetos != null) {
            // Allina todas os projetos no combo
            for (int i = 0; i < projetos.size(); i++) {                
                // Adiciona ao combo
                CmbProjeto.addItem(projetos.get(i));
            }            
        }
        
        // Verifica alteração
        if (projetoAlteracao != null) {
            // Seleciona o projeto que está sendo editado
            for (int i = 1; i < CmbProjeto.getItemCount(); i++) {
                // Matches by id rather than by object, since the combo holds the instances
                // returned by the query, not projetoAlteracao itself.
                if (((Projeto) CmbProjeto.getItemAt(i)).getId() == projetoAlteracao.getId()) {
                    // Seleciona o item do combo
                    CmbProjeto.setSelectedIndex(i);
                    // Selecting the project fires CmbProjetoActionPerformed, which fills
                    // CmbAtividade before the activity search below runs. Without this selection
                    // that search would find only the placeholder.
                    break;
                }
            }

            // Obtem a atividade
            Atividade atividade = projetoAlteracao.getAtividades().get(0);
            // projetoAlteracao must carry at least one activity, because get(0) above throws on an
            // empty list. Only that first activity is preselected.
            if (atividade != null) {
                // Seleciona a atividade que está sendo editada
                for (int i = 1; i < CmbAtividade.getItemCount(); i++) {
                    // On a match the quantity is shown with a comma, because String.valueOf always
                    // writes a dot: 2.5 becomes "2.5" and is shown as "2,5".
                    if (((Atividade) CmbAtividade.getItemAt(i)).getId() == atividade.getId()) {
                        // Seleciona o item do combo
                        CmbAtividade.setSelectedIndex(i);
                        // Atribui a quantidade executada ao campo correspondente
                        TxtQuantidade.setText(String.valueOf(atividade.getQuantidadeExecutada()).replace(".", ","));
                        // Atribuise a quantidade de agricultores
                        TxtQuantidadeAgricultores.setText(String.valueOf(atividade.getQuantidadeExecutadaFamilias()));
                        break;
                    }
                }
            }

            // Desabilita combos
            CmbProjeto.setEnabled(false);
            // In edit mode only the two quantities can change. The project and activity stay fixed
            // to the row being edited.
            CmbAtividade.setEnabled(false);

            // Sai do evento
            return;
        }

        /*
         * Quando há outras atividades já adicionadas
         * é carregado o projeto dessas atividades
         * e desativado a seleção de projeto, dessa forma
         * não é possível adicionar atividades de projetos diferentes
         * no mesmo RDE Especial.
         */
        int projetoID = -1;
        // With no projetoAlteracao this path reads atividadesTable, so setTable must be called
        // before the window opens. If rows already exist, the project is locked to the one in row
        // 0, keeping one project per special RDE.
        if (atividadesTable.getRowCount() > 0) {
            CmbProjeto.setEnabled(false);
            // Column 0 of every row holds a Projeto, as written by BtnConcluirActionPerformed.
            projetoID = ((Projeto) atividadesTable.getValueAt(0, 0)).getId();
        }

        // Seleciona o projeto no combo
        for (int i = 1; i < CmbProjeto.getItemCount(); i++) {
            // With an empty table projetoID stays -1, so the combo stays on the placeholder unless
            // a listed project has that id.
            if (((Projeto) CmbProjeto.getItemAt(i)).getId() == projetoID) {
                // Seleciona o item do combo
                CmbProjeto.setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * Evento acionado pela mudança de item selecionado em um
     * combo.
     */
    private void CmbAtividadeActionPerformed(java.awt.event.ActionEvent evt) {// ----------------------------------- CmbAtividadeActionPerformed

        // Verifica o item selecioando no combo
        if (CmbAtividade.getSelectedIndex() == 0) {
            // Exibe a unidade de medida padrão
            LabUnidadeMedida.setText("-");
        } else {
            // Obtem a atividade
            Atividade atividade = (Atividade) CmbAtividade.getSelectedItem();
            // Exibe unidade de medida ao texto correspondente
            LabUnidadeMedida.setText(atividade.getUnidadeMedida().getDescricao() + " (" + atividade.getUnidadeMedida().getSigla() + ")");
        }

    }

    /**
     * Fecha a janela se o usuário clicar no botão 'cancelar'
     */
    private void BtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {// ----------------------------------- BtnCancelarActionPerformed

        // Fecha a janela
        dispose();
    }

    /**
     * Evento acionado pelo botão 'Concluir'. Valida os dados,
     * adiciona ou atualiza a atividade na tabela e fecha o formulário.
     */
    private void BtnConcluirActionPerformed(java.awt.event.ActionEvent evt) {// ----------------------------------- BtnConcluirActionPerformed        

        // Valida o projeto
        if (CmbProjeto.getSelectedIndex() == 0) {
            // Checks run in field order. The first failure shows its message, moves focus to that
            // field and returns with nothing changed.
            JOptionPane.showMessageDialog(this, "Por favor, informe o projeto.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbProjeto.requestFocus();
            return;
        }

        // Valida a atividade
        if (CmbAtividade.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a atividade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbAtividade.requestFocus();
            return;
        }

        // Avalia se a quantidade foi inforamda
        if (TxtQuantidade.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a quantidade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtQuantidade.requestFocus();
            // Any text that is not blank goes on to Double.parseDouble after formatarPrecoBanco.
            // Text that does not convert throws NumberFormatException, and the dialog stays open.
            return;
        }
        // Converte para número e armazena a quantidade
        double quantidadeExecutada = Double.parseDouble(StringHelper.getInstance().formatarPrecoBanco(TxtQuantidade.getText().trim()));

        // Verifica se é um número negativo
        if (quantidadeExecutada < 0) {
            // Zero is accepted; only negative values are rejected.
            JOptionPane.showMessageDialog(this, "Por favor, informe apenas números positivos no campo quantidade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtQuantidade.requestFocus();
            return;
        }

        // Avalia se a quantidade de agricultores foi inforamda
        if (TxtQuantidadeAgricultores.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o número de agricultores.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtQuantidadeAgricultores.requestFocus();
            // Any text that is not blank goes to Integer.parseInt. A fraction or other text that
            // is not an integer throws NumberFormatException.
            return;
        }
        // Armazena a quantidade
        int quantidadeAgricultores = Integer.parseInt(TxtQuantidadeAgricultores.getText().trim());

        // Verifica se é um número negativo
        if (quantidadeAgricultores < 0) {
            // Zero farmers is accepted; only negative values are rejected.
            JOptionPane.showMessageDialog(this, "Por favor, informe apenas números positivos no campo número de agricultores.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtQuantidadeAgricultores.requestFocus();
            return;
        }

        // Obtem o projeto selecionado
        Projeto projeto = (Projeto) CmbProjeto.getSelectedItem();
        // Obtem a atividade selecionada
        Atividade atividade = (Atividade) CmbAtividade.getSelectedItem();
        // Atribuise à atividade a quantidade executada
        atividade.setQuantidadeExecutada(quantidadeExecutada);
        // Atribuise à atividade a quantidade de famílias
        atividade.setQuantidadeExecutadaFamilias(quantidadeAgricultores);

        // Avalia se está inserindo uma atividade adicional
        if (projetoAlteracao == null) {
            // Verifica se o projeto pertence a tabela de atividades
            boolean jaExisteProjetoAtividade = false;
            // Verifica se o projeto ja existe na tabela de atividades
            for (int i = 0; i < atividadesTable.getRowCount(); i++) {
                // Verifica se o projeto já existe na tabela de atividades
                if (((Projeto) atividadesTable.getValueAt(i, 0)).getId() == projeto.getId()) {
                    // Verifica se a atividade já existe na tabela de atividades
                    if (((Atividade) atividadesTable.getValueAt(i, 1)).getId() == atividade.getId()) {
                        // A atividade ja foi inseriada
                        jaExisteProjetoAtividade = true;
                        // A duplicate is a row with both the same project id and the same activity
                        // id. The same activity under another project is not a duplicate.
                        break;
                    }
                }
            }

            // Verifica se o projeto encontrado
            if (jaExisteProjetoAtividade == false) {
                // Adiciona a atividade ao projeto só depois da verificação de duplicidade
                projeto.addAtividade(atividade);
                // Cria objeto
                Object[] linhas = new Object[]{
                    projeto, atividade, atividade.getUnidadeMedida(), quantidadeExecutada, quantidadeAgricultores
                };
                // Insere uma nova linha na tabela de atividades
                atividadesTableModel.addRow(linhas);
            } else {
                // For a duplicate no row is added and the dialog stays open.
                JOptionPane.showMessageDialog(this, "A atividade selecionada já encontra-se adicionada.", "Atenção", JOptionPane.ERROR_MESSAGE);
                return;
            }
        } else {
            projeto.addAtividade(atividade);
            // Atualiza os dados da atividade na tabela
            atividadesTableModel.setValueAt(projeto, atividadesTable.getSelectedRow(), 0);
            // In edit mode the row overwritten is the table's current selection, so that selection
            // must still be the row that opened this dialog. Columns are 0 Projeto, 1 Atividade, 2
            // unit of measure, 3 quantity as double, 4 farmers as int.
            atividadesTableModel.setValueAt(projeto.getAtividades().get(0), atividadesTable.getSelectedRow(), 1);
            atividadesTableModel.setValueAt(projeto.getAtividades().get(0).getUnidadeMedida(), atividadesTable.getSelectedRow(), 2);
            atividadesTableModel.setValueAt(quantidadeExecutada, atividadesTable.getSelectedRow(), 3);
            atividadesTableModel.setValueAt(quantidadeAgricultores, atividadesTable.getSelectedRow(), 4);
        }

        // Shown in both add and edit mode before the dialog closes. The duplicate case returned
        // earlier and never reaches this line.
        JOptionPane.showMessageDialog(this, "Atividade adicionada com sucesso.", "Atenção", JOptionPane.INFORMATION_MESSAGE);
        // Fecha a janela
        dispose();
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormRDEEspecialAdicionarAtividades dialog = new FormRDEEspecialAdicionarAtividades(new javax.swing.JFrame(), true, null);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    // Closing the window exits the JVM only in this standalone launcher.
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }//GEN-BEGIN:variables
    // Variables declaration - do not modify
    private javax.swing.JButton BtnCancelar;
    private javax.swing.JButton BtnConcluir;
    private javax.swing.JComboBox CmbAtividade;
    private javax.swing.JComboBox CmbProjeto;
    private javax.swing.JLabel LabUnidadeMedida;
    private javax.swing.JFormattedTextField TxtQuantidade;
    private javax.swing.JFormattedTextField TxtQuantidadeAgricultores;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel4;
    // End of variables declaration//GEN-END:variables
}
