package elrelor.classes.helpers;

import java.awt.Dialog;
import java.io.InputStream;
import java.sql.Connection;
import java.util.Map;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class RelatorioHelper {

    /**
     * Preenche o relatório compilado com os parâmetros e a conexão informados (a conexão não é
     * fechada) e o exibe no visualizador com o título dado. Fechar o visualizador não encerra o
     * programa, e ele funciona mesmo aberto de dentro de um diálogo modal.
     */
    public static void openReport(String titulo, InputStream inputStream, Map parametros, Connection connection) throws JRException {
        JasperPrint jasperPrint = JasperFillManager.fillReport(inputStream, parametros, connection);

        JasperViewer jasperViewer = new JasperViewer(jasperPrint, false);
        jasperViewer.setTitle(titulo);
        jasperViewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        jasperViewer.setVisible(true);
    }
}
