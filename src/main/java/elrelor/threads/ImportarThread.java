package elrelor.threads;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import elrelor.classes.basicas.Agricultor;
import elrelor.classes.basicas.AgricultorCategoria;
import elrelor.classes.basicas.AgricultorResponsavelFamilia;
import elrelor.classes.basicas.Endereco;
import elrelor.classes.basicas.EstadoCivil;
import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.NivelEscolaridade;
import elrelor.classes.basicas.UF;
import elrelor.classes.basicas.Usuario;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.SistemaHelper;
import elrelor.classes.helpers.StringHelper;
import elrelor.gui.FormSincronizacao;

/**
 * Implements Runnable so that run() can be handed to a thread; every result is written straight
 * into the form's components rather than returned.
 */
public class ImportarThread implements Runnable {

    /**
     * Endpoint given at construction and parsed again on each executarPOST call.
     */
    private String urlReceptor;

    public ImportarThread(String urlReceptor) {
        this.urlReceptor = urlReceptor;
    }

    /**
     * Imports only after the server accepts the logged-in user. The start button stays disabled
     * for the whole import; an exception ends it with an error line and enables the button again.
     */
    @Override
    public void run() {
        // When access is denied, run leaves the start button as it was and shows only the message
        // written by validarUsuario.
        if (validarUsuario()) {
            FormSincronizacao.BtnIniciar.setEnabled(false);
            try {
                FormSincronizacao.TxtInformacao.append("Iniciando importação, aguarde...\n\n");
                importarAgricultores();
                FormSincronizacao.TxtInformacao.append("\n");
                FormSincronizacao.TxtInformacao.append("CONCLUÍDO.");
                FormSincronizacao.BtnIniciar.setEnabled(true);
                // The reset happens only on success, so after a failure the section label still
                // names the step that was running.
                this.reiniciarTotal();
            } catch (Exception ex) {
                System.out.println("SincronizarThread.run: " + ex.getMessage());
                // Exceptions that importarAgricultores does not catch itself end here, for example
                // an index error from a row with too few fields. The label text shows which
                // section was running.
                FormSincronizacao.TxtInformacao.append("ERRO: " + FormSincronizacao.LabSincronizacaoValor.getText() + " [" + ex + "]\n");
                FormSincronizacao.BtnIniciar.setEnabled(true);
            }
        }
    }

    /**
     * Clears the section label and sets the counter back to "(0/0)"; the progress bar keeps its
     * last value.
     */
    private void reiniciarTotal() {
        FormSincronizacao.LabSincronizacaoValor.setText("");
        FormSincronizacao.LabContagemIndividualValor.setText("(0/0)");
    }

    private boolean validarUsuario() {
        try {

            // Builds a form-encoded body "usuarioID=<id>&acao=ChecarUsuario". Each name and value
            // is encoded as UTF-8, so a space in a value becomes "+".
            String parametros = URLEncoder.encode("usuarioID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(SistemaHelper.getInstance().getUsuarioLogado().getId()), "UTF-8") + "&";
            parametros = parametros + URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("ChecarUsuario", "UTF-8");
            ArrayList<String> linhas = this.executarPOST(parametros);
            if ((linhas != null) && (linhas.size() > 0)) {
                if (linhas.get(0).equalsIgnoreCase("TSMX")) {
                    if (linhas.get(2).equalsIgnoreCase("TRUE")) {
                        FormSincronizacao.TxtInformacao.append("Acesso liberado para o usuário " + SistemaHelper.getInstance().getUsuarioLogado().getLogin() + "." + " [" + linhas.get(1) + "]");
                        FormSincronizacao.TxtInformacao.append("\n\n");
                        return true;
                    } else {
                        FormSincronizacao.TxtInformacao.append("O usuário " + SistemaHelper.getInstance().getUsuarioLogado().getLogin() + " não tem permissão de acesso o servidor." + " [" + linhas.get(1) + "]");
                        FormSincronizacao.TxtInformacao.append("\n\n");
                        return false;
                    }
                } else {
                    // This branch does not return, so control reaches the final return false.
                    FormSincronizacao.TxtInformacao.append("Erro: " + linhas.get(0) + ". [" + linhas.get(1) + "]");
                    FormSincronizacao.TxtInformacao.append("\n\n");
                }
            }
        } catch (Exception ex) {
            // Any exception, including a reply with fewer lines than the indexes read above, makes
            // the method return false and is only logged to the console.
            System.out.println("SincronizarThread.validarUsuario: " + ex.getMessage());
        }
        return false;
    }

    /**
     * A NumberFormatException in any record ends the whole loop, because the catch is outside it.
     * Records after that point are not processed and the catch writes the ERRO line with the count.
     */
    private void importarAgricultores() {
        // Reset to false at the start of each record, so one record's outcome never carries into
        // the next.
        boolean sucesso;
        try {
            FormSincronizacao.LabSincronizacaoValor.setText("AGRICULTORES");
            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("ImportarAgricultores", "UTF-8") + "&";
            // Body is "acao=ImportarAgricultores&municipioID=<id>", using the first municipality
            // in the logged-in user's list.
            parametros = parametros + URLEncoder.encode("municipioID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().get(0).getId()), "UTF-8");
            ArrayList<String> linhas = this.executarPOST(parametros);
            if ((linhas != null) && (linhas.size() > 0)) {
                if (linhas.get(0).equalsIgnoreCase("TSMX")) {
                    // The first two lines are the marker and the message, so records start at
                    // index 2. A 5-line reply gives 3 records, at indexes 2 to 4.
                    int total = linhas.size() - 2;
                    int gravados = 0;
                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                    for (int i = 2; i < linhas.size(); i++) {
                        sucesso = false;
                        // The pipe is escaped because split takes a regex. The limit -1 keeps
                        // trailing empty fields, so a row ending in empty fields still has 38.
                        String[] dados = linhas.get(i).split("\\|", -1); // 38 campos
                        // Every imported record gets id 0. The related objects below carry only an
                        // id parsed from the row, and a blank id field raises
                        // NumberFormatException.
                        Agricultor agricultor = new Agricultor();
                        agricultor.setId(0);
                        agricultor.setCpf(dados[0].trim());
                        agricultor.setNome(dados[1].trim());
                        agricultor.setApelido(dados[2].trim());
                        // Placeholder date, replaced later from field 36 when that field is not
                        // blank.
                        agricultor.setDataNascimento("0000-00-00");
                        Municipio municipio = new Municipio();
                        municipio.setId(Integer.parseInt(dados[3].trim()));
                        agricultor.setMunicipio(municipio);
                        EstadoCivil estadoCivil = new EstadoCivil();
                        estadoCivil.setId(Integer.parseInt(dados[4].trim()));
                        agricultor.setEstadoCivil(estadoCivil);
                        NivelEscolaridade nivelEscolaridade = new NivelEscolaridade();
                        nivelEscolaridade.setId(Integer.parseInt(dados[5]));
                        agricultor.setNivelEscolaridade(nivelEscolaridade);
                        AgricultorResponsavelFamilia responsavelFamilia = new AgricultorResponsavelFamilia();
                        responsavelFamilia.setId(Integer.parseInt(dados[6].trim()));
                        agricultor.setResponsavelFamilia(responsavelFamilia);
                        AgricultorCategoria categoria = new AgricultorCategoria();
                        categoria.setId(Integer.parseInt(dados[7].trim()));
                        agricultor.setCategoria(categoria);
                        Usuario usuario = new Usuario();
                        usuario.setId(Integer.parseInt(dados[8].trim()));
                        agricultor.setUsuario(usuario);
                        agricultor.setRg(dados[9].trim());
                        agricultor.setRgDataEmissao("0000-00-00");
                        // A blank date field keeps the "0000-00-00" placeholder; the spouse birth
                        // date and spouse RG date follow the same rule.
                        if (!dados[10].trim().equalsIgnoreCase("")) {
                            agricultor.setRgDataEmissao(dados[10].trim());
                        }
                        agricultor.setRgOrgaoEmissor("");
                        agricultor.setRgOrgaoEmissorUF("");
                        // Os tipos de documento não vêm do servidor: vazios, como os campos acima.
                        agricultor.setNumeroPortariaDeficiencia("");
                        agricultor.setConjugeTipoDocumento("");
                        NivelEscolaridade conjugeNivelEscolaridade = new NivelEscolaridade();
                        conjugeNivelEscolaridade.setId(Integer.parseInt(dados[11].trim()));
                        agricultor.setNivelEscolaridadeConjuge(conjugeNivelEscolaridade);
                        agricultor.setConjugeDataNascimento("0000-00-00");
                        if (!dados[12].trim().equalsIgnoreCase("")) {
                            agricultor.setConjugeDataNascimento(dados[12].trim());
                        }
                        agricultor.setConjugeRg(dados[13].trim());
                        agricultor.setConjugeRgOrgaoEmissor(dados[14].trim());
                        agricultor.setConjugeRGOrgaoEmissorUF(dados[15].trim());
                        agricultor.setConjugePaiNome(dados[16].trim());
                        agricultor.setConjugeMaeNome(dados[17].trim());
                        agricultor.setConjugeRegimeCasamento(dados[18].trim());
                        Endereco endereco = new Endereco();
                        // Accents are stripped only from free-text fields: street, complement,
                        // neighbourhood, birthplace, nationality, parent names and observation.
                        endereco.setLogradouro(StringHelper.getInstance().removerAcentos(dados[19].trim()));
                        endereco.setNumero(dados[20].trim());
                        endereco.setComplemento(StringHelper.getInstance().removerAcentos(dados[21].trim()));
                        endereco.setCep(dados[22].trim());
                        endereco.setBairro(StringHelper.getInstance().removerAcentos(dados[23].trim()));
                        Municipio municipioEndereco = new Municipio();
                        municipioEndereco.setId(Integer.parseInt(dados[24].trim()));
                        endereco.setCidade(municipioEndereco);
                        agricultor.setEndereco(endereco);
                        UF uf = new UF();
                        uf.setSigla(dados[25].trim());
                        endereco.setUF(uf);
                        agricultor.setNaturalidade(StringHelper.getInstance().removerAcentos(dados[26].trim()));
                        agricultor.setNacionalidade(StringHelper.getInstance().removerAcentos(dados[27].trim()));
                        agricultor.setSexo(dados[28].trim());
                        agricultor.setPaiNome(StringHelper.getInstance().removerAcentos(dados[29].trim()));
                        agricultor.setMaeNome(StringHelper.getInstance().removerAcentos(dados[30].trim()));
                        // Double.parseDouble accepts a dot decimal such as "1234.56"; a comma
                        // decimal or a blank field raises NumberFormatException.
                        agricultor.setRenda(Double.parseDouble(dados[31].trim()));
                        agricultor.setTelefone(dados[32].trim());
                        agricultor.setObservacao(StringHelper.getInstance().removerAcentos(dados[33].trim()));
                        agricultor.setDataCadastro(dados[34]);
                        agricultor.setStatus(dados[35]);
                        if (!dados[36].trim().equalsIgnoreCase("")) {
                            agricultor.setDataNascimento(dados[36].trim());
                        }
                        agricultor.setConjugeRgDataEmissao("0000-00-00");
                        if (!dados[37].trim().equalsIgnoreCase("")) {
                            agricultor.setConjugeRgDataEmissao(dados[37].trim());
                        }
                        // Every imported record is marked "S" before it is saved.
                        agricultor.setEnviado("S");
                        // The duplicate lookup uses the CPF alone. An existing match, and also a
                        // null result, count as success without saving, so re-importing the same
                        // rows still reports them as recorded.
                        Agricultor agricultorPesquisa = new Agricultor();
                        agricultorPesquisa.setCpf(agricultor.getCpf());
                        ArrayList<Agricultor> agricultores = Fachada.getInstance().consultarAgricultor(agricultorPesquisa);
                        if (agricultores != null) {
                            if (agricultores.isEmpty()) {
                                sucesso = Fachada.getInstance().salvarAgricultor(agricultor);
                            } else {
                                sucesso = true;
                            }
                        } else {
                            sucesso = true;
                        }
                        // Only counted records move the counter and bar. For example, with 3
                        // records where one save returns false, the counter ends at "(2/3)" and
                        // the ERRO line below is written.
                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        }
                    }
                    // "OK" appears only when every record, whether saved or skipped as already
                    // present, was counted.
                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("AGRICULTORES... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("AGRICULTORES... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");
                } else {
                    // A non-TSMX reply, including an exception reported by executarPOST, shows its
                    // first two lines and imports nothing.
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]\n");
                }
            }
        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            System.out.println("SincronizarThread.importarAgricultores: " + ex.getMessage());
            // The counter label shows how far the loop got, for example "(4/10)" when the fifth
            // record failed to parse.
            FormSincronizacao.TxtInformacao.append("AGRICULTORES... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * Never returns null. On any failure the error's name and message come first, in place of the
     * marker and message lines, so callers show it as an error reply.
     */
    private ArrayList<String> executarPOST(String parametros) {
        ArrayList<String> retornoReceptor = new ArrayList<>();
        try {
            // A malformed URL or a connection failure goes to the catch below and becomes an error
            // reply.
            URL url = new URL(urlReceptor);
            URLConnection conn = url.openConnection();
            // Enabling output lets the body be written; for an HTTP URL this turns the request
            // into a POST.
            conn.setDoOutput(true);
            // The writer uses the platform default charset. The body is already URL-encoded, so it
            // contains only ASCII characters.
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(parametros);
            // The flush sends the body before getInputStream asks for the reply; without it the
            // server could receive an empty body.
            wr.flush();
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String linha;
            while ((linha = rd.readLine()) != null) {
                // Each reply line is trimmed, so the marker comparisons and the field splitting
                // ignore surrounding whitespace and line-end characters.
                retornoReceptor.add(linha.trim());
            }
        } catch (Exception ex) {
            System.out.println("SincronizarThread.executarPOST: " + ex.getMessage());
            // Inserting at index 0 and 1 puts the exception's class name and message ahead of any
            // lines that were already read.
            retornoReceptor.add(0, ex.getClass().getSimpleName());
            retornoReceptor.add(1, String.valueOf(ex.getMessage()));
        }

        return retornoReceptor;
    }

}
