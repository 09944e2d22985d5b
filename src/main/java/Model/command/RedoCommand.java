/*
 * Command that UndoRedoInvoker pops from its redo stack and runs.
 */
package Model.command;

public interface RedoCommand {

    void execute();
}
