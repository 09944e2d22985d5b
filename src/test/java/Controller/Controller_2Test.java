/*
 * Drives the program through its real window: a single Controller_2 and the Calculator it builds
 * are created once for all tests and disposed at the end. Each test starts a game through
 * verifyAndCreatePlayers, presses the calculator's buttons by their labels, and then reads the
 * resulting state back from the Facade singleton and the calculator's fields. The helpers take the
 * components in the order they were added, so the rows match the players' list order. Because
 * state carries over between tests, each test that scores begins by starting its own game.
 */
package Controller;

import Exceptions.CalculationInputException;
import Exceptions.FileManagementException;
import Exceptions.InitializationException;

import Model.Facade;
import Model.Player;

import View.Calculator;
import View.Help;
import View.Menu;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static Model.Player.Winds.NORDAN;
import static Model.Player.Winds.SUNNAN;
import static Model.Player.Winds.VÄSTAN;
import static Model.Player.Winds.ÖSTAN;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs the jobs through the controller and the window it builds, as Main starts them. Facade is a
 * singleton, so every test starts its own game.
 */
class Controller_2Test {

    /**
     * Static, so every test drives the same window and controller; the tests only start new games
     * and never rebuild the window.
     */
    private static Controller_2 controller;
    private static Calculator calculator;

    /**
     * Runs once before any test, so the window exists and is showing for all of them.
     */
    @BeforeAll
    static void startProgram() {
        controller = new Controller_2();
        calculator = controller.getUiHandler().getCalculator();
    }

    @AfterAll
    static void closeWindow() {
        controller.getUiHandler().dispose();
    }

    /**
     * Fills the name fields in wind order, as PlayerInitialization does; "" is a blank field.
     */
    private static void startGame(String... names) throws InitializationException {
        // A LinkedHashMap keeps the winds in Winds.values() order, so the names passed in line up
        // with Östan, Sunnan, Västan and Nordan. For example, ("Anna", "", "Cia") gives Västan to
        // Cia and leaves Sunnan and Nordan blank.
        Map<Player.Winds, String> playerValues = new LinkedHashMap<>();
        for (int i = 0; i < Player.Winds.values().length; i++)
            playerValues.put(Player.Winds.values()[i], i < names.length ? names[i] : "");
        controller.verifyAndCreatePlayers(playerValues);
    }

    /**
     * Maps each player of the current game to one value, in the order the Facade lists them.
     */
    private static <T> List<T> eachPlayer(Function<Player, T> value) {
        List<T> values = new ArrayList<>();
        for (Player player : Facade.getInstance().getPlayers())
            values.add(value.apply(player));
        return values;
    }

    /**
     * Depth-first search in add order. A component that matches is returned without looking inside
     * it, and any other container is searched.
     */
    private static <T extends Component> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component))
                found.add(type.cast(component));
            else if (component instanceof Container)
                found.addAll(find((Container) component, type));
        }
        return found;
    }

    /**
     * Clicks every button carrying this label. doClick runs actionPerformed before it returns, so
     * the effects can be checked straight after.
     */
    private static void click(String buttonName) {
        for (JButton button : find(calculator, JButton.class))
            if (button.getText().equals(buttonName))
                button.doClick();
    }

    /**
     * Writes the points and ticks the boxes in the calculator's rows, then presses Beräkna.
     */
    private static void playRound(List<String> points, List<Boolean> mahjong) {
        // Only the score table holds text fields and check boxes, and it has one of each per row,
        // so index i is the i-th player. The points and mahjong lists need at least as many
        // entries as there are rows.
        List<JTextField> scoreFields = find(calculator, JTextField.class);
        List<JCheckBox> mahjongBoxes = find(calculator, JCheckBox.class);
        for (int i = 0; i < scoreFields.size(); i++) {
            scoreFields.get(i).setText(points.get(i));
            mahjongBoxes.get(i).setSelected(mahjong.get(i));
        }
        click("Beräkna");
    }

    @Test
    void windowOpensOnTheMenuWithCalculatorAndHelpTabs() {
        // Index 0 of the content pane must be the Menu, and index 2 must be the tabbed pane
        // holding the calculator and help tabs.
        Container cards = controller.getUiHandler().getContentPane();
        assertTrue(controller.getUiHandler().isShowing());
        assertTrue(cards.getComponent(0) instanceof Menu && cards.getComponent(0).isVisible());
        JTabbedPane tabs = (JTabbedPane) cards.getComponent(2);
        assertEquals("Beräknare", tabs.getTitleAt(0));
        assertSame(calculator, tabs.getComponentAt(0));
        assertEquals("Hjälp", tabs.getTitleAt(1));
        assertTrue(tabs.getComponentAt(1) instanceof Help);
    }

    @Test
    void startingAGameMakesAPlayerAndARowForEachNamedWind() throws InitializationException {
        // The blank second field drops Sunnan, so the three players get Östan, Västan and Nordan.
        // They also get three empty score rows.
        startGame("Anna", "", "Cia", "Dan");
        assertEquals(List.of("Anna", "Cia", "Dan"), eachPlayer(Player::getName));
        assertEquals(List.of(ÖSTAN, VÄSTAN, NORDAN), eachPlayer(Player::getWind));
        assertEquals(List.of("", "", ""), calculator.getWrittenScore());
    }

    @Test
    void startingAGameNeedsTwoPlayersAndÖstan() {
        // Each refusal is checked by its message, since both cases throw the same exception type.
        InitializationException tooFew = assertThrows(InitializationException.class, () -> startGame("Anna"));
        assertEquals("Du måste ha minst två spelare!", tooFew.getMessage());
        InitializationException noÖstan = assertThrows(InitializationException.class, () -> startGame("", "Bo", "Cia"));
        assertEquals("Du måste ha med Östan", noÖstan.getMessage());
    }

    @Test
    void scoringARoundSettlesTheScoresMovesTheWindsAndEmptiesTheFields() throws InitializationException {
        startGame("Anna", "Bo", "Cia", "Dan");
        playRound(List.of("10", "4", "2", "0"), List.of(true, false, false, false));
        // Anna holds Östan and makes Mahjong with 10, so each of the three others pays her 20 (60
        // in all). Bo gains 2 from Cia and 4 from Dan: -20 + 6 = -14. Cia gets -20 - 2 + 2 = -20,
        // and Dan gets -20 - 4 - 2 = -26.
        assertEquals(List.of(60, -14, -20, -26), eachPlayer(Player::getRoundScore));
        assertEquals(List.of(60, -14, -20, -26), eachPlayer(Player::getTotalScore));
        // Every player moves one wind: Östan becomes Nordan, and each of the others takes the wind
        // before its own.
        assertEquals(List.of(NORDAN, ÖSTAN, SUNNAN, VÄSTAN), eachPlayer(Player::getWind));
        assertEquals(List.of("", "", "", ""), calculator.getWrittenScore());
        assertEquals(List.of(false, false, false, false), calculator.getMahjongBoxes());
    }

    @Test
    void scoreInputNeedsNumbersInEveryFieldAndExactlyOneMahjong() {
        List<Boolean> oneMahjong = List.of(true, false);
        assertDoesNotThrow(() -> Controller_2.verifyCalculationInput(List.of("4", "0"), oneMahjong));
        // The case is passed if the right message is raised for a blank field, for letters, for an
        // eleven-digit number, and for zero or two Mahjong boxes ticked.
        assertEquals("Du fyllde inte i alla egen poäng!", assertThrows(CalculationInputException.class,
                () -> Controller_2.verifyCalculationInput(List.of("4", ""), oneMahjong)).getMessage());
        assertEquals("Du använde bokstäver i textrutan!", assertThrows(CalculationInputException.class,
                () -> Controller_2.verifyCalculationInput(List.of("4", "tre"), oneMahjong)).getMessage());
        assertEquals("För många poäng i textrutan!", assertThrows(CalculationInputException.class,
                () -> Controller_2.verifyCalculationInput(List.of("4", "99999999999"), oneMahjong)).getMessage());
        assertEquals("Endast en kan få mahjong!", assertThrows(CalculationInputException.class,
                () -> Controller_2.verifyCalculationInput(List.of("4", "2"), List.of(false, false))).getMessage());
        assertEquals("Endast en kan få mahjong!", assertThrows(CalculationInputException.class,
                () -> Controller_2.verifyCalculationInput(List.of("4", "2"), List.of(true, true))).getMessage());
    }

    @Test
    void undoBringsBackTheRoundBeforeAndRedoTheRoundAfter() throws InitializationException {
        startGame("Anna", "Bo", "Cia", "Dan");
        playRound(List.of("10", "4", "2", "0"), List.of(true, false, false, false));
        List<Integer> afterFirstRound = eachPlayer(Player::getTotalScore);
        playRound(List.of("0", "8", "2", "2"), List.of(false, true, false, false));
        List<Integer> afterSecondRound = eachPlayer(Player::getTotalScore);

        // Undo puts back the totals from after the first round. It also refills the fields and
        // boxes with the second round's input, so that round can be corrected and scored again.
        click("Ångra");
        assertEquals(afterFirstRound, eachPlayer(Player::getTotalScore));
        assertEquals(List.of("0", "8", "2", "2"), calculator.getWrittenScore());
        assertEquals(List.of(false, true, false, false), calculator.getMahjongBoxes());

        // Redo brings back the second round's totals and leaves the input cleared, as it was after
        // scoring.
        click("Gör om");
        assertEquals(afterSecondRound, eachPlayer(Player::getTotalScore));
        assertEquals(List.of("", "", "", ""), calculator.getWrittenScore());

        // A new game starts with no rounds to take back.
        startGame("Cia", "Dan");
        // Starting the new game clears both histories, so this Undo must leave the two new players
        // in place rather than bring back the earlier game.
        click("Ångra");
        assertEquals(List.of("Cia", "Dan"), eachPlayer(Player::getName));
    }

    @Test
    void aSavedGameLoadsBackWithItsPlayersWindsTotalsAndRoundWind(@TempDir Path dir) throws Exception {
        startGame("Anna", "Bo");
        playRound(List.of("10", "4"), List.of(true, false));
        playRound(List.of("6", "2"), List.of(false, true));
        List<Player.Winds> savedWinds = eachPlayer(Player::getWind);
        List<Integer> savedTotals = eachPlayer(Player::getTotalScore);
        // @TempDir gives each test a fresh directory that is removed afterwards.
        File file = dir.resolve("spel.mah").toFile();
        controller.save(file);

        startGame("Cia", "Dan", "Eva");
        // Loading replaces a game with a different number of players, so the rows must be rebuilt
        // to match the two players in the file.
        controller.load(file);
        assertEquals(List.of("Anna", "Bo"), eachPlayer(Player::getName));
        assertEquals(savedWinds, eachPlayer(Player::getWind));
        assertEquals(savedTotals, eachPlayer(Player::getTotalScore));
        // The round wind must come from the file, not from the Östan a fresh game starts with.
        assertEquals(SUNNAN, Facade.getInstance().getRondensVind());
        assertEquals(List.of("", ""), calculator.getWrittenScore());
    }

    @Test
    void loadingAFileThatIsNotASavedGameFails(@TempDir Path dir) throws Exception {
        // The file has text but no saved game, so loading must fail with FileManagementException
        // instead of another error.
        File file = Files.writeString(dir.resolve("inget.mah"), "inget spel").toFile();
        assertThrows(FileManagementException.class, () -> controller.load(file));
        // The file is closed again: no descriptor of this process still points at it.
        for (File descriptor : new File("/proc/self/fd").listFiles())
            assertNotEquals(file.getCanonicalPath(), descriptor.getCanonicalPath());
    }
}
