package elrelor;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import elrelor.classes.basicas.Usuario;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.InternetHelper;
import elrelor.classes.helpers.SistemaHelper;

/**
 * Prepara os testes: carrega o versao.ini (o banco pode ser trocado com -Dbd.name=...),
 * limpa tabelas e deixa um usuário logado, como o programa faz ao entrar. Também aciona as
 * janelas pela thread do Swing e sobe o substituto do servidor central.
 */
public final class BaseTeste {

    private static boolean configurado = false;
    private static Process servidorCentral;

    private BaseTeste() {}

    public static synchronized void configurar() throws Exception {
        if (!configurado) {
            SistemaHelper.getInstance().getConfigINI().load(new FileInputStream("versao.ini"));
            String banco = System.getProperty("bd.name");
            if (banco != null && !banco.trim().isEmpty())
                SistemaHelper.getInstance().getConfigINI().setProperty("BD-NAME", banco.trim());
            configurado = true;
        }
    }

    public static void executar(String... sqls) throws Exception {
        configurar();
        try (Statement s = DataBase.getInstance().getConnection().createStatement()) {
            for (String sql : sqls)
                s.executeUpdate(sql);
        }
    }

    public static void limpar(String... tabelas) throws Exception {
        for (String tabela : tabelas)
            executar("DELETE FROM " + tabela);
    }

    /** Município 1 (RECIFE/PE), usuário 1 (login "teste", senha "123") e os parâmetros SISTEMA_UF e SISTEMA_URL. */
    public static Usuario logar() throws Exception {
        limpar("MUN_MUNICIPIOS", "USU_USUARIOS", "UMU_USUARIOS_MUNICIPIOS", "PAR_PARAMETROS");
        executar("INSERT INTO MUN_MUNICIPIOS VALUES (1, 'RECIFE'), (2, 'OLINDA')",
                 "INSERT INTO USU_USUARIOS VALUES (1, 'USUARIO TESTE', 'teste', '123', 'E', 'A')",
                 "INSERT INTO UMU_USUARIOS_MUNICIPIOS VALUES (1, 1)",
                 "INSERT INTO PAR_PARAMETROS VALUES ('SISTEMA_UF', 'PE'), ('SISTEMA_URL', 'http://127.0.0.1:1')");
        Usuario usuario = new Usuario();
        usuario.setLogin("teste");
        usuario.setSenha("123");
        if (!Fachada.getInstance().checarLogin(usuario))
            throw new IllegalStateException("login de teste falhou");
        SistemaHelper.getInstance().carregarParametros();
        return SistemaHelper.getInstance().getUsuarioLogado();
    }

    public static int inteiro(String sql) throws Exception {
        try (Statement s = DataBase.getInstance().getConnection().createStatement(); ResultSet rs = s.executeQuery(sql)) {
            rs.next();
            return rs.getInt(1);
        }
    }

    /** Statements ainda abertos na conexão do programa (o driver guarda cada um até ser fechado). */
    public static int statementsAbertos() throws Exception {
        Field f = DataBase.getInstance().getConnection().getClass().getDeclaredField("openStatements");
        f.setAccessible(true);
        return ((java.util.Collection<?>) f.get(DataBase.getInstance().getConnection())).size();
    }

    /** Um campo privado da janela (componente, modelo de tabela...). */
    @SuppressWarnings("unchecked")
    public static <T> T campo(Object alvo, String nome) throws Exception {
        Field f = alvo.getClass().getDeclaredField(nome);
        f.setAccessible(true);
        return (T) f.get(alvo);
    }

    public static void selecionar(JComboBox combo, String texto) {
        for (int i = 0; i < combo.getItemCount(); i++)
            if (texto.equals(String.valueOf(combo.getItemAt(i))))
                combo.setSelectedIndex(i);
    }

    /** Chama o handler privado (evento nulo) na thread do Swing. */
    public static void acionar(Object alvo, String metodo) throws Exception {
        for (Method m : alvo.getClass().getDeclaredMethods())
            if (m.getName().equals(metodo)) {
                m.setAccessible(true);
                emEdt(() -> m.invoke(alvo, (Object) null));
                return;
            }
        throw new NoSuchMethodException(metodo);
    }

    public interface Acao { void executar() throws Exception; }

    /**
     * Roda a ação na thread do Swing: uma mensagem (JOptionPane) aberta ali pode ser fechada por
     * um Timer sem risco de a janela ser descartada enquanto outra thread ainda a mostra.
     */
    public static void emEdt(Acao acao) throws Exception {
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    acao.executar();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (InvocationTargetException e) {
            throw new Exception(e.getCause());
        }
    }

    /**
     * Sobe o substituto do servidor central (stubs/ServidorCentral.java) numa porta livre, sobre
     * uma cópia dos dados de exemplo (stubs/dados) na pasta dada, e devolve o seu endereço.
     */
    public static String iniciarServidorCentral(Path dados) throws Exception {
        for (File arquivo : new File("stubs/dados").listFiles())
            Files.copy(arquivo.toPath(), dados.resolve(arquivo.getName()));
        String url;
        try (ServerSocket livre = new ServerSocket(0)) {
            url = "http://127.0.0.1:" + livre.getLocalPort();
        }
        servidorCentral = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ServidorCentral.java",
                url.substring(url.lastIndexOf(':') + 1), dados.toString()).inheritIO().start();
        for (int i = 0; i < 150 && !InternetHelper.getInstance().testarConexao(url + "/modulos/extensao-rural/receptores/ELRELOR-Receptor.php"); i++)
            Thread.sleep(200);
        return url;
    }

    public static void pararServidorCentral() {
        servidorCentral.destroy();
    }
}
