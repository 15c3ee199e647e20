/*
 * Pulls reference data from a remote receptor over HTTP POST and writes it into the local store
 * through Fachada, reporting progress through the static components of FormSincronizacao. run
 * first asks the receptor to accept the logged-in user, then calls sixteen sync steps in a fixed
 * order, so that tables whose rows carry other tables' ids are filled after those tables. Each
 * step sends an acao parameter, often with the user's first municipio id, through executarPOST. It
 * expects a reply whose first line is TSMX, then an info line, then one pipe-separated record per
 * line, and it upserts or reinserts each record. Each step counts saved rows against received rows
 * and appends an OK or ERRO line to the log area.
 */
package elrelor.threads;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import elrelor.classes.basicas.AgricultorCategoria;
import elrelor.classes.basicas.AgricultorResponsavelFamilia;
import elrelor.classes.basicas.Atividade;
import elrelor.classes.basicas.EstadoCivil;
import elrelor.classes.basicas.Fase;
import elrelor.classes.basicas.GrauParentesco;
import elrelor.classes.basicas.Metodo;
import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.NivelEscolaridade;
import elrelor.classes.basicas.OrientacaoTecnica;
import elrelor.classes.basicas.Projeto;
import elrelor.classes.basicas.PropriedadeFormaOcupacao;
import elrelor.classes.basicas.UnidadeMedida;
import elrelor.classes.basicas.Usuario;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.SistemaHelper;
import elrelor.gui.FormSincronizacao;

/**
 * Does nothing until some thread invokes run. Apart from the receptor address, all state it
 * touches lives in FormSincronizacao's static components and in the Fachada and SistemaHelper
 * singletons, so two instances running at once would share the same progress bar, labels and log
 * area.
 */
public class SincronizarThread implements Runnable {

    /**
     * Address every request goes to. executarPOST builds a new URL from it on each call, so a
     * malformed value shows up as an error pair in the reply lines, not as an exception from the
     * constructor.
     */
    private String urlReceptor;

    /**
     * Only stores the address; nothing is contacted until run is called.
     */
    public SincronizarThread(String urlReceptor) {
        this.urlReceptor = urlReceptor;
    }

    /**
     * Entry point for the worker. If validarUsuario returns false the method ends at once and
     * BtnIniciar is never touched, so the start button is only disabled after the user has been
     * accepted.
     */
    @Override
    public void run() {

        // validarUsuario writes its own message to the log area, so a refusal or failed check
        // needs no further output here.
        if (validarUsuario()) {
            // The button stays disabled until one of the two exits below re-enables it, so the
            // form cannot start another run through it while this one is writing.
            FormSincronizacao.BtnIniciar.setEnabled(false);
            try {

                FormSincronizacao.TxtInformacao.append("Iniciando sincronização, aguarde...\n\n");

                // Order matters. Unidades de medida come before atividades because each atividade
                // row carries a unidade de medida id. Projetos, atividades, fases and orientações
                // are all written before the relation steps that reference their ids.
                sincronizarUnidadesMedidas();
                sincronizarMetodos();
                sincronizarProjetos();
                sincronizarAtividades();
                sincronizarProjetosAtividades();
                sincronizarFases();
                sincronizarOrientacoes();
                // sincronizarProjetosFases also clears the projeto × fase × orientação relation.
                // sincronizarProjetosFasesOrientacoes must therefore run after it to refill that
                // table; swapping the two would leave the triple relation empty.
                sincronizarProjetosFases();
                sincronizarProjetosFasesOrientacoes();
                // These lookup tables do not reference each other in this code. Usuários run last
                // and, like the earlier per-municipio steps, read the logged-in user's first
                // municipio.
                sincronizarGrausParentesco();
                sincronizarEstadosCivis();
                sincronizarNiveisEscolaridade();
                sincronizarPropriedadeFormaOcupacao();
                sincronizarAgricultorCategoria();
                sincronizarAgricultorResponsavalFamilia();
                sincronizarUsuarios();

                // Reached only when no step threw past its own catch. A step that logged ERRO for
                // itself still lets the run continue and end with CONCLUÍDO, so the log has to be
                // read line by line to spot partial failures.
                FormSincronizacao.TxtInformacao.append("\n");
                FormSincronizacao.TxtInformacao.append("CONCLUÍDO.");
                FormSincronizacao.BtnIniciar.setEnabled(true);
                // Skipped on the error path, so after a failure LabSincronizacaoValor still names
                // the step that was running.
                reiniciarTotal();

            } catch (Exception ex) {
                // Each step catches only UnsupportedEncodingException and NumberFormatException.
                // Anything else lands here, such as an ArrayIndexOutOfBoundsException from a short
                // record, an IndexOutOfBoundsException from a user with no municipio, or a runtime
                // exception from Fachada. It skips every later step and is reported with the step
                // name still shown in LabSincronizacaoValor.
                System.out.println("SincronizarThread.run: " + ex.getMessage());
                FormSincronizacao.TxtInformacao.append("ERRO: " + FormSincronizacao.LabSincronizacaoValor.getText() + " [" + ex + "]\n");
                // Re-enabled here as well, so the user can retry after an aborted run.
                FormSincronizacao.BtnIniciar.setEnabled(true);
            }
        }

    }

    /**
     * Clears the step name and resets the per-step counter to (0/0). run calls it only after every
     * step returned normally.
     */
    private void reiniciarTotal() {
        FormSincronizacao.LabSincronizacaoValor.setText("");
        FormSincronizacao.LabContagemIndividualValor.setText("(0/0)");
    }

    /**
     * Asks the receptor whether the logged-in user may synchronize. The reply must start with TSMX
     * and carry TRUE, in any case, on its third line; the second line is echoed in brackets as
     * information. Any exception, including an IndexOutOfBoundsException from a reply that is too
     * short, returns false. An empty reply also returns false without writing anything to the log
     * area.
     */
    private boolean validarUsuario() {
        try {

            // The body is URL-encoded key=value pairs joined by &; for user id 42 it becomes
            // usuarioID=42&acao=ChecarUsuario. The id comes from SistemaHelper's logged-in user,
            // so a user must be logged in before run is called, or the lookup ends in the catch
            // and returns false.
            String parametros = URLEncoder.encode("usuarioID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(SistemaHelper.getInstance().getUsuarioLogado().getId()), "UTF-8") + "&";
            parametros += URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("ChecarUsuario", "UTF-8");

            // executarPOST never returns null. On a transport failure the list holds the
            // exception's simple name and message as its first two lines, which the non-TSMX
            // branch below then displays.
            ArrayList<String> linhas = executarPOST(parametros);

            System.out.println("RETORNO VALIDAR USUARIO: ");
            for (int i = 0; i < linhas.size(); i++) {
                System.out.println(linhas.get(i));
            }

            if (linhas != null && linhas.size() > 0) {

                // TSMX on the first line marks an accepted request. Anything else is treated as an
                // error code, including the exception name that executarPOST puts there on
                // failure.
                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    // Needs at least three lines. A TSMX reply with only two throws
                    // IndexOutOfBoundsException here, which the catch turns into false without a
                    // log entry.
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
                    // Reads the second line, so a one-line non-TSMX reply throws here and also
                    // ends in the catch with false.
                    FormSincronizacao.TxtInformacao.append("Erro: " + linhas.get(0) + ". [" + linhas.get(1) + "]");
                    FormSincronizacao.TxtInformacao.append("\n\n");
                    return false;
                }

            }

        } catch (Exception ex) {
            System.out.println("SincronizarThread.validarUsuario: " + ex.getMessage());
            return false;
        }

        // Reached only when the reply list is empty.
        return false;
    }

    /**
     * Fetches the projetos of the user's first municipio and upserts each one by id. Records are
     * id|descrição|especial|status; for 7|Horta|S|A the Projeto gets id 7, descrição Horta,
     * especial S and status A. inativarProjetos is called once the reply is accepted and before
     * any record is written.
     */
    private void sincronizarProjetos() {
        try {

            FormSincronizacao.LabSincronizacaoValor.setText("PROJETOS");

            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarProjetos", "UTF-8");
            // Only the first municipio of the logged-in user is sent. A user whose list is empty
            // makes get(0) throw IndexOutOfBoundsException, which this method does not catch, so
            // run aborts the whole synchronization at this step.
            parametros += "&" + URLEncoder.encode("municipio", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().get(0).getId()), "UTF-8");

            ArrayList<String> linhas = executarPOST(parametros);

            System.out.println("RETORNO PROJETOS: ");
            for (int i = 0; i < linhas.size(); i++) {
                System.out.println(linhas.get(i));
            }

            if (linhas != null && linhas.size() > 0) {

                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    // The first two lines are status and info, so only the rest are records: a
                    // five-line reply gives total 3. A reply of just TSMX and the info line gives
                    // total 0, writes nothing and logs OK (0/0).
                    int total = linhas.size() - 2;
                    int gravados = 0;

                    // The progress bar and counter label are shared by all steps. Each step sets
                    // its own maximum and counts from zero, so the bar only reflects the current
                    // step.
                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");

                    // Called only inside the TSMX branch, so a rejected or failed request leaves
                    // local projetos untouched. If a record then fails to parse, the loop stops,
                    // and the projetos not yet rewritten stay as inativarProjetos left them.
                    Fachada.getInstance().inativarProjetos();

                    for (int i = 2; i < linhas.size(); i++) {

                        boolean sucesso = false;
                        // split takes a regex, so the pipe is escaped; an unescaped | would split
                        // between every character. split also drops trailing empty fields, so a
                        // record ending in empty fields yields a shorter array, and indexing the
                        // missing slots throws ArrayIndexOutOfBoundsException, which reaches run.
                        String[] dados = linhas.get(i).split("\\|");

                        Projeto proj = new Projeto();
                        proj.setId(Integer.parseInt(dados[0]));
                        proj.setDescricao(dados[1]);
                        proj.setEspecial(dados[2]);
                        proj.setStatus(dados[3]);

                        Projeto projPesquisa = new Projeto();
                        projPesquisa.setId(proj.getId());
                        // The lookup by id alone decides between update and insert. A non-empty
                        // result means the projeto exists locally, an empty one means it is new,
                        // and a null result leaves sucesso false, so the record is not counted.
                        ArrayList<Projeto> projetos = Fachada.getInstance().consultarProjeto(projPesquisa);

                        if (projetos != null) {
                            if (projetos.size() > 0) {
                                sucesso = Fachada.getInstance().atualizarProjetoSincronizacao(proj);
                            } else {
                                sucesso = Fachada.getInstance().salvarProjetoSincronizacao(proj);
                            }
                        }

                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        }

                    }

                    // OK is logged only when every record was written. For example, 9 saved out of
                    // 10 logs PROJETOS... ERRO (9/10), but the run still moves on to the next
                    // step.
                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("PROJETOS... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("PROJETOS... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");

                } else {
                    // A non-TSMX reply is logged with its first two lines. For a transport failure
                    // these are the exception name and message from executarPOST, and
                    // inativarProjetos is never reached.
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]" + "\n");
                }

            }

        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            // Only encoding and number-format errors are handled here. The counter label still
            // shows how far the loop got, for example (3/10), and that text is appended to the
            // error line.
            System.out.println("SincronizarThread.sincronizarProjetos: " + ex.getMessage());
            FormSincronizacao.TxtInformacao.append("PROJETOS... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * Fetches the usuários of the user's first municipio and upserts each by id, after calling
     * inativarUsuario(null) once the reply is accepted. Records carry six fields: id, nome, login,
     * senha, municipio id and status, and one municipio is added per record. Unlike the other
     * upserts it calls atualizarUsuario and salvarUsuario rather than the Sincronizacao variants.
     */
    private void sincronizarUsuarios() {
        try {

            FormSincronizacao.LabSincronizacaoValor.setText("USUÁRIOS");

            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarUsuarios", "UTF-8");
            // Read from the logged-in user before any usuário is rewritten, so this request uses
            // the municipio list held in memory when the step starts.
            parametros += "&" + URLEncoder.encode("municipio", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().get(0).getId()), "UTF-8");

            ArrayList<String> linhas = executarPOST(parametros);

            if (linhas != null && linhas.size() > 0) {

                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    int total = linhas.size() - 2;
                    int gravados = 0;

                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                    
                    // Runs before the loop and inside the TSMX branch, like inativarProjetos. A
                    // parse failure mid-loop leaves the later usuários as this call left them.
                    Fachada.getInstance().inativarUsuario(null);

                    for (int i = 2; i < linhas.size(); i++) {

                        boolean sucesso = false;
                        String[] dados = linhas.get(i).split("\\|");

                        Usuario usu = new Usuario();
                        usu.setId(Integer.parseInt(dados[0]));
                        usu.setNome(dados[1]);
                        usu.setLogin(dados[2]);
                        // The senha field is passed to setSenha exactly as received, apart from
                        // the trim done in executarPOST.
                        usu.setSenha(dados[3]);
                        Municipio municipio = new Municipio();
                        // The municipio id is the fifth field. A non-numeric value throws
                        // NumberFormatException and ends this step through the catch below; fewer
                        // than six fields throws ArrayIndexOutOfBoundsException, which reaches
                        // run.
                        municipio.setId(Integer.parseInt(dados[4]));
                        usu.addMunicipio(municipio);
                        usu.setStatus(dados[5]);

                        Usuario usuPesquisa = new Usuario();
                        usuPesquisa.setId(usu.getId());
                        ArrayList<Usuario> usuarios = Fachada.getInstance().consultarUsuario(usuPesquisa);

                        // A null lookup result counts as a failed record; otherwise the same id
                        // rule as in the other steps picks update or insert.
                        if (usuarios != null) {
                            if (usuarios.size() > 0) {
                                sucesso = Fachada.getInstance().atualizarUsuario(usu);
                            } else {
                                sucesso = Fachada.getInstance().salvarUsuario(usu);
                            }
                        }

                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        }

                    }

                    // Compares saved against received records; any mismatch logs ERRO with the
                    // counts, e.g. (4/5).
                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("USUÁRIOS... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("USUÁRIOS... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");

                } else {
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]" + "\n");
                }

            }

        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            System.out.println("SincronizarThread.sincronizarUsuarios: " + ex.getMessage());
            FormSincronizacao.TxtInformacao.append("USUÁRIOS... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * First step of the run. It fetches every unidade de medida, with no municipio sent, and
     * upserts each by id from records id|descrição|sigla|status. There is no inativation call, so
     * this step does not touch local unidades missing from the reply.
     */
    private void sincronizarUnidadesMedidas() {
        try {

            FormSincronizacao.LabSincronizacaoValor.setText("UNIDADES MEDIDAS");

            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarUnidadesMedidas", "UTF-8");

            ArrayList<String> linhas = executarPOST(parametros);

            if (linhas != null && linhas.size() > 0) {

                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    // total is the line count minus the status and info lines, and the loop below
                    // starts at index 2 for the same reason; the two must stay in step or records
                    // would be skipped or misread.
                    int total = linhas.size() - 2;
                    int gravados = 0;

                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");

                    for (int i = 2; i < linhas.size(); i++) {

                        boolean sucesso = false;
                        String[] dados = linhas.get(i).split("\\|");

                        UnidadeMedida unidMedida = new UnidadeMedida();
                        // The id must parse as an int; a record like abc|… throws
                        // NumberFormatException, caught below, and records after it are not
                        // processed.
                        unidMedida.setId(Integer.parseInt(dados[0]));
                        unidMedida.setDescricao(dados[1]);
                        unidMedida.setSigla(dados[2]);
                        unidMedida.setStatus(dados[3]);

                        UnidadeMedida unidadePesquisa = new UnidadeMedida();
                        unidadePesquisa.setId(unidMedida.getId());
                        unidadePesquisa.setStatus("");
                        // A non-empty result sends the record to
                        // atualizarUnidadeMedidaSincronizacao and an empty one to
                        // salvarUnidadeMedidaSincronizacao. A null result writes nothing and
                        // leaves the record uncounted.
                        ArrayList<UnidadeMedida> unidadesMedidas = Fachada.getInstance().consultarUnidadeMedida(unidadePesquisa);

                        if (unidadesMedidas != null) {
                            if (unidadesMedidas.size() > 0) {
                                sucesso = Fachada.getInstance().atualizarUnidadeMedidaSincronizacao(unidMedida);
                            } else {
                                sucesso = Fachada.getInstance().salvarUnidadeMedidaSincronizacao(unidMedida);
                            }
                        }

                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        }

                    }

                    // With 0 records total and gravados are both 0, so an empty reply body still
                    // logs OK (0/0).
                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("UNIDADES DE MEDIDAS... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("UNIDADES DE MEDIDAS... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");

                } else {
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]" + "\n");
                }

            }

        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            // This catch does not restore anything already written, so the unidades saved before
            // the failing record stay in place.
            System.out.println("SincronizarThread.sincronizarUnidadesMedidas: " + ex.getMessage());
            FormSincronizacao.TxtInformacao.append("UNIDADES DE MEDIDAS... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * Fetches the atividades of the user's first municipio, calls inativarAtividades once the
     * reply is accepted, and upserts each record by id. Records are id|unidade de medida
     * id|descrição|status. The unidade is attached only as an object holding its id, so that
     * unidade should already be stored, which run arranges by syncing unidades de medida first.
     */
    private void sincronizarAtividades() {
        try {

            FormSincronizacao.LabSincronizacaoValor.setText("ATIVIDADES");

            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarAtividades", "UTF-8");
            parametros += "&" + URLEncoder.encode("municipio", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().get(0).getId()), "UTF-8");

            ArrayList<String> linhas = executarPOST(parametros);

            System.out.println("RETORNO ATIVIDADES: ");
            for (int i = 0; i < linhas.size(); i++) {
                System.out.println(linhas.get(i));
            }

            if (linhas != null && linhas.size() > 0) {

                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    int total = linhas.size() - 2;
                    int gravados = 0;

                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");

                    // Same placement as inativarProjetos: after the TSMX check and before the
                    // first write. A mid-loop parse failure leaves the remaining atividades as
                    // this call left them.
                    Fachada.getInstance().inativarAtividades();

                    for (int i = 2; i < linhas.size(); i++) {

                        boolean sucesso = false;
                        String[] dados = linhas.get(i).split("\\|");

                        Atividade atv = new Atividade();
                        atv.setId(Integer.parseInt(dados[0]));
                        UnidadeMedida unidadeMed = new UnidadeMedida();
                        // The second field is the unidade de medida id, not the descrição; fields
                        // three and four hold descrição and status.
                        unidadeMed.setId(Integer.parseInt(dados[1]));
                        atv.setUnidadeMedida(unidadeMed);
                        atv.setDescricao(dados[2]);
                        atv.setStatus(dados[3]);

                        Atividade atvPesquisa = new Atividade();
                        atvPesquisa.setId(atv.getId());
                        // The lookup uses only the id, so an atividade whose unidade changed on
                        // the server is still updated rather than inserted.
                        ArrayList<Atividade> atividades = Fachada.getInstance().consultarAtividade(atvPesquisa);

                        if (atividades != null) {
                            if (atividades.size() > 0) {
                                sucesso = Fachada.getInstance().atualizarAtividadeSincronizacao(atv);
                            } else {
                                sucesso = Fachada.getInstance().salvarAtividadeSincronizacao(atv);
                            }
                        }

                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        }

                    }

                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("ATIVIDADES... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("ATIVIDADES... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");

                } else {
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]");
                    FormSincronizacao.TxtInformacao.append("\n");
                }

            }

        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            System.out.println("SincronizarThread.sincronizarAtividades: " + ex.getMessage());
            FormSincronizacao.TxtInformacao.append("ATIVIDADES... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * Fetches all métodos without a municipio filter and upserts each by id from records
     * id|descrição|status. No inativation is done, so this step does not touch local métodos
     * absent from the reply.
     */
    private void sincronizarMetodos() {
        try {

            FormSincronizacao.LabSincronizacaoValor.setText("METODOS");

            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarMetodos", "UTF-8");

            ArrayList<String> linhas = executarPOST(parametros);

            if (linhas != null && linhas.size() > 0) {

                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    int total = linhas.size() - 2;
                    int gravados = 0;

                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");

                    for (int i = 2; i < linhas.size(); i++) {

                        boolean sucesso = false;
                        // Three fields are read; a record with fewer throws
                        // ArrayIndexOutOfBoundsException, which this catch does not cover, so run
                        // stops at this step.
                        String[] dados = linhas.get(i).split("\\|");

                        Metodo met = new Metodo();
                        met.setId(Integer.parseInt(dados[0]));
                        met.setDescricao(dados[1]);
                        met.setStatus(dados[2]);

                        Metodo metPesquisa = new Metodo();
                        metPesquisa.setId(met.getId());
                        metPesquisa.setStatus("");
                        // Update or insert is chosen from whether this id is already stored; null
                        // counts the record as failed.
                        ArrayList<Metodo> metodos = Fachada.getInstance().consultarMetodo(metPesquisa);

                        if (metodos != null) {
                            if (metodos.size() > 0) {
                                sucesso = Fachada.getInstance().atualizarMetodoSincronizacao(met);
                            } else {
                                sucesso = Fachada.getInstance().salvarMetodoSincronizacao(met);
                            }
                        }

                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        }

                    }

                    // The log text is fixed per step, so the counts after it are the only detail
                    // on a partial failure.
                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("METODOS... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("METODOS... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");

                } else {
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]");
                    FormSincronizacao.TxtInformacao.append("\n");
                }

            }

        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            System.out.println("SincronizarThread.sincronizarMetodos: " + ex.getMessage());
            FormSincronizacao.TxtInformacao.append("METODOS... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * Fetches all fases without a municipio filter and upserts each by id from records
     * id|descrição|status. It runs before the projeto × fase relations, which refer to fase ids.
     */
    private void sincronizarFases() {
        try {

            FormSincronizacao.LabSincronizacaoValor.setText("FASES");

            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarFases", "UTF-8");

            ArrayList<String> linhas = executarPOST(parametros);

            if (linhas != null && linhas.size() > 0) {

                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    int total = linhas.size() - 2;
                    int gravados = 0;

                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");

                    for (int i = 2; i < linhas.size(); i++) {

                        boolean sucesso = false;
                        String[] dados = linhas.get(i).split("\\|");

                        Fase fas = new Fase();
                        // A non-numeric id throws NumberFormatException and ends the step with
                        // FASES... ERRO plus the count reached so far.
                        fas.setId(Integer.parseInt(dados[0]));
                        fas.setDescricao(dados[1]);
                        fas.setStatus(dados[2]);

                        Fase fasPesquisa = new Fase();
                        fasPesquisa.setId(fas.getId());
                        fasPesquisa.setStatus("");
                        // The existing-row check is by id; a non-empty list selects
                        // atualizarFaseSincronizacao, an empty one salvarFaseSincronizacao.
                        ArrayList<Fase> fases = Fachada.getInstance().consultarFase(fasPesquisa);

                        if (fases != null) {
                            if (fases.size() > 0) {
                                sucesso = Fachada.getInstance().atualizarFaseSincronizacao(fas);
                            } else {
                                sucesso = Fachada.getInstance().salvarFaseSincronizacao(fas);
                            }
                        }

                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        }

                    }

                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("FASES... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("FASES... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");

                } else {
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]");
                    FormSincronizacao.TxtInformacao.append("\n");
                }

            }

        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            System.out.println("SincronizarThread.sincronizarFases: " + ex.getMessage());
            FormSincronizacao.TxtInformacao.append("FASES... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * Fetches all orientações técnicas and upserts each by id from records id|descrição|status.
     * Unlike the other steps it prints each record that could not be written to the console, so
     * the records behind an ERRO count can be found there.
     */
    private void sincronizarOrientacoes() {
        try {

            FormSincronizacao.LabSincronizacaoValor.setText("ORIENTACOES");

            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarOrientacoes", "UTF-8");

            ArrayList<String> linhas = executarPOST(parametros);

            if (linhas != null && linhas.size() > 0) {

                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    int total = linhas.size() - 2;
                    int gravados = 0;

                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");

                    for (int i = 2; i < linhas.size(); i++) {

                        boolean sucesso = false;
                        String[] dados = linhas.get(i).split("\\|");

                        OrientacaoTecnica ori = new OrientacaoTecnica();
                        ori.setId(Integer.parseInt(dados[0]));
                        ori.setDescricao(dados[1]);
                        ori.setStatus(dados[2]);

                        OrientacaoTecnica oriPesquisa = new OrientacaoTecnica();
                        oriPesquisa.setId(ori.getId());
                        // The lookup probe carries only the id, so descrição or status changes on
                        // the server lead to an update of the existing row.
                        ArrayList<OrientacaoTecnica> orientacoes = Fachada.getInstance().consultarOrientacaoTecnica(oriPesquisa);

                        if (orientacoes != null) {
                            if (orientacoes.size() > 0) {
                                sucesso = Fachada.getInstance().atualizarOrientacaoSincronizacao(ori);
                            } else {
                                sucesso = Fachada.getInstance().salvarOrientacaoSincronizacao(ori);
                            }
                        }

                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        } else {
                            // Only the raw record is printed. The reason for the failed write is
                            // not available here, because Fachada returns just a boolean.
                            System.out.println(linhas.get(i));
                        }

                    }

                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("ORIENTACOES... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("ORIENTACOES... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");

                } else {
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]");
                    FormSincronizacao.TxtInformacao.append("\n");
                }

            }

        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            System.out.println("SincronizarThread.sincronizarOrientacoes: " + ex.getMessage());
            FormSincronizacao.TxtInformacao.append("ORIENTACOES... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * Replaces the projeto × fase × orientação relation for the user's first municipio. Once the
     * reply is accepted the whole relation is removed, then each record projeto id|fase
     * id|orientação id is inserted with no lookup. Duplicate records in the reply are each passed
     * to salvarRelacionamentoProjetosXFasesXOrientacoes; how repeats are handled is up to Fachada.
     */
    private void sincronizarProjetosFasesOrientacoes() {
        try {

            FormSincronizacao.LabSincronizacaoValor.setText("PROJETOS X FASES X ORIENTACOES");

            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarProjetoXFasesXOrientacoes", "UTF-8");
            parametros += "&" + URLEncoder.encode("municipio", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().get(0).getId()), "UTF-8");

            ArrayList<String> linhas = executarPOST(parametros);

            if (linhas != null && linhas.size() > 0) {

                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    int total = linhas.size() - 2;
                    int gravados = 0;

                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");

                    // Removal happens after the TSMX check and before the first insert. If parsing
                    // fails part-way, the relation holds only the triples inserted so far.
                    Fachada.getInstance().removerRelacionamentoProjetosXFasesXOrientacoes();

                    for (int i = 2; i < linhas.size(); i++) {

                        // Field order is projeto, fase, orientação, and all three must parse as
                        // ints; only the ids are set on the three objects.
                        String[] dados = linhas.get(i).split("\\|");

                        Projeto proj = new Projeto();
                        proj.setId(Integer.parseInt(dados[0]));

                        Fase fas = new Fase();
                        fas.setId(Integer.parseInt(dados[1]));

                        OrientacaoTecnica ori = new OrientacaoTecnica();
                        ori.setId(Integer.parseInt(dados[2]));
                        
                        boolean sucesso = Fachada.getInstance().salvarRelacionamentoProjetosXFasesXOrientacoes(proj, fas, ori);

                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        }

                    }

                    // Each inserted triple counts once, so a reply of 20 triples with one rejected
                    // insert logs ERRO (19/20).
                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("PROJETOS X FASES X ORIENTACOES... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("PROJETOS X FASES X ORIENTACOES... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");

                } else {
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]");
                    FormSincronizacao.TxtInformacao.append("\n");
                }

            }

        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            System.out.println("SincronizarThread.sincronizarAtividadesOrientacoes: " + ex.getMessage());
            FormSincronizacao.TxtInformacao.append("PROJETOS X FASES X ORIENTACOES... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * Replaces the projeto × fase relation for the user's first municipio from records projeto
     * id|fase id. Both the triple relation and this one are cleared before inserting, so this step
     * must come before sincronizarProjetosFasesOrientacoes, which refills the triple relation.
     */
    private void sincronizarProjetosFases() {
        try {

            FormSincronizacao.LabSincronizacaoValor.setText("PROJETOS X FASES");

            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarProjetosXFases", "UTF-8");
            parametros += "&" + URLEncoder.encode("municipio", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().get(0).getId()), "UTF-8");

            ArrayList<String> linhas = executarPOST(parametros);

            System.out.println("RETORNO PROJETOS X FASES: ");
            for (int i = 0; i < linhas.size(); i++) {
                System.out.println(linhas.get(i));
            }

            if (linhas != null && linhas.size() > 0) {

                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    int total = linhas.size() - 2;
                    int gravados = 0;

                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");

                    // The triple relation is removed together with the pair relation here. After
                    // this step alone the triple relation stays empty until the next step in run
                    // refills it.
                    Fachada.getInstance().removerRelacionamentoProjetosXFasesXOrientacoes();
                    Fachada.getInstance().removerRelacionamentoProjetosXFases();

                    for (int i = 2; i < linhas.size(); i++) {

                        String[] dados = linhas.get(i).split("\\|");

                        // The fase is built first but read from the second field; the first field
                        // is the projeto id.
                        Fase fas = new Fase();
                        fas.setId(Integer.parseInt(dados[1]));

                        Projeto proj = new Projeto();
                        proj.setId(Integer.parseInt(dados[0]));

                        // No lookup is made; every record is inserted, because the relation was
                        // emptied just above.
                        boolean sucesso = Fachada.getInstance().salvarRelacionamentoProjetosXFases(proj, fas);

                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        }

                    }

                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("PROJETOS X FASES... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("PROJETOS X FASES... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");

                } else {
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]");
                    FormSincronizacao.TxtInformacao.append("\n");
                }

            }

        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            System.out.println("SincronizarThread.sincronizarAtividadesOrientacoes: " + ex.getMessage());
            FormSincronizacao.TxtInformacao.append("PROJETOS X FASES... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * Upserts projeto × atividade links for the user's first municipio without removing existing
     * ones. Each record is projeto id|atividade id|quantidade planejada|quantidade planejada de
     * famílias|ano. The atividade is attached to the projeto, and the whole projeto is what
     * Fachada looks up, updates or saves.
     */
    private void sincronizarProjetosAtividades() {
        try {

            FormSincronizacao.LabSincronizacaoValor.setText("PROJETOS X ATIVIDADES");

            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarProjetosXAtividades", "UTF-8");
            parametros += "&" + URLEncoder.encode("municipio", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().get(0).getId()), "UTF-8");

            ArrayList<String> linhas = executarPOST(parametros);

            if (linhas != null && linhas.size() > 0) {

                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    int total = linhas.size() - 2;
                    int gravados = 0;

                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");

                    for (int i = 2; i < linhas.size(); i++) {

                        boolean sucesso = false;
                        String[] dados = linhas.get(i).split("\\|");

                        Projeto proj = new Projeto();
                        proj.setId(Integer.parseInt(dados[0]));

                        Atividade atv = new Atividade();
                        atv.setId(Integer.parseInt(dados[1]));
                        // Quantities are parsed with Double.parseDouble, so a decimal point is
                        // expected: 12.5 works, while 12,5 throws NumberFormatException and ends
                        // this step with ERRO.
                        atv.setQuantidadePlanejada(Double.parseDouble(dados[2]));
                        atv.setQuantidadePlanejadaFamilias(Double.parseDouble(dados[3]));
                        // Ano must be an int. The projeto passed on below already holds this one
                        // atividade, so every key the Fachada lookup can use comes from this
                        // record.
                        atv.setAno(Integer.parseInt(dados[4]));
                        proj.addAtividade(atv);

                        // A non-empty result selects update, an empty one selects insert, and null
                        // counts the record as failed; links not in the reply are never removed by
                        // this step.
                        ArrayList<Projeto> projetos = Fachada.getInstance().consultarRelacionamentoProjetosXAtividades(proj);

                        if (projetos != null) {
                            if (projetos.size() > 0) {
                                sucesso = Fachada.getInstance().atualizarRelacionamentoProjetosXAtividades(proj);
                            } else {
                                sucesso = Fachada.getInstance().salvarRelacionamentoProjetosXAtividades(proj);
                            }
                        }

                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        }

                    }

                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("PROJETOS X ATIVIDADES... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("PROJETOS X ATIVIDADES... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");

                } else {
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]");
                    FormSincronizacao.TxtInformacao.append("\n");
                }

            }

        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            System.out.println("SincronizarThread.sincronizarProjetosAtividades: " + ex.getMessage());
            FormSincronizacao.TxtInformacao.append("PROJETOS X ATIVIDADES... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * Fetches all graus de parentesco without a municipio filter and upserts each by id from
     * records id|descrição|status, with no inativation, so local rows absent from the reply are
     * not touched here.
     */
    private void sincronizarGrausParentesco() {
        try {

            FormSincronizacao.LabSincronizacaoValor.setText("GRAUS DE PARENTESCO");

            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarGrausParentesco", "UTF-8");

            ArrayList<String> linhas = executarPOST(parametros);

            if (linhas != null && linhas.size() > 0) {

                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    int total = linhas.size() - 2;
                    int gravados = 0;

                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");

                    for (int i = 2; i < linhas.size(); i++) {

                        boolean sucesso = false;
                        String[] dados = linhas.get(i).split("\\|");

                        GrauParentesco grau = new GrauParentesco();
                        grau.setId(Integer.parseInt(dados[0]));
                        grau.setDescricao(dados[1]);
                        grau.setStatus(dados[2]);

                        GrauParentesco grauParentescoPesquisa = new GrauParentesco();
                        grauParentescoPesquisa.setId(grau.getId());
                        // Lookup by id only; non-empty means update, empty means insert, null
                        // means the record is not counted.
                        ArrayList<GrauParentesco> grausParentesco = Fachada.getInstance().consultarGrauParentesco(grauParentescoPesquisa);

                        if (grausParentesco != null) {
                            if (grausParentesco.size() > 0) {
                                sucesso = Fachada.getInstance().atualizarGrauParentescoSincronizacao(grau);
                            } else {
                                sucesso = Fachada.getInstance().salvarGrauParentescoSincronizacao(grau);
                            }
                        }

                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        }

                    }

                    // OK requires every record to be written; otherwise ERRO is logged with the
                    // counts and the run continues.
                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("GRAUS PARENTESCO... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("GRAUS PARENTESCO... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");

                } else {
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]");
                    FormSincronizacao.TxtInformacao.append("\n");
                }

            }

        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            System.out.println("SincronizarThread.sincronizarGrausParentesco: " + ex.getMessage());
            FormSincronizacao.TxtInformacao.append("GRAUS PARENTESCO... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * Fetches all estados civis without a municipio filter and upserts each by id from records
     * id|descrição|exige informação do cônjuge|status. The third field goes to
     * setExigeInformacaoConjuge as the raw string, and four fields are required per record.
     */
    private void sincronizarEstadosCivis() {
        try {

            FormSincronizacao.LabSincronizacaoValor.setText("ESTADOS CIVIS");

            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarEstadosCivis", "UTF-8");

            ArrayList<String> linhas = executarPOST(parametros);

            if (linhas != null && linhas.size() > 0) {

                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    int total = linhas.size() - 2;
                    int gravados = 0;

                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");

                    for (int i = 2; i < linhas.size(); i++) {

                        boolean sucesso = false;
                        String[] dados = linhas.get(i).split("\\|");

                        EstadoCivil estadoCivil = new EstadoCivil();
                        estadoCivil.setId(Integer.parseInt(dados[0]));
                        estadoCivil.setDescricao(dados[1]);
                        estadoCivil.setExigeInformacaoConjuge(dados[2]);
                        estadoCivil.setStatus(dados[3]);

                        EstadoCivil estadoCivilPesquisa = new EstadoCivil();
                        estadoCivilPesquisa.setId(estadoCivil.getId());
                        estadoCivilPesquisa.setStatus("");
                        // The probe also carries a status set just above; the existing-row
                        // decision depends on what consultarEstadoCivil returns for it.
                        ArrayList<EstadoCivil> estadosCivis = Fachada.getInstance().consultarEstadoCivil(estadoCivilPesquisa);

                        if (estadosCivis != null) {
                            if (estadosCivis.size() > 0) {
                                sucesso = Fachada.getInstance().atualizarEstadoCivilSincronizacao(estadoCivil);
                            } else {
                                sucesso = Fachada.getInstance().salvarEstadoCivilSincronizacao(estadoCivil);
                            }
                        }

                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        }

                    }

                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("ESTADOS CIVIS... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("ESTADOS CIVIS... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");

                } else {
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]");
                    FormSincronizacao.TxtInformacao.append("\n");
                }

            }

        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            System.out.println("SincronizarThread.sincronizarEstadosCivis: " + ex.getMessage());
            FormSincronizacao.TxtInformacao.append("ESTADOS CIVIS... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * Fetches all níveis de escolaridade without a municipio filter and upserts each by id from
     * records id|descrição|status; no inativation is done here.
     */
    private void sincronizarNiveisEscolaridade() {
        try {

            FormSincronizacao.LabSincronizacaoValor.setText("NÍVEIS DE ESCOLARIDADE");

            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarNiveisEscolaridade", "UTF-8");

            ArrayList<String> linhas = executarPOST(parametros);

            if (linhas != null && linhas.size() > 0) {

                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    int total = linhas.size() - 2;
                    int gravados = 0;

                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");

                    for (int i = 2; i < linhas.size(); i++) {

                        boolean sucesso = false;
                        String[] dados = linhas.get(i).split("\\|");

                        NivelEscolaridade nivelEscolaridade = new NivelEscolaridade();
                        nivelEscolaridade.setId(Integer.parseInt(dados[0]));
                        nivelEscolaridade.setDescricao(dados[1]);
                        nivelEscolaridade.setStatus(dados[2]);

                        NivelEscolaridade nivelEscolaridadePesquisa = new NivelEscolaridade();
                        nivelEscolaridadePesquisa.setId(nivelEscolaridade.getId());
                        nivelEscolaridadePesquisa.setStatus("");
                        // A non-empty result selects atualizarNivelEscolaridadeSincronizacao, an
                        // empty one salvarNivelEscolaridadeSincronizacao, and null leaves the
                        // record uncounted.
                        ArrayList<NivelEscolaridade> niveisEscolaridade = Fachada.getInstance().consultarNivelEscolaridade(nivelEscolaridadePesquisa);

                        if (niveisEscolaridade != null) {
                            if (niveisEscolaridade.size() > 0) {
                                sucesso = Fachada.getInstance().atualizarNivelEscolaridadeSincronizacao(nivelEscolaridade);
                            } else {
                                sucesso = Fachada.getInstance().salvarNivelEscolaridadeSincronizacao(nivelEscolaridade);
                            }
                        }

                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        }

                    }

                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("NÍVEIS DE ESCOLARIDADE... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("NÍVEIS DE ESCOLARIDADE... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");

                } else {
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]");
                    FormSincronizacao.TxtInformacao.append("\n");
                }

            }

        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            System.out.println("SincronizarThread.sincronizarEstadosCivis: " + ex.getMessage());
            FormSincronizacao.TxtInformacao.append("NÍVEIS DE ESCOLARIDADE... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * Fetches all formas de ocupação da propriedade without a municipio filter and upserts each by
     * id. Records have four fields: id, descrição, a third field passed unchanged to setoMesmo,
     * and status.
     */
    private void sincronizarPropriedadeFormaOcupacao() {
        try {

            FormSincronizacao.LabSincronizacaoValor.setText("FORMAS DE OCUPACAO DA PROPRIEDADE");

            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarFormasOcupacao", "UTF-8");

            ArrayList<String> linhas = executarPOST(parametros);

            if (linhas != null && linhas.size() > 0) {

                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    int total = linhas.size() - 2;
                    int gravados = 0;

                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");

                    for (int i = 2; i < linhas.size(); i++) {

                        boolean sucesso = false;
                        String[] dados = linhas.get(i).split("\\|");

                        PropriedadeFormaOcupacao propriedadeFormaOcupacao = new PropriedadeFormaOcupacao();
                        propriedadeFormaOcupacao.setId(Integer.parseInt(dados[0]));
                        propriedadeFormaOcupacao.setDescricao(dados[1]);
                        // The third field is stored as received; a record with only three fields
                        // throws ArrayIndexOutOfBoundsException on the status read and aborts the
                        // run.
                        propriedadeFormaOcupacao.setoMesmo(dados[2]);
                        propriedadeFormaOcupacao.setStatus(dados[3]);

                        PropriedadeFormaOcupacao propriedadeFormaOcupacaoPesquisa = new PropriedadeFormaOcupacao();
                        propriedadeFormaOcupacaoPesquisa.setId(propriedadeFormaOcupacao.getId());
                        // The lookup probe holds only the id, so this decides update against
                        // insert for that id alone.
                        ArrayList<PropriedadeFormaOcupacao> propriedadesFormasOcupacao = Fachada.getInstance().consultarPropriedadeFormaOcupacao(propriedadeFormaOcupacaoPesquisa);

                        if (propriedadesFormasOcupacao != null) {
                            if (propriedadesFormasOcupacao.size() > 0) {
                                sucesso = Fachada.getInstance().atualizarPropriedadeFormaOcupacaoSincronizacao(propriedadeFormaOcupacao);
                            } else {
                                sucesso = Fachada.getInstance().salvarPropriedadeFormaOcupacaoSincronizacao(propriedadeFormaOcupacao);
                            }
                        }

                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        }

                    }

                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("FORMAS DE OCUPACAO DA PROPRIEDADE... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("FORMAS DE OCUPACAO DA PROPRIEDADE... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");

                } else {
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]");
                    FormSincronizacao.TxtInformacao.append("\n");
                }

            }

        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            System.out.println("SincronizarThread.sincronizarPropriedadeFormaOcupacao: " + ex.getMessage());
            FormSincronizacao.TxtInformacao.append("FORMAS DE OCUPACAO DA PROPRIEDADE... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * Fetches all categorias de agricultor without a municipio filter and upserts each from
     * records id|descrição|status, with no inativation.
     */
    private void sincronizarAgricultorCategoria() {
        try {

            FormSincronizacao.LabSincronizacaoValor.setText("AGRICULTOR CATEGORIAS");

            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarAgricultoresCategorias", "UTF-8");

            ArrayList<String> linhas = executarPOST(parametros);

            if (linhas != null && linhas.size() > 0) {

                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    int total = linhas.size() - 2;
                    int gravados = 0;

                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");

                    for (int i = 2; i < linhas.size(); i++) {

                        boolean sucesso = false;
                        String[] dados = linhas.get(i).split("\\|");

                        AgricultorCategoria agricultorCategoria = new AgricultorCategoria();
                        agricultorCategoria.setId(Integer.parseInt(dados[0]));
                        agricultorCategoria.setDescricao(dados[1]);
                        agricultorCategoria.setStatus(dados[2]);

                        AgricultorCategoria agricultorCategoriaPesquisa = new AgricultorCategoria();
                        agricultorCategoriaPesquisa.setId(agricultorCategoria.getId());
                        // Unlike the other lookups, the probe carries the incoming status as well
                        // as the id, so the update-or-insert choice depends on how
                        // consultarAgricultorCategoria treats both fields together.
                        agricultorCategoriaPesquisa.setStatus(agricultorCategoria.getStatus());
                        ArrayList<AgricultorCategoria> agricultoresCategorias = Fachada.getInstance().consultarAgricultorCategoria(agricultorCategoriaPesquisa);

                        if (agricultoresCategorias != null) {
                            if (agricultoresCategorias.size() > 0) {
                                sucesso = Fachada.getInstance().atualizarAgricultorCategoriaSincronizacao(agricultorCategoria);
                            } else {
                                sucesso = Fachada.getInstance().salvarAgricultorCategoriaSincronizacao(agricultorCategoria);
                            }
                        }

                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        }

                    }

                    // The counts logged after OK or ERRO come from the same gravados and total
                    // used for this comparison.
                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("AGRICULTOR CATEGORIAS... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("AGRICULTOR CATEGORIAS... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");

                } else {
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]");
                    FormSincronizacao.TxtInformacao.append("\n");
                }

            }

        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            System.out.println("SincronizarThread.sincronizarAgricultorCategoria: " + ex.getMessage());
            FormSincronizacao.TxtInformacao.append("AGRICULTOR CATEGORIAS... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * Fetches all responsáveis de família without a municipio filter and upserts each by id from
     * records id|descrição|status. It is the last step before usuários.
     */
    private void sincronizarAgricultorResponsavalFamilia() {
        try {

            FormSincronizacao.LabSincronizacaoValor.setText("AGRICULTOR RESPONSÁVEL FAMÍLIA");

            String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SincronizarAgricultoresResponsaveisFamilia", "UTF-8");

            ArrayList<String> linhas = executarPOST(parametros);

            if (linhas != null && linhas.size() > 0) {

                if (linhas.get(0).equalsIgnoreCase("TSMX")) {

                    int total = linhas.size() - 2;
                    int gravados = 0;

                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                    FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");

                    for (int i = 2; i < linhas.size(); i++) {

                        boolean sucesso = false;
                        String[] dados = linhas.get(i).split("\\|");

                        AgricultorResponsavelFamilia agricultorResponsavelFamilia = new AgricultorResponsavelFamilia();
                        agricultorResponsavelFamilia.setId(Integer.parseInt(dados[0]));
                        agricultorResponsavelFamilia.setDescricao(dados[1]);
                        agricultorResponsavelFamilia.setStatus(dados[2]);

                        AgricultorResponsavelFamilia agricultorResponsavelFamiliaPesquisa = new AgricultorResponsavelFamilia();
                        agricultorResponsavelFamiliaPesquisa.setId(agricultorResponsavelFamilia.getId());
                        // Lookup by id only; non-empty updates, empty inserts, null leaves the
                        // record uncounted.
                        ArrayList<AgricultorResponsavelFamilia> agricultoresResponsaveisFamilia = Fachada.getInstance().consultarAgricultorResponsavelFamilia(agricultorResponsavelFamiliaPesquisa);

                        if (agricultoresResponsaveisFamilia != null) {
                            if (agricultoresResponsaveisFamilia.size() > 0) {
                                sucesso = Fachada.getInstance().atualizarAgricultorResponsavelFamiliaSincronizacao(agricultorResponsavelFamilia);
                            } else {
                                sucesso = Fachada.getInstance().salvarAgricultorResponsavelFamiliaSincronizacao(agricultorResponsavelFamilia);
                            }
                        }

                        if (sucesso) {
                            gravados += 1;
                            FormSincronizacao.LabContagemIndividualValor.setText("(" + gravados + "/" + total + ")");
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(gravados);
                        }

                    }

                    if (total == gravados) {
                        FormSincronizacao.TxtInformacao.append("AGRICULTOR RESPONSÁVEL FAMÍLIA... OK");
                    } else {
                        FormSincronizacao.TxtInformacao.append("AGRICULTOR RESPONSÁVEL FAMÍLIA... ERRO");
                    }
                    FormSincronizacao.TxtInformacao.append(" (" + gravados + "/" + total + ")\n");

                } else {
                    FormSincronizacao.TxtInformacao.append("ERRO: " + linhas.get(0) + " [" + linhas.get(1) + "]");
                    FormSincronizacao.TxtInformacao.append("\n");
                }

            }

        } catch (UnsupportedEncodingException | NumberFormatException ex) {
            System.out.println("SincronizarThread.sincronizarAgricultorCategoria: " + ex.getMessage());
            FormSincronizacao.TxtInformacao.append("AGRICULTOR RESPONSÁVEL FAMÍLIA... ERRO " + FormSincronizacao.LabContagemIndividualValor.getText() + "\n");
        }
    }

    /**
     * Sends parametros as the request body to urlReceptor and returns the reply as one trimmed
     * line per entry. Any exception is caught and turned into two leading entries, the exception's
     * simple name and its message, so callers see a non-TSMX first line instead of an exception.
     * Lines already read before a failure stay in the list after those two.
     */
    private ArrayList<String> executarPOST(String parametros) {

        ArrayList<String> retornoReceptor = new ArrayList<>();

        try {

            // A new URL and connection are made per call. For an http or https address, enabling
            // output makes URLConnection send the body as a POST.
            URL url = new URL(urlReceptor);
            URLConnection conn = url.openConnection();
            conn.setDoOutput(true);
            // The writer uses the platform default charset. URLEncoder has already reduced the
            // body to ASCII characters, so the charset does not change the bytes sent.
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(parametros);
            wr.flush();

            // Reading the input stream completes the request. For HTTP error statuses it throws an
            // IOException, which then becomes the error pair.
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String linha;
            while ((linha = rd.readLine()) != null) {
                // Trimming lets the TSMX and TRUE checks in the callers tolerate surrounding
                // spaces.
                retornoReceptor.add(linha.trim());
            }

        } catch (Exception ex) {
            System.out.println("SincronizarThread.executarPOST: " + ex.getMessage());
            // add(0, …) inserts at the front, pushing any lines already read further down the
            // list.
            retornoReceptor.add(0, ex.getClass().getSimpleName());
            // String.valueOf turns a null message into the text null, so callers can always read a
            // second line after a failure.
            retornoReceptor.add(1, String.valueOf(ex.getMessage()));
        }

        return retornoReceptor;

    }

}
