/*
 * Runs the sync screen's three modes against an HTTP server whose tables are text files in a
 * temporary folder, then compares the local database with those files. The modes are receiving
 * reference data (RadioImportar), sending local records (RadioExportar) and restoring farmers
 * (RadioImportarAgricultores). The server starts once per class. Before each test, preparar logs
 * in, points the SISTEMA_URL parameter at the server, reloads the parameters and builds a new
 * form. iniciar selects a radio button, clicks Iniciar on the Swing thread while a daemon thread
 * answers each JOptionPane with Yes, and polls the static TxtInformacao until the expected ending
 * text appears. Files in dados persist across the tests of the class, and several tests rewrite
 * them.
 */
package elrelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import elrelor.classes.dbs.DataBase;
import elrelor.classes.helpers.SistemaHelper;
import elrelor.gui.FormSincronizacao;

/**
 * Receber, Enviar e Restaurar pela tela de sincronização, contra o substituto do servidor central
 * (stubs/ServidorCentral.java) rodando sobre uma cópia dos dados de exemplo (stubs/dados).
 */
public class SincronizacaoTeste {

    /**
     * Receiver path appended to the base URL. The failing server in
     * erroHttpDoServidorApareceEmCadaPasso registers the same path, and the unreachable-server
     * message ends with the full address.
     */
    private static final String RECEPTOR = "/modulos/extensao-rural/receptores/ELRELOR-Receptor.php";
    /**
     * Folder the server reads its tables from; the tests read and rewrite its .txt files directly
     * to set up data and check results.
     */
    private static Path dados;
    private static String url;
    private FormSincronizacao form;

    @BeforeClass
    public static void iniciarServidor() throws Exception {
        // A new temporary folder for each run of the class.
        dados = Files.createTempDirectory("servidor-central");
        // The returned base URL is what preparar writes into SISTEMA_URL before every test.
        url = BaseTeste.iniciarServidorCentral(dados);
    }

    @AfterClass
    public static void pararServidor() {
        BaseTeste.pararServidorCentral();
    }

    @Before
    public void preparar() throws Exception {
        BaseTeste.logar();
        // Rewritten before every test, which undoes any test that pointed the URL at a failing or
        // unreachable server.
        BaseTeste.executar("UPDATE PAR_PARAMETROS SET PAR_Valor = '" + url + "' WHERE PAR_Parametro = 'SISTEMA_URL'");
        // The UPDATE alone only changes the table; carregarParametros reloads the values held by
        // SistemaHelper.
        SistemaHelper.getInstance().carregarParametros();
        // A new form each test, but BtnIniciar and TxtInformacao are static, so their state
        // carries over from earlier forms.
        form = new FormSincronizacao(null, false);
    }

    /** Marca a opção, clica em Iniciar (respondendo "Sim" ao que for perguntado) e espera o texto final. */
    private String iniciar(String opcao, String fim) throws Exception {
        ((JRadioButton) campo(opcao)).setSelected(true);
        // Holds the latest dialog message. It starts empty, so when no dialog appears the result
        // is just the log text.
        AtomicReference<String> mensagem = new AtomicReference<>("");
        // The watcher runs outside the event thread because invokeAndWait blocks this thread until
        // the click handler returns, and a dialog opened meanwhile must still be answered.
        Thread vigia = new Thread(() -> responderDialogos(mensagem));
        // Daemon, so a watcher left running cannot keep the JVM alive.
        vigia.setDaemon(true);
        vigia.start();
        // The log may keep growing after doClick returns, hence the polling that follows.
        SwingUtilities.invokeAndWait(FormSincronizacao.BtnIniciar::doClick);
        // Up to 600 checks 100 ms apart, about 60 seconds. On timeout the method returns what it
        // has, and the caller's assertion shows that text.
        for (int i = 0; i < 600 && !(mensagem.get() + FormSincronizacao.TxtInformacao.getText()).contains(fim); i++)
            Thread.sleep(100);
        // The interrupt makes responderDialogos return at its next sleep.
        vigia.interrupt();
        // A dialog message, if any, comes before the log, which is why
        // semServidorOuComUsuarioDesconhecidoNadaESincronizado can use startsWith.
        return mensagem.get() + FormSincronizacao.TxtInformacao.getText();
    }

    /** Espera a thread liberar o botão Iniciar. */
    private static boolean liberado() throws Exception {
        // Up to 50 checks 100 ms apart, about 5 seconds.
        for (int i = 0; i < 50 && !FormSincronizacao.BtnIniciar.isEnabled(); i++)
            Thread.sleep(100);
        return FormSincronizacao.BtnIniciar.isEnabled();
    }

    private Object campo(String nome) throws Exception {
        // Reads a private field of the current form by name, such as the radio buttons.
        return BaseTeste.campo(form, nome);
    }

    /** Responde "Sim" aos JOptionPane abertos e guarda a mensagem deles, até ser interrompido. */
    private static void responderDialogos(AtomicReference<String> mensagem) {
        // Every 100 ms, scans all showing JDialogs for a JOptionPane placed directly in the
        // content pane.
        while (true) {
            for (Window janela : Window.getWindows())
                if (janela instanceof JDialog && janela.isShowing())
                    for (java.awt.Component componente : ((JDialog) janela).getContentPane().getComponents())
                        if (componente instanceof JOptionPane) {
                            JOptionPane painel = (JOptionPane) componente;
                            // Only the latest message is kept, ending in a newline so it stays
                            // apart from the log text.
                            mensagem.set(painel.getMessage() + "\n");
                            SwingUtilities.invokeLater(() -> {
                                // These component changes go through invokeLater because this
                                // thread is not the event thread.
                                painel.setValue(JOptionPane.YES_OPTION);
                                janela.setVisible(false); // fecha mesmo que o valor já fosse "Sim"
                            });
                        }
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                // Interruption is the only way out of the loop.
                return;
            }
        }
    }

    /**
     * Each row becomes its columns joined by '|', the layout of the server's text tables, so the
     * lists can be compared directly. A SQL NULL comes out as the text null through String.join.
     */
    private static List<String> linhas(String sql) throws Exception {
        List<String> linhas = new ArrayList<>();
        // The statement and the result set are both closed when the block ends, including on
        // failure.
        try (Statement s = DataBase.getInstance().getConnection().createStatement(); ResultSet rs = s.executeQuery(sql)) {
            while (rs.next()) {
                List<String> campos = new ArrayList<>();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
                    campos.add(rs.getString(i));
                linhas.add(String.join("|", campos));
            }
        }
        return linhas;
    }

    /** Registros de uma tabela do servidor, sem os comentários. */
    private static List<String> servidor(String tabela) throws Exception {
        // Only lines starting with '#' are dropped here; blank lines and surrounding spaces are
        // kept as they are.
        return Files.readAllLines(dados.resolve(tabela + ".txt")).stream().filter(l -> !l.startsWith("#")).collect(Collectors.toList());
    }

    /**
     * Pairs of server file name and local table name. The loops step by 2, with REFERENCIA[i] the
     * file and REFERENCIA[i + 1] the table.
     */
    private static final String[] REFERENCIA = {"UnidadesMedidas", "UME_UNIDADES_MEDIDAS", "Metodos", "MET_METODOS",
        "Atividades", "ATV_ATIVIDADES", "Fases", "FAS_FASES", "Orientacoes", "ORI_ORIENTACOES", "GrausParentesco",
        "GUP_GRAUS_PARENTESCO", "EstadosCivis", "ECV_ESTADOS_CIVIS", "NiveisEscolaridade", "NIV_NIVEIS_ESCOLARIDADES",
        "FormasOcupacao", "PFO_PROPRIEDADES_FORMAS_OCUPACAO", "AgricultoresCategorias", "ACT_AGRICULTORES_CATEGORIAS",
        "AgricultoresResponsaveisFamilia", "ARF_AGRICULTORES_RESPONSAVEIS_FAMILIA"};

    /**
     * A segunda passada acha a unidade e o método inativos (status 'I') que a primeira gravou, e os atualiza.
     * Descrições do servidor com apóstrofo são gravadas e atualizadas como vêm; um grau de parentesco com
     * apóstrofo é gravado na primeira e atualizado na segunda.
     */
    @Test
    public void receberDuasVezesDeixaAsTabelasIguaisAsDoServidor() throws Exception {
        // All reference tables start empty, so the first pass inserts rows and the second updates
        // them.
        for (int i = 0; i < REFERENCIA.length; i += 2)
            BaseTeste.limpar(REFERENCIA[i + 1]);
        // Each entry holds a file, a text to find and a replacement that adds an apostrophe. The
        // pipes in the last three entries anchor the match to a whole field; for example
        // '|CULTIVO|' changes only a field equal to CULTIVO.
        String[][] apostrofos = {{"Metodos", "DIA DE CAMPO", "DIA DE CAMPO NO OLHO D'AGUA"},
            {"Atividades", "PREPARO DE SOLO", "PREPARO DE SOLO NO OLHO D'AGUA"},
            {"Orientacoes", "ARMAZENAMENTO EM SILO", "PROTECAO DO OLHO D'AGUA"},
            {"EstadosCivis", "UNIAO ESTAVEL", "UNIAO ESTAVEL ('AMIGADO')"},
            {"NiveisEscolaridade", "FUNDAMENTAL INCOMPLETO", "FUNDAMENTAL INCOMPLETO ('PRIMARIO')"},
            {"FormasOcupacao", "PARCEIRO", "PARCEIRO ('MEEIRO')"},
            {"AgricultoresCategorias", "QUILOMBOLA", "QUILOMBOLA DE OLHO D'AGUA"},
            {"AgricultoresResponsaveisFamilia", "CASAL", "CASAL ('MARIDO E MULHER')"},
            {"Projetos", "|CONVIVENCIA COM O SEMIARIDO|", "|OLHO D'AGUA|"}, {"Fases", "|CULTIVO|", "|CULTIVO D'AGUA|"},
            {"UnidadesMedidas", "|QUILOGRAMA|", "|LATA D'AGUA|"}};
        // Rewrites the server files in place; replace changes every occurrence in each line.
        for (String[] a : apostrofos)
            Files.write(dados.resolve(a[0] + ".txt"), servidor(a[0]).stream().map(l -> l.replace(a[1], a[2])).collect(Collectors.toList()));
        // The project and planning tables are emptied too, because the assertions at the end
        // compare their rows.
        BaseTeste.limpar("PRJ_PROJETOS", "PAT_PROJETOS_ATIVIDADES", "PFA_PROJETOS_FASES", "FOR_FASES_ORIENTACOES");
        List<String> graus = servidor("GrausParentesco");
        // Appended with id 5 and status 'A', this row is inserted by the first pass and renamed on
        // the server before the second, so the second pass must update a name containing an
        // apostrophe.
        graus.add("5|FILHO(A) D'CRIACAO|A");
        Files.write(dados.resolve("GrausParentesco.txt"), graus);
        for (int vez = 1; vez <= 2; vez++) {
            // The server files change between passes, so pass 2 receives different data than pass
            // 1.
            String texto = iniciar("RadioImportar", "CONCLUÍDO.");
            assertTrue(texto, texto.endsWith("CONCLUÍDO."));
            assertFalse(texto, texto.contains("ERRO"));
            // Counts the '... OK (' markers: splitting gives one more piece than there are
            // matches, so 16 completed steps give 17 pieces. Since the text ends with CONCLUÍDO.,
            // the last piece is never an empty string dropped by split.
            assertEquals(texto, 16, texto.split("\\.\\.\\. OK \\(").length - 1);
            // The first number is the count of records that went through and the second the total,
            // so all four units and methods, including the inactive ones, were written on each
            // pass.
            assertTrue(texto.contains("UNIDADES DE MEDIDAS... OK (4/4)") && texto.contains("METODOS... OK (4/4)"));
            // No servidor a atividade 3 passa a ser medida em hectares: a segunda passada atualiza a unidade.
            Files.write(dados.resolve("Atividades.txt"), servidor("Atividades").stream()
                    .map(l -> l.replace("3|1|CADASTRO", "3|2|CADASTRO")).collect(Collectors.toList()));
            // On the second iteration both replacements find nothing, so the files compared below
            // hold exactly what pass 2 received.
            Files.write(dados.resolve("GrausParentesco.txt"), servidor("GrausParentesco").stream()
                    .map(l -> l.replace("5|FILHO(A) D'CRIACAO", "5|NETO(A) D'CRIACAO")).collect(Collectors.toList()));
        }
        // Every reference table must match its server file line for line, ordered by the first
        // column.
        for (int i = 0; i < REFERENCIA.length; i += 2)
            assertEquals(REFERENCIA[i], servidor(REFERENCIA[i]), linhas("SELECT * FROM " + REFERENCIA[i + 1] + " ORDER BY 1"));
        // Projetos e planejamento: só os do município 1 do usuário (o projeto 4 é de outro município).
        assertEquals(servidor("Projetos").subList(0, 3), linhas("SELECT * FROM PRJ_PROJETOS ORDER BY 1"));
        assertEquals(servidor("ProjetosXFases").subList(0, 5), linhas("SELECT * FROM PFA_PROJETOS_FASES ORDER BY 1, 2"));
        // The server turns an ANO field into the current year, so the single group is this year,
        // with 5 rows summing to 1450.00.
        assertEquals(Year.now().getValue() + "|5|1450.00", linhas("SELECT PAT_Ano, COUNT(*), SUM(PAT_QuantidadePlanejada) FROM PAT_PROJETOS_ATIVIDADES GROUP BY 1").get(0));
        // Receiving also brings users 1 and 3 with their login, password and status, user 3 being
        // inactive.
        assertEquals("[1|teste|123|A, 3|jose|789|I]", linhas("SELECT USU_ID, USU_Login, USU_Senha, USU_Status FROM USU_USUARIOS ORDER BY 1").toString());
    }

    @Test
    public void enviarMandaOsRegistrosNovosEOsMarcaComoEnviados() throws Exception {
        iniciar("RadioImportar", "CONCLUÍDO."); // tabelas de referência que os registros usam
        // Everything the send steps read is cleared, so each step finds exactly the rows inserted
        // below.
        BaseTeste.limpar("ENT_ENTIDADES", "AGR_AGRICULTORES", "RDE_REGISTROS_DIARIOS", "RDI_REGISTROS_DIARIOS_INDIVIDUAIS",
                "RDC_REGISTROS_DIARIOS_COLETIVOS", "RDS_REGISTROS_DIARIOS_ESPECIAIS", "EXI_EXECUCOES_INDIVIDUAIS",
                "EOR_EXECUCOES_INDIVIDUAIS_ORIENTACOES", "EXC_EXECUCOES_COLETIVAS", "ECO_EXECUCOES_COLETIVAS_ORIENTACOES",
                "EXS_EXECUCOES_ESPECIAIS", "RSA_REGISTROS_DIARIOS_ESPECIAIS_AGRICULTORES");
        // One entity (7), one farmer (9) linked to it, and three RDEs: one individual, one
        // collective and one special, each with one execution. These match the five send steps
        // checked below.
        BaseTeste.executar(
                "INSERT INTO ENT_ENTIDADES VALUES (7, 1, 1, 1, 'ASSOCIACAO DO SITIO', '11222333000181', 'RUA A', '1', '',"
                + " 'CENTRO', '50000-000', 'PE', '8133330000', 'JOSE', '52998224725', '2025-01-01', 'A', 'N')",
                "INSERT INTO AGR_AGRICULTORES VALUES (9, 1, 1, 2, 1, 'CICERO ALVES', 'CICO', '24843803480', '123', '2001-01-01',"
                + " 'SDS', 'PE', '1970-01-01', 'RECIFE', 'BRASILEIRA', 'M', '', 900.5, 'PAI', 'MAE', 0, '', '', '', '',"
                + " '0000-00-00', '0000-00-00', '', '', '', '', '', 'CPF', '50000-000', 'SITIO', 'S/N', '', 'ZONA RURAL', 1, 'PE',"
                + " '', '2025-01-02', 'A', 'N', 7, 1, 1, '')",
                "INSERT INTO RDE_REGISTROS_DIARIOS VALUES (1, 1, 1, '2025-03-01', 'VISITA', 'I', 'N'),"
                + " (2, 1, 1, '2025-03-02', 'REUNIAO', 'C', 'N'), (3, 1, 1, '2025-03-03', 'SEMENTES', 'E', 'N')",
                "INSERT INTO RDI_REGISTROS_DIARIOS_INDIVIDUAIS VALUES (1, 9)",
                "INSERT INTO EXI_EXECUCOES_INDIVIDUAIS VALUES (1, 1, 1, 1, 2)",
                "INSERT INTO EOR_EXECUCOES_INDIVIDUAIS_ORIENTACOES VALUES (1, 1)",
                "INSERT INTO RDC_REGISTROS_DIARIOS_COLETIVOS VALUES (2, 'REUNIAO NA ASSOCIACAO')",
                "INSERT INTO EXC_EXECUCOES_COLETIVAS VALUES (1, 2, 1, 1, 2, 15)",
                "INSERT INTO RDS_REGISTROS_DIARIOS_ESPECIAIS VALUES (3, 'DISTRIBUICAO', 1)",
                "INSERT INTO EXS_EXECUCOES_ESPECIAIS VALUES (1, 4, 3, 3, 100, 1)",
                "INSERT INTO RSA_REGISTROS_DIARIOS_ESPECIAIS_AGRICULTORES VALUES (1, 3, 'CICERO ALVES', '24843803480')");
        // Cleared so the checks see only this send's log, not the receive above.
        FormSincronizacao.TxtInformacao.setText("");

        String texto = iniciar("RadioExportar", "CONCLUÍDO.");
        for (String passo : new String[]{"ENTIDADES", "AGRICULTORES", "RDE'S INDIVIDUAIS", "RDE'S COLETIVAS", "PROJETOS ESPECIAIS"})
            assertTrue(texto, texto.contains(passo + "... OK (1/1)"));
        // After sending, the entity and farmer flags become 'S' and all three RDEs have status
        // 'E'.
        assertEquals("[S|S|E,E,E]", linhas("SELECT (SELECT ENT_Enviado FROM ENT_ENTIDADES), (SELECT AGR_Enviado FROM AGR_AGRICULTORES),"
                + " (SELECT GROUP_CONCAT(RDE_Status) FROM RDE_REGISTROS_DIARIOS)").toString());
        // The received bodies stay in the server's Salvar files, so these checks read the raw form
        // data that was sent.
        assertTrue(String.join("\n", servidor("SalvarEntidade")).contains("ENT_CNPJ=11222333000181"));
        assertTrue(String.join("\n", servidor("SalvarAgricultor")).contains("AGR_CPF=24843803480"));
        // Execution fields travel in one parameter joined by '|', URL-encoded as %7C; the quantity
        // 2 is sent as 2.0.
        assertTrue(servidor("SalvarRDEIndividual").get(0).contains("AGR_CPF=24843803480&EXECUCOES=1%7C1%7C2.0%7C1"));
        assertTrue(servidor("SalvarRDEColetiva").get(0).contains("EXECUCOES=2%7C1%7C1%7C15.0"));
        // The space in the name is encoded as '+'.
        assertTrue(servidor("SalvarProjetoEspecial").get(0).contains("AGRICULTORES=24843803480%7CCICERO+ALVES"));

        // Reenviado (de novo 'N'), o servidor troca o registro que já tem pela chave natural.
        BaseTeste.executar("UPDATE AGR_AGRICULTORES SET AGR_Enviado = 'N', AGR_Nome = 'CICERO ALVES FILHO'");
        // The same CPF sent again must leave a single line in SalvarAgricultor, carrying the new
        // name.
        iniciar("RadioExportar", "CONCLUÍDO.");
        assertEquals(1, servidor("SalvarAgricultor").stream().filter(l -> l.contains("AGR_CPF=24843803480")).count());
        assertTrue(String.join("\n", servidor("SalvarAgricultor")).contains("AGR_Nome=CICERO+ALVES+FILHO"));

        // Campos opcionais nulos no banco vão vazios, como o servidor espera.
        BaseTeste.executar("UPDATE ENT_ENTIDADES SET ENT_Enviado = 'N', ENT_Complemento = NULL",
                "UPDATE AGR_AGRICULTORES SET AGR_Enviado = 'N', AGR_PortariaDeficienciaNumero = NULL",
                "UPDATE RDE_REGISTROS_DIARIOS SET RDE_Status = 'N', RDE_Observacao = NULL WHERE RDE_ID = 1");
        // Only the three records reset to 'N' are sent again; each of their steps must report one
        // of one.
        texto = iniciar("RadioExportar", "CONCLUÍDO.");
        for (String passo : new String[]{"ENTIDADES", "AGRICULTORES", "RDE'S INDIVIDUAIS"})
            assertTrue(texto, texto.contains(passo + "... OK (1/1)"));
        // '=&' shows the field was sent with an empty value and was not the last parameter.
        assertTrue(String.join("\n", servidor("SalvarEntidade")).contains("ENT_Complemento=&"));
        assertTrue(String.join("\n", servidor("SalvarAgricultor")).contains("AGR_PortariaDeficienciaNumero=&"));
    }

    /** O agricultor de exemplo 52998224725 não tem data de nascimento nem dados do cônjuge. */
    @Test
    public void restaurarTrazOsAgricultoresDoMunicipioMesmoSemDatas() throws Exception {
        // Emptied so that every farmer present afterwards came from the restore.
        BaseTeste.limpar("AGR_AGRICULTORES");
        // 16899535009 is in the query but not in the expected list, so that CPF must not be
        // restored.
        String texto = iniciar("RadioImportarAgricultores", "CONCLUÍDO.");
        assertTrue(texto, texto.contains("AGRICULTORES... OK"));
        // Os tipos de documento, que o servidor não manda, vão vazios (nulos, a edição não salvaria).
        assertEquals("[11144477735|1975-08-15|1972-02-02|S||, 52998224725|0000-00-00|0000-00-00|S||]",
                linhas("SELECT AGR_CPF, CAST(AGR_DataNascimento AS CHAR), CAST(AGR_ConjugeDataNascimento AS CHAR), AGR_Enviado,"
                        + " AGR_PortariaDeficienciaNumero, AGR_ConjugeTipoDocumento"
                        + " FROM AGR_AGRICULTORES WHERE AGR_CPF IN ('52998224725', '11144477735', '16899535009') ORDER BY 1").toString());
    }

    /**
     * Um id não numérico e um registro curto (sem o status) no Receber, uma renda "1,200.00" e um usuário
     * sem município na restauração: o passo aparece com ERRO e o botão Iniciar volta a ficar livre.
     */
    @Test
    public void falhaNumPassoApareceComoErroEOBotaoIniciarFicaLivre() throws Exception {
        // The original contents are kept so the files can be put back after the failing runs.
        List<String> unidades = Files.readAllLines(dados.resolve("UnidadesMedidas.txt"));
        List<String> metodos = Files.readAllLines(dados.resolve("Metodos.txt"));
        // The id X is not numeric: this record fails while the other four go through, giving ERRO
        // (4/5).
        Files.write(dados.resolve("UnidadesMedidas.txt"), Arrays.asList("X|CAIXA|CX|A"), StandardOpenOption.APPEND);
        // Only two fields and no status: this record makes the METODOS step end with an error
        // message.
        Files.write(dados.resolve("Metodos.txt"), Arrays.asList("9|METODO SEM STATUS"), StandardOpenOption.APPEND);
        // Waits for that error text instead of CONCLUÍDO.
        String texto = iniciar("RadioImportar", "ERRO: METODOS [");
        Files.write(dados.resolve("UnidadesMedidas.txt"), unidades);
        Files.write(dados.resolve("Metodos.txt"), metodos);
        assertTrue(texto, texto.contains("UNIDADES DE MEDIDAS... ERRO (4/5)"));
        // liberado confirms that Iniciar is enabled again after the failure.
        assertTrue(texto, texto.contains("ERRO: METODOS [") && liberado());

        // AGR_Renda=1200.0 in the stored records becomes 1,200.00 with a URL-encoded comma, so no
        // farmer is restored: ERRO (0/…).
        List<String> agricultores = servidor("SalvarAgricultor");
        Files.write(dados.resolve("SalvarAgricultor.txt"), agricultores.stream()
                .map(l -> l.replace("AGR_Renda=1200.0", "AGR_Renda=1%2C200.00")).collect(Collectors.toList()));
        BaseTeste.limpar("AGR_AGRICULTORES");
        texto = iniciar("RadioImportarAgricultores", "CONCLUÍDO.");
        // Put back before the assertion, so a failed check still leaves the file intact.
        Files.write(dados.resolve("SalvarAgricultor.txt"), agricultores);
        assertTrue(texto, texto.contains("AGRICULTORES... ERRO (0/"));

        // Clears the logged user's municipality list, after which the restore must end in an error
        // and free the button.
        SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().clear();
        texto = iniciar("RadioImportarAgricultores", "ERRO: AGRICULTORES [");
        assertTrue(texto, texto.contains("ERRO: AGRICULTORES [") && liberado());
    }

    /** Um servidor que só aceita o usuário e responde erro HTTP 500 ao resto. */
    @Test
    public void erroHttpDoServidorApareceEmCadaPasso() throws Exception {
        // Port 0 picks a free port, which is read back below to build SISTEMA_URL.
        HttpServer falho = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        falho.createContext(RECEPTOR, troca -> {
            String corpo = new BufferedReader(new InputStreamReader(troca.getRequestBody(), StandardCharsets.UTF_8)).readLine();
            // Only the user check gets a valid reply, so the permission check passes and every
            // later request fails.
            boolean checagem = corpo != null && corpo.contains("ChecarUsuario");
            byte[] resposta = (checagem ? "TSMX\nUsuario ativo\nTRUE\n" : "").getBytes(StandardCharsets.UTF_8);
            // An empty body, as in the connection test, gets 200. A length of -1 sends headers
            // with no body.
            troca.sendResponseHeaders(checagem || corpo == null ? 200 : 500, checagem ? resposta.length : -1);
            troca.getResponseBody().write(resposta);
            troca.close();
        });
        falho.start();
        try {
            BaseTeste.executar("UPDATE PAR_PARAMETROS SET PAR_Valor = 'http://127.0.0.1:" + falho.getAddress().getPort() + "' WHERE PAR_Parametro = 'SISTEMA_URL'");
            SistemaHelper.getInstance().carregarParametros();
            // Start of the IOException message Java's URL connection gives for a 500 status.
            String erro = "ERRO: IOException [Server returned HTTP response code: 500";
            String texto = iniciar("RadioImportar", "CONCLUÍDO.");
            // Each of the 16 receive steps must report this error; the split count works as in the
            // receive test.
            assertEquals(texto, 16, texto.split(Pattern.quote(erro)).length - 1);
            texto = iniciar("RadioImportarAgricultores", "CONCLUÍDO.");
            assertTrue(texto, texto.contains(erro));
        } finally {
            // Stopped even when an assertion fails; preparar resets SISTEMA_URL for the next test.
            falho.stop(0);
        }
    }

    @Test
    public void semServidorOuComUsuarioDesconhecidoNadaESincronizado() throws Exception {
        // Id 99 is used as an id the server does not answer as an active user.
        SistemaHelper.getInstance().getUsuarioLogado().setId(99);
        // Waits on permissão, part of the dialog message caught by the watcher.
        String texto = iniciar("RadioImportar", "permissão");
        assertTrue(texto, texto.contains("O usuário teste não tem permissão de acesso o servidor."));
        assertFalse(texto, texto.contains("CONCLUÍDO."));

        // Nothing is expected to listen on port 1 of the local machine, so the connection should
        // fail.
        BaseTeste.executar("UPDATE PAR_PARAMETROS SET PAR_Valor = 'http://127.0.0.1:1' WHERE PAR_Parametro = 'SISTEMA_URL'");
        SistemaHelper.getInstance().carregarParametros();
        texto = iniciar("RadioExportar", "Não foi possível");
        // The dialog text comes first in iniciar's result, hence startsWith; the message includes
        // the full receiver URL.
        assertTrue(texto, texto.startsWith("Não foi possível estabelecer uma conexão com o endereço:\n\nhttp://127.0.0.1:1" + RECEPTOR));
    }
}
