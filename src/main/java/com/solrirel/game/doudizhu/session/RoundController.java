/*
 * Runs one three-seat round of a card game on the host side: it deals 54 cards, takes bids to
 * choose a landlord, checks plays and passes, and settles scores into the room's seat records.
 * Requests arrive through onRequest, keyed by a numeric code. Each handler checks the acting seat
 * against currentUser, then changes the shared per-seat arrays and broadcasts a reply through the
 * bound RoomManager. Calls are expected in this order: bindTable, startGame, ready from all three
 * seats, bidding, a delayed startPlay, card play, and finally a delayed onAction that settles and
 * stops the table. If nobody bids, the round resets and redeals by itself.
 */
package com.solrirel.game.doudizhu.session;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrirel.game.connection.EmptyHolder;
import com.solrirel.game.connection.RoomManager;
import com.solrirel.game.connection.UserGroup;
import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.card.CardRules;
import com.solrirel.game.doudizhu.protocol.TileFactory;
import com.solrirel.game.doudizhu.protocol.message.BidTurnMessage;
import com.solrirel.game.doudizhu.protocol.message.CardEntry;
import com.solrirel.game.doudizhu.protocol.message.DealMessage;
import com.solrirel.game.doudizhu.protocol.message.DealRequestData;
import com.solrirel.game.doudizhu.protocol.message.GameEndExitMessage;
import com.solrirel.game.doudizhu.protocol.message.GameEndMessage;
import com.solrirel.game.doudizhu.protocol.message.GameMessage;
import com.solrirel.game.doudizhu.protocol.message.LandScoreData;
import com.solrirel.game.doudizhu.protocol.message.LandScoreFinishedMessage;
import com.solrirel.game.doudizhu.protocol.message.LandScoreMessage;
import com.solrirel.game.doudizhu.protocol.message.LastCardsMessage;
import com.solrirel.game.doudizhu.protocol.message.NotifyMessage;
import com.solrirel.game.doudizhu.protocol.message.OutCardData;
import com.solrirel.game.doudizhu.protocol.message.OutCardMessage;
import com.solrirel.game.doudizhu.protocol.message.PassCardMessage;
import com.solrirel.game.doudizhu.protocol.message.SeatInfo;
import com.solrirel.game.doudizhu.protocol.message.PlayerCards;

import java.util.Random;

/**
 * One instance holds all state of the current round. reset clears the per-round data, but
 * dealRound, streak, presetCard, randomDeal and readyFlags carry over from one round to the next.
 */
public class RoundController extends EmptyHolder implements UserGroup {

    private static final String TAG = "SampleStudio";

    /**
     * Sentinel meaning "no seat" or "not decided yet". It is used for the seat fields, for bid
     * states and for an uninitialised dealRound.
     */
    private static final int STATE_NULL = -1;

    private RoomManager table;
    private CardRules cardRules = new CardRules();
    /**
     * The three cards left after 51 are dealt. startPlay adds them to the landlord's hand and
     * shows them to every seat.
     */
    private byte[] kitty = new byte[3];
    /**
     * Each row has room for 20 cards: 17 dealt plus 3 from the kitty for the landlord. Only the
     * first handCounts[i] entries are live.
     */
    private byte[][] hands = new byte[3][20];
    private byte[] handCounts = new byte[3];

    private int landlord;
    private int currentUser;
    private int lastOutUser;
    /**
     * The cards that must be beaten. null means the next player leads freely, and in that state a
     * pass is refused.
     */
    private byte[] turnCards;
    /**
     * Raised by show-card requests. bidBase, multiplier and baseScore are multiplied together in
     * settle.
     */
    private int bidBase;
    private int multiplier;
    private int baseScore;
    /**
     * Counts deals down until the next shuffleWithLandlord. -1 means it has not been initialised
     * yet.
     */
    private int dealRound = -1;
    private int[] playCounts = new int[3];
    /**
     * The first seat to send a show-card request since the last onAction. It takes priority when
     * handleReady picks the seat that bids first.
     */
    private int firstBidder = -1;
    /**
     * The most recent seat that bid; it becomes the landlord. If it is still STATE_NULL after
     * bidding, nobody bid.
     */
    private int lastBidder;
    /**
     * Sent as deal mode 0 for a fresh round and 1 for the redeal after a round where nobody bid.
     */
    private boolean firstDeal;
    private boolean randomDeal;
    /**
     * True from startGame until onAction. It decides whether a show-card request marks the seat
     * for the next deal or reveals its hand at once.
     */
    private boolean playing;
    private boolean[] readyFlags = new boolean[3];
    private boolean[] showCardFlags = new boolean[3];
    /**
     * Per seat: STATE_NULL before acting, 0 after declining, 1 after bidding.
     */
    private int[] bidStates = new int[3];
    /**
     * Passed to shuffleWithLandlord and compared against the winning seat in settle. -1 turns the
     * comparison off.
     */
    private int presetCard = -1;
    /**
     * Counts consecutive settlements won by a seat other than presetCard. At 3 or more, the next
     * deal uses the preset shuffle when randomDeal is on.
     */
    private int streak = 0;

    private TimerHandler timer;
    private Random random = new Random();

    private static final int CODE_ONOUTCARD = 100;
    private static final int CODE_DELAYLAND = 101;

    /**
     * Posts back to the Looper of the thread that ran bindTable. This is how settlement and the
     * start of play run one second after the broadcast that triggers them.
     */
    private class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_ONOUTCARD:
                    // arg1 carries the seat that emptied its hand, and state 0 selects normal
                    // settlement.
                    onAction((byte) msg.arg1, 0);
                    break;
                case CODE_DELAYLAND:
                    startPlay();
                    break;
            }
        }
    }

    @Override
    public void bindTable(RoomManager room) {
        table = room;
        reset();
        // handleOutCard and handleLandScore post to this handler, so bindTable must run before a
        // round reaches those steps.
        timer = new TimerHandler();
    }

    @Override
    public void release() {
        // Removing both codes stops a queued settlement or play start from running after release.
        if (timer != null) {
            timer.removeMessages(CODE_ONOUTCARD);
            timer.removeMessages(CODE_DELAYLAND);
            timer = null;
        }
    }

    @Override
    public void setPresetCard(int fixCard) {
        presetCard = fixCard;
    }

    @Override
    public void setRandomDeal(boolean random) {
        randomDeal = random;
    }

    @Override
    public void reset() {
        for (int i = 0; i < 3; ++i) {
            kitty[i] = 0;
            for (int j = 0; j < 20; ++j) {
                hands[i][j] = 0;
            }
            handCounts[i] = 0;
            playCounts[i] = 0;
            bidStates[i] = -1;
            showCardFlags[i] = false;
            bidStates[i] = STATE_NULL;
        }

        landlord = STATE_NULL;
        currentUser = STATE_NULL;
        lastOutUser = STATE_NULL;
        turnCards = null;
        lastBidder = STATE_NULL;
        // bidBase and multiplier start at 1 so they have no effect on the product. baseScore 0
        // marks that no bid has been made, which handleLandScore uses to pick the first bid value.
        bidBase = 1;
        multiplier = 1;
        baseScore = 0;
        firstDeal = true;
        playing = false;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void startGame() {
        if (DebugLog.enabled) {
            Log.d(TAG, "DouDiZhu. GameStart");
        }

        // On the first game only, the countdown starts at a value from 1 to 5.
        if (dealRound == STATE_NULL) {
            dealRound = random.nextInt(5) + 1;
        }

        playing = true;

        byte tmp[] = new byte[54];
        // The preset shuffle runs when randomDeal is on and either the streak reached 3 or the
        // countdown hit 0; the countdown then restarts at 5 to 10. Example: dealRound 1 is
        // decremented to 0 by a normal deal, so the next startGame takes this branch.
        if (randomDeal && (streak >= 3 || dealRound == 0)) {
            dealRound = random.nextInt(6) + 5;
            cardRules.shuffleWithLandlord(tmp, presetCard);
        } else {
            --dealRound;
            cardRules.shuffle(tmp);
        }

        // Deal layout: indices 0-16 go to seat 0, 17-33 to seat 1, 34-50 to seat 2, and 51-53 to
        // the kitty.
        System.arraycopy(tmp, 0, hands[0], 0, 17);
        System.arraycopy(tmp, 17, hands[1], 0, 17);
        System.arraycopy(tmp, 34, hands[2], 0, 17);
        System.arraycopy(tmp, 51, kitty, 0, 3);
        handCounts[0] = handCounts[1] = handCounts[2] = 17;
        // A random seat to bid first. handleReady uses it unless firstBidder has been set.
        currentUser = (byte) new java.util.Random().nextInt(3);
        // Ready flags are cleared so handleReady waits for all three seats again after this deal.
        readyFlags[0] = readyFlags[1] = readyFlags[2] = false;

        // Each seat is sent only its own 17 cards.
        for (int i = 0; i < 3; ++i) {
            byte[] cards = new byte[17];
            System.arraycopy(hands[i], 0, cards, 0, 17);
            GameMessage reply = TileFactory.createMessage(13, 1301);
            reply.deal = new DealMessage();
            reply.deal.cards = cards;
            reply.deal.mode = firstDeal ? 0 : 1;
            table.send(i, reply);
        }

        int showCardCount = 0;
        for (int i = 0; i < 3; ++i) {
            if (showCardFlags[i]) {
                showCardCount++;
            }
        }

        // Seats that asked to show cards before the deal have their hands broadcast to everyone
        // with multiple 5, which matches the bidBase of at least 5 set in handleShowCards.
        if (showCardCount > 0) {
            GameMessage reply = TileFactory.createMessage(13, 1307);
            reply.lastCards = new LastCardsMessage();
            reply.lastCards.multiple = 5;
            reply.lastCards.entries = new CardEntry[showCardCount];
            int j = 0;
            for (int i = 0; i < 3; ++i) {
                if (showCardFlags[i]) {
                    byte[] cards = new byte[17];
                    System.arraycopy(hands[i], 0, cards, 0, 17);
                    reply.lastCards.entries[j] = new CardEntry();
                    reply.lastCards.entries[j].seat = i;
                    reply.lastCards.entries[j].cards = cards;
                    j++;
                }
            }
            table.send(-1, reply);
        }
    }

    @Override
    public void onAction(int user, int state) {
        playing = false;
        firstBidder = -1;
        if (state == 0) {
            settle(user);
        } else if (state == 1) {
            handleSurrender(user);
        }
    }

    private void settle(int user) {
        // The streak grows only while presetCard is set and a different seat wins.
        if (user != presetCard && presetCard != -1) {
            streak++;
        } else {
            streak = 0;
        }

        byte spring = (byte) (isSpring(user) ? 2 : 1);
        // Example: two bids make baseScore 30; with bidBase 1, multiplier 2 and no spring, wins =
        // 4*30*1*2 = 240. If the landlord wins, out = 480 and each farmer gets -240; if the
        // farmers win, out = -480 and each farmer gets +240. Either way the sum is zero.
        int wins = 4 * baseScore * bidBase * multiplier;
        wins *= spring;
        int out = 0;
        if (landlord == user) {
            out = wins * 2;
            wins = 0 - wins;
        } else {
            out = 0 - wins * 2;
        }

        // Wins and losses are counted from the sign of each seat's change, and a change of exactly
        // zero counts as a loss.
        for (int i = 0; i < 3; ++i) {
            SeatInfo score = table.getScore(i);
            if (i == landlord) {
                if (out > 0) {
                    score.winCount++;
                } else {
                    score.loseCount++;
                }
                score.totalScore += out;
            } else {
                if (wins > 0) {
                    score.winCount++;
                } else {
                    score.loseCount++;
                }
                score.totalScore += wins;
            }

            // The seat user's coins always mirror the cumulative totalScore.
            table.getSeatUser(i).coins = score.totalScore;
        }

        // Each seat gets its own score record plus the remaining cards of the other two seats.
        for (int i = 0; i < 3; ++i) {
            SeatInfo score = table.getScore(i);
            GameMessage reply = TileFactory.createMessage(13, 1302);
            reply.gameEnd = new GameEndMessage();
            reply.gameEnd.landlordWon = user == landlord;
            reply.gameEnd.spring = spring == 1 ? false : true;
            reply.gameEnd.score = score;
            fillPublicInfo(i, reply.gameEnd);
            table.send(i, reply);
        }

        // The table is stopped only after every seat has been sent its result.
        table.stop();
    }

    // Spring: the landlord wins before any farmer plays, or the farmers win after the landlord played only once.
    private boolean isSpring(int user) {
        if (user == landlord) {
            for (int i = 0; i < 3; ++i) {
                if (i != landlord && playCounts[i] > 0) {
                    return false;
                }
            }
            return true;
        }

        // The range check keeps an unset landlord (-1) from indexing playCounts; in that case a
        // farmer win is never a spring.
        return landlord >= 0 && landlord < playCounts.length && playCounts[landlord] == 1;
    }

    /**
     * A surrender broadcasts the seat to everyone and stops the table without changing any score.
     */
    private void handleSurrender(int user) {
        GameMessage reply = TileFactory.createMessage(13, 1303);
        reply.gameEndExit = new GameEndExitMessage();
        reply.gameEndExit.seat = user;
        table.send(-1, reply);
        table.stop();
    }

    // Fills in the remaining cards of the two other seats.
    private void fillPublicInfo(int owner, GameEndMessage msg) {
        msg.firstCards = new PlayerCards();
        msg.secondCards = new PlayerCards();
        int[] seats = new int[2];
        // The other two seats are listed in turn order after the owner; for example, owner 1 gives
        // seats 2 then 0.
        if (owner == 0) {
            seats[0] = 1;
            seats[1] = 2;
        } else if (owner == 1) {
            seats[0] = 2;
            seats[1] = 0;
        } else if (owner == 2) {
            seats[0] = 0;
            seats[1] = 1;
        }

        for (int i = 0; i < seats.length; ++i) {
            if (i == 0) {
                msg.firstCards.cards = new byte[handCounts[seats[i]]];
                msg.firstCards.player = table.getScore(seats[i]);
                System.arraycopy(hands[seats[i]], 0, msg.firstCards.cards, 0, handCounts[seats[i]]);
            } else {
                msg.secondCards.cards = new byte[handCounts[seats[i]]];
                msg.secondCards.player = table.getScore(seats[i]);
                System.arraycopy(hands[seats[i]], 0, msg.secondCards.cards, 0, handCounts[seats[i]]);
            }
        }
    }

    @Override
    public void onRequest(int user, GameMessage req) {
        // Codes with no case are ignored.
        switch (req.code) {
            case 303:
                handleLandScore(user, req.landScoreReq);
                break;
            case 302:
                handlePass(user);
                break;
            case 301:
                handleOutCard(user, req.outCardReq);
                break;
            case 304:
                handleShowCards(user, req.dealRequest);
                break;
            case 305:
                handleReady(user);
                break;
            case 306:
                // Chat is relayed to every seat, tagged with the sender, with no turn check.
                GameMessage reply = TileFactory.createMessage(13, 1310);
                reply.notify = new NotifyMessage();
                reply.notify.seat = user;
                reply.notify.type = req.chatData.type;
                reply.notify.text = req.chatData.text;
                table.send(-1, reply);
                break;
            default:
                break;
        }
    }

    private void handleReady(int user) {
        // Seats outside 0..2 are ignored, so they cannot index the flag arrays.
        if (user < 0 || user > 2) {
            return;
        }

        readyFlags[user] = true;
        // Bidding starts only when all three flags are set. A repeated ready from the same seat
        // just sets its flag again.
        for (int i = 0; i < 3; ++i) {
            if (!readyFlags[i]) {
                return;
            }
        }

        GameMessage reply = TileFactory.createMessage(13, 1309);

        reply.bidTurn = new BidTurnMessage();
        // Priority for the first bidding seat: firstBidder, then the random seat from startGame,
        // then seat 0.
        if (firstBidder >= 0 && firstBidder <= 2) {
            reply.bidTurn.seat = firstBidder;
            currentUser = firstBidder;
        } else if (currentUser >= 0 && currentUser <= 2) {
            reply.bidTurn.seat = currentUser;
        } else {
            reply.bidTurn.seat = 0;
            currentUser = 0;
        }

        table.send(-1, reply);
    }

    private void handleOutCard(int user, OutCardData out) {
        if (user != currentUser) {
            if (DebugLog.enabled) {
                Log.d(TAG, "DouDiZhu. handle out card. error. user is not current.");
            }
            return;
        } else {
            if (DebugLog.enabled) {
                Log.d(TAG, "DouDiZhu. handle out card. " + user + " out card");
            }
        }

        // Possession is checked before sorting, against the seat's live cards only.
        if (!holdsCards(user, out.cards)) {
            if (DebugLog.enabled) {
                Log.d(TAG, "DouDiZhu. handle out card. error. card is not in hand");
            }
            return;
        }

        // Sorting happens in place, so the pattern check, the comparison and the stored turnCards
        // all see cards in rank order.
        CardRules.sortByRank(out.cards, out.cards.length);
        int type = cardRules.getPatternType(out.cards, out.cards.length);
        // A pattern type of 100 is rejected as an invalid play.
        if (type == 100) {
            if (DebugLog.enabled) {
                Log.d(TAG, "DouDiZhu. handle out card. error. card is invalid");
            }
            return;
        }

        // When turnCards is null, any valid pattern may lead.
        if (turnCards != null
                && !cardRules.canBeat(turnCards, turnCards.length, out.cards, out.cards.length)) {
            if (DebugLog.enabled) {
                Log.d(TAG, "DouDiZhu. handle out card. error. card can't compare");
            }
            return;
        }

        turnCards = out.cards;
        // removeCards is given the count from before this play, so handCounts must be reduced only
        // afterwards.
        cardRules.removeCards(out.cards, hands[user], handCounts[user]);
        playCounts[user]++;
        handCounts[user] -= out.cards.length;

        // These card patterns double the multiplier.
        if (type == 12 || type == 13) {
            multiplier *= 2;
        }

        lastOutUser = user;
        // When a hand is emptied, currentUser becomes STATE_NULL. No seat matches it, so every
        // further play, pass or bid is refused until settlement.
        if (handCounts[user] != 0) {
            currentUser = nextPlayer();
        } else {
            currentUser = STATE_NULL;
        }

        GameMessage reply = TileFactory.createMessage(13, 1304);
        reply.outCard = new OutCardMessage();
        reply.outCard.seat = user;
        reply.outCard.nextSeat = currentUser;
        reply.outCard.cards = turnCards;

        table.send(-1, reply);
        if (currentUser == STATE_NULL) {
            // Settlement runs one second later, with the winning seat in arg1.
            timer.sendMessageDelayed(timer.obtainMessage(CODE_ONOUTCARD, user, 0), 1000);
        }
    }

    private void handlePass(int user) {
        if (user != currentUser) {
            if (DebugLog.enabled) {
                Log.d(TAG, "DouDiZhu. handle pass card. error. user is not current.");
            }
            return;
        }

        // The leader of a trick cannot pass, because there is nothing to beat.
        if (turnCards == null) {
            if (DebugLog.enabled) {
                Log.d(TAG, "DouDiZhu. handle pass card. error. turn card is null.");
            }
            return;
        } else {
            if (DebugLog.enabled) {
                Log.d(TAG, "DouDiZhu. handle pass card. " + user + " pass card");
            }
        }

        currentUser = nextPlayer();
        // If play returns to the seat that last played, both others passed, so the trick is
        // cleared and that seat leads. Example: seat 0 plays, seat 2 passes, seat 1 passes, and
        // the turn is back at seat 0.
        if (currentUser == lastOutUser) {
            turnCards = null;
        }

        GameMessage reply = TileFactory.createMessage(13, 1305);
        reply.passCard = new PassCardMessage();
        reply.passCard.seat = user;
        reply.passCard.nextSeat = currentUser;
        table.send(-1, reply);
    }

    private void handleLandScore(int user, LandScoreData score) {
        if (user != currentUser) {
            if (DebugLog.enabled) {
                Log.d(TAG,
                        "DouDiZhu. handle land score. error. user is not current. currentuser:"
                                + currentUser + " landuser:" + user);
            }
            return;
        } else {
            if (DebugLog.enabled) {
                Log.d(TAG, "DouDiZhu. handle land score. " + user + " land:" + score.land);
            }
        }

        if (score.land) {
            // The first bid sets baseScore to 15, and each later bid doubles it: 15, 30, 60.
            if (baseScore == 0) {
                baseScore = 15;
            } else {
                baseScore *= 2;
            }
        }

        if (!score.land) {
            bidStates[user] = 0;
        } else {
            lastBidder = user;
            // A seat that bids a second time ends bidding at once and becomes the landlord.
            if (bidStates[user] == 1) {
                GameMessage reply = TileFactory.createMessage(13, 1306);
                reply.landScore = new LandScoreMessage();
                reply.landScore.isLand = score.land;
                reply.landScore.seat = user;
                reply.landScore.next = STATE_NULL;
                currentUser = STATE_NULL;

                if (DebugLog.enabled) {
                    Log.d(TAG, "DouDiZhu. handle land score, land score is finished");
                }
                table.send(-1, reply);
                timer.sendEmptyMessageDelayed(CODE_DELAYLAND, 1000);
                return;
            }
            bidStates[user] = 1;
        }

        if (allBidDone()) {
            int state = sumBidStates();
            // Once every seat has acted, a sum of 0 means all declined, and startPlay will redeal.
            // A sum of 1 means exactly one seat bid, and it becomes the landlord. Example:
            // decline, decline, bid gives 1.
            if (state == 0 || state == 1) {
                GameMessage reply = TileFactory.createMessage(13, 1306);
                reply.landScore = new LandScoreMessage();
                reply.landScore.isLand = score.land;
                reply.landScore.seat = user;
                reply.landScore.next = STATE_NULL;
                currentUser = STATE_NULL;

                if (DebugLog.enabled) {
                    Log.d(TAG, "DouDiZhu. handle land score, land score is finished");
                }
                table.send(-1, reply);
                timer.sendEmptyMessageDelayed(CODE_DELAYLAND, 1000);
                return;
            }
        }

        // Skip the seats that declined to bid.
        currentUser = nextPlayer();
        // This loop is reached only while some seat has not declined, because the case where all
        // three declined returned above.
        while (bidStates[currentUser] == 0) {
            currentUser = nextPlayer();
        }

        // If rotation comes back to the last bidder, every other seat has declined, so bidding
        // ends with that seat as landlord.
        if (lastBidder == currentUser) {
            GameMessage reply = TileFactory.createMessage(13, 1306);
            reply.landScore = new LandScoreMessage();
            reply.landScore.isLand = score.land;
            reply.landScore.seat = user;
            reply.landScore.next = STATE_NULL;
            currentUser = STATE_NULL;

            if (DebugLog.enabled) {
                Log.d(TAG, "DouDiZhu. handle land score, land score is finished");
            }
            table.send(-1, reply);
            timer.sendEmptyMessageDelayed(CODE_DELAYLAND, 1000);
        } else {
            GameMessage reply = TileFactory.createMessage(13, 1306);
            reply.landScore = new LandScoreMessage();
            reply.landScore.isLand = score.land;
            reply.landScore.seat = user;
            reply.landScore.next = currentUser;
            table.send(-1, reply);
        }
    }

    // Checks that every played card, counted with repetition, is among the cards left in the seat's hand.
    private boolean holdsCards(int user, byte[] cards) {
        if (cards == null || user < 0 || user >= hands.length) {
            return false;
        }
        int count = handCounts[user];
        if (cards.length > count) {
            return false;
        }
        // used stops one hand card from matching two played cards. For example, playing two 5s
        // against a hand holding a single 5 fails on the second 5.
        boolean[] used = new boolean[count];
        for (byte card : cards) {
            boolean found = false;
            for (int i = 0; i < count; ++i) {
                if (!used[i] && hands[user][i] == card) {
                    used[i] = true;
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private boolean allBidDone() {
        for (int i = 0; i < 3; ++i) {
            if (bidStates[i] == STATE_NULL) {
                return false;
            }
        }
        return true;
    }

    /**
     * The sum is meaningful only after allBidDone, since a STATE_NULL of -1 would lower it.
     */
    private int sumBidStates() {
        int result = 0;
        for (int i = 0; i < 3; ++i) {
            result += bidStates[i];
        }
        return result;
    }

    private void handleShowCards(int user, DealRequestData req) {
        // Only the first request since the last onAction is recorded as firstBidder.
        if (firstBidder == STATE_NULL) {
            firstBidder = user;
        }

        // Before a round is playing, the request only marks the seat for a reveal at the next deal
        // and raises bidBase to at least 5.
        if (!playing) {
            showCardFlags[user] = true;
            if (bidBase < 5) {
                bidBase = 5;
            }
        } else {
            boolean fold = false;
            // During play, bidBase rises only when the request asks for more. multiple 0 then
            // tells clients that the hand was revealed without a raise.
            if (bidBase < req.bidBase) {
                bidBase = req.bidBase;
                fold = true;
            }

            byte[] cards = new byte[handCounts[user]];
            System.arraycopy(hands[user], 0, cards, 0, handCounts[user]);
            GameMessage reply = TileFactory.createMessage(13, 1307);
            reply.lastCards = new LastCardsMessage();
            reply.lastCards.entries = new CardEntry[1];
            reply.lastCards.entries[0] = new CardEntry();
            reply.lastCards.entries[0].seat = user;
            reply.lastCards.entries[0].cards = cards;
            if (fold) {
                reply.lastCards.multiple = req.bidBase;
            } else {
                reply.lastCards.multiple = 0;
            }
            table.send(-1, reply);
        }
    }

    private void startPlay() {
        // With no bidder, the round resets and redeals. firstDeal false makes the deal go out with
        // mode 1.
        if (lastBidder == STATE_NULL) {
            if (DebugLog.enabled) {
                Log.d(TAG, "DouDiZhu. landScoreOver, no one land, restart");
            }
            reset();
            firstDeal = false;
            startGame();
            return;
        }

        landlord = lastBidder;
        currentUser = landlord;

        // The landlord takes the three kitty cards.
        if (handCounts[landlord] == 17) {
            System.arraycopy(kitty, 0, hands[landlord], 17, 3);
            handCounts[landlord] += 3;
        }

        GameMessage reply = TileFactory.createMessage(13, 1308);

        reply.landScoreFinished = new LandScoreFinishedMessage();
        reply.landScoreFinished.landlord = landlord;
        // The kitty is shown to every seat, not just to the landlord.
        reply.landScoreFinished.kitty = kitty;
        table.send(-1, reply);
    }

    // Seats take turns in descending order: 0 -> 2 -> 1 -> 0.
    private byte nextPlayer() {
        // The result depends on currentUser, so callers store it back to step around the table.
        // Adding 3 keeps the dividend non-negative: seat 0 gives (0+2)%3 = 2.
        return (byte) ((currentUser + 3 - 1) % 3);
    }
}
