/*
 * Builds and runs the SQL for the USU_USUARIOS table and its UMU_USUARIOS_MUNICIPIOS link table
 * through the shared DataBase connection, reached through the single instance from getInstance.
 * consultar turns the filled fields of a Usuario into WHERE conditions and hands the query to
 * DataBase.select. salvar and atualizar write the user row and then link its municipalities
 * through salvarMunicipios. inativar sets status 'I' on one user or on every user. The write
 * methods report failure by printing the message and returning false instead of throwing.
 */
package elrelor.classes.repositorios;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import elrelor.classes.basicas.Usuario;
import elrelor.classes.dbs.DataBase;

public final class RepoUsuario {
    
    //Atributos
    private static final RepoUsuario repoUsuario = new RepoUsuario();
    
    //Construtores
    private RepoUsuario() {
        
    }
    
    //Getters-Setters
    public static RepoUsuario getInstance() {
        return repoUsuario;
    }
    
    /**
     * As colunas são lidas como "U.USU_ID", por isso a tabela leva o apelido U e não há junção.
     * Com o login informado e sem status, só usuários ativos entram; só com o id, o status não
     * filtra (as sincronizações inativam todos antes de consultar).
     */
    public ResultSet consultar(Usuario usuario) {
        String select = "SELECT U.* FROM USU_USUARIOS AS U ";
        ArrayList<Object> valores = new ArrayList<Object>();
        
        //Filtros
        select += "WHERE U.USU_ID IS NOT NULL ";
        // The fixed condition above lets every filter start with AND; with a null usuario no
        // filter is added and every user is returned.
        if (usuario != null) {
            // An id of 0 is the int default and counts as not set.
            if (usuario.getId() != 0) {
                select += "AND U.USU_ID = ? ";
                valores.add(usuario.getId());
            }
            
            if (usuario.getLogin() != null) {
                select += "AND U.USU_Login = ? ";
                valores.add(usuario.getLogin());
            }
            
            if (usuario.getSenha() != null) {
                select += "AND U.USU_Senha = ? ";
                valores.add(usuario.getSenha());
            }
            
            // For example, login "ana" with no status adds "USU_Login = ?" and "USU_Status = 'A'",
            // and valores is ["ana"].
            if (usuario.getStatus() != null) {
                select += "AND U.USU_Status = ? ";
                valores.add(usuario.getStatus());
            } else if (usuario.getLogin() != null) {
                select += "AND U.USU_Status = 'A' ";
            }
        }
        
        // valores holds the parameters in the same order their ? marks were appended, which is the
        // order select binds them.
        return DataBase.getInstance().select(select, valores.toArray());
    }
    
    //Métodos úteis
    public boolean salvar(Usuario usuario) {
        String insert = "INSERT INTO USU_USUARIOS (USU_ID, USU_Nome, USU_Login, USU_Senha, USU_Tipo, USU_Status) "
                + "VALUES (?, ?, ?, ?, ?, ?)";
        
        // try-with-resources closes the statement but not the shared connection.
        try (PreparedStatement ps = DataBase.getInstance().getConnection().prepareStatement(insert)) {
            ps.setInt(1, usuario.getId());
            ps.setString(2, usuario.getNome());
            ps.setString(3, usuario.getLogin());
            ps.setString(4, usuario.getSenha());
            ps.setString(5, usuario.getTipo());
            ps.setString(6, usuario.getStatus());
            ps.executeUpdate();
            
            // salvarMunicipios throws SQLException, so a failure while linking municipalities also
            // lands in this catch and returns false.
            this.salvarMunicipios(usuario);
            
            return true;
        } catch (SQLException ex) {
            System.out.println("[EXCEPTION Salvar Usuario] " + ex.getMessage());
            return false;
        }
    }
    
    /**
     * O tipo só é gravado quando vem preenchido. Os municípios novos são acrescentados e os que
     * o usuário já tinha ficam (a sincronização manda um município por linha).
     */
    public boolean atualizar(Usuario usuario) {
        String update = "UPDATE USU_USUARIOS SET USU_Nome = ?, USU_Login = ?, USU_Senha = ?, USU_Status = ? ";
        if (usuario.getTipo() != null)
            update += ", USU_Tipo = ? ";
        update += "WHERE USU_ID = ?";
        
        try (PreparedStatement ps = DataBase.getInstance().getConnection().prepareStatement(update)) {
            int i = 1;
            ps.setString(i++, usuario.getNome());
            ps.setString(i++, usuario.getLogin());
            ps.setString(i++, usuario.getSenha());
            ps.setString(i++, usuario.getStatus());
            if (usuario.getTipo() != null)
                ps.setString(i++, usuario.getTipo());
            // After the increments, i is the position of the WHERE parameter: 5 when tipo is null,
            // 6 when the extra "USU_Tipo = ?" was appended.
            ps.setInt(i, usuario.getId());
            ps.executeUpdate();
            
            this.salvarMunicipios(usuario);
            
            return true;
        } catch (SQLException ex) {
            System.out.println("[EXCEPTION Atualizar Usuario] " + ex.getMessage());
            return false;
        }
    }
    
    /**
     * Com null, inativa todos os usuários.
     */
    public boolean inativar(Usuario usuario) {
        String update = "UPDATE USU_USUARIOS SET USU_Status = 'I' ";
        // With a null argument no WHERE clause is added, so the update sets status 'I' on every
        // row.
        if (usuario != null)
            update += "WHERE USU_ID = ?";
        
        try (PreparedStatement ps = DataBase.getInstance().getConnection().prepareStatement(update)) {
            if (usuario != null)
                ps.setInt(1, usuario.getId());
            ps.executeUpdate();
            
            return true;
        } catch (SQLException ex) {
            System.out.println("[EXCEPTION Inativar Usuario] " + ex.getMessage());
            return false;
        }
    }
    
    private void salvarMunicipios(Usuario usuario) throws SQLException {
        // The NOT EXISTS guard skips a user and municipality pair that is already stored, so
        // reruns and repeated municipalities add no duplicate rows.
        String insert = "INSERT INTO UMU_USUARIOS_MUNICIPIOS (USU_ID, MUN_ID) SELECT ?, ? FROM DUAL "
                + "WHERE NOT EXISTS (SELECT * FROM UMU_USUARIOS_MUNICIPIOS WHERE USU_ID = ? AND MUN_ID = ?)";
        
        try (PreparedStatement ps = DataBase.getInstance().getConnection().prepareStatement(insert)) {
            // One prepared statement is reused, and all four parameters are rebound on each pass;
            // an empty list runs no insert.
            for (int i = 0; i < usuario.getMunicipios().size(); i++) {
                ps.setInt(1, usuario.getId());
                ps.setInt(2, usuario.getMunicipios().get(i).getId());
                ps.setInt(3, usuario.getId());
                ps.setInt(4, usuario.getMunicipios().get(i).getId());
                ps.executeUpdate();
            }
        }
    }
}
