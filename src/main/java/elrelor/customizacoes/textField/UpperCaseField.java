package elrelor.customizacoes.textField;

import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Campo de texto que guarda em maiúsculas tudo o que é digitado, colado ou definido por setText.
 */
public class UpperCaseField extends JTextField {

    public UpperCaseField() {
        super();
    }

    @Override
    protected Document createDefaultModel() {
        return new UpperCaseDocument();
    }

    private static class UpperCaseDocument extends PlainDocument {

        @Override
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            super.insertString(offs, str == null ? null : str.toUpperCase(new Locale("pt", "BR")), a);
        }
    }
}
