/*
 * Drives the report actions of the main menu and of the farmer form by reflection, then reads back
 * what the JasperReports viewer shows. preparar seeds three farmers, one of them inactive, and two
 * entities. Each test calls a private action handler with a null event. textosDoVisualizador then
 * finds the showing JasperViewer, checks its title and window settings, disposes it and flattens
 * the text of every page into a list. entre keeps only the names of interest in page order, so the
 * assertions check both which rows appear and in what order.
 */
package elrelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.BeforeClass;
import org.junit.Test;

import elrelor.classes.basicas.Agricultor;
import elrelor.classes.helpers.SistemaHelper;
import elrelor.gui.FormAgricultor;
import elrelor.gui.FormMenu;

/**
 * Os relatórios compilados pelo build, abertos pelo menu e pela ficha do agricultor: os textos das páginas que o visualizador mostra dizem quais linhas cada um tem.
 */
public class RelatoriosTest {

    /**
     * Runs once for the class, so both tests read the same five rows.
     */
    @BeforeClass
    public static void preparar() throws Exception {
        BaseTeste.logar();
        // Both tables are emptied first, so the totals asserted below (TOTAL: 2 active, TOTAL: 1
        // inactive) count only the rows inserted here.
        BaseTeste.limpar("AGR_AGRICULTORES", "ENT_ENTIDADES");
        // Farmers 1 and 2 have status 'A' and farmer 3 has 'I'. The entities are inserted with
        // COOPERATIVA B before ASSOCIACAO A, so sorted output in the report cannot come from
        // insertion order.
        BaseTeste.executar(
                "INSERT INTO AGR_AGRICULTORES (AGR_ID, AGR_Nome, AGR_CPF, AGR_DataNascimento, MUN_END_ID, AGR_UF, AGR_Status) VALUES "
                        + "(1, 'JOSE DA SILVA', '11111111111', '1970-05-20', 1, 'PE', 'A'), "
                        + "(2, 'ANA SOUZA', '22222222222', '1980-01-02', 2, 'PE', 'A'), "
                        + "(3, 'PEDRO LIMA', '33333333333', '1965-03-04', 1, 'PE', 'I')",
                "INSERT INTO ENT_ENTIDADES (ENT_RazaoSocial, ENT_CNPJ, MUN_END_ID, ENT_Status) VALUES "
                        + "('COOPERATIVA B', '44555666000199', 2, 'A'), ('ASSOCIACAO A', '11222333000181', 1, 'A')");
    }

    @Test
    public void listasDoMenuTrazemAsLinhasDaConsultaEOTotal() throws Exception {
        // The menu is built but never shown; its handlers are called directly.
        FormMenu menu = new FormMenu();
        // Snapshot of the open-statement count, compared after the three list reports to check
        // that running them closes every statement they open.
        int abertos = BaseTeste.statementsAbertos();
        invocar(menu, "MenuRelatorio_OpcaoAgricultores_AtivosActionPerformed", ActionEvent.class);
        List<String> t = textosDoVisualizador("RELATÓRIO DE AGRICULTORES ATIVOS");
        // Because entre keeps page order, ANA before JOSE proves the names are sorted, and the
        // absence of PEDRO LIMA proves the inactive farmer is filtered out.
        assertEquals(Arrays.asList("ANA SOUZA", "JOSE DA SILVA"), entre(t, "ANA SOUZA", "JOSE DA SILVA", "PEDRO LIMA"));
        // ANA SOUZA's CPF, her birth date printed as dd/MM/yyyy and her municipality OLINDA must
        // appear, along with the row count and the municipality-and-state header.
        assertTrue(t.containsAll(Arrays.asList("22222222222", "02/01/1980", "OLINDA", "TOTAL: 2", "Município: RECIFE - PE")));

        invocar(menu, "MenuRelatorio_OpcaoAgricultores_InativosActionPerformed", ActionEvent.class);
        t = textosDoVisualizador("RELATÓRIO DE AGRICULTORES INATIVOS");
        // Only the inactive farmer is listed here.
        assertEquals(Arrays.asList("PEDRO LIMA"), entre(t, "ANA SOUZA", "JOSE DA SILVA", "PEDRO LIMA"));
        assertTrue(t.contains("TOTAL: 1"));

        invocar(menu, "MenuRelatorio_OpcaoEntidades_AtivosActionPerformed", ActionEvent.class);
        t = textosDoVisualizador("RELATÓRIO DE ENTIDADES ATIVAS");
        // ASSOCIACAO A was inserted after COOPERATIVA B, so this order comes from the report's own
        // sorting.
        assertEquals(Arrays.asList("ASSOCIACAO A", "COOPERATIVA B"), entre(t, "ASSOCIACAO A", "COOPERATIVA B"));
        assertTrue(t.containsAll(Arrays.asList("11222333000181", "RECIFE", "TOTAL: 2")));
        // The count covers only the three list reports; the blank RDE sheet opened next is outside
        // it.
        assertEquals("a contagem fecha o que abre", abertos, BaseTeste.statementsAbertos());

        // The blank collective RDE sheet has no data rows, so only its fixed texts and the user
        // line are checked.
        invocar(menu, "MenuUtilitario_OpcaoFichas_RDEColetivaEmBrancoActionPerformed", ActionEvent.class);
        t = textosDoVisualizador("RDE COLETIVA");
        assertTrue(t.containsAll(Arrays.asList("RDE COLETIVA", "Usuário: 1 - teste", "Assinatura do técnico")));
        menu.dispose();
    }

    @Test
    public void fichaDoAgricultorMostraOSelecionado() throws Exception {
        // Built non-modal with no owner and never made visible, so formWindowOpened must be
        // invoked by hand.
        FormAgricultor form = new FormAgricultor(null, false);
        invocar(form, "formWindowOpened", WindowEvent.class);
        // The search fills TableAgricultores, whose column 0 holds Agricultor objects.
        invocar(form, "BtnPesquisarActionPerformed", ActionEvent.class);
        JTable tabela = (JTable) campo(FormAgricultor.class, "TableAgricultores", form);
        // The row is found by name, so the test does not depend on the table's row order.
        for (int i = 0; i < tabela.getRowCount(); i++)
            if (((Agricultor) tabela.getValueAt(i, 0)).getNome().equals("ANA SOUZA"))
                tabela.setRowSelectionInterval(i, i);
        // The form is disposed before the viewer is read; the viewer window stays open on its own.
        invocar(form, "BtnFichaActionPerformed", ActionEvent.class);
        form.dispose();

        List<String> t = textosDoVisualizador("FICHA DO AGRICULTOR");
        assertEquals(Arrays.asList("ANA SOUZA"), entre(t, "ANA SOUZA", "JOSE DA SILVA", "PEDRO LIMA"));
        // The company line is compared with the EMPRESA property from the configuration file, so
        // the check follows whatever that file holds.
        assertTrue(t.containsAll(Arrays.asList("22222222222", "02/01/1980", "OLINDA",
                SistemaHelper.getInstance().getConfigINI().getProperty("EMPRESA"), "Usuário: 1 - teste", "Município: RECIFE - PE")));
    }

    /** Confere o visualizador aberto (título, não encerra o programa, não é bloqueado por diálogo modal), fecha-o e devolve os textos. */
    private static List<String> textosDoVisualizador(String titulo) throws Exception {
        // If several viewers were showing, the last one in Window.getWindows() would win. Each
        // call disposes the viewer it found, so the next call sees only the newly opened one.
        JasperViewer viewer = null;
        for (Window w : Window.getWindows())
            if (w instanceof JasperViewer && w.isShowing())
                viewer = (JasperViewer) w;
        assertNotNull("nenhum relatório aberto", viewer);
        assertEquals(titulo, viewer.getTitle());
        // isExitOnClose is a private field, read by reflection; closing a report must not end the
        // application.
        assertFalse((Boolean) campo(JasperViewer.class, "isExitOnClose", viewer));
        // APPLICATION_EXCLUDE keeps the viewer usable while a modal dialog of the application is
        // open.
        assertEquals(Dialog.ModalExclusionType.APPLICATION_EXCLUDE, viewer.getModalExclusionType());
        // The JasperPrint is reached through two private fields: JasperViewer.viewer, then
        // JRViewer.viewerContext.
        JasperPrint print = ((JRViewerController) campo(JRViewer.class, "viewerContext", campo(JasperViewer.class, "viewer", viewer))).getJasperPrint();
        // Disposed as soon as the print is held, so the caller's assertions on the texts leave no
        // window behind.
        viewer.dispose();
        List<String> textos = new ArrayList<String>();
        for (JRPrintPage pagina : print.getPages())
            for (JRPrintElement e : pagina.getElements())
                if (e instanceof JRPrintText)
                    textos.add(((JRPrintText) e).getFullText());
        return textos;
    }

    /**
     * retainAll keeps the order and duplicates of textos. For example, [X, ANA SOUZA, TOTAL: 2,
     * JOSE DA SILVA] with the values ANA/JOSE/PEDRO gives [ANA SOUZA, JOSE DA SILVA].
     */
    private static List<String> entre(List<String> textos, String... valores) {
        List<String> achados = new ArrayList<String>(textos);
        achados.retainAll(Arrays.asList(valores));
        return achados;
    }

    /**
     * getDeclaredField sees only fields declared by classe itself, not inherited ones, so classe
     * must be the declaring class.
     */
    private static Object campo(Class<?> classe, String nome, Object objeto) throws Exception {
        Field f = classe.getDeclaredField(nome);
        f.setAccessible(true);
        return f.get(objeto);
    }

    /**
     * Calls a private one-argument handler with a null argument. The lookup uses the object's own
     * class only, so the method must be declared there. Exceptions thrown by the handler arrive
     * wrapped in InvocationTargetException.
     */
    private static void invocar(Object objeto, String nome, Class<?> parametro) throws Exception {
        Method m = objeto.getClass().getDeclaredMethod(nome, parametro);
        m.setAccessible(true);
        m.invoke(objeto, (Object) null);
    }
}
