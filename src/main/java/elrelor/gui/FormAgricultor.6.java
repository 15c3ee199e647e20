package elrelor.gui;

import com.toedter.calendar.JDateChooser;
import java.awt.event.ActionEvent;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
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
import elrelor.classes.basicas.Entidade;
import elrelor.classes.basicas.EstadoCivil;
import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.NivelEscolaridade;
import elrelor.classes.basicas.Propriedade;
import elrelor.classes.basicas.PropriedadeFormaOcupacao;
import elrelor.classes.basicas.UF;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.helpers.DataHelper;
import elrelor.classes.helpers.RelatorioHelper;
import elrelor.classes.helpers.SistemaHelper;
import elrelor.classes.helpers.StringHelper;

public class FormAgricultor extends JDialog {

    // Atributos
    private boolean modoAlteracao = false;
    /**
     * Models backing the dependents, properties, DAPs and land tables. Column 0 of each holds the
     * domain object.
     */
    private DefaultTableModel dependentesTableModel, propriedadesTableModel, dapsTableModel, terrasTableModel;
    // Ações

    private void BtnAlterarActionPerformed(ActionEvent evt) {

        // Verifica se a opção foi selecionada
        if (this.TableAgricultores.getSelectedRowCount() > 0) {

            // Ativa o modo de alteração
            this.modoAlteracao = true;

            // Bloqueia a primeira aba e direciona para a segunda
            this.TabPrincipal.setEnabledAt(0, false);
            // Tab 0 is disabled before switching to tab 1, so the list cannot be reached until the
            // edit ends.
            this.TabPrincipal.setSelectedIndex(1);

            // Recupera o agricultor selecionado
            Agricultor agricultor = (Agricultor) this.TableAgricultores.getValueAt(this.TableAgricultores.getSelectedRow(), 0);

            // Exibe as informações de identificação
            for (int i = 1; i < this.CmbMunicipio.getItemCount(); i++) {
                if (((Municipio) this.CmbMunicipio.getItemAt(i)).getId() == agricultor.getMunicipio().getId()) {
                    this.CmbMunicipio.setSelectedIndex(i);
                    break;
                }
            }

            this.TxtCPF.setText(agricultor.getCpf());
            // The CPF is locked while altering, so the record's CPF cannot be edited.
            this.TxtCPF.setEnabled(false);
            this.TxtNome.setText(agricultor.getNome());
            this.TxtApelido.setText(agricultor.getApelido());
            // Anything other than "M", in any case and including an empty string, is shown as
            // FEMININO.
            if (agricultor.getSexo().equalsIgnoreCase("M")) {
                this.CmbSexo.setSelectedItem("MASCULINO");
            } else {
                this.CmbSexo.setSelectedItem("FEMININO");
            }
            this.TxtDataNascimento.setText(DataHelper.getInstance().converterParaDataUsuario(agricultor.getDataNascimento()));
            this.TxtNaturalidade.setText(agricultor.getNaturalidade());
            this.TxtNacionalidade.setText(agricultor.getNacionalidade());
            this.TxtTelefone.setText(agricultor.getTelefone());

            // Exibe as informações de documentação
            this.CmbTipoDocumento.setSelectedItem(agricultor.getNumeroPortariaDeficiencia());
            this.TxtRG.setText(agricultor.getRg());
            this.TxtRGDataEmissao.setText(DataHelper.getInstance().converterParaDataUsuario(agricultor.getRgDataEmissao()));
            // The issuing body is trimmed before display. A null value throws
            // NullPointerException.
            this.TxtRGOrgaoEmissor.setText(agricultor.getRgOrgaoEmissor().trim());
            for (int i = 1; i < this.CmbRGOrgaoEmissorUF.getItemCount(); i++) {
                if (((UF) this.CmbRGOrgaoEmissorUF.getItemAt(i)).getSigla().equalsIgnoreCase(agricultor.getRgOrgaoEmissorUF())) {
                    this.CmbRGOrgaoEmissorUF.setSelectedIndex(i);
                    break;
                }
            }

            // The RG fields are enabled and the documentation box ticked only when an RG is
            // stored. A null RG throws NullPointerException here.
            if (!agricultor.getRg().equalsIgnoreCase("")) {
                this.CmbTipoDocumento.setEnabled(true);
                this.TxtRG.setEnabled(true);
                this.TxtRGDataEmissao.setEnabled(true);
                this.TxtRGOrgaoEmissor.setEnabled(true);
                this.CmbRGOrgaoEmissorUF.setEnabled(true);
                this.CheckDocumentacao.setSelected(true);
            }

            // Exibe as informações socioeconômicas
            for (int i = 1; i < this.CmbAgricultorResponsavelFamilia.getItemCount(); i++) {
                if (((AgricultorResponsavelFamilia) this.CmbAgricultorResponsavelFamilia.getItemAt(i)).getId() == agricultor.getResponsavelFamilia().getId()) {
                    this.CmbAgricultorResponsavelFamilia.setSelectedIndex(i);
                    break;
                }
            }

            for (int i = 1; i < this.CmbAgricultorCategoria.getItemCount(); i++) {
                if (((AgricultorCategoria) this.CmbAgricultorCategoria.getItemAt(i)).getId() == agricultor.getCategoria().getId()) {
                    this.CmbAgricultorCategoria.setSelectedIndex(i);
                    break;
                }
            }

            for (int i = 1; i < this.CmbEstadoCivil.getItemCount(); i++) {
                if (((EstadoCivil) this.CmbEstadoCivil.getItemAt(i)).getId() == agricultor.getEstadoCivil().getId()) {
                    this.CmbEstadoCivil.setSelectedIndex(i);
                    break;
                }
            }

            for (int i = 1; i < this.CmbNivelEscolaridade.getItemCount(); i++) {
                if (((NivelEscolaridade) this.CmbNivelEscolaridade.getItemAt(i)).getId() == agricultor.getNivelEscolaridade().getId()) {
                    this.CmbNivelEscolaridade.setSelectedIndex(i);
                    break;
                }
            }

            this.TxtRenda.setText(StringHelper.getInstance().formatarPrecoUsuario(agricultor.getRenda()));

            try {

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                // The date goes through text and back. The helper's output must match dd/MM/yyyy,
                // or parse throws, the trace is printed and the chooser keeps its previous date.
                java.util.Date d = sdf.parse(DataHelper.getInstance().converterParaDataUsuario(agricultor.getDataCadastro()));
                this.DateChooserDataCadastro.setDate(d);

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            this.TxtNomePai.setText(agricultor.getPaiNome());
            this.TxtNomeMae.setText(agricultor.getMaeNome());

            // Exibe as informações do cônjuge
            this.TxtConjugeCPF.setText(agricultor.getConjugeCpf());
            this.TxtConjugeNome.setText(agricultor.getConjugeNome());
            this.TxtConjugeApelido.setText(agricultor.getConjugeApelido());
            this.TxtConjugeDataNascimento.setText(DataHelper.getInstance().converterParaDataUsuario(agricultor.getConjugeDataNascimento()));
            this.TxtConjugeRG.setText(agricultor.getConjugeRg());
            this.TxtConjugeRGDataEmissao.setText(DataHelper.getInstance().converterParaDataUsuario(agricultor.getConjugeRgDataEmissao()));
            this.TxtConjugeRGOrgaoEmissor.setText(agricultor.getConjugeRgOrgaoEmissor());

            for (int i = 1; i < this.CmbConjugeRGOrgaoEmissorUF.getItemCount(); i++) {
                if (((UF) this.CmbConjugeRGOrgaoEmissorUF.getItemAt(i)).getSigla().equalsIgnoreCase(agricultor.getConjugeRGOrgaoEmissorUF())) {
                    this.CmbConjugeRGOrgaoEmissorUF.setSelectedIndex(i);
                    break;
                }
            }

            // The spouse fields follow the same rule, keyed on the spouse's RG.
            if (!agricultor.getConjugeRg().equalsIgnoreCase("")) {
                this.CmbConjugeTipoDocumento.setEnabled(true);
                this.TxtConjugeRG.setEnabled(true);
                this.TxtConjugeRGDataEmissao.setEnabled(true);
                this.TxtConjugeRGOrgaoEmissor.setEnabled(true);
                this.CmbConjugeRGOrgaoEmissorUF.setEnabled(true);
                this.CheckConjugeDocumentacao.setSelected(true);
            }

            for (int i = 1; i < this.CmbConjugeRegimeCasamento.getItemCount(); i++) {
                // The marriage regime is matched by the combo item's text, ignoring case, not by
                // id.
                if (this.CmbConjugeRegimeCasamento.getItemAt(i).toString().equalsIgnoreCase(agricultor.getConjugeRegimeCasamento())) {
                    this.CmbConjugeRegimeCasamento.setSelectedIndex(i);
                    break;
                }
            }

            for (int i = 1; i < this.CmbConjugeNivelEscolaridade.getItemCount(); i++) {
                if (((NivelEscolaridade) this.CmbConjugeNivelEscolaridade.getItemAt(i)).getId() == agricultor.getNivelEscolaridadeConjuge().getId()) {
                    this.CmbConjugeNivelEscolaridade.setSelectedIndex(i);
                    break;
                }
            }

            this.TxtConjugePaiNome.setText(agricultor.getConjugePaiNome());
            this.TxtConjugeMaeNome.setText(agricultor.getConjugeMaeNome());

            // Exibe as informações de dependentes
            Dependente dep = null;
            for (int i = 0; i < agricultor.getDependentes().size(); i++) {

                // Only "S", in any case, counts as a disability. Any other value shows "Não".
                String portadorDeDeficiencia = "Não";
                if (((Dependente) agricultor.getDependentes().get(i)).getPortadorDeficiencia().equalsIgnoreCase("S")) {
                    portadorDeDeficiencia = "SIM";
                }
                dep = (Dependente) agricultor.getDependentes().get(i);
                // This writes the display-format date back into the Dependente object itself, so
                // the list entry no longer holds the stored format.
                dep.setDataNascimento(DataHelper.getInstance().converterParaDataUsuario(((Dependente) agricultor.getDependentes().get(i)).getDataNascimento()));
                dep.getGrauParentesco().setDescricao(((Dependente) agricultor.getDependentes().get(i)).getGrauParentesco().getDescricao());

                // Column 0 holds the Dependente object itself, not text, so it can be read back
                // with getValueAt, as is done for farmers and DAPs.
                Object[] linhas = {
                    dep,
                    dep.getDataNascimento(),
                    dep.getGrauParentesco().getDescricao(),
                    portadorDeDeficiencia
                };
                // Rows are appended. The model is not cleared here, so rows already in it stay.
                this.dependentesTableModel.addRow(linhas);
            }

            // Exibe as informações de endereço
            this.TxtEnderecoCEP.setText(agricultor.getEndereco().getCep());
            this.TxtEnderecoLogradouro.setText(agricultor.getEndereco().getLogradouro());
            this.TxtEnderecoNumero.setText(agricultor.getEndereco().getNumero());
            this.TxtEnderecoComplemento.setText(agricultor.getEndereco().getComplemento());
            this.TxtEnderecoBairro.setText(agricultor.getEndereco().getBairro());

            for (int i = 1; i < this.CmbEnderecoCidade.getItemCount(); i++) {
                if (((Municipio) this.CmbEnderecoCidade.getItemAt(i)).getId() == agricultor.getEndereco().getCidade().getId()) {
                    this.CmbEnderecoCidade.setSelectedIndex(i);
                    break;
                }
            }

            for (int i = 1; i < this.CmbEnderecoUF.getItemCount(); i++) {
                // The UF is matched by its sigla, ignoring case.
                if (((UF) this.CmbEnderecoUF.getItemAt(i)).getSigla().equalsIgnoreCase(agricultor.getEndereco().getUF().getSigla())) {
                    this.CmbEnderecoUF.setSelectedIndex(i);
                    break;
                }
            }

            // Exibe as informações de propriedade
            ArrayList<Propriedade> propriedades = agricultor.getPropriedades();
            for (int i = 0; i < propriedades.size(); i++) {
                // One row per property: the object, its formatted area, occupation form, city and
                // UF sigla.
                Object[] linha = {
                    propriedades.get(i),
                    StringHelper.getInstance().formatarPrecoBanco(String.valueOf(propriedades.get(i).getArea())),
                    propriedades.get(i).getFormaOcupacao().getDescricao(),
                    propriedades.get(i).getEndereco().getCidade().getDescricao(),
                    propriedades.get(i).getEndereco().getUF().getSigla()
                };
                this.propriedadesTableModel.addRow(linha);
            }

            // Exibe as observações
            this.TxtObservacao.setText(agricultor.getObservacao());

            // Verifica se o agricultor estava excluído
            if (agricultor.getStatus().equalsIgnoreCase("I")) {
                this.CheckStatus.setEnabled(true);
            }

            // Escolhe a entidade
            for (int i = 1; i < this.CmbEntidade.getItemCount(); i++) {
                if (agricultor.getId() == ((Entidade) this.CmbEntidade.getItemAt(i)).getId()) {
                    this.CmbEntidade.setSelectedIndex(i);
                    break;
                }
            }

            // Exibe as DAPs
            for (int i = 0; i < agricultor.getDAPs().size(); i++) {

                // One row per DAP: the object, its model, and registration and expiry dates in the
                // user's format.
                Object[] linhas = {
                    agricultor.getDAPs().get(i),
                    ((DAP) agricultor.getDAPs().get(i)).getModelo(),
                    DataHelper.getInstance().converterParaDataUsuario(((DAP) agricultor.getDAPs().get(i)).getDataCadastro()),
                    DataHelper.getInstance().converterParaDataUsuario(((DAP) agricultor.getDAPs().get(i)).getDataVencimento())
                };

                this.dapsTableModel.addRow(linhas);

            }

        } else {

            // Exibe a mensagem
            JOptionPane.showMessageDialog(this, "Por favor, selecione um agricultor.", "Atenção", 0);

        }

    }

    /**
     * Opens the farmer record report for the selected farmer, filled through the database
     * connection.
     */
    private void BtnFichaActionPerformed(ActionEvent evt) {
        // Verifica se a opção foi selecionada
        if (this.TableAgricultores.getSelectedRowCount() > 0) {

            // Abre o modelo do relatório
            InputStream inputStream = this.getClass().getResourceAsStream("/FichaAgricultor.jasper");

            // Cria os parâmetros personalizados
            Map parametros = new HashMap();

            String titulo = "FICHA DO AGRICULTOR";
            parametros.put("ELRELOR_PARAM_TITULO", titulo);

            // Captura demais informações pertinentes
            parametros.put("ELRELOR_PARAM_EMPRESA", SistemaHelper.getInstance().getConfigINI().getProperty("EMPRESA"));
            // The user is shown as "id - login", e.g. "7 - admin".
            parametros.put("ELRELOR_PARAM_USUARIO", SistemaHelper.getInstance().getUsuarioLogado().getId() + " - " + SistemaHelper.getInstance().getUsuarioLogado().getLogin());
            String municipio = SistemaHelper.getInstance().consultarParametro("SISTEMA_UF");
            // The label defaults to the UF parameter alone. Only a user tied to exactly one
            // municipality gets "description - UF", e.g. "Cidade - XX".
            if (SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().size() == 1) {
                municipio = (((Municipio) SistemaHelper.getInstance().getUsuarioLogado().getMunicipios().get(0)).getDescricao() + " - " + SistemaHelper.getInstance().consultarParametro("SISTEMA_UF"));
            }
            parametros.put("ELRELOR_PARAM_MUNICIPIO", municipio);

            // Captura o ID selecionado
            parametros.put("ELRELOR_PARAM_ID", String.valueOf(((Agricultor) this.TableAgricultores.getValueAt(this.TableAgricultores.getSelectedRow(), 0)).getId()));

            // Emite o relatório
            try {
                // Report failures are only printed. The user sees no message.
                RelatorioHelper.openReport(titulo, inputStream, parametros, DataBase.getInstance().getConnection());
            } catch (Exception exc) {
                exc.printStackTrace();
            }

        } else {

            // Exibe a mensagem
            JOptionPane.showMessageDialog(this, "Por favor, selecione um agricultor.", "Atenção", 0);

        }
    }

    /**
     * Every change first clears and re-enables the owner fields. Switching away from an "own
     * property" form therefore never leaves the farmer's data copied in and locked.
     */
    private void CmbPropriedadeFormaOcupacaoActionPerformed(ActionEvent evt) {
        // Desbloqueia os campos
        this.TxtPropriedadeProprietarioNome.setText("");
        this.TxtPropriedadeProprietarioCPF.setText("");
        this.TxtPropriedadeProprietarioNome.setEnabled(true);
        this.TxtPropriedadeProprietarioCPF.setEnabled(true);

        // Verifica se escolheu o proprietário
        if ((this.CmbPropriedadeFormaOcupacao.getSelectedIndex() != 0) && ((PropriedadeFormaOcupacao) this.CmbPropriedadeFormaOcupacao.getSelectedItem()).getoMesmo().equalsIgnoreCase("S")) {

            // Define a mensagem
            String complementoMensagem = "do agricultor.";
            if (this.CmbSexo.getSelectedItem().toString().equalsIgnoreCase("FEMININO")) {
                complementoMensagem = "da agricultora.";
            }

            // Verifica se preencheu os campos necessários
            if (StringHelper.getInstance().removerCaracteresEspeciais(this.TxtCPF.getText()).trim().equalsIgnoreCase("")) {

                // Exibe mensagem de aviso
                JOptionPane.showMessageDialog(this, "Por favor, informe o CPF " + complementoMensagem, "Atenção", 0);
                this.TxtCPF.requestFocus();
                this.TabDados_Ficha.setSelectedIndex(0);
                // Resetting to index 0 fires this handler again. That run clears and re-enables
                // the owner fields, then skips this branch, so the form is left unlocked.
                this.CmbPropriedadeFormaOcupacao.setSelectedIndex(0);

            } else if (this.TxtNome.getText().trim().equalsIgnoreCase("")) {

                // Exibe mensagem de aviso
                JOptionPane.showMessageDialog(this, "Por favor, informe o nome " + complementoMensagem, "Atenção", 0);
                this.TxtNome.requestFocus();
                this.TabDados_Ficha.setSelectedIndex(0);
                this.CmbPropriedadeFormaOcupacao.setSelectedIndex(0);

            } else {

                // Preenche os campos automaticamente
                this.TxtPropriedadeProprietarioNome.setText(this.TxtNome.getText().trim());
                this.TxtPropriedadeProprietarioCPF.setText(this.TxtCPF.getText().trim());

                // Bloqueia os campos
                this.TxtPropriedadeProprietarioNome.setEnabled(false);
                this.TxtPropriedadeProprietarioCPF.setEnabled(false);

            }

        }

    }

    /**
     * Shows the selected DAP's observation, or a notice when it is blank.
     */
    private void BtnDAPDetalheActionPerformed(ActionEvent evt) {
        // Verifica se a opção foi selecionada
        if (this.TableDAPs.getSelectedRowCount() > 0) {

            // Recupera a DAP
            DAP dap = (DAP) this.TableDAPs.getValueAt(this.TableDAPs.getSelectedRow(), 0);

            // Verifica se há detalhe
            if (dap.getObservacao() != null) {

                // Exibe a mensagem
                if (!dap.getObservacao().trim().equalsIgnoreCase("")) {
                    // Message type 1 is JOptionPane.INFORMATION_MESSAGE, and the 0 used for
                    // warnings elsewhere is ERROR_MESSAGE.
                    JOptionPane.showMessageDialog(this, dap.getObservacao(), "Detalhe", 1);
                } else {
                    JOptionPane.showMessageDialog(this, "Não possui observação.", "Atenção", 1);
                }

            }

        } else {

            // Exibe a mensagem
            JOptionPane.showMessageDialog(this, "Por favor, selecione a DAP.", "Atenção", 0);

        }
    }

    private void BtnPropriedadeTerra_ADDLinhaActionPerformed(ActionEvent evt) {
        // Abre o formulário
        FormAgricultorPropriedadeTerra formPropriedadeTerra = new FormAgricultorPropriedadeTerra(null, true, this.terrasTableModel);
        formPropriedadeTerra.setLocationRelativeTo(this);
        formPropriedadeTerra.setVisible(true);
    }

    private JCheckBox CheckConjugeDocumentacao;
    private JCheckBox CheckDocumentacao;
    private JCheckBox CheckStatus;
    private JComboBox CmbAgricultorCategoria;
    private JComboBox CmbAgricultorResponsavelFamilia;
    private JComboBox CmbConjugeNivelEscolaridade;
    private JComboBox CmbConjugeRGOrgaoEmissorUF;
    private JComboBox CmbConjugeRegimeCasamento;
    private JComboBox CmbConjugeTipoDocumento;
    private JComboBox CmbEnderecoCidade;
    private JComboBox CmbEnderecoUF;
    private JComboBox CmbEntidade;
    private JComboBox CmbEstadoCivil;
    private JComboBox CmbMunicipio;
    private JComboBox CmbNivelEscolaridade;
    private JComboBox CmbPropriedadeFormaOcupacao;
    private JComboBox CmbRGOrgaoEmissorUF;
    private JComboBox CmbSexo;
    private JComboBox CmbTipoDocumento;
    private JDateChooser DateChooserDataCadastro;
    private JTabbedPane TabDados_Ficha;
    private JTabbedPane TabPrincipal;
    private JTable TableAgricultores;
    private JTable TableDAPs;
    private JTextField TxtApelido;
    private JFormattedTextField TxtCPF;
    private JTextField TxtConjugeApelido;
    private JFormattedTextField TxtConjugeCPF;
    private JFormattedTextField TxtConjugeDataNascimento;
    private JTextField TxtConjugeMaeNome;
    private JTextField TxtConjugeNome;
    private JTextField TxtConjugePaiNome;
    private JTextField TxtConjugeRG;
    private JFormattedTextField TxtConjugeRGDataEmissao;
    private JTextField TxtConjugeRGOrgaoEmissor;
    private JFormattedTextField TxtDataNascimento;
    private JTextField TxtEnderecoBairro;
    private JFormattedTextField TxtEnderecoCEP;
    private JTextField TxtEnderecoComplemento;
    private JTextField TxtEnderecoLogradouro;
    private JTextField TxtEnderecoNumero;
    private JTextField TxtNacionalidade;
    private JTextField TxtNaturalidade;
    private JTextField TxtNome;
    private JTextField TxtNomeMae;
    private JTextField TxtNomePai;
    private JTextPane TxtObservacao;
    private JTextField TxtPropriedadeProprietarioCPF;
    private JTextField TxtPropriedadeProprietarioNome;
    private JTextField TxtRG;
    private JFormattedTextField TxtRGDataEmissao;
    private JTextField TxtRGOrgaoEmissor;
    private JFormattedTextField TxtRenda;
    private JFormattedTextField TxtTelefone;
    

}
