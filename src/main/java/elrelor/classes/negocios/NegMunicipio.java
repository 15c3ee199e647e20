/*
 * Maps RepoMunicipio's rows to Municipio objects holding id and description. salvar stores one,
 * and deletarTodos is passed to the repository with no arguments.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.Municipio;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoMunicipio;

public class NegMunicipio {

    private static final NegMunicipio negMunicipio = new NegMunicipio();

    private NegMunicipio() {
    }

    public static NegMunicipio getInstance() {
        return negMunicipio;
    }

    /**
     * Any Exception prints its stack trace and makes the method return null instead of a partial
     * list. Zero rows give an empty list.
     */
    public ArrayList<Municipio> consultar(Municipio municipio) {
        ArrayList<Municipio> municipios = null;

        ResultSet rs = RepoMunicipio.getInstance().consultar(municipio);

        if (rs != null) {
            try {
                municipios = new ArrayList<>();

                while (rs.next()) {

                    Municipio mun = new Municipio();

                    mun.setId(rs.getInt("MUN_ID"));
                    mun.setDescricao(rs.getString("MUN_Descricao"));

                    municipios.add(mun);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                municipios = null;
            }

        }
        DataBase.fechar(rs);
        return municipios;
    }

    public boolean salvar(Municipio municipio) {
        return RepoMunicipio.getInstance().salvar(municipio);
    }

    /**
     * Returns the repository's boolean as is, and nothing here checks the caller first.
     */
    public boolean deletarTodos() {
        return RepoMunicipio.getInstance().deletarTodos();
    }
}
