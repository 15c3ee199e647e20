/*
 * Converts dates between the user's dd/MM/yyyy text and the yyyy-MM-dd text used for the database,
 * validates user-entered dates and gives today's date in database form. Each method builds its own
 * SimpleDateFormat on every call, so no formatter state is shared between calls.
 */
package elrelor.classes.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataHelper {

    private static final DataHelper dataHelper = new DataHelper();

    private DataHelper() {
    }

    public static DataHelper getInstance() {
        return dataHelper;
    }

    public boolean isDataValida(String data) {
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

        // Strict parsing makes impossible dates such as 31/02/2020 throw, so they are reported as
        // invalid instead of rolling over to 02/03/2020.
        df.setLenient(false);

        try {
            df.parse(data);
            return true;
        } catch (ParseException ex) {
            System.out.println(ex.getMessage());
            return false;
        }
    }

    /**
     * Turns "25/12/2020" into "2020-12-25". This formatter is lenient, so "31/02/2020" rolls over
     * to "2020-03-02". On a parse failure it returns "1900-01-01" instead of throwing. A null date
     * (an empty search date) comes back null.
     */
    public String converterParaDataBanco(String dataDDMMAAAA) {
        if (dataDDMMAAAA == null) {
            return null;
        }
        SimpleDateFormat simpleDataFormatNormal = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat simpleDateFormatBanco = new SimpleDateFormat("yyyy-MM-dd");
        
        try {
            Date data = simpleDataFormatNormal.parse(dataDDMMAAAA);
            return simpleDateFormatBanco.format(data);
        } catch (ParseException ex) {
            ex.printStackTrace();
            return "1900-01-01";
        }
    }
    
    /**
     * Reverses converterParaDataBanco, turning 2020-12-25 into 25/12/2020. An unparseable value
     * yields 01/01/1900 instead of an exception.
     */
    public String converterParaDataUsuario(String dataAAAAMMDD) {
        SimpleDateFormat simpleDataFormatBanco = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleDateFormatNormal = new SimpleDateFormat("dd/MM/yyyy");
        
        try {
            Date data = simpleDataFormatBanco.parse(dataAAAAMMDD);
            return simpleDateFormatNormal.format(data);
        } catch (ParseException ex) {
            ex.printStackTrace();
            return "01/01/1900";
        }
    }
    
    /**
     * Formats the current time in the JVM's default time zone, for example 2020-12-25.
     */
    public String obterDataAtual() {
        Date data = new Date(System.currentTimeMillis());
        SimpleDateFormat formatarDate = new SimpleDateFormat("yyyy-MM-dd");
        return formatarDate.format(data);
    }
}
