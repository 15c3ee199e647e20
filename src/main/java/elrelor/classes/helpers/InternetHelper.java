/*
 * Checks whether a URL answers an HTTP request, through a single eagerly created instance.
 */
package elrelor.classes.helpers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class InternetHelper {

    private static final InternetHelper internetHelper = new InternetHelper();

    private InternetHelper() {
    }

    public static InternetHelper getInstance() {
        return internetHelper;
    }

    /**
     * Returns true only when the server responds with status 200. Any other status, a malformed
     * URL or an I/O failure such as an unreachable host gives false, because those exceptions are
     * caught and ignored.
     */
    public boolean testarConexao(String url) {
        boolean sucesso = false;
        try {
            URL urlTeste = new URL(url);
            HttpURLConnection httpConn = (HttpURLConnection) urlTeste.openConnection();
            httpConn.connect();
            if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                sucesso = true;
            }
        } catch (MalformedURLException ex) {
        } catch (IOException ex) {
        }
        return sucesso;
    }
}
