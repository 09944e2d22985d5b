package Controller;

import Exceptions.FileManagementException;

import Model.GameState;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileManagement  {

    /**
     * Only the game state, player, wind enum, ArrayList and their base types may be deserialized;
     * every other class is rejected.
     */
    private static final ObjectInputFilter GAME_STATE_FILTER = ObjectInputFilter.Config.createFilter(
            "Model.GameState;Model.Player;Model.Player$Winds;java.util.ArrayList;java.lang.Enum;java.lang.Object;!*");

    /**
     * Metoden läser in fil och castar till en GameState.
     * @param file filen som ska läsas in.
     * @return GameState
     * @throws FileManagementException kastas om inläsningen misslyckas.
     */
    public static GameState readFile(File file) throws FileManagementException {
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        GameState savedGame = null;
        try {
            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            // The filter is set before readObject so that it applies to the whole object graph in
            // the file.
            ois.setObjectInputFilter(GAME_STATE_FILTER);
            // A file whose root object passes the filter but is not a GameState ends in
            // ClassCastException, which is not caught here.
            savedGame = (GameState) ois.readObject();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            throw new FileManagementException("Kunde inte ladda fil: " + ioe.getMessage());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // ClassNotFoundException means a class in the file could not be resolved, not that the
            // file itself is missing.
            throw new FileManagementException("Kunde inte hitta fil: " + e.getMessage());
        } finally {
            // The object stream closes the file stream too; when it could not be made, the file
            // stream is closed alone, and when opening failed there is nothing to close.
            Closeable stream = ois != null ? ois : fis;
            if (stream != null){
                try {
                    stream.close();
                } catch (IOException ex) {
                    // A close failure is only printed, so a game that was already read is still
                    // returned.
                    System.out.println("Close failed");
                }
            }
        }
        return savedGame;
    }

    /**
     * Metoden sparar spelet till en fil.
     * @param saveThisGame spelet vi vill spara.
     * @param file filen i respektive mappstruktur
     * @throws FileManagementException kastas om sparfilen misslyckas.
     */
    public static void saveFile(GameState saveThisGame, File file) throws FileManagementException {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(saveThisGame);
        } catch (IOException e) {
            e.printStackTrace();
            throw new FileManagementException("Spara fil misslyckades: " + e.getMessage());
        } finally {
            // As in readFile, the file stream is closed alone when the object stream could not be
            // made.
            Closeable stream = oos != null ? oos : fos;
            if (stream != null){
                try {
                    // Closing flushes the stream, so a write failure at this point means the file
                    // is incomplete and is reported to the caller.
                    stream.close();
                } catch (IOException e) {
                    throw new FileManagementException("Spara fil misslyckades: " + e.getMessage());
                }
            }
        }
    }
}
