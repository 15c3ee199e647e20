/*
 * Uploads local records not yet marked as sent to a remote receiver through form-encoded POST
 * requests, and reports progress through the static components of FormSincronizacao. run first
 * checks the logged-in user with the server, then sends entities, farmers, and individual,
 * collective and special daily records, in that order. Each section asks Fachada for pending
 * records, builds one request per record and passes it to executarPOST. Each reply is read as
 * lines: the first must equal "TSMX", the second is shown to the user, and the third must be
 * "TRUE" for the record to count. Only confirmed records have their local flag changed.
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
import java.util.Objects;

import elrelor.classes.basicas.Agricultor;
import elrelor.classes.basicas.DAP;
import elrelor.classes.basicas.Dependente;
import elrelor.classes.basicas.Entidade;
import elrelor.classes.basicas.OrientacaoTecnica;
import elrelor.classes.basicas.Propriedade;
import elrelor.classes.basicas.PropriedadeEquipamento;
import elrelor.classes.basicas.PropriedadeSemovente;
import elrelor.classes.basicas.PropriedadeTerra;
import elrelor.classes.basicas.RegistroDiario;
import elrelor.classes.basicas.RegistroDiarioColetivo;
import elrelor.classes.basicas.RegistroDiarioEspecial;
import elrelor.classes.basicas.RegistroDiarioIndividual;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.SistemaHelper;
import elrelor.gui.FormSincronizacao;

/**
 * Keeps no state besides the receiver address; counters live in local variables of each section
 * and all output goes to FormSincronizacao's static fields. Those fields must already be set when
 * run is called, and two instances running at once would write to the same components.
 */
public class EnviarThread implements Runnable
{
    /**
     * Address for every request. executarPOST opens a new connection to it on each call, so a run
     * makes one request for the user check plus one request per pending record.
     */
    private String urlReceptor;

    /**
     * Construtor.
     */
    public EnviarThread(String urlReceptor)
    {
        this.urlReceptor = urlReceptor;
    }

    @Override
    public void run()
    {
        // When the check fails, nothing is sent and the start button keeps its state;
        // validarUsuario has already written the reason to the log area when the server gave one.
        if ( validarUsuario() )
        {
            // The start button stays disabled until the sections finish, so it can't start a
            // second run while this one is still sending.
            FormSincronizacao.BtnIniciar.setEnabled(false);

            try
            {
                // Clears the section name and the "(sent/total)" counter left by an earlier run
                // before the first section writes new values.
                reiniciarTotal();

                FormSincronizacao.TxtInformacao.append( "Iniciando envio de dados, aguarde...\n\n" );

                // Entities go first and farmers before the daily records. The farmer request
                // carries ENT_ID and ENT_CNPJ, and individual records carry AGR_CPF, so records
                // that are referenced are sent before the records that point to them. Each section
                // catches its own errors. An exception that escapes a section reaches the catch
                // below and skips every later section.
                enviarEntidades();
                enviarAgricultores();
                enviarRDEsIndividuais();
                enviarRDEsColetivas();
                enviarProjetosEspeciais();

                FormSincronizacao.TxtInformacao.append( "\n" );
                FormSincronizacao.TxtInformacao.append( "CONCLUÍDO." );

                // Re-enabled only after all five sections return. The error path below re-enables
                // the button on its own.
                FormSincronizacao.BtnIniciar.setEnabled(true);

                // Clears the labels after the summary lines are written. The log area keeps the
                // per-section results.
                reiniciarTotal();
            }
            catch ( Exception ex )
            {
                System.out.println( "EnviarThread.run: " + ex.getMessage() );
                // LabSincronizacaoValor still holds the name of the section that was running, so
                // the error line shows where the run stopped, for example "ERRO: AGRICULTORES
                // [java.lang.NullPointerException]".
                FormSincronizacao.TxtInformacao.append( "ERRO: " + FormSincronizacao.LabSincronizacaoValor.getText() + " [" + ex + "]\n" );
                FormSincronizacao.BtnIniciar.setEnabled(true);
            }
        }
    }

    /**
     * Reinicia os totalizadores de envio.
     */

    private void reiniciarTotal()
    {
        // An empty label means no section is running. run relies on this label to name the failing
        // section in its error message.
        FormSincronizacao.LabSincronizacaoValor.setText("");
        FormSincronizacao.LabContagemIndividualValor.setText("(0/0)");
    }

    /**
     * Verificar se o usuário pode acessar o servidor.
     *
     * @return true se o acesso foi liberado pelo servidor
     */

    private boolean validarUsuario()
    {
        // Asks the server whether the logged-in user may sync. The method returns false on an
        // empty reply, a wrong first line, a third line other than "TRUE" or any exception. Only
        // the last two of these cases write a message to the log area.
        try
        {
            // Each key and value goes through URLEncoder separately, and "=" and "&" are added
            // raw, so the body stays a valid form body whatever characters the values hold. The
            // user id comes from SistemaHelper's logged-in user, which must not be null here.
            String parametros = URLEncoder.encode("usuarioID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(SistemaHelper.getInstance().getUsuarioLogado().getId()), "UTF-8") + "&";
            parametros += URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("ChecarUsuario", "UTF-8");

            // executarPOST never returns null. On any connection failure it returns what it read
            // so far, often an empty list, which the size check below turns into a false result
            // with no message.
            ArrayList< String > linhas = executarPOST( parametros );

            if ( linhas != null && linhas.size() > 0 )
            {
                // The first reply line must equal "TSMX", ignoring case. executarPOST has already
                // trimmed surrounding spaces. When it differs, the first two lines are shown as
                // the error text and its detail.
                if ( ! linhas.get(0).equalsIgnoreCase("TSMX") )
                {
                    FormSincronizacao.TxtInformacao.append( "Erro: " + linhas.get(0) + ". [" + linhas.get(1) + "]" );
                    FormSincronizacao.TxtInformacao.append( "\n\n" );

                    return false;
                }

                // The third line holds the permission answer. Any value other than "TRUE",
                // ignoring case, is refused, and the second line is shown in brackets as the
                // server's detail.
                if ( ! linhas.get(2).equalsIgnoreCase("TRUE") )
                {
                    FormSincronizacao.TxtInformacao.append( "O usuário " + SistemaHelper.getInstance().getUsuarioLogado().getLogin() + " não tem permissão de acesso o servidor." + " [" + linhas.get(1) + "]" );
                    FormSincronizacao.TxtInformacao.append( "\n\n" );

                    return false;
                }
                else
                {
                    FormSincronizacao.TxtInformacao.append( "Acesso liberado para o usuário " + SistemaHelper.getInstance().getUsuarioLogado().getLogin() + "." + " [" + linhas.get(1) + "]" );
                    FormSincronizacao.TxtInformacao.append( "\n\n" );

                    return true;
                }
            }
        }
        catch ( Exception ex )
        {
            // Errors go only to the console. The user sees no line in the log area for this case,
            // and run skips the upload.
            System.out.println( "EnviarThread.validarUsuario: " + ex.getMessage() );
        }

        // Reached when the reply has no lines or an exception was caught.
        return false;
    }

    /**
     * Enviar entidades para o servidor.
     */

    private void enviarEntidades()
    {
        try
        {
            // The section name is set before any work, so an exception that escapes this method is
            // reported by run under "ENTIDADES".
            FormSincronizacao.LabSincronizacaoValor.setText("ENTIDADES");

            Entidade entidadePesquisa = new Entidade();
            // The probe carries only enviado = "N" and is handed to consultarEntidade to pick the
            // entities not yet sent. Confirmed ones are switched to "S" below.
            entidadePesquisa.setEnviado("N");

            ArrayList< Entidade> entidadesNaoEnviados = Fachada.getInstance().consultarEntidade(entidadePesquisa);

            // A null result writes nothing to the log area. An empty list writes "ENTIDADES...
            // (0/0)".
            if ( entidadesNaoEnviados != null )
            {
                if ( entidadesNaoEnviados.size() > 0 )
                {
                    // total is fixed before the loop. enviados counts only records the server
                    // confirmed, so "OK" needs every entity to be accepted.
                    int total = entidadesNaoEnviados.size();
                    int enviados = 0;

                    for (int i = 0; i < entidadesNaoEnviados.size(); i++)
                    {
                        // Builds one request per entity with acao=SalvarEntidade and the entity's
                        // columns as named fields. The address city, municipality, user and UF
                        // objects are dereferenced directly, so each must be present.
                        String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SalvarEntidade", "UTF-8") + "&";
                        parametros += URLEncoder.encode("ENT_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(entidadesNaoEnviados.get(i).getId()), "UTF-8") + "&";
                        parametros += URLEncoder.encode("MUN_END_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(entidadesNaoEnviados.get(i).getEndereco().getCidade().getId()), "UTF-8") + "&";
                        parametros += URLEncoder.encode("MUN_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(entidadesNaoEnviados.get(i).getMunicipio().getId()), "UTF-8") + "&";
                        parametros += URLEncoder.encode("USU_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(entidadesNaoEnviados.get(i).getUsuario().getId()), "UTF-8") + "&";
                        // Fields passed straight to encode must not be null, because
                        // URLEncoder.encode throws NullPointerException for a null string. Only
                        // this method's catch does not list that exception, so it goes up to run
                        // and stops the whole upload. Optional fields such as complement and phone
                        // go through Objects.toString(..., "") and are sent empty instead.
                        parametros += URLEncoder.encode("ENT_RazaoSocial", "UTF-8") + "=" + URLEncoder.encode(entidadesNaoEnviados.get(i).getRazaoSocial(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("ENT_CNPJ", "UTF-8") + "=" + URLEncoder.encode( entidadesNaoEnviados.get(i).getCnpj(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("ENT_Logradouro", "UTF-8") + "=" + URLEncoder.encode(entidadesNaoEnviados.get(i).getEndereco().getLogradouro(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("ENT_Numero", "UTF-8") + "=" + URLEncoder.encode(entidadesNaoEnviados.get(i).getEndereco().getNumero(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("ENT_Complemento", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(entidadesNaoEnviados.get(i).getEndereco().getComplemento(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("ENT_Bairro", "UTF-8") + "=" + URLEncoder.encode(entidadesNaoEnviados.get(i).getEndereco().getBairro(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("ENT_CEP", "UTF-8") + "=" + URLEncoder.encode(entidadesNaoEnviados.get(i).getEndereco().getCep(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("ENT_UF", "UTF-8") + "=" + URLEncoder.encode(entidadesNaoEnviados.get(i).getEndereco().getUF().getSigla(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("ENT_Telefone", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(entidadesNaoEnviados.get(i).getTelefone(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("ENT_ResponsavelNome", "UTF-8") + "=" + URLEncoder.encode(entidadesNaoEnviados.get(i).getResponsavelNome(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("ENT_ResponsavelCPF", "UTF-8") + "=" + URLEncoder.encode(entidadesNaoEnviados.get(i).getResponsavelCPF(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("ENT_DataCadastro", "UTF-8") + "=" + URLEncoder.encode(entidadesNaoEnviados.get(i).getDataCadastro(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("ENT_Status", "UTF-8") + "=" + URLEncoder.encode(entidadesNaoEnviados.get(i).getStatus(), "UTF-8");

                        // One request per entity. A failure for one entity does not stop the loop;
                        // that entity simply stays pending.
                        ArrayList<String> linhas = executarPOST(parametros);

                        // Needs a non-empty reply whose first line is "TSMX". Any other reply
                        // counts as not sent, and the progress components are left as they were.
                        if ( linhas != null && linhas.size() > 0 && linhas.get(0).equalsIgnoreCase( "TSMX" ) )
                        {
                            // The bar maximum and the counter are refreshed on every valid reply,
                            // so they show this section's total even when the server refuses the
                            // record.
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                            FormSincronizacao.LabContagemIndividualValor.setText( "(" + enviados + "/" + total + ")" );

                            // Reads the third line without a size check, so a "TSMX" reply must
                            // have at least three lines.
                            if ( linhas.get(2).equalsIgnoreCase("TRUE") )
                            {
                                enviados++;
                                FormSincronizacao.LabContagemIndividualValor.setText( "(" + enviados + "/" + total + ")" );
                                FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(enviados);

                                // The flag changes only after the server confirms. It is changed
                                // in memory and then saved through Fachada, so an unconfirmed
                                // entity keeps "N" and is picked up again on the next run.
                                entidadesNaoEnviados.get(i).setEnviado("S");
                                Fachada.getInstance().alterarStatusEnviadoEntidade( entidadesNaoEnviados.get(i) );
                            }
                        }
                    }

                    // Example: 5 pending entities with 4 confirmed gives "ENTIDADES... ERRO
                    // (4/5)"; 5 of 5 gives "ENTIDADES... OK (5/5)".
                    if ( total == enviados )
                    {
                        FormSincronizacao.TxtInformacao.append( "ENTIDADES... OK" );
                    }
                    else
                    {
                        FormSincronizacao.TxtInformacao.append( "ENTIDADES... ERRO" );
                    }

                    FormSincronizacao.TxtInformacao.append( " (" + enviados + "/" + total + ")" );
                    FormSincronizacao.TxtInformacao.append( "\n" );

                }
                else//Nenhuma entidade encontrada!
                {
                    // Printed when the query returned an empty list, so the log still shows one
                    // line for this section.
                    FormSincronizacao.TxtInformacao.append( "ENTIDADES... (0/0)" );
                    FormSincronizacao.TxtInformacao.append( "\n" );
                }
            }
        }
        catch ( UnsupportedEncodingException | NumberFormatException ex )
        {
            // Only encoding and number-format errors end here. The section line is then left
            // unwritten, and run goes on to the next section.
            System.out.println( "EnviarThread.enviarEntidades: " + ex.getMessage() );
        }
    }

    /**
     * Enviar os Registros Diarios Individual para o servidor.
     */

    private void enviarRDEsIndividuais()
    {
        try
        {
            // From here on, run reports any escaping exception under "RDE'S INDIVIDUAIS". This
            // method catches Exception itself, though, so errors here only end this section.
            FormSincronizacao.LabSincronizacaoValor.setText("RDE'S INDIVIDUAIS");

            RegistroDiarioIndividual registroDiarioIndividualPesquisa = new RegistroDiarioIndividual();
            // Tipo "I" selects individual records and status "N" selects those not yet sent. A
            // confirmed record is moved to status "E" below.
            registroDiarioIndividualPesquisa.setTipo( "I" );
            registroDiarioIndividualPesquisa.setStatus( "N" );

            // The result is typed as the base RegistroDiario. The cast on the AGR_CPF line expects
            // the query to return RegistroDiarioIndividual objects for tipo "I", and a
            // ClassCastException would end the section through the catch.
            ArrayList< RegistroDiario > rdesNaoEnviadas = Fachada.getInstance().consultarRegistroDiario(registroDiarioIndividualPesquisa);

            //Nenhum RDE encontrada!
            if ( rdesNaoEnviadas == null ){}
            else if ( rdesNaoEnviadas.size() > 0 )//Pelo menos um RDE foi encontrada!
            {
                int enviados = 0;
                int total    = rdesNaoEnviadas.size();

                for (int i = 0; i < rdesNaoEnviadas.size(); i++)
                {
                    // Reset for each record, so every request carries only its own projects in the
                    // EXECUCOES field.
                    String execucoesDados = "";

                    // The common daily-record fields are id, municipality, user, date, note and
                    // type. getData goes through String.valueOf, so a null date is sent as the
                    // text "null". A null observation is sent as an empty value.
                    String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SalvarRDEIndividual", "UTF-8") + "&";
                    parametros += URLEncoder.encode("RDE_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf( rdesNaoEnviadas.get(i).getId() ), "UTF-8") + "&";
                    parametros += URLEncoder.encode("MUN_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf( rdesNaoEnviadas.get(i).getMunicipio().getId() ), "UTF-8") + "&";
                    parametros += URLEncoder.encode("USU_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf( rdesNaoEnviadas.get(i).getUsuario().getId() ), "UTF-8") + "&";
                    parametros += URLEncoder.encode("RDE_Data", "UTF-8") + "=" + URLEncoder.encode(String.valueOf( rdesNaoEnviadas.get(i).getData() ), "UTF-8") + "&";
                    parametros += URLEncoder.encode("RDE_Observacao", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(rdesNaoEnviadas.get(i).getObservacao(), ""), "UTF-8") + "&";
                    parametros += URLEncoder.encode("RDE_Tipo", "UTF-8") + "=" + URLEncoder.encode(rdesNaoEnviadas.get(i).getTipo(), "UTF-8") + "&";
                    // The farmer is identified to the server by CPF, not by local id.
                    // String.valueOf turns a null CPF into "null", but a null farmer object
                    // throws.
                    parametros += URLEncoder.encode("AGR_CPF", "UTF-8") + "=" + URLEncoder.encode(String.valueOf( ((RegistroDiarioIndividual)rdesNaoEnviadas.get(i) ).getAgricultor().getCpf() ), "UTF-8") + "&";

                    // One entry is built per project, and only the first activity of each project
                    // is read. A project with no activities throws IndexOutOfBoundsException,
                    // which ends this section.
                    for (int x = 0; x < rdesNaoEnviadas.get(i).getProjetos().size(); x++)
                    {
                        // Entry layout is project id|activity id|quantity executed|guidance ids.
                        // Example: project 3, activity 7, quantity 2, guidances 4 and 9 gives
                        // "3|7|2|4*@*9". A project with no guidances ends with "3|7|2|".
                        execucoesDados += rdesNaoEnviadas.get(i).getProjetos().get(x).getId() + "|";//Projeto id.
                        execucoesDados += rdesNaoEnviadas.get(i).getProjetos().get(x).getAtividades().get(0).getId() + "|";//Atividade id.
                        execucoesDados += rdesNaoEnviadas.get(i).getProjetos().get(x).getAtividades().get(0).getQuantidadeExecutada() + "|";//Quantidade da atividade executada.

                        String orientacoesDados = "";
                        // The guidance list may be null or empty. Both cases leave
                        // orientacoesDados empty instead of failing.
                        ArrayList< OrientacaoTecnica > orientacoes = rdesNaoEnviadas.get(i).getProjetos().get(x).getAtividades().get(0).getOrientacoes();

                        if ( orientacoes != null && orientacoes.size() > 0)
                        {
                            for ( int z = 0; z < orientacoes.size(); z++ )
                            {
                                orientacoesDados += String.valueOf(orientacoes.get(z).getId() );
                                
                                // The "*@*" separator goes only between ids, never after the last
                                // one, so one guidance gives just its id.
                                if ( (orientacoes.size() - 1) != z ) orientacoesDados += "*@*";
                            }
                        }

                        execucoesDados += orientacoesDados;

                        // Projects are joined with "#@#", only between entries. Two projects give
                        // "3|7|2|4#@#5|8|1|". No projects gives an empty EXECUCOES value.
                        if ( ( rdesNaoEnviadas.get(i).getProjetos().size() - 1 ) != x ) execucoesDados += "#@#";
                    }

                    if ( execucoesDados == null ) execucoesDados = "";

                    // The whole joined string is encoded as a single form value, so the "|", "#"
                    // and "@" separators can't clash with the form's own "&" and "=". The receiver
                    // must decode the value before splitting it.
                    parametros += URLEncoder.encode("EXECUCOES", "UTF-8") + "=" + URLEncoder.encode( execucoesDados, "UTF-8");

                    ArrayList< String > linhas = executarPOST( parametros );

                    if ( linhas != null && linhas.size() > 0 )
                    {
                        // Same reply rules as for entities. The trim has no effect on lines
                        // executarPOST already trimmed.
                        if ( linhas.get(0).trim().equalsIgnoreCase("TSMX") )
                        {
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                            FormSincronizacao.LabContagemIndividualValor.setText( "(" + enviados + "/" + total + ")" );

                            if ( linhas.get(2).trim().equalsIgnoreCase("TRUE") )
                            {
                                enviados++;
                                FormSincronizacao.LabContagemIndividualValor.setText( "(" + enviados + "/" + total + ")" );
                                FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(enviados);

                                // "E" is the sent status for daily records, unlike the "S" flag
                                // used for entities and farmers. It is stored through
                                // alterarStatusEnviadoRegistroDiario only after a "TRUE" reply.
                                rdesNaoEnviadas.get(i).setStatus( "E" );
                                Fachada.getInstance().alterarStatusEnviadoRegistroDiario( rdesNaoEnviadas.get(i) );
                            }
                        }
                    }
                }

                // Same summary rule as the other sections. Example: 3 pending records with 3
                // confirmed gives "RDE'S INDIVIDUAIS... OK (3/3)".
                if ( total == enviados )
                {
                    FormSincronizacao.TxtInformacao.append( "RDE'S INDIVIDUAIS... OK" );
                }
                else
                {
                    FormSincronizacao.TxtInformacao.append( "RDE'S INDIVIDUAIS... ERRO" );
                }

                FormSincronizacao.TxtInformacao.append( " (" + enviados + "/" + total + ")" );
                FormSincronizacao.TxtInformacao.append( "\n" );
            }
            else//Nenhum RDE encontrado!
            {
                // Reached when the query returned an empty list. A null result writes nothing for
                // this section.
                FormSincronizacao.TxtInformacao.append( "RDE'S INDIVIDUAIS... (0/0)" );
                FormSincronizacao.TxtInformacao.append( "\n" );
            }
        }
        catch ( Exception ex )
        {
            // Catches every exception, including a null field or a missing first activity. The
            // summary line is then skipped, the records already confirmed keep "E", and the rest
            // stay "N".
            System.out.println( "EnviarThread.enviarRDEsIndividuais: " + ex.getMessage() );
        }
    }

    /**
     * Enviar os Registros Diarios Coletivas para o servidor.
     */

    private void enviarRDEsColetivas()
    {
        try
        {
            // Collective records go through the same steps as the individual section. They differ
            // in the acao, in a description field instead of a farmer CPF, and in a method id at
            // the start of each entry.
            FormSincronizacao.LabSincronizacaoValor.setText("RDE'S COLETIVAS");
            
            RegistroDiarioColetivo registroDiarioColetivoPesquisa = new RegistroDiarioColetivo();
            // Tipo "C" selects collective records. The cast on the RDC_Descricao line expects
            // RegistroDiarioColetivo objects back.
            registroDiarioColetivoPesquisa.setTipo( "C" );
            registroDiarioColetivoPesquisa.setStatus( "N" );

            ArrayList< RegistroDiario > rdesNaoEnviadas = Fachada.getInstance().consultarRegistroDiario(registroDiarioColetivoPesquisa);

            //Nenhum RDE encontrada!
            if ( rdesNaoEnviadas == null ){}
            else if ( rdesNaoEnviadas.size() > 0 )//Pelo menos um RDE foi encontrada!
            {
                int enviados = 0;
                int total    = rdesNaoEnviadas.size();

                for (int i = 0; i < rdesNaoEnviadas.size(); i++)
                {
                    String execucoesDados = "";

                    String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SalvarRDEColetiva", "UTF-8") + "&";
                    parametros += URLEncoder.encode("RDE_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf( rdesNaoEnviadas.get(i).getId() ), "UTF-8") + "&";
                    parametros += URLEncoder.encode("MUN_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf( rdesNaoEnviadas.get(i).getMunicipio().getId() ), "UTF-8") + "&";
                    parametros += URLEncoder.encode("USU_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf( rdesNaoEnviadas.get(i).getUsuario().getId() ), "UTF-8") + "&";
                    parametros += URLEncoder.encode("RDE_Data", "UTF-8") + "=" + URLEncoder.encode(String.valueOf( rdesNaoEnviadas.get(i).getData() ), "UTF-8") + "&";
                    parametros += URLEncoder.encode("RDE_Observacao", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(rdesNaoEnviadas.get(i).getObservacao(), ""), "UTF-8") + "&";
                    parametros += URLEncoder.encode("RDE_Tipo", "UTF-8") + "=" + URLEncoder.encode(rdesNaoEnviadas.get(i).getTipo(), "UTF-8") + "&";
                    // The description is passed to encode directly, so a null description throws
                    // and ends this section.
                    parametros += URLEncoder.encode("RDC_Descricao", "UTF-8") + "=" + URLEncoder.encode(( (RegistroDiarioColetivo)rdesNaoEnviadas.get(i) ).getDescricao(), "UTF-8") + "&";

                    for (int x = 0; x < rdesNaoEnviadas.get(i).getProjetos().size(); x++)
                    {
                        // Entry layout is method id|project id|activity id|quantity|guidance ids.
                        // Only the first method and first activity of each project are read.
                        // Example: method 2, project 3, activity 7, quantity 10, guidance 4 gives
                        // "2|3|7|10|4".
                        execucoesDados += rdesNaoEnviadas.get(i).getProjetos().get(x).getMetodos().get(0).getId() + "|";//Metodo id.
                        execucoesDados += rdesNaoEnviadas.get(i).getProjetos().get(x).getId() + "|";//Projeto id.
                        execucoesDados += rdesNaoEnviadas.get(i).getProjetos().get(x).getAtividades().get(0).getId() + "|";//Atividade id.
                        execucoesDados += rdesNaoEnviadas.get(i).getProjetos().get(x).getAtividades().get(0).getQuantidadeExecutada() + "|";//Quantidade da atividade executada.
                        
                        String orientacoesDados = "";
                        ArrayList< OrientacaoTecnica > orientacoes = rdesNaoEnviadas.get(i).getProjetos().get(x).getAtividades().get(0).getOrientacoes();

                        if ( orientacoes != null && orientacoes.size() > 0)
                        {
                            for ( int z = 0; z < orientacoes.size(); z++ )
                            {
                                orientacoesDados += String.valueOf( orientacoes.get(z).getId() );

                                if ( ( orientacoes.size() - 1 ) != z ) orientacoesDados += "*@*";
                            }
                        }

                        execucoesDados += orientacoesDados;

                        // Projects are joined with "#@#" as in the individual section, so the
                        // receiver splits projects on "#@#" first, then fields on "|", then
                        // guidance ids on "*@*".
                        if ( ( rdesNaoEnviadas.get(i).getProjetos().size() - 1 ) != x ) execucoesDados += "#@#";
                    }

                    if ( execucoesDados == null ) execucoesDados = "";

                    parametros += URLEncoder.encode("EXECUCOES", "UTF-8") + "=" + URLEncoder.encode( execucoesDados, "UTF-8");

                    // One request per collective record. An empty reply leaves the record pending
                    // and the loop goes on.
                    ArrayList< String > linhas = executarPOST( parametros );

                    if ( linhas != null && linhas.size() > 0 )
                    {
                        // Console echo of the reply's first line. It has no effect on the result.
                        System.out.println("RETORNO: " + linhas.get(0));
                        
                        if ( linhas.get(0).trim().equalsIgnoreCase("TSMX") )
                        {
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                            FormSincronizacao.LabContagemIndividualValor.setText( "(" + enviados + "/" + total + ")" );

                            // The third line must be "TRUE" for the record to count.
                            if ( linhas.get(2).trim().equalsIgnoreCase("TRUE") )
                            {
                                enviados++;
                                FormSincronizacao.LabContagemIndividualValor.setText( "(" + enviados + "/" + total + ")" );
                                FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue( enviados );

                                // Same status change as for individual records, saved only after
                                // confirmation.
                                rdesNaoEnviadas.get(i).setStatus( "E" );
                                Fachada.getInstance().alterarStatusEnviadoRegistroDiario( rdesNaoEnviadas.get(i) );
                            }
                        }
                    }
                }

                // Example: 4 pending records with 2 accepted gives "RDE'S COLETIVAS... ERRO
                // (2/4)".
                if ( total == enviados )
                {
                    FormSincronizacao.TxtInformacao.append( "RDE'S COLETIVAS... OK" );
                }
                else
                {
                    FormSincronizacao.TxtInformacao.append( "RDE'S COLETIVAS... ERRO" );
                }
                FormSincronizacao.TxtInformacao.append( " (" + enviados + "/" + total + ")" );
                FormSincronizacao.TxtInformacao.append( "\n" );
            }
            else//Nenhum RDE encontrado!
            {
                FormSincronizacao.TxtInformacao.append( "RDE'S COLETIVAS... (0/0)" );
                FormSincronizacao.TxtInformacao.append( "\n" );
            }
        }
        catch ( Exception ex )
        {
            // The console prefix names enviarRDEsIndividuais, so console errors from this section
            // look like errors from the individual section.
            System.out.println( "EnviarThread.enviarRDEsIndividuais: " + ex.getMessage() );
        }
    }

    /**
     * Enviar os Registros Diarios Projetos Especiais para o servidor.
     */

    private void enviarProjetosEspeciais()
    {
        try
        {
            // Special project records carry no guidances but add a family count per entry and a
            // list of the farmers served.
            FormSincronizacao.LabSincronizacaoValor.setText("PROJETOS ESPECIAIS");

            RegistroDiarioEspecial registroDiarioEspecialPesquisa = new RegistroDiarioEspecial();
            // Tipo "E" here is the record type for special projects. It is separate from status
            // "E", which marks a sent record.
            registroDiarioEspecialPesquisa.setTipo( "E" );
            registroDiarioEspecialPesquisa.setStatus( "N" );

            ArrayList< RegistroDiario > rdesNaoEnviadas = Fachada.getInstance().consultarRegistroDiario(registroDiarioEspecialPesquisa);

            //Nenhum RDE encontrada!
            if ( rdesNaoEnviadas == null ){}
            else if ( rdesNaoEnviadas.size() > 0 )//Pelo menos um RDE foi encontrada!
            {
                int enviados = 0;
                int total    = rdesNaoEnviadas.size();

                for ( int i = 0; i < rdesNaoEnviadas.size(); i++ )
                {
                    String execucoesDados = "";
                    String agricultoresDados = "";

                    String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SalvarProjetoEspecial", "UTF-8") + "&";
                    parametros += URLEncoder.encode("RDE_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf( rdesNaoEnviadas.get(i).getId() ), "UTF-8") + "&";
                    parametros += URLEncoder.encode("MUN_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf( rdesNaoEnviadas.get(i).getMunicipio().getId() ), "UTF-8") + "&";
                    parametros += URLEncoder.encode("USU_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf( rdesNaoEnviadas.get(i).getUsuario().getId() ), "UTF-8") + "&";
                    parametros += URLEncoder.encode("RDE_Data", "UTF-8") + "=" + URLEncoder.encode(String.valueOf( rdesNaoEnviadas.get(i).getData() ), "UTF-8") + "&";
                    parametros += URLEncoder.encode("RDE_Observacao", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(rdesNaoEnviadas.get(i).getObservacao(), ""), "UTF-8") + "&";
                    parametros += URLEncoder.encode("RDE_Tipo", "UTF-8") + "=" + URLEncoder.encode(rdesNaoEnviadas.get(i).getTipo(), "UTF-8") + "&";
                    // Both the description and the farmers-without-repeats count are read through
                    // a cast to RegistroDiarioEspecial. The count is sent as its String.valueOf
                    // text.
                    parametros += URLEncoder.encode("RDS_Descricao", "UTF-8") + "=" + URLEncoder.encode(( (RegistroDiarioEspecial)rdesNaoEnviadas.get(i) ).getDescricao(), "UTF-8") + "&";
                    parametros += URLEncoder.encode("RDS_QuantidadeAgricultoresSemRepeticao", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(((RegistroDiarioEspecial)rdesNaoEnviadas.get(i)).getQuantidadeAgricultoresSemRepeticao()), "UTF-8") + "&";

                    for (int x = 0; x < rdesNaoEnviadas.get(i).getProjetos().size(); x++)
                    {
                        // Entry layout is project id|activity id|quantity|families, with no
                        // guidance part and no trailing "|". Example: project 3, activity 7,
                        // quantity 2, families 5 gives "3|7|2|5".
                        execucoesDados += rdesNaoEnviadas.get(i).getProjetos().get(x).getId() + "|";//Projeto id.
                        execucoesDados += rdesNaoEnviadas.get(i).getProjetos().get(x).getAtividades().get(0).getId() + "|";//Atividade id.
                        execucoesDados += rdesNaoEnviadas.get(i).getProjetos().get(x).getAtividades().get(0).getQuantidadeExecutada() + "|";//Quantidade da atividade executada.
                        execucoesDados += rdesNaoEnviadas.get(i).getProjetos().get(x).getAtividades().get(0).getQuantidadeExecutadaFamilias();

                        // Entries are joined with "#@#" only between projects, as in the other
                        // record sections.
                        if ( rdesNaoEnviadas.get(i).getProjetos().size() - 1 != x ) execucoesDados += "#@#";
                    }

                    if ( execucoesDados == null ) execucoesDados = "";

                    // Unlike the other record sections, EXECUCOES is followed by "&" here because
                    // AGRICULTORES comes after it.
                    parametros += URLEncoder.encode("EXECUCOES", "UTF-8") + "=" + URLEncoder.encode( execucoesDados, "UTF-8") + "&";
                    
                    // The farmer list is used without a null check, so getAgricultores must return
                    // a list. An empty list sends an empty AGRICULTORES value.
                    ArrayList< Agricultor > agricultores =  ( (RegistroDiarioEspecial)rdesNaoEnviadas.get(i) ).getAgricultores();

                    for ( int x = 0; x < agricultores.size(); x++ )
                    {
                        // Each farmer is written as "cpf|name" and joined with "#@#". Example: two
                        // farmers give "11122233344|Ana#@#55566677788|Rui". A null name is written
                        // as the text "null".
                        agricultoresDados += agricultores.get(x).getCpf() + "|";
                        agricultoresDados += agricultores.get(x).getNome();
                        
                        if ( ( agricultores.size() - 1 ) != x ) agricultoresDados += "#@#";
                    }

                    if ( agricultoresDados == null ) agricultoresDados = "";

                    parametros += URLEncoder.encode("AGRICULTORES", "UTF-8") + "=" + URLEncoder.encode( agricultoresDados, "UTF-8");
                    
                    // One request per special record, built with acao=SalvarProjetoEspecial.
                    ArrayList< String > linhas = executarPOST( parametros );

                    // Prints every reply line to the console before the reply is checked. It has
                    // no effect on counting.
                    System.out.println("RETORNO PROJETOS ESPECIAIS: ");

                    for (int x = 0; x < linhas.size(); x++)
                    {
                        System.out.println(linhas.get(x));
                    }

                    // Same acceptance rules as the other sections: the first line is "TSMX" and
                    // the third is "TRUE".
                    if ( linhas != null && linhas.size() > 0 )
                    {
                        if ( linhas.get(0).trim().equalsIgnoreCase("TSMX") )
                        {
                            FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                            FormSincronizacao.LabContagemIndividualValor.setText( "(" + enviados + "/" + total + ")" );

                            if ( linhas.get(2).trim().equalsIgnoreCase("TRUE") )
                            {
                                enviados++;
                                FormSincronizacao.LabContagemIndividualValor.setText( "(" + enviados + "/" + total + ")" );
                                FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue( enviados );

                                // The record's status changes to "E" and is saved only after
                                // confirmation. Refused records keep "N".
                                rdesNaoEnviadas.get(i).setStatus( "E" );
                                Fachada.getInstance().alterarStatusEnviadoRegistroDiario( rdesNaoEnviadas.get(i) );
                            }
                        }
                    }
                }

                // Example: 1 pending record with 1 confirmed gives "PROJETOS ESPECIAIS... OK
                // (1/1)".
                if ( total == enviados )
                {
                    FormSincronizacao.TxtInformacao.append( "PROJETOS ESPECIAIS... OK" );
                }
                else
                {
                    FormSincronizacao.TxtInformacao.append( "PROJETOS ESPECIAIS... ERRO" );
                }
                FormSincronizacao.TxtInformacao.append( " (" + enviados + "/" + total + ")" );
                FormSincronizacao.TxtInformacao.append( "\n" );
            }
            else//Nenhum RDE encontrado!
            {
                FormSincronizacao.TxtInformacao.append( "PROJETOS ESPECIAIS... (0/0)" );
                FormSincronizacao.TxtInformacao.append( "\n" );
            }
        }
        catch ( Exception ex )
        {
            // Any exception in this section ends up here. The section's summary line is then
            // skipped, and run goes on to finish with "CONCLUÍDO.".
            System.out.println( "EnviarThread.enviarProjetosEspeciais: " + ex.getMessage() );
        }
    }

    /**
     * Enviar agricultores para o servidor.
     */

    private void enviarAgricultores()
    {
        try
        {
            // Farmers are the largest payload. Besides the flat fields, each request carries three
            // nested lists, PROPRIEDADES, DEPENDENTES and DAPS, each packed into one delimited
            // string.
            FormSincronizacao.LabSincronizacaoValor.setText("AGRICULTORES");

            Agricultor agricultorPesquisa = new Agricultor();
            // Probe for farmers whose enviado flag is "N". It changes to "S" only after the server
            // confirms.
            agricultorPesquisa.setEnviado("N");

            ArrayList< Agricultor> agricultoresNaoEnviados = Fachada.getInstance().consultarAgricultor(agricultorPesquisa);

            if ( agricultoresNaoEnviados != null )
            {
                if ( agricultoresNaoEnviados.size() > 0 )
                {
                    // Same counting as the entity section: total is the number found and enviados
                    // is the number confirmed.
                    int total = agricultoresNaoEnviados.size();
                    int enviados = 0;
                    
                    for (int i = 0; i < agricultoresNaoEnviados.size(); i++)
                    {
                        // acao=SalvarAgricultor tells the receiver which save to run for this
                        // request.
                        String parametros = URLEncoder.encode("acao", "UTF-8") + "=" + URLEncoder.encode("SalvarAgricultor", "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(agricultoresNaoEnviados.get(i).getId()), "UTF-8") + "&";

                        // The spouse's schooling level is optional. Without it, NIV_Conjuge_ID is
                        // still sent but with an empty value, so the field is always present.
                        if ( agricultoresNaoEnviados.get(i).getNivelEscolaridadeConjuge() != null ) parametros += URLEncoder.encode("NIV_Conjuge_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(agricultoresNaoEnviados.get(i).getNivelEscolaridadeConjuge().getId()), "UTF-8") + "&";
                        else parametros += URLEncoder.encode("NIV_Conjuge_ID", "UTF-8") + "=" + URLEncoder.encode("", "UTF-8") + "&";
                        
                        // Schooling level, address city, municipality, user, marital status,
                        // category and head-of-family objects are dereferenced without checks. A
                        // null in any of them throws NullPointerException, which this method's
                        // catch does not list, so it stops the whole upload in run.
                        parametros += URLEncoder.encode("NIV_Agricultor_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(agricultoresNaoEnviados.get(i).getNivelEscolaridade().getId()), "UTF-8") + "&";
                        parametros += URLEncoder.encode("MUN_END_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(agricultoresNaoEnviados.get(i).getEndereco().getCidade().getId()), "UTF-8") + "&";
                        parametros += URLEncoder.encode("MUN_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(agricultoresNaoEnviados.get(i).getMunicipio().getId()), "UTF-8") + "&";
                        parametros += URLEncoder.encode("USU_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(agricultoresNaoEnviados.get(i).getUsuario().getId()), "UTF-8") + "&";
                        parametros += URLEncoder.encode("ECV_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(agricultoresNaoEnviados.get(i).getEstadoCivil().getId()), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_CPF", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getCpf(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_Nome", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getNome(), "UTF-8") + "&";
                        // Optional text fields are wrapped in Objects.toString(..., "") and sent
                        // empty when null. Fields passed straight to encode, such as CPF, name and
                        // birth date, must be non-null.
                        parametros += URLEncoder.encode("AGR_Apelido", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getApelido(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_RG", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getRg(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_RGDataEmissao", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getRgDataEmissao(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_RGOrgaoEmissor", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getRgOrgaoEmissor(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_RGOrgaoEmissorUF", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getRgOrgaoEmissorUF(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_DataNascimento", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getDataNascimento(), "UTF-8") + "&";
                        // The spouse name, nickname, CPF and RG are encoded without a null
                        // substitute. A farmer with no spouse must hold empty strings in these
                        // fields, not null.
                        parametros += URLEncoder.encode("AGR_ConjugeNome", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getConjugeNome(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_ConjugeApelido", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getConjugeApelido(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_ConjugeCPF", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getConjugeCpf(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_ConjugeRG", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getConjugeRg(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_ConjugeRGDataEmissao", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getConjugeRgDataEmissao(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_ConjugeDataNascimento", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getConjugeDataNascimento(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_ConjugeRGOrgaoEmissor", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getConjugeRgOrgaoEmissor(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_ConjugeRGOrgaoEmissorUF", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getConjugeRGOrgaoEmissorUF(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_ConjugePaiNome", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getConjugePaiNome(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_ConjugeMaeNome", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getConjugeMaeNome(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_Logradouro", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getEndereco().getLogradouro(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_Numero", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getEndereco().getNumero(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_Complemento", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getEndereco().getComplemento(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_CEP", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getEndereco().getCep(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_Bairro", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getEndereco().getBairro(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_UF", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getEndereco().getUF().getSigla(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_Naturalidade", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getNaturalidade(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_Nacionalidade", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getNacionalidade(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_Sexo", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getSexo(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_PaiNome", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getPaiNome(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_MaeNome", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getMaeNome(), "UTF-8") + "&";
                        // Income is sent as its String.valueOf text, in whatever form its type
                        // prints.
                        parametros += URLEncoder.encode("AGR_Renda", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(agricultoresNaoEnviados.get(i).getRenda()), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_Telefone", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getTelefone(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_Observacao", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getObservacao(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_Status", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getStatus(), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_DataCadastro", "UTF-8") + "=" + URLEncoder.encode(agricultoresNaoEnviados.get(i).getDataCadastro(), "UTF-8") + "&";

                        // With an entity, both its id and its CNPJ are sent. Without one, ENT_ID
                        // is sent empty and ENT_CNPJ is left out of the request.
                        if ( agricultoresNaoEnviados.get(i).getEntidade() != null )
                        {
                            parametros += URLEncoder.encode("ENT_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(agricultoresNaoEnviados.get(i).getEntidade().getId()), "UTF-8") + "&";
                            parametros += URLEncoder.encode("ENT_CNPJ", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(agricultoresNaoEnviados.get(i).getEntidade().getCnpj()), "UTF-8") + "&";
                        }
                        else
                        {
                            parametros += URLEncoder.encode("ENT_ID", "UTF-8") + "=" + URLEncoder.encode("", "UTF-8") + "&";
                        }

                        parametros += URLEncoder.encode("ACT_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(agricultoresNaoEnviados.get(i).getCategoria().getId()), "UTF-8") + "&";
                        parametros += URLEncoder.encode("AGR_PortariaDeficienciaNumero", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getNumeroPortariaDeficiencia(), ""), "UTF-8") + "&";
                        parametros += URLEncoder.encode("ARF_ID", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(agricultoresNaoEnviados.get(i).getResponsavelFamilia().getId()), "UTF-8") + "&";

                        // The marriage regime is optional and sent empty when null. It is the last
                        // flat field before the nested lists.
                        parametros += URLEncoder.encode("AGR_ConjugeRegimeCasamento", "UTF-8") + "=" + URLEncoder.encode(Objects.toString(agricultoresNaoEnviados.get(i).getConjugeRegimeCasamento(), ""), "UTF-8") + "&";

                        // The property, dependent and DAP lists are used without null checks, so
                        // each must be a list, possibly empty. An empty list sends an empty value
                        // for that field.
                        ArrayList< Propriedade > propriedades = agricultoresNaoEnviados.get(i).getPropriedades();//Propriedades.
                        ArrayList< Dependente > dependentes   = agricultoresNaoEnviados.get(i).getDependentes();//Dependentes.
                        ArrayList< DAP > daps                 = agricultoresNaoEnviados.get(i).getDAPs();//DAP.

                        //=================Adicionar propriedades para o servidor=================
                        String propriedadeDados = "";

                        // Each property is written as 20 "|"-ended fields followed by three nested
                        // lists. The nested lists are land, equipment and livestock, separated by
                        // "|". Properties are joined with "#@#".
                        for (int y = 0; y < propriedades.size(); y++)
                        {
                            // Values are joined with +, so a null value is written as the text
                            // "null" and an object is written through its toString.
                            propriedadeDados += propriedades.get(y).getTituloPosse() + "|";
                            propriedadeDados += propriedades.get(y).getFormaOcupacao().getId() + "|";
                            propriedadeDados += propriedades.get(y).getNome() + "|";
                            propriedadeDados += propriedades.get(y).getNomeProprietario() + "|";
                            propriedadeDados += propriedades.get(y).getCPFProprietario() + "|";
                            propriedadeDados += propriedades.get(y).getArea() + "|";
                            propriedadeDados += propriedades.get(y).getDistanciaSede() + "|";
                            propriedadeDados += propriedades.get(y).getAgua() + "|";
                            propriedadeDados += propriedades.get(y).getEletricidade() + "|";
                            propriedadeDados += propriedades.get(y).getCaptacao() + "|";
                            propriedadeDados += propriedades.get(y).getEstrada() + "|";
                            propriedadeDados += propriedades.get(y).getLatitude() + "|";
                            propriedadeDados += propriedades.get(y).getLongitude() + "|";
                            // The property address is read directly, so each property must have an
                            // address with a city and a UF.
                            propriedadeDados += propriedades.get(y).getEndereco().getLogradouro() + "|";
                            propriedadeDados += propriedades.get(y).getEndereco().getNumero() + "|";
                            propriedadeDados += propriedades.get(y).getEndereco().getComplemento() + "|";
                            propriedadeDados += propriedades.get(y).getEndereco().getBairro() + "|";
                            propriedadeDados += propriedades.get(y).getEndereco().getCep() + "|";
                            propriedadeDados += propriedades.get(y).getEndereco().getCidade().getId() + "|";
                            propriedadeDados += propriedades.get(y).getEndereco().getUF().getSigla() + "|";
                            //Terras =====================================
                            ArrayList< PropriedadeTerra > terras = propriedades.get(y).getTerras();//Terras da propriedade.
                            // Each land item is "description$age$area$value", and items are joined
                            // with "*@*". Example: two items give "Lote A$10$2.5$1000*@*Lote
                            // B$3$1.0$400".
                            String terrasDados = "";

                            for (int z = 0; z < terras.size(); z++)
                            {
                                terrasDados += terras.get(z).getDescricao() + "$";
                                terrasDados += terras.get(z).getIdade() + "$";
                                terrasDados += terras.get(z).getArea() + "$";
                                terrasDados += terras.get(z).getValor();

                                // The "*@*" separator goes only between items, so the land part
                                // holds no trailing separator.
                                if ( ( terras.size() - 1 ) != z ) terrasDados += "*@*";
                            }

                            // The land part ends with "|" and is followed by equipment. With no
                            // land the result is "||", which keeps the field positions stable for
                            // the receiver.
                            propriedadeDados += terrasDados + "|";
                            //Equipamentos ================================
                            ArrayList< PropriedadeEquipamento > equipamentos = propriedades.get(y).getEquipamentos();//Equipamentos da propriedade.
                            String equipamentosDados = "";

                            // Each equipment item is "description$condition$quantity$value",
                            // joined the same way as land items.
                            for (int z = 0; z < equipamentos.size(); z++)
                            {
                                equipamentosDados += equipamentos.get(z).getDescricao() + "$";
                                equipamentosDados += equipamentos.get(z).getConservacao() + "$";
                                equipamentosDados += equipamentos.get(z).getQuantidade() + "$";
                                equipamentosDados += equipamentos.get(z).getValor();

                                if ( ( equipamentos.size() - 1 ) != z ) equipamentosDados += "*@*";
                            }

                            propriedadeDados += equipamentosDados + "|";
                            //Semoventes ===================================

                            ArrayList< PropriedadeSemovente > semoventes = propriedades.get(y).getSemoventes();//Semoventes da propriedade.
                            String semoventesDados = "";

                            // Each livestock item is "description$breed$quantity$value". It is the
                            // last part of a property and gets no trailing "|".
                            for (int z = 0; z < semoventes.size(); z++)
                            {
                                semoventesDados += semoventes.get(z).getDescricao() + "$";
                                semoventesDados += semoventes.get(z).getRaca() + "$";
                                semoventesDados += semoventes.get(z).getQuantidade()+ "$";
                                semoventesDados += semoventes.get(z).getValor();

                                if ( ( semoventes.size() - 1 ) != z ) semoventesDados += "*@*";
                            }

                            propriedadeDados += semoventesDados;

                            // Properties are joined with "#@#" only between entries. Levels are
                            // split by "#@#" first, then "|", then "*@*", then "$".
                            if ( ( propriedades.size() - 1 ) != y ) propriedadeDados += "#@#";
                        }

                        // The packed property string is encoded as one form value, so none of its
                        // separators leak into the form syntax.
                        parametros += URLEncoder.encode("PROPRIEDADES", "UTF-8") + "=" + URLEncoder.encode( propriedadeDados, "UTF-8") + "&";

                        //=================Adicionar dependentes para o servidor=================
                        String dependentesDados = "";

                        // Each dependent is "name|birth date|kinship id|disability", joined with
                        // "#@#". The kinship object must not be null.
                        for (int y = 0; y < dependentes.size(); y++)
                        {
                            dependentesDados += dependentes.get(y).getNome() + "|";
                            dependentesDados += dependentes.get(y).getDataNascimento() + "|";
                            dependentesDados += dependentes.get(y).getGrauParentesco().getId() + "|";
                            // getPortadorDeficiencia is written as its text form, as returned.
                            dependentesDados += dependentes.get(y).getPortadorDeficiencia();

                            if ( ( dependentes.size() - 1 ) != y ) dependentesDados += "#@#";
                        }

                        parametros += URLEncoder.encode("DEPENDENTES", "UTF-8") + "=" + URLEncoder.encode( dependentesDados, "UTF-8") + "&";

                        //=====================Adicionar DAP para o servidor=======================
                        String dapsDados = "";

                        // Each DAP is "number|model|created|expires|note", joined with "#@#". A
                        // null note is written as the text "null".
                        for (int y = 0; y < daps.size(); y++)
                        {
                            dapsDados += daps.get(y).getNumero() + "|";
                            dapsDados += daps.get(y).getModelo() + "|";
                            dapsDados += daps.get(y).getDataCadastro() + "|";
                            dapsDados += daps.get(y).getDataVencimento() + "|";
                            dapsDados += daps.get(y).getObservacao();

                            if ( ( daps.size() - 1 ) != y ) dapsDados += "#@#";
                        }

                        // DAPS is the last field, so it gets no trailing "&".
                        parametros += URLEncoder.encode("DAPS", "UTF-8") + "=" + URLEncoder.encode( dapsDados, "UTF-8");

                        // One request per farmer. A refused or failed farmer stays "N" and the
                        // loop moves on to the next.
                        ArrayList< String > linhas = executarPOST(parametros);
                        
                        // The first reply line must be "TSMX"; only then is the third line read.
                        if ( linhas != null && linhas.size() > 0 && linhas.get(0).equalsIgnoreCase( "TSMX" ) )
                        {
                                FormSincronizacao.BarraProgressoSincronizacaoIndividual.setMaximum(total);
                                FormSincronizacao.LabContagemIndividualValor.setText( "(" + enviados + "/" + total + ")" );

                                if ( linhas.get(2).equalsIgnoreCase("TRUE") )
                                {
                                    enviados++;
                                    FormSincronizacao.LabContagemIndividualValor.setText( "(" + enviados + "/" + total + ")" );
                                    FormSincronizacao.BarraProgressoSincronizacaoIndividual.setValue(enviados);

                                    // Marked "S" in memory and then saved through Fachada, only
                                    // after the third reply line is "TRUE".
                                    agricultoresNaoEnviados.get(i).setEnviado("S");
                                    Fachada.getInstance().alterarStatusEnviadoAgricultor( agricultoresNaoEnviados.get(i) );
                                }
                            }
                    }
                    
                    // Example: 10 pending farmers with 10 confirmed gives "AGRICULTORES... OK
                    // (10/10)"; with 9 confirmed it gives "AGRICULTORES... ERRO (9/10)".
                    if ( total == enviados )
                    {
                        FormSincronizacao.TxtInformacao.append( "AGRICULTORES... OK" );
                    }
                    else
                    {
                        FormSincronizacao.TxtInformacao.append( "AGRICULTORES... ERRO" );
                    }
                    
                    FormSincronizacao.TxtInformacao.append( " (" + enviados + "/" + total + ")" );
                    FormSincronizacao.TxtInformacao.append( "\n" );
                }
                else//Nenhum agricultor encontrado!
                {
                    FormSincronizacao.TxtInformacao.append( "AGRICULTORES... (0/0)" );
                    FormSincronizacao.TxtInformacao.append( "\n" );
                }
            }
        }
        catch ( UnsupportedEncodingException | NumberFormatException ex )
        {
            // Only encoding and number-format errors are caught here. Other runtime exceptions go
            // up to run, which prints "ERRO: AGRICULTORES [...]" and skips the record sections.
            System.out.println( "EnviarThread.enviarAgricultores: " + ex.getMessage() );
        }
    }

    /**
     * Executar uma comunicação com o servidor.
     *
     * @param   parametros parâmetros já codificados enviados via POST
     * @return  linhas da resposta do servidor
     */

    private ArrayList< String > executarPOST(String parametros)
    {
        // The list is created before the try, so the method returns an empty or partial list
        // instead of null when anything fails.
        ArrayList< String > retornoReceptor = new ArrayList<>();
        
        try
        {
            // A new connection is opened to the same address for every call. No connection is
            // reused between records.
            URL url = new URL( urlReceptor );
            URLConnection conn = url.openConnection();
            // Enabling output makes the request carry a body. For an HTTP address this makes the
            // connection send a POST.
            conn.setDoOutput(true);
            // The writer uses the platform default charset. The body is already percent-encoded
            // ASCII, so the charset does not change the bytes sent.
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write( parametros );
            // Flushing pushes the body out before the reply is read. The request is completed when
            // getInputStream is called next.
            wr.flush();

            // The reply is read line by line in the default charset. Each line is trimmed, so
            // callers compare without surrounding spaces. An HTTP error status makes
            // getInputStream throw, which is handled by the catch below.
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String linha;

            while ( ( linha = rd.readLine() ) != null ) retornoReceptor.add( linha.trim() );
        }
        catch (Exception ex)
        {
            // Any failure, including a bad URL, a refused connection or a read error, is printed
            // to the console. The lines read before the failure are kept and returned.
            System.out.println( "EnviarThread.executarPOST: " + ex.getMessage() );
        }
        
        // Callers treat an empty list as "not sent". A partial list whose first line is "TSMX"
        // must still have a third line for the callers' get(2).
        return retornoReceptor;
    }
}
