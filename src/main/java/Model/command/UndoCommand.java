/*
 * Command that UndoRedoInvoker pops from its undo stack and runs.
 */
package Model.command;

public interface UndoCommand {

    void execute();
}
