/*
 * Drives the agricultor registration window without showing it, by setting its private fields and
 * invoking its private button handlers through BaseTeste. Before each test, preparar logs in,
 * empties and reseeds the lookup tables, starts a Timer that records and closes every JOptionPane,
 * and runs the window-opened handler. The tests then type values, press Salvar, Pesquisar, Alterar
 * or Cancelar, and check the recorded messages, the table models and the database rows. The
 * database checks read through the program's own connection.
 */
package elrelor;

import static elrelor.BaseTeste.acionar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import elrelor.classes.basicas.Entidade;
import elrelor.classes.dbs.DataBase;
import elrelor.gui.FormAgricultor;
import elrelor.gui.FormAgricultorDAPAdicionar;
import elrelor.gui.FormAgricultorPropriedadeEquipamento;
import elrelor.gui.FormAgricultorPropriedadeSemovente;
import elrelor.gui.FormAgricultorPropriedadeTerra;

/**
 * Cadastro de Agricultor pelos handlers da própria janela (sob Xvfb). As mensagens do JOptionPane
 * são guardadas e fechadas por um Timer.
 */
public class FormAgricultorTest {

    private FormAgricultor form;
    /**
     * Written by the Timer on the Swing thread and read by the test thread, hence a copy-on-write
     * list.
     */
    private final List<String> mensagens = new CopyOnWriteArrayList<String>();
    private Timer fechaMensagens;

    @Before
    public void preparar() throws Exception {
        // Seeds municipalities, the test user and the SISTEMA_UF and SISTEMA_URL parameters, then
        // logs in; the form reads the logged user when it loads.
        BaseTeste.logar();
        // Every table the form writes or reads is emptied, so the COUNT(*) checks below start from
        // zero and each lookup has exactly the rows seeded next.
        BaseTeste.limpar("AGR_AGRICULTORES", "ADE_AGRICULTORES_DEPENDENTES", "ADP_AGRICULTORES_DAPS",
                "APR_AGRICULTORES_PROPRIEDADES", "PTE_PROPRIEDADES_TERRAS", "PEQ_PROPRIEDADES_EQUIPAMENTOS",
                "PSM_PROPRIEDADES_SEMOVENTES", "ECV_ESTADOS_CIVIS", "NIV_NIVEIS_ESCOLARIDADES",
                "ACT_AGRICULTORES_CATEGORIAS", "ARF_AGRICULTORES_RESPONSAVEIS_FAMILIA", "GUP_GRAUS_PARENTESCO",
                "PFO_PROPRIEDADES_FORMAS_OCUPACAO", "ENT_ENTIDADES");
        // Combos are later picked by index; index 1 is the first seeded row, so in CmbEstadoCivil
        // index 1 is SOLTEIRO and index 2 is CASADO.
        BaseTeste.executar(
                "INSERT INTO ECV_ESTADOS_CIVIS VALUES (1, 'SOLTEIRO', 'N', 'A'), (2, 'CASADO', 'S', 'A')",
                "INSERT INTO NIV_NIVEIS_ESCOLARIDADES VALUES (1, 'FUNDAMENTAL', 'A')",
                "INSERT INTO ACT_AGRICULTORES_CATEGORIAS VALUES (1, 'AGRICULTOR FAMILIAR', 'A')",
                "INSERT INTO ARF_AGRICULTORES_RESPONSAVEIS_FAMILIA VALUES (1, 'PAI', 'A')",
                "INSERT INTO GUP_GRAUS_PARENTESCO VALUES (1, 'FILHO', 'A')",
                "INSERT INTO PFO_PROPRIEDADES_FORMAS_OCUPACAO VALUES (1, 'PROPRIETARIO', 'S', 'A')",
                // ids longe dos ids de agricultor, para que escolher a entidade pelo id do
                // agricultor não acerte por acaso
                "INSERT INTO ENT_ENTIDADES (ENT_ID, MUN_ID, MUN_END_ID, ENT_RazaoSocial, ENT_Status) VALUES "
                        + "(901, 1, 1, 'ASSOCIACAO UM', 'A'), (902, 1, 1, 'ASSOCIACAO DOIS', 'A')");

        // Every 50 ms on the Swing thread, any showing dialog whose content holds a JOptionPane
        // has its message stored as text and is disposed. Without this, a modal message opened by
        // a handler would block the test forever.
        fechaMensagens = new Timer(50, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    for (Component c : ((JDialog) w).getContentPane().getComponents()) {
                        if (c instanceof JOptionPane) {
                            mensagens.add(String.valueOf(((JOptionPane) c).getMessage()));
                            w.dispose();
                        }
                    }
                }
            }
        });
        fechaMensagens.start();

        // Created with no parent and never made visible.
        form = new FormAgricultor(null, false);
        // The window-opened handler is invoked directly with a null event, because the form is
        // never shown; the combos the tests select from are only usable after this call.
        Method aberto = FormAgricultor.class.getDeclaredMethod("formWindowOpened", WindowEvent.class);
        aberto.setAccessible(true);
        aberto.invoke(form, (Object) null);
    }

    @After
    public void fechar() {
        // The timer is stopped first so it cannot touch dialogs while the form is being disposed.
        fechaMensagens.stop();
        form.dispose();
    }

    @Test
    public void cadastraPesquisaEAlteraAgricultorComFamiliaPropriedadeEDAP() throws Exception {
        // Full path: registering a married agricultor with a spouse, a dependent, an entity, one
        // property with land, equipment and livestock, and one DAP, then searching, loading,
        // changing and reloading it.
        preencher("529.982.247-25");
        combo("CmbEstadoCivil").setSelectedIndex(2); // CASADO: exige cônjuge
        texto("TxtConjugeCPF", "111.444.777-35");
        texto("TxtConjugeNome", "MARIA DA SILVA");
        texto("TxtConjugeDataNascimento", "01/02/1975");
        combo("CmbConjugeNivelEscolaridade").setSelectedIndex(1);
        texto("TxtConjugeMaeNome", "ANA DE SOUZA");
        combo("CmbConjugeRegimeCasamento").setSelectedIndex(1);
        adicionarDependente("PEDRO D'AVILA");
        selecionarEntidade(901);

        preencherPropriedade();
        // Each sub-dialog receives the form's own table model, and its Concluir handler adds a row
        // to it. The assertions on the form's models below depend on this.
        FormAgricultorPropriedadeTerra terra = new FormAgricultorPropriedadeTerra(null, false, modelo("terrasTableModel"));
        texto(terra, "TxtDescricao", "CAPINEIRA");
        texto(terra, "TxtArea", "2,00");
        texto(terra, "TxtIdade", "12");
        texto(terra, "TxtValor", "1.500,00");
        acionar(terra, "BtnConcluirActionPerformed");
        FormAgricultorPropriedadeEquipamento equipamento = new FormAgricultorPropriedadeEquipamento(null, false, modelo("equipamentosTableModel"));
        texto(equipamento, "TxtDescricao", "TRATOR");
        texto(equipamento, "TxtConservacao", "BOA");
        texto(equipamento, "TxtQuantidade", "1");
        texto(equipamento, "TxtValor", "50.000,00");
        acionar(equipamento, "BtnConcluirActionPerformed");
        FormAgricultorPropriedadeSemovente semovente = new FormAgricultorPropriedadeSemovente(null, false, modelo("semoventesTableModel"));
        texto(semovente, "TxtDescricao", "BOVINO");
        texto(semovente, "TxtRaca", "GIROLANDO");
        texto(semovente, "TxtQuantidade", "3");
        texto(semovente, "TxtValor", "2.000,00");
        acionar(semovente, "BtnConcluirActionPerformed");
        // Column 4 of the land row is expected to be 3.000,00, which equals area 2,00 times value
        // 1.500,00.
        assertEquals("3.000,00", modelo("terrasTableModel").getValueAt(0, 4));
        // Adding the property takes the land, equipment and livestock rows just entered, so it
        // must come after them.
        acionar(form, "BtnPropriedadeAdicionarActionPerformed");

        FormAgricultorDAPAdicionar dap = new FormAgricultorDAPAdicionar(null, false, modelo("dapsTableModel"));
        texto(dap, "TxtNumero", "PE0123456789");
        texto(dap, "TxtModelo", "DAP 2.0");
        texto(dap, "TxtDataCadastro", "15/03/2020");
        texto(dap, "TxtDataVencimento", "15/03/2023");
        acionar(dap, "BtnConcluirActionPerformed");
        assertEquals("15/03/2020", modelo("dapsTableModel").getValueAt(0, 2));

        acionar(form, "BtnSalvarActionPerformed");
        assertTrue(mensagens.toString(), mensagens.contains("Agricultor cadastrado com sucesso."));
        // The expected string is built from the unmasked spouse CPF 11144477735, education id 1,
        // the mother's name with spaces removed ANADESOUZA and a dependent count of 1, giving
        // 111444777351ANADESOUZA1.
        assertEquals("111444777351ANADESOUZA1", valor("SELECT CONCAT(AGR_ConjugeCPF, NIV_Conjuge_ID, REPLACE(AGR_ConjugeMaeNome, ' ', ''), (SELECT COUNT(*) FROM ADE_AGRICULTORES_DEPENDENTES)) FROM AGR_AGRICULTORES"));
        // The area typed as 2,00 is stored with a decimal point, 2.00.
        assertEquals("CAPINEIRA 2.00 12 / TRATOR BOA 1 / BOVINO GIROLANDO 3", valor("SELECT CONCAT_WS(' / ', "
                + "(SELECT CONCAT_WS(' ', PTE_Descricao, PTE_Area, PTE_Idade) FROM PTE_PROPRIEDADES_TERRAS), "
                + "(SELECT CONCAT_WS(' ', PEQ_Descricao, PEQ_Conservacao, PEQ_Quantidade) FROM PEQ_PROPRIEDADES_EQUIPAMENTOS), "
                + "(SELECT CONCAT_WS(' ', PSM_Descricao, PSM_Raca, PSM_Quantidade) FROM PSM_PROPRIEDADES_SEMOVENTES))"));
        // Dates typed as dd/MM/yyyy are stored as yyyy-MM-dd. The trailing space means the
        // observation is an empty string rather than NULL, since CONCAT_WS skips NULL arguments
        // but not empty ones.
        assertEquals("PE0123456789 2020-03-15 2023-03-15 ", valor("SELECT CONCAT_WS(' ', ADP_Numero, ADP_DataCadastro, ADP_DataVencimento, ADP_Observacao) FROM ADP_AGRICULTORES_DAPS"));

        // pesquisa pelo nome (com apóstrofo, como os outros nomes) e pelo CPF com máscara
        pesquisar("RadioNome", "JOSE D'AV");
        pesquisar("RadioCPF", "529.982");
        // The results table shows the CPF with its mask in column 1.
        assertEquals("529.982.247-25", tabela("TableAgricultores").getValueAt(0, 1));

        // um dependente digitado e o Inativo marcado antes de Alterar não ficam no agricultor
        // carregado, que é ativo
        adicionarDependente("SOBRA");
        ((JCheckBox) campo("CheckStatus")).setSelected(true);
        // Alterar loads the selected row. The extra dependent and the checked Inativo box entered
        // just before must be replaced by the stored agricultor: one dependent and an unchecked
        // status.
        tabela("TableAgricultores").setRowSelectionInterval(0, 0);
        acionar(form, "BtnAlterarActionPerformed");
        assertEquals(1, modelo("dependentesTableModel").getRowCount());
        assertFalse(((JCheckBox) campo("CheckStatus")).isSelected());
        assertEquals(1, modelo("propriedadesTableModel").getRowCount());
        assertEquals(1, modelo("dapsTableModel").getRowCount());
        // The area typed as 12,50 comes back as 12,5 when loaded.
        assertEquals("12,5", modelo("propriedadesTableModel").getValueAt(0, 1));
        assertEquals(901, ((Entidade) combo("CmbEntidade").getSelectedItem()).getId());

        selecionarEntidade(902);
        ((JCheckBox) campo("CheckStatus")).setSelected(true);
        combo("CmbConjugeTipoDocumento").setSelectedItem("Outro");
        acionar(form, "BtnSalvarActionPerformed");
        assertTrue(mensagens.toString(), mensagens.contains("Agricultor alterado com sucesso."));
        assertEquals("902 I 1 Outro SITIO OLHO D'AGUA", valor("SELECT CONCAT_WS(' ', ENT_ID, AGR_Status, (SELECT COUNT(*) FROM ADE_AGRICULTORES_DEPENDENTES),"
                + " AGR_ConjugeTipoDocumento, (SELECT APR_Nome FROM APR_AGRICULTORES_PROPRIEDADES)) FROM AGR_AGRICULTORES"));

        // carregado de novo, continua inativo, com a entidade e o documento do cônjuge escolhidos
        pesquisar("RadioNome", "JOSE D'AV");
        tabela("TableAgricultores").setRowSelectionInterval(0, 0);
        acionar(form, "BtnAlterarActionPerformed");
        assertTrue(((JCheckBox) campo("CheckStatus")).isSelected());
        assertEquals(902, ((Entidade) combo("CmbEntidade").getSelectedItem()).getId());
        assertEquals("Outro", combo("CmbConjugeTipoDocumento").getSelectedItem());

        // Cancelar e Alterar de novo o mesmo agricultor mostram e gravam a data do dependente
        acionar(form, "BtnCancelarActionPerformed");
        tabela("TableAgricultores").setRowSelectionInterval(0, 0);
        acionar(form, "BtnAlterarActionPerformed");
        assertEquals("03/04/2005", modelo("dependentesTableModel").getValueAt(0, 1));
        acionar(form, "BtnSalvarActionPerformed");
        assertEquals("2005-04-03", valor("SELECT ADE_DataNascimento FROM ADE_AGRICULTORES_DEPENDENTES"));
    }

    @Test
    public void recusaCPFInvalidoOuRepetidoEErroDoConjugeVaiParaAbaFamilia() throws Exception {
        // The first pass inserts the agricultor. The second pass enters the same CPF, so the save
        // is refused and the count stays 1.
        for (int i = 0; i < 2; i++) {
            preencher("529.982.247-25");
            preencherPropriedade();
            acionar(form, "BtnPropriedadeAdicionarActionPerformed");
            acionar(form, "BtnSalvarActionPerformed");
            assertEquals("1", valor("SELECT COUNT(*) FROM AGR_AGRICULTORES"));
        }
        assertEquals("O CPF informado já encontra-se cadastrado.", mensagens.get(mensagens.size() - 1));

        texto("TxtCPF", "529.982.247-26");
        acionar(form, "BtnSalvarActionPerformed");
        // 529.982.247-26 differs from the accepted CPF only in its last check digit.
        assertEquals("Por favor, informe um CPF válido.", mensagens.get(mensagens.size() - 1));

        texto("TxtCPF", "390.533.447-05");
        texto("TxtRenda", "abc");
        acionar(form, "BtnSalvarActionPerformed");
        assertEquals("Por favor, informe apenas números no campo renda.", mensagens.get(mensagens.size() - 1));
        texto("TxtRenda", "1.500,00");
        combo("CmbEstadoCivil").setSelectedIndex(2);
        texto("TxtConjugeCPF", "111.444.777-35");
        texto("TxtConjugeNome", "MARIA DA SILVA");
        // The 31st of February is rejected. The error also switches the tabbed pane to index 1,
        // which holds the spouse fields.
        texto("TxtConjugeDataNascimento", "31/02/1975");
        acionar(form, "BtnSalvarActionPerformed");
        assertEquals("Data de nascimento do conjuge inválida.", mensagens.get(mensagens.size() - 1));
        assertEquals(1, ((JTabbedPane) campo("TabDados_Ficha")).getSelectedIndex());
        assertEquals("1", valor("SELECT COUNT(*) FROM AGR_AGRICULTORES"));
    }

    /** Agricultor solteiro com endereço; falta só a propriedade para Salvar aceitar. */
    private void preencher(String cpf) throws Exception {
        texto("TxtCPF", cpf);
        texto("TxtNome", "JOSE D'AVILA");
        texto("TxtDataNascimento", "10/05/1970");
        texto("TxtNaturalidade", "RECIFE");
        combo("CmbEstadoCivil").setSelectedIndex(1);
        combo("CmbNivelEscolaridade").setSelectedIndex(1);
        combo("CmbAgricultorResponsavelFamilia").setSelectedIndex(1);
        combo("CmbAgricultorCategoria").setSelectedIndex(1);
        texto("TxtNomeMae", "JOANA D'AJUDA");
        texto("TxtEnderecoCEP", "50000-000");
        texto("TxtEnderecoLogradouro", "RUA A");
        texto("TxtEnderecoNumero", "10");
        texto("TxtEnderecoBairro", "CENTRO");
        combo("CmbEnderecoCidade").setSelectedIndex(1);
    }

    private void preencherPropriedade() throws Exception {
        // Index 1 is the only seeded form of occupation, PROPRIETARIO.
        combo("CmbPropriedadeFormaOcupacao").setSelectedIndex(1); // o próprio agricultor
        combo("CmbPropriedadeTituloPosse").setSelectedIndex(1);
        texto("TxtPropriedadeNome", "SITIO OLHO D'AGUA");
        texto("TxtPropriedadeCEP", "55000-000");
        texto("TxtPropriedadeLogradouro", "ESTRADA B");
        texto("TxtPropriedadeNumero", "S/N");
        texto("TxtPropriedadeBairro", "ZONA RURAL");
        combo("CmbPropriedadeCidade").setSelectedIndex(1);
        texto("TxtPropriedadeArea", "12,50");
        combo("CmbPropriedadeAgua").setSelectedIndex(1);
        combo("CmbPropriedadeCaptacao").setSelectedIndex(1);
        texto("TxtPropriedadeDistanciaSede", "3,00");
        combo("CmbPropriedadeEstrada").setSelectedIndex(1);
        combo("CmbPropriedadeEletricidade").setSelectedIndex(1);
    }

    /**
     * Name, birth date and relationship are set first because the add handler reads them from the
     * fields; the same date is checked later after Cancelar and Alterar.
     */
    private void adicionarDependente(String nome) throws Exception {
        texto("TxtDependenteNome", nome);
        texto("TxtDependenteDataNascimento", "03/04/2005");
        combo("CmbDependenteGrauParentesco").setSelectedIndex(1);
        acionar(form, "BtnDependenteAdicionarActionPerformed");
    }

    private void selecionarEntidade(int id) throws Exception {
        JComboBox cmb = combo("CmbEntidade");
        // The loop starts at 1, so the first item is never cast to Entidade. It matches on the
        // entity's id, which is why the seeded ids are 901 and 902.
        for (int i = 1; i < cmb.getItemCount(); i++)
            if (((Entidade) cmb.getItemAt(i)).getId() == id)
                cmb.setSelectedIndex(i);
    }

    /**
     * Selects the search mode radio, types the text, runs the search and requires exactly one
     * result.
     */
    private void pesquisar(String radio, String texto) throws Exception {
        ((JRadioButton) campo(radio)).setSelected(true);
        texto("TxtPesquisa", texto);
        acionar(form, "BtnPesquisarActionPerformed");
        assertEquals(1, tabela("TableAgricultores").getRowCount());
    }

    /**
     * Returns the first column of the first row as text, so callers compare numbers as strings
     * such as "1". The query must return a row.
     */
    private static String valor(String sql) throws Exception {
        try (Statement s = DataBase.getInstance().getConnection().createStatement(); ResultSet rs = s.executeQuery(sql)) {
            rs.next();
            return rs.getString(1);
        }
    }

    private Object campo(String nome) throws Exception { return BaseTeste.campo(form, nome); }

    /**
     * Static and taking any target, so the same helper fills fields in the sub-dialogs as well as
     * in the form.
     */
    private static void texto(Object alvo, String nome, String valor) throws Exception { ((JTextComponent) BaseTeste.campo(alvo, nome)).setText(valor); }

    private void texto(String nome, String valor) throws Exception { texto(form, nome, valor); }

    private JComboBox combo(String nome) throws Exception { return (JComboBox) campo(nome); }

    private JTable tabela(String nome) throws Exception { return (JTable) campo(nome); }

    private DefaultTableModel modelo(String nome) throws Exception { return (DefaultTableModel) campo(nome); }
}
