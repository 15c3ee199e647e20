/*
 * Gives the user interface one entry point to the business layer. Apart from getInstance, each
 * public method passes its arguments to the getInstance singleton of the matching Neg class and
 * returns that call's boolean or ArrayList unchanged. The facade holds no state besides its own
 * instance. It does not validate input, catch exceptions or enforce any order of calls, so rules
 * about nulls, failures and sequence live in the business classes. The methods cover login and
 * users, queries by example object, saves and updates named for synchronisation, link tables
 * between projects, phases, orientations and activities, and changes of sent or active status.
 */
package elrelor.classes.fachadas;

import java.util.ArrayList;

import elrelor.classes.basicas.Agricultor;
import elrelor.classes.basicas.AgricultorCategoria;
import elrelor.classes.basicas.AgricultorResponsavelFamilia;
import elrelor.classes.basicas.Atividade;
import elrelor.classes.basicas.Entidade;
import elrelor.classes.basicas.EstadoCivil;
import elrelor.classes.basicas.Fase;
import elrelor.classes.basicas.GrauParentesco;
import elrelor.classes.basicas.Metodo;
import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.NivelEscolaridade;
import elrelor.classes.basicas.OrientacaoTecnica;
import elrelor.classes.basicas.Parametro;
import elrelor.classes.basicas.Projeto;
import elrelor.classes.basicas.PropriedadeFormaOcupacao;
import elrelor.classes.basicas.RegistroDiario;
import elrelor.classes.basicas.UnidadeMedida;
import elrelor.classes.basicas.Usuario;
import elrelor.classes.negocios.NegAgricultor;
import elrelor.classes.negocios.NegAgricultorCategoria;
import elrelor.classes.negocios.NegAgricultorResponsavelFamilia;
import elrelor.classes.negocios.NegAtividade;
import elrelor.classes.negocios.NegEntidade;
import elrelor.classes.negocios.NegEstadoCivil;
import elrelor.classes.negocios.NegFase;
import elrelor.classes.negocios.NegGrauParentesco;
import elrelor.classes.negocios.NegMetodo;
import elrelor.classes.negocios.NegMunicipio;
import elrelor.classes.negocios.NegNivelEscolaridade;
import elrelor.classes.negocios.NegOrientacaoTecnica;
import elrelor.classes.negocios.NegParametro;
import elrelor.classes.negocios.NegProjeto;
import elrelor.classes.negocios.NegPropriedadeFormaOcupacao;
import elrelor.classes.negocios.NegRegistroDiario;
import elrelor.classes.negocios.NegUnidadeMedida;
import elrelor.classes.negocios.NegUsuario;

/**
 * Final with a private constructor, so no subclass or second instance can exist.
 */
public final class Fachada
{
    //Singleton
    private static Fachada fachada = new Fachada();

    /**
     * Private so the field created at class load stays the only instance; the Neg singletons are
     * looked up on every call rather than kept in fields.
     */
    private Fachada()
    {
    }

    public static Fachada getInstance()
    {
        return fachada;
    }

    //Login e Usuário
    public boolean checarLogin(Usuario usuario)
    {
        // Returns the business layer's verdict directly; the facade adds no credential handling of
        // its own.
        return NegUsuario.getInstance()
                         .checarLogin(usuario);
    }

    public ArrayList<Usuario> consultarUsuario(Usuario usuario)
    {
        // The Usuario argument acts as the filter; what counts as a match, and what comes back
        // when nothing matches, is decided in NegUsuario.
        return NegUsuario.getInstance()
                         .consultar(usuario);
    }
    
    public ArrayList<Municipio> consultarMunicipio (Municipio municipio)
    {
        // Follows the same query-by-example pattern as consultarUsuario, as do the other consultar
        // methods that take an object of their own result type.
        return NegMunicipio.getInstance().consultar(municipio);
    }
    
    public ArrayList<NivelEscolaridade> consultarNivelEscolaridade(NivelEscolaridade nivelEscolaridade)
    {
        return NegNivelEscolaridade.getInstance().consultar(nivelEscolaridade);
    }
    
    public ArrayList<EstadoCivil> consultarEstadoCivil(EstadoCivil estadoCivil)
    {
        return NegEstadoCivil.getInstance().consultar(estadoCivil);
    }
    
    public ArrayList<Parametro> consultarParametro(Parametro parametro)
    {
        // consultarParametro and atualizarParametro work on the same Parametro type, while new
        // parameters go through salvarParametro further down.
        return NegParametro.getInstance().consultar(parametro);
    }

    public boolean atualizarParametro(Parametro parametro)
    {
        return NegParametro.getInstance().atualizar(parametro);
    }
    
    public boolean salvarMunicipio(Municipio municipio)
    {
        return NegMunicipio.getInstance().salvar(municipio);
    }
    
    public boolean deletarTodosMunicipios()
    {
        // Takes no filter, so the scope of the deletion is set entirely by
        // NegMunicipio.deletarTodos.
        return NegMunicipio.getInstance().deletarTodos();
    }

    public boolean salvarUsuario(Usuario usuario)
    {
        return NegUsuario.getInstance()
                         .salvar(usuario);
    }

    public boolean inativarUsuario(Usuario usuario)
    {
        // Inactivation goes through its own NegUsuario method, separate from atualizarUsuario, so
        // it is not expressed as an ordinary update of the object.
        return NegUsuario.getInstance()
                         .inativar(usuario);
    }

    public boolean atualizarUsuario(Usuario usuario)
    {
        return NegUsuario.getInstance()
                         .atualizar(usuario);
    }
    
    public boolean salvarParametro(Parametro parametro)
    {
        return NegParametro.getInstance().salvar(parametro);
    }

    public boolean salvarAgricultor(Agricultor agricultor)
    {
        return NegAgricultor.getInstance().salvar(agricultor);
    }

    public boolean checarCPF(Agricultor agricultor)
    {
        // Returns NegAgricultor's boolean unchanged; which value means an accepted CPF is defined
        // there.
        return NegAgricultor.getInstance().checarCPF(agricultor);
    }

    public ArrayList<GrauParentesco> consultarGrauParentesco(GrauParentesco grauParentesco)
    {
        return NegGrauParentesco.getInstance().consultar(grauParentesco);
    }

    public ArrayList<Agricultor> consultarAgricultor(Agricultor agricultor)
    {
        return NegAgricultor.getInstance().consultar(agricultor);
    }

    public ArrayList<Projeto> consultarProjeto(Projeto projeto)
    {
        return NegProjeto.getInstance().consultar(projeto);
    }

    public ArrayList<Atividade> consultarAtividade(Projeto projeto)
    {
        // One of two consultarAtividade overloads: this one queries by Projeto, the next by an
        // Atividade filter, and Java picks between them by the argument's static type.
        return NegAtividade.getInstance().consultar(projeto);
    }

    public ArrayList<Atividade> consultarAtividade(Atividade atividade)
    {
        return NegAtividade.getInstance().consultar(atividade);
    }
    
    public ArrayList<OrientacaoTecnica> consultarOrientacaoTecnica(Fase fase)
    {
        // Overloaded like consultarAtividade: a Fase argument selects the orientations of that
        // phase, and an OrientacaoTecnica argument is used as a filter.
        return NegOrientacaoTecnica.getInstance().consultar(fase);
    }

    public ArrayList<OrientacaoTecnica> consultarOrientacaoTecnica(OrientacaoTecnica orientacaoTecnica)
    {
        return NegOrientacaoTecnica.getInstance().consultar(orientacaoTecnica);
    }

    public ArrayList<UnidadeMedida> consultarUnidadeMedida(UnidadeMedida unidadeMedida)
    {
        return NegUnidadeMedida.getInstance().consultar(unidadeMedida);
    }

    public boolean salvarRegistroDiario(RegistroDiario registroDiario)
    {
        return NegRegistroDiario.getInstance().salvar(registroDiario);
    }

    public ArrayList<RegistroDiario> consultarRegistroDiario(RegistroDiario registroDiario)
    {
        return NegRegistroDiario.getInstance().consultar(registroDiario);
    }
    
    public boolean removerRegistroDiario(RegistroDiario registroDiario)
    {
        // The outcome of the removal, true or false, is whatever NegRegistroDiario.remover
        // reports, with no further check here.
        return NegRegistroDiario.getInstance().remover(registroDiario);
    }
    
    public boolean salvarEntidade(Entidade entidade)
    {
        return NegEntidade.getInstance().salvar(entidade);
    }

    public ArrayList<Entidade> consultarEntidade(Entidade entidade)
    {
        return NegEntidade.getInstance().consultar(entidade);
    }
    
    public ArrayList<Metodo> consultarMetodo(Metodo metodo)
    {
        return NegMetodo.getInstance().consultar(metodo);
    }
    
    public ArrayList<PropriedadeFormaOcupacao> consultarPropriedadeFormaOcupacao(PropriedadeFormaOcupacao propriedadeFormaOcupacao)
    {
        return NegPropriedadeFormaOcupacao.getInstance().consultar(propriedadeFormaOcupacao);
    }
    
    public ArrayList<AgricultorCategoria> consultarAgricultorCategoria(AgricultorCategoria agricultorCategoria)
    {
        return NegAgricultorCategoria.getInstance().consultar(agricultorCategoria);
    }

    public ArrayList<AgricultorResponsavelFamilia> consultarAgricultorResponsavelFamilia(AgricultorResponsavelFamilia agricultorResponsavelFamilia)
    {
        return NegAgricultorResponsavelFamilia.getInstance().consultar(agricultorResponsavelFamilia);
    }
    
    public boolean salvarProjetoSincronizacao(Projeto projeto)
    {
        // Projeto and Atividade synchronisation use dedicated methods of their business classes,
        // while most other Sincronizacao methods here map to the plain salvar or atualizar of
        // their class.
        return NegProjeto.getInstance().salvarSincronizacao(projeto);
    }
    
    public boolean atualizarProjetoSincronizacao(Projeto projeto)
    {
        return NegProjeto.getInstance().atualizarSincronizacao(projeto);
    }
    
    public boolean salvarUnidadeMedidaSincronizacao(UnidadeMedida unidadeMedida)
    {
        // Despite its name, this reaches the ordinary NegUnidadeMedida.salvar, the same call any
        // save of a unit would use.
        return NegUnidadeMedida.getInstance().salvar(unidadeMedida);
    }
    
    public boolean atualizarUnidadeMedidaSincronizacao(UnidadeMedida unidadeMedida)
    {
        return NegUnidadeMedida.getInstance().atualizar(unidadeMedida);
    }
    
    public boolean salvarAtividadeSincronizacao(Atividade atividade)
    {
        return NegAtividade.getInstance().salvarAtividadeSincronizacao(atividade);
    }
    
    public boolean atualizarAtividadeSincronizacao(Atividade atividade)
    {
        return NegAtividade.getInstance().atualizarAtividadeSincronizacao(atividade);
    }
    
    public boolean salvarMetodoSincronizacao(Metodo metodo)
    {
        return NegMetodo.getInstance().salvar(metodo);
    }
    
    public boolean atualizarMetodoSincronizacao(Metodo metodo)
    {
        return NegMetodo.getInstance().atualizar(metodo);
    }
    
    public boolean salvarOrientacaoSincronizacao(OrientacaoTecnica orientacaoTecnica)
    {
        return NegOrientacaoTecnica.getInstance().salvar(orientacaoTecnica);
    }
    
    public boolean atualizarOrientacaoSincronizacao(OrientacaoTecnica orientacaoTecnica)
    {
        return NegOrientacaoTecnica.getInstance().atualizar(orientacaoTecnica);
    }
    
    public boolean removerRelacionamentoFasesXOrientacoes()
    {
        // The three link-removal methods take no arguments, so which links are removed is fixed
        // inside NegFase.
        return NegFase.getInstance().removerRelacionamentoFasesXOrientacoes();
    }
    
    public boolean removerRelacionamentoProjetosXFases()
    {
        return NegFase.getInstance().removerRelacionamentoProjetosXFases();
    }
    
    public boolean removerRelacionamentoProjetosXFasesXOrientacoes()
    {
        return NegFase.getInstance().removerRelacionamentoProjetosXFasesXOrientacoes();
    }

    public boolean salvarRelacionamentoProjetosXFases(Projeto projeto, Fase fase)
    {
        // Passes projeto and fase through in the same order they are received.
        return NegFase.getInstance().salvarRelacionamentoProjetosXFases(projeto, fase);
    }
    
    public boolean salvarRelacionamentoProjetosXFasesXOrientacoes(Projeto projeto, Fase fase, OrientacaoTecnica orientacao)
    {
        // Links one orientation to a projeto and fase pair; the three objects are forwarded
        // unchanged, in this order.
        return NegFase.getInstance().salvarRelacionamentoProjetosXFasesXOrientacoes(projeto, fase, orientacao);
    }
    
    public boolean salvarRelacionamentoProjetosXAtividades(Projeto projeto)
    {
        // Takes only the Projeto, so the activities to link are taken from that object inside
        // NegProjeto.
        return NegProjeto.getInstance().salvarRelacionamentoProjetosXAtividades(projeto);
    }
    
    public boolean atualizarRelacionamentoProjetosXAtividades(Projeto projeto)
    {
        return NegProjeto.getInstance().atualizarRelacionamentoProjetosXAtividades(projeto);
    }
    
    public ArrayList<Projeto> consultarRelacionamentoProjetosXAtividades(Projeto projeto)
    {
        // Returns a list of Projeto rather than Atividade, as produced by NegProjeto.
        return NegProjeto.getInstance().consultarRelacionamentoProjetosXAtividades(projeto);
    }
    
    public boolean salvarGrauParentescoSincronizacao(GrauParentesco grauParentesco)
    {
        return NegGrauParentesco.getInstance().salvar(grauParentesco);
    }
    
    public boolean atualizarGrauParentescoSincronizacao(GrauParentesco grauParentesco)
    {
        return NegGrauParentesco.getInstance().atualizar(grauParentesco);
    }
    
    public boolean salvarEstadoCivilSincronizacao(EstadoCivil estadoCivil)
    {
        return NegEstadoCivil.getInstance().salvar(estadoCivil);
    }
    
    public boolean atualizarEstadoCivilSincronizacao(EstadoCivil estadoCivil)
    {
        return NegEstadoCivil.getInstance().atualizar(estadoCivil);
    }
    
    public boolean salvarNivelEscolaridadeSincronizacao(NivelEscolaridade nivelEscolaridade)
    {
        return NegNivelEscolaridade.getInstance().salvar(nivelEscolaridade);
    }
    
    public boolean atualizarNivelEscolaridadeSincronizacao(NivelEscolaridade nivelEscolaridade)
    {
        return NegNivelEscolaridade.getInstance().atualizar(nivelEscolaridade);
    }
    
    public boolean salvarPropriedadeFormaOcupacaoSincronizacao(PropriedadeFormaOcupacao propriedadeFormaOcupacao)
    {
        return NegPropriedadeFormaOcupacao.getInstance().salvar(propriedadeFormaOcupacao);
    }
    
    public boolean atualizarPropriedadeFormaOcupacaoSincronizacao(PropriedadeFormaOcupacao propriedadeFormaOcupacao)
    {
        return NegPropriedadeFormaOcupacao.getInstance().atualizar(propriedadeFormaOcupacao);
    }
    
    public boolean salvarAgricultorCategoriaSincronizacao(AgricultorCategoria agricultorCategoria)
    {
        return NegAgricultorCategoria.getInstance().salvar(agricultorCategoria);
    }
    
    public boolean atualizarAgricultorCategoriaSincronizacao(AgricultorCategoria agricultorCategoria)
    {
        return NegAgricultorCategoria.getInstance().atualizar(agricultorCategoria);
    }
    
    public boolean salvarAgricultorResponsavelFamiliaSincronizacao(AgricultorResponsavelFamilia agricultorResponsavelFamilia)
    {
        return NegAgricultorResponsavelFamilia.getInstance().salvar(agricultorResponsavelFamilia);
    }
    
    public boolean atualizarAgricultorResponsavelFamiliaSincronizacao(AgricultorResponsavelFamilia agricultorResponsavelFamilia)
    {
        return NegAgricultorResponsavelFamilia.getInstance().atualizar(agricultorResponsavelFamilia);
    }

    public boolean alterarStatusEnviadoEntidade(Entidade entidade)
    {
        // Entidade, Agricultor and RegistroDiario each have their own alterarStatusEnviado
        // wrapper, and the object passed tells the business class which record to mark.
        return NegEntidade.getInstance().alterarStatusEnviado(entidade);
    }

    public boolean alterarStatusEnviadoAgricultor(Agricultor agricultor)
    {
        return NegAgricultor.getInstance().alterarStatusEnviado(agricultor);
    }

    public boolean alterarStatusEnviadoRegistroDiario(RegistroDiario registroDiario)
    {
        return NegRegistroDiario.getInstance().alterarStatusEnviado(registroDiario);
    }
    
    public ArrayList<Fase> consultarFase(Fase fase)
    {
        // Two consultarFase overloads: a Fase argument acts as a filter, while a Projeto argument
        // asks for the phases of that project.
        return NegFase.getInstance().consultar(fase);
    }
    
    public ArrayList<Fase> consultarFase(Projeto projeto)
    {
        return NegFase.getInstance().consultar(projeto);
    }
    
    public boolean salvarFaseSincronizacao(Fase fase)
    {
        // Fase synchronisation uses the plain salvar and atualizar of NegFase, unlike Projeto and
        // Atividade.
        return NegFase.getInstance().salvar(fase);
    }
    
    public boolean atualizarFaseSincronizacao(Fase fase)
    {
        return NegFase.getInstance().atualizar(fase);
    }
    
    public boolean inativarProjetos()
    {
        // Takes no arguments, so which projects are inactivated is decided entirely in NegProjeto.
        return NegProjeto.getInstance().inativarProjetos();
    }
    
    public boolean inativarAtividades()
    {
        // Takes no arguments, so which activities are inactivated is decided entirely in
        // NegAtividade.
        return NegAtividade.getInstance().inativarAtividades();
    }
}
