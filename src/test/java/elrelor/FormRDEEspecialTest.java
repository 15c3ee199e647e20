/*
 * Runs the special-project daily record window and its two helper dialogs through their handlers
 * against a reseeded database. The seed holds three projects, two of them special, activities with
 * current-year targets, two farmers, and two existing records: 900, unsent, today, with one
 * farmer, and 901, sent, in January 2000. escolherAgricultor fills the window's CPF and name
 * through the farmer search dialog before adding. abrir binds an activities dialog to the window's
 * table model, and concluir fills and confirms it, possibly several times on the same dialog.
 * Setup also types a description and a farmer count of 2 that both tests rely on, and a polling
 * Timer records every message box and answers Yes.
 */
package elrelor;

import static elrelor.BaseTeste.acionar;
import static elrelor.BaseTeste.campo;
import static elrelor.BaseTeste.emEdt;
import static elrelor.BaseTeste.inteiro;
import static elrelor.BaseTeste.selecionar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.toedter.calendar.JDateChooser;

import elrelor.classes.basicas.Projeto;
import elrelor.classes.basicas.RegistroDiario;
import elrelor.gui.FormConsultarAgricultor;
import elrelor.gui.FormRDEEspecial;
import elrelor.gui.FormRDEEspecialAdicionarAtividades;

/**
 * Projeto Especial pelos handlers das próprias janelas. As mensagens (JOptionPane) são anotadas e
 * respondidas com "Sim" por um Timer; os diálogos de atividades e de agricultor são abertos sem modal.
 */
public class FormRDEEspecialTest {

    /**
     * Written from the Timer's action while the test thread reads it, hence the copy-on-write
     * list.
     */
    private final List<String> mensagens = new CopyOnWriteArrayList<>();
    /**
     * Every 50 ms records the message of any showing JOptionPane dialog and sets YES_OPTION, which
     * closes it, so no warning or question blocks a handler.
     */
    private final Timer robo = new Timer(50, e -> {
        for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                JOptionPane p = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                mensagens.add(String.valueOf(p.getMessage()));
                p.setValue(JOptionPane.YES_OPTION);
            }
    });
    private FormRDEEspecial form;

    @Before
    public void preparar() throws Exception {
        BaseTeste.logar();
        BaseTeste.limpar("UME_UNIDADES_MEDIDAS", "PRJ_PROJETOS", "ATV_ATIVIDADES", "PAT_PROJETOS_ATIVIDADES", "AGR_AGRICULTORES",
                "RDE_REGISTROS_DIARIOS", "RDS_REGISTROS_DIARIOS_ESPECIAIS", "EXS_EXECUCOES_ESPECIAIS",
                "RSA_REGISTROS_DIARIOS_ESPECIAIS_AGRICULTORES");
        // PAT targets are keyed by the current year.
        int ano = Calendar.getInstance().get(Calendar.YEAR);
        // Project 3 has N where the others have S, so only CISTERNAS and SEMENTES reach the
        // dialog's combo. Activities 10 and 11 belong to CISTERNAS and 12 to SEMENTES.
        BaseTeste.executar("INSERT INTO UME_UNIDADES_MEDIDAS VALUES (1, 'UNIDADE', 'UN', 'A')",
                "INSERT INTO PRJ_PROJETOS VALUES (1, 'CISTERNAS', 'S', 'A'), (2, 'SEMENTES', 'S', 'A'), (3, 'COMUM', 'N', 'A')",
                "INSERT INTO ATV_ATIVIDADES VALUES (10, 1, 'CONSTRUCAO', 'A'), (11, 1, 'CAPACITACAO', 'A'), (12, 1, 'DISTRIBUICAO', 'A')",
                "INSERT INTO PAT_PROJETOS_ATIVIDADES VALUES (1, 10, " + ano + ", 50, 50), (1, 11, " + ano + ", 10, 100), (2, 12, " + ano + ", 100, 40)",
                "INSERT INTO AGR_AGRICULTORES (AGR_ID, MUN_ID, USU_ID, MUN_END_ID, AGR_UF, AGR_Nome, AGR_CPF, AGR_Status, AGR_Enviado) VALUES "
                + "(1, 1, 1, 1, 'PE', 'JOSE DA SILVA', '52998224725', 'A', 'N'), (2, 1, 1, 1, 'PE', 'MARIA D''AVILA', '11144477735', 'A', 'N')",
                // RDE 900 (não enviada, hoje) para remover e 901 (enviada, em 10/01/2000) para a trava
                "INSERT INTO RDE_REGISTROS_DIARIOS VALUES (900, 1, 1, CURDATE(), '', 'E', 'N'), (901, 1, 1, '2000-01-10', '', 'E', 'E')",
                "INSERT INTO RDS_REGISTROS_DIARIOS_ESPECIAIS VALUES (900, 'OUTRO MUTIRAO', 1), (901, 'ENVIADO', 3)",
                "INSERT INTO EXS_EXECUCOES_ESPECIAIS (ATV_ID, PRJ_ID, RDE_ID, EXS_Quantidade, EXS_QuantidadeAgricultores) VALUES (12, 2, 900, 5, 1), (12, 2, 901, 5, 3)",
                "INSERT INTO RSA_REGISTROS_DIARIOS_ESPECIAIS_AGRICULTORES (RDE_ID, RSA_Nome, RSA_CPF) VALUES (900, 'JOSE DA SILVA', '52998224725')");
        // Started before the window is built, so messages raised while it opens are answered.
        robo.start();
        emEdt(() -> form = new FormRDEEspecial(null, false));
        acionar(form, "formWindowOpened");
        // Apóstrofos na descrição e no nome da MARIA: o SQL não quebra ao gravar, pesquisar e alterar.
        emEdt(() -> {
            ((JTextField) campo(form, "TxtDescricao")).setText("mutirao no olho d'agua");
            ((JTextField) campo(form, "TxtQuantidadeAgricultores")).setText("2");
        });
    }

    @After
    public void encerrar() {
        robo.stop();
        form.dispose();
    }

    @Test
    public void cadastraPesquisaAlteraERemoveRDEEspecial() throws Exception {
        // With no farmer picked yet, adding is refused with a message.
        acionar(form, "BtnAdicionarAgricultorActionPerformed");
        assertEquals("Por favor, selecione o agricultor.", ultimaMensagem());
        // Both farmers go into TableAgricultores, and MARIA's apostrophe later reaches the RSA
        // insert.
        escolherAgricultor("JOSE");
        escolherAgricultor("MARIA");
        acionar(form, "BtnSalvarActionPerformed");
        assertEquals("Por favor, informe no mínimo uma atividade.", ultimaMensagem());
        FormRDEEspecialAdicionarAtividades d = abrir(null);
        assertEquals(3, ((JComboBox) campo(d, "CmbProjeto")).getItemCount()); // SELECIONE + os 2 especiais
        // Quantity 2 for 2 farmers. The second call passes no project, leaving the combo on
        // CISTERNAS, and types 3,5 with a comma, which is stored as 3.5 below.
        concluir(d, "CISTERNAS", "CONSTRUCAO", "2", "2");
        concluir(abrir(null), null, "CAPACITACAO", "3,5", "1");
        acionar(form, "BtnSalvarActionPerformed");
        assertEquals("RDE realizada com sucesso.", ultimaMensagem());
        // The farmer count typed in setup, 2, is saved as the count without repetition; the
        // literal doubles the apostrophe to match D'AGUA.
        int id = inteiro("SELECT RDE_ID FROM RDS_REGISTROS_DIARIOS_ESPECIAIS WHERE RDS_Descricao = 'MUTIRAO NO OLHO D''AGUA' AND RDS_QuantidadeAgricultoresSemRepeticao = 2");
        assertEquals(1, inteiro("SELECT COUNT(*) FROM RDE_REGISTROS_DIARIOS WHERE RDE_Tipo = 'E' AND RDE_Status = 'N' AND RDE_ID = " + id));
        // Both activities belong to CISTERNAS, project 1.
        assertEquals(2, inteiro("SELECT COUNT(*) FROM EXS_EXECUCOES_ESPECIAIS WHERE PRJ_ID = 1 AND RDE_ID = " + id));
        assertEquals(1, inteiro("SELECT COUNT(*) FROM EXS_EXECUCOES_ESPECIAIS WHERE ATV_ID = 11 AND EXS_Quantidade = 3.5 AND EXS_QuantidadeAgricultores = 1 AND RDE_ID = " + id));
        assertEquals(1, inteiro("SELECT COUNT(*) FROM RSA_REGISTROS_DIARIOS_ESPECIAIS_AGRICULTORES WHERE RSA_Nome = 'MARIA D''AVILA' AND RSA_CPF = '11144477735' AND RDE_ID = " + id));
        assertEquals(2, inteiro("SELECT COUNT(*) FROM RSA_REGISTROS_DIARIOS_ESPECIAIS_AGRICULTORES WHERE RDE_ID = " + id));

        Date hoje = new Date(), janeiro2000 = new SimpleDateFormat("dd/MM/yyyy").parse("10/01/2000");
        // Today holds the new record and 900, so 2; the description prefix narrows this to 1. On
        // 10/01/2000 only 901 exists and it is sent, so filter 1 finds it and filter 2 finds none.
        assertEquals(2, pesquisar(hoje, hoje, "", 0));
        assertEquals(1, pesquisar(hoje, hoje, "MUTIRAO NO OLHO D'", 0));
        assertEquals(1, pesquisar(janeiro2000, janeiro2000, "", 1));
        assertEquals(0, pesquisar(janeiro2000, janeiro2000, "", 2));

        // A enviada não pode ser alterada nem removida.
        selecionarRegistro(janeiro2000, 901);
        acionar(form, "BtnAlterarRDEActionPerformed");
        assertEquals("Não é permitido alterar uma RDE que já foi enviada.", ultimaMensagem());
        acionar(form, "BtnRemoverRDEActionPerformed");
        assertEquals("Não é permitido remover uma RDE que já foi enviada.", ultimaMensagem());

        // Alterar: a CAPACITACAO passa a 7, a MARIA sai e os agricultores sem repetição passam a 1.
        selecionarRegistro(hoje, id);
        acionar(form, "BtnAlterarRDEActionPerformed");
        JTable atividades = campo(form, "TableAtividades"), agricultores = campo(form, "TableAgricultores");
        assertEquals(2, agricultores.getRowCount());
        assertEquals(2, atividades.getRowCount());
        // Row order in the loaded tables is not fixed, so CAPACITACAO and MARIA are located by
        // text before being selected.
        int linha = "CAPACITACAO".equals(String.valueOf(atividades.getValueAt(0, 1))) ? 0 : 1;
        int maria = "MARIA D'AVILA".equals(String.valueOf(agricultores.getValueAt(0, 0))) ? 0 : 1;
        emEdt(() -> {
            ((JTextField) campo(form, "TxtQuantidadeAgricultores")).setText("1");
            atividades.setRowSelectionInterval(linha, linha);
            agricultores.setRowSelectionInterval(maria, maria);
        });
        // Removes the selected farmer row, MARIA.
        acionar(form, "BtnRemoverAgricultorActionPerformed");
        // The selected activity's Projeto from column 0 opens the dialog in edit mode, and null
        // project and activity keep the combos as loaded. The new values are quantity 7 for 3
        // farmers.
        concluir(abrir((Projeto) atividades.getValueAt(linha, 0)), null, null, "7", "3");
        acionar(form, "BtnSalvarActionPerformed");
        assertEquals("RDE realizada com sucesso.", ultimaMensagem());
        // Editing replaces rather than adds: there are still 2 executions, and 3 records overall
        // below.
        assertEquals(2, inteiro("SELECT COUNT(*) FROM EXS_EXECUCOES_ESPECIAIS WHERE RDE_ID = " + id));
        assertEquals(1, inteiro("SELECT RDS_QuantidadeAgricultoresSemRepeticao FROM RDS_REGISTROS_DIARIOS_ESPECIAIS WHERE RDE_ID = " + id));
        assertEquals(7, inteiro("SELECT EXS_Quantidade FROM EXS_EXECUCOES_ESPECIAIS WHERE ATV_ID = 11 AND EXS_QuantidadeAgricultores = 3 AND RDE_ID = " + id));
        assertEquals(1, inteiro("SELECT COUNT(*) FROM RSA_REGISTROS_DIARIOS_ESPECIAIS_AGRICULTORES WHERE RSA_Nome = 'JOSE DA SILVA' AND RDE_ID = " + id));
        assertEquals(3, inteiro("SELECT COUNT(*) FROM RDE_REGISTROS_DIARIOS"));

        selecionarRegistro(hoje, 900);
        acionar(form, "BtnRemoverRDEActionPerformed");
        // Removing 900 also deletes its special detail, executions and farmer rows, leaving only
        // the edited record for today.
        assertEquals(0, inteiro("SELECT COUNT(*) FROM RDS_REGISTROS_DIARIOS_ESPECIAIS WHERE RDE_ID = 900"));
        assertEquals(0, inteiro("SELECT COUNT(*) FROM EXS_EXECUCOES_ESPECIAIS WHERE RDE_ID = 900"));
        assertEquals(0, inteiro("SELECT COUNT(*) FROM RSA_REGISTROS_DIARIOS_ESPECIAIS_AGRICULTORES WHERE RDE_ID = 900"));
        assertEquals(1, pesquisar(hoje, hoje, "", 0));
    }

    @Test
    public void atividadeRepetidaOuDeOutroProjetoNaoEntra() throws Exception {
        // Adds CONSTRUCAO with quantity 2, so a repeat of it can be tried next.
        concluir(abrir(null), "CISTERNAS", "CONSTRUCAO", "2", "2");
        // Falha mendada: a repetida é recusada e o diálogo segue aberto; a próxima escolhida não
        // leva a recusada junto no seu projeto.
        FormRDEEspecialAdicionarAtividades d = abrir(null);
        // Same dialog d, project left on CISTERNAS, CONSTRUCAO again with quantity 5. It is
        // refused, and the row keeps quantity 2, as checked at the end.
        concluir(d, null, "CONSTRUCAO", "5", "1");
        assertEquals("A atividade selecionada já encontra-se adicionada.", ultimaMensagem());
        concluir(d, null, "CAPACITACAO", "3", "1");
        assertEquals("Atividade adicionada com sucesso.", ultimaMensagem());
        // Outro projeto especial não pode ser escolhido: o combo fica preso ao projeto da 1ª linha.
        JComboBox projetos = campo(abrir(null), "CmbProjeto");
        assertFalse(projetos.isEnabled());
        assertEquals("CISTERNAS", String.valueOf(projetos.getSelectedItem()));
        // Saves the 2 accepted activities, using the description and farmer count typed in setup,
        // with no farmer added in this test.
        acionar(form, "BtnSalvarActionPerformed");
        assertEquals("RDE realizada com sucesso.", ultimaMensagem());
        int id = inteiro("SELECT RDE_ID FROM RDS_REGISTROS_DIARIOS_ESPECIAIS WHERE RDS_Descricao = 'MUTIRAO NO OLHO D''AGUA'");
        assertEquals(2, inteiro("SELECT COUNT(*) FROM EXS_EXECUCOES_ESPECIAIS WHERE RDE_ID = " + id));
        assertEquals(2, inteiro("SELECT EXS_Quantidade FROM EXS_EXECUCOES_ESPECIAIS WHERE ATV_ID = 10 AND RDE_ID = " + id));
    }

    /** Pesquisa o agricultor por nome no diálogo de consulta, escolhe o primeiro e o adiciona. */
    private void escolherAgricultor(String nome) throws Exception {
        // A non-modal consultation dialog whose chosen farmer is written into the window's TxtCPF
        // and LabAgricultorNome; the window's add button is pressed afterwards.
        FormConsultarAgricultor c = new FormConsultarAgricultor(form, false);
        c.setCamposConsulta(campo(form, "TxtCPF"), campo(form, "LabAgricultorNome"));
        emEdt(() -> ((JTextField) campo(c, "TxtPesquisa")).setText(nome));
        acionar(c, "BtnPesquisarActionPerformed");
        // Takes the first hit; a search with no hits makes setRowSelectionInterval(0, 0) throw.
        emEdt(() -> ((JTable) campo(c, "TableAgricultores")).setRowSelectionInterval(0, 0));
        acionar(c, "BtnSelecionarActionPerformed");
        acionar(form, "BtnAdicionarAgricultorActionPerformed");
    }

    /** Abre o diálogo de atividades (alteracao nula = inclusão) sobre a tabela da janela. */
    private FormRDEEspecialAdicionarAtividades abrir(Projeto alteracao) throws Exception {
        JTable tabela = campo(form, "TableAtividades");
        // Built non-modal so construction does not block; formWindowOpened is called by hand
        // because the dialog is never shown.
        FormRDEEspecialAdicionarAtividades d = new FormRDEEspecialAdicionarAtividades(form, false, alteracao);
        d.setTable((DefaultTableModel) tabela.getModel(), tabela);
        acionar(d, "formWindowOpened");
        return d;
    }

    /** Preenche o diálogo (projeto/atividade nulos = mantém) e conclui. */
    private void concluir(FormRDEEspecialAdicionarAtividades d, String projeto, String atividade, String qtd, String agricultores) throws Exception {
        // Quantity and farmer count are always typed as text, so decimals use a comma, as in 3,5.
        emEdt(() -> {
            if (projeto != null)
                selecionar(campo(d, "CmbProjeto"), projeto);
            if (atividade != null)
                selecionar(campo(d, "CmbAtividade"), atividade);
            ((JTextField) campo(d, "TxtQuantidade")).setText(qtd);
            ((JTextField) campo(d, "TxtQuantidadeAgricultores")).setText(agricultores);
        });
        acionar(d, "BtnConcluirActionPerformed");
    }

    /** Pesquisa pela data, descrição e envio (0 todos, 1 sim, 2 não) e devolve o total da grade. */
    private int pesquisar(Date inicio, Date fim, String descricao, int enviado) throws Exception {
        emEdt(() -> {
            ((JDateChooser) campo(form, "DateChooserDataInicial")).setDate(inicio);
            ((JDateChooser) campo(form, "DateChooserDataFinal")).setDate(fim);
            ((JTextField) campo(form, "TxtPesquisa")).setText(descricao);
            ((JComboBox) campo(form, "CmbEnviado")).setSelectedIndex(enviado);
        });
        acionar(form, "BtnPesquisaActionPerformed");
        return ((JTable) campo(form, "TableRegistrosDiarios")).getRowCount();
    }

    /**
     * Searches one day with every send status and selects the row whose RegistroDiario in column 0
     * carries the id. If no row does, this call selects nothing.
     */
    private void selecionarRegistro(Date data, int id) throws Exception {
        pesquisar(data, data, "", 0);
        JTable grade = campo(form, "TableRegistrosDiarios");
        for (int i = 0; i < grade.getRowCount(); i++)
            if (((RegistroDiario) grade.getValueAt(i, 0)).getId() == id) {
                final int linha = i;
                emEdt(() -> grade.setRowSelectionInterval(linha, linha));
            }
    }

    /**
     * Null when nothing has been recorded yet.
     */
    private String ultimaMensagem() {
        return mensagens.isEmpty() ? null : mensagens.get(mensagens.size() - 1);
    }
}
