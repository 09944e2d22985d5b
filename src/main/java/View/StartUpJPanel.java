package View;

import java.awt.Color;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Builds the start-up panel that asks for four player names and shows the four winds under them,
 * meant to be placed inside a confirm dialog.
 */
public class StartUpJPanel {

    private JPanel startWindow;
    private JTextField[] playerNameTextFields;
    private JLabel windLabel;

    public StartUpJPanel() {
        jOptionPaneSettings();
    }

    private void jOptionPaneSettings()
    {
        final int maxPlayers = 4;

        // Two rows of five cells: a caption and four name fields on top, the wind caption and four
        // wind labels below. The add order further down fills the grid row by row.
        GridLayout layout = new GridLayout(2,5);
        layout.setHgap(10);

        //Panelen som läggs som parameter
        startWindow = new JPanel(layout);

        playerNameTextFields = new JTextField[maxPlayers];
        //Ledteder i fönstret
        ArrayList<JLabel> winds = new ArrayList<>();
        // Index i here lines up with name field i, so the player in field i sits under that wind.
        String[] windNames = {"Östan", "Sunnan", "Västan", "Nordan"};


        //Resultatlabel Vind
        windLabel = new JLabel("Vind:");

        //Lista från wind_names att fylla upp winds
        for (int i = 0; i < maxPlayers; i++) {
            JLabel v = new JLabel();
            v.setText(windNames[i]);
            winds.add(v);
        }

        //Lägger till innehåll i startWindow PANELEN
        startWindow.add(new JLabel("Skriv namn:"));

        //Skapar namnfält för spelare
        for (int i = 0; i < maxPlayers; i++) {
            playerNameTextFields[i] = new JTextField(5);
            startWindow.add(playerNameTextFields[i]);
        }

        //Lägger till vindar
        startWindow.add(windLabel);
        for (JLabel l:winds) {
            startWindow.add(l);
        }
    }


    //Skapar ett nytt JOptionPane med inparametrarna och returnera om cancel eller ja.
    public int showJOptionPane() {
        // Returns OK_OPTION, CANCEL_OPTION or CLOSED_OPTION; the fields keep their text
        // afterwards, so getPlayerNameInput can read them after the dialog closes.
        return JOptionPane.showConfirmDialog(null, startWindow,
                "Hello", JOptionPane.OK_CANCEL_OPTION);
    }

    public String[] getPlayerNameInput() {
        // Size 4 must match maxPlayers in jOptionPaneSettings; an empty field gives an empty
        // string, never null.
        String[] playerNames = new String[4];

        for (int i = 0; i < playerNameTextFields.length; i++) {
            playerNames[i] = playerNameTextFields[i].getText();
        }
        return playerNames;
    }

    /**
     * Reuses the wind caption cell as the warning text, so the grid layout stays the same.
     */
    public void addForgotÖstanWarning() {
        windLabel.setText("Du glömde Östan!");
        windLabel.setForeground(Color.RED);
    }
}
