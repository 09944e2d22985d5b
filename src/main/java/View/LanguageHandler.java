/*
 * Lazily created single holder of the UI text for each language code. getText looks up a TextKeys
 * entry in the current language. setLanguage accepts only a code from the allowed list and reports
 * a refusal in the language that is still active.
 */
package View;

import Exceptions.LanguageMissingException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LanguageHandler {

    /**
     * Created on the first getInstance call; the same instance is returned afterwards.
     */
    private static LanguageHandler single_instance = null;

    public enum TextKeys {
        LANGUAGE_MISSING,
        START, LOAD, OPTIONS, QUIT
    }

    /**
     * The outer key is a language code; the inner map gives that language's text for each TextKeys
     * entry.
     */
    private HashMap<String, HashMap<TextKeys, String>> languageTextHolder;
    private String language;
    /**
     * These are the codes setLanguage accepts. Each one needs a map in initLanguageTextHolder,
     * because getText and the refusal message call languageTextHolder.get(language) with no null
     * check.
     */
    private List<String> possibleLanguages;

    private LanguageHandler() {
        languageTextHolder = new HashMap<>();
        language = "sv";    // Default language
        possibleLanguages = new ArrayList<>();
        possibleLanguages.add("sv");
        possibleLanguages.add("en");
        initLanguageTextHolder();
    }

    public static LanguageHandler getInstance() {
        if (single_instance == null)
            single_instance = new LanguageHandler();
        return single_instance;
    }

    private void initLanguageTextHolder() {
        languageTextHolder.put("en", new HashMap<>());
        languageTextHolder.put("sv", new HashMap<>());

        languageTextHolder.get("sv").put(TextKeys.LANGUAGE_MISSING, "Språket stöds inte");
        languageTextHolder.get("en").put(TextKeys.LANGUAGE_MISSING, "The language is not supported");

        languageTextHolder.get("sv").put(TextKeys.START, "Starta");
        languageTextHolder.get("en").put(TextKeys.START, "Start");

        languageTextHolder.get("sv").put(TextKeys.LOAD, "Ladda");
        languageTextHolder.get("en").put(TextKeys.LOAD, "Load");

        languageTextHolder.get("sv").put(TextKeys.OPTIONS, "Inställningar");
        languageTextHolder.get("en").put(TextKeys.OPTIONS, "Options");

        languageTextHolder.get("sv").put(TextKeys.QUIT, "Avsluta");
        languageTextHolder.get("en").put(TextKeys.QUIT, "Quit");
    }

    public void setLanguage(String language) throws LanguageMissingException {
        if (!possibleLanguages.contains(language))
            throw new LanguageMissingException(languageTextHolder.get(this.language).get(TextKeys.LANGUAGE_MISSING));
        this.language = language;
    }

    public String getText(TextKeys textKey) {
        String text = languageTextHolder.get(language).get(textKey);
        // A key with no text in the current language gives an empty string, never null.
        if (text == null)
            return "";
        return text;
    }
}
