package Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serialized whole into save files, so changes to these fields affect whether older saves can be
 * read.
 */
public class GameState implements Serializable {
    private ArrayList<Player> players;
    private Player.Winds rondensVind = Player.Winds.ÖSTAN;
    private int round = 1;

    /**
     *  Skapar ett spelstate med de givna spelarna.
     * @param players Spelare som spelet ska gå ut ifrån.
     */
    public GameState(ArrayList<Player> players) {
        this.players = players;
    }

    /**
     * Getter för ArrayList players.
     * @return players returnerar listan med alla instansierade spelare.
     */
    public ArrayList<Player> getPlayers() {
        return players;
    }

    /**
     * Iterar igenom alla spelare och sätter en vind per runda och räknar ut var rondens vinden ska vara.
     */
    public void nextRound() {
        HashMap<Player, Player.Winds> windMap = new HashMap<>();
        int i = 0;
        for(Player p : players){
            // Index wraps to 0 after the last player, so each player gets the wind of the player
            // before them. With 4 players, player 0's wind goes to player 1, and player 3's wind
            // goes to player 0.
            int next = (i < players.size()-1 ? i+1 : 0);
            windMap.put(players.get(next), p.getWind());
            i++;
        }
        for (Player p : players) {
            p.setWind(windMap.get(p));
        }
        // After n*n rounds the counter is reset so the round wind repeats its cycle. With 4
        // players this is after round 16.
        if(round == players.size() * players.size()) {
            round = 0;
        }
        // The round wind changes every n rounds, taken from the wind of the player at index
        // round/n after the rotation.
        if (round % players.size() == 0) {
            rondensVind = players.get(round/ players.size()).getWind();
        }
        round++;
    }

    /**
     * Iterar igenom alla spelare och sätter deras score som en int.
     * @param writtenScore Poäng som spelaren skrivit i textrutorna.
     * @param mahjongBoxes Spelare som är mahjong markerat.
     */
    public void setCurrentScoreForPlayers(List<String> writtenScore, List<Boolean> mahjongBoxes) {
        for (int i = 0; i < players.size(); i++) {
            // Assumes writtenScore and mahjongBoxes are in player order and at least as long as
            // the player list.
            players.get(i).setCurrentscore(Integer.parseInt(writtenScore.get(i)));
            players.get(i).setMahjong(mahjongBoxes.get(i));
            // Round scores are reset here because calculateScore only adds to them.
            players.get(i).setRoundScore(0);
        }
    }

    /**
     * Räknar ut rundpoäng för alla spelare och lägger till dem i totalpoängen.
     */
    public void calculateScore() {
        for (Player player : players) {
            if (player.isMahjong()) {
                if (rondensVind == player.getWind()) {
                    // A mahjong player holding the round wind gets 2(n-1) times their score, and
                    // every other player pays double. With 4 players and 10 points: +60, and each
                    // other player -20.
                    player.setRoundScore(player.getRoundScore() + player.getCurrentscore() * ((players.size() -1) * 2));
                    for (Player p : players){
                        if (p != player){
                            p.setRoundScore(p.getRoundScore() - player.getCurrentscore() * 2);
                        }
                    }
                } else {
                    // Otherwise the winner gets n times their score, the round-wind player pays
                    // double and the rest pay single. With 4 players and 10 points: +40, then -20,
                    // -10, -10.
                    player.setRoundScore(player.getRoundScore() + player.getCurrentscore() * players.size());
                    for (Player p : players){
                        if (p != player) {
                            if (rondensVind == p.getWind()) {
                                p.setRoundScore(p.getRoundScore() - player.getCurrentscore() * 2);
                            } else {
                                p.setRoundScore(p.getRoundScore() - player.getCurrentscore());
                            }
                        }
                    }
                }
            } else {
                for (Player p : players) {
                    // Non-mahjong players settle in pairs by score difference; the higher scorer
                    // collects, and equal scores exchange nothing.
                    if ((p != player && !p.isMahjong()) && player.getCurrentscore() > p.getCurrentscore()) {
                        int scoreDif = player.getCurrentscore() - p.getCurrentscore();
                        // The difference is doubled when either player holds the round wind.
                        if (rondensVind == player.getWind() || rondensVind == p.getWind()) {
                            player.setRoundScore(player.getRoundScore() + scoreDif * 2);
                            p.setRoundScore(p.getRoundScore() - scoreDif * 2);
                        } else {
                            player.setRoundScore(player.getRoundScore() + scoreDif);
                            p.setRoundScore(p.getRoundScore() - scoreDif);
                        }
                    }
                }
            }
        }
        // Totals are updated only after all round scores are settled, so the order of players does
        // not change the result.
        for(Player player : players){
            player.setTotalScore(player.getTotalScore() + player.getRoundScore());
        }
    }

    /**
     * Getter för rondensVind.
     * @return rondensVind returnerar vilken vind det är.
     */
    public Player.Winds getRondensVind() {
        return rondensVind;
    }

    /**
     * Setter för rounds.
     * @param round variabeln som sätts till det som kommer in "round".
     */
    private void setRound(int round) {
        this.round = round;
    }

    /**
     * Setter för rondensvind.
     * @param rondensVind variabeln som sätts till det som kommer in "rondensvind".
     */
    private void setRondensVind(Player.Winds rondensVind) {
        this.rondensVind = rondensVind;
    }

    /**
     * Gör en djup kopia av spelstatet, så att undo inte delar spelare med det aktuella spelet.
     * @return newGameState
     */
    public GameState cloneGameState(){
        ArrayList<Player> newPlayers = new ArrayList<>();
        for(Player player: getPlayers()){
            // New Player objects are built so the copy shares no mutable player with the original.
            Player newPlayer = new Player(player.getName(), player.getWind());
            newPlayer.setCurrentscore(player.getCurrentscore());
            newPlayer.setMahjong(player.isMahjong());
            newPlayer.setRoundScore(player.getRoundScore());
            newPlayer.setTotalScore(player.getTotalScore());
            newPlayers.add(newPlayer);
        }
        GameState newGameState = new GameState(newPlayers);
        newGameState.setRound(round);
        newGameState.setRondensVind(rondensVind);
        return newGameState;
    }
}
