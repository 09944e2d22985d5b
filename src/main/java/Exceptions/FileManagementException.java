package Exceptions;

/**
 * Wraps read and write errors when a game file is loaded or saved.
 */
public class FileManagementException extends Exception {
    /**
     * Sätter meddelandet.
     * @param message meddelande om vilket exception det gäller.
     */
    public FileManagementException(String message){
        super(message);
    }
}
