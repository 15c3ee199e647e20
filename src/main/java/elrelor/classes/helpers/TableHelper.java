/*
 * Empties a Swing table model by repeatedly removing its first row until the row count reaches
 * zero; an already empty model is left unchanged.
 */
package elrelor.classes.helpers;

import javax.swing.table.DefaultTableModel;

public class TableHelper {

    private static final TableHelper tableHelper = new TableHelper();

    private TableHelper() {
    }

    public static TableHelper getInstance() {
        return tableHelper;
    }

    public void clear(DefaultTableModel tableModel) {
        while (tableModel.getRowCount() > 0) {
            tableModel.removeRow(0);
        }
    }
}
