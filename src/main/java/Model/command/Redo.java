/*
 * Reapplies a stored game state. It first pushes an Undo holding the facade's current state, then
 * sets the stored state on the facade and refreshes the calculator view from its players and
 * getRondensVind.
 */
package Model.command;

import Model.Facade;
import Model.GameState;

import View.UIHandler;

public class Redo implements RedoCommand {

    private GameState gameState;
    private UIHandler uiHandler;

    public Redo(GameState gameState, UIHandler uiHandler) {
        this.gameState = gameState;
        this.uiHandler = uiHandler;
    }

    @Override
    public void execute() {
        Facade facade = Facade.getInstance();
        UndoRedoInvoker.getInstance().putUndoOnStack(new Undo(facade.getGameState(), uiHandler));
        facade.setGameState(gameState);

        uiHandler.getCalculator().updateComponents(facade.getPlayers(), facade.getRondensVind());
        uiHandler.getCalculator().updateWrittenScoreAndMahjongBoxGraphics(facade.getPlayers());
    }
}
