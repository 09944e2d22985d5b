package Exceptions;

/**
 * A checked exception carrying only a message.
 */
public class LanguageMissingException extends Exception {
    /**
     * Sätter meddelandet.
     * @param message felmeddelande.
     */
    public LanguageMissingException(String message){
        super(message);
    }
}
