package elrelor.classes.interfaces;

import java.sql.ResultSet;

/**
 * SQL is passed as a complete string, with no parameter binding.
 */
public interface IDataBase {

    boolean executarSQL(String sql);
    ResultSet select(String sql);
}
