/*
 * Start menu panel: a picture above three buttons, handled by one listener that dispatches on the
 * button text. Start calls switchComponentInCardLayout(true). Load asks for a file, passes it to
 * the controller and calls the switch twice. Quit ends the process.
 */
package View;

import Controller.Controller_2;

import Exceptions.FileManagementException;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Menu extends JPanel implements ActionListener {

    private UIHandler uiHandler;
    private Controller_2 controller;
    private JPanel buttonsPanel;
    private GridBagConstraints gbc;
    private JButton startButton, loadButton, exitButton;
    private JLabel picture;

    public Menu(Controller_2 controller, UIHandler uiHandler) {
        this.uiHandler = uiHandler;
        this.controller = controller;
        buttonsPanel = new JPanel(new GridBagLayout());
        gbc = new GridBagConstraints();
        startButton = new JButton("Starta");
        loadButton = new JButton("Ladda");
        exitButton = new JButton("Avsluta");
        // Loaded from the absolute classpath path, so the image must be packaged under /images.
        picture = new JLabel(new ImageIcon(this.getClass().getResource("/images/Mahjong mur.jpg")));
        init();
    }

    private void init() {
        startButton.addActionListener(this);
        loadButton.addActionListener(this);
        exitButton.addActionListener(this);

        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new Insets(5, 0, 5, 0);
        buttonsPanel.add(picture, gbc);

        // Padding is set only after the picture is added, so it enlarges the buttons but not the
        // image. The 200-pixel top inset opens a gap above Start.
        gbc.ipadx = 1000;
        gbc.ipady = 100;
        gbc.gridy = 1;
        gbc.insets = new Insets(200, 0, 5, 0);
        buttonsPanel.add(startButton, gbc);

        gbc.gridy = 2;
        // Resetting the inset keeps the large gap above Start only; Load and Quit inherit the same
        // padding from the shared gbc.
        gbc.insets = new Insets(5, 0, 5, 0);
        buttonsPanel.add(loadButton, gbc);

        gbc.gridy = 3;
        buttonsPanel.add(exitButton, gbc);

        add(buttonsPanel);
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        Object ob = e.getSource();
        if (ob instanceof JButton) {
            // Dispatch compares labels, so each case must equal the text given to its button in
            // the constructor. A relabelled button with no matching case does nothing.
            switch (((JButton) ob).getText()) {
                case "Starta":
                    uiHandler.switchComponentInCardLayout(true);
                    break;
                case "Ladda":
                    FileChooser fileChooser = new FileChooser(uiHandler);
                    File file = fileChooser.loadFileChooser();
                    // A null file means the dialog was cancelled, so the menu stays as it is.
                    if (file != null)
                        try {
                            controller.load(file);
                            uiHandler.switchComponentInCardLayout(true);
                            uiHandler.switchComponentInCardLayout(true);
                        } catch (FileManagementException fme) {
                            UIHandler.showWarningMessage(this, fme.getMessage());
                        }
                    break;
                case "Avsluta":
                    System.exit(0);
                    break;
            }
        }
    }
}
