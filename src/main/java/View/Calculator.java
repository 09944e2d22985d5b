package View;

import Controller.Controller_2;

import Exceptions.CalculationInputException;
import Exceptions.FileManagementException;

import Model.Player;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Calculator tab with one row per player; the lists of row components are in player order, as
 * Undo and Redo expect.
 */
public class Calculator extends JPanel implements ActionListener {

    private Controller_2 controller;

    private Font titleFont;
    private Font font;
    private Font font2;
    private GridBagConstraints gbc;
    private JPanel scoreTable;
    private JLabel rondensVindLabel;
    private ArrayList<JLabel> windLabels;
    private ArrayList<JTextField> scoreTextFields;
    private ArrayList<JCheckBox> mahjongBoxes;
    private ArrayList<JLabel> roundScoreLabels;
    private ArrayList<JLabel> totalScoreLabels;

    public Calculator(Controller_2 controller) {
        this.setLayout(new BorderLayout());
        this.controller = controller;

        titleFont = new Font(Font.SANS_SERIF, Font.BOLD, 48);
        font = new Font(Font.SANS_SERIF, Font.BOLD, 32);
        font2 = new Font(Font.SANS_SERIF, Font.PLAIN, 32);
        scoreTable = new JPanel(new GridBagLayout());
        gbc = new GridBagConstraints();
        rondensVindLabel = new JLabel("", JLabel.CENTER);
        rondensVindLabel.setFont(titleFont);
        windLabels = new ArrayList<>();
        scoreTextFields = new ArrayList<>();
        mahjongBoxes = new ArrayList<>();
        roundScoreLabels = new ArrayList<>();
        totalScoreLabels = new ArrayList<>();

        // Cases in actionPerformed match these labels.
        JPanel buttonsPanel = new JPanel(new GridLayout(1, 4, 10, 0));
        // The four labels fill the one-row, four-column grid in this order.
        for (String buttonName : new String[]{"Beräkna", "Ångra", "Gör om", "Spara"}) {
            JButton button = new JButton(buttonName);
            button.setFont(font);
            button.addActionListener(this);
            buttonsPanel.add(button);
        }

        add(rondensVindLabel, BorderLayout.NORTH);
        add(scoreTable, BorderLayout.CENTER);
        add(buttonsPanel, BorderLayout.SOUTH);
    }

    /**
     * Bygger om tabellen med en rad per spelare och börjar om undo- och redo-historiken.
     * @param players spelarna i det nya eller laddade spelet.
     */
    public void initCalculatorUI(ArrayList<Player> players) {
        // The stacks hold states of the previous game. Clearing them here means Ångra right after
        // a new or loaded game cannot bring back rounds of the old one.
        controller.clearUndoStack();
        controller.clearRedoStack();

        // All five lists are emptied together with the table, so index i in each of them refers to
        // the same player as players.get(i).
        scoreTable.removeAll();
        windLabels.clear();
        scoreTextFields.clear();
        mahjongBoxes.clear();
        roundScoreLabels.clear();
        totalScoreLabels.clear();

        // Row 0 holds the headers. Each player row resets gridx to 0.
        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.insets = new Insets(5, 10, 5, 10);
        for (String header : new String[]{"Namn", "Vind", "Egen poäng", "Mahjong", "Rondpoäng", "Totalpoäng"}) {
            // addToRow sets the plain font first, so the bold font must be set on its result
            // afterwards.
            addToRow(new JLabel(header)).setFont(font);
        }
        for (Player player : players) {
            gbc.gridy++;
            gbc.gridx = 0;
            addToRow(new JLabel(player.getName())).setFont(font);
            windLabels.add(addToRow(new JLabel()));
            scoreTextFields.add(addToRow(new JTextField(5)));
            mahjongBoxes.add(addToRow(new JCheckBox()));
            roundScoreLabels.add(addToRow(new JLabel()));
            totalScoreLabels.add(addToRow(new JLabel()));
        }

        // A new game starts on Östan; a loaded one is updated with its own round wind right after.
        updateComponents(players, Player.Winds.ÖSTAN);
        // Relayout because the rows were replaced.
        revalidate();
        repaint();
    }

    /**
     * Adds the component at the current gbc cell, moves gridx one column right and returns the
     * component so the caller can keep it in a row list. It relies on gbc.gridy already pointing
     * at the wanted row.
     */
    private <T extends JComponent> T addToRow(T component) {
        component.setFont(font2);
        scoreTable.add(component, gbc);
        gbc.gridx++;
        return component;
    }

    /**
     * Visar spelarnas vindar, rundpoäng, totalpoäng och rondens vind, och tömmer inmatningen inför
     * nästa runda.
     * @param players spelarna i spelordning.
     * @param rondensVind rondens vind.
     */
    public void updateComponents(ArrayList<Player> players, Player.Winds rondensVind) {
        // This loops over players, so every list needs at least players.size() entries:
        // initCalculatorUI must have run for these players first.
        for (int i = 0; i < players.size(); i++) {
            windLabels.get(i).setText(players.get(i).getWind().toString());
            roundScoreLabels.get(i).setText(String.valueOf(players.get(i).getRoundScore()));
            totalScoreLabels.get(i).setText(String.valueOf(players.get(i).getTotalScore()));
            // The input is cleared so the next round starts from empty fields with no Mahjong
            // ticked.
            scoreTextFields.get(i).setText("");
            mahjongBoxes.get(i).setSelected(false);
        }
        rondensVindLabel.setText("Rondens vind: " + rondensVind);
    }

    /**
     * Lägger tillbaka spelarnas egen poäng och mahjong i textrutorna och kryssrutorna.
     * @param players spelarna i spelordning.
     */
    public void updateWrittenScoreAndMahjongBoxGraphics(ArrayList<Player> players) {
        for (int i = 0; i < players.size(); i++) {
            int score = players.get(i).getCurrentscore();
            // -1 is the mark Undo stores for an empty field.
            scoreTextFields.get(i).setText(score == -1 ? "" : String.valueOf(score));
            mahjongBoxes.get(i).setSelected(players.get(i).isMahjong());
        }
    }

    /**
     * Getter för det som skrivits i textrutorna.
     * @return texten i varje spelares textruta, i spelordning.
     */
    public ArrayList<String> getWrittenScore() {
        // Texts are returned as typed, empty ones included. Parsing and checks happen in
        // verifyCalculationInput.
        ArrayList<String> writtenScore = new ArrayList<>();
        for (JTextField scoreTextField : scoreTextFields)
            writtenScore.add(scoreTextField.getText());
        return writtenScore;
    }

    /**
     * Getter för kryssrutorna.
     * @return om varje spelares mahjong-ruta är markerad, i spelordning.
     */
    public ArrayList<Boolean> getMahjongBoxes() {
        ArrayList<Boolean> selected = new ArrayList<>();
        for (JCheckBox mahjongBox : mahjongBoxes)
            selected.add(mahjongBox.isSelected());
        return selected;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof JButton) {
            // Dispatches on the button text; a text with no case does nothing.
            switch (((JButton) e.getSource()).getText()) {
                case "Beräkna":
                    ArrayList<String> writtenScore = getWrittenScore();
                    ArrayList<Boolean> selected = getMahjongBoxes();
                    try {
                        // This check runs first. On a CalculationInputException neither
                        // calculateScores nor clearRedoStack runs, so scores and redo history stay
                        // as they were and the fields keep what was typed.
                        Controller_2.verifyCalculationInput(writtenScore, selected);
                        controller.calculateScores(writtenScore, selected);
                        // A new round makes the undone rounds unreachable.
                        controller.clearRedoStack();
                    } catch (CalculationInputException ex) {
                        UIHandler.showWarningMessage(this, ex.getMessage());
                    }
                    break;
                case "Ångra":
                    controller.invokeUndo();
                    break;
                case "Gör om":
                    controller.invokeRedo();
                    break;
                case "Spara":
                    File file = new FileChooser(this).saveFileChooser();
                    // A null file skips saving, and a failed save is shown as a warning instead of
                    // being thrown.
                    if (file != null)
                        try {
                            controller.save(file);
                        } catch (FileManagementException fme) {
                            UIHandler.showWarningMessage(this, fme.getMessage());
                        }
                    break;
            }
        }
    }
}
