/*
 * Builds the list of Brazilian federative units offered for selection, each a UF carrying a
 * two-letter sigla and an upper-case descricao. A single eagerly created instance is reached
 * through getInstance. getUFs assembles a brand-new list on every call, so callers never share UF
 * objects with one another.
 */
package elrelor.classes.helpers;

import java.util.ArrayList;

import elrelor.classes.basicas.UF;

public class ComboBoxHelper {

    /**
     * Created at class load, so getInstance needs no lazy check and always returns this same
     * object.
     */
    private static final ComboBoxHelper comboBoxHelper = new ComboBoxHelper();

    /**
     * Private so the static field holds the only instance.
     */
    private ComboBoxHelper() {
    }

    public static ComboBoxHelper getInstance() {
        return comboBoxHelper;
    }

    /**
     * Returns 27 entries in the exact order they are added below, which is not strictly
     * alphabetical by descricao (MS comes before MT), so code that selects by list index relies on
     * this order. Nothing is cached: each call allocates a new ArrayList and 27 new UF objects, so
     * changing a returned entry affects no other caller.
     */
    public ArrayList<UF> getUFs() {
        ArrayList<UF> ufs = new ArrayList<UF>();

        // Each unit follows the same three steps: create it, set the short code as sigla and the
        // display name as descricao, then append it to the list.
        UF ufAC = new UF();
        ufAC.setSigla("AC");
        ufAC.setDescricao("ACRE");
        ufs.add(ufAC);

        UF ufAL = new UF();
        ufAL.setSigla("AL");
        ufAL.setDescricao("ALAGOAS");
        ufs.add(ufAL);

        UF ufAP = new UF();
        ufAP.setSigla("AP");
        ufAP.setDescricao("AMAPÁ");
        ufs.add(ufAP);

        UF ufAM = new UF();
        ufAM.setSigla("AM");
        ufAM.setDescricao("AMAZONAS");
        ufs.add(ufAM);

        UF ufBA = new UF();
        ufBA.setSigla("BA");
        ufBA.setDescricao("BAHIA");
        ufs.add(ufBA);

        UF ufCE = new UF();
        ufCE.setSigla("CE");
        ufCE.setDescricao("CEARÁ");
        ufs.add(ufCE);

        UF ufDF = new UF();
        ufDF.setSigla("DF");
        ufDF.setDescricao("DISTRITO FEDERAL");
        ufs.add(ufDF);

        UF ufES = new UF();
        ufES.setSigla("ES");
        ufES.setDescricao("ESPÍRITO SANTO");
        ufs.add(ufES);

        UF ufGO = new UF();
        ufGO.setSigla("GO");
        ufGO.setDescricao("GOIÁS");
        ufs.add(ufGO);

        UF ufMA = new UF();
        ufMA.setSigla("MA");
        ufMA.setDescricao("MARANHÃO");
        ufs.add(ufMA);

        UF ufMS = new UF();
        ufMS.setSigla("MS");
        ufMS.setDescricao("MATO GROSSO DO SUL");
        ufs.add(ufMS);

        UF ufMT = new UF();
        ufMT.setSigla("MT");
        ufMT.setDescricao("MATO GROSSO");
        ufs.add(ufMT);

        UF ufMG = new UF();
        ufMG.setSigla("MG");
        ufMG.setDescricao("MINAS GERAIS");
        ufs.add(ufMG);

        UF ufPA = new UF();
        ufPA.setSigla("PA");
        ufPA.setDescricao("PARÁ");
        ufs.add(ufPA);

        UF ufPB = new UF();
        ufPB.setSigla("PB");
        ufPB.setDescricao("PARAÍBA");
        ufs.add(ufPB);

        UF ufPR = new UF();
        ufPR.setSigla("PR");
        ufPR.setDescricao("PARANÁ");
        ufs.add(ufPR);

        UF ufPE = new UF();
        ufPE.setSigla("PE");
        ufPE.setDescricao("PERNAMBUCO");
        ufs.add(ufPE);

        UF ufPI = new UF();
        ufPI.setSigla("PI");
        ufPI.setDescricao("PIAUÍ");
        ufs.add(ufPI);

        UF ufRJ = new UF();
        ufRJ.setSigla("RJ");
        ufRJ.setDescricao("RIO DE JANEIRO");
        ufs.add(ufRJ);

        UF ufRN = new UF();
        ufRN.setSigla("RN");
        ufRN.setDescricao("RIO GRANDE DO NORTE");
        ufs.add(ufRN);

        UF ufRS = new UF();
        ufRS.setSigla("RS");
        ufRS.setDescricao("RIO GRANDE DO SUL");
        ufs.add(ufRS);

        UF ufRO = new UF();
        ufRO.setSigla("RO");
        ufRO.setDescricao("RONDÔNIA");
        ufs.add(ufRO);

        UF ufRR = new UF();
        ufRR.setSigla("RR");
        ufRR.setDescricao("RORAIMA");
        ufs.add(ufRR);

        UF ufSC = new UF();
        ufSC.setSigla("SC");
        ufSC.setDescricao("SANTA CATARINA");
        ufs.add(ufSC);

        UF ufSP = new UF();
        ufSP.setSigla("SP");
        ufSP.setDescricao("SÃO PAULO");
        ufs.add(ufSP);

        UF ufSE = new UF();
        ufSE.setSigla("SE");
        ufSE.setDescricao("SERGIPE");
        ufs.add(ufSE);

        UF ufTO = new UF();
        ufTO.setSigla("TO");
        ufTO.setDescricao("TOCATINS");
        ufs.add(ufTO);

        // The returned list is never empty and holds no duplicate siglas.
        return ufs;
    }
}
