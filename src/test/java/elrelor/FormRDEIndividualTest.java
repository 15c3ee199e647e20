/*
 * Drives the individual daily-record (RDE) form by calling its event handlers by name through
 * BaseTeste, against database rows that preparar rebuilds before each test. A Swing Timer answers
 * each showing dialog whose content is a JOptionPane and records its text in mensagens, and
 * ultimaMensagem reads that text after each action. The helpers act for the user.
 * escolherAgricultor fills the form's CPF and name through the farmer lookup dialog, and adicionar
 * adds or edits activity rows through the activities dialog. pesquisar runs the search tab and
 * returns its row count, and selecionarRegistro picks a record by id for the edit and remove
 * buttons.
 */
package elrelor;

import static elrelor.BaseTeste.acionar;
import static elrelor.BaseTeste.campo;
import static elrelor.BaseTeste.emEdt;
import static elrelor.BaseTeste.inteiro;
import static elrelor.BaseTeste.selecionar;
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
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
import elrelor.gui.FormRDEIndividual;
import elrelor.gui.FormRDEIndividualAdicionarAtividades;

/**
 * RDE Individual pelos handlers das próprias janelas. As mensagens (JOptionPane) são anotadas e
 * respondidas com "Sim" por um Timer; os diálogos de atividades e de agricultor são abertos sem modal.
 */
public class FormRDEIndividualTest {

    /**
     * The timer appends on the event thread while the test thread reads, which a copy-on-write
     * list allows; every message is kept in order, but only the last one is asserted.
     */
    private final List<String> mensagens = new CopyOnWriteArrayList<>();
    /**
     * Fires every 50 ms from preparar until encerrar; javax.swing.Timer runs this on the event
     * thread, so the option panes are touched there.
     */
    private final Timer robo = new Timer(50, e -> {
        for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                JOptionPane p = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                mensagens.add(String.valueOf(p.getMessage()));
                // Setting the value closes the dialog JOptionPane built and hands YES back to the
                // code waiting on it, so a confirm question is accepted and a plain message is
                // dismissed.
                p.setValue(JOptionPane.YES_OPTION);
            }
    });
    private FormRDEIndividual form;

    @Before
    public void preparar() throws Exception {
        BaseTeste.logar();
        // Every table the form reads or writes is emptied, so the ids and counts asserted below
        // start from the rows inserted next.
        BaseTeste.limpar("UME_UNIDADES_MEDIDAS", "PRJ_PROJETOS", "ATV_ATIVIDADES", "PAT_PROJETOS_ATIVIDADES", "FAS_FASES",
                "PFA_PROJETOS_FASES", "ORI_ORIENTACOES", "FOR_FASES_ORIENTACOES", "AGR_AGRICULTORES", "RDE_REGISTROS_DIARIOS",
                "RDI_REGISTROS_DIARIOS_INDIVIDUAIS", "EXI_EXECUCOES_INDIVIDUAIS", "EOR_EXECUCOES_INDIVIDUAIS_ORIENTACOES");
        // The PAT rows are stored under the current year, the same year as the records dated
        // CURDATE().
        int ano = Calendar.getInstance().get(Calendar.YEAR);
        // A atividade X está planejada nos projetos A (100) e B (999); B entra primeiro no PAT.
        BaseTeste.executar("INSERT INTO UME_UNIDADES_MEDIDAS VALUES (1, 'HECTARE', 'HA', 'A')",
                "INSERT INTO PRJ_PROJETOS VALUES (1, 'PROJETO A', 'N', 'A'), (2, 'PROJETO B', 'N', 'A'), (3, 'PROJETO ESPECIAL', 'S', 'A')",
                "INSERT INTO ATV_ATIVIDADES VALUES (10, 1, 'ATIVIDADE X', 'A'), (11, 1, 'ATIVIDADE Y', 'A')",
                "INSERT INTO PAT_PROJETOS_ATIVIDADES VALUES (2, 10, " + ano + ", 999, 99), (1, 10, " + ano + ", 100, 10), (1, 11, " + ano + ", 50, 5)",
                "INSERT INTO FAS_FASES VALUES (1, 'PLANTIO', 'A')",
                "INSERT INTO PFA_PROJETOS_FASES VALUES (1, 1)",
                "INSERT INTO ORI_ORIENTACOES VALUES (1, 'ADUBAR', 'A'), (2, 'IRRIGAR', 'A')",
                "INSERT INTO FOR_FASES_ORIENTACOES VALUES (1, 1, 1), (1, 1, 2)",
                "INSERT INTO AGR_AGRICULTORES (AGR_ID, MUN_ID, USU_ID, MUN_END_ID, AGR_UF, AGR_Nome, AGR_CPF, AGR_Status, AGR_Enviado) VALUES "
                + "(1, 1, 1, 1, 'PE', 'JOSE DA SILVA', '52998224725', 'A', 'N'), (2, 1, 1, 1, 'PE', 'MARIA D''AVILA', '11144477735', 'A', 'N')",
                // RDE 900 (não enviada) e 901 (enviada) da MARIA, para remover e para a trava
                "INSERT INTO RDE_REGISTROS_DIARIOS VALUES (900, 1, 1, CURDATE(), '', 'I', 'N'), (901, 1, 1, CURDATE(), '', 'I', 'E')",
                "INSERT INTO RDI_REGISTROS_DIARIOS_INDIVIDUAIS VALUES (900, 2), (901, 2)");
        // Started before any handler runs, so no message dialog is left waiting.
        robo.start();
        // Built on the event thread via emEdt and kept in the field for the helpers and for
        // encerrar.
        emEdt(() -> form = new FormRDEIndividual(null, false));
        // The window-opened handler is called by name instead of showing the form, so whatever it
        // loads is ready before each test.
        acionar(form, "formWindowOpened");
    }

    @After
    public void encerrar() {
        // Stopped first, so the timer does not act on windows while the form is being disposed.
        robo.stop();
        form.dispose();
    }

    @Test
    public void cadastraPesquisaEAlteraRDE() throws Exception {
        acionar(form, "BtnSalvarActionPerformed");
        // Saving with no farmer chosen is refused with the CPF message, so no RDE row is written
        // yet.
        assertEquals("Por favor, informe o CPF.", ultimaMensagem());
        escolherAgricultor(false, "JOSE");
        // The lookup dialog writes back into the form fields given to setCamposConsulta, and the
        // CPF arrives with its mask punctuation.
        assertEquals("529.982.247-25", ((JTextField) campo(form, "TxtCPF")).getText());
        assertEquals("JOSE DA SILVA", ((JLabel) campo(form, "LabAgricultorNome")).getText());
        acionar(form, "BtnSalvarActionPerformed");
        assertEquals("Por favor, informe no mínimo uma atividade.", ultimaMensagem());

        // Adds X under PROJETO A with quantity 3,5 and ticks orientation rows 0 and 1; the dialog
        // is returned so its project list can be checked.
        FormRDEIndividualAdicionarAtividades d = adicionar(null, "PROJETO A", "ATIVIDADE X", "3,5", 0, 1);
        assertEquals(3, ((JComboBox) campo(d, "CmbProjeto")).getItemCount()); // SELECIONE + os 2 não especiais
        adicionar(null, "PROJETO A", "ATIVIDADE Y", "2", 0);
        // Y under the same project a second time is refused, and no third row is added.
        adicionar(null, "PROJETO A", "ATIVIDADE Y", "4");
        assertEquals("A atividade selecionada já encontra-se adicionada.", ultimaMensagem());
        // The quantity typed as 3,5 is shown with two decimals and a comma.
        assertEquals("3,50", form.TableAtividades.getValueAt(0, 3));
        // Falha mendada: um apóstrofo na observação ou na pesquisa não quebra o SQL.
        emEdt(() -> ((JTextArea) campo(form, "TxtObservacao")).setText("VISITA NA CASA D'AGUA"));
        acionar(form, "BtnSalvarActionPerformed");
        assertEquals("RDE realizada com sucesso.", ultimaMensagem());
        // Found by farmer 1 (JOSE), who has only this RDI row; 900 and 901 belong to farmer 2.
        int id = inteiro("SELECT RDE_ID FROM RDI_REGISTROS_DIARIOS_INDIVIDUAIS WHERE AGR_ID = 1");
        // Two executions, X and Y; the duplicate Y never reached the table.
        assertEquals(2, inteiro("SELECT COUNT(*) FROM EXI_EXECUCOES_INDIVIDUAIS WHERE RDE_ID = " + id));
        // Two orientations ticked for X plus one for Y gives 3.
        assertEquals(3, inteiro("SELECT COUNT(*) FROM EOR_EXECUCOES_INDIVIDUAIS_ORIENTACOES"));

        // Yesterday is today minus 86,400,000 ms, one day.
        Date hoje = new Date(), ontem = new Date(hoje.getTime() - 86400000L);
        // Nothing is dated yesterday, so this search returns no rows.
        assertEquals(0, pesquisar(ontem, ontem, "RadioCPF", ""));
        assertEquals(1, pesquisar(hoje, hoje, "RadioCPF", "529.982.247-25"));
        // The apostrophe in the search text matches both MARIA records, 900 and 901.
        assertEquals(2, pesquisar(hoje, hoje, "RadioNomeAgricultor", "MARIA D'"));
        // Empty name text lists all three records dated today: the one just saved plus 900 and
        // 901.
        assertEquals(3, pesquisar(hoje, hoje, "RadioNomeAgricultor", ""));
        assertEquals(1, pesquisar(null, ontem, "RadioCPF", "529.982.247-25")); // data vazia: sem filtro de data

        // Falha mendada: uma linha digitada antes na aba Nova não entra na RDE alterada.
        adicionar(null, "PROJETO B", "ATIVIDADE X", "1");
        // The PROJETO B row added just above is still in the grid when the saved record is
        // selected and loaded for editing.
        selecionarRegistro(id);
        acionar(form, "BtnAlterarRDEActionPerformed");
        JTable atividades = form.TableAtividades;
        // Only the two saved activities remain after loading, so the row added beforehand is gone.
        assertEquals(2, atividades.getRowCount());
        // Row order after loading is not assumed; the X row is found by its activity column.
        int linhaX = "ATIVIDADE X".equals(String.valueOf(atividades.getValueAt(0, 1))) ? 0 : 1;
        // Falha mendada: o planejado vem do projeto da execução (A = 100), não do B (999).
        emEdt(() -> atividades.setRowSelectionInterval(linhaX, linhaX));
        acionar(form, "TableAtividadesMouseClicked");
        // The summary label shows the planned quantity with two decimals and a comma.
        assertEquals("100,00", ((JLabel) campo(form, "LabResumoQtdPlanejadaValor")).getText());

        // Editing passes that row's Projeto and leaves both combos alone (projeto null), changing
        // only the quantity to 7 with no orientation ticked.
        d = adicionar((Projeto) atividades.getValueAt(linhaX, 0), null, null, "7");
        // Row 1 of the orientation table, ticked at the first add, is still checked in the edit
        // dialog.
        assertEquals(true, ((JTable) campo(d, "TableOrientacoes")).getValueAt(1, 2)); // orientações preservadas
        // Falha mendada: a troca de agricultor é gravada.
        escolherAgricultor(true, "111.444.777-35");
        // After the farmer is switched by CPF to MARIA, saving writes over the record loaded for
        // editing.
        acionar(form, "BtnSalvarActionPerformed");
        assertEquals("RDE realizada com sucesso.", ultimaMensagem());
        assertEquals(2, inteiro("SELECT AGR_ID FROM RDI_REGISTROS_DIARIOS_INDIVIDUAIS WHERE RDE_ID = " + id));
        // The observation is matched with its quote doubled, as SQL literals require, which shows
        // it was stored with the apostrophe.
        assertEquals(1, inteiro("SELECT COUNT(*) FROM RDE_REGISTROS_DIARIOS WHERE RDE_Observacao = 'VISITA NA CASA D''AGUA' AND RDE_ID = " + id));
        // The edited quantity 7 replaced 3,5 for activity 10.
        assertEquals(7, inteiro("SELECT EXI_QuantidadeExecutada FROM EXI_EXECUCOES_INDIVIDUAIS WHERE ATV_ID = 10 AND RDE_ID = " + id));
        // Still 3 orientation rows: the edit neither added nor dropped any.
        assertEquals(3, inteiro("SELECT COUNT(*) FROM EOR_EXECUCOES_INDIVIDUAIS_ORIENTACOES"));
    }

    @Test
    public void removeRDEMasNaoMexeNaEnviada() throws Exception {
        // 901 carries 'E' in its last RDE column where 900 has 'N', and both edit and remove are
        // refused for it.
        selecionarRegistro(901);
        acionar(form, "BtnAlterarRDEActionPerformed");
        assertEquals("Não é permitido alterar uma RDE que já foi enviada.", ultimaMensagem());
        acionar(form, "BtnRemoverRDEActionPerformed");
        assertEquals("Não é permitido remover uma RDE que já foi enviada.", ultimaMensagem());
        selecionarRegistro(900);
        acionar(form, "BtnRemoverRDEActionPerformed");
        // Only 901 remains in RDE after 900 is removed.
        assertEquals(1, inteiro("SELECT COUNT(*) FROM RDE_REGISTROS_DIARIOS"));
        // The sent record keeps its RDI link.
        assertEquals(1, inteiro("SELECT COUNT(*) FROM RDI_REGISTROS_DIARIOS_INDIVIDUAIS WHERE RDE_ID = 901"));
    }

    /** Pesquisa no diálogo de consulta (por nome ou CPF) e escolhe o primeiro agricultor achado. */
    private void escolherAgricultor(boolean porCpf, String texto) throws Exception {
        // Created with the form as owner and never shown; only its handlers are called.
        FormConsultarAgricultor c = new FormConsultarAgricultor(form, false);
        // Tells the dialog which form fields to fill when a farmer is selected.
        c.setCamposConsulta(campo(form, "TxtCPF"), campo(form, "LabAgricultorNome"));
        emEdt(() -> {
            ((JRadioButton) campo(c, porCpf ? "RadioCPF" : "RadioNome")).setSelected(true);
            ((JTextField) campo(c, "TxtPesquisa")).setText(texto);
        });
        acionar(c, "BtnPesquisarActionPerformed");
        // The first result is always taken, so the search text must single out the farmer.
        emEdt(() -> ((JTable) campo(c, "TableAgricultores")).setRowSelectionInterval(0, 0));
        acionar(c, "BtnSelecionarActionPerformed");
    }

    /** Abre o diálogo de atividades (alteracao nula = inclusão), preenche e conclui. */
    private FormRDEIndividualAdicionarAtividades adicionar(Projeto alteracao, String projeto, String atividade, String qtd, int... orientacoes) throws Exception {
        // A null Projeto opens the dialog for a new row; a Projeto opens it to edit that row.
        FormRDEIndividualAdicionarAtividades d = new FormRDEIndividualAdicionarAtividades(form, false, alteracao);
        // The dialog shares the form's table model, so Concluir writes rows straight into the
        // form's grid.
        d.setTable((DefaultTableModel) form.TableAtividades.getModel(), form.TableAtividades);
        acionar(d, "formWindowOpened");
        emEdt(() -> {
            // A null projeto leaves the combos as the dialog loaded them, which is how an edit is
            // done.
            if (projeto != null) {
                selecionar(campo(d, "CmbProjeto"), projeto);
                selecionar(campo(d, "CmbAtividade"), atividade);
            }
            ((JTextField) campo(d, "TxtQuantidade")).setText(qtd);
            // Column 2 of the orientation table is the tick box; each index given is ticked.
            for (int i : orientacoes)
                ((JTable) campo(d, "TableOrientacoes")).setValueAt(true, i, 2);
        });
        acionar(d, "BtnConcluirActionPerformed");
        // The dialog is returned so callers can inspect its combos and orientation table after
        // Concluir.
        return d;
    }

    private int pesquisar(Date inicio, Date fim, String radio, String texto) throws Exception {
        emEdt(() -> {
            ((JDateChooser) campo(form, "DateChooserDataInicial")).setDate(inicio);
            ((JDateChooser) campo(form, "DateChooserDataFinal")).setDate(fim);
            ((JRadioButton) campo(form, radio)).setSelected(true);
            ((JTextField) campo(form, "TxtPesquisa")).setText(texto);
        });
        acionar(form, "BtnPesquisaActionPerformed");
        return ((JTable) campo(form, "TableRegistrosDiarios")).getRowCount();
    }

    private void selecionarRegistro(int id) throws Exception {
        // Lists every record dated today by searching names with empty text.
        pesquisar(new Date(), new Date(), "RadioNomeAgricultor", "");
        JTable grade = campo(form, "TableRegistrosDiarios");
        // Column 0 holds the RegistroDiario object; the row with the matching id is selected, and
        // an id that is not found leaves the selection as it was.
        for (int i = 0; i < grade.getRowCount(); i++)
            if (((RegistroDiario) grade.getValueAt(i, 0)).getId() == id) {
                final int linha = i;
                emEdt(() -> grade.setRowSelectionInterval(linha, linha));
            }
    }

    private String ultimaMensagem() {
        // Null when no dialog has appeared yet; otherwise the newest recorded text.
        return mensagens.isEmpty() ? null : mensagens.get(mensagens.size() - 1);
    }
}
