/*
 * Exercises the entity registration window end to end by calling its handler methods directly
 * against the database. salvar fills the data fields inside emEdt and fires Salvar, while
 * pesquisar and alterarPrimeira drive the grid. A polling Timer records every message box and
 * answers it. The mensagens list is the only channel from those dialogs to the assertions, so each
 * check reads the newest entry right after the action that should raise it. Setup logs in, clears
 * ENT_ENTIDADES and starts the Timer before the window is built; teardown stops the Timer and
 * disposes the window.
 */
package elrelor;

import static elrelor.BaseTeste.emEdt;
import static elrelor.BaseTeste.inteiro;
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import elrelor.gui.FormEntidade;

/**
 * Cadastro de Entidade pelos handlers da própria janela. As mensagens (JOptionPane) são anotadas
 * e respondidas com "Sim" por um Timer.
 */
public class FormEntidadeTest {

    /**
     * Filled by the Timer's action while the test thread reads it, hence the copy-on-write list.
     * It only grows, so earlier messages stay reachable by index.
     */
    private final List<String> mensagens = new CopyOnWriteArrayList<>();
    /**
     * Every 50 ms looks for a showing JDialog whose first content component is a JOptionPane,
     * records its message and sets YES_OPTION, which closes a JOptionPane dialog. Without this,
     * any warning or question would block the handler that opened it.
     */
    private final Timer robo = new Timer(50, e -> {
        for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                JOptionPane p = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                mensagens.add(String.valueOf(p.getMessage()));
                p.setValue(JOptionPane.YES_OPTION);
            }
    });
    private FormEntidade form;

    @Before
    public void preparar() throws Exception {
        BaseTeste.logar();
        BaseTeste.limpar("ENT_ENTIDADES");
        // Started before the window exists, so messages raised while it opens are answered too.
        robo.start();
        emEdt(() -> form = new FormEntidade(null, false));
        acionar("formWindowOpened");
    }

    @After
    public void encerrar() {
        robo.stop();
        form.dispose();
    }

    @Test
    public void cadastraPesquisaEAlteraEntidade() throws Exception {
        // Falha mendada: o CNPJ vai com a máscara para isCNPJ e é aceito.
        salvar("11.222.333/0001-81", "ASSOCIACAO A", "529.982.247-25", "RECIFE");
        assertEquals("Entidade cadastrada com sucesso.", ultimaMensagem());
        salvar("11.444.777/0001-61", "ASSOCIACAO D'AVILA", "111.444.777-35", "OLINDA");
        assertEquals("Entidade cadastrada com sucesso.", ultimaMensagem());
        // OLINDA differs from the user's municipality, so a question comes before the success
        // message and the list ends with [question, success]; hence size - 2.
        assertEquals("O município do endereço está diferente do município de atuação do usuário. Está correto isso?", mensagens.get(mensagens.size() - 2));
        salvar("11.444.777/0001-62", "ASSOCIACAO C", "111.444.777-35", "RECIFE");
        assertEquals("Por favor, informe um CNPJ válido.", ultimaMensagem());
        salvar("33.444.555/0001-81", "ASSOCIACAO C", "111.444.777-36", "RECIFE");
        assertEquals("O CPF 111.444.777-36 é inválido.", ultimaMensagem());
        salvar("11.444.777/0001-61", "ASSOCIACAO C", "111.444.777-35", "RECIFE");
        assertEquals("CNPJ já cadastrado.", ultimaMensagem());
        acionar("BtnCancelarActionPerformed");
        // Only the first two saves pass. A wrong CNPJ check digit, a wrong CPF and a repeated CNPJ
        // are refused, leaving two rows.
        assertEquals(2, inteiro("SELECT COUNT(*) FROM ENT_ENTIDADES"));
        // CNPJ and CPF are stored as bare digits, and picking OLINDA is expected to store
        // MUN_END_ID 2 with UF PE.
        assertEquals(1, inteiro("SELECT COUNT(*) FROM ENT_ENTIDADES WHERE ENT_CNPJ='11444777000161' AND ENT_ResponsavelCPF='11144477735' AND MUN_END_ID=2 AND ENT_UF='PE'"));

        assertEquals(2, pesquisar("RadioRazaoSocial", "ASSOC"));
        assertEquals(1, pesquisar("RadioRazaoSocial", "ASSOCIACAO D'"));
        assertEquals(1, pesquisar("RadioCNPJ", "11444777"));
        // Falha mendada: o CNPJ digitado como a grade o mostra é achado.
        assertEquals(1, pesquisar("RadioCNPJ", "11.444.777/0001-61"));
        assertEquals("11.444.777/0001-61", grade().getValueAt(0, 1));

        // Altera a D'AVILA e a marca inativa; a status fica gravada e a grade mostra NÃO.
        alterarPrimeira();
        assertEquals("11.444.777/0001-61", this.<JTextField>campo("TxtCNPJ").getText());
        assertEquals("OLINDA", String.valueOf(this.<JComboBox>campo("CmbEnderecoCidade").getSelectedItem()));
        emEdt(() -> {
            this.<JTextField>campo("TxtRazaoSocial").setText("ASSOCIACAO D'AVILA 2");
            this.<AbstractButton>campo("CheckStatus").setSelected(true);
        });
        acionar("BtnSalvarActionPerformed");
        assertEquals("Entidade cadastrada com sucesso.", ultimaMensagem());
        // Apostrophes are doubled inside the SQL literals to match the stored D'AVILA 2 and
        // D'AJUDA.
        assertEquals(1, inteiro("SELECT COUNT(*) FROM ENT_ENTIDADES WHERE ENT_RazaoSocial='ASSOCIACAO D''AVILA 2' AND ENT_Logradouro='RUA D''AJUDA' AND ENT_Status='I'"));
        assertEquals("NÃO", grade().getValueAt(0, 5));
        // Falha mendada: limpar o formulário desmarca "Inativa"; editar a inativa a traz marcada e a mantém.
        assertEquals(false, this.<AbstractButton>campo("CheckStatus").isSelected());
        pesquisar("RadioCNPJ", "11444777000161");
        alterarPrimeira();
        assertEquals(true, this.<AbstractButton>campo("CheckStatus").isSelected());
        acionar("BtnSalvarActionPerformed");
        assertEquals(1, inteiro("SELECT COUNT(*) FROM ENT_ENTIDADES WHERE ENT_Status='I'"));
    }

    /** Preenche a aba de dados (telefone, CEP e endereço fixos) e clica em Salvar. */
    private void salvar(String cnpj, String razao, String cpf, String cidade) throws Exception {
        emEdt(() -> {
            this.<JComboBox>campo("CmbMunicipio").setSelectedIndex(1);
            this.<JTextField>campo("TxtCNPJ").setText(cnpj);
            this.<JTextField>campo("TxtRazaoSocial").setText(razao);
            this.<JTextField>campo("TxtTelefone").setText("(81) 3333.4444");
            this.<JTextField>campo("TxtResponsavelNome").setText("JOAO");
            this.<JTextField>campo("TxtResponsavelCPF").setText(cpf);
            this.<JTextField>campo("TxtEnderecoCEP").setText("50000-000");
            this.<JTextField>campo("TxtEnderecoLogradouro").setText("RUA D'AJUDA");
            this.<JTextField>campo("TxtEnderecoNumero").setText("10");
            this.<JTextField>campo("TxtEnderecoBairro").setText("CENTRO");
            // Matches the city by its text from index 1 on; when nothing matches, the combo keeps
            // its previous selection.
            JComboBox c = campo("CmbEnderecoCidade");
            for (int i = 1; i < c.getItemCount(); i++)
                if (cidade.equals(String.valueOf(c.getItemAt(i))))
                    c.setSelectedIndex(i);
        });
        acionar("BtnSalvarActionPerformed");
    }

    /**
     * Checks the radio button, types the text, runs the search and returns the grid's row count,
     * e.g. 2 for ASSOC.
     */
    private int pesquisar(String radio, String texto) throws Exception {
        emEdt(() -> {
            this.<AbstractButton>campo(radio).setSelected(true);
            this.<JTextField>campo("TxtPesquisa").setText(texto);
        });
        acionar("BtnPesquisarActionPerformed");
        return grade().getRowCount();
    }

    /**
     * Needs a search that left at least one row, because on an empty grid
     * setRowSelectionInterval(0, 0) throws.
     */
    private void alterarPrimeira() throws Exception {
        emEdt(() -> grade().setRowSelectionInterval(0, 0));
        acionar("BtnAlterarActionPerformed");
    }

    private JTable grade() throws Exception {
        return campo("TableEntidades");
    }

    /**
     * Null when nothing has been recorded yet.
     */
    private String ultimaMensagem() {
        return mensagens.isEmpty() ? null : mensagens.get(mensagens.size() - 1);
    }

    /**
     * Callers that chain a call on the result write this.<JTextField>campo, because there is no
     * target type from which to infer T.
     */
    private <T> T campo(String nome) throws Exception {
        return BaseTeste.campo(form, nome);
    }

    private void acionar(String metodo) throws Exception {
        BaseTeste.acionar(form, metodo);
    }
}
