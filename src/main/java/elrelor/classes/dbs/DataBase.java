/*
 * Opens one JDBC connection when the class is first used and shares it through a single, eagerly
 * created instance. The host, port, database name, user and a Base64-encoded password all come
 * from the configuration held by SistemaHelper. executarSQL and select bind their variadic values
 * to positional placeholders in order. executarSQL reports success as a boolean, while select
 * returns an open ResultSet that the caller closes with fechar, which also closes its statement.
 * If connecting fails, the constructor shows an error dialog and ends the process.
 */
package elrelor.classes.dbs;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import org.apache.commons.codec.binary.Base64;

import elrelor.classes.helpers.SistemaHelper;
import elrelor.classes.interfaces.IDataBase;

/**
 * Responsável pelas conexões com o banco.
 */
public final class DataBase
    implements IDataBase
{
    /**
     * Assigned only in the constructor and shared by every statement prepared in this class.
     */
    private Connection con = null;

    //Singleton
    private static final DataBase db = new DataBase();

    private DataBase()
    {
        try
        {
            // Used only when the configuration has no BD-PASS entry.
            String senha = "semsenha";

            if (SistemaHelper.getInstance()
                             .getConfigINI()
                             .getProperty("BD-PASS") != null)
            {
                // The configured value is Base64 text, so decoding yields the password bytes,
                // which are turned into a String with the platform default charset.
                byte[] senhaBanco =
                    Base64.decodeBase64(SistemaHelper.getInstance()
                                                     .getConfigINI()
                                                     .getProperty("BD-PASS").getBytes());

                senha = new String(senhaBanco);
            }

            // Loads the driver class by name; if it is absent, the ClassNotFoundException takes
            // the same dialog-and-exit path as a failed connection.
            Class.forName("com.mysql.jdbc.Driver");
            con = DriverManager.getConnection("jdbc:mysql://" + SistemaHelper.getInstance()
                                                                             .getConfigINI()
                                                                             .getProperty("BD-HOST") +
                                              ":" + SistemaHelper.getInstance()
                                                                 .getConfigINI()
                                                                 .getProperty("BD-PORT") +
                                              "/" + SistemaHelper.getInstance()
                                                                 .getConfigINI()
                                                                 .getProperty("BD-NAME"), SistemaHelper.getInstance()
                                                                                                       .getConfigINI()
                                                                                                       .getProperty("BD-USER"),
                                              senha);
        }
        catch (ClassNotFoundException | SQLException ex)
        {
            System.out.println("[EXCEPTION Conectar] " + ex.getMessage());
            // Sem o banco o programa não funciona: avisa e encerra.
            JOptionPane.showMessageDialog(null, "Não foi possível conectar ao banco de dados.\n" + ex.getMessage(),
                                          "Atenção", JOptionPane.ERROR_MESSAGE);
            // Exit status 1 ends the JVM once the dialog is dismissed, so callers never obtain an
            // instance whose connection failed.
            System.exit(1);
        }
    }

    public static DataBase getInstance()
    {
        return db;
    }

    @Override
    public boolean executarSQL(String sql, Object... valores)
    {
        boolean retorno = false;

        try (PreparedStatement s = con.prepareStatement(sql))
        {
            // JDBC placeholders are 1-based, so valores[0] fills the first question mark and
            // valores[2] the third.
            for (int i = 0; i < valores.length; i++)
                s.setObject(i + 1, valores[i]);
            s.executeUpdate();
            retorno = true;
        }
        catch (SQLException ex)
        {
            System.out.println("[EXCEPTION ExecutarSQL] " + ex.getMessage() +
                               " (" + sql + ")");
        }

        return retorno;
    }

    /**
     * O statement fecha junto com o ResultSet devolvido: quem lê fecha o ResultSet.
     */
    @Override
    public ResultSet select(String select, Object... valores)
    {
        // Stays null when preparing or executing fails, so callers must test for null before
        // reading.
        ResultSet rs = null;
        PreparedStatement stm = null;

        try
        {
            stm = con.prepareStatement(select);
            for (int i = 0; i < valores.length; i++)
                stm.setObject(i + 1, valores[i]);
            // Ties the statement to the returned ResultSet: closing the ResultSet closes stm too,
            // which is why stm is not closed here on success.
            stm.closeOnCompletion();
            rs = stm.executeQuery();
        }
        catch (SQLException ex)
        {
            System.out.println("[Select] " + ex.getMessage() + " (" + select +
                               ")");
            // On failure no ResultSet owns the statement, so it is closed here; stm is still null
            // if prepareStatement itself threw, and fechar ignores null.
            fechar(stm);
        }

        return rs;
    }

    /**
     * Fecha um ResultSet (e, com ele, o seu statement) ou um statement; nulo é ignorado.
     */
    public static void fechar(AutoCloseable recurso)
    {
        try
        {
            if (recurso != null)
                recurso.close();
        }
        catch (Exception ex)
        {
            // Close errors are only printed, so callers never handle them.
            System.out.println("[Fechar] " + ex.getMessage());
        }
    }

    /**
     * Returns the shared connection itself; closing it would break every later executarSQL and
     * select call.
     */
    public Connection getConnection()
    {
        return con;
    }
}
