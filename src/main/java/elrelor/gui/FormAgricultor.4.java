package elrelor.gui;

import java.awt.event.ActionEvent;
import java.text.DecimalFormat;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import elrelor.classes.basicas.Dependente;
import elrelor.classes.basicas.Endereco;
import elrelor.classes.basicas.GrauParentesco;
import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.Propriedade;
import elrelor.classes.basicas.PropriedadeEquipamento;
import elrelor.classes.basicas.PropriedadeFormaOcupacao;
import elrelor.classes.basicas.PropriedadeSemovente;
import elrelor.classes.basicas.PropriedadeTerra;
import elrelor.classes.basicas.UF;
import elrelor.classes.helpers.DataHelper;
import elrelor.classes.helpers.DocumentacaoHelper;
import elrelor.classes.helpers.StringHelper;

/**
 * Dialog for registering a farmer, with in-memory tables of dependents and properties that are
 * edited through side forms.
 */
public class FormAgricultor extends JDialog {

    private DefaultTableModel dependentesTableModel;
    private DefaultTableModel propriedadesTableModel;
    /**
     * When true, "Adicionar" overwrites the matching property row instead of adding a new one.
     */
    private boolean modoAlteracaoPropriedade = false;

    /**
     * Removes the selected dependent after confirmation. A result of 0 is JOptionPane.YES_OPTION,
     * and without a selection only an error is shown.
     */
    private void BtnDependenteRemoverActionPerformed(ActionEvent evt) {
        if (TableDependentes.getSelectedRow() >= 0) {
            if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == 0) {
                dependentesTableModel.removeRow(TableDependentes.getSelectedRow());
            }
        } else {
            JOptionPane.showMessageDialog(this, "Para remover um DEPENDENTE é necessário selecioná-lo.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void BtnDependenteLimparCamposActionPerformed(ActionEvent evt) {
        LimparFormularioDependente();
    }

    private void TxtPropriedadeBairroActionPerformed(ActionEvent evt) {

    }

    /**
     * Validates the dependent form in order, stopping at the first failure with a message and
     * focus on that field. On success it adds a row, clears the form and returns to tab 0.
     */
    private void BtnDependenteAdicionarActionPerformed(ActionEvent evt) {
        if (TxtDependenteNome.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o nome do dependente.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtDependenteNome.requestFocus();
            return;
        }
        // Special characters are removed first, so a field holding only separators counts as no
        // date entered.
        if (StringHelper.getInstance().removerCaracteresEspeciais(TxtDependenteDataNascimento.getText().trim()).equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a data de nascimento do dependente.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtDependenteDataNascimento.requestFocus();
            return;
        }
        if (!DataHelper.getInstance().isDataValida(TxtDependenteDataNascimento.getText().trim())) {
            JOptionPane.showMessageDialog(this, "Data de nascimento do dependente inválida.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtDependenteDataNascimento.requestFocus();
            return;
        }
        // Index 0 of these combos is treated as "nothing chosen", so every real choice must sit at
        // index 1 or above.
        if (CmbDependenteGrauParentesco.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o grau de parentesco do dependente.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbDependenteGrauParentesco.requestFocus();
            return;
        }

        boolean jaExisteDependente = false;
        for (int i = 0; i < dependentesTableModel.getRowCount(); i++) {
            // The duplicate check compares the string form of column 0 with the typed name,
            // trimmed and ignoring case. Whatever column 0 holds must print as the dependent's
            // name for this check to match.
            if (dependentesTableModel.getValueAt(i, 0).toString().trim().equalsIgnoreCase(TxtDependenteNome.getText().trim())) {
                jaExisteDependente = true;
                break;
            }
        }

        if (jaExisteDependente) {
            JOptionPane.showMessageDialog(this, "Já existe um dependente com o nome fornecido.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtDependenteNome.requestFocus();
        } else {
            String portadorDeDeficiencia = "Não";
            Dependente dep = new Dependente();
            dep.setNome(TxtDependenteNome.getText().trim());
            dep.setGrauParentesco((GrauParentesco) CmbDependenteGrauParentesco.getSelectedItem());
            dep.setDataNascimento(TxtDependenteDataNascimento.getText());
            // The stored flag is "N" or "S", while the table column shows "Não" or "Sim".
            dep.setPortadorDeficiencia("N");
            if (CheckDependentePortadorDeficiencia.isSelected()) {
                portadorDeDeficiencia = "Sim";
                dep.setPortadorDeficiencia("S");
            }
            // Column 0 holds the Dependente object itself rather than text, so the row carries the
            // full object. The other columns are display text only.
            Object[] linhas = {
                dep,
                dep.getDataNascimento(),
                dep.getGrauParentesco().getDescricao(),
                portadorDeDeficiencia};
            dependentesTableModel.addRow(linhas);
            LimparFormularioDependente();
            TabDados_Ficha_TabDependente.setSelectedIndex(0);
        }

    }

    /**
     * Validates the property form field by field and stops at the first failure. Each failure
     * shows a message, focuses the field and switches the inner tabs to show it: 0 for address
     * fields and 1 for area and infrastructure fields. On success it adds or replaces a table row.
     */
    private void BtnPropriedadeAdicionarActionPerformed(ActionEvent evt) {
        if (CmbPropriedadeFormaOcupacao.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a forma de ocupação.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbPropriedadeFormaOcupacao.requestFocus();
            return;
        }
        if (CmbPropriedadeTituloPosse.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o título de posse.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbPropriedadeTituloPosse.requestFocus();
            return;
        }
        if (TxtPropriedadeNome.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o nome da propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeNome.requestFocus();
            return;
        }
        if (TxtPropriedadeProprietarioNome.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o nome do proprietário.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeProprietarioNome.requestFocus();
            return;
        }
        // An empty CPF/CNPJ switches the outer tabs to index 4 and returns without moving focus.
        if (StringHelper.getInstance().removerCaracteresEspeciais(TxtPropriedadeProprietarioCPF.getText()).trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o CPF/CNPJ do proprietário.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TabDados_Ficha.setSelectedIndex(4);
            return;
        }
        String cpfCnpj = StringHelper.getInstance().removerCaracteresEspeciais(TxtPropriedadeProprietarioCPF.getText()).trim();
        // Up to 11 digits is checked as a CPF and anything longer as a CNPJ. For example, an
        // 11-digit value goes to isCPF and a 14-digit value goes to isCNPJ. Only the stripped
        // value is validated, but line 262 stores the text as typed.
        if (cpfCnpj.length() <= 11) {
            if (!DocumentacaoHelper.getInstance().isCPF(cpfCnpj)) {
                JOptionPane.showMessageDialog(this, "Por favor, informe um CPF válido.", "Atenção", JOptionPane.ERROR_MESSAGE);
                TxtPropriedadeProprietarioCPF.requestFocus();
                TabDados_Ficha.setSelectedIndex(4);
                return;
            }
        } else {
            if (!DocumentacaoHelper.getInstance().isCNPJ(cpfCnpj)) {
                JOptionPane.showMessageDialog(this, "Por favor, informe um CNPJ válido.", "Atenção", JOptionPane.ERROR_MESSAGE);
                TxtPropriedadeProprietarioCPF.requestFocus();
                TabDados_Ficha.setSelectedIndex(4);
                return;
            }
        }
        if (StringHelper.getInstance().removerCaracteresEspeciais(TxtPropriedadeCEP.getText().trim()).equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o CEP da propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeCEP.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(0);
            return;
        }
        if (TxtPropriedadeLogradouro.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o logradouro da propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeLogradouro.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(0);
            return;
        }
        if (TxtPropriedadeNumero.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o número da propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeNumero.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(0);
            return;
        }
        if (TxtPropriedadeBairro.getText().trim().equalsIgnoreCase("")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe o distrito/bairro da propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeBairro.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(0);
            return;
        }
        if (CmbPropriedadeCidade.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a cidade da propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbPropriedadeCidade.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(0);
            return;
        }
        if (CmbPropriedadeUF.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a UF da propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbPropriedadeUF.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(0);
            return;
        }
        // The area field is rejected when it is blank or reads exactly "0,00" or "0,0", the
        // comma-decimal forms of zero.
        if (TxtPropriedadeArea.getText().trim().equalsIgnoreCase("") || TxtPropriedadeArea.getText().trim().equalsIgnoreCase("0,00") || TxtPropriedadeArea.getText().trim().equalsIgnoreCase("0,0")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a área da propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeArea.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(1);
            return;
        }
        try {
            // The result is parsed here only to reject text that is not a number. The value
            // actually stored is parsed again on line 263.
            Double.parseDouble(StringHelper.getInstance().formatarPrecoBanco(TxtPropriedadeArea.getText().trim()));
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "Por favor, informe apenas números no campo área.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeArea.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(1);
            return;
        }
        if (CmbPropriedadeAgua.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe sobre a existência de água.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbPropriedadeAgua.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(1);
            return;
        }
        if (CmbPropriedadeCaptacao.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe sobre a captação.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbPropriedadeCaptacao.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(1);
            return;
        }
        // The distance to the headquarters follows the same blank or zero rule as the area.
        if (TxtPropriedadeDistanciaSede.getText().trim().equalsIgnoreCase("") || TxtPropriedadeDistanciaSede.getText().trim().equalsIgnoreCase("0,00") || TxtPropriedadeDistanciaSede.getText().trim().equalsIgnoreCase("0,0")) {
            JOptionPane.showMessageDialog(this, "Por favor, informe a distância da sede.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeDistanciaSede.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(1);
            return;
        }
        try {
            Double.parseDouble(StringHelper.getInstance().formatarPrecoBanco(TxtPropriedadeDistanciaSede.getText().trim()));
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "Por favor, informe apenas números no campo distância da sede.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeDistanciaSede.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(1);
            return;
        }
        if (CmbPropriedadeEstrada.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe sobre a estrada.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbPropriedadeEstrada.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(1);
            return;
        }
        if (CmbPropriedadeEletricidade.getSelectedIndex() == 0) {
            JOptionPane.showMessageDialog(this, "Por favor, informe sobre a eletricidade.", "Atenção", JOptionPane.ERROR_MESSAGE);
            CmbPropriedadeEletricidade.requestFocus();
            TabPropriedadelPrincipal.setSelectedIndex(1);
            return;
        }
        boolean jaExistePropriedade = false;
        int indiceTablePropriedade = -1;
        for (int i = 0; i < TablePropriedades.getRowCount(); i++) {
            // A property counts as a duplicate when its name matches, ignoring case and
            // surrounding spaces, and its municipality id is the same. Column 0 of every row must
            // hold a Propriedade, or the cast throws.
            if (((Propriedade) TablePropriedades.getValueAt(i, 0)).getNome().trim().equalsIgnoreCase(TxtPropriedadeNome.getText().trim())
                    && ((Propriedade) TablePropriedades.getValueAt(i, 0)).getEndereco().getCidade().getId() == ((Municipio) CmbPropriedadeCidade.getSelectedItem()).getId()) {
                jaExistePropriedade = true;
                indiceTablePropriedade = i;
                break;
            }

        }

        // In edit mode a name-and-city match is not an error. It marks the row to overwrite, so
        // the index found above is kept and only the flag is cleared.
        if (modoAlteracaoPropriedade) {
            jaExistePropriedade = false;
        }

        if (jaExistePropriedade) {
            JOptionPane.showMessageDialog(this, "Já existe uma propriedade com o nome fornecido.", "Atenção", JOptionPane.ERROR_MESSAGE);
            TxtPropriedadeNome.requestFocus();
        } else {
            Propriedade prop = new Propriedade();
            prop.setNome(TxtPropriedadeNome.getText().trim());
            prop.setNomeProprietario(TxtPropriedadeProprietarioNome.getText().trim());
            prop.setCPFProprietario(TxtPropriedadeProprietarioCPF.getText().trim());
            prop.setArea(Double.parseDouble(StringHelper.getInstance().formatarPrecoBanco(TxtPropriedadeArea.getText().trim())));
            prop.setDiscanciaSede(Double.parseDouble(StringHelper.getInstance().formatarPrecoBanco(TxtPropriedadeDistanciaSede.getText().trim())));
            prop.setAgua(CmbPropriedadeAgua.getSelectedItem().toString());
            prop.setCaptacao(CmbPropriedadeCaptacao.getSelectedItem().toString());
            prop.setEstrada(CmbPropriedadeEstrada.getSelectedItem().toString());
            prop.setEletricidade(CmbPropriedadeEletricidade.getSelectedItem().toString());
            prop.setLatitude(TxtPropriedadeLatitude.getText());
            prop.setLongitude(TxtPropriedadeLongitude.getText());
            Endereco endereco = new Endereco();
            endereco.setCep(TxtPropriedadeCEP.getText());
            endereco.setLogradouro(TxtPropriedadeLogradouro.getText());
            endereco.setNumero(TxtPropriedadeNumero.getText());
            endereco.setComplemento(TxtPropriedadeComplemento.getText());
            endereco.setBairro(TxtPropriedadeBairro.getText());
            endereco.setCidade((Municipio) CmbPropriedadeCidade.getSelectedItem());
            endereco.setUF((UF) CmbPropriedadeUF.getSelectedItem());
            prop.setEndereco(endereco);
            // The rows of the land, equipment and livestock tables are copied into the new
            // property. Column 0 of each table must hold the matching Propriedade* object.
            for (int i = 0; i < TableTerras.getRowCount(); i++) {
                prop.addTerra((PropriedadeTerra) TableTerras.getValueAt(i, 0));
            }
            for (int i = 0; i < TableEquipamentos.getRowCount(); i++) {
                prop.addEquipamento((PropriedadeEquipamento) TableEquipamentos.getValueAt(i, 0));
            }
            for (int i = 0; i < TableSemoventes.getRowCount(); i++) {
                prop.addSemovente((PropriedadeSemovente) TableSemoventes.getValueAt(i, 0));
            }
            prop.setTituloPosse(CmbPropriedadeTituloPosse.getSelectedItem().toString());
            prop.setFormaOcupacao((PropriedadeFormaOcupacao) CmbPropriedadeFormaOcupacao.getSelectedItem());
            // The pattern "0.##" keeps at most two decimals and drops trailing zeros. For example,
            // 12.0 shows as "12", 12.5 as "12.5" and 3.456 as "3.46". The separator follows the
            // default locale.
            DecimalFormat df = new DecimalFormat("0.##");
            String areaFormatada = df.format(prop.getArea());
            if (!modoAlteracaoPropriedade) {
                Object[] linhas = {
                    prop,
                    areaFormatada,
                    prop.getFormaOcupacao().getDescricao(),
                    prop.getEndereco().getCidade().getDescricao(),
                    prop.getEndereco().getUF().getSigla()};
                propriedadesTableModel.addRow(linhas);
            } else {
                // In edit mode a row is written only when a row with the same name and city was
                // found. If none matches, nothing is added or changed, yet the form is still
                // cleared below.
                if (indiceTablePropriedade != -1) {
                    propriedadesTableModel.setValueAt(prop, indiceTablePropriedade, 0);
                    propriedadesTableModel.setValueAt(areaFormatada, indiceTablePropriedade, 1);
                    propriedadesTableModel.setValueAt(String.valueOf(prop.getFormaOcupacao().getDescricao()), indiceTablePropriedade, 2);
                    propriedadesTableModel.setValueAt(String.valueOf(prop.getEndereco().getCidade().getDescricao()), indiceTablePropriedade, 3);
                    propriedadesTableModel.setValueAt(String.valueOf(prop.getEndereco().getUF().getSigla()), indiceTablePropriedade, 4);
                }
            }
            // Tab 0 of the property tabs is enabled again before it is selected, so the list can
            // be reached after adding or editing.
            LimparFormularioPropriedade();
            TabDados_Ficha_TabPropriedade.setEnabledAt(0, true);
            TabDados_Ficha_TabPropriedade.setSelectedIndex(0);
        }

    }

    // Variables declaration - do not modify
    private JCheckBox CheckDependentePortadorDeficiencia;
    private JComboBox CmbDependenteGrauParentesco;
    private JComboBox CmbPropriedadeAgua;
    private JComboBox CmbPropriedadeCaptacao;
    private JComboBox CmbPropriedadeCidade;
    private JComboBox CmbPropriedadeEletricidade;
    private JComboBox CmbPropriedadeEstrada;
    private JComboBox CmbPropriedadeFormaOcupacao;
    private JComboBox CmbPropriedadeTituloPosse;
    private JComboBox CmbPropriedadeUF;
    private JTabbedPane TabDados_Ficha;
    private JTabbedPane TabDados_Ficha_TabDependente;
    private JTabbedPane TabDados_Ficha_TabPropriedade;
    private JTabbedPane TabPropriedadelPrincipal;
    private JTable TableDependentes;
    private JTable TableEquipamentos;
    private JTable TablePropriedades;
    private JTable TableSemoventes;
    private JTable TableTerras;
    private JFormattedTextField TxtDependenteDataNascimento;
    private JTextField TxtDependenteNome;
    private JFormattedTextField TxtPropriedadeArea;
    private JTextField TxtPropriedadeBairro;
    private JFormattedTextField TxtPropriedadeCEP;
    private JTextField TxtPropriedadeComplemento;
    private JFormattedTextField TxtPropriedadeDistanciaSede;
    private JTextField TxtPropriedadeLatitude;
    private JTextField TxtPropriedadeLogradouro;
    private JTextField TxtPropriedadeLongitude;
    private JTextField TxtPropriedadeNome;
    private JTextField TxtPropriedadeNumero;
    private JTextField TxtPropriedadeProprietarioCPF;
    private JTextField TxtPropriedadeProprietarioNome;
    // End of variables declaration
}
