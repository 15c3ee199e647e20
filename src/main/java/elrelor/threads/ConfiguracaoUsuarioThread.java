/*
 * Downloads the users linked to the configured municipalities and inserts or updates them in the
 * local database, reporting through the static widgets of FormConfiguracaoEtapa5. run calls
 * sincronizarUsuarios, which joins the municipality ids into one request field and hands the body
 * to post. post tests the connection, posts the body and reads all response lines, skipping the
 * first two. It calls inativarUsuario(null) once, then saves each valid record. After any success
 * it marks the configuration as finished, and it re-enables the start button whenever the response
 * had lines.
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
import elrelor.classes.basicas.Usuario;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.ConfiguracaoHelper;
import elrelor.classes.helpers.InternetHelper;
import elrelor.gui.FormConfiguracaoEtapa5;

public class ConfiguracaoUsuarioThread implements Runnable {

    @Override
    public void run() {
        this.sincronizarUsuarios();
    }

    private void sincronizarUsuarios() {
        try {
            // The ids are joined with commas and no trailing comma, for example 10, 20 and 30 give
            // 10,20,30, which URLEncoder turns into 10%2C20%2C30; an empty list gives municipio=
            // with no value.
            String municipio = "";
            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarUsuarios", "UTF-8") + "&";
            parametros += URLEncoder.encode("municipio", "UTF-8") + "=";
            // The list is fetched again on every pass, so it must not change while the string is
            // being built.
            for (int i = 0; i < ConfiguracaoHelper.getInstance().getConfigMunicipios().size(); i++) {
                municipio += String.valueOf(ConfiguracaoHelper.getInstance().getConfigMunicipios().get(i).getId());
                if (i < ConfiguracaoHelper.getInstance().getConfigMunicipios().size() - 1) {
                    municipio += ",";
                }
            }
            parametros += URLEncoder.encode(municipio, "UTF-8");

            this.post(parametros);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }

    private boolean post(String parametros) {
        String urlReceptor = ConfiguracaoHelper.getInstance().getConfigURLServidor().toLowerCase() + "/modulos/extensao-rural/receptores/ELRELOR-Receptor.php";
        if (InternetHelper.getInstance().testarConexao(urlReceptor)) {
            try {
                URL url = new URL(urlReceptor);
                URLConnection conn = url.openConnection();
                conn.setDoOutput(true);
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(parametros);
                wr.flush();

                BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String l;
                ArrayList<String> linhas = new ArrayList<>();
                System.out.println("\n");
                System.out.println("Resposta Servidor (UsuarioXMunicipio): ");
                // The response lines carry user passwords, so they are not echoed
                while ((l = rd.readLine()) != null) {
                    linhas.add(l.trim());
                }

                if (!linhas.isEmpty()) {
                    // The first two lines of the response are not user records
                    int total = linhas.size() - 2;
                    FormConfiguracaoEtapa5.BarraProgressoUsuarioSincronizacao.setMaximum(total);
                    FormConfiguracaoEtapa5.LabTotal.setText("0 / " + total);
                    FormConfiguracaoEtapa5.TxtUsuarioSincronizacao.setText("");

                    int inseridoComSucesso = 0;
                    if(total > 0){
                        // Called once before any record is handled; if it returns false, no record
                        // is processed, yet the start button is still enabled below.
                        if (Fachada.getInstance().inativarUsuario(null)) {
                            for (int i = 2; i < linhas.size(); i++) {
                                String[] dados = linhas.get(i).split("\\|");
                                // A record needs at least five pipe-separated fields, a numeric
                                // id, and a fifth field of only digits, commas and spaces; for
                                // example 7|Nome|login|s|10, 20 yields user 7 linked to
                                // municipalities 10 and 20.
                                if (dados != null && dados.length >= 5 && dados[0].matches("[0-9]+") && dados[4].matches("[0-9, ]*")) {
                                    Usuario usu = new Usuario();
                                    usu.setId(Integer.parseInt(dados[0]));
                                    // The lookup runs while only the id is set, and its result is
                                    // used only to decide between insert and update.
                                    ArrayList<Usuario> usuariosVerificacao = Fachada.getInstance().consultarUsuario(usu);
                                    usu.setNome(dados[1]);
                                    usu.setLogin(dados[2]);
                                    usu.setSenha(dados[3]);
                                    // Empty pieces, from an empty field or from 10,,20, are
                                    // skipped by the blank check, and spaces are trimmed before
                                    // parseInt.
                                    String[] dadosMunicipios = dados[4].split("\\,");
                                    if (dadosMunicipios != null && dadosMunicipios.length > 0) {
                                        for (int x = 0; x < dadosMunicipios.length; x++) {
                                            if(!dadosMunicipios[x].trim().equalsIgnoreCase("")){
                                                Municipio mun = new Municipio();
                                                mun.setId(Integer.parseInt(dadosMunicipios[x].trim()));
                                                usu.addMunicipio(mun);
                                            }
                                        }
                                    }
                                    // Every synced user is stored with status A and type E,
                                    // whatever the server sent.
                                    usu.setStatus("A");
                                    usu.setTipo("E");

                                    String status;
                                    // A new id is inserted and a known id is updated; both count
                                    // toward the same success counter.
                                    if (usuariosVerificacao.isEmpty()) {
                                        if (Fachada.getInstance().salvarUsuario(usu)) {
                                            status = "Ok";

                                            inseridoComSucesso++;
                                            FormConfiguracaoEtapa5.LabTotal.setText(inseridoComSucesso + " / " + total);
                                        } else {
                                            status = "Falhou";
                                        }
                                    } else {
                                        if (Fachada.getInstance().atualizarUsuario(usu)) {
                                            status = "Ok";

                                            inseridoComSucesso++;
                                            FormConfiguracaoEtapa5.LabTotal.setText(inseridoComSucesso + " / " + total);
                                        } else {
                                            status = "Falhou";
                                        }
                                    }

                                    FormConfiguracaoEtapa5.TxtUsuarioSincronizacao.setText(FormConfiguracaoEtapa5.TxtUsuarioSincronizacao.getText() + usu.getLogin() + "... " + status + ".\n");
                                    FormConfiguracaoEtapa5.BarraProgressoUsuarioSincronizacao.setValue(i - 1);

                                    // The flag is set after each success and is never cleared
                                    // here, so one successful user is enough to mark the
                                    // configuration as finished.
                                    if (inseridoComSucesso > 0) {
                                        ConfiguracaoHelper.getInstance().setConfigConcluida(true);
                                    }
                                }
                            }
                        }
                    }else{
                        FormConfiguracaoEtapa5.TxtUsuarioSincronizacao.setText("Nenhum usuário encontrado.");
                    }
                    
                    // Enabled whenever the response had lines, even if no user was saved, but not
                    // after a connection failure or an exception.
                    FormConfiguracaoEtapa5.BtnIniciar.setEnabled(true);
                }
            } catch (IOException | NumberFormatException ex) {
                System.out.println("EXCE");
                System.out.println(ex.getMessage());
            }
        } else {
            FormConfiguracaoEtapa5.TxtUsuarioSincronizacao.setText("Não foi possível conectar-se ao endereço " + urlReceptor + ".");
        }

        // Returns true on every path, and sincronizarUsuarios ignores the result.
        return true;
    }
}
