package elrelor.classes.interfaces;

import java.sql.ResultSet;

/**
 * Each ? in the SQL takes the value of the same position in valores.
 */
public interface IDataBase {

    boolean executarSQL(String sql, Object... valores);
    ResultSet select(String sql, Object... valores);
}
