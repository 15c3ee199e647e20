/*
 * Checks the helper rules the screens rely on: CPF and CNPJ validation with or without
 * punctuation, stripping mask characters, and converting prices between the Brazilian display form
 * and the dot-decimal form sent to the database.
 */
package elrelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import elrelor.classes.helpers.DocumentacaoHelper;
import elrelor.classes.helpers.StringHelper;

/**
 * Regras de que as telas dependem: textos de máscara, CPF/CNPJ e números no formato brasileiro.
 */
public class HelpersTeste {

    private final StringHelper texto = StringHelper.getInstance();
    private final DocumentacaoHelper doc = DocumentacaoHelper.getInstance();

    @Test
    public void cpfECnpjValemComOuSemPontuacaoEConferemOsDigitos() {
        assertTrue(doc.isCPF("52998224725"));
        assertTrue(doc.isCPF("529.982.247-25"));
        assertFalse(doc.isCPF("52998224724"));
        // Eleven equal digits are rejected.
        assertFalse(doc.isCPF("11111111111"));
        assertFalse(doc.isCPF("123"));
        assertFalse(doc.isCPF(null));
        assertTrue(doc.isCNPJ("11222333000181"));
        assertTrue(doc.isCNPJ("11.222.333/0001-81"));
        assertFalse(doc.isCNPJ("11222333000182"));
        assertFalse(doc.isCNPJ("00000000000000"));
    }

    @Test
    public void mascaraIntocadaFicaVaziaEPontuacaoSai() {
        // An untouched mask, holding only spaces and separators, reduces to an empty string.
        assertEquals("", texto.removerCaracteresEspeciais("   .   .   -  "));
        assertEquals("", texto.removerCaracteresEspeciais("/  /"));
        assertEquals("", texto.removerCaracteresEspeciais("  .   .   /    -  "));
        assertEquals("52998224725", texto.removerCaracteresEspeciais("529.982.247-25"));
        assertEquals("11222333000181", texto.removerCaracteresEspeciais("11.222.333/0001-81"));
    }

    @Test
    public void precoVaiAoBancoEVoltaNoFormatoBrasileiro() {
        assertEquals("1.234,56", texto.formatarPrecoUsuario(1234.56));
        assertEquals("10.000.000,00", texto.formatarPrecoUsuario(1.0E7));
        // Going from display form to database form and back gives the same number.
        assertEquals(1234.56, Double.parseDouble(texto.formatarPrecoBanco(texto.formatarPrecoUsuario(1234.56))), 0.001);
        // A comma decimal becomes a dot, and text that already has a dot is left as it is.
        assertEquals("0.00", texto.formatarPrecoBanco("0,00"));
        assertEquals("12.5", texto.formatarPrecoBanco("12.5"));
        // Empty input yields "0", not an empty string.
        assertEquals("0", texto.formatarPrecoBanco(""));
        // Text with a stray letter must still fail Double.parseDouble after conversion.
        try {
            Double.parseDouble(texto.formatarPrecoBanco("12,5x"));
            throw new AssertionError("texto inválido deveria ser rejeitado");
        } catch (NumberFormatException esperado) {
        }
    }
}
