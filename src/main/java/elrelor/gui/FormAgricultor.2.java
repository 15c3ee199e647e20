package elrelor.gui;

import com.toedter.calendar.JDateChooser;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.table.DefaultTableModel;

import elrelor.classes.basicas.Agricultor;
import elrelor.classes.basicas.AgricultorCategoria;
import elrelor.classes.basicas.AgricultorResponsavelFamilia;
import elrelor.classes.basicas.DAP;
import elrelor.classes.basicas.Dependente;
import elrelor.classes.basicas.Endereco;
import elrelor.classes.basicas.Entidade;
import elrelor.classes.basicas.EstadoCivil;
import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.NivelEscolaridade;
import elrelor.classes.basicas.Propriedade;
import elrelor.classes.basicas.UF;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.DataHelper;
import elrelor.classes.helpers.DocumentacaoHelper;
import elrelor.classes.helpers.StringHelper;

/**
 * Dialog for registering and editing farmers. The save handler validates the
 * form fields and then stores the farmer through the facade.
 */
public class FormAgricultor extends JDialog {
// Fields (components) of the dialog:
  private DefaultTableModel dependentesTableModel, propriedadesTableModel, dapsTableModel;
  /**
   * False while registering a new farmer. True while editing the farmer selected in
   * TableAgricultores, whose id is then reused on save.
   */
  private boolean modoAlteracao = false;
  private JCheckBox CheckConjugeDocumentacao, CheckDocumentacao, CheckStatus;
  private JComboBox CmbAgricultorCategoria, CmbAgricultorResponsavelFamilia;
  private JComboBox CmbConjugeNivelEscolaridade;
  private JComboBox CmbConjugeRGOrgaoEmissorUF, CmbConjugeRegimeCasamento;
  private JComboBox CmbConjugeTipoDocumento;
  private JComboBox CmbEnderecoCidade, CmbEnderecoUF, CmbEntidade, CmbEstadoCivil, CmbMunicipio;
  private JComboBox CmbNivelEscolaridade, CmbRGOrgaoEmissorUF, CmbSexo, CmbTipoDocumento;
  private JDateChooser DateChooserDataCadastro;
  private JTabbedPane TabDados_Ficha;
  private JTable TableAgricultores, TablePropriedades;
  private JTextField TxtApelido, TxtConjugeApelido;
  private JFormattedTextField TxtCPF, TxtConjugeCPF, TxtConjugeDataNascimento;
  private JTextField TxtConjugeMaeNome, TxtConjugeNome, TxtConjugePaiNome;
  private JTextField TxtConjugeRG;
  private JFormattedTextField TxtConjugeRGDataEmissao;
  private JTextField TxtConjugeRGOrgaoEmissor;
  private JFormattedTextField TxtDataNascimento;
  private JTextField TxtEnderecoBairro;
  private JFormattedTextField TxtEnderecoCEP;
  private JTextField TxtEnderecoComplemento;
  private JTextField TxtEnderecoLogradouro, TxtEnderecoNumero, TxtNacionalidade, TxtNaturalidade;
  private JTextField TxtNome, TxtNomeMae, TxtNomePai;
  private JTextPane TxtObservacao;
  private JTextField TxtRG;
  private JFormattedTextField TxtRGDataEmissao;
  private JTextField TxtRGOrgaoEmissor;
  private JFormattedTextField TxtRenda, TxtTelefone;

  /**
   * Validates the form in a fixed order and stops at the first failure: it shows a message,
   * focuses the field and switches to its tab. Only when every check passes does it build the
   * Agricultor and hand it to the facade. Index 0 of every combo box is treated as "nothing
   * chosen".
   */
  private void BtnSalvarActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_BtnSalvarActionPerformed

    // Suffix for most messages. It switches to the feminine form only when CmbSexo reads
    // "FEMININO", in any case. CmbSexo must have a selected item, or toString() fails here.
    String complementoMensagem = "do agricultor.";
    if (this.CmbSexo.getSelectedItem().toString().equalsIgnoreCase("FEMININO")) {
      complementoMensagem = "da agricultora.";
    }

    // mensagens para validacoes
    if (this.CmbMunicipio.getSelectedIndex() == 0) {
      JOptionPane.showMessageDialog(this, "Por favor, selecione o município onde será realizado o cadastro " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.CmbMunicipio.requestFocus();
      return;
    }

    // The CPF is tested after removerCaracteresEspeciais, so a field holding only mask characters
    // counts as empty. The same stripped value is what gets validated and stored.
    if (StringHelper.getInstance().removerCaracteresEspeciais(this.TxtCPF.getText()).trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o CPF " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtCPF.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;

    } else {

      if (!DocumentacaoHelper.getInstance().isCPF(StringHelper.getInstance().removerCaracteresEspeciais(this.TxtCPF.getText()).trim())) {
        JOptionPane.showMessageDialog(this, "Por favor, informe um CPF válido.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtCPF.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(0);
        return;

      }

    }

    if (this.TxtNome.getText().trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o nome " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtNome.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    }

    if (StringHelper.getInstance().removerCaracteresEspeciais(this.TxtDataNascimento.getText()).trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe a data de nascimento " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtDataNascimento.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    } else {

      if (!DataHelper.getInstance().isDataValida(this.TxtDataNascimento.getText().trim())) {
        JOptionPane.showMessageDialog(this, "Data de nascimento inválida.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtDataNascimento.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(0);
        return;
      }
    }

    if (this.TxtNaturalidade.getText().trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe a naturalidade " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtNaturalidade.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    }

    if (this.TxtNacionalidade.getText().trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe a nacionalidade " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtNacionalidade.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    }

    if (this.CmbEstadoCivil.getSelectedIndex() == 0) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o estado civil " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.CmbEstadoCivil.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    }

    if (this.CmbNivelEscolaridade.getSelectedIndex() == 0) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o nível de escolaridade " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.CmbNivelEscolaridade.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    }

    if (this.CmbAgricultorResponsavelFamilia.getSelectedIndex() == 0) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o responsável pela família.", "Atenção", JOptionPane.ERROR_MESSAGE);
      this.CmbAgricultorResponsavelFamilia.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    }

    // Identity document fields are required only when CheckDocumentacao is ticked. Otherwise they
    // are saved as they stand, with the date and UF fallbacks below.
    if (this.CheckDocumentacao.isSelected()) {
      if (this.TxtRG.getText().trim().equalsIgnoreCase("")) {
        JOptionPane.showMessageDialog(this, "Por favor, informe o número do documento de identificação " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtRG.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(0);
        return;
      }

      if (StringHelper.getInstance().removerCaracteresEspeciais(this.TxtRGDataEmissao.getText()).trim().equalsIgnoreCase("")) {
        JOptionPane.showMessageDialog(this, "Por favor, informe a data de emissão do documento de identificação " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtRGDataEmissao.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(0);
        return;
      } else {

        if (!DataHelper.getInstance().isDataValida(this.TxtRGDataEmissao.getText().trim())) {
          JOptionPane.showMessageDialog(this, "Data de emissão do documento de identificação inválida.", "Atenção", JOptionPane.ERROR_MESSAGE);
          this.TxtRGDataEmissao.requestFocus();
          this.TabDados_Ficha.setSelectedIndex(0);
          return;
        }

      }

      // Both dates have already passed isDataValida. They are parsed with the same dd/MM/yyyy
      // pattern so they can be compared as instants.
      try {
        SimpleDateFormat formatValidacaoData = new SimpleDateFormat("dd/MM/yyyy");

        Date dataEmissaoRG = formatValidacaoData.parse(this.TxtRGDataEmissao.getText().trim());
        Date dataNascimento = formatValidacaoData.parse(this.TxtDataNascimento.getText().trim());

        // The issue date must be strictly after the birth date. For example, born 10/05/1980 and
        // issued 10/05/1980 is rejected, while issued 11/05/1980 passes.
        if (dataEmissaoRG.before(dataNascimento) || dataEmissaoRG.equals(dataNascimento)) {
          JOptionPane.showMessageDialog(this, "Data da emissão do documento de identificação deve ser superior a data de nascimento " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
          this.TxtRGDataEmissao.requestFocus();
          this.TabDados_Ficha.setSelectedIndex(0);
          return;
        }

      } catch (ParseException ex) {
        JOptionPane.showMessageDialog(this, ex.getMessage(), "Exceção", JOptionPane.ERROR_MESSAGE);
      }

      if (this.TxtRGOrgaoEmissor.getText().trim().equalsIgnoreCase("")) {
        JOptionPane.showMessageDialog(this, "Por favor, informe o orgão emissor do documento de identificação " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtRGOrgaoEmissor.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(0);
        return;
      }

      if (this.CmbRGOrgaoEmissorUF.getSelectedIndex() == 0) {
        JOptionPane.showMessageDialog(this, "Por favor, informe a UF do orgão emissor do documento de identificação " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
        this.CmbRGOrgaoEmissorUF.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(0);
        return;
      }

    }

    if (this.CmbAgricultorCategoria.getSelectedIndex() == 0) {
      JOptionPane.showMessageDialog(this, "Por favor, informe a categoria " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.CmbAgricultorCategoria.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(0);
      return;
    }

    // The chosen date is formatted to dd/MM/yyyy, the same text form the masked date fields give,
    // so one converter handles both.
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

    String data = null;

    // getDate() is null when no date has been picked, which leaves data null and triggers the
    // message below.
    if (this.DateChooserDataCadastro.getDate() != null) {
      data = sdf.format(this.DateChooserDataCadastro.getDate());
    }

    if (data == null) {
      JOptionPane.showMessageDialog(this, "Por favor, informe a data de cadastro.", "Atenção", JOptionPane.ERROR_MESSAGE);
      this.DateChooserDataCadastro.requestFocus();
      return;
    }

    if (this.TxtNomeMae.getText().trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o nome da mãe " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtNomeMae.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(1);
      return;
    }

    // This cast relies on the index-0 check on CmbEstadoCivil above, which guarantees that an
    // EstadoCivil is selected. Spouse fields are required only when that status answers "S".
    if (((EstadoCivil) this.CmbEstadoCivil.getSelectedItem()).getExigeInformacaoConjuge().equalsIgnoreCase("S")) {

      if (StringHelper.getInstance().removerCaracteresEspeciais(this.TxtConjugeCPF.getText().trim()).equalsIgnoreCase("")) {
        JOptionPane.showMessageDialog(this, "Por favor, informe o CPF do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtConjugeCPF.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(1);
        return;
      }

      // Compares the two fields as typed, before stripping, so identical masked text is caught
      // here before the spouse CPF is validated.
      if (TxtCPF.getText().trim().equalsIgnoreCase(TxtConjugeCPF.getText().trim())) {
        JOptionPane.showMessageDialog(this, "O CPF do conjuge não pode ser igual ao CPF " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtConjugeCPF.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(1);
        return;
      }

      if (!DocumentacaoHelper.getInstance().isCPF(StringHelper.getInstance().removerCaracteresEspeciais(this.TxtConjugeCPF.getText()).trim())) {
        JOptionPane.showMessageDialog(this, "CPF do conjuge inválido.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtConjugeCPF.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(1);
        return;
      }

      if (this.TxtConjugeNome.getText().trim().equalsIgnoreCase("")) {
        JOptionPane.showMessageDialog(this, "Por favor, informe o nome do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtConjugeNome.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(1);
        return;
      }

      if (StringHelper.getInstance().removerCaracteresEspeciais(this.TxtConjugeDataNascimento.getText()).trim().equalsIgnoreCase("")) {
        JOptionPane.showMessageDialog(this, "Por favor, informe a data de nascimento do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtConjugeDataNascimento.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(1);
        return;
      } else if (!StringHelper.getInstance().removerCaracteresEspeciais(this.TxtConjugeDataNascimento.getText()).trim().equalsIgnoreCase("")) {
        if (!DataHelper.getInstance().isDataValida(this.TxtConjugeDataNascimento.getText().trim())) {
          JOptionPane.showMessageDialog(this, "Data de nascimento do conjuge inválida.", "Atenção", JOptionPane.ERROR_MESSAGE);
          this.TxtConjugeDataNascimento.requestFocus();
          this.TabDados_Ficha.setSelectedIndex(0);
          return;
        }
      }

      if (this.CmbConjugeNivelEscolaridade.getSelectedIndex() == 0) {
        JOptionPane.showMessageDialog(this, "Por favor, informe o informe o nível de escolaridade do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.CmbConjugeNivelEscolaridade.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(1);
        return;
      }

      if (this.TxtConjugeMaeNome.getText().trim().equalsIgnoreCase("")) {
        JOptionPane.showMessageDialog(this, "Por favor, informe o nome da Mãe do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtConjugeMaeNome.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(1);
        return;
      }

      // Spouse identity document checks mirror the farmer's and apply only when
      // CheckConjugeDocumentacao is ticked.
      if (this.CheckConjugeDocumentacao.isSelected()) {
        if (this.TxtConjugeRG.getText().trim().equalsIgnoreCase("")) {
          JOptionPane.showMessageDialog(this, "Por favor, informe o número de documento do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
          this.TxtConjugeRG.requestFocus();
          this.TabDados_Ficha.setSelectedIndex(1);
          return;
        }

        if (StringHelper.getInstance().removerCaracteresEspeciais(this.TxtConjugeRGDataEmissao.getText()).trim().equalsIgnoreCase("")) {
          JOptionPane.showMessageDialog(this, "Por favor, informe a data de emissão do documento de identificação do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
          this.TxtConjugeRGDataEmissao.requestFocus();
          this.TabDados_Ficha.setSelectedIndex(1);
          return;
        } else {
          if (!DataHelper.getInstance().isDataValida(this.TxtConjugeRGDataEmissao.getText().trim())) {
            JOptionPane.showMessageDialog(this, "Data de emissão do documento de identificação do conjuge inválida.", "Atenção", JOptionPane.ERROR_MESSAGE);
            this.TxtConjugeRGDataEmissao.requestFocus();
            this.TabDados_Ficha.setSelectedIndex(1);
            return;
          }

        }

        try {
          SimpleDateFormat formatValidacaoData = new SimpleDateFormat("dd/MM/yyyy");

          Date conjugeDataEmissaoRG = formatValidacaoData.parse(this.TxtConjugeRGDataEmissao.getText().trim());
          Date conjugeDataNascimento = formatValidacaoData.parse(this.TxtConjugeDataNascimento.getText().trim());

          // The same strict rule as for the farmer: an issue date on or before the spouse's birth
          // date is rejected.
          if (conjugeDataEmissaoRG.before(conjugeDataNascimento) || conjugeDataEmissaoRG.equals(conjugeDataNascimento)) {
            JOptionPane.showMessageDialog(this, "Data de emissão do documento de identificação do conjuge deve ser superior a sua data de nascimento.", "Atenção", JOptionPane.ERROR_MESSAGE);
            this.TxtConjugeRGDataEmissao.requestFocus();
            this.TabDados_Ficha.setSelectedIndex(0);
            return;
          }

        } catch (ParseException ex) {
          JOptionPane.showMessageDialog(this, ex.getMessage(), "Exceção", JOptionPane.ERROR_MESSAGE);
        }

        if (this.TxtConjugeRGOrgaoEmissor.getText().equalsIgnoreCase("")) {
          JOptionPane.showMessageDialog(this, "Por favor, informe o orgão emissor do documento de identificação do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
          this.TxtConjugeRGOrgaoEmissor.requestFocus();
          this.TabDados_Ficha.setSelectedIndex(1);
          return;

        }

        if (this.CmbConjugeRGOrgaoEmissorUF.getSelectedIndex() == 0) {
          JOptionPane.showMessageDialog(this, "Por favor, informe a UF do orgão emissor do documento de identificação do conjuge.", "Atenção", JOptionPane.ERROR_MESSAGE);
          this.CmbConjugeRGOrgaoEmissorUF.requestFocus();
          this.TabDados_Ficha.setSelectedIndex(1);
          return;
        }

      }

      // Regime de casamento is required only for a civil status that demands spouse data.
      if (this.CmbConjugeRegimeCasamento.getSelectedIndex() == 0) {
        JOptionPane.showMessageDialog(this, "Por favor, informe o Regime de Casamento.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.CmbConjugeRegimeCasamento.requestFocus();
        this.TabDados_Ficha.setSelectedIndex(1);
        return;
      }

    }

    // Address fields sit on tab 3 and are always required, whatever the civil status.
    if (StringHelper.getInstance().removerCaracteresEspeciais(this.TxtEnderecoCEP.getText().trim()).equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o CEP da residência " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtEnderecoCEP.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(3);
      return;
    }

    if (this.TxtEnderecoLogradouro.getText().trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o logradouro da residência " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtEnderecoLogradouro.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(3);
      return;
    }

    if (this.TxtEnderecoNumero.getText().trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o número da residência " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtEnderecoNumero.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(3);
      return;
    }

    if (this.TxtEnderecoBairro.getText().trim().equalsIgnoreCase("")) {
      JOptionPane.showMessageDialog(this, "Por favor, informe o bairro da residência " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TxtEnderecoBairro.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(3);
      return;
    }

    if (this.CmbEnderecoCidade.getSelectedIndex() == 0) {
      JOptionPane.showMessageDialog(this, "Por favor, informe a cidade da residência " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.CmbEnderecoCidade.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(3);
      return;
    }

    if (this.CmbEnderecoUF.getSelectedIndex() == 0) {
      JOptionPane.showMessageDialog(this, "Por favor, informe a UF da residência " + complementoMensagem, "Atenção", JOptionPane.ERROR_MESSAGE);
      this.CmbEnderecoUF.requestFocus();
      this.TabDados_Ficha.setSelectedIndex(3);
      return;
    }

    // At least one property row must exist before saving.
    if (this.TablePropriedades.getRowCount() == 0) {
      JOptionPane.showMessageDialog(this, "Por favor, é necessário informar no mínimo uma propriedade.", "Atenção", JOptionPane.ERROR_MESSAGE);
      this.TabDados_Ficha.setSelectedIndex(4);
      return;
    }

    // From here on, every check has passed, so the object is filled straight from the fields.
    Agricultor agricultor = new Agricultor();

    agricultor.setCpf(StringHelper.getInstance().removerCaracteresEspeciais(this.TxtCPF.getText().trim()));

    // The duplicate-CPF lookup runs only for new records. When editing, the farmer keeps its own
    // CPF and is identified by the id instead.
    if (!this.modoAlteracao) {
      if (Fachada.getInstance().checarCPF(agricultor)) {
        JOptionPane.showMessageDialog(this, "O CPF informado já encontra-se cadastrado.", "Atenção", JOptionPane.ERROR_MESSAGE);
        this.TxtCPF.requestFocus();
        return;
      }

    } else {
      // no modo alteracao, usa o ID do agricultor selecionado na tabela
      agricultor.setId(((Agricultor) this.TableAgricultores.getValueAt(this.TableAgricultores.getSelectedRow(), 0)).getId());

    }

    agricultor.setMunicipio((Municipio) this.CmbMunicipio.getSelectedItem());
    agricultor.setNome(this.TxtNome.getText().trim());
    agricultor.setApelido(this.TxtApelido.getText().trim());

    // Any value other than "feminino", in any case, is stored as "M".
    String flagSexo = "M";

    if (this.CmbSexo.getSelectedItem().toString().equalsIgnoreCase("feminino")) {
      flagSexo = "F";
    }

    agricultor.setSexo(flagSexo);

    if (!StringHelper.getInstance().removerCaracteresEspeciais(this.TxtDataNascimento.getText().trim()).equalsIgnoreCase("")) {
      agricultor.setDataNascimento(DataHelper.getInstance().converterParaDataBanco(this.TxtDataNascimento.getText().trim()));

    } else {
      // 1900-01-01 is the fallback stored whenever a date field is empty. The same value is used
      // for every optional date below.
      agricultor.setDataNascimento("1900-01-01");
    }

    agricultor.setNaturalidade(this.TxtNaturalidade.getText().trim());
    agricultor.setNacionalidade(this.TxtNacionalidade.getText().trim());
    agricultor.setTelefone(this.TxtTelefone.getText().trim());

    agricultor.setResponsavelFamilia((AgricultorResponsavelFamilia) this.CmbAgricultorResponsavelFamilia.getSelectedItem());

    agricultor.setCategoria((AgricultorCategoria) this.CmbAgricultorCategoria.getSelectedItem());

    agricultor.setNumeroPortariaDeficiencia(this.CmbTipoDocumento.getSelectedItem().toString());

    agricultor.setRg(this.TxtRG.getText().trim());

    if (!StringHelper.getInstance().removerCaracteresEspeciais(this.TxtRGDataEmissao.getText().trim()).equalsIgnoreCase("")) {
      agricultor.setRgDataEmissao(DataHelper.getInstance().converterParaDataBanco(this.TxtRGDataEmissao.getText().trim()));

    } else {
      agricultor.setRgDataEmissao("1900-01-01");

    }

    agricultor.setRgOrgaoEmissor(this.TxtRGOrgaoEmissor.getText().trim());

    // Stores the UF sigla, or an empty string when no UF is chosen. This happens when the
    // documentation box is unticked.
    if (this.CmbRGOrgaoEmissorUF.getSelectedIndex() == 0) {
      agricultor.setRgOrgaoEmissorUF("");
    } else {
      agricultor.setRgOrgaoEmissorUF(((UF) this.CmbRGOrgaoEmissorUF.getSelectedItem()).getSigla());

    }

    agricultor.setEstadoCivil((EstadoCivil) this.CmbEstadoCivil.getSelectedItem());

    agricultor.setNivelEscolaridade((NivelEscolaridade) this.CmbNivelEscolaridade.getSelectedItem());

    // Double.parseDouble throws NumberFormatException if the text from formatarPrecoBanco is not a
    // plain number. No handler here catches it.
    agricultor.setRenda(Double.parseDouble(StringHelper.getInstance().formatarPrecoBanco(this.TxtRenda.getText())));

    // data is non-null here because the null case returned earlier.
    agricultor.setDataCadastro(DataHelper.getInstance().converterParaDataBanco(data));

    agricultor.setPaiNome(this.TxtNomePai.getText().trim());
    agricultor.setMaeNome(this.TxtNomeMae.getText().trim());

    agricultor.setConjugeNome(this.TxtConjugeNome.getText().trim());
    agricultor.setConjugeApelido(this.TxtConjugeApelido.getText().trim());

    // Spouse fields are copied even when the civil status needs no spouse. Empty dates then get
    // the 1900-01-01 fallback and empty combos get an empty string.
    if (!StringHelper.getInstance().removerCaracteresEspeciais(this.TxtConjugeDataNascimento.getText().trim()).equalsIgnoreCase("")) {
      agricultor.setConjugeDataNascimento(DataHelper.getInstance().converterParaDataBanco(this.TxtConjugeDataNascimento.getText().trim()));
    } else {
      agricultor.setConjugeDataNascimento("1900-01-01");
    }

    agricultor.setConjugeCpf(StringHelper.getInstance().removerCaracteresEspeciais(this.TxtConjugeCPF.getText().trim()));

    agricultor.setConjugeTipoDocumento(this.CmbConjugeTipoDocumento.getSelectedItem().toString());

    agricultor.setConjugeRg(this.TxtConjugeRG.getText().trim());

    if (!StringHelper.getInstance().removerCaracteresEspeciais(this.TxtConjugeRGDataEmissao.getText().trim()).equalsIgnoreCase("")) {
      agricultor.setConjugeRgDataEmissao(DataHelper.getInstance().converterParaDataBanco(this.TxtConjugeRGDataEmissao.getText().trim()));

    } else {
      agricultor.setConjugeRgDataEmissao("1900-01-01");

    }

    agricultor.setConjugeRgOrgaoEmissor(this.TxtConjugeRGOrgaoEmissor.getText().trim());

    if (this.CmbConjugeRGOrgaoEmissorUF.getSelectedIndex() == 0) {
      agricultor.setConjugeRGOrgaoEmissorUF("");
    } else {
      agricultor.setConjugeRGOrgaoEmissorUF(((UF) this.CmbConjugeRGOrgaoEmissorUF.getSelectedItem()).getSigla());

    }

    // Spouse schooling is left unset, not cleared, when the placeholder is selected.
    if (this.CmbConjugeNivelEscolaridade.getSelectedIndex() != 0) {
      agricultor.setNivelEscolaridadeConjuge((NivelEscolaridade) this.CmbConjugeNivelEscolaridade.getSelectedItem());
    }

    if (this.CmbConjugeRegimeCasamento.getSelectedIndex() == 0) {
      agricultor.setConjugeRegimeCasamento("");
    } else {
      agricultor.setConjugeRegimeCasamento(this.CmbConjugeRegimeCasamento.getSelectedItem().toString());

    }

    agricultor.setConjugePaiNome(this.TxtConjugePaiNome.getText().trim());
    agricultor.setConjugeMaeNome(this.TxtConjugeMaeNome.getText().trim());

    // Column 0 of each dependant row holds the Dependente object itself.
    for (int i = 0; i < dependentesTableModel.getRowCount(); i++) {

      Dependente dep = (Dependente) this.dependentesTableModel.getValueAt(i, 0);

      // The date is rewritten in place on the object held by the table model, converted to the
      // database format or set to the fallback.
      if (!StringHelper.getInstance().removerCaracteresEspeciais(dep.getDataNascimento()).equalsIgnoreCase("")) {
        dep.setDataNascimento(DataHelper.getInstance().converterParaDataBanco(dep.getDataNascimento().trim()));
      } else {
        dep.setDataNascimento("1900-01-01");
      }

      agricultor.addDependente(dep);

    }

    Endereco endereco = new Endereco();

    endereco.setCep(this.TxtEnderecoCEP.getText().trim());
    endereco.setLogradouro(this.TxtEnderecoLogradouro.getText().trim());
    endereco.setNumero(this.TxtEnderecoNumero.getText().trim());
    endereco.setComplemento(this.TxtEnderecoComplemento.getText().trim());
    endereco.setBairro(this.TxtEnderecoBairro.getText().trim());

    endereco.setCidade((Municipio) this.CmbEnderecoCidade.getSelectedItem());

    endereco.setUF((UF) this.CmbEnderecoUF.getSelectedItem());

    agricultor.setEndereco(endereco);

    for (int i = 0; i < propriedadesTableModel.getRowCount(); i++) {

      Propriedade prop = (Propriedade) this.propriedadesTableModel.getValueAt(i, 0);

      // The mask is stripped only when a proprietor CPF is present, and an empty one is kept as
      // is.
      if (!prop.getCPFProprietario().trim().equalsIgnoreCase("")) {
        prop.setCPFProprietario(StringHelper.getInstance().removerCaracteresEspeciais(prop.getCPFProprietario().trim()));
      }

      agricultor.addPropriedade(prop);
    }

    agricultor.setObservacao(this.TxtObservacao.getText().trim());

    // DAP objects are attached as they sit in the table, without conversion.
    for (int i = 0; i < dapsTableModel.getRowCount(); i++) {
      DAP dap = (DAP) this.dapsTableModel.getValueAt(i, 0);
      agricultor.addDAP(dap);
    }

    // Every save, new or edited, is flagged "N" for enviado.
    agricultor.setEnviado("N");

    // "A" by default. A ticked CheckStatus stores "I".
    String status = "A";
    if (this.CheckStatus.isSelected()) {
      status = "I";
    }

    // Entidade stays null unless a non-placeholder item is chosen.
    agricultor.setEntidade(null);
    if (this.CmbEntidade.getSelectedIndex() != 0) {
      agricultor.setEntidade((Entidade) this.CmbEntidade.getSelectedItem());

    }
    agricultor.setStatus(status);

    // salvarAgricultor reports success as a boolean. On false, the dialog stays open with the
    // entered data.
    if (Fachada.getInstance().salvarAgricultor(agricultor)) {

      String acao = "cadastrado";
      if (this.modoAlteracao) {
        acao = "alterado";
      }

      JOptionPane.showMessageDialog(this, "Agricultor " + acao + " com sucesso.", "Sucesso", JOptionPane.INFORMATION_MESSAGE);

      // Refreshes the farmer list before the cancel handler runs.
      PesquisarAgricultores();

      // The cancel handler is called with a null event, so it must not read its argument.
      this.BtnCancelarActionPerformed(null);

    } else {
      JOptionPane.showMessageDialog(this, "Agricultor não cadastrado. Entre em contato com o suporte.", "Atenção", JOptionPane.ERROR_MESSAGE);

    }

  }// GEN-LAST:event_BtnSalvarActionPerformed
}
