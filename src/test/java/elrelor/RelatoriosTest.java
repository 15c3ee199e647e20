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
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import elrelor.classes.basicas.Usuario;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.helpers.RelatorioHelper;
import elrelor.classes.helpers.SistemaHelper;
import elrelor.gui.FormAgricultor;

/**
 * Os relatórios compilados pelo build, abertos pelo RelatorioHelper com os parâmetros e o SQL do
 * programa: os textos das páginas que o visualizador mostra dizem quais linhas cada um tem.
 */
public class RelatoriosTest {

    @BeforeClass
    public static void preparar() throws Exception {
        BaseTeste.logar();
        BaseTeste.limpar("AGR_AGRICULTORES", "ENT_ENTIDADES");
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
        // FormMenu ainda fica fora do build: as consultas são as que os seus handlers montam.
        List<String> t = abrirComoOMenu("RELATÓRIO DE AGRICULTORES ATIVOS", "/RelatorioAgricultores.jasper",
                "SELECT A.AGR_Nome, A.AGR_CPF, A.AGR_DataNascimento, M.MUN_Descricao FROM AGR_AGRICULTORES AS A "
                        + "INNER JOIN MUN_MUNICIPIOS AS M ON (M.MUN_ID=A.MUN_END_ID) WHERE A.AGR_Status='A' ORDER BY A.AGR_Nome");
        assertEquals(Arrays.asList("ANA SOUZA", "JOSE DA SILVA"), entre(t, "ANA SOUZA", "JOSE DA SILVA", "PEDRO LIMA"));
        assertTrue(t.containsAll(Arrays.asList("22222222222", "02/01/1980", "OLINDA", "TOTAL: 2")));

        t = abrirComoOMenu("RELATÓRIO DE ENTIDADES ATIVAS", "/RelatorioEntidades.jasper",
                "SELECT * FROM ENT_ENTIDADES AS E INNER JOIN MUN_MUNICIPIOS AS M ON (M.MUN_ID=E.MUN_END_ID) WHERE E.ENT_Status='A' ORDER BY E.ENT_RazaoSocial ASC ");
        assertEquals(Arrays.asList("ASSOCIACAO A", "COOPERATIVA B"), entre(t, "ASSOCIACAO A", "COOPERATIVA B"));
        assertTrue(t.containsAll(Arrays.asList("11222333000181", "RECIFE", "TOTAL: 2")));

        t = abrirComoOMenu("RDE COLETIVA", "/FichaRDEColetivaEmBranco.jasper", null);
        assertTrue(t.containsAll(Arrays.asList("RDE COLETIVA", "Usuário: 1 - teste", "Assinatura do técnico")));
    }

    @Test
    public void fichaDoAgricultorMostraOSelecionado() throws Exception {
        FormAgricultor form = new FormAgricultor(null, false);
        invocar(form, "formWindowOpened", WindowEvent.class);
        invocar(form, "BtnPesquisarActionPerformed", ActionEvent.class);
        JTable tabela = (JTable) campo(FormAgricultor.class, "TableAgricultores", form);
        for (int i = 0; i < tabela.getRowCount(); i++)
            if (((Agricultor) tabela.getValueAt(i, 0)).getNome().equals("ANA SOUZA"))
                tabela.setRowSelectionInterval(i, i);
        invocar(form, "BtnFichaActionPerformed", ActionEvent.class);
        form.dispose();

        List<String> t = textosDoVisualizador("FICHA DO AGRICULTOR");
        assertEquals(Arrays.asList("ANA SOUZA"), entre(t, "ANA SOUZA", "JOSE DA SILVA", "PEDRO LIMA"));
        assertTrue(t.containsAll(Arrays.asList("22222222222", "02/01/1980", "OLINDA",
                SistemaHelper.getInstance().getConfigINI().getProperty("EMPRESA"), "Usuário: 1 - teste", "Município: RECIFE - PE")));
    }

    /** Monta os parâmetros e o total como FormMenu faz e abre o relatório pelo RelatorioHelper. */
    private static List<String> abrirComoOMenu(String titulo, String jasper, String consulta) throws Exception {
        Usuario usuario = SistemaHelper.getInstance().getUsuarioLogado();
        Map parametros = new HashMap();
        parametros.put("ELRELOR_PARAM_TITULO", titulo);
        parametros.put("ELRELOR_PARAM_EMPRESA", SistemaHelper.getInstance().getConfigINI().getProperty("EMPRESA"));
        parametros.put("ELRELOR_PARAM_USUARIO", usuario.getId() + " - " + usuario.getLogin());
        parametros.put("ELRELOR_PARAM_MUNICIPIO", usuario.getMunicipios().get(0).getDescricao() + " - " + SistemaHelper.getInstance().consultarParametro("SISTEMA_UF"));
        if (consulta != null) {
            int total = 0;
            ResultSet rs = DataBase.getInstance().select(consulta);
            while (rs.next())
                total++;
            parametros.put("ELRELOR_PARAM_CONSULTA", consulta);
            parametros.put("ELRELOR_PARAM_TOTAL", String.valueOf(total));
        }
        RelatorioHelper.openReport(titulo, RelatoriosTest.class.getResourceAsStream(jasper), parametros, DataBase.getInstance().getConnection());
        return textosDoVisualizador(titulo);
    }

    /** Confere o visualizador aberto (título, não encerra o programa, não é bloqueado por diálogo modal), fecha-o e devolve os textos. */
    private static List<String> textosDoVisualizador(String titulo) throws Exception {
        JasperViewer viewer = null;
        for (Window w : Window.getWindows())
            if (w instanceof JasperViewer && w.isShowing())
                viewer = (JasperViewer) w;
        assertNotNull("nenhum relatório aberto", viewer);
        assertEquals(titulo, viewer.getTitle());
        assertFalse((Boolean) campo(JasperViewer.class, "isExitOnClose", viewer));
        assertEquals(Dialog.ModalExclusionType.APPLICATION_EXCLUDE, viewer.getModalExclusionType());
        JasperPrint print = ((JRViewerController) campo(JRViewer.class, "viewerContext", campo(JasperViewer.class, "viewer", viewer))).getJasperPrint();
        viewer.dispose();
        List<String> textos = new ArrayList<String>();
        for (JRPrintPage pagina : print.getPages())
            for (JRPrintElement e : pagina.getElements())
                if (e instanceof JRPrintText)
                    textos.add(((JRPrintText) e).getFullText());
        return textos;
    }

    private static List<String> entre(List<String> textos, String... valores) {
        List<String> achados = new ArrayList<String>(textos);
        achados.retainAll(Arrays.asList(valores));
        return achados;
    }

    private static Object campo(Class<?> classe, String nome, Object objeto) throws Exception {
        Field f = classe.getDeclaredField(nome);
        f.setAccessible(true);
        return f.get(objeto);
    }

    private static void invocar(Object objeto, String nome, Class<?> parametro) throws Exception {
        Method m = objeto.getClass().getDeclaredMethod(nome, parametro);
        m.setAccessible(true);
        m.invoke(objeto, (Object) null);
    }
}
