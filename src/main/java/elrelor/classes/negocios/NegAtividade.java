/*
 * Business layer for activities. Two consultar overloads read activities either for a project or
 * by an activity filter, and both map rows through montarAtividade. montarAtividade reads the
 * planned-quantity columns only for the project query. The other methods pass inserts, updates and
 * bulk inactivation straight to RepoAtividade. Result sets are closed with DataBase.fechar after
 * reading, and callers use the single instance from getInstance.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.Atividade;
import elrelor.classes.basicas.Projeto;
import elrelor.classes.basicas.UnidadeMedida;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoAtividade;

public class NegAtividade {
    /**
     * Eagerly created shared instance behind the private constructor.
     */
    private static final NegAtividade negAtividade = new NegAtividade();

    // construtor
    private NegAtividade() {    
    }
    
    // usa-se este metodo para chamar as funcoes da classe em questao
    public static NegAtividade getInstance() {
        return negAtividade;
    }
    
    // metodo que retorna todos as atividades do projeto consultado
    public ArrayList<Atividade> consultar(Projeto projeto) {        
        // Null means there was no result set or a read failed; an empty list means the query
        // matched no rows.
        ArrayList<Atividade> atividades = null;
        ResultSet rs = RepoAtividade.getInstance().consultar(projeto);
        
        if(rs != null){
            try {
                atividades = new ArrayList<>(); 
                
                while(rs.next()){
                    // true tells montarAtividade to also read the PAT_ planned quantities for each
                    // activity of the project.
                    atividades.add(montarAtividade(rs,true));
                }
            } catch (Exception ex) {
                System.out.println("NegAtividade.consultar: " + ex.getMessage());
                atividades = null;
            }
        }    
        
        DataBase.fechar(rs);
        return atividades;
    }
    
    // metodo que retorna as atividades consultadas na base de dados
    public ArrayList<Atividade> consultar(Atividade atividade) {
        ArrayList<Atividade> atividades = null;
        ResultSet rs = RepoAtividade.getInstance().consultar(atividade);
        
        if(rs != null){
            try {
                atividades = new ArrayList<>(); 
                
                while(rs.next()){
                    // false skips the PAT_ columns, so both planned quantities keep the values
                    // Atividade starts with.
                    atividades.add(montarAtividade(rs, false));
                }
            } catch (Exception ex) {
                System.out.println("NegAtividade.consultar: " + ex.getMessage());
                atividades = null;
            }
        }    
        
        DataBase.fechar(rs);
        return atividades;
    }
    
    /**
     * Builds one activity with its unit of measure from the current row. Any exception is printed
     * and the partly filled object is returned, so the calling loop still adds it.
     */
    private Atividade montarAtividade(ResultSet rs, boolean projetoAtividade){
        Atividade atv = new Atividade();
        
        try {
            atv.setId(rs.getInt("ATV_ID"));
            atv.setDescricao(rs.getString("ATV_Descricao"));
            // Only rows from the project query read these two planned-quantity columns.
            if(projetoAtividade){
                atv.setQuantidadePlanejada(rs.getDouble("PAT_QuantidadePlanejada"));
                atv.setQuantidadePlanejadaFamilias(rs.getDouble("PAT_QuantidadePlanejadaFamilias"));
            }
            UnidadeMedida unidadeMedida = new UnidadeMedida();
            unidadeMedida.setId(rs.getInt("UME_ID"));
            unidadeMedida.setDescricao(rs.getString("UME_Descricao"));
            unidadeMedida.setSigla(rs.getString("UME_Sigla"));
            atv.setUnidadeMedida(unidadeMedida);
        } 
        catch (Exception ex) {
            System.out.println("NegAtividade.montarAtividade: " + ex.getMessage());
        }
        
        return atv;
    }
    
    public boolean salvarAtividadeSincronizacao(Atividade atividade){        
        // Pass-through to the repository insert, returning its boolean unchanged.
        return RepoAtividade.getInstance().salvar(atividade);
    }
    
    public boolean atualizarAtividadeSincronizacao(Atividade atividade){
        return RepoAtividade.getInstance().atualizar(atividade);
    }
    
    public boolean inativarAtividades(){
        // Takes no argument, so RepoAtividade alone decides which activities become inactive.
        return RepoAtividade.getInstance().inativarAtividades();
    }
}
