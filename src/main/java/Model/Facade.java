package Model;

import Model.command.Undo;
import Model.command.UndoRedoInvoker;

import View.UIHandler;

import java.util.ArrayList;
import java.util.List;

public class Facade {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static Facade ourInstance = new Facade();
    /**
     * Null until initGameState or setGameState runs; the getters here fail before that.
     */
    private GameState gameState;

    /**
     * Facade är implementerat som en singleton, därför skapas endast en instans.
     * @return ourInstance - instansen som Facade har.
     */
    public static Facade getInstance() {
        return ourInstance;
    }

    private UndoRedoInvoker undoRedoInvoker;

    /**
     * En privat konstruktor som gör att ingen ny instans kan skapas av Facade.
     */
    private Facade() {
        undoRedoInvoker = UndoRedoInvoker.getInstance();
    }

    /**
     * Instansierar spelklassens objekt.
     * @param players Spelarna som ska vara med i spelet.
     */
    public void initGameState(ArrayList<Player> players) {
        gameState = new GameState(players);
    }

    /**
     * Getter för gameState.
     * @return en kopia av gameState som sparas i instansvariabeln.
     */
    public GameState getGameState() {
        // Returns a deep copy, so callers that save it cannot change the live game.
        return gameState.cloneGameState();
    }

    /**
     * Setter för gameState.
     * @param gameState spel vi vill ladda.
     */
    public void setGameState(GameState gameState) {
        // Stores the given object itself, so later changes to it affect the live game.
        this.gameState = gameState;
    }

    /**
     * Utför alla uträkningar som behövs för att gå till nästa omgång och sparar ett undo-steg.
     * @param scores poäng som spelarna skrivit i textrutan.
     * @param mahjongBoxes checkboxarna, om de är markerade eller inte.
     * @param uiHandler uiHandler-objektet som skickas med till undo-kommandot.
     */
    public void allNextRoundCalculations(List<String> scores, List<Boolean> mahjongBoxes,UIHandler uiHandler) {
        gameState.setCurrentScoreForPlayers(scores,mahjongBoxes);
        // The snapshot is taken after the current scores are set but before they are applied, so
        // undo restores the state from before calculateScore and nextRound.
        UndoRedoInvoker.getInstance().putUndoOnStack(new Undo(gameState.cloneGameState(), uiHandler));
        gameState.calculateScore();
        gameState.nextRound();
    }

    /**
     * Getter för listan med spelare.
     * @return players - spelare vi vill få tag i.
     */
    public ArrayList<Player> getPlayers() {
        return gameState.getPlayers();
    }

    /**
     * Getter för rondens vind.
     * @return gameState.getRondensVind() som anger vilken vind det är.
     */
    public Player.Winds getRondensVind() {
        return gameState.getRondensVind();
    }

    /**
     * Anropar UndoRedoInvoker-klassens metod för undo.
     */
    public void invokeUndo() {
        undoRedoInvoker.invokeUndo();
    }

    /**
     * Anropar UndoRedoInvoker-klassens metod för redo.
     */
    public void invokeRedo() {
        undoRedoInvoker.invokeRedo();
    }

    /**
     * Instansierar en UndoRedoInvoker klass's metod för att clear-undo och låter denna klass göra tömningen.
     */
    public void clearUndoStack() {
        undoRedoInvoker.clearUndoStack();
    }

    /**
     * Instansierar en UndoRedoInvoker klass's metod för att clear-redo och låter denna klass göra tömningen.
     */
    public void clearRedoStack() {
        undoRedoInvoker.clearRedoStack();
    }
}
