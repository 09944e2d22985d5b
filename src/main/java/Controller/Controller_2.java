package Controller;

import Exceptions.CalculationInputException;
import Exceptions.FileManagementException;
import Exceptions.InitializationException;

import Model.Facade;
import Model.GameState;
import Model.Player;

import View.UIHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sits between the UI and the model singleton, so all model access goes through one Facade
 * instance.
 */
public class Controller_2 {
    private UIHandler uiHandler;
    private Facade facade = Facade.getInstance();

    /**
     * Instanciera en controller, vilket i princip betyder att controller skapar en ny instans av uiHandler.
     */
    public Controller_2(){
        // The UI handler receives this controller, so the handler exists only once the controller
        // is being built.
        uiHandler = new UIHandler(this);
    }

    /**
     * Verifiera man angivit tillräckligt många spelare samt verifiera att det finns någon spelare på östan.
     * @param playerValues Hashmap som det ska stå vad som har skrivits i textrutorna.
     * @throws InitializationException Om man inte har angivit spelare på östan eller har för få spelare.
     */
    public void verifyAndCreatePlayers(Map<Player.Winds,String> playerValues) throws InitializationException {
        // Only winds with a non-empty name get a player, so blank text boxes drop out without
        // error.
        ArrayList<Player> players = new ArrayList<Player>();
        for (Map.Entry<Player.Winds, String> entry : playerValues.entrySet()) {

            if (!entry.getValue().isEmpty()){
                players.add(new Player(entry.getValue(),entry.getKey()));
            }
        }
        // The count check runs before the ÖSTAN check, so with fewer than two names the count
        // message wins.
        if (players.size() < 2){
            throw new InitializationException("Du måste ha minst två spelare!");
        }
        else if(playerValues.get(Player.Winds.ÖSTAN).isEmpty()){
            throw new InitializationException("Du måste ha med "+ Player.Winds.ÖSTAN.toString());
        }
        // The game state must exist before the calculator UI is built from the same player list.
        Facade.getInstance().initGameState(players);
        uiHandler.getCalculator().initCalculatorUI(players);

    }

    /**
     * Anropar fasaden och låter fasaden göra anropet låter commanden, vilket sker i modelen.
     */
    public void invokeUndo(){
        facade.invokeUndo();
    }

    /**
     * Anropar fasaden och låter fasaden göra anropet till commanden, vilket sker i modelen.
     */
    public void invokeRedo(){
        facade.invokeRedo();
    }

    /**
     * Anropar fasaden och låter fasaden rensa undo-stacken, vilket sker i modelen.
     */
    public void clearUndoStack() {
        facade.clearUndoStack();
    }

    /**
     * Anropar fasaden och låter fasaden rensa redo-stacken, vilket sker i modelen.
     */
    public void clearRedoStack() {
        facade.clearRedoStack();
    }

    /**
     * Ber fasaden om allt som krävs för att slutföra en omgång och uppdatera tabellerna.
     * @param writtenScore Poäng som skrivits i textrutor.
     * @param mahjongBoxes Spelare som är mahjong markerat.
     */
    public void calculateScores(List<String> writtenScore, List<Boolean> mahjongBoxes){
        // Scores are applied and the round is advanced first, so the UI reads the post-round
        // players and wind.
        facade.allNextRoundCalculations(writtenScore, mahjongBoxes,uiHandler);
        uiHandler.getCalculator().updateComponents(facade.getPlayers(), facade.getRondensVind());
    }

    /**
     * Kontrollerar inmatningen och kastar ett exception om den är ogiltig.
     * @param writtenScore Poängen som spelaren skrivit i textrutorna.
     * @param mahjongBoxes Spelare som är mahjong markerat.
     * @throws CalculationInputException Om poängen är ogiltiga eller spelarna inte angett exakt en mahjong.
     */
    public static void verifyCalculationInput(List<String> writtenScore, List<Boolean> mahjongBoxes) throws CalculationInputException {
        int numOfSelectedBoxes = 0;
        for (String scoreInput : writtenScore) {
            if (scoreInput.isEmpty()){
                throw new CalculationInputException("Du fyllde inte i alla egen poäng!");
            }
            // Only digits pass, so a minus sign is rejected here as a letter and the negative
            // check below can never fire.
            for (int i = 0; i < scoreInput.length(); i++) {
                if (!Character.isDigit(scoreInput.charAt(i))){
                    throw new CalculationInputException("Du använde bokstäver i textrutan!");
                }
            }
            // A digit string too long for int is rejected as too many points.
            try {
                if (Integer.parseInt(scoreInput) < 0){
                    throw new CalculationInputException("Man kan inte få negativa poäng!");
                }
            } catch (NumberFormatException e) {
                throw new CalculationInputException("För många poäng i textrutan!");
            }
        }
        for (Boolean box : mahjongBoxes) {
            if (box){
                numOfSelectedBoxes++;
            }
        }
        // Exactly one mahjong is required, so zero checked boxes also fail with this message.
        if (numOfSelectedBoxes != 1){
            throw new CalculationInputException("Endast en kan få mahjong!");
        }
    }

    /**
     * Anropar en klass som sparar ner spelet till en fil.
     * @param file filen i respektive mappstruktur
     * @throws FileManagementException exception som sparfilen kastar.
     */
    public void save(File file) throws FileManagementException {
        // Saves a copy of the game state, not the live object.
        FileManagement.saveFile(facade.getGameState(),file);
    }

    /**
     * Läser in ett sparat spel, sätter det i fasaden och uppdaterar vyn.
     * @param file filen som ska laddas.
     * @throws FileManagementException exception som kan kastas om något går fel vid inläsningen.
     */
    public void load(File file) throws FileManagementException {
        // The loaded state replaces the current one before the UI is rebuilt from it.
        GameState gameState = FileManagement.readFile(file);
        Facade.getInstance().setGameState(gameState);
        // The calculator is initialised again because the loaded player list may differ from the
        // current one.
        uiHandler.getCalculator().initCalculatorUI(facade.getPlayers());
        uiHandler.getCalculator().updateComponents(facade.getPlayers(), facade.getRondensVind());
    }

    /**
     * Getter för variablen uiHandler.
     * @return uiHandler som vi har saparad.
     */
    public UIHandler getUiHandler() {
        return uiHandler;
    }
}
