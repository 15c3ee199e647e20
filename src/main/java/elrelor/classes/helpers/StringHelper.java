package elrelor.classes.helpers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.util.Locale;

public class StringHelper {

    private static final StringHelper stringHelper = new StringHelper();

    private StringHelper() {
    }

    public static StringHelper getInstance() {
        return stringHelper;
    }

    /**
     * Retira a pontuação das máscaras (".", "-", "/", "(", ")") e todos os espaços, inclusive os
     * espaços que a máscara deixa nos campos vazios: "   .   .   -  " vira "".
     */
    public String removerCaracteresEspeciais(String texto) {
        if (texto == null) {
            return "";
        }
        return texto.replaceAll("[^0-9A-Za-z]", "");
    }

    /**
     * "São João" vira "Sao Joao"; maiúsculas e minúsculas são mantidas.
     */
    public String removerAcentos(String texto) {
        return Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /**
     * Converte o valor digitado ("1.234,56") para o formato do banco ("1234.56"). Só converte
     * quando há vírgula, para que "12.5" continue 12.5. Texto vazio vira "0".
     */
    public String formatarPrecoBanco(String valor) {
        if (valor == null || valor.trim().equals("")) {
            return "0";
        }
        valor = valor.trim();
        if (valor.contains(",")) {
            valor = valor.replace(".", "").replace(",", ".");
        }
        return valor;
    }

    /**
     * Formata o valor para o usuário, no padrão brasileiro e sem símbolo de moeda: "1.234,56".
     */
    public String formatarPrecoUsuario(double valor) {
        DecimalFormat df = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));
        return df.format(valor);
    }
}
