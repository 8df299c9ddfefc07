/*
 * Coordinates one table for the game screen: it holds the round state, score multiplier, card
 * tracker and hand selector, and connects them to the PlayerClient and the game activity. start
 * must run first, binding the client and its TableManager, resetting the round and attaching the
 * selector. Button presses go through ActionHandler, and plays go through PlayChannel out to the
 * client; client callbacks come back through PlayerEventHandler, which updates the shared objects
 * and the activity. Most handlers end in notifyUpdate, whose flag onTurnFinished reads after
 * flushing client events to report whether the screen needs redrawing.
 */
package com.solrirel.game.doudizhu.logic;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.activities.dialogs.ExitGameDialog;
import com.solrirel.game.doudizhu.activities.dialogs.SettingsDialog;
import com.solrirel.game.doudizhu.activities.game.basicscreens.MessagePopup;
import com.solrirel.game.doudizhu.activities.panel.AutoActionHandler;
import com.solrirel.game.doudizhu.activities.panel.GameSessionListener;
import com.solrirel.game.doudizhu.activities.panel.NoteCardPurchase;
import com.solrirel.game.doudizhu.ai.RoundTracker;
import com.solrirel.game.doudizhu.card.CardRules;
import com.solrirel.game.doudizhu.client.MessageChannel;
import com.solrirel.game.doudizhu.client.PlayerClient;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.client.PlayerInfo.State;
import com.solrirel.game.doudizhu.client.TableManager;

public class GameController 
{
	private Context context;
	private com.solrirel.game.doudizhu.activities.game.GameController activityGame;
    private PlayerEventHandler eventHandler = new PlayerEventHandler();
    private ScoreMultiplier multiplierTracker = new ScoreMultiplier();
    private RoundState roundState = new RoundState();
    private PlayChannel playChannel = new PlayChannel();
    private ActionHandler actionHandler = new ActionHandler();
    private CardSelector cardSelector = new CardSelector();
    private RoundTracker cardAlgorithm = new RoundTracker();
    private PlayerClient table;
    private TableManager tableState;
    private SharedPreferences prefs;
    private BubbleManager bubbleManager;
    private NoteCardPurchase noteCardView;
    private GameSessionListener sessionListener;
    private AutoActionHandler playerActions;
    /**
     * Read by notifyUpdate and by the deal and landlord handlers; while false, AutoActionHandler
     * is never called.
     */
    private boolean autoEnabled = false;
    /**
     * Set by notifyUpdate or by a flush that had events, and reset at the start of every
     * onTurnFinished.
     */
    private boolean shouldRefresh;
    /**
     * Forces one redraw from the next onTurnFinished, then clears.
     */
    private boolean pendingResume;

    public GameController(Context context)
    {
        this.context = context;
        activityGame = com.solrirel.game.doudizhu.activities.game.GameController.getInstance();
        // Mode 0 is Context.MODE_PRIVATE; onScoreUpdate stores the host score here under "score".
        prefs = context.getSharedPreferences("game", 0);
        bubbleManager = new BubbleManager(context);
        noteCardView = new NoteCardPurchase(context);
    }

    public com.solrirel.game.doudizhu.client.GameCallback getEventHandler()
    {
        return eventHandler;
    }

    public MessageChannel getGameCallback()
    {
        return playChannel;
    }

    public Multiplier getMultiplierTracker()
    {
        return multiplierTracker;
    }

    public GameSnapshot getRoundState()
    {
        return roundState;
    }

    /**
     * Null until start copies it from the client.
     */
    public CardStacks getTable()
    {
        return tableState;
    }

    public ButtonListener getActionHandler()
    {
        return actionHandler;
    }

    public HandCardSelector getCardSelector()
    {
        return cardSelector;
    }

    public RoundTracker getCardAlgorithm()
    {
        return cardAlgorithm;
    }

    public NoteCardPurchase getNoteCardView()
    {
        return noteCardView;
    }

    /**
     * Resets both trackers for a new session and pauses the activity; the selector is attached
     * last, after the controller and activity it calls back into are set.
     */
    public void start(PlayerClient client, GameSnapshot.GameMode gameType, GameSessionListener sessionListener)
    {
        this.sessionListener = sessionListener;
        table = client;
        this.roundState.gameType = gameType;
        tableState = table.gameState;
        bubbleManager.setClient(table);
        multiplierTracker.reset();
        roundState.reset();
        playerActions = new AutoActionHandler(this, table);
        activityGame.pause();
        cardSelector.attach(activityGame, this);
    }

    /**
     * Resumes the activity and removes eventHandler as a listener of the client.
     */
    public void refresh()
    {
        activityGame.resume();
        table.removePlayerListener(eventHandler);
    }

    /**
     * shouldRefresh is cleared before flushEvents, so notifyUpdate calls made by handlers during
     * the flush still count, and the selector then gets the host's current status. With
     * pendingResume set, the result is true once even if nothing happened; otherwise it is true
     * only if the flush or a handler asked for it.
     */
    public boolean onTurnFinished()
    {
    	boolean needtorefresh = true;
        shouldRefresh = false;
        activityGame.update();
        if (table.flushEvents())
        {
            shouldRefresh = true;
        }
        if (tableState.hostSeat != null)
        {
            cardSelector.setPhase(tableState.hostSeat.status);
        }
        
        
    	if (pendingResume)
    	{
    		pendingResume = false;
    	}
    	else
    	{
    		needtorefresh = shouldRefresh;
    	}
        return needtorefresh;
    }

    /**
     * Every state change funnels here; with autoEnabled, the host seat's status is also forwarded
     * to AutoActionHandler.
     */
    private void notifyUpdate()
    {
        shouldRefresh = true;
        if (autoEnabled)
        {
            playerActions.onStateChanged(tableState.hostSeat.status);
        }
    }

    private PlayerInfo playerAt(int seat)
    {
        return tableState.getSeat(seat);
    }
    
    public void markPendingResume()
    {
    	pendingResume = true;
    }

    private class ActionHandler implements ButtonListener
    {
        /**
         * True while an exit dialog is open; cleared by dismissListener.
         */
        private boolean dialogShowing;
        private DialogInterface.OnDismissListener dismissListener= new DialogInterface.OnDismissListener() 
        {
			@Override
			public void onDismiss(DialogInterface dialog) 
			{
				dialogShowing = false;
			}
		};

        @Override
        public void onButtonClicked(ButtonId buttonId) 
        {
            // A null id returns before notifyUpdate; any other id, even one with no case below,
            // ends in notifyUpdate.
            if (buttonId == null)
            {
                return;
            }
            switch (buttonId)
            {
            	case BTN_READY:
                    activityGame.playButton();
                    table.sendReady();
            		break;
            	// Calling and grabbing both send a positive land score, and refusing either sends
            	// a negative one.
            	case BTN_JDZ:
            	case BTN_QDZ:
            		table.sendLandScore(true);
            		break;
            	case BTN_BJ:
            	case BTN_BQ:
            		table.sendLandScore(false);
            		break;
                // Sends the pass and drops any raised cards so nothing stays selected.
                case BTN_PASS:
                    table.sendPassCard();
                    cardSelector.resetCardStates();
                    break;
                case BTN_CUE:
                    activityGame.playButton();
                    cardSelector.resetCardStates();
                    // In a response phase with no playable answer, suggestCards has already sent a
                    // pass and returns null.
                    byte[] hints = playChannel.suggestCards();
                    cardSelector.markStandOut(hints);
                    break;
                // Sends the STAND_OUT cards in hand order through PlayChannel, which also calls
                // notifyUpdate.
                case BTN_SEND_CARD:
                    playChannel.playCards(cardSelector.getCardBytes(Card.CardState.STAND_OUT));
                    break;
                case BTN_REPICK:
                    activityGame.playButton();
                    cardSelector.resetCardStates();
                    break;
                case BTN_SENDTALK:
                    activityGame.playButton();
                    bubbleManager.showChatPopup();
                    break;
                case BTN_EXIT_GAME:
                    activityGame.playButton();
                    // Set before showing so handleBack cannot stack a second exit dialog; the
                    // dismiss listener clears it.
                    dialogShowing = true;
                    new ExitGameDialog(context, dismissListener,
                    		activityGame).show();
                    break;
                // The five-fold show is sent together with a ready signal; the smaller shows send
                // only the show count.
                case BTN_SHOW_CARD5:
                	activityGame.playButton();
                	table.sendShowCard(5);
                	table.sendReady();
                	break;
                case BTN_SHOW_CARD3:
                	table.sendShowCard(3);
                	break;
                case BTN_SHOW_CARD2:
                	table.sendShowCard(2);
                	break;
                case BTN_SHOW_CARD:
                	table.sendShowCard(1);
                	break;
                case BTN_ADD_ANDROID:
                	activityGame.playButton();
                	sessionListener.addAndroid();
                	break;
                case BTN_REMOVE_ANDROID:
                	activityGame.playButton();
                	sessionListener.removeAndroid();
                	break;
                case BTN_SETTING:
                    activityGame.playButton();
                    new SettingsDialog(context).show();
                    break;
                case BTN_NOTE_CARD:
                    activityGame.playButton();
                    noteCardView.refreshStatus();
                    break;
            }
            notifyUpdate();
        }

        /**
         * The back key opens the exit dialog only if none is showing; the button sound plays
         * either way.
         */
        @Override
        public void handleBack() 
        {
            activityGame.playButton();
            if (!dialogShowing)
            {
                dialogShowing = true;
                new ExitGameDialog(context, dismissListener,
                        activityGame).show();
            }
        }
    }

    private class PlayChannel implements MessageChannel
    {
        @Override
        public void onDealFinished()
        {
        	if (DebugLog.enabled)
        	{
        		Log.d("SampleApp", "GameLogic. Set game send card finished");
        	}
            table.sendDealFinished();
            notifyUpdate();
        }

        @Override
        public void clearEndedRound() 
        {
            // Acts only once the round has reached GAME_END, and does nothing in any other phase;
            // it clears round data, the client, the multiplier and the activity mood for the next
            // round.
            if (roundState.getPhase() == GameSnapshot.GamePhase.GAME_END)
            {
                roundState.clearRound();
                table.reset();
                multiplierTracker.reset();
                activityGame.resetMood();
                notifyUpdate();
            }
        }

        @Override
        public void playCards(byte[] bytes) 
        {
            table.sendOutCard(bytes);
            notifyUpdate();
        }

        /**
         * Lead phases ask RoundTracker.plan for a play. A response phase uses planResponse, and a
         * null or empty answer makes the host pass at once and returns null; other phases return
         * null. For example, when responding with no beating cards, a pass is sent and the BTN_CUE
         * caller then marks nothing.
         */
        @Override
        public byte[] suggestCards() 
        {
            byte[] cards = null;
            State phase = tableState.hostSeat.status;
            if (phase == State.NEED_SEND_OUT_CARDS || phase == State.DIZHU_NEED_SEND_FIRST_CARDS)
            {
                notifyUpdate();
                cards = cardAlgorithm.plan(tableState.hostSeat.handCards,
                    tableState.hostSeat.cardNum);
            } 
            else 
            {
                if (phase == State.NEED_RESPONSE_CARDS) 
                {
                    cards = cardAlgorithm.planResponse(tableState.hostSeat.handCards,
                            tableState.hostSeat.cardNum);
                    if (cards == null || cards.length <= 0)
                    {
                        notifyUpdate();
                        table.sendPassCard();
                        cards = null;
                    }
                    else
                    {
                        notifyUpdate();
                    }
                } 
                else 
                {
                    notifyUpdate();
                }
            }
            return cards;
        }
    }

    private class PlayerEventHandler implements com.solrirel.game.doudizhu.client.GameCallback
    {
        /**
         * Only the host seat matters here: RoundTracker learns which table seat is its own.
         */
        @Override
        public void onSeatChanged(Seat seat) 
        {
            if (seat == Seat.HOST) 
            {
                cardAlgorithm.setOwnSeat(tableState.hostSeat.tableSeat);
            }
        }

        @Override
        public void onSeatRemoved(Seat seat) 
        {
        }

        @Override
        public void onUserReady(int userId) 
        {
            notifyUpdate();
        }

        /**
         * A new deal or redeal restarts the multiplier and card tracker and moves the round to
         * GAME_START.
         */
        @Override
        public void onDeal(boolean redeal) 
        {
            multiplierTracker.reset();
            if (autoEnabled)
            {
                playerActions.setCardData(tableState.hostSeat.handCards);
            }
            cardAlgorithm.reset();
            roundState.setGameStart();
            activityGame.reset();
            notifyUpdate();
        }

        @Override
        public void onScoreUpdate(boolean isSpring, long minScore,
        		long changeScore1, long changeScore2) 
        {
            // The round ends before the result is read, and the host wins only with status
            // GAME_END_WIN. The host score is saved with commit, and a spring doubles the
            // multiplier.
            roundState.setGameEnd();
            boolean isWin = (tableState.hostSeat.status == State.GAME_END_WIN);
            activityGame.setWinResult(isWin);
            prefs.edit().putLong("score", tableState.hostSeat.score).commit();
            if (isSpring)
            {
                multiplierTracker.apply(ScoreMultiplier.MultiplierEvent.SPRING);
            }
            notifyUpdate();
        }

        @Override
        public void onGameEndExit() 
        {
            roundState.setGameExitEnd();
            notifyUpdate();
        }

        @Override
        public void onCardsPlayed(int playerIndex, byte[] playedCards, boolean auto) 
        {
            // The pattern type is computed once and shared: roundState stores it, the multiplier
            // checks it for bombs, and the tracker records the play. setLastPlayed must come
            // before setLastCards, because the selector reads the list back from roundState to
            // judge the next response.
            int type = CardRules.getPatternType(playedCards, playedCards.length);
            roundState.setLastPlayed(playedCards, type);
            multiplierTracker.onSpecialCard(type);
            cardAlgorithm.recordPlay(playerIndex, playedCards);
            cardSelector.setLastCards(roundState.getLastPlayed());
            activityGame.onCardPlayed(playerAt(playerIndex),
            		tableState.hostSeat, playedCards, type, auto);
            notifyUpdate();
        }

        @Override
        public void onPass(int nowIndex) 
        {
            activityGame.playPass(playerAt(nowIndex).isFemale);
            notifyUpdate();
        }

        @Override
        public void onBiddingStart() 
        {
            notifyUpdate();
        }

        @Override
        public void onLandScoreChoice(int playerIndex, 
        		com.solrirel.game.doudizhu.client.GameCallback.LandScoreChoice choice) 
        {
            boolean female = playerAt(playerIndex).isFemale;
            // Calling sets the base of 15 if none exists; grabbing applies the LAND_LORD factor of
            // 2, so for example 15 becomes 30.
            switch (choice)
            {
	            case LAND_SCORE_BUJIAO:       
	                activityGame.playNoCallOrNoGrab(true, female);
	                break;
	            case LAND_SCORE_BUQIANG:
	            	activityGame.playNoCallOrNoGrab(false, female);
	                break;	                
	            case LAND_SCORE_JIAODIZHU:
	                multiplierTracker.initBaseScore();
	                activityGame.playCallOrGrab(true, female);
	                break;
	            case LAND_SCORE_QIANGDIZHU:
	                multiplierTracker.apply(ScoreMultiplier.MultiplierEvent.LAND_LORD);
	                activityGame.playDouble();
	                activityGame.playCallOrGrab(false, female);
	                break;                
            }
            notifyUpdate();
        }

        @Override
        public void onLandlordChosen(int landlordSeat, byte[] bottomCards) 
        {
            // The bottom cards are stored with the START_PLAYING phase, and RoundTracker learns
            // the landlord seat.
            roundState.startPlaying(bottomCards);
            cardAlgorithm.setLandlordSeat(landlordSeat);
            if (autoEnabled)
            {
                playerActions.setCardData(tableState.hostSeat.handCards);
            }
            notifyUpdate();
        }

        @Override
        public void onCardsShown(int[] dizhuIndex, int showType) 
        {
            // Only the first index in dizhuIndex picks the voice; a showType of 5, 3 or 2
            // multiplies the score.
            activityGame.playLandlord(playerAt(dizhuIndex[0]).isFemale);
            multiplierTracker.onShowCard(showType);
            notifyUpdate();
        }

        @Override
        public void onChat(int tableSeat, String name, int type) 
        {
            // The bubble counts as sent when the chatting seat is the host's own, and it appears
            // at that player's seat type.
            MessagePopup.ChatMessage record = new MessagePopup.ChatMessage();
            PlayerInfo player = playerAt(tableSeat);
            record.sent = (tableState.hostSeat.tableSeat == tableSeat);
            record.image = player.avatar;
            record.body=name;
            record.type=type;
            record.name = player.playerName;
            bubbleManager.showBubble(record, playerAt(tableSeat).seatType);
        }
    }
}
