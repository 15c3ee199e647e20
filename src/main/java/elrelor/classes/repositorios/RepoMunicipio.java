/*
 * Reads and writes table MUN_MUNICIPIOS through the DataBase singleton, from a stateless class
 * with one eagerly created instance. consultar builds a SELECT from the Municipio fields that are
 * set, can limit it to the logged-in user's municipalities, and sorts by description. salvar
 * inserts one row and deletarTodos empties the table.
 */
package elrelor.classes.repositorios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.Municipio;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.helpers.SistemaHelper;

public final class RepoMunicipio {
    
    //Atributos
    private static final RepoMunicipio repoMunicipio = new RepoMunicipio();
    
    //Construtores
    private RepoMunicipio() {
        
    }
    
    //Getters-Setters
    public static RepoMunicipio getInstance() {
        return repoMunicipio;
    }
    
    public ResultSet consultar(Municipio municipio) {
        String select = "SELECT * FROM MUN_MUNICIPIOS ";
        ArrayList<Object> valores = new ArrayList<>();
        
        //Filtros
        select += "WHERE MUN_ID IS NOT NULL ";
        if (municipio != null) {
            // An id of 0 skips the id filter; a description is matched as a prefix, so "Rec"
            // becomes "Rec%".
            if (municipio.getId() != 0) {
                select += "AND MUN_ID = ? ";
                valores.add(municipio.getId());
            }
            
            if ((municipio.getDescricao() != null)) {
                select += "AND MUN_Descricao LIKE ? ";
                valores.add(municipio.getDescricao() + "%");
            }
            
            // Keeps only municipalities linked to the current user in UMU_USUARIOS_MUNICIPIOS, so
            // SistemaHelper must already hold a logged-in user whenever this flag is true.
            if ((municipio.getInnerJoinUsuario())) {
                select += "AND MUN_ID IN (SELECT MUN_ID FROM UMU_USUARIOS_MUNICIPIOS "
                        + "WHERE USU_ID=?) ";
                valores.add(SistemaHelper.getInstance().getUsuarioLogado().getId());
            }
        }
        
        //Ordem
        select += "ORDER BY MUN_Descricao ASC";
        
        return DataBase.getInstance().select(select, valores.toArray());
    }
    
    //Métodos úteis
    public boolean salvar(Municipio municipio) {
        String insert = "INSERT INTO MUN_MUNICIPIOS (MUN_ID, MUN_Descricao) VALUES ";
        insert += "(?, ?)";
        
        return (DataBase.getInstance().executarSQL(insert, municipio.getId(), municipio.getDescricao()));
    }
    
    public boolean deletarTodos() {
        // There is no WHERE clause, so every municipality row is removed.
        String delete = "DELETE FROM MUN_MUNICIPIOS";
        
        return (DataBase.getInstance().executarSQL(delete));
    }
}
