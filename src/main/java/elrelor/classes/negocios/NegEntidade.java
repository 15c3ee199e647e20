/*
 * Decides whether an Entidade is inserted or updated through RepoEntidade, and turns the
 * repository's query rows into Entidade objects with their Municipio, Usuario and Endereco parts.
 * consultar builds each row through montarEntidade and then passes the ResultSet to
 * DataBase.fechar. One eagerly built instance is reached through getInstance, and the class keeps
 * no other state.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import elrelor.classes.basicas.Endereco;
import elrelor.classes.basicas.Entidade;
import elrelor.classes.basicas.Municipio;
import elrelor.classes.basicas.UF;
import elrelor.classes.basicas.Usuario;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoEntidade;

public class NegEntidade {

    /**
     * Created when the class loads; with the private constructor, this is the only instance.
     */
    private static final NegEntidade negEntidade = new NegEntidade();

    private NegEntidade() {
    }

    public static NegEntidade getInstance() {
        return negEntidade;
    }

    /**
     * The repository's result is returned as is, and no fields are checked here before they reach
     * RepoEntidade.
     */
    public boolean salvar(Entidade entidade) {
        boolean retorno;
        // id 0 indica registro novo; caso contrário, altera o existente
        if (entidade.getId() == 0) {
            retorno = RepoEntidade.getInstance().salvar(entidade);
        } else {
            retorno = RepoEntidade.getInstance().alterar(entidade);
        }

        return retorno;
    }

    /**
     * Returns null when the repository gives no ResultSet or a SQLException is thrown while moving
     * through rows, and an empty list when no rows match.
     */
    public ArrayList<Entidade> consultar(Entidade entidade) {
        ArrayList<Entidade> entidades = null;

        ResultSet rs = RepoEntidade.getInstance().consultar(entidade);

        if (rs != null) {
            entidades = new ArrayList<>();

            try {
                while (rs.next()) {
                    entidades.add(montarEntidade(rs));
                }

            } catch (SQLException ex) {
                System.out.println("NegEntidade.consultar: " + ex.getMessage());

                entidades = null;
            }

        }
        // Reached on every path, including when rs is null and after a caught exception.
        DataBase.fechar(rs);
        return entidades;
    }

    /**
     * Copies one row's columns onto a new Entidade. If a read throws, the exception is only
     * printed and the object is returned with the fields set so far, so later fields keep their
     * defaults.
     */
    private Entidade montarEntidade(ResultSet rs) {
        Entidade entidade = new Entidade();

        try {
            entidade.setId(rs.getInt("ENT_ID"));
            entidade.setRazaoSocial(rs.getString("ENT_RazaoSocial"));
            entidade.setCnpj(rs.getString("ENT_CNPJ"));
            entidade.setResponsavelNome(rs.getString("ENT_ResponsavelNome"));
            entidade.setResponsavelCPF(rs.getString("ENT_ResponsavelCPF"));
            entidade.setTelefone(rs.getString("ENT_Telefone"));
            entidade.setStatus(rs.getString("ENT_Status"));
            entidade.setEnviado(rs.getString("ENT_Enviado"));
            entidade.setDataCadastro(rs.getString("ENT_DataCadastro"));
            
            // Only the id is read for this Municipio, from MUN_ID. The address city below is a
            // separate object built from MUN_END_ID and MUN_Descricao.
            Municipio municipioCadastro = new Municipio();
            municipioCadastro.setId(rs.getInt("MUN_ID"));
            entidade.setMunicipio(municipioCadastro);

            Usuario usuario = new Usuario();
            usuario.setId(rs.getInt("USU_ID"));
            entidade.setUsuario(usuario);
            
            Endereco endereco = new Endereco();
            endereco.setLogradouro(rs.getString("ENT_Logradouro"));
            endereco.setNumero(rs.getString("ENT_Numero"));
            endereco.setComplemento(rs.getString("ENT_Complemento"));
            endereco.setCep(rs.getString("ENT_CEP"));
            endereco.setBairro(rs.getString("ENT_Bairro"));
            
            Municipio municipio = new Municipio();
            municipio.setId(rs.getInt("MUN_END_ID"));
            municipio.setDescricao(rs.getString("MUN_Descricao"));
            endereco.setCidade(municipio);
            UF uf = new UF();
            uf.setSigla(rs.getString("ENT_UF"));
            endereco.setUF(uf);
            
            entidade.setEndereco(endereco);
            
        } catch (SQLException ex) {
            System.out.println("NegEntidade.montarEntidade: " + ex.getMessage());
        }

        return entidade;
    }
    
    public boolean alterarStatusEnviado(Entidade entidade){
        return RepoEntidade.getInstance().alterarStatusEnviado(entidade);
    }
}
