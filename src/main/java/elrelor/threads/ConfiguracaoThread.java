/*
 * Fetches the municipality list for the configured state and replaces the local municipality table
 * with it, reporting progress through the static widgets of FormConfiguracaoEtapa3. run calls
 * sincronizarMunicipios, which builds a form-encoded body and hands it to post. post tests the
 * connection, sends the body, reads every response line, and only if there is at least one line
 * deletes all local municipalities and inserts each valid line. At the end it enables the step
 * button.
 */
package elrelor.threads;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import elrelor.classes.basicas.Municipio;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.ConfiguracaoHelper;
import elrelor.classes.helpers.InternetHelper;
import elrelor.gui.FormConfiguracaoEtapa3;

public class ConfiguracaoThread implements Runnable {

    @Override
    public void run() {
        this.sincronizarMunicipios();
    }

    private void sincronizarMunicipios() {
        try {
            // Every key and value is URL-encoded in UTF-8; for the state abbreviation PE the body
            // becomes acao=SincronizarMunicipiosUF&uf=PE.
            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarMunicipiosUF", "UTF-8") + "&";
            parametros += URLEncoder.encode("uf", "UTF-8") + "=" + URLEncoder.encode(ConfiguracaoHelper.getInstance().getConfigUF().getSigla(), "UTF-8");

            this.post(parametros);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }

    private boolean post(String parametros) {
        // The whole configured server address is lowercased before the fixed receiver path is
        // appended.
        String urlReceptor = ConfiguracaoHelper.getInstance().getConfigURLServidor().toLowerCase() + "/modulos/extensao-rural/receptores/ELRELOR-Receptor.php";
        if (InternetHelper.getInstance().testarConexao(urlReceptor)) {
            try {
                URL url = new URL(urlReceptor);
                URLConnection conn = url.openConnection();
                // With output enabled, an HTTP connection sends the request as a POST with the
                // form body written below.
                conn.setDoOutput(true);
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(parametros);
                wr.flush();

                BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String l;
                ArrayList<String> linhas = new ArrayList<>();
                while ((l = rd.readLine()) != null) {
                    // Lines are trimmed but blank ones are kept, so they still count toward the
                    // total used for the bar and label.
                    linhas.add(l.trim());
                }

                // An empty response leaves the local table untouched; deletion happens only once
                // there is data to insert.
                if (!linhas.isEmpty()) {
                    // If deletion fails, nothing is inserted and BtnEtapa3 stays as it was.
                    if (Fachada.getInstance().deletarTodosMunicipios()) {
                        // The maximum is the raw line count, including lines the filter below
                        // skips.
                        FormConfiguracaoEtapa3.BarraProgressoMunicipioSincronizacao.setMaximum(linhas.size());
                        FormConfiguracaoEtapa3.LabTotal.setText("0 / " + linhas.size());
                        FormConfiguracaoEtapa3.TxtMunicipioSincronizacaoInformacao.setText("");
                        int inseridoComSucesso = 0;
                        for (int i = 0; i < linhas.size(); i++) {
                            String[] dados = linhas.get(i).split("\\|");
                            // A line is used only if it splits on the pipe into at least two
                            // fields and the first is all digits; for example 123|Alpha becomes
                            // municipality 123 named Alpha.
                            if (dados != null && dados.length >= 2 && dados[0].trim().matches("[0-9]+")) {
                                Municipio mun = new Municipio(Integer.parseInt(dados[0].trim()), dados[1].trim());
                                String status;
                                if (Fachada.getInstance().salvarMunicipio(mun)) {
                                    status = "Ok";

                                    inseridoComSucesso++;
                                    // The label counts successful saves only, so failed or skipped
                                    // lines leave it below the total.
                                    FormConfiguracaoEtapa3.LabTotal.setText(inseridoComSucesso + " / " + linhas.size());
                                } else {
                                    status = "Falhou";
                                }

                                FormConfiguracaoEtapa3.TxtMunicipioSincronizacaoInformacao.setText(FormConfiguracaoEtapa3.TxtMunicipioSincronizacaoInformacao.getText() + dados[1] + "... " + status + ".\n");
                                // The bar follows the line position, not the success count, so
                                // skipped lines make it jump ahead.
                                FormConfiguracaoEtapa3.BarraProgressoMunicipioSincronizacao.setValue(i + 1);
                            }
                        }
                        FormConfiguracaoEtapa3.BtnEtapa3.setEnabled(true);
                    }
                }
            } catch (IOException | NumberFormatException ex) {
                System.out.println(ex.getMessage());
            }
        } else {
            FormConfiguracaoEtapa3.TxtMunicipioSincronizacaoInformacao.setText("Não foi possível conectar-se ao endereço " + urlReceptor + ".");
        }

        // Returns true on every path, and run ignores the result.
        return true;
    }
}
