package elrelor;

import java.io.FileInputStream;
import java.sql.Statement;

import elrelor.classes.basicas.Usuario;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.SistemaHelper;

/**
 * Prepara os testes: carrega o versao.ini (o banco pode ser trocado com -Dbd.name=...),
 * limpa tabelas e deixa um usuário logado, como o programa faz ao entrar.
 */
public final class BaseTeste {

    private static boolean configurado = false;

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
}
