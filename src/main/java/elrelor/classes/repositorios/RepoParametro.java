/*
 * Stores key/value settings in PAR_PARAMETROS, keyed by the PAR_Parametro text, through the
 * DataBase singleton. consultar finds one key or lists them all, salvar inserts a pair, and
 * atualizar replaces the value of an existing key.
 */
package elrelor.classes.repositorios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.Parametro;
import elrelor.classes.dbs.DataBase;

public class RepoParametro {
    
    //Atributos
    private static final RepoParametro repoParametro = new RepoParametro();
    
    //Construtores
    private RepoParametro() {
        
    }
    
    //Getters-Setters
    public static RepoParametro getInstance() {
        return repoParametro;
    }
    
    public ResultSet consultar(Parametro parametro) {
        String select = "SELECT * FROM PAR_PARAMETROS ";
        ArrayList<Object> valores = new ArrayList<>();
        
        //Filtros
        select += "WHERE PAR_Parametro IS NOT NULL ";
        if (parametro != null) {
            // Exact match on the key; a null key or a null argument returns every parameter.
            if ((parametro.getParametro() != null)) {
                select += "AND PAR_Parametro = ? ";
                valores.add(parametro.getParametro());
            }
        }
        
        return DataBase.getInstance().select(select, valores.toArray());
    }
    
    //Métodos úteis
    public boolean salvar(Parametro parametro) {
        String insert = "INSERT INTO PAR_PARAMETROS (PAR_Parametro, PAR_Valor) VALUES ";
        insert += "(?, ?)";
        
        return (DataBase.getInstance().executarSQL(insert, parametro.getParametro(), parametro.getValor()));
    }
    
    /**
     * Only PAR_Valor changes; if no row has the key, nothing is written, so a new key must go
     * through salvar.
     */
    public boolean atualizar(Parametro parametro) {
        String update = "UPDATE PAR_PARAMETROS SET PAR_Valor = ? ";
        update += "WHERE PAR_Parametro = ? ";
        
        return (DataBase.getInstance().executarSQL(update, parametro.getValor(), parametro.getParametro()));
    }
}
