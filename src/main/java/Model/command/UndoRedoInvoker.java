/*
 * Holds two command stacks for the whole program, each last-in first-out. Callers and Redo push
 * undo commands, and Undo pushes redo commands. Each invoke pops the newest entry and runs it, so
 * undo and redo hand the state back and forth.
 */
package Model.command;

import java.util.Stack;

public class UndoRedoInvoker {

    private static UndoRedoInvoker ourInstance = new UndoRedoInvoker();

    private Stack<UndoCommand> undoStack;
    private Stack<RedoCommand> redoStack;

    public static UndoRedoInvoker getInstance() {
        return ourInstance;
    }

    private UndoRedoInvoker() {
        undoStack = new Stack<>();
        redoStack = new Stack<>();
    }

    public void putUndoOnStack(UndoCommand undoCommand) {
        undoStack.add(undoCommand);
    }

    public void putRedoOnStack(RedoCommand redoCommand) {
        redoStack.add(redoCommand);
    }

    public void invokeUndo() {
        // The empty check avoids Stack.pop throwing EmptyStackException; an undo with nothing
        // recorded does nothing.
        if (!undoStack.isEmpty())
            undoStack.pop().execute();
    }

    public void invokeRedo() {
        if (!redoStack.isEmpty())
            redoStack.pop().execute();
    }

    public void clearUndoStack() {
        undoStack.clear();
    }

    public void clearRedoStack() {
        redoStack.clear();
    }
}
