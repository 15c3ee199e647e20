/*
 * Maps RepoNivelEscolaridade's ResultSet to NivelEscolaridade objects holding id and description,
 * and forwards salvar and atualizar to the repository. The single instance is created at class
 * load and returned by getInstance.
 */
package elrelor.classes.negocios;

import java.sql.ResultSet;
import java.util.ArrayList;

import elrelor.classes.basicas.NivelEscolaridade;
import elrelor.classes.dbs.DataBase;
import elrelor.classes.repositorios.RepoNivelEscolaridade;

public class NegNivelEscolaridade {

    private static final NegNivelEscolaridade negNivelEscolaridade = new NegNivelEscolaridade();

    private NegNivelEscolaridade() {
    }

    public static NegNivelEscolaridade getInstance() {
        return negNivelEscolaridade;
    }

    /**
     * There are three outcomes: null when the repository returns no ResultSet or reading throws
     * any Exception, an empty list for zero rows, and otherwise one object per row in ResultSet
     * order. In every case rs is passed to DataBase.fechar.
     */
    public ArrayList<NivelEscolaridade> consultar(NivelEscolaridade nivelEscolaridade) {
        ArrayList<NivelEscolaridade> niveisEscolaridades = null;

        ResultSet rs = RepoNivelEscolaridade.getInstance().consultar(nivelEscolaridade);

        if (rs != null) {
            try {
                niveisEscolaridades = new ArrayList<>();

                while (rs.next()) {
                    NivelEscolaridade niv = new NivelEscolaridade();

                    niv.setId(rs.getInt("NIV_ID"));
                    niv.setDescricao(rs.getString("NIV_Descricao"));

                    niveisEscolaridades.add(niv);
                }

            } catch (Exception ex) {
                System.out.println("NegNivelEscolaridade.consultar: " + ex.getMessage());

                niveisEscolaridades = null;
            }

        }
        DataBase.fechar(rs);
        return niveisEscolaridades;
    }

    public boolean salvar(NivelEscolaridade nivelEscolaridade) {
        return RepoNivelEscolaridade.getInstance().salvar(nivelEscolaridade);
    }

    public boolean atualizar(NivelEscolaridade nivelEscolaridade) {
        return RepoNivelEscolaridade.getInstance().atualizar(nivelEscolaridade);
    }
}
