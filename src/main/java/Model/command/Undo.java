/*
 * Undo restores the game state that was captured before a change, and first saves what the screen
 * shows now into a Redo so the change can be reapplied. The written scores and mahjong checkboxes
 * from the calculator view are copied onto the players of the redo state. Then the stored state is
 * set on the facade and the view is redrawn from it.
 */
package Model.command;

import Model.Facade;
import Model.GameState;

import View.UIHandler;

import java.util.ArrayList;

public class Undo implements UndoCommand {

    private GameState gameState;
    private UIHandler uiHandler;

    public Undo(GameState gameState, UIHandler uiHandler) {
        this.gameState = gameState;
        this.uiHandler = uiHandler;
    }

    @Override
    public void execute() {
        Facade facade = Facade.getInstance();
        // getGameState gives a copy of the live state; the copy is filled in below and then handed
        // to the Redo.
        GameState redoGameState = facade.getGameState();

        ArrayList<String> writtenScore = uiHandler.getCalculator().getWrittenScore();
        ArrayList<Boolean> mahjongBoxes = uiHandler.getCalculator().getMahjongBoxes();
        // The loop indexes mahjongBoxes and the players by the same position as writtenScore, so
        // each needs at least writtenScore.size() entries.
        for (int i = 0; i < writtenScore.size(); i++) {
            // Blank fields become -1 so parseInt succeeds; any other non-numeric text makes
            // parseInt throw NumberFormatException.
            if (writtenScore.get(i).isEmpty()) {
                writtenScore.set(i, "-1");
            }
            redoGameState.getPlayers().get(i).setCurrentscore(Integer.parseInt(writtenScore.get(i)));
            redoGameState.getPlayers().get(i).setMahjong(mahjongBoxes.get(i));
        }

        UndoRedoInvoker.getInstance().putRedoOnStack(new Redo(redoGameState, uiHandler));
        facade.setGameState(gameState);

        uiHandler.getCalculator().updateComponents(facade.getPlayers(), facade.getRondensVind());
        uiHandler.getCalculator().updateWrittenScoreAndMahjongBoxGraphics(facade.getPlayers());
    }
}
