package Model;

import java.io.Serializable;

public class Player implements Serializable {
    public enum Winds{

        /**
         * Declaration order is the seating and rotation order, and toString gives the Swedish
         * display name.
         */
        ÖSTAN("Östan"), SUNNAN("Sunnan"), VÄSTAN("Västan"), NORDAN("Nordan");
        private final String wind;

        Winds(String wind){
            this.wind = wind;
        }
        public String toString(){
            return this.wind;
        }
    }
    private String name;
    private Winds wind;
    /**
     * Points entered for the current round, in contrast to roundScore, which is the settled gain
     * or loss.
     */
    private int currentscore;
    private boolean mahjong;
    private int roundScore;
    private int totalScore;

    /**
     * @param name namnet vi vill sätta på spelaren.
     * @param wind vilken vind spelare ska sätta på spelaren.
     */
    public Player(String name, Winds wind){
        this.name = name;
        this.wind = wind;
        currentscore = 0;
        mahjong = false;
        roundScore = 0;
        totalScore = 0;
    }

    /**
     * Getter för namnet.
     * @return name - returnerar namnet vi har sparad i instansvariabeln.
     */
    public String getName() {
        return name;
    }

    /**
     * Getter för vind varje spelare.
     * @return vind - returnerar vinden vi har sparad i instansvariabeln.
     */
    public Winds getWind() {
        return wind;
    }

    /**
     * Getter för spelares poäng.
     * @return currentscore - returnerar spelarens nuvarande poäng.
     */
    public int getCurrentscore() {
        return currentscore;
    }

    /**
     * Berättar om spelaren har fått mahjong eller ej.
     * @return mahjong - returnerar om spelare har mahjong.
     */
    public boolean isMahjong() {
        return mahjong;
    }

    /**
     * Getter för spelarens rundpoäng.
     * @return roundScore - returnerar spelarens round poäng.
     */
    public int getRoundScore() {
        return roundScore;
    }

    /**
     * Getter för spelarens totala poäng
     * @return totalScore - returnerar spelarens totala poäng.
     */
    public int getTotalScore(){
        return totalScore;
    }

    /**
     * Setter för spelarens namn.
     * @param name ger spelaren ett namn.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Ger nuvarande vind till spelaren dvs östan, sunnan, västan, nordan.
     * @param wind vilken vind som sätts på spelaren.
     */
    public void setWind(Winds wind) {
        this.wind = wind;
    }

    /**
     * Setter för spelarens nuvarande poäng.
     * @param currentscore poäng som sätts på spelaren.
     */
    public void setCurrentscore(int currentscore) {
        this.currentscore = currentscore;
    }

    /**
     * Sätter en kryssruta dvs att spelare har gjort mahjong,
     * false till basen.
     * @param mahjong sätter mahjong på spelaren.
     */
    public void setMahjong(boolean mahjong) {
        this.mahjong = mahjong;
    }

    /**
     * Setter för spelarens nuvarande rundpoäng.
     * @param roundScore ger spelaren ett rundpoäng.
     */
    public void setRoundScore(int roundScore) {
        this.roundScore = roundScore;
    }

    public void addToRoundScore(int scoreToAdd) {this.roundScore += scoreToAdd;}

    /**
     * Setter för spelarens totala poäng.
     * @param totalScore ger spelaren ett totalpoäng.
     */
    public void setTotalScore(int totalScore){
        this.totalScore = totalScore;
    }

    public void addToTotalScore(int scoreToAdd) {this.totalScore += scoreToAdd;}
}
