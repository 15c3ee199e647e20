/*
 * Runs the program from Inicio.main against the central server that BaseTeste starts once for the
 * class over a temporary data folder. The first test walks the five configuration steps and the
 * login up to the menu on an empty database, then checks that a second start opens the login
 * directly. The second test runs the configuration threads directly to see how an empty answer and
 * bad lines are handled, and the third tests a wrong password. The steps are modal or load in
 * background threads, so clicks are queued on the event thread and the test polls windows and
 * conditions with janela and esperar.
 */
package elrelor;

import static elrelor.BaseTeste.campo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.UF;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.ConfiguracaoHelper;
import elrelor.classes.helpers.SistemaHelper;
import elrelor.gui.FormConfiguracaoEtapa1;
import elrelor.gui.FormConfiguracaoEtapa2;
import elrelor.gui.FormConfiguracaoEtapa3;
import elrelor.gui.FormConfiguracaoEtapa4;
import elrelor.gui.FormConfiguracaoEtapa5;
import elrelor.gui.FormLogin;
import elrelor.gui.FormMenu;
import elrelor.threads.ConfiguracaoThread;
import elrelor.threads.ConfiguracaoUsuarioThread;

/**
 * Início do programa pela classe Inicio: configuração inicial contra o substituto do servidor central
 * (stubs/ServidorCentral.java, dados de exemplo em stubs/dados), login e menu; e a recusa do login.
 */
public class InicioTest {

    /**
     * Folder holding the server's text files; the tests edit Municipios.txt and Usuarios.txt in
     * it.
     */
    private static Path dados;
    /**
     * Address returned when the server starts, typed into step 1 and later stored as SISTEMA_URL.
     */
    private static String url;

    @BeforeClass
    public static void iniciarServidor() throws Exception {
        dados = Files.createTempDirectory("servidor-central");
        url = BaseTeste.iniciarServidorCentral(dados);
        // Appends one PE municipality with an apostrophe in its name, so every test sees it.
        Files.write(dados.resolve("Municipios.txt"), Arrays.asList("7|SANT'ANA DO IPANEMA|PE"), StandardOpenOption.APPEND);
    }

    @AfterClass
    public static void pararServidor() throws Exception {
        BaseTeste.pararServidorCentral();
        UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName()); // Inicio.main põe o Nimbus
    }

    /**
     * Banco vazio: URL, UF, municípios (um com apóstrofo no nome), usuários, Iniciar, login e o menu; no segundo
     * início, direto o login.
     */
    @Test
    public void bancoVazioPassaPelaConfiguracaoEPeloLoginAteOMenu() throws Exception {
        // With these tables empty, main opens configuration step 1 instead of the login.
        BaseTeste.limpar("MUN_MUNICIPIOS", "USU_USUARIOS", "UMU_USUARIOS_MUNICIPIOS", "PAR_PARAMETROS");
        // No user is logged in, as at a fresh start.
        SistemaHelper.getInstance().setUsuarioLogado(null);
        Inicio.main(new String[0]);

        FormConfiguracaoEtapa1 etapa1 = janela(FormConfiguracaoEtapa1.class);
        ((JTextField) campo(etapa1, "TxtURLServidor")).setText(url);
        clicar((JButton) campo(etapa1, "BtnEtapa1"));
        FormConfiguracaoEtapa2 etapa2 = janela(FormConfiguracaoEtapa2.class);
        JComboBox uf = (JComboBox) campo(etapa2, "CmbUF");
        // The UF list fills in the background; the test waits until it holds 28 entries before
        // choosing.
        esperar(() -> uf.getItemCount() == 28);
        uf.setSelectedIndex(17); // PE
        clicar((JButton) campo(etapa2, "BtnEtapa2"));
        janela(FormConfiguracaoEtapa3.class);
        // The static step 3 button is polled until enabled instead of waiting a fixed time.
        esperar(() -> FormConfiguracaoEtapa3.BtnEtapa3.isEnabled());
        clicar(FormConfiguracaoEtapa3.BtnEtapa3);
        JList municipios = (JList) campo(janela(FormConfiguracaoEtapa4.class), "ListMunicipios");
        // Five PE municipalities, with the apostrophe one appended at class start last, at index
        // 4.
        esperar(() -> municipios.getModel().getSize() == 5);
        assertEquals("SANT'ANA DO IPANEMA", municipios.getModel().getElementAt(4).toString());
        Municipio pesquisa = new Municipio();
        pesquisa.setDescricao("SANT'ANA");
        // A search by the partial name with the apostrophe finds exactly that row in the database.
        assertEquals(1, Fachada.getInstance().consultarMunicipio(pesquisa).size());
        municipios.setSelectedIndex(3); // RECIFE, depois de CARUARU, OLINDA e PETROLINA
        clicar((JButton) campo(janela(FormConfiguracaoEtapa4.class), "BtnEtapa4"));
        janela(FormConfiguracaoEtapa5.class);
        esperar(() -> FormConfiguracaoEtapa5.BtnIniciar.isEnabled());
        clicar(FormConfiguracaoEtapa5.BtnIniciar);

        FormLogin login = janela(FormLogin.class);
        ((JTextField) campo(login, "TxtLogin")).setText("teste");
        ((JTextField) campo(login, "TxtSenha")).setText("123");
        clicar((JButton) campo(login, "BtnEntrar"));
        FormMenu menu = janela(FormMenu.class);
        // The title is set after login; waiting for RECIFE to appear comes before comparing the
        // whole title.
        esperar(() -> menu.getTitle().contains("RECIFE"));
        assertEquals("ELRELOR - Sistema de Gestão de ATER - USUARIO TESTE (teste / MUNICÍPIO: RECIFE)", menu.getTitle());
        // The configuration stored the server URL and the UF as parameters.
        assertEquals(url, SistemaHelper.getInstance().consultarParametro("SISTEMA_URL"));
        assertEquals("PE", SistemaHelper.getInstance().consultarParametro("SISTEMA_UF"));
        menu.dispose();

        // A second start on the configured database opens the login directly, which is closed at
        // once.
        Inicio.main(new String[0]);
        janela(FormLogin.class).dispose();
    }

    /**
     * Uma UF sem municípios no servidor deixa os já gravados; uma linha sem id numérico (município ou
     * usuário) é pulada, as outras são gravadas e o botão da etapa é liberado.
     */
    @Test
    public void respostaVaziaOuLinhaInvalidaNaoApagaNemInativaOsGravados() throws Exception {
        BaseTeste.logar(); // RECIFE e OLINDA; usuário 1 ativo
        // The configuration helper gets the URL and UF AC, which the thread reads.
        ConfiguracaoHelper.getInstance().setConfigURLServidor(url);
        UF uf = new UF();
        uf.setSigla("AC");
        ConfiguracaoHelper.getInstance().setConfigUF(uf);
        // Each step form is built before its thread runs, and the static buttons are checked at
        // the end.
        new FormConfiguracaoEtapa3(null, false);
        // run() is called on the test thread, not start(), so the work is finished when it
        // returns.
        new ConfiguracaoThread().run();
        // UF AC has no municipalities on the server, and the two already stored remain.
        assertEquals(2, BaseTeste.inteiro("SELECT COUNT(*) FROM MUN_MUNICIPIOS"));

        // The original file contents are written back right after the threads run and before the
        // final asserts, so a failure still leaves the files as other tests expect.
        List<String> municipios = Files.readAllLines(dados.resolve("Municipios.txt"));
        List<String> usuarios = Files.readAllLines(dados.resolve("Usuarios.txt"));
        // A municipality line whose id is not a number.
        Files.write(dados.resolve("Municipios.txt"), Arrays.asList("X7|NOVA CIDADE|PE"), StandardOpenOption.APPEND);
        // A user line with a non-numeric id placed ahead of the valid ones, so the valid lines
        // after it must still be read.
        List<String> comLinhaInvalida = new ArrayList<>(Arrays.asList("X9|USUARIO NOVO|novo|000|1|A"));
        comLinhaInvalida.addAll(usuarios);
        Files.write(dados.resolve("Usuarios.txt"), comLinhaInvalida);
        uf.setSigla("PE");
        new ConfiguracaoThread().run();
        // The configured municipality list is reset to RECIFE alone before the user thread runs.
        ConfiguracaoHelper.getInstance().getConfigMunicipios().clear();
        ConfiguracaoHelper.getInstance().addConfigMunicipio(new Municipio(1, "RECIFE"));
        new FormConfiguracaoEtapa5(null, false);
        new ConfiguracaoUsuarioThread().run();
        Files.write(dados.resolve("Municipios.txt"), municipios);
        Files.write(dados.resolve("Usuarios.txt"), usuarios);
        // Both threads got past the bad lines and enabled their buttons.
        assertTrue(FormConfiguracaoEtapa3.BtnEtapa3.isEnabled() && FormConfiguracaoEtapa5.BtnIniciar.isEnabled());
        // Five rows: the PE municipalities, including the apostrophe one, with the X7 line
        // skipped.
        assertEquals(5, BaseTeste.inteiro("SELECT COUNT(*) FROM MUN_MUNICIPIOS"));
        // Two active users; the X9 line added none.
        assertEquals(2, BaseTeste.inteiro("SELECT COUNT(*) FROM USU_USUARIOS WHERE USU_Status = 'A'"));
    }

    @Test
    public void loginComSenhaErradaERecusado() throws Exception {
        BaseTeste.logar();
        SistemaHelper.getInstance().setUsuarioLogado(null);
        FormLogin login = new FormLogin(null, false);
        // Shown, so that the later isShowing check means the refusal left it open.
        login.setVisible(true);
        ((JTextField) campo(login, "TxtLogin")).setText("teste");
        ((JTextField) campo(login, "TxtSenha")).setText("12");

        // A mensagem é modal: o clique vai pela fila de eventos e a resposta (OK) também
        clicar((JButton) campo(login, "BtnEntrar"));
        AtomicReference<String> mensagem = new AtomicReference<>();
        // Polls every 100 ms for at most 100 rounds, about 10 s, until a message pane is seen.
        for (int i = 0; i < 100 && mensagem.get() == null; i++) {
            Thread.sleep(100);
            for (Window janela : Window.getWindows())
                if (janela.isShowing() && janela instanceof JDialog)
                    for (Component componente : ((JDialog) janela).getContentPane().getComponents())
                        if (componente instanceof JOptionPane) {
                            mensagem.set(String.valueOf(((JOptionPane) componente).getMessage()));
                            // OK is set through invokeLater so it runs on the event thread, where
                            // the modal dialog then closes.
                            SwingUtilities.invokeLater(() -> ((JOptionPane) componente).setValue(JOptionPane.OK_OPTION));
                        }
        }
        assertEquals("Login ou senha inválidos.", mensagem.get());
        assertTrue(login.isShowing());
        // A refused login leaves no user logged in.
        assertNull(SistemaHelper.getInstance().getUsuarioLogado());
        login.dispose();
    }

    /**
     * Returns the first showing window of the class, polling for about 10 s before failing.
     */
    private static <T extends Window> T janela(Class<T> classe) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window janela : Window.getWindows())
                if (classe.isInstance(janela) && janela.isShowing())
                    return classe.cast(janela);
            Thread.sleep(100);
        }
        throw new AssertionError(classe.getSimpleName() + " não abriu");
    }

    private static void esperar(BooleanSupplier condicao) throws Exception {
        // Polls for up to about 10 s, then asserts the condition, so a timeout fails on the final
        // state.
        for (int i = 0; i < 100 && !condicao.getAsBoolean(); i++)
            Thread.sleep(100);
        assertTrue(condicao.getAsBoolean());
    }

    /** Num modal, doClick só volta quando a janela seguinte fecha: clica pela fila de eventos. */
    private static void clicar(JButton botao) {
        SwingUtilities.invokeLater(botao::doClick);
    }
}
