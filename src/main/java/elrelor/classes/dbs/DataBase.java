package elrelor.classes.dbs;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.codec.binary.Base64;

import elrelor.classes.helpers.SistemaHelper;
import elrelor.classes.interfaces.IDataBase;

/**
 * Responsável pelas conexões com o banco.
 */
public final class DataBase
    implements IDataBase
{
    private Connection con = null;

    //Singleton
    private static final DataBase db = new DataBase();

    private DataBase()
    {
        try
        {
            String senha = "semsenha";

            if (SistemaHelper.getInstance()
                             .getConfigINI()
                             .getProperty("BD-PASS") != null)
            {
                byte[] senhaBanco =
                    Base64.decodeBase64(SistemaHelper.getInstance()
                                                     .getConfigINI()
                                                     .getProperty("BD-PASS").getBytes());

                senha = new String(senhaBanco);
            }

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
        }
    }

    public static DataBase getInstance()
    {
        return db;
    }

    @Override
    public boolean executarSQL(String sql)
    {
        Statement s = null;

        boolean retorno = false;

        try
        {
            s = con.createStatement();
        }
        catch (SQLException ex)
        {
            System.out.println("[EXCEPTION ExecutarSQL 1] " + ex.getMessage());
        }

        try
        {
            s.executeUpdate(sql);
            retorno = true;
        }
        catch (SQLException ex)
        {
            System.out.println("[EXCEPTION ExecutarSQL 2] " + ex.getMessage() +
                               " (" + sql + ")");
        }

        return retorno;
    }

    @Override
    public ResultSet select(String select)
    {
        ResultSet rs = null;

        try
        {
            Statement stm = con.createStatement();
            rs = stm.executeQuery(select);
        }
        catch (SQLException ex)
        {
            System.out.println("[Select] " + ex.getMessage() + " (" + select +
                               ")");
        }

        return rs;
    }

    public Connection getConnection()
    {
        return con;
    }
}
