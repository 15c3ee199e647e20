/*
 * Exercises the model layer through the Fachada singleton, as screens and the sync code call it,
 * over a database that BaseTeste.logar prepares before each test. Each test writes objects through
 * fachada, reads them back through a filter object and compares fields. Several tests also read
 * BaseTeste.statementsAbertos before and after a login or query, to check that the call leaves no
 * extra statement open. The tests cover a user with two municipalities through login, deactivation
 * and update; a parameter with apostrophes; a farmer with a dependent, a property and a DAP; and
 * the three kinds of daily record, which are saved, found by date range and removed.
 */
package elrelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import elrelor.classes.basicas.*;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.SistemaHelper;

/**
 * Camada de modelo pela Fachada, como as telas e as sincronizações a chamam.
 */
public class ModeloTeste {

    private final Fachada fachada = Fachada.getInstance();

    @Before
    public void preparar() throws Exception {
        BaseTeste.logar();
    }

    private boolean entrar(String login, String senha) {
        // Builds a Usuario with only login and password and returns checarLogin's answer; a
        // successful check also sets the logged user in SistemaHelper, which the test reads next.
        Usuario usuario = new Usuario();
        usuario.setLogin(login);
        usuario.setSenha(senha);
        return fachada.checarLogin(usuario);
    }

    @Test
    public void usuarioComDoisMunicipiosEntraSoComASenhaCertaEResisteASincronizacao() throws Exception {
        Usuario usuario = new Usuario();
        usuario.setId(7);
        usuario.setNome("MARIA TECNICA");
        usuario.setLogin("maria");
        usuario.setSenha("abc");
        usuario.setStatus("A");
        // Two empty municipalities are added, then given ids 1 and 2 through the list.
        usuario.addMunicipio(new Municipio());
        usuario.addMunicipio(new Municipio());
        usuario.getMunicipios().get(0).setId(1);
        usuario.getMunicipios().get(1).setId(2);
        // Saving also links the user to both municipalities.
        assertTrue(fachada.salvarUsuario(usuario));

        // Count of open statements before the two logins; it must be the same afterwards.
        int abertos = BaseTeste.statementsAbertos();
        assertFalse(entrar("maria", "errada"));
        assertTrue(entrar("maria", "abc"));
        assertEquals("o login fecha o que abre", abertos, BaseTeste.statementsAbertos());
        Usuario logado = SistemaHelper.getInstance().getUsuarioLogado();
        assertEquals(7, logado.getId());
        assertEquals("MARIA TECNICA", logado.getNome());
        // Municipalities come back with OLINDA (id 2) ahead of RECIFE (id 1), each with its
        // description filled from the database.
        assertEquals("OLINDA", logado.getMunicipios().get(0).getDescricao());
        assertEquals("RECIFE", logado.getMunicipios().get(1).getDescricao());
        assertEquals(2, logado.getMunicipios().size());

        // A sincronização inativa todos, procura cada um só pelo id e então atualiza.
        assertTrue(fachada.inativarUsuario(null));
        assertFalse(entrar("maria", "abc"));
        Usuario pesquisa = new Usuario();
        pesquisa.setId(7);
        // A search by id alone still finds the inactive user.
        assertEquals(1, fachada.consultarUsuario(pesquisa).size());
        usuario.setTipo("E");
        // The update carries the status A set earlier and a new type, and maria can log in again.
        assertTrue(fachada.atualizarUsuario(usuario));
        assertTrue(entrar("maria", "abc"));
        // The update keeps exactly two municipality links, with none duplicated.
        assertEquals(2, BaseTeste.inteiro("SELECT COUNT(*) FROM UMU_USUARIOS_MUNICIPIOS WHERE USU_ID = 7"));
    }

    @Test
    public void parametroComApostrofoEGravadoAlteradoELido() throws Exception {
        // Parameters are emptied, so the save inserts a new row.
        BaseTeste.limpar("PAR_PARAMETROS");
        Parametro parametro = new Parametro();
        parametro.setParametro("SISTEMA_URL");
        // Values with apostrophes check that both save and update keep the quote.
        parametro.setValor("http://servidor/sant'ana");
        assertTrue(fachada.salvarParametro(parametro));
        parametro.setValor("http://servidor/d'avila");
        assertTrue(fachada.atualizarParametro(parametro));
        // Parameters are reloaded from the database, so the read below reflects the stored value.
        SistemaHelper.getInstance().carregarParametros();
        assertEquals("http://servidor/d'avila", SistemaHelper.getInstance().consultarParametro("SISTEMA_URL"));
    }

    @Test
    public void agricultorComDependentePropriedadeEDapVoltaInteiro() throws Exception {
        // All farmer tables and the two lookup tables are emptied, so the rows inserted here are
        // the only ones.
        BaseTeste.limpar("AGR_AGRICULTORES", "ADE_AGRICULTORES_DEPENDENTES", "ADP_AGRICULTORES_DAPS",
                "APR_AGRICULTORES_PROPRIEDADES", "PTE_PROPRIEDADES_TERRAS", "PEQ_PROPRIEDADES_EQUIPAMENTOS",
                "PSM_PROPRIEDADES_SEMOVENTES", "GUP_GRAUS_PARENTESCO", "PFO_PROPRIEDADES_FORMAS_OCUPACAO");
        // Lookup rows with ids 3 and 4, referenced by the dependent and by the property's form of
        // occupation.
        BaseTeste.executar("INSERT INTO GUP_GRAUS_PARENTESCO VALUES (3, 'FILHO(A)', 'A')",
                "INSERT INTO PFO_PROPRIEDADES_FORMAS_OCUPACAO VALUES (4, 'PROPRIETARIO', 'S', 'A')");
        Municipio recife = new Municipio();
        recife.setId(1);
        UF pe = new UF();
        pe.setSigla("PE");

        Agricultor a = new Agricultor();
        a.setCpf("52998224725");
        a.setMunicipio(recife);
        a.setNome("JOSE DA SILVA");
        a.setApelido("ZE");
        a.setSexo("M");
        a.setDataNascimento("1980-02-15");
        a.setResponsavelFamilia(new AgricultorResponsavelFamilia());
        a.setCategoria(new AgricultorCategoria());
        a.setRg("1234567");
        a.setRgDataEmissao("2000-01-10");
        a.setEstadoCivil(new EstadoCivil());
        a.setNivelEscolaridade(new NivelEscolaridade());
        a.setRenda(1234.56);
        a.setDataCadastro("2024-05-10");
        a.setPaiNome("JOAO DA SILVA");
        a.setMaeNome("ANA DA SILVA");
        a.setConjugeDataNascimento("1900-01-01");
        a.setConjugeRgDataEmissao("1900-01-01");
        a.setStatus("A");
        a.setEnviado("N");
        Endereco endereco = new Endereco();
        endereco.setCep("50000-000");
        endereco.setLogradouro("RUA DO SOL");
        endereco.setNumero("10");
        endereco.setBairro("CENTRO");
        endereco.setCidade(recife);
        endereco.setUF(pe);
        // The same Endereco object is reused for the property below.
        a.setEndereco(endereco);

        Dependente dependente = new Dependente();
        dependente.setGrauParentesco(new GrauParentesco());
        dependente.getGrauParentesco().setId(3);
        dependente.setNome("PEDRO DA SILVA");
        dependente.setDataNascimento("2010-03-04");
        dependente.setPortadorDeficiencia("N");
        a.addDependente(dependente);

        Propriedade p = new Propriedade();
        p.setNome("SITIO BOA VISTA");
        p.setArea(12.5);
        p.setDiscanciaSede(3.2);
        p.setNomeProprietario("JOSE DA SILVA");
        p.setCPFProprietario("52998224725");
        p.setFormaOcupacao(new PropriedadeFormaOcupacao());
        p.getFormaOcupacao().setId(4);
        p.setEndereco(endereco);
        PropriedadeTerra terra = new PropriedadeTerra();
        terra.setDescricao("ROCADO");
        terra.setArea(2.5);
        terra.setIdade(4);
        terra.setValor(1500);
        p.addTerra(terra);
        PropriedadeEquipamento equipamento = new PropriedadeEquipamento();
        equipamento.setDescricao("TRATOR");
        equipamento.setQuantidade(1);
        equipamento.setConservacao("BOA");
        equipamento.setValor(30000);
        p.addEquipamento(equipamento);
        PropriedadeSemovente semovente = new PropriedadeSemovente();
        semovente.setDescricao("BOVINO");
        semovente.setQuantidade(3);
        semovente.setRaca("NELORE");
        semovente.setValor(2000);
        p.addSemovente(semovente);
        a.addPropriedade(p);

        DAP dap = new DAP();
        dap.setNumero("SDW123");
        dap.setDataCadastro("2024-01-02");
        dap.setDataVencimento("2026-01-02");
        a.addDAP(dap);

        // One call saves the farmer together with the dependent, the property with its land,
        // equipment and livestock, and the DAP.
        assertTrue(fachada.salvarAgricultor(a));

        Agricultor filtro = new Agricultor();
        filtro.setCpf("52998224725");
        // checarCPF finds the CPF just saved.
        assertTrue(fachada.checarCPF(filtro));
        // The farmer query and the two lookup queries with null filters must leave the open
        // statement count unchanged.
        int abertos = BaseTeste.statementsAbertos();
        ArrayList<Agricultor> agricultores = fachada.consultarAgricultor(filtro);
        fachada.consultarAgricultorCategoria(null);
        fachada.consultarAgricultorResponsavelFamilia(null);
        assertEquals("consultas fecham o que abrem", abertos, BaseTeste.statementsAbertos());
        assertEquals(1, agricultores.size());
        Agricultor lido = agricultores.get(0);
        assertEquals("JOSE DA SILVA", lido.getNome());
        assertEquals("1980-02-15", lido.getDataNascimento());
        assertEquals(1234.56, lido.getRenda(), 0.001);
        assertEquals(1, lido.getMunicipio().getId());
        // No user was set on the farmer, yet id 1 is read back, the user logged in by
        // BaseTeste.logar.
        assertEquals(1, lido.getUsuario().getId());
        assertEquals("RECIFE", lido.getEndereco().getCidade().getDescricao());
        assertEquals("PE", lido.getEndereco().getUF().getSigla());

        assertEquals(1, lido.getDependentes().size());
        assertEquals("PEDRO DA SILVA", lido.getDependentes().get(0).getNome());
        // The relationship description is joined from the lookup row with id 3.
        assertEquals("FILHO(A)", lido.getDependentes().get(0).getGrauParentesco().getDescricao());
        assertEquals("2010-03-04", lido.getDependentes().get(0).getDataNascimento());

        assertEquals(1, lido.getPropriedades().size());
        Propriedade pl = lido.getPropriedades().get(0);
        assertEquals("SITIO BOA VISTA", pl.getNome());
        assertEquals(12.5, pl.getArea(), 0.001);
        assertEquals(3.2, pl.getDistanciaSede(), 0.001);
        // The third column of occupation row 4, 'S', comes back through getoMesmo.
        assertEquals("S", pl.getFormaOcupacao().getoMesmo());
        assertEquals("RECIFE", pl.getEndereco().getCidade().getDescricao());
        assertEquals("ROCADO", pl.getTerras().get(0).getDescricao());
        assertEquals(1500, pl.getTerras().get(0).getValor(), 0.001);
        assertEquals("TRATOR", pl.getEquipamentos().get(0).getDescricao());
        assertEquals(3, pl.getSemoventes().get(0).getQuantidade());
        assertEquals("NELORE", pl.getSemoventes().get(0).getRaca());

        assertEquals(1, lido.getDAPs().size());
        assertEquals("SDW123", lido.getDAPs().get(0).getNumero());
        assertEquals("2026-01-02", lido.getDAPs().get(0).getDataVencimento());
    }

    /** Dados comuns do registro e um projeto com uma atividade executada. */
    private Projeto preencher(RegistroDiario rd, String tipo) {
        // The logged user and that user's first municipality fill the record.
        rd.setMunicipio(SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().get(0));
        rd.setUsuario(SistemaHelper.getInstance().getUsuarioLogado());
        // A May 2024 date, inside the range acharERemover searches and outside June.
        rd.setData("2024-05-10");
        rd.setObservacao("");
        rd.setTipo(tipo);
        rd.setStatus("N");
        Projeto projeto = new Projeto();
        // Project 5 and activity 6 match the PRJ, ATV and PAT rows the test inserts.
        projeto.setId(5);
        Atividade atividade = new Atividade();
        atividade.setId(6);
        // 3 executed and 2 families, both read back by the assertions.
        atividade.setQuantidadeExecutada(3);
        atividade.setQuantidadeExecutadaFamilias(2);
        projeto.addAtividade(atividade);
        rd.addProjeto(projeto);
        return projeto;
    }

    /** Acha o registro pelos filtros do período de maio, não o acha em junho e então o remove. */
    private RegistroDiario acharERemover(RegistroDiario filtro, String tipo) throws Exception {
        // The type selects which kind of record the filter searches.
        filtro.setTipo(tipo);
        filtro.setFiltroDataInicial("2024-06-01");
        filtro.setFiltroDataFinal("2024-06-30");
        // The June range finds nothing, which shows the date filter is applied.
        assertEquals(0, fachada.consultarRegistroDiario(filtro).size());
        filtro.setFiltroDataInicial("2024-05-01");
        filtro.setFiltroDataFinal("2024-05-31");
        // The May query must leave the open statement count unchanged.
        int abertos = BaseTeste.statementsAbertos();
        ArrayList<RegistroDiario> achados = fachada.consultarRegistroDiario(filtro);
        assertEquals("consultas fecham o que abrem", abertos, BaseTeste.statementsAbertos());
        assertEquals(1, achados.size());
        RegistroDiario achado = achados.get(0);
        assertEquals("2024-05-10", achado.getData());
        assertEquals(3, achado.getProjetos().get(0).getAtividades().get(0).getQuantidadeExecutada(), 0.001);
        // The description is filled from ATV row 6, not set by preencher.
        assertEquals("CAPACITAR", achado.getProjetos().get(0).getAtividades().get(0).getDescricao());
        assertTrue(fachada.removerRegistroDiario(achado));
        // After removal, the same May search is empty.
        assertEquals(0, fachada.consultarRegistroDiario(filtro).size());
        // The removed record is returned so the caller can check the fields of its own kind.
        return achado;
    }

    @Test
    public void registrosDiariosDosTresTiposSaoSalvosAchadosERemovidos() throws Exception {
        // Every table any kind of record writes to; each must be empty at the end.
        String[] tabelas = {"RDE_REGISTROS_DIARIOS", "RDI_REGISTROS_DIARIOS_INDIVIDUAIS", "RDC_REGISTROS_DIARIOS_COLETIVOS",
            "RDS_REGISTROS_DIARIOS_ESPECIAIS", "EXI_EXECUCOES_INDIVIDUAIS", "EOR_EXECUCOES_INDIVIDUAIS_ORIENTACOES",
            "EXC_EXECUCOES_COLETIVAS", "ECO_EXECUCOES_COLETIVAS_ORIENTACOES", "EXS_EXECUCOES_ESPECIAIS",
            "RSA_REGISTROS_DIARIOS_ESPECIAIS_AGRICULTORES"};
        BaseTeste.limpar(tabelas);
        BaseTeste.limpar("AGR_AGRICULTORES", "PRJ_PROJETOS", "ATV_ATIVIDADES", "UME_UNIDADES_MEDIDAS",
                "PAT_PROJETOS_ATIVIDADES", "MET_METODOS", "ORI_ORIENTACOES");
        // Only the farmer columns the records need; id 50 is used by the individual and special
        // records.
        BaseTeste.executar("INSERT INTO AGR_AGRICULTORES (AGR_ID, AGR_Nome, AGR_CPF, MUN_END_ID) VALUES (50, 'JOSE DA SILVA', '52998224725', 1)",
                "INSERT INTO PRJ_PROJETOS VALUES (5, 'HORTAS', 'N', 'A')",
                "INSERT INTO UME_UNIDADES_MEDIDAS VALUES (8, 'UNIDADE', 'UN', 'A')",
                "INSERT INTO ATV_ATIVIDADES VALUES (6, 8, 'CAPACITAR', 'A')",
                "INSERT INTO PAT_PROJETOS_ATIVIDADES VALUES (5, 6, 2024, 10, 4)",
                "INSERT INTO MET_METODOS VALUES (9, 'REUNIAO', 'A')",
                "INSERT INTO ORI_ORIENTACOES VALUES (11, 'ADUBAR', 'A')");
        Agricultor agricultor = new Agricultor();
        agricultor.setId(50);
        agricultor.setNome("JOSE DA SILVA");
        agricultor.setCpf("52998224725");

        RegistroDiarioIndividual individual = new RegistroDiarioIndividual();
        individual.setAgricultor(agricultor);
        OrientacaoTecnica orientacao = new OrientacaoTecnica();
        orientacao.setId(11);
        // Orientation 11 goes on the single activity of the individual record.
        preencher(individual, "I").getAtividades().get(0).addOrientacao(orientacao);
        assertTrue(fachada.salvarRegistroDiario(individual));

        RegistroDiarioColetivo coletivo = new RegistroDiarioColetivo();
        coletivo.setDescricao("REUNIAO NA ASSOCIACAO");
        Metodo metodo = new Metodo();
        metodo.setId(9);
        // The collective record carries method 9 on its project.
        preencher(coletivo, "C").addMetodo(metodo);
        assertTrue(fachada.salvarRegistroDiario(coletivo));

        RegistroDiarioEspecial especial = new RegistroDiarioEspecial();
        especial.setDescricao("DIA DE CAMPO");
        // The special record lists the farmer and counts 1 farmer without repetition.
        especial.setQuantidadeAgricultoresSemRepeticao(1);
        especial.addAgricultor(agricultor);
        preencher(especial, "E");
        assertTrue(fachada.salvarRegistroDiario(especial));

        RegistroDiarioIndividual filtroI = new RegistroDiarioIndividual();
        // The individual filter searches by the farmer's CPF.
        filtroI.setAgricultor(new Agricultor());
        filtroI.getAgricultor().setCpf("52998224725");
        RegistroDiarioIndividual achadoI = (RegistroDiarioIndividual) acharERemover(filtroI, "I");
        assertEquals("JOSE DA SILVA", achadoI.getAgricultor().getNome());
        assertEquals("ADUBAR", achadoI.getProjetos().get(0).getAtividades().get(0).getOrientacoes().get(0).getDescricao());

        RegistroDiarioColetivo filtroC = new RegistroDiarioColetivo();
        // Part of the description, REUNIAO, finds REUNIAO NA ASSOCIACAO.
        filtroC.setDescricao("REUNIAO");
        RegistroDiarioColetivo achadoC = (RegistroDiarioColetivo) acharERemover(filtroC, "C");
        assertEquals("REUNIAO", achadoC.getProjetos().get(0).getMetodos().get(0).getDescricao());

        RegistroDiarioEspecial filtroE = new RegistroDiarioEspecial();
        // DIA finds DIA DE CAMPO.
        filtroE.setDescricao("DIA");
        RegistroDiarioEspecial achadoE = (RegistroDiarioEspecial) acharERemover(filtroE, "E");
        assertEquals("52998224725", achadoE.getAgricultores().get(0).getCpf());
        // The special record keeps the families count of 2 set in preencher.
        assertEquals(2, achadoE.getProjetos().get(0).getAtividades().get(0).getQuantidadeExecutadaFamilias());

        // Removal left no rows in any record table, child tables included.
        for (String tabela : tabelas)
            assertEquals(tabela, 0, BaseTeste.inteiro("SELECT COUNT(*) FROM " + tabela));
    }
}
