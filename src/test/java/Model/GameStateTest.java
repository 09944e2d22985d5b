package Model;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static Model.Player.Winds.NORDAN;
import static Model.Player.Winds.SUNNAN;
import static Model.Player.Winds.VÄSTAN;
import static Model.Player.Winds.ÖSTAN;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The scoring rules that are not already taken by the round scored in Controller_2Test, where the
 * Mahjong is made by the player holding the round wind.
 */
class GameStateTest {

    private static GameState gameWith(Player.Winds... winds) {
        ArrayList<Player> players = new ArrayList<>();
        for (Player.Winds wind : winds)
            players.add(new Player(wind.toString(), wind));
        return new GameState(players);
    }

    @Test
    void mahjongByAnotherPlayerIsPaidDoubleByTheRoundWindAndTheOthersSettleTheirDifferences() {
        GameState gameState = gameWith(ÖSTAN, SUNNAN, VÄSTAN, NORDAN);
        gameState.setCurrentScoreForPlayers(List.of("6", "10", "4", "2"), List.of(false, true, false, false));
        // Östan: -20+4+8 = -8. Västan: -10-4+2 = -12. Nordan: -10-8-2 = -20. With Sunnan's 40 the
        // round sums to 0.
        gameState.calculateScore();
        List<Integer> roundScores = new ArrayList<>();
        for (Player player : gameState.getPlayers())
            roundScores.add(player.getRoundScore());
        // Sunnan +40; Östan pays 20 and takes double differences (+4, +8); Västan and Nordan pay
        // 10 each and settle their difference of 2 single.
        assertEquals(List.of(-8, 40, -12, -20), roundScores);
    }

    @Test
    void roundWindChangesEveryNRoundsAndComesBackToÖstanAfterNTimesN() {
        GameState gameState = gameWith(ÖSTAN, SUNNAN, NORDAN);
        List<Player.Winds> roundWinds = new ArrayList<>();
        // With three players each wind holds three rounds. Recording starts after the first
        // nextRound, in round 2, so Östan shows only twice, and Västan, whose seat is empty, is
        // skipped.
        for (int round = 0; round < 9; round++) {
            gameState.nextRound();
            roundWinds.add(gameState.getRondensVind());
        }
        assertEquals(List.of(ÖSTAN, ÖSTAN, SUNNAN, SUNNAN, SUNNAN, NORDAN, NORDAN, NORDAN, ÖSTAN), roundWinds);
    }
}
