/*
 * Runs the collective daily record window through its handlers against a database reseeded before
 * each test. The seed holds methods, projects with targets for the current year, a phase linked to
 * project 1 with one orientation, and two existing records: 900, unsent, today, and 901, sent, in
 * January 2000. adicionar builds the activities dialog over the window's own table model, so rows
 * it concludes appear in TableAtividades. pesquisar and selecionarRegistro fill the search filters
 * and pick a grid row by record id before the Alterar or Remover handlers run. A polling Timer
 * records every message box and answers Yes, and each assertion reads the newest entry.
 */
package elrelor;

import static elrelor.BaseTeste.acionar;
import static elrelor.BaseTeste.campo;
import static elrelor.BaseTeste.emEdt;
import static elrelor.BaseTeste.inteiro;
import static elrelor.BaseTeste.selecionar;
import static org.junit.Assert.assertEquals;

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
import elrelor.gui.FormRDEColetiva;
import elrelor.gui.FormRDEIndividualAdicionarAtividades;

/**
 * RDE Coletiva pelos handlers da própria janela. As mensagens (JOptionPane) são anotadas e
 * respondidas com "Sim" por um Timer; o diálogo de atividades é aberto sem modal.
 */
public class FormRDEColetivaTest {

    /**
     * Written from the Timer's action while the test thread reads it, hence the copy-on-write
     * list.
     */
    private final List<String> mensagens = new CopyOnWriteArrayList<>();
    /**
     * Every 50 ms records the message of any showing JOptionPane dialog and sets YES_OPTION, which
     * closes it, so handlers that raise a warning or question do not block.
     */
    private final Timer robo = new Timer(50, e -> {
        for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                JOptionPane p = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                mensagens.add(String.valueOf(p.getMessage()));
                p.setValue(JOptionPane.YES_OPTION);
            }
    });
    private FormRDEColetiva form;

    @Before
    public void preparar() throws Exception {
        BaseTeste.logar();
        BaseTeste.limpar("UME_UNIDADES_MEDIDAS", "MET_METODOS", "PRJ_PROJETOS", "ATV_ATIVIDADES", "PAT_PROJETOS_ATIVIDADES",
                "FAS_FASES", "PFA_PROJETOS_FASES", "ORI_ORIENTACOES", "FOR_FASES_ORIENTACOES", "RDE_REGISTROS_DIARIOS",
                "RDC_REGISTROS_DIARIOS_COLETIVOS", "EXC_EXECUCOES_COLETIVAS", "ECO_EXECUCOES_COLETIVAS_ORIENTACOES");
        // Targets in PAT_PROJETOS_ATIVIDADES are keyed by the current year, read from the clock
        // here.
        int ano = Calendar.getInstance().get(Calendar.YEAR);
        // Method 3 is inactive, activity 10 belongs to project 1 and activity 11 to project 2
        // through PAT, and project 1 is tied to phase 1, whose only orientation is 1.
        BaseTeste.executar("INSERT INTO UME_UNIDADES_MEDIDAS VALUES (1, 'PESSOA', 'PES', 'A')",
                "INSERT INTO MET_METODOS VALUES (1, 'DIA DE CAMPO', 'A'), (2, 'PALESTRA', 'A'), (3, 'VISITA', 'I')",
                "INSERT INTO PRJ_PROJETOS VALUES (1, 'PROJETO A', 'N', 'A'), (2, 'PROJETO B', 'N', 'A')",
                "INSERT INTO ATV_ATIVIDADES VALUES (10, 1, 'REUNIAO', 'A'), (11, 1, 'OFICINA', 'A')",
                "INSERT INTO PAT_PROJETOS_ATIVIDADES VALUES (1, 10, " + ano + ", 100, 10), (2, 11, " + ano + ", 50, 5)",
                "INSERT INTO FAS_FASES VALUES (1, 'PLANTIO', 'A')",
                "INSERT INTO PFA_PROJETOS_FASES VALUES (1, 1)",
                "INSERT INTO ORI_ORIENTACOES VALUES (1, 'ADUBAR', 'A')",
                "INSERT INTO FOR_FASES_ORIENTACOES VALUES (1, 1, 1)",
                // RDE 900 (não enviada, hoje) para remover e 901 (enviada, em 10/01/2000) para a trava
                "INSERT INTO RDE_REGISTROS_DIARIOS VALUES (900, 1, 1, CURDATE(), '', 'C', 'N'), (901, 1, 1, '2000-01-10', '', 'C', 'E')",
                "INSERT INTO RDC_REGISTROS_DIARIOS_COLETIVOS VALUES (900, 'OUTRA REUNIAO'), (901, 'ENVIADA')",
                "INSERT INTO EXC_EXECUCOES_COLETIVAS (MET_ID, ATV_ID, PRJ_ID, RDE_ID, EXC_QuantidadeParticipantes) VALUES (1, 11, 2, 900, 5), (1, 11, 2, 901, 5)");
        // Started before the window is built, so messages raised while it opens are answered.
        robo.start();
        emEdt(() -> form = new FormRDEColetiva(null, false));
        acionar(form, "formWindowOpened");
    }

    @After
    public void encerrar() {
        robo.stop();
        form.dispose();
    }

    @Test
    public void cadastraPesquisaAlteraERemoveRDEColetiva() throws Exception {
        JComboBox metodo = campo(form, "CmbMetodo");
        assertEquals(3, metodo.getItemCount()); // SELECIONE + os 2 métodos ativos
        // With everything empty, the refusal shown is the missing description.
        acionar(form, "BtnSalvarActionPerformed");
        assertEquals("Por favor, informe a descrição da RDE.", ultimaMensagem());
        // Falha mendada: um apóstrofo na descrição não quebra o SQL ao gravar, pesquisar e alterar.
        emEdt(() -> {
            ((JTextField) campo(form, "TxtDescricao")).setText("reuniao na casa d'agua");
            selecionar(metodo, "DIA DE CAMPO");
        });
        acionar(form, "BtnSalvarActionPerformed");
        assertEquals("Por favor, informe no mínimo uma atividade.", ultimaMensagem());
        // REUNIAO of PROJETO A with 12 participants and orientation row 0 ticked, which yields the
        // single ECO row checked below; OFICINA of PROJETO B gets no orientation.
        adicionar(null, "PROJETO A", "REUNIAO", "12", 0);
        adicionar(null, "PROJETO B", "OFICINA", "8");
        acionar(form, "BtnSalvarActionPerformed");
        assertEquals("RDE realizada com sucesso.", ultimaMensagem());
        // The description is stored in upper case, and the doubled apostrophe in the literal
        // matches D'AGUA.
        int id = inteiro("SELECT RDE_ID FROM RDC_REGISTROS_DIARIOS_COLETIVOS WHERE RDC_Descricao = 'REUNIAO NA CASA D''AGUA'");
        assertEquals(1, inteiro("SELECT COUNT(*) FROM RDE_REGISTROS_DIARIOS WHERE RDE_Tipo = 'C' AND RDE_Status = 'N' AND RDE_ID = " + id));
        // Both activities are saved with the chosen method, DIA DE CAMPO, id 1.
        assertEquals(2, inteiro("SELECT COUNT(*) FROM EXC_EXECUCOES_COLETIVAS WHERE MET_ID = 1 AND RDE_ID = " + id));
        assertEquals(1, inteiro("SELECT COUNT(*) FROM ECO_EXECUCOES_COLETIVAS_ORIENTACOES"));

        Date hoje = new Date(), janeiro2000 = new SimpleDateFormat("dd/MM/yyyy").parse("10/01/2000");
        // Today holds the new record and 900, so 2; the description prefix leaves 1. On 10/01/2000
        // only 901 exists and it is sent, so filter 1 finds it and filter 2 finds none.
        assertEquals(2, pesquisar(hoje, hoje, "", 0));
        assertEquals(1, pesquisar(hoje, hoje, "REUNIAO NA CASA D'", 0));
        assertEquals(1, pesquisar(janeiro2000, janeiro2000, "", 1));
        assertEquals(0, pesquisar(janeiro2000, janeiro2000, "", 2));

        // A enviada não pode ser alterada nem removida.
        selecionarRegistro(janeiro2000, 901);
        acionar(form, "BtnAlterarRDEActionPerformed");
        assertEquals("Não é permitido alterar uma RDE que já foi enviada.", ultimaMensagem());
        acionar(form, "BtnRemoverRDEActionPerformed");
        assertEquals("Não é permitido remover uma RDE que já foi enviada.", ultimaMensagem());

        // Alterar: troca a descrição, o método e a quantidade da REUNIAO; a orientação continua. Uma atividade
        // digitada antes, e não salva, não entra na RDE carregada.
        adicionar(null, "PROJETO B", "OFICINA", "3");
        selecionarRegistro(hoje, id);
        acionar(form, "BtnAlterarRDEActionPerformed");
        JTable atividades = campo(form, "TableAtividades");
        assertEquals(2, atividades.getRowCount());
        assertEquals("DIA DE CAMPO", String.valueOf(metodo.getSelectedItem()));
        // Row order in the loaded table is not fixed, so REUNIAO is found by its column 1 text.
        int linha = "REUNIAO".equals(String.valueOf(atividades.getValueAt(0, 1))) ? 0 : 1;
        emEdt(() -> {
            ((JTextField) campo(form, "TxtDescricao")).setText("reuniao no olho d'agua");
            selecionar(metodo, "PALESTRA");
            atividades.setRowSelectionInterval(linha, linha);
        });
        // Passing the row's Projeto from column 0 opens the dialog in edit mode on the selected
        // row. A null projeto leaves its combos untouched, so only the quantity changes, to 15.
        adicionar((Projeto) atividades.getValueAt(linha, 0), null, null, "15");
        acionar(form, "BtnSalvarActionPerformed");
        assertEquals("RDE realizada com sucesso.", ultimaMensagem());
        // Changing the method rewrites both executions to MET_ID 2.
        assertEquals(2, inteiro("SELECT COUNT(*) FROM EXC_EXECUCOES_COLETIVAS WHERE MET_ID = 2 AND RDE_ID = " + id));
        assertEquals(1, inteiro("SELECT COUNT(*) FROM RDC_REGISTROS_DIARIOS_COLETIVOS WHERE RDC_Descricao = 'REUNIAO NO OLHO D''AGUA' AND RDE_ID = " + id));
        assertEquals(15, inteiro("SELECT EXC_QuantidadeParticipantes FROM EXC_EXECUCOES_COLETIVAS WHERE ATV_ID = 10 AND RDE_ID = " + id));
        assertEquals(1, inteiro("SELECT COUNT(*) FROM ECO_EXECUCOES_COLETIVAS_ORIENTACOES"));
        // Rows 900, 901 and the edited one: editing updates the record in place instead of adding
        // another.
        assertEquals(3, inteiro("SELECT COUNT(*) FROM RDE_REGISTROS_DIARIOS"));

        selecionarRegistro(hoje, 900);
        acionar(form, "BtnRemoverRDEActionPerformed");
        // Removal also deletes the record's executions, and today's search then finds only the
        // edited record.
        assertEquals(0, inteiro("SELECT COUNT(*) FROM RDE_REGISTROS_DIARIOS WHERE RDE_ID = 900"));
        assertEquals(0, inteiro("SELECT COUNT(*) FROM EXC_EXECUCOES_COLETIVAS WHERE RDE_ID = 900"));
        assertEquals(1, pesquisar(hoje, hoje, "", 0));
    }

    /** Abre o diálogo de atividades (alteracao nula = inclusão), preenche e conclui. */
    private void adicionar(Projeto alteracao, String projeto, String atividade, String qtd, int... orientacoes) throws Exception {
        // The dialog is built non-modal so building it does not block, and setTable binds it to
        // the window's table model. formWindowOpened is called by hand because the dialog is never
        // shown.
        JTable tabela = campo(form, "TableAtividades");
        FormRDEIndividualAdicionarAtividades d = new FormRDEIndividualAdicionarAtividades(form, false, alteracao);
        d.setTable((DefaultTableModel) tabela.getModel(), tabela);
        acionar(d, "formWindowOpened");
        emEdt(() -> {
            if (projeto != null) {
                selecionar(campo(d, "CmbProjeto"), projeto);
                selecionar(campo(d, "CmbAtividade"), atividade);
            }
            ((JTextField) campo(d, "TxtQuantidade")).setText(qtd);
            // Each index in orientacoes ticks column 2 of that orientation row; with none given,
            // no orientation is linked.
            for (int i : orientacoes)
                ((JTable) campo(d, "TableOrientacoes")).setValueAt(true, i, 2);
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
     * has the id. When no row has it, this call selects nothing.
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
