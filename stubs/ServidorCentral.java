// Substituto (stand-in) do servidor central do ELRELOR, só para desenvolvimento e testes; não é o servidor real.
// Atende o receptor (<SISTEMA_URL>/modulos/extensao-rural/receptores/ELRELOR-Receptor.php) e a checagem de
// atualização (<UPDATE-HOST>/receptor.php) com os arquivos de dados da pasta dada.
// Uso: java stubs/ServidorCentral.java PORTA PASTA_DADOS   (dados de exemplo em stubs/dados)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Cada tabela é um arquivo texto "Nome.txt" na pasta de dados, um registro por linha com os campos separados por
 * "|" (linhas vazias e iniciadas por "#" são ignoradas; um campo "ANO" vale o ano corrente). As tabelas de
 * referência levam o nome da ação sem "Sincronizar" e estão no formato que o cliente lê. O que os Salvar* recebem
 * fica em "SalvarX.txt", um registro por linha no formato do formulário recebido (nome=valor&...).
 */
public class ServidorCentral {

    static Path dados;

    /** Campos de ImportarAgricultores, na ordem em que o cliente os lê, com os nomes que SalvarAgricultor envia. */
    static final String[] AGRICULTOR = {"AGR_CPF", "AGR_Nome", "AGR_Apelido", "MUN_ID", "ECV_ID", "NIV_Agricultor_ID",
        "ARF_ID", "ACT_ID", "USU_ID", "AGR_RG", "AGR_RGDataEmissao", "NIV_Conjuge_ID", "AGR_ConjugeDataNascimento",
        "AGR_ConjugeRG", "AGR_ConjugeRGOrgaoEmissor", "AGR_ConjugeRGOrgaoEmissorUF", "AGR_ConjugePaiNome",
        "AGR_ConjugeMaeNome", "AGR_ConjugeRegimeCasamento", "AGR_Logradouro", "AGR_Numero", "AGR_Complemento",
        "AGR_CEP", "AGR_Bairro", "MUN_END_ID", "AGR_UF", "AGR_Naturalidade", "AGR_Nacionalidade", "AGR_Sexo",
        "AGR_PaiNome", "AGR_MaeNome", "AGR_Renda", "AGR_Telefone", "AGR_Observacao", "AGR_DataCadastro",
        "AGR_Status", "AGR_DataNascimento", "AGR_ConjugeRGDataEmissao"};

    public static void main(String[] args) throws Exception {
        dados = Paths.get(args[1]);
        HttpServer servidor = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        servidor.createContext("/modulos/extensao-rural/receptores/ELRELOR-Receptor.php", ServidorCentral::receptor);
        servidor.createContext("/receptor.php", ServidorCentral::atualizacao);
        servidor.start();
        System.out.println("Servidor central (substituto) na porta " + args[0] + ", dados em " + dados.toAbsolutePath());
    }

    /** Responde TSMX, a mensagem e os registros; um GET sem parâmetros (teste de conexão) recebe 200. */
    static synchronized void receptor(HttpExchange troca) throws IOException {
        Map<String, String> p = formulario(new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        List<String> linhas;
        try {
            linhas = responder(p.getOrDefault("acao", ""), p);
        } catch (Exception ex) {
            linhas = Arrays.asList("ERRO", String.valueOf(ex));
        }
        System.out.println(p.get("acao") + " -> " + linhas.size() + " linha(s)");
        enviar(troca, linhas.isEmpty() ? "" : String.join("\n", linhas) + "\n");
    }

    static List<String> responder(String acao, Map<String, String> p) throws IOException {
        String mun = p.getOrDefault("municipio", "");
        switch (acao) {
            case "ChecarUsuario":
                boolean ativo = tabela("Usuarios").stream().anyMatch(u -> u[0].equals(p.get("usuarioID")) && u[5].equals("A"));
                return Arrays.asList("TSMX", ativo ? "Usuario ativo" : "Usuario desconhecido ou inativo", ativo ? "TRUE" : "FALSE");
            case "SincronizarMunicipiosUF": // sem cabeçalho: o assistente lê desde a linha 0
                return tabela("Municipios").stream().filter(m -> m[2].equalsIgnoreCase(p.get("uf")))
                        .map(m -> m[0] + "|" + m[1]).collect(Collectors.toList());
            case "SincronizarUsuarios": // "municipio" é uma lista (assistente) ou um id (sincronização)
                List<String> pedidos = Arrays.asList(mun.split(","));
                List<String> usuarios = new ArrayList<>();
                for (String[] u : tabela("Usuarios")) {
                    String muns = Arrays.stream(u[4].split(",")).filter(pedidos::contains).distinct().collect(Collectors.joining(","));
                    if (!muns.isEmpty())
                        usuarios.add(String.join("|", u[0], u[1], u[2], u[3], muns, u[5]));
                }
                return resposta(usuarios);
            case "SincronizarProjetos":
            case "SincronizarProjetosXFases":
            case "SincronizarProjetoXFasesXOrientacoes":
                Set<String> projetos = planejamento(mun, 0);
                return resposta(filtrar(acao.substring(11), r -> projetos.contains(r[0])));
            case "SincronizarAtividades":
                Set<String> atividades = planejamento(mun, 1);
                return resposta(filtrar("Atividades", r -> atividades.contains(r[0])));
            case "SincronizarProjetosXAtividades": // o último campo (MUN_ID) não vai ao cliente
                return resposta(tabela("ProjetosXAtividades").stream().filter(r -> r[5].equals(mun))
                        .map(r -> String.join("|", Arrays.copyOf(r, 5))).collect(Collectors.toList()));
            case "ImportarAgricultores":
                List<String> agricultores = new ArrayList<>();
                for (Map<String, String> a : recebidos("SalvarAgricultor"))
                    if (a.getOrDefault("MUN_ID", "").equals(p.get("municipioID"))) {
                        String[] campos = new String[AGRICULTOR.length];
                        for (int i = 0; i < campos.length; i++)
                            campos[i] = a.getOrDefault(AGRICULTOR[i], "").replaceAll("[\r\n|]", " ");
                        if (campos[37].trim().isEmpty()) // um registro não pode terminar com campo vazio
                            campos[37] = "0000-00-00";
                        agricultores.add(String.join("|", campos));
                    }
                return resposta(agricultores);
            case "SalvarEntidade":
                return guardar(acao, p, "ENT_CNPJ");
            case "SalvarAgricultor":
                return guardar(acao, p, "AGR_CPF");
            case "SalvarRDEIndividual":
            case "SalvarRDEColetiva":
            case "SalvarProjetoEspecial":
                return guardar(acao, p, "USU_ID", "RDE_ID");
            default: // demais tabelas de referência, sem filtro
                if (!acao.startsWith("Sincronizar") || !Files.exists(dados.resolve(acao.substring(11) + ".txt")))
                    return Arrays.asList("ERRO", "Acao desconhecida: " + acao);
                return resposta(filtrar(acao.substring(11), r -> true));
        }
    }

    /** Responde a checagem de atualização: corpo vazio quando a versão pedida é a mais nova que conhece (versao.txt). */
    static void atualizacao(HttpExchange troca) throws IOException {
        String pedida = formulario(troca.getRequestURI().getRawQuery()).getOrDefault("versao", "");
        String ultima = tabela("versao").get(0)[0];
        enviar(troca, comparar(pedida, ultima) < 0 ? "VERSAO=" + ultima + "\n" : "");
    }

    static int comparar(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].trim()) : 0, i < y.length ? Integer.parseInt(y[i].trim()) : 0);
            if (d != 0)
                return d;
        }
        return 0;
    }

    /** Guarda o registro recebido, trocando o que já tenha a mesma chave natural. */
    static List<String> guardar(String acao, Map<String, String> p, String... chave) throws IOException {
        Path arquivo = dados.resolve(acao + ".txt");
        List<String> linhas = new ArrayList<>();
        for (String linha : Files.exists(arquivo) ? Files.readAllLines(arquivo, StandardCharsets.UTF_8) : new ArrayList<String>())
            if (!chave(formulario(linha), chave).equals(chave(p, chave)))
                linhas.add(linha);
        linhas.add(p.get("_corpo"));
        Files.write(arquivo, linhas, StandardCharsets.UTF_8);
        return Arrays.asList("TSMX", "Registro gravado", "TRUE");
    }

    static String chave(Map<String, String> registro, String... campos) {
        return Arrays.stream(campos).map(c -> registro.getOrDefault(c, "")).collect(Collectors.joining("/"));
    }

    static List<Map<String, String>> recebidos(String acao) throws IOException {
        Path arquivo = dados.resolve(acao + ".txt");
        List<Map<String, String>> registros = new ArrayList<>();
        if (Files.exists(arquivo))
            for (String linha : Files.readAllLines(arquivo, StandardCharsets.UTF_8))
                if (!linha.trim().isEmpty())
                    registros.add(formulario(linha));
        return registros;
    }

    /** PRJ_ID (coluna 0) ou ATV_ID (coluna 1) planejados para o município. */
    static Set<String> planejamento(String municipio, int coluna) throws IOException {
        return tabela("ProjetosXAtividades").stream().filter(r -> r[5].equals(municipio)).map(r -> r[coluna]).collect(Collectors.toSet());
    }

    static List<String> filtrar(String nome, java.util.function.Predicate<String[]> condicao) throws IOException {
        return tabela(nome).stream().filter(condicao).map(r -> String.join("|", r)).collect(Collectors.toList());
    }

    static List<String[]> tabela(String nome) throws IOException {
        List<String[]> registros = new ArrayList<>();
        for (String linha : Files.readAllLines(dados.resolve(nome + ".txt"), StandardCharsets.UTF_8))
            if (!linha.trim().isEmpty() && !linha.startsWith("#")) {
                String[] campos = linha.trim().split("\\|", -1);
                for (int i = 0; i < campos.length; i++)
                    campos[i] = campos[i].equals("ANO") ? String.valueOf(Year.now().getValue()) : campos[i];
                registros.add(campos);
            }
        return registros;
    }

    static List<String> resposta(List<String> registros) {
        List<String> linhas = new ArrayList<>(Arrays.asList("TSMX", registros.size() + " registro(s)"));
        linhas.addAll(registros);
        return linhas;
    }

    static Map<String, String> formulario(String corpo) {
        Map<String, String> p = new HashMap<>();
        if (corpo != null && !corpo.isEmpty()) {
            p.put("_corpo", corpo);
            for (String par : corpo.split("&")) {
                int i = par.indexOf('=');
                p.put(URLDecoder.decode(i < 0 ? par : par.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    static void enviar(HttpExchange troca, String texto) throws IOException {
        byte[] corpo = texto.getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        troca.sendResponseHeaders(200, corpo.length == 0 ? -1 : corpo.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(corpo);
        }
    }
}
