/*
 * Checks the LanguageHandler singleton: once set to English, a request for an unsupported language
 * throws an English message and keeps English text active.
 */
package View;

import Exceptions.LanguageMissingException;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class LanguageHandlerTest {

    @Test
    void anUnsupportedLanguageIsRefusedInTheCurrentOneAndKeepsIt() throws LanguageMissingException {
        LanguageHandler languageHandler = LanguageHandler.getInstance();
        // The shared handler is set to English first, so the test does not depend on the language
        // left by earlier tests.
        languageHandler.setLanguage("en");
        assertEquals("Start", languageHandler.getText(LanguageHandler.TextKeys.START));

        // The refusal must leave the language unchanged, which the next line checks.
        LanguageMissingException missing = assertThrows(LanguageMissingException.class,
                () -> languageHandler.setLanguage("fi"));
        assertEquals("The language is not supported", missing.getMessage());
        assertEquals("Start", languageHandler.getText(LanguageHandler.TextKeys.START));
    }
}
