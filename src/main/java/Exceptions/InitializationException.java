package Exceptions;

/**
 * Thrown when the players entered cannot start a game.
 */
public class InitializationException extends Exception {
    /**
     * Sätter meddelandet.
     * @param message felmeddelande.
     */
    public InitializationException(String message){
        super(message);
    }
}
