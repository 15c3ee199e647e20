/*
 * Loads versao.ini from the working directory into the shared INI properties, builds an update
 * query from VERSAO and UPDATE-HOST, and asks the host whether an update exists. If the reply
 * reports a positive content length, it launches Atualizacao.jar and ends this JVM; otherwise the
 * application keeps running.
 */
package elrelor.threads;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import elrelor.classes.helpers.InternetHelper;
import elrelor.classes.helpers.SistemaHelper;

public class AtualizacaoSoftwareThread implements Runnable {

    @Override
    public void run() {
        // The file is resolved against the working directory, so the check only succeeds when the
        // program is started from the folder that holds it.
        String nomeArquivoINI = "versao.ini";
        File arquivoINI = new File(nomeArquivoINI);
        if (arquivoINI.exists()) {
            try {
                SistemaHelper.getInstance().getConfigINI().load(new FileInputStream(nomeArquivoINI));
            } catch (IOException ex) {
                 ex.printStackTrace();
            }

            String versao = SistemaHelper.getInstance().getConfigINI().getProperty("VERSAO");
            String host = SistemaHelper.getInstance().getConfigINI().getProperty("UPDATE-HOST");
            if (!versao.equalsIgnoreCase("")) {
                String urlReceptor = host + "/receptor.php?versao=" + versao + "&app=ELRELOR";
                if (InternetHelper.getInstance().testarConexao(urlReceptor)) {
                    try {
                        URL url = new URL(urlReceptor);
                        URLConnection connection = url.openConnection();
                        connection.connect();

                        // getContentLength returns -1 when the length is unknown, so only a known
                        // length above zero, meaning an update is offered, leads to the update; 0
                        // or -1 leaves the program running.
                        int tamanhoArquivoDownload = connection.getContentLength();
                        if (tamanhoArquivoDownload > 0) {
                            // The updater is started as a separate process, and System.exit ends
                            // this JVM right away without waiting for it.
                            Runtime.getRuntime().exec("java -jar Atualizacao.jar");
                            System.exit(0);
                        }

                    } catch (Exception e) {
                         e.printStackTrace();
                    }
                }
            }
        }
    }
}
