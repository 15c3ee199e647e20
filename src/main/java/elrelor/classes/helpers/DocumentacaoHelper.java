package elrelor.classes.helpers;

public class DocumentacaoHelper {

    private static final DocumentacaoHelper documentacaoHelper = new DocumentacaoHelper();

    private DocumentacaoHelper() {
    }

    public static DocumentacaoHelper getInstance() {
        return documentacaoHelper;
    }

    /**
     * Aceita o CPF com ou sem pontuação e confere os dois dígitos verificadores.
     */
    public boolean isCPF(String cpf) {
        String numeros = somenteNumeros(cpf);
        if (numeros.length() != 11 || numeros.matches("(\\d)\\1*")) {
            return false;
        }
        return numeros.charAt(9) == digito(numeros.substring(0, 9), new int[]{10, 9, 8, 7, 6, 5, 4, 3, 2}, true)
                && numeros.charAt(10) == digito(numeros.substring(0, 10), new int[]{11, 10, 9, 8, 7, 6, 5, 4, 3, 2}, true);
    }

    /**
     * Aceita o CNPJ com ou sem pontuação e confere os dois dígitos verificadores.
     */
    public boolean isCNPJ(String cnpj) {
        String numeros = somenteNumeros(cnpj);
        if (numeros.length() != 14 || numeros.matches("(\\d)\\1*")) {
            return false;
        }
        return numeros.charAt(12) == digito(numeros.substring(0, 12), new int[]{5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2}, false)
                && numeros.charAt(13) == digito(numeros.substring(0, 13), new int[]{6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2}, false);
    }

    /**
     * "52998224725" vira "529.982.247-25". Outro tamanho volta como veio.
     */
    public String formatarCPF(String cpf) {
        if (cpf == null) {
            return "";
        }
        String numeros = somenteNumeros(cpf);
        if (numeros.length() != 11) {
            return cpf;
        }
        return numeros.substring(0, 3) + "." + numeros.substring(3, 6) + "." + numeros.substring(6, 9) + "-" + numeros.substring(9);
    }

    /**
     * "11222333000181" vira "11.222.333/0001-81". Outro tamanho volta como veio.
     */
    public String formatarCNPJ(String cnpj) {
        if (cnpj == null) {
            return "";
        }
        String numeros = somenteNumeros(cnpj);
        if (numeros.length() != 14) {
            return cnpj;
        }
        return numeros.substring(0, 2) + "." + numeros.substring(2, 5) + "." + numeros.substring(5, 8) + "/" + numeros.substring(8, 12) + "-" + numeros.substring(12);
    }

    private String somenteNumeros(String texto) {
        return texto == null ? "" : texto.replaceAll("[^0-9]", "");
    }

    /**
     * Dígito verificador (módulo 11). No CPF, resto que dá 10 ou 11 vira 0; no CNPJ, resto
     * menor que 2 vira 0.
     */
    private char digito(String numeros, int[] pesos, boolean cpf) {
        int soma = 0;
        for (int i = 0; i < pesos.length; i++) {
            soma += (numeros.charAt(i) - '0') * pesos[i];
        }
        int resto = soma % 11;
        int dv = cpf ? 11 - resto : (resto < 2 ? 0 : 11 - resto);
        return (char) ('0' + (dv >= 10 ? 0 : dv));
    }
}
