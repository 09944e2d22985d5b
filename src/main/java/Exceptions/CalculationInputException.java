package Exceptions;

/**
 * Thrown when score input or the mahjong selection is invalid.
 */
public class CalculationInputException extends Exception {
    /**
     * Sätter message till den användardefeinerade meddelandet.
     * @param message Ett exceptionmeddelande.
     */
    public CalculationInputException(String message){
        super(message);
    }
}
