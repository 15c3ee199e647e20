package elrelor.gui;

import java.awt.event.ActionEvent;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.Propriedade;
import elrelor.classes.basicas.PropriedadeEquipamento;
import elrelor.classes.basicas.PropriedadeFormaOcupacao;
import elrelor.classes.basicas.PropriedadeSemovente;
import elrelor.classes.basicas.PropriedadeTerra;
import elrelor.classes.basicas.UF;
import elrelor.classes.helpers.StringHelper;

public class FormAgricultor extends JDialog {

    /**
     * True while a row selected in TablePropriedades is loaded into the property form for editing.
     * Set by BtnPropriedadeAlterarActionPerformed.
     */
    private boolean modoAlteracaoPropriedade = false;

    private void BtnPropriedadeCancelarActionPerformed(ActionEvent evt) {
        LimparFormularioPropriedade();
    }

    private void BtnPropriedadeRemoverActionPerformed(ActionEvent evt) {
        if(TablePropriedades.getSelectedRow() >= 0){
            // 0 is YES_NO_OPTION, and a return of 0 is YES_OPTION. Any other answer, including
            // closing the dialog, keeps the row.
            if(JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", 0) == 0){
                // Only the table model row is removed here.
                propriedadesTableModel.removeRow(TablePropriedades.getSelectedRow());
            }
        }else{
            // 0 is ERROR_MESSAGE.
            JOptionPane.showMessageDialog(this, "Para remover uma propriedade é necessário selecioná-la.", "Atenção", 0);
        }

    }

    private void BtnPropriedadeAlterarActionPerformed(ActionEvent evt) {
        if(TablePropriedades.getSelectedRow() >= 0){
            // Runs before any field is filled, so the values written below are the last ones set.
            LimparFormularioPropriedade();
            // Tab 0 stays disabled until the edit ends, so the user cannot pick another row while
            // this one is loaded into the form.
            TabDados_Ficha_TabPropriedade.setEnabledAt(0, false);
            modoAlteracaoPropriedade = true;
            // Starts at 1, so item 0 is never chosen by a match. When no item matches, the combo
            // keeps the selection it already had. The same rule holds for every combo loop below.
            for (int i = 1; i < this.CmbPropriedadeFormaOcupacao.getItemCount(); i++) {
                // Assumes column 0 of the selected row holds a Propriedade and every item from
                // index 1 is a PropriedadeFormaOcupacao. Any other type throws ClassCastException.
                if (((Propriedade)this.TablePropriedades.getValueAt(this.TablePropriedades.getSelectedRow(), 0)).getFormaOcupacao().getId() == 
                        ((PropriedadeFormaOcupacao)this.CmbPropriedadeFormaOcupacao.getItemAt(i)).getId()) {
                    this.CmbPropriedadeFormaOcupacao.setSelectedIndex(i);
                    break;
                }
            }
            Propriedade prop = (Propriedade)this.TablePropriedades.getValueAt(this.TablePropriedades.getSelectedRow(), 0);
            for (int i = 1; i < this.CmbPropriedadeTituloPosse.getItemCount(); i++) {
                // Matches on the item's toString text, ignoring case, against the stored string. A
                // stored value spelled differently leaves the combo unchanged.
                if (this.CmbPropriedadeTituloPosse.getItemAt(i).toString().equalsIgnoreCase(prop.getTituloPosse())) {
                    this.CmbPropriedadeTituloPosse.setSelectedIndex(i);
                    break;
                }
            }
            this.TxtPropriedadeNome.setText(prop.getNome());
            // In edit mode the name, city and UF are locked. Only the other fields can change.
            this.TxtPropriedadeNome.setEnabled(false);
            this.TxtPropriedadeProprietarioNome.setText(prop.getNomeProprietario());
            this.TxtPropriedadeProprietarioCPF.setText(prop.getCPFProprietario());
            // getEndereco() is not null-checked here, so a property without an address throws at
            // this line.
            this.TxtPropriedadeCEP.setText(prop.getEndereco().getCep());
            this.TxtPropriedadeLogradouro.setText(prop.getEndereco().getLogradouro());
            this.TxtPropriedadeNumero.setText(prop.getEndereco().getNumero());
            this.TxtPropriedadeComplemento.setText(prop.getEndereco().getComplemento());
            this.TxtPropriedadeBairro.setText(prop.getEndereco().getBairro());
            // Area and distance are shown with the same formatter used for the money columns
            // below.
            this.TxtPropriedadeArea.setText(StringHelper.getInstance().formatarPrecoUsuario(prop.getArea()));
            this.TxtPropriedadeDistanciaSede.setText(StringHelper.getInstance().formatarPrecoUsuario(prop.getDistanciaSede()));
            this.TxtPropriedadeLatitude.setText(prop.getLatitude());
            this.TxtPropriedadeLongitude.setText(prop.getLongitude());
            for (int i = 1; i < this.CmbPropriedadeAgua.getItemCount(); i++) {
                if (this.CmbPropriedadeAgua.getItemAt(i).toString().equalsIgnoreCase(prop.getAgua())) {
                    this.CmbPropriedadeAgua.setSelectedIndex(i);
                    break;
                }
            }
            for (int i = 1; i < this.CmbPropriedadeCaptacao.getItemCount(); i++) {
                if (this.CmbPropriedadeCaptacao.getItemAt(i).toString().equalsIgnoreCase(prop.getCaptacao())) {
                    this.CmbPropriedadeCaptacao.setSelectedIndex(i);
                    break;
                }
            }
            for (int i = 1; i < this.CmbPropriedadeEstrada.getItemCount(); i++) {
                if (this.CmbPropriedadeEstrada.getItemAt(i).toString().equalsIgnoreCase(prop.getEstrada())) {
                    this.CmbPropriedadeEstrada.setSelectedIndex(i);
                    break;
                }
            }
            for (int i = 1; i < this.CmbPropriedadeEletricidade.getItemCount(); i++) {
                if (this.CmbPropriedadeEletricidade.getItemAt(i).toString().equalsIgnoreCase(prop.getEletricidade())) {
                    this.CmbPropriedadeEletricidade.setSelectedIndex(i);
                    break;
                }
            }
            // A null list adds no rows. An empty list also adds none.
            if (prop.getTerras() != null) {
                for (int i = 0; i < prop.getTerras().size(); i++) {
                    // Column 0 keeps the item object itself, and the other columns are display
                    // values derived from it.
                    Object[] linha = { prop.getTerras().get(i),
                                        StringHelper.getInstance().formatarPrecoUsuario(((PropriedadeTerra)prop.getTerras().get(i)).getArea()), 
                                        ((PropriedadeTerra)prop.getTerras().get(i)).getIdade(),
                                        StringHelper.getInstance().formatarPrecoUsuario(((PropriedadeTerra)prop.getTerras().get(i)).getValor()), 
                                        StringHelper.getInstance().formatarPrecoUsuario(((PropriedadeTerra)prop.getTerras().get(i)).getValorTotal())
                                     };
                    this.terrasTableModel.addRow(linha);
                }
            }
            if (prop.getEquipamentos() != null) {
                for (int i = 0; i < prop.getEquipamentos().size(); i++) {
                    Object[] linha = { prop.getEquipamentos().get(i), 
                                      ((PropriedadeEquipamento)prop.getEquipamentos().get(i)).getConservacao(), 
                                      ((PropriedadeEquipamento)prop.getEquipamentos().get(i)).getQuantidade(),
                                      StringHelper.getInstance().formatarPrecoUsuario(((PropriedadeEquipamento)prop.getEquipamentos().get(i)).getValor()),
                                      StringHelper.getInstance().formatarPrecoUsuario(((PropriedadeEquipamento)prop.getEquipamentos().get(i)).getValorTotal())
                                     };
                    this.equipamentosTableModel.addRow(linha);
                }
            }
            if (prop.getSemoventes() != null) {
                for (int i = 0; i < prop.getSemoventes().size(); i++) {
                    Object[] linha = { prop.getSemoventes().get(i), 
                                        ((PropriedadeSemovente)prop.getSemoventes().get(i)).getRaca(), 
                                        ((PropriedadeSemovente)prop.getSemoventes().get(i)).getQuantidade(), 
                                        StringHelper.getInstance().formatarPrecoUsuario(((PropriedadeSemovente)prop.getSemoventes().get(i)).getValor()), 
                                        StringHelper.getInstance().formatarPrecoUsuario(((PropriedadeSemovente)prop.getSemoventes().get(i)).getValorTotal())
                                     };
                    this.semoventesTableModel.addRow(linha);
                }
            }
            for (int i = 1; i < this.CmbPropriedadeCidade.getItemCount(); i++) {
                // Ids are compared with ==. UF is matched by sigla text instead, ignoring case.
                if (prop.getEndereco().getCidade().getId() == ((Municipio)this.CmbPropriedadeCidade.getItemAt(i)).getId()) {
                    this.CmbPropriedadeCidade.setSelectedIndex(i);
                    break;
                }
            }
            this.CmbPropriedadeCidade.setEnabled(false);
            for (int i = 1; i < this.CmbPropriedadeUF.getItemCount(); i++) {
                if (prop.getEndereco().getUF().getSigla().equalsIgnoreCase(((UF)this.CmbPropriedadeUF.getItemAt(i)).getSigla())) {
                    this.CmbPropriedadeUF.setSelectedIndex(i);
                    break;
                }
            }
            this.CmbPropriedadeUF.setEnabled(false);
            // Jumps to the form tab once every field has been filled.
            TabDados_Ficha_TabPropriedade.setSelectedIndex(1);
        }else{
            JOptionPane.showMessageDialog(this, "Para editar uma propriedade é necessário selecioná-la.", "Atenção", 0);
        }
    }

    /**
     * Changing the search criterion clears the old text first, so it is never used with the new
     * criterion.
     */
    private void RadioNomeActionPerformed(java.awt.event.ActionEvent evt) {
        TxtPesquisa.setText("");
        PesquisarAgricultores();
    }

    private void RadioCPFActionPerformed(java.awt.event.ActionEvent evt) {
        TxtPesquisa.setText("");
        PesquisarAgricultores();
    }

    /**
     * In each of these models, column 0 holds the domain object that the row was built from.
     */
    private DefaultTableModel propriedadesTableModel;
    private DefaultTableModel terrasTableModel;
    private DefaultTableModel equipamentosTableModel;
    private DefaultTableModel semoventesTableModel;
    private JComboBox CmbPropriedadeAgua;
    private JComboBox CmbPropriedadeCaptacao;
    private JComboBox CmbPropriedadeCidade;
    private JComboBox CmbPropriedadeEletricidade;
    private JComboBox CmbPropriedadeEstrada;
    private JComboBox CmbPropriedadeFormaOcupacao;
    private JComboBox CmbPropriedadeTituloPosse;
    private JComboBox CmbPropriedadeUF;
    private JTabbedPane TabDados_Ficha_TabPropriedade;
    private JTable TablePropriedades;
    private JTextField TxtPesquisa;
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
}
