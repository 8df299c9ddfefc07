/*
 * Drives the game's sound effects and screen mood from one process-wide instance, set up by create
 * and cleared by destroy. Every call is passed on to the owned GameState. onCardPlayed picks an
 * effect from the CardRules pattern code of a played hand and sometimes swaps it for a boost
 * effect. It then adds low-card warnings and moves the mood to EXCITING. Each mood change raises
 * state.needsRefresh, which update then acts on.
 */
package com.solrirel.game.doudizhu.activities.game;

import com.solrirel.game.doudizhu.card.CardRules;
import com.solrirel.game.doudizhu.client.PlayerInfo;

import java.util.Random;

public class GameController {
    /**
     * Null before create and after destroy, so getInstance returns null at those times.
     */
    private static GameController instance;

    public GameState state=new GameState();

    /**
     * Used only for the two-in-three boost choice in onCardPlayed.
     */
    private Random random=new Random();

    private GameController(){}

    public static void create(){
        instance=new GameController();
    }

    public static void destroy(){
        instance=null;
    }

    public static GameController getInstance(){
        return instance;
    }

    public void pause(){
        state.pause();
    }

    public void resume(){
        state.resume();
    }

    /**
     * Called once per frame by the game logic: applies a changed mood. The sound itself is
     * released by the activity (state.release).
     */
    public void update(){
        state.update();
    }

    /**
     * The mood is reset only when it differs from NORMAL, so needsRefresh is raised only on a real
     * change. Clearing lastPlayer means the first hand after a reset never gets a boost, because
     * shouldShowHint needs a previous player.
     */
    public void reset(){
        if(state.mood!= GameState.Mood.NORMAL){
            state.needsRefresh=true;
            state.mood=GameState.Mood.NORMAL;
        }
        state.reset();
        lastPlayer=null;
    }

    /**
     * Unlike resetMood, this always raises needsRefresh, even when the mood already matches.
     */
    public void setWinResult(boolean isVictory){
        state.needsRefresh=true;
        state.mood=isVictory?GameState.Mood.WIN:GameState.Mood.LOSE;
    }

    public void resetMood(){
        if(state.mood!= GameState.Mood.NORMAL) {
            state.needsRefresh=true;
            state.mood= GameState.Mood.NORMAL;
        }
    }

    public void playPass(boolean female){
        state.playPass(female);
    }

    public void playCallOrGrab(boolean call,boolean female){
        state.playCallOrGrab(call,female);
    }

    public void playDouble(){
        state.playDouble();
    }

    public void playLandlord(boolean female){
        state.playLandlord(female);
    }

    public void playNoCallOrNoGrab(boolean noCall,boolean female){
        state.playNoCallOrNoGrab(noCall,female);
    }

    /**
     * The player from the previous onCardPlayed call, used to decide whether a boost may replace
     * the hand's own effect.
     */
    private PlayerInfo lastPlayer;
    /**
     * The previous hint is cleared first. For pattern codes 0 to 2 the face of cards[0] picks the
     * effect, so cards must hold at least one card for those codes.
     */
    public void onCardPlayed(PlayerInfo playerInfo,PlayerInfo dizhu,
                             byte[] cards,int cardsType,boolean isHint){
        state.clearHint();
        // The player's isFemale flag is the side flag passed to every sound call in this method.
        boolean isEnemy=playerInfo.isFemale;
        // Example: if the landlord played last and a farmer now calls with isHint true, the hint
        // is allowed. Between two farmers it is not, and on the first call after reset it is not,
        // because lastPlayer is null.
        boolean shouldShowHint=isHint&&lastPlayer!=null
                &&(playerInfo.role== PlayerInfo.Role.DIZHU||lastPlayer.role== PlayerInfo.Role.DIZHU);
        lastPlayer=playerInfo;
        // Show boost two times of three
        if(shouldShowHint&&random.nextInt(3)!=0
                &&cardsType!=12
                &&cardsType!=13){
            // Bomb (12) and rocket (13) are excluded from the condition above, so they always play
            // their own effect. Other hands get the boost when nextInt(3) returns 1 or 2.
            state.playBoost(isEnemy);
        }else{
            // CardRules' pattern codes: 3 and 4 share one effect, as do the planes 7, 8 and 9; any
            // other unlisted value does nothing.
            switch (cardsType){
                case 0:
                    state.playSingle(CardRules.getFace(cards[0]),isEnemy);
                    break;
                case 1:
                    state.playPair(CardRules.getFace(cards[0]),isEnemy);
                    break;
                case 2:
                    state.playTriple(CardRules.getFace(cards[0]),isEnemy);
                    break;
                case 3:
                case 4:
                    state.playTripleWithKicker(isEnemy);
                    break;
                case 5:
                    state.playStraight(isEnemy);
                    break;
                case 6:
                    state.playPairStraight(isEnemy);
                    break;
                case 7:
                case 8:
                case 9:
                    state.playTripleStraight(isEnemy);
                    break;
                case 10:
                    state.playFourWithSingles(isEnemy);
                    break;
                case 11:
                    state.playFourWithPairs(isEnemy);
                    break;
                case 12:
                    state.playBomb(isEnemy);
                    break;
                case 13:
                    state.playRocket(isEnemy);
                    break;
                default:
                    break;
            }
        }
        // cardNum is read as the player info holds it at the time of this call.
        int lastCardsNum=playerInfo.cardNum;
        // Warn when a player other than the given one has two or one cards left
        if(playerInfo!=dizhu) {
            if(lastCardsNum==2){
                state.playTwoCardsLeft(isEnemy);
            }else if(lastCardsNum==1){
                state.playOneCardLeft(isEnemy);
            }
        }
        // Change UI mood
        if(lastCardsNum<=5&&state.mood!= GameState.Mood.EXCITING){
            state.needsRefresh=true;
            state.mood=GameState.Mood.EXCITING;
        }
    }

    public void playSelectCard(){
        state.playSelectCard();
    }

    public void playButton()  {
        state.playButton();
    }

    public void playClick() {
        state.playClick();
    }
}
