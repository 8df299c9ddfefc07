/*
 * Plays one seat of a doudizhu table as a bot over a GameConnection. start() opens the connection
 * and joins on a private HandlerThread. Server messages then reach ConnectionListener, which
 * dispatches them by code to the on* handlers. Those handlers keep a local 20-slot hand and the
 * bot's seat, ask BotBidder whether to bid and RoundTracker what to lead or follow, and answer
 * with type-3 requests after a configurable delay. After each game a delayed ready message is
 * posted so the bot joins the next deal, and stop() closes the connection and ends the thread.
 */
package com.solrirel.game.doudizhu.client;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.ai.RoundTracker;
import com.solrirel.game.doudizhu.card.CardRules;
import com.solrirel.game.doudizhu.protocol.message.*;
import com.solrirel.game.net.client.GameConnection;

// AI player

public class AndroidClient implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Server-assigned id from a successful join; onUserInfo compares each incoming user against it
     * to learn this bot's seat.
     */
    private int userId;

    public CardRules cardUtil;
    /**
     * Holds 17 dealt cards plus the 3 kitty cards if this bot becomes landlord; only the first
     * cardCount entries are valid.
     */
    private byte[] cards; // 手牌 20
    private int cardCount; // current card length
    private GameConnection gameClient; 
    ConnectionListener listener; 

    // store the seat of current user
    private int mySeat;

    // land score player
    private int landScoreSeat;

    /**
     * Seat of the most recent out-card message; onPassCard uses it to tell a free lead from a
     * follow.
     */
    private int lastOutSeat;
    /**
     * Delay in milliseconds before each bid, play or pass; onSharedPreferenceChanged can change it
     * while the game runs.
     */
    private int cardSpeed;

    private BotBidder aiStrategy;

    /**
     * Receives every play, this bot's own seat and the landlord seat; its planLead and planFollow
     * results decide what the bot plays. It is reset on every deal.
     */
    private RoundTracker cardStrategy;

    private HandlerThread handlerThread;
    private String playerName;
    private Handler handler;

    /**
     * Registers the listener on the connection but does not open it; start() does that.
     */
    public AndroidClient(GameConnection gameClient, int cardSpeed) {
        this.cards = new byte[20];
        this.cardUtil = new CardRules();
        this.aiStrategy = new BotBidder();
        this.listener = new ConnectionListener();

        this.gameClient = gameClient;
        this.gameClient.setListener(listener);
        this.cardStrategy = new RoundTracker();
        this.cardSpeed = cardSpeed;
    }

    /**
     * The open and the join both run on the new thread, so start() returns before the connection
     * exists. playerName is read first because the log lines use it.
     */
    public void start(final GameConnection.ConnectRequest cmd, final JoinGameRequest joinGameRequest) {
        playerName = joinGameRequest.name;
        if (DebugLog.enabled)
            Log.d("Doudizhu", "AndroidClient " + playerName + ": Start Android."
                    + DebugLog.getThreadInfo());

        this.handlerThread = new HandlerThread("AndroidClient");
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
        
        this.handler.post(new Runnable() {
            
            @Override
            public void run() {
                gameClient.open();
                gameClient.joinWithGroup(cmd, joinGameRequest);
            }
        });
    }

    /**
     * Close and quit are posted, so they run after tasks already due on the thread; quit() then
     * drops any delayed ready message still pending.
     */
    public void stop() {
        if (DebugLog.enabled)
            Log.d("Doudizhu", "AndroidClient " + playerName + ": Close Android."
                    + DebugLog.getThreadInfo());

        this.handler.post(new Runnable() {
            public void run() {
            	gameClient.close();
                if (DebugLog.enabled)
                    Log.d("Doudizhu", "AndroidClient " + playerName
                            + ": GameClient closed, thread quit." + DebugLog.getThreadInfo());
                handlerThread.quit();
            }
        });
    }

    /**
     * Sorts the dealt cards in place by rank, copies them into the 20-slot hand and hands the same
     * sorted array to the bidder before resetting the round tracker. The unused slots stay empty
     * until a kitty arrives.
     */
    private void onGameStart(DealMessage gameStartRes) {
        if (DebugLog.enabled)
            Log.d("Doudizhu", "AndroidClient:" + this.playerName + " " + userId + " GameStart.");

        CardRules.sortByRank(gameStartRes.cards, gameStartRes.cards.length);
        System.arraycopy(gameStartRes.cards, 0, cards, 0, gameStartRes.cards.length);
        cardCount = gameStartRes.cards.length;

        CardLog.logCards(userId, cards, cardCount);

        // update the card data to AI
        aiStrategy.setCards(gameStartRes.cards);
        cardStrategy.reset();

        // Answers the deal with a type-3 message, code 305, that carries no payload.
        GameMessage msg = new GameMessage();
        msg.type = 3;
        msg.code = 305;
        gameClient.send(msg);
    }

    /**
     * Only the seat that opens bidding acts here, and it waits a fixed 500 ms instead of
     * cardSpeed.
     */
    private void onLandScoreTurn(BidTurnMessage cmd) {
        landScoreSeat = cmd.seat;
        // the start land scorer is me
        if (mySeat == landScoreSeat) {
            if (DebugLog.enabled)
                Log.d("Doudizhu", "AndroidClient: " + mySeat + " start land is Android, LandScore");
            requestLandScore(false);
        }
    }

    /**
     * Posts the ready message 5000 ms later on the handler thread, so the bot asks for the next
     * deal only after that pause.
     */
    private void onGameEnd(GameEndMessage cmd) {
        if (DebugLog.enabled)
            Log.d("Doudizhu", "AndroidClient:" + playerName + " " + userId + " GameEnd.");

        // send ready 5 seconds later
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendReady();
            }
        }, 5000);
    }

    /**
     * Same as onGameEnd but with a 1000 ms delay.
     */
    private void onGameExit(GameEndExitMessage cmd) {
        if (DebugLog.enabled)
            Log.d("Doudizhu", "AndroidClient:" + playerName + " " + userId + " GameEndExit.");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendReady();
            }
        }, 1000);
    }

    // request land score when it's my turn
    private void onLandScoreRequest(LandScoreMessage cmd) {
        // Bids only when the message names this seat as next; bids between other seats are
        // ignored.
        if ( cmd.next == mySeat ) {
            if (DebugLog.enabled)
                Log.d("Doudizhu", "AndroidClient: " + mySeat + " handleLandScore, user is:"
                        + cmd.seat + " and next is Android");
            requestLandScore(true);
        }
    }

    /**
     * Every seat tells the tracker who the landlord is, but only the landlord takes the kitty and
     * leads.
     */
    private void onLandScoreResult(LandScoreFinishedMessage cmd) {
        if (DebugLog.enabled)
            Log.d("Doudizhu", "AndroidClient: " + mySeat + " handLandScoreRes finishied.");
        
        // update current LAND scorer
        cardStrategy.setLandlordSeat(cmd.landlord);
        
        if (cmd.landlord == mySeat) {
          
            // The kitty fills slots 17 to 19, which expects exactly 17 dealt cards. The whole
            // 20-card hand is then re-sorted so the planner sees ranked cards.
            System.arraycopy(cmd.kitty, 0, cards, 17, 3);
            cardCount = 20;
            CardRules.sortByRank(cards, cards.length);

            if (DebugLog.enabled) {
                Log.d("Doudizhu", "AndroidClient:" + playerName + " " + mySeat
                        + " LandScore is finished.");
                Log.d("Doudizhu", "AndroidClient:" + playerName + " " + mySeat
                        + " =========START OUT CARD===========");
            }
            playFirstCard();
        }
    }

    /**
     * Every play is recorded, including this bot's own. The hand shrinks only when the server
     * echoes the bot's own play, not when sendOutCard sends it.
     */
    private void onOutCard(OutCardMessage cmd) {
        lastOutSeat = cmd.seat;
        cardStrategy.recordPlay(cmd.seat, cmd.cards);
        if (cmd.seat == mySeat) {
            CardRules.removeCards(cmd.cards, cards, cardCount);
            cardCount -= cmd.cards.length;
        } else if (cmd.nextSeat == mySeat) {
            // Follows only when another seat played and this seat is next.
            playCard();
        }
    }

    private void onPassCard(PassCardMessage cmd) {

        if ( cmd.nextSeat == mySeat ) {
            // lastOutSeat changes only on out-card messages, so if it still holds this seat, both
            // other seats have passed and the bot leads freely. Example: seat 0 plays, seats 1 and
            // 2 pass, and the pass names seat 0 as next, so seat 0 calls playFirstCard.
            if (lastOutSeat == mySeat) {
                playFirstCard();
            } else {
                playCard();
            }
        }
    }

    /**
     * Gets every server message; onMessage maps codes 1301 to 1309 onto the handlers and drops any
     * other code.
     */
    private class ConnectionListener implements GameConnection.GameConnectionListener {

        @Override
        public void onMessage(GameMessage msg) {
            switch (msg.code) {
            case 1301:
                onGameStart(msg.deal);
                break;
            case 1305:
                onPassCard(msg.passCard);
                break; //A 打 B，B do not want to match A
            case 1303:
                onGameExit(msg.gameEndExit);
                break;
            case 1306:
                AndroidClient.this.onLandScoreRequest(msg.landScore);
                break;
            case 1308:
                onLandScoreResult(msg.landScoreFinished);
                break;
            case 1309:
                onLandScoreTurn(msg.bidTurn);
                break;
            case 1302:
                onGameEnd(msg.gameEnd);
                break;
            case 1304:
                onOutCard(msg.outCard);
                break;
            default:
                break;
            }
        }

        @Override
        public void onConnectionLost() {
            if (DebugLog.enabled)
                Log.d("Doudizhu", "AndroidClient:" + playerName + " " + userId + " disconnected");
        }

        @Override
        public void onError(int error) {

        }

        @Override
        public void onServerNotice(ReservedMsg cmd) {

        }

        @Override
        public void onUserInfo(UserInfo cmd) {
            if (DebugLog.enabled)
                Log.d("Doudizhu", "AndroidClient:" + playerName + " " + userId + " user:"
                        + cmd.userId + " added.");
            // mySeat is set only when this matches userId, which onJoinResult assigns, so the join
            // result must arrive before the bot's own user info.
            if (userId == cmd.userId) {
                mySeat = cmd.chairId;
                cardStrategy.setOwnSeat(mySeat);
            }
        }

        @Override
        public void onJoinResult(ChatMessage cmd) {
            // Only result 1 counts as a successful join; otherwise no id is stored and no ready
            // message is sent.
            if (cmd.result == 1) {
                int id = cmd.userId;
                if (DebugLog.enabled)
                    Log.d("Doudizhu", "AndroidClient " + playerName + ": join server suc, id: "
                            + id + ". Send ready msg.");
                userId = id;

                sendReady();
            }
        }
    }

    /**
     * Sends a type-2 message, code 201, with no payload, after a join and after each game end.
     */
    private void sendReady() {
        if (DebugLog.enabled)
            Log.d("Doudizhu", "AndroidClient: " + mySeat + " Ready");
        GameMessage msg = new GameMessage();
        msg.type = 2;
        msg.code = 201;
        gameClient.send(msg);
    }

    /**
     * needWait picks the cardSpeed delay when answering another seat's bid, or a fixed 500 ms for
     * the opening bid. Both sleeps block the calling thread, and an interrupt only shortens the
     * wait.
     */
    private void requestLandScore(boolean needWait) {
        if (needWait)
            waitCardSpeed();
        else
            try {
                Thread.sleep(500);
            } catch (Exception e) {
            }
        // The bid is only yes or no, and BotBidder decides it from the cards it was given at the
        // deal.
        boolean landScore = aiStrategy.wantsToBid();
        if (DebugLog.enabled)
            Log.d("Doudizhu", "AndroidClient: " + mySeat + " LandScore:" + landScore);

        GameMessage msg = new GameMessage();
        msg.type = 3;
        msg.code = 303;
        msg.landScoreReq = new LandScoreData();
        msg.landScoreReq.land = landScore;
        gameClient.send(msg);
    }

    /**
     * Sends the cards as a code-301 request after the cardSpeed pause; an empty array is sent
     * unchanged.
     */
    public void sendOutCard(byte[] cards) {
        waitCardSpeed();
        if (DebugLog.enabled) {
            Log.d("Doudizhu", "AndroidClient: " + mySeat + " OutCard.");
            CardLog.logCards(userId, cards, cards.length);
        }
        GameMessage msg = new GameMessage();
        msg.type = 3;
        msg.code = 301;
        msg.outCardReq = new OutCardData();
        msg.outCardReq.cards = cards;
        gameClient.send(msg);
    }

    private void sendPassCard() {
        waitCardSpeed();
        if (DebugLog.enabled)
            Log.d("Doudizhu", "AndroidClient: " + mySeat + " PassCard.");
        GameMessage msg = new GameMessage();
        msg.type = 3;
        msg.code = 302;
        gameClient.send(msg);
    }

    /**
     * Follow: a null or empty plan becomes a pass.
     */
    public void playCard() {
        byte[] cards = cardStrategy.planFollow(this.cards, cardCount);
        if (cards == null || cards.length == 0) {
            sendPassCard();
        } else {
            sendOutCard(cards);
        }
    }

    /**
     * Lead: a null plan is not turned into a pass; an out-card request with no cards is sent
     * instead.
     */
    public void playFirstCard() {
        byte[] cards = cardStrategy.planLead(this.cards, cardCount);
        if (cards != null) {
            sendOutCard(cards);
        } else {
            sendEmptyCard();
        }
    }

    private void sendEmptyCard() {
        sendOutCard(new byte[] {});
    }

    private void waitCardSpeed() {
        try {
            Thread.sleep(cardSpeed);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the cardspeed key is read, with 1500 ms as the default when it is unset; the new
        // value applies from the next wait.
        if (key.equals("cardspeed")) {
            cardSpeed = sharedPreferences.getInt("cardspeed", 1500);
        }
    }
}
