/*
 * Swing file dialog that lists only .mah files and is shown over a given parent component. It
 * returns the file chosen for saving or loading, or null when the user cancels or closes the
 * dialog.
 */
package View;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileChooser extends JFileChooser {

    private final Component fileChooserDependentComponent;

    public FileChooser(Component comp) {
        this.fileChooserDependentComponent = comp;
        FileNameExtensionFilter filter = new FileNameExtensionFilter("Mahjong files (*.mah)", "mah");

        setFileFilter(filter);
        setPreferredSize(new Dimension(890, 500));
    }

    public File saveFileChooser() {
        setDialogTitle("Välj en plats för att spara");
        final int returnVal = showSaveDialog(fileChooserDependentComponent);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // Only the save path forces the extension, so a loaded file is returned exactly as
            // chosen.
            return forceExtension(getSelectedFile());
        } else
            return null;
    }

    public File loadFileChooser() {
        setDialogTitle("Välj en fil att ladda");
        final int returnVal = showOpenDialog(fileChooserDependentComponent);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            return getSelectedFile();
        } else
            return null;
    }

    /**
     * Appends .mah when the path lacks it, ignoring case: "game" becomes "game.mah", while
     * "GAME.MAH" is returned unchanged.
     */
    private File forceExtension(File file) {
        if (!file.getPath().toLowerCase().endsWith(".mah"))
            return new File(file.getPath() + ".mah");
        else
            return file;
    }
}
