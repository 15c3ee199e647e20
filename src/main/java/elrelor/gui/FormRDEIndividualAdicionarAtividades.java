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
import elrelor.classes.basicas.Fase;
import elrelor.classes.basicas.OrientacaoTecnica;
import elrelor.classes.basicas.Projeto;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.StringHelper;

/**
 * Janela que adiciona uma atividade executada, com suas orientações técnicas, à tabela de
 * atividades do RDE, ou altera a linha selecionada dessa tabela.
 * projetoAlteracao nulo = inclusão; preenchido = alteração.
 */
public class FormRDEIndividualAdicionarAtividades extends javax.swing.JDialog {

    private DefaultTableModel atividadesTableModel;
    private JTable atividadesTable;
    /**
     * Projeto da linha em alteração (sua primeira atividade é a exibida) ou nulo na inclusão.
     */
    private Projeto projetoAlteracao;
    /**
     * Orientações exibidas na tabela de orientações, na mesma ordem das linhas.
     */
    private ArrayList<OrientacaoTecnica> orientacoes = new ArrayList<>();

    /**
     * Construtor da janela.
     * @param parent Janela pai.
     * @param modal 'true' para exibir como janela modal.
     * @param projeto Projeto da linha a alterar, ou nulo para incluir uma nova linha.
     */
    public FormRDEIndividualAdicionarAtividades(java.awt.Frame parent, boolean modal, Projeto projeto) {
        super(parent, modal);

        // Atribui a variáveis da classe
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
        jPanel3 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        TableOrientacoes = new javax.swing.JTable();
        BtnConcluir = new javax.swing.JButton();
        BtnCancelar = new javax.swing.JButton();

        // Configuração da janela
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELRELOR - Adicionar Atividades");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        // Label
        jLabel1.setText("Projeto*");

        // Combo Box Projeto
        CmbProjeto.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "SELECIONE" }));
        CmbProjeto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                CmbProjetoActionPerformed(evt);
            }
        });

        // Label
        jLabel2.setText("Atividade*");

        // Combo Box Atividade
        CmbAtividade.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "SELECIONE" }));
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

        // Painel Orientações Técnicas
        jPanel3.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " Orientações Técnicas "));

        // Tabela de orientações das fases do projeto; só a coluna de marcação é editável
        TableOrientacoes.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String[] {
                "Fase", "Orientação", "Selecionar"
            }) {
            Class[] types = new Class[] {
                String.class, String.class, Boolean.class
            };
            boolean[] canEdit = new boolean[] {
                false, false, true
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        TableOrientacoes.getColumnModel().getColumn(0).setPreferredWidth(150);
        TableOrientacoes.getColumnModel().getColumn(1).setPreferredWidth(330);
        TableOrientacoes.getColumnModel().getColumn(2).setPreferredWidth(90);
        jScrollPane1.setViewportView(TableOrientacoes);
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup().addContainerGap()
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
            .addContainerGap())
            );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup().addContainerGap()
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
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
            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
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
            .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(BtnConcluir, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(BtnCancelar, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
            .addContainerGap())
            );

        // Pack
        pack();
    }//GEN-END:initComponents

    /**
     * Evento acionado pela mudança de item selecionado no combo de projetos.
     */
    private void CmbProjetoActionPerformed(java.awt.event.ActionEvent evt) {// ----------------------------------- CmbProjetoActionPerformed

        // Limpa atividades e orientações
        while (CmbAtividade.getItemCount() > 1) {
            CmbAtividade.removeItemAt(1);
        }
        ((DefaultTableModel) TableOrientacoes.getModel()).setRowCount(0);
        orientacoes.clear();

        // Verifica o item selecionado no combo
        if (CmbProjeto.getSelectedIndex() == 0) {
            return;
        }
        Projeto projeto = (Projeto) CmbProjeto.getSelectedItem();

        // Atividades planejadas do projeto
        ArrayList<Atividade> atividades = Fachada.getInstance().consultarAtividade(projeto);
        if (atividades != null) {
            for (int i = 0; i < atividades.size(); i++) {
                CmbAtividade.addItem(atividades.get(i));
            }
        }

        // Orientações de cada fase do projeto
        ArrayList<Fase> fases = Fachada.getInstance().consultarFase(projeto);
        if (fases != null) {
            for (int i = 0; i < fases.size(); i++) {
                ArrayList<OrientacaoTecnica> orientacoesFase = Fachada.getInstance().consultarOrientacaoTecnica(fases.get(i));
                if (orientacoesFase != null) {
                    for (int j = 0; j < orientacoesFase.size(); j++) {
                        orientacoes.add(orientacoesFase.get(j));
                        ((DefaultTableModel) TableOrientacoes.getModel()).addRow(new Object[]{
                            fases.get(i).getDescricao(), orientacoesFase.get(j).getDescricao(), false
                        });
                    }
                }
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
        this.atividadesTableModel = atividadesTableModel;
        this.atividadesTable = atividadesTable;
    }

    /**
     * Evento acionado na abertura da tela.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {// ----------------------------------- FormWindowOpened

        // Projetos ativos que não são especiais
        Projeto projeto = new Projeto();
        projeto.setEspecial("N");
        projeto.setStatus("A");
        ArrayList<Projeto> projetos = Fachada.getInstance().consultarProjeto(projeto);
        if (projetos != null) {
            for (int i = 0; i < projetos.size(); i++) {
                CmbProjeto.addItem(projetos.get(i));
            }
        }

        // Verifica alteração
        if (projetoAlteracao != null) {
            // Seleciona o projeto que está sendo editado (carrega atividades e orientações)
            for (int i = 1; i < CmbProjeto.getItemCount(); i++) {
                if (((Projeto) CmbProjeto.getItemAt(i)).getId() == projetoAlteracao.getId()) {
                    CmbProjeto.setSelectedIndex(i);
                    break;
                }
            }

            // Seleciona a atividade e a quantidade executada
            Atividade atividade = projetoAlteracao.getAtividades().get(0);
            for (int i = 1; i < CmbAtividade.getItemCount(); i++) {
                if (((Atividade) CmbAtividade.getItemAt(i)).getId() == atividade.getId()) {
                    CmbAtividade.setSelectedIndex(i);
                    TxtQuantidade.setText(String.valueOf(atividade.getQuantidadeExecutada()).replace(".", ","));
                    break;
                }
            }

            // Marca as orientações já escolhidas
            for (int i = 0; i < orientacoes.size(); i++) {
                for (int j = 0; j < atividade.getOrientacoes().size(); j++) {
                    if (orientacoes.get(i).getId() == atividade.getOrientacoes().get(j).getId()) {
                        TableOrientacoes.setValueAt(true, i, 2);
                    }
                }
            }

            // Na alteração só a quantidade e as orientações podem mudar
            CmbProjeto.setEnabled(false);
            CmbAtividade.setEnabled(false);
        }
    }

    /**
     * Evento acionado pela mudança de item selecionado no combo de atividades.
     */
    private void CmbAtividadeActionPerformed(java.awt.event.ActionEvent evt) {// ----------------------------------- CmbAtividadeActionPerformed

        // Verifica o item selecionado no combo
        if (CmbAtividade.getSelectedIndex() == 0) {
            // Exibe a unidade de medida padrão
            LabUnidadeMedida.setText("-");
        } else {
            // Exibe a unidade de medida da atividade
            Atividade atividade = (Atividade) CmbAtividade.getSelectedItem();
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

        // Avalia se a quantidade foi informada
        if (TxtQuantidade.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a quantidade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtQuantidade.requestFocus();
            return;
        }
        // Converte para número e armazena a quantidade
        double quantidadeExecutada = Double.parseDouble(StringHelper.getInstance().formatarPrecoBanco(TxtQuantidade.getText().trim()));

        // Verifica se é um número negativo
        if (quantidadeExecutada < 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe apenas números positivos no campo quantidade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtQuantidade.requestFocus();
            return;
        }

        // Obtém o projeto e a atividade selecionados
        Projeto projetoSelecionado = (Projeto) CmbProjeto.getSelectedItem();
        Atividade atividade = (Atividade) CmbAtividade.getSelectedItem();

        // Na inclusão, verifica se o projeto e a atividade já estão na tabela
        if (projetoAlteracao == null) {
            for (int i = 0; i < atividadesTable.getRowCount(); i++) {
                if (((Projeto) atividadesTable.getValueAt(i, 0)).getId() == projetoSelecionado.getId()
                        && ((Atividade) atividadesTable.getValueAt(i, 1)).getId() == atividade.getId()) {
                    JOptionPane.showMessageDialog(this, "A atividade selecionada já encontra-se adicionada.", "Atenção", JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
        }

        // Atribui à atividade a quantidade executada e as orientações marcadas
        atividade.setQuantidadeExecutada(quantidadeExecutada);
        atividade.getOrientacoes().clear();
        for (int i = 0; i < orientacoes.size(); i++) {
            // A mesma orientação pode aparecer em mais de uma fase; é incluída uma só vez
            boolean jaIncluida = false;
            for (int j = 0; j < atividade.getOrientacoes().size(); j++) {
                jaIncluida = jaIncluida || atividade.getOrientacoes().get(j).getId() == orientacoes.get(i).getId();
            }
            if (Boolean.TRUE.equals(TableOrientacoes.getValueAt(i, 2)) && !jaIncluida) {
                atividade.addOrientacao(orientacoes.get(i));
            }
        }

        // Cada linha tem o seu próprio projeto, com uma única atividade
        Projeto projeto = new Projeto();
        projeto.setId(projetoSelecionado.getId());
        projeto.setDescricao(projetoSelecionado.getDescricao());
        projeto.addAtividade(atividade);

        Object[] linha = new Object[]{
            projeto, atividade, atividade.getUnidadeMedida(), StringHelper.getInstance().formatarPrecoUsuario(quantidadeExecutada)
        };
        if (projetoAlteracao == null) {
            // Insere uma nova linha na tabela de atividades
            atividadesTableModel.addRow(linha);
        } else {
            // Atualiza a linha selecionada da tabela de atividades
            for (int i = 0; i < linha.length; i++) {
                atividadesTableModel.setValueAt(linha[i], atividadesTable.getSelectedRow(), i);
            }
        }

        JOptionPane.showMessageDialog(this, "Atividade adicionada com sucesso.", "Atenção", JOptionPane.INFORMATION_MESSAGE);
        // Fecha a janela
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton BtnCancelar;
    private javax.swing.JButton BtnConcluir;
    private javax.swing.JComboBox CmbAtividade;
    private javax.swing.JComboBox CmbProjeto;
    private javax.swing.JLabel LabUnidadeMedida;
    private javax.swing.JTable TableOrientacoes;
    private javax.swing.JFormattedTextField TxtQuantidade;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration//GEN-END:variables
}
