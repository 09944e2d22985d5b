/*
 * Builds the main maximized window, whose content pane uses a card layout that stacks three cards
 * in the order they are added: the menu, a player-initialization panel, and a tab pane holding the
 * calculator and help views. Callers move between cards with switchComponentInCardLayout, so the
 * add order decides which view follows which. The look and feel is set before any child component
 * is built, and the calculator is handed out through a getter.
 */
package View;

import Controller.Controller_2;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class UIHandler extends JFrame {

    private Controller_2 controller;
    private Menu menu;
    private Calculator calculator;
    private Help help;
    private CardLayout cardLayout = new CardLayout();
    private Container container;
    private JTabbedPane tabs = new JTabbedPane();


    public UIHandler(Controller_2 controller) {
        // Runs before the menu, calculator and help are built, so those components are created
        // with the new theme and button colors.
        setLookAndFeel(); // Ger buttons färg och sätter tema!
        this.controller = controller;
        setTitle("Mahjong beräknare");
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        menu = new Menu(controller, this);
        calculator = new Calculator(controller);
        help = new Help();

        initUI();

        setVisible(true);
    }
    /**
     * Denna metod initierar alla element och lägger dem i cardlayout-objektet
     */
    private void initUI() {
        container = this.getContentPane();
        container.setLayout(cardLayout);


        tabs.add(calculator, "Beräknare");
        tabs.add(help, "Hjälp");

        // The first card added is the one shown when the frame opens, so the menu appears first.
        container.add(menu);
        container.add(new PlayerInitialization(controller, this));
        container.add(tabs);
    }

    /**
     * Bestäm ifall vi ska köra next() eller previous()
     *
     * @param next True om nästa knapp, false om föregående
     */
    public void switchComponentInCardLayout(boolean next) {
        // CardLayout wraps around, so next from the tabs card returns to the menu and previous
        // from the menu goes to the tabs.
        if (next) {
            cardLayout.next(container);
        } else {
            cardLayout.previous(container);
        }
    }

    public Calculator getCalculator() {
        return calculator;
    }

    private void setLookAndFeel() {
        //Set button background to black and foreground to magenta
        Object[] newSettings = {"Button.background", Color.black,
                "Button.foreground", Color.magenta};
        UIDefaults defaults = UIManager.getDefaults();
        // Changes the shared defaults table, so every button created afterwards gets these colors.
        defaults.putDefaults(newSettings);

        //Get all installed look and feels
        UIManager.LookAndFeelInfo[] looks = UIManager.getInstalledLookAndFeels();

        try {
            //Use the second installed look and feel
            UIManager.setLookAndFeel(looks[1].getClassName());
            SwingUtilities.updateComponentTreeUI(this);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }
    }

    public static Dimension getScreenSize() {
        return Toolkit.getDefaultToolkit().getScreenSize();
    }

    public static void showWarningMessage(Component parent, String message) {
        // The dialog is modal and is centered on parent, so the caller waits until the user closes
        // it.
        JOptionPane.showMessageDialog(parent, message, "...", JOptionPane.WARNING_MESSAGE);
    }
}
