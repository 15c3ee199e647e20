package elrelor.gui;

import com.toedter.calendar.JDateChooser;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Date;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import elrelor.classes.basicas.AgricultorCategoria;
import elrelor.classes.basicas.AgricultorResponsavelFamilia;
import elrelor.classes.basicas.Entidade;
import elrelor.classes.basicas.EstadoCivil;
import elrelor.classes.basicas.GrauParentesco;
import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.NivelEscolaridade;
import elrelor.classes.basicas.PropriedadeFormaOcupacao;
import elrelor.classes.basicas.UF;
import elrelor.classes.fachadas.Fachada;
import elrelor.classes.helpers.ComboBoxHelper;
import elrelor.classes.helpers.SistemaHelper;

/**
 * Dialog for agricultor records. It keeps seven tables with their models and the combos that feed
 * them. Everything is filled when the window opens, not in the constructor.
 */
public class FormAgricultor extends JDialog {
    private JTable TableAgricultores;
    private JTable TableDependentes;
    private JTable TableDAPs;
    private JTable TablePropriedades;
    private JTable TableTerras;
    private JTable TableEquipamentos;
    private JTable TableSemoventes;
    
    private DefaultTableModel agricultoresTableModel;
    private DefaultTableModel dependentesTableModel;
    private DefaultTableModel dapsTableModel;
    private DefaultTableModel propriedadesTableModel;
    private DefaultTableModel terrasTableModel;
    private DefaultTableModel equipamentosTableModel;
    private DefaultTableModel semoventesTableModel;
    
    private JComboBox CmbEntidade;
    private JComboBox CmbMunicipio;
    private JComboBox CmbAgricultorCategoria;
    private JComboBox CmbAgricultorResponsavelFamilia;
    private JDateChooser DateChooserDataCadastro;
    private JComboBox CmbEstadoCivil;
    private JComboBox CmbNivelEscolaridade;
    private JComboBox CmbConjugeNivelEscolaridade;
    private JComboBox CmbRGOrgaoEmissorUF;
    private JComboBox CmbConjugeRGOrgaoEmissorUF;
    private JComboBox CmbDependenteGrauParentesco;
    private JComboBox CmbEnderecoUF;
    private JComboBox CmbEnderecoCidade;
    private JComboBox CmbPropriedadeUF;
    private JComboBox CmbPropriedadeCidade;
    private JComboBox CmbPropriedadeFormaOcupacao;
    
    /**
     * Runs once when the window opens. The order is: combos from the Fachada lookups, then the
     * current date, then table models and column setup, and finally the initial agricultor search.
     * A null lookup result leaves its combo as it was, with no error. An empty list adds nothing.
     */
    private void formWindowOpened(WindowEvent evt) {
        // Read once here and used only for the RG issuer defaults. A null value leaves those
        // combos on their current selection.
        String uf = SistemaHelper.getInstance().consultarParametro("SISTEMA_UF");
       
        /* Popula o combo de municipios */
        Municipio objPesquisaMunicipio = new Municipio();
        objPesquisaMunicipio.setDescricao("");
        // With this flag set, this query feeds CmbMunicipio, and its result size drives the
        // single-item default below. The city combos use a second query with the flag cleared.
        objPesquisaMunicipio.setInnerJoinUsuario(true);
        ArrayList<Municipio> municipios = Fachada.getInstance().consultarMunicipio(objPesquisaMunicipio);
        if (municipios != null) {
            for (int i = 0; i < municipios.size(); i++) {
                CmbMunicipio.addItem(municipios.get(i));
            }
            
            /* Caso o usuario tenha somente um municipio ja seleciona como padrao */
            if (municipios.size() == 1) {
                // Index 1 assumes the combo already holds one entry ahead of the municipios added
                // above. With one municipio, that entry sits at index 0 and the municipio at index
                // 1. If the combo started empty, index 1 would be out of range and JComboBox would
                // throw IllegalArgumentException.
                CmbMunicipio.setSelectedIndex(1);
            }
        }
        
        /* Coloca no campo DateChooserDataCadastro a data atual */
        Date data = new Date();
        // new Date() carries the current time of day as well as the date.
        DateChooserDataCadastro.setDate(data);
        
        /* Popula o combo de agricultores categorias */
        AgricultorCategoria agricultorCategoriaPesquisa = new AgricultorCategoria();
        // The search object carries only status "A" as its filter. The same pattern is used for
        // responsible family, forma de ocupacao and entidade.
        agricultorCategoriaPesquisa.setStatus("A");
        ArrayList<AgricultorCategoria> agricultoresCategorias = Fachada.getInstance().consultarAgricultorCategoria(agricultorCategoriaPesquisa);
        if (agricultoresCategorias != null) {
            for (int i = 0; i < agricultoresCategorias.size(); i++) {
                CmbAgricultorCategoria.addItem(agricultoresCategorias.get(i));
            }
        }

        /* Popula o combo de agricultores responsaveis familia */
        AgricultorResponsavelFamilia agricultorResponsavelFamiliaPesquisa = new AgricultorResponsavelFamilia();
        agricultorResponsavelFamiliaPesquisa.setStatus("A");
        ArrayList<AgricultorResponsavelFamilia> agricultoresResponsaveis = Fachada.getInstance().consultarAgricultorResponsavelFamilia(agricultorResponsavelFamiliaPesquisa);
        if (agricultoresResponsaveis != null) {
            for (int i = 0; i < agricultoresResponsaveis.size(); i++) {
                CmbAgricultorResponsavelFamilia.addItem(agricultoresResponsaveis.get(i));
            }
        }
 
        /* Popula o combo de estado civil */
        EstadoCivil estadoCivilPesquisa = new EstadoCivil();
        estadoCivilPesquisa.setDescricao("");
        ArrayList<EstadoCivil> estadosCivis = Fachada.getInstance().consultarEstadoCivil(estadoCivilPesquisa);
        if (estadosCivis != null) {
            for (int i = 0; i < estadosCivis.size(); i++) {
                CmbEstadoCivil.addItem(estadosCivis.get(i));
            }
        }
       
        /* Popula os combos de nivel de escolaridade */
        NivelEscolaridade nivelEscolaridadePesquisa = new NivelEscolaridade();
        nivelEscolaridadePesquisa.setDescricao("");
        ArrayList<NivelEscolaridade> niveisEscolaridades = Fachada.getInstance().consultarNivelEscolaridade(nivelEscolaridadePesquisa);
        if (niveisEscolaridades != null) {
            for (int i = 0; i < niveisEscolaridades.size(); i++) {
                CmbNivelEscolaridade.addItem(niveisEscolaridades.get(i));
                // Each NivelEscolaridade instance is added to both the holder and spouse combos,
                // so the two combos share item objects and keep the same order.
                CmbConjugeNivelEscolaridade.addItem(niveisEscolaridades.get(i));
            }
        }
        
        /* Popula os combos de Estados (UF) */
        if (ComboBoxHelper.getInstance().getUFs() != null) {
            // getUFs() is called on every pass and every access, so the loop relies on it
            // returning the same list each time. Both RG issuer combos receive the same UF
            // instances in the same order.
            for (int i = 0; i < ComboBoxHelper.getInstance().getUFs().size(); i++) {
                CmbRGOrgaoEmissorUF.addItem(ComboBoxHelper.getInstance().getUFs().get(i));
                CmbConjugeRGOrgaoEmissorUF.addItem(ComboBoxHelper.getInstance().getUFs().get(i));
            }
            
            // The loop starts at 1 so the leading entry at index 0 is never cast to UF. There is
            // no break, so if several siglas match, the last match is selected. A null system UF
            // leaves the selection unchanged.
            for (int i = 1; i < CmbRGOrgaoEmissorUF.getItemCount(); i++) {
                if (uf != null && uf.equalsIgnoreCase(((UF) CmbRGOrgaoEmissorUF.getItemAt(i)).getSigla())) {
                    CmbRGOrgaoEmissorUF.setSelectedIndex(i);
                }
            }
            // Same selection rule as the RG issuer combo; the two loops must stay in step so
            // holder and spouse default to the same UF.
            for (int i = 1; i < CmbConjugeRGOrgaoEmissorUF.getItemCount(); i++) {
                if (uf != null && uf.equalsIgnoreCase(((UF) CmbConjugeRGOrgaoEmissorUF.getItemAt(i)).getSigla())) {
                    CmbConjugeRGOrgaoEmissorUF.setSelectedIndex(i);
                }
            }
        }
        
        /* Popula o combo de Grau de Parentesco */
        GrauParentesco grauParentescoPesquisa = new GrauParentesco();
        grauParentescoPesquisa.setDescricao("");
        ArrayList<GrauParentesco> grausParentesco = Fachada.getInstance().consultarGrauParentesco(grauParentescoPesquisa);
        if (grausParentesco != null) {
            for (int i = 0; i < grausParentesco.size(); i++) {
                CmbDependenteGrauParentesco.addItem(grausParentesco.get(i));
            }
        }
        
        /* Adiciona somente a UF do sistema nos combos de endereco e propriedade */
        for (int i = 0; i < ComboBoxHelper.getInstance().getUFs().size(); i++) {
            // The parameter is read again here rather than reusing uf. If it is null,
            // equalsIgnoreCase returns false for every UF, so both combos get no UF at all.
            // Matching ignores case, so "pe" and "PE" both match.
            if (((UF) ComboBoxHelper.getInstance().getUFs().get(i)).getSigla().equalsIgnoreCase(SistemaHelper.getInstance().consultarParametro("SISTEMA_UF"))) {
                CmbEnderecoUF.addItem(ComboBoxHelper.getInstance().getUFs().get(i));
                // Index 1 again assumes one entry is already in the combo before this UF. The
                // break below means only one UF is ever added, so index 1 stays the added UF.
                CmbEnderecoUF.setSelectedIndex(1);
                
                CmbPropriedadeUF.addItem(ComboBoxHelper.getInstance().getUFs().get(i));
                // Same index 1 assumption as the address combo; both combos must start with the
                // same leading entry.
                CmbPropriedadeUF.setSelectedIndex(1);
                
                break;
            }
        }
        
        /* Popula os combos de cidades com todos os municipios */
        objPesquisaMunicipio.setDescricao("");
        // The same search object is reused from the first municipio query, so the join flag must
        // be reset to false here. Otherwise the city combos would get the same filtered list as
        // CmbMunicipio.
        objPesquisaMunicipio.setInnerJoinUsuario(false);
        municipios = Fachada.getInstance().consultarMunicipio(objPesquisaMunicipio);
        if (municipios != null) {
            for (int i = 0; i < municipios.size(); i++) {
                CmbEnderecoCidade.addItem(municipios.get(i));
                // Address and property city combos receive identical lists in the same order, so
                // an index valid in one is valid in the other.
                CmbPropriedadeCidade.addItem(municipios.get(i));
            }
        }
        
        /* Popula o combo de propriedades formas de ocupacao */
        PropriedadeFormaOcupacao propriedadeFormaOcupacaoPesquisa = new PropriedadeFormaOcupacao();
        propriedadeFormaOcupacaoPesquisa.setStatus("A");
        ArrayList<PropriedadeFormaOcupacao> formasOcupacao = Fachada.getInstance().consultarPropriedadeFormaOcupacao(propriedadeFormaOcupacaoPesquisa);
        if (formasOcupacao != null) {
            for (int i = 0; i < formasOcupacao.size(); i++) {
                CmbPropriedadeFormaOcupacao.addItem(formasOcupacao.get(i));
            }
        }
        
        /* Popula o combo de entidades */
        Entidade entidadePesquisa = new Entidade();
        entidadePesquisa.setStatus("A");
        ArrayList<Entidade> entidades = Fachada.getInstance().consultarEntidade(entidadePesquisa);
        if (entidades != null) {
            for (int i = 0; i < entidades.size(); i++) {
                CmbEntidade.addItem(entidades.get(i));
            }
        }
        
        /**
         * Configurações de Tabelas
         */
        /* Carrega o modelo de tabela dependentes */
        dependentesTableModel = (DefaultTableModel) TableDependentes.getModel();
        
        /* Carrega o modelo de tabela propriedades */
        propriedadesTableModel = (DefaultTableModel) TablePropriedades.getModel();
        
        /* Carrega o modelo de tabela agricultores */
        agricultoresTableModel = (DefaultTableModel) TableAgricultores.getModel();
        
        /* Carrega o modelo de tabela daps */
        dapsTableModel = (DefaultTableModel) TableDAPs.getModel();
        
        /* Carrega o modelo de tabela terras */
        terrasTableModel = (DefaultTableModel) TableTerras.getModel();
        
        /* Carrega o modelo de tabela equipamentos */
        equipamentosTableModel = (DefaultTableModel) TableEquipamentos.getModel();
        
        /* Carrega o modelo de tabela de semoventes */
        semoventesTableModel = (DefaultTableModel) TableSemoventes.getModel();
        
        /* Configura a tabela agricultores */
        ConfigTableAgricultores();
        
        /* Configura a tabela dependentes */
        ConfigTableDependentes();
        
        /* Configura a tabela propriedades */
        ConfigTablePropriedades();
        
        /* Configura a tabela daps */
        ConfigTableDAPs();
        
        /* Configura a tabela terras */
        ConfigTableTerras();
        
        /* Configura a tabela equipamentos */
        ConfigTableEquipamentos();
        
        /* Configura a tabela semoventes */
        ConfigTableSemoventes();
        
        /**
         * Fim das Configurações de Tabelas
         */
        
        /* Realiza a consulta de agricultores para preencher a tabela */
        PesquisarAgricultores();
    }
    
    /**
     * Needs at least five columns in the agricultores table; getColumn throws
     * ArrayIndexOutOfBoundsException for a missing index. Column 0 is left aligned and the rest
     * are centered.
     */
    private void ConfigTableAgricultores() {
        DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
        // One renderer instance is shared by every centered column. This holds only because the
        // renderer is configured once and never changed per column.
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        
        TableAgricultores.getColumnModel().getColumn(0).setCellRenderer(leftRenderer);
        // Preferred widths are in pixels and total 300+100+200+100+50 = 750. Under an auto-resize
        // mode, the columns are scaled from these values when the table is wider or narrower.
        TableAgricultores.getColumnModel().getColumn(0).setPreferredWidth(300);
        TableAgricultores.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        TableAgricultores.getColumnModel().getColumn(1).setPreferredWidth(100);
        TableAgricultores.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        TableAgricultores.getColumnModel().getColumn(2).setPreferredWidth(200);
        TableAgricultores.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        TableAgricultores.getColumnModel().getColumn(3).setPreferredWidth(100);
        TableAgricultores.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
        TableAgricultores.getColumnModel().getColumn(4).setPreferredWidth(50);
    }
    
    /**
     * Needs at least four columns. Widths total 350+100+100+150 = 700, with column 0 left aligned.
     */
    private void ConfigTableDependentes() {
        DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        
        TableDependentes.getColumnModel().getColumn(0).setCellRenderer(leftRenderer);
        TableDependentes.getColumnModel().getColumn(0).setPreferredWidth(350);
        TableDependentes.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        TableDependentes.getColumnModel().getColumn(1).setPreferredWidth(100);
        TableDependentes.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        TableDependentes.getColumnModel().getColumn(2).setPreferredWidth(100);
        TableDependentes.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        TableDependentes.getColumnModel().getColumn(3).setPreferredWidth(150);
    }
    
    /**
     * Needs at least four columns. All four are centered at 100 each, for a total of 400.
     */
    private void ConfigTableDAPs() {
        DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        
        TableDAPs.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
        TableDAPs.getColumnModel().getColumn(0).setPreferredWidth(100);
        TableDAPs.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        TableDAPs.getColumnModel().getColumn(1).setPreferredWidth(100);
        TableDAPs.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        TableDAPs.getColumnModel().getColumn(2).setPreferredWidth(100);
        TableDAPs.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        TableDAPs.getColumnModel().getColumn(3).setPreferredWidth(100);
    }
    
    /**
     * Needs at least five columns. Widths total 300+100+150+150+50 = 750, the same total as the
     * agricultores table.
     */
    private void ConfigTablePropriedades() {
        DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        
        TablePropriedades.getColumnModel().getColumn(0).setCellRenderer(leftRenderer);
        TablePropriedades.getColumnModel().getColumn(0).setPreferredWidth(300);
        TablePropriedades.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        TablePropriedades.getColumnModel().getColumn(1).setPreferredWidth(100);
        TablePropriedades.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        TablePropriedades.getColumnModel().getColumn(2).setPreferredWidth(150);
        TablePropriedades.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        TablePropriedades.getColumnModel().getColumn(3).setPreferredWidth(150);
        TablePropriedades.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
        TablePropriedades.getColumnModel().getColumn(4).setPreferredWidth(50);
    }

    /**
     * Needs at least five columns. Widths total 300+100+100+100+100 = 700, with column 0 left
     * aligned.
     */
    private void ConfigTableTerras() {
        DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        
        TableTerras.getColumnModel().getColumn(0).setCellRenderer(leftRenderer);
        TableTerras.getColumnModel().getColumn(0).setPreferredWidth(300);
        TableTerras.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        TableTerras.getColumnModel().getColumn(1).setPreferredWidth(100);
        TableTerras.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        TableTerras.getColumnModel().getColumn(2).setPreferredWidth(100);
        TableTerras.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        TableTerras.getColumnModel().getColumn(3).setPreferredWidth(100);
        TableTerras.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
        TableTerras.getColumnModel().getColumn(4).setPreferredWidth(100);
    }
    
    /**
     * Needs at least five columns. The layout matches the terras table: 700 in total, column 0
     * left aligned.
     */
    private void ConfigTableEquipamentos() {
        DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        
        TableEquipamentos.getColumnModel().getColumn(0).setCellRenderer(leftRenderer);
        TableEquipamentos.getColumnModel().getColumn(0).setPreferredWidth(300);
        TableEquipamentos.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        TableEquipamentos.getColumnModel().getColumn(1).setPreferredWidth(100);
        TableEquipamentos.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        TableEquipamentos.getColumnModel().getColumn(2).setPreferredWidth(100);
        TableEquipamentos.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        TableEquipamentos.getColumnModel().getColumn(3).setPreferredWidth(100);
        TableEquipamentos.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
        TableEquipamentos.getColumnModel().getColumn(4).setPreferredWidth(100);
    }
    
    /**
     * Needs at least five columns. The layout matches the terras and equipamentos tables: 700 in
     * total.
     */
    private void ConfigTableSemoventes() {
        DefaultTableCellRenderer leftRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        leftRenderer.setHorizontalAlignment(SwingConstants.LEFT);
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        
        TableSemoventes.getColumnModel().getColumn(0).setCellRenderer(leftRenderer);
        TableSemoventes.getColumnModel().getColumn(0).setPreferredWidth(300);
        TableSemoventes.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        TableSemoventes.getColumnModel().getColumn(1).setPreferredWidth(100);
        TableSemoventes.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        TableSemoventes.getColumnModel().getColumn(2).setPreferredWidth(100);
        TableSemoventes.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        TableSemoventes.getColumnModel().getColumn(3).setPreferredWidth(100);
        TableSemoventes.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
        TableSemoventes.getColumnModel().getColumn(4).setPreferredWidth(100);
    }
}
