/*
 * Name-entry panel for four players. It shows a row of text fields, a row with the first four
 * Player.Winds values beneath them, OK and Cancel buttons, and an error label. OK builds a
 * wind-to-name map in field order and passes it to the controller: on InitializationException the
 * message appears and the panel stays, otherwise switchComponentInCardLayout(true) is called.
 * Cancel clears all input and calls switchComponentInCardLayout(false).
 */
package View;

import Controller.Controller_2;

import Exceptions.InitializationException;

import Model.Player;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class PlayerInitialization extends JPanel implements ActionListener {

    private Controller_2 controller;
    private UIHandler uiHandler;

    private Font titleFont;
    private Font font;
    private Font font2;
    private GridBagConstraints gbc;
    private JPanel startWindow;
    /**
     * Field i belongs to Player.Winds.values()[i], both in the wind labels and in createPlayerMap.
     */
    private JTextField[] playerNameTextFields;
    private JLabel windLabel;
    private JButton okButton, cancelButton;
    private JLabel errorLabel;

    public PlayerInitialization(Controller_2 controller, UIHandler uiHandler) {
        this.setLayout(new BorderLayout());
        this.controller = controller;
        this.uiHandler = uiHandler;

        titleFont = new Font(Font.SANS_SERIF, Font.BOLD, 48);
        font = new Font(Font.SANS_SERIF, Font.BOLD, 32);
        font2 = new Font(Font.SANS_SERIF, Font.PLAIN, 32);
        startWindow = new JPanel(new GridBagLayout());
        playerNameTextFields = new JTextField[4];
        okButton = new JButton("Ok");
        cancelButton = new JButton("Avbryt");
        windLabel = new JLabel("Vind:");
        gbc = new GridBagConstraints();
        errorLabel = new JLabel();
        errorLabel.setFont(font2);
        errorLabel.setForeground(Color.RED);
        errorLabel.setHorizontalAlignment(SwingConstants.CENTER);
        init();
    }

    private void init() {
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);

        JLabel title = new JLabel("Fyll i namn", JLabel.CENTER);
        title.setFont(titleFont);
        this.add(title, BorderLayout.NORTH);

        int startInsetTop = 0;
        int startInsetLeft = 5;
        int startInsetBottom = 0;
        int startInsetRight = 0;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.insets = new Insets(startInsetTop, startInsetLeft, startInsetBottom, startInsetRight);

        // Both loops below index the four-element field array and Player.Winds.values() up to
        // maxPlayers, so raising it past either length throws ArrayIndexOutOfBoundsException.
        int maxPlayers = 4;
        JLabel nameLabel = new JLabel("Namn: ");
        nameLabel.setFont(font);
        startWindow.add(nameLabel, gbc);

        for (int i = 0; i < maxPlayers; i++) {
            // gridx grows before each add, so the fields fill columns 1 to 4, to the right of the
            // name label in column 0.
            gbc.gridx++;
            playerNameTextFields[i] = new JTextField(10);
            playerNameTextFields[i].setFont(font2);
            startWindow.add(playerNameTextFields[i], gbc);
        }

        gbc.gridx = 0;
        // Row 1 is left empty, and GridBagLayout gives a row with no components no height, so the
        // wind labels sit directly below the fields.
        gbc.gridy = 2;
        gbc.weighty = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(startInsetTop, startInsetLeft, startInsetBottom, startInsetRight);

        ArrayList<JLabel> winds = new ArrayList<>();
        windLabel.setFont(font);
        for (int i = 0; i < maxPlayers; i++) {
            JLabel windNameLabel = new JLabel();
            windNameLabel.setText(Player.Winds.values()[i].toString());
            windNameLabel.setFont(font2);
            winds.add(windNameLabel);
        }

        startWindow.add(windLabel, gbc);

        // The wind labels take columns 1 to 4 like the fields, so each name field has its wind
        // beneath it.
        for (JLabel windLabelItem : winds) {
            gbc.gridx++;
            startWindow.add(windLabelItem, gbc);
        }

        gbc.gridx = 1;
        gbc.gridy++;
        gbc.fill = GridBagConstraints.BOTH;
        // With width 2, OK spans columns 1 and 2 and Cancel spans columns 3 and 4.
        gbc.gridwidth = 2;
        gbc.ipady = 20;
        gbc.insets = new Insets(30, startInsetLeft, startInsetBottom, startInsetRight);
        startWindow.add(okButton, gbc);

        gbc.gridx = 3;
        startWindow.add(cancelButton, gbc);

        gbc.gridy++;
        // gridx drops from 3 to 2, so the error label spans columns 2 and 3, centred under the two
        // buttons.
        gbc.gridx--;
        gbc.gridwidth = 2;
        startWindow.add(errorLabel, gbc);

        add(startWindow, BorderLayout.CENTER);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof JButton) {
            String buttonName = ((JButton) e.getSource()).getText();

            // The cases must equal the button texts set in the constructor, or the click is
            // ignored.
            switch (buttonName) {
                case "Avbryt":
                    // Clearing first means the form is blank, with no error, the next time this
                    // panel is shown.
                    reset();
                    uiHandler.switchComponentInCardLayout(false);
                    break;
                case "Ok":
                    Map<Player.Winds, String> map = createPlayerMap();
                    try {
                        controller.verifyAndCreatePlayers(map);
                        uiHandler.switchComponentInCardLayout(true);
                    } catch (InitializationException ex) {
                        addErrorMessageToView(ex.getMessage());
                    }
                    break;
            }
        }
    }

    private void addErrorMessageToView(String errorMessage) {
        errorLabel.setText(errorMessage);
        // revalidate lets the layout resize for the new error text.
        this.revalidate();
    }

    private Map<Player.Winds, String> createPlayerMap() {
        LinkedHashMap<Player.Winds, String> map = new LinkedHashMap<>();
        for (int i = 0; i < playerNameTextFields.length; i++)
            map.put(Player.Winds.values()[i], playerNameTextFields[i].getText());
        return map;
    }

    private void reset() {
        errorLabel.setText("");
        for (JTextField playerName : playerNameTextFields)
            playerName.setText("");
    }
}
