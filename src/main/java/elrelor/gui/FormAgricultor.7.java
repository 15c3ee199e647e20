package elrelor.gui;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;

import elrelor.classes.basicas.Agricultor;
import elrelor.classes.basicas.EstadoCivil;
import elrelor.classes.basicas.UF;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.DocumentacaoHelper;
import elrelor.classes.helpers.SistemaHelper;
import elrelor.classes.helpers.StringHelper;
import elrelor.classes.helpers.TableHelper;

/**
 * This is the modal dialog for searching farmers and editing their data. Its table models for
 * DAPs, land, equipment and livestock are shared with the child dialogs opened from it.
 */
public class FormAgricultor extends JDialog {
    
    private DefaultTableModel agricultoresTableModel;
    private DefaultTableModel dapsTableModel;
    private DefaultTableModel terrasTableModel;
    private DefaultTableModel equipamentosTableModel;
    private DefaultTableModel semoventesTableModel;
    
    private JCheckBox CheckConjugeDocumentacao;
    private JCheckBox CheckDocumentacao;
    private JComboBox CmbConjugeNivelEscolaridade;
    private JComboBox CmbConjugeRGOrgaoEmissorUF;
    private JComboBox CmbConjugeRegimeCasamento;
    private JComboBox CmbConjugeTipoDocumento;
    private JComboBox CmbEstadoCivil;
    private JComboBox CmbRGOrgaoEmissorUF;
    private JComboBox CmbTipoDocumento;
    private JLabel LabTotalRegistros;
    private JRadioButton RadioNome;
    private JTable TableDAPs;
    private JTable TableEquipamentos;
    private JTable TableSemoventes;
    private JTable TableTerras;
    private JTextField TxtConjugeApelido;
    private JFormattedTextField TxtConjugeCPF;
    private JFormattedTextField TxtConjugeDataNascimento;
    private JTextField TxtConjugeMaeNome;
    private JTextField TxtConjugeNome;
    private JTextField TxtConjugePaiNome;
    private JTextField TxtConjugeRG;
    private JFormattedTextField TxtConjugeRGDataEmissao;
    private JTextField TxtConjugeRGOrgaoEmissor;
    private JTextField TxtPesquisa;
    private JTextField TxtRG;
    private JFormattedTextField TxtRGDataEmissao;
    private JTextField TxtRGOrgaoEmissor;

    private void BtnPropriedadeTerra_REMLinhaActionPerformed(ActionEvent evt) {                                                             
        if (TableTerras.getSelectedRowCount() > 0) {
            // The confirmation uses a null parent, so it is centred on the screen instead of over
            // this dialog.
            if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                // getSelectedRow gives a view index that goes straight to the model, so the table
                // must not be sorted or filtered. Only the lowest selected row is removed, even
                // when several are selected.
                terrasTableModel.removeRow(TableTerras.getSelectedRow());
            }
        } else {
            JOptionPane.showMessageDialog(this, "Por favor, selecione o registro que deseja remover.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }                                                            

    private void BtnPropriedadeEquipamento_ADDLinhaActionPerformed(ActionEvent evt) {                                                                   
        // This form's model is handed to the child dialog. Because the dialog is modal (true),
        // setVisible blocks until it closes.
        FormAgricultorPropriedadeEquipamento formPropriedadeEquipamento = new FormAgricultorPropriedadeEquipamento(null, true, equipamentosTableModel);
        formPropriedadeEquipamento.setLocationRelativeTo(this);
        formPropriedadeEquipamento.setVisible(true);
    }                                                                  

    private void BtnPropriedadeEquipamento_REMLinhaActionPerformed(ActionEvent evt) {                                                                   
        if (TableEquipamentos.getSelectedRowCount() > 0) {
            if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                equipamentosTableModel.removeRow(TableEquipamentos.getSelectedRow());
            }
        } else {
            JOptionPane.showMessageDialog(this, "Por favor, selecione o registro que deseja remover.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }                                                                  

    private void BtnPropriedadeSemovente_ADDLinhaActionPerformed(ActionEvent evt) {                                                                 
        FormAgricultorPropriedadeSemovente formPropriedadeSemovente = new FormAgricultorPropriedadeSemovente(null, true, semoventesTableModel);
        formPropriedadeSemovente.setLocationRelativeTo(this);
        formPropriedadeSemovente.setVisible(true);
    }                                                                

    private void BtnPropriedadeSemovente_REMLinhaActionPerformed(ActionEvent evt) {                                                                 
        if (TableSemoventes.getSelectedRowCount() > 0) {
            if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                semoventesTableModel.removeRow(TableSemoventes.getSelectedRow());
            }
        } else {
            JOptionPane.showMessageDialog(this, "Por favor, selecione o registro que deseja remover.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }                                                                

    private void BtnDAPAdicionarActionPerformed(ActionEvent evt) {                                                
        // This uses the same modal pattern as equipment: the DAP dialog gets this form's DAP
        // model.
        FormAgricultorDAPAdicionar formAgricultorDAPAdicionar = new FormAgricultorDAPAdicionar(null, true, dapsTableModel);
        formAgricultorDAPAdicionar.setLocationRelativeTo(this);
        formAgricultorDAPAdicionar.setVisible(true);
    }                                               

    private void BtnDAPRemoverActionPerformed(ActionEvent evt) {                                              
        if (TableDAPs.getSelectedRowCount() > 0) {
            if (JOptionPane.showConfirmDialog(null, "Deseja confirmar a remoção? ", "Atenção", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                dapsTableModel.removeRow(TableDAPs.getSelectedRow());
            }
        } else {
            JOptionPane.showMessageDialog(this, "Por favor, selecione o registro que deseja remover.", "Atenção", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void BtnPesquisarActionPerformed(ActionEvent evt) {                                             
        PesquisarAgricultores();
    }                                            

    private void CmbEstadoCivilItemStateChanged(ItemEvent evt) {                                                
        // Every spouse field is disabled first and re-enabled only below. Any change of marital
        // status therefore ends in the same state whatever was chosen before. Disabled fields keep
        // their text.
        TxtConjugeCPF.setEnabled(false);
        TxtConjugeNome.setEnabled(false);
        TxtConjugeApelido.setEnabled(false);
        TxtConjugeRG.setEnabled(false);
        TxtConjugeRGDataEmissao.setEnabled(false);
        TxtConjugeRGOrgaoEmissor.setEnabled(false);
        CmbConjugeNivelEscolaridade.setEnabled(false);
        TxtConjugePaiNome.setEnabled(false);
        TxtConjugeMaeNome.setEnabled(false);
        TxtConjugeDataNascimento.setEnabled(false);
        CmbConjugeRGOrgaoEmissorUF.setEnabled(false);
        CmbConjugeRegimeCasamento.setEnabled(false);

        // Index 0 is skipped before the cast, so the first entry is never treated as an
        // EstadoCivil. Only a trimmed "S", in either case, enables the spouse fields. A null flag
        // would throw here.
        if (CmbEstadoCivil.getSelectedIndex() != 0) {
            if (((EstadoCivil) CmbEstadoCivil.getSelectedItem()).getExigeInformacaoConjuge().trim().equalsIgnoreCase("S")) {
                TxtConjugeCPF.setEnabled(true);
                TxtConjugeNome.setEnabled(true);
                TxtConjugeApelido.setEnabled(true);
                TxtConjugeRG.setEnabled(true);
                TxtConjugeRGDataEmissao.setEnabled(true);
                TxtConjugeRGOrgaoEmissor.setEnabled(true);
                CmbConjugeNivelEscolaridade.setEnabled(true);
                TxtConjugePaiNome.setEnabled(true);
                TxtConjugeMaeNome.setEnabled(true);
                TxtConjugeDataNascimento.setEnabled(true);
                CmbConjugeRGOrgaoEmissorUF.setEnabled(true);
                CmbConjugeRegimeCasamento.setEnabled(true);
            }
        }
    }                                               

    private void CheckDocumentacaoActionPerformed(ActionEvent evt) {                                                  
        if (CheckDocumentacao.isSelected()) {
            CmbTipoDocumento.setEnabled(true);
            TxtRG.setEnabled(true);
            TxtRGDataEmissao.setEnabled(true);
            TxtRGOrgaoEmissor.setEnabled(true);
            CmbRGOrgaoEmissorUF.setEnabled(true);

        } else {
            CmbTipoDocumento.setEnabled(false);
            TxtRG.setEnabled(false);
            TxtRGDataEmissao.setEnabled(false);
            TxtRGOrgaoEmissor.setEnabled(false);
            CmbRGOrgaoEmissorUF.setEnabled(false);

            // Unchecking clears the entered document data, so values that are no longer enabled
            // are not left behind.
            CmbTipoDocumento.setSelectedIndex(0);
            TxtRG.setText("");
            TxtRGDataEmissao.setText("");
            TxtRGOrgaoEmissor.setText("");

            // The issuing UF falls back to the SISTEMA_UF parameter. The loop starts at 1, so the
            // first entry is never matched. It has no break, so the last matching sigla wins. If
            // the parameter is null or unmatched, the current selection stays.
            String sistemaUF = SistemaHelper.getInstance().consultarParametro("SISTEMA_UF");
            for (int i = 1; i < CmbRGOrgaoEmissorUF.getItemCount(); ++i) {
                if (sistemaUF != null && sistemaUF.equalsIgnoreCase(((UF) CmbRGOrgaoEmissorUF.getItemAt(i)).getSigla())) {
                    CmbRGOrgaoEmissorUF.setSelectedIndex(i);
                }
            }
        }
    }                                                 

    private void CheckConjugeDocumentacaoActionPerformed(ActionEvent evt) {                                                        
        // The spouse RG fields are also toggled by the marital-status handler, so whichever of the
        // two handlers ran last decides whether they are enabled.
        if (CheckConjugeDocumentacao.isSelected()) {
            CmbConjugeTipoDocumento.setEnabled(true);
            TxtConjugeRG.setEnabled(true);
            TxtConjugeRGDataEmissao.setEnabled(true);
            TxtConjugeRGOrgaoEmissor.setEnabled(true);
            CmbConjugeRGOrgaoEmissorUF.setEnabled(true);

        } else {
            CmbConjugeTipoDocumento.setEnabled(false);
            TxtConjugeRG.setEnabled(false);
            TxtConjugeRGDataEmissao.setEnabled(false);
            TxtConjugeRGOrgaoEmissor.setEnabled(false);
            CmbConjugeRGOrgaoEmissorUF.setEnabled(false);

            CmbConjugeTipoDocumento.setSelectedIndex(0);
            TxtConjugeRG.setText("");
            TxtConjugeRGDataEmissao.setText("");
            TxtConjugeRGOrgaoEmissor.setText("");

            // This is the same UF fallback as the holder's document block, applied to the spouse
            // combo.
            String sistemaUF = SistemaHelper.getInstance().consultarParametro("SISTEMA_UF");
            for (int i = 1; i < CmbConjugeRGOrgaoEmissorUF.getItemCount(); ++i) {
                if (sistemaUF != null && sistemaUF.equalsIgnoreCase(((UF) CmbConjugeRGOrgaoEmissorUF.getItemAt(i)).getSigla())) {
                    CmbConjugeRGOrgaoEmissorUF.setSelectedIndex(i);
                }
            }
        }
    }                                                       

    private void PesquisarAgricultores() {
        // The table is emptied first so repeated searches do not append to earlier results.
        TableHelper.getInstance().clear(agricultoresTableModel);
        Agricultor agricultor = new Agricultor();
        if (RadioNome.isSelected()) {
            agricultor.setNome(TxtPesquisa.getText().trim());
        } else {
            // Separators are stripped so a CPF typed with punctuation is searched by its bare
            // characters.
            agricultor.setCpf(StringHelper.getInstance().removerCaracteresEspeciais(TxtPesquisa.getText().trim()));
        }
        ArrayList<Agricultor> agricultores = Fachada.getInstance().consultarAgricultor(agricultor);
        if (agricultores != null) {
            for (int i = 0; i < agricultores.size(); ++i) {
                String status = "SIM";
                // Only status "I" is shown as NÃO. Any other value shows SIM, and a null status
                // would throw.
                if (agricultores.get(i).getStatus().equalsIgnoreCase("I")) {
                    status = "NÃO";
                }
                // The first cell holds the Agricultor object itself, so the row can be mapped back
                // to its record and the cell shows its toString. Every result must have an address
                // with a city and a UF, or this line throws.
                Object[] linhas = {agricultores.get(i), DocumentacaoHelper.getInstance().formatarCPF(agricultores.get(i).getCpf()), agricultores.get(i).getEndereco().getCidade().getDescricao(), agricultores.get(i).getEndereco().getUF().getSigla(), status};
                agricultoresTableModel.addRow(linhas);
            }
        }
        // A null result from the facade shows a count of 0 instead of failing.
        LabTotalRegistros.setText(String.valueOf(agricultores != null ? agricultores.size() : 0));
    }

    /**
     * This is a standalone launcher. It uses Nimbus when installed and otherwise keeps the default
     * look and feel. Look-and-feel errors are only logged.
     */
    public static void main(String args[]) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(FormAgricultor.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(FormAgricultor.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(FormAgricultor.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(FormAgricultor.class.getName()).log(Level.SEVERE, null, ex);
        }

        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The hidden JFrame is just an owner for the modal dialog. Closing the dialog ends
                // the whole JVM.
                FormAgricultor dialog = new FormAgricultor(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
}
