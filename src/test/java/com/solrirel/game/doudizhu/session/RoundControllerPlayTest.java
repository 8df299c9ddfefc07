/*
 * Sets up a shared position before each test, and each test then sends one-card play requests
 * (type 3, code 301) as a chosen seat. Each check counts the outCard announcements (code 1304)
 * seen by user 10, so a refused play is one that adds no such message. The setup joins the users,
 * sends the two setup messages, runs the bidding and advances the main looper. It also records
 * every seat's hand and the landlord, which the tests use to pick cards the moving seat does or
 * does not hold.
 */
package com.solrirel.game.doudizhu.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solrirel.game.connection.GameMessageListener;
import com.solrirel.game.connection.GameTable;
import com.solrirel.game.doudizhu.card.CardRules;
import com.solrirel.game.doudizhu.protocol.TileFactory;
import com.solrirel.game.doudizhu.protocol.message.GameMessage;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.protocol.message.LandScoreData;
import com.solrirel.game.doudizhu.protocol.message.OutCardData;
import com.solrirel.game.doudizhu.protocol.message.ReservedMsg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A GameTable with the RoundController as its round, driven by messages as GameService routes
 * them, up to the landlord's first lead. Users 10, 11 and 12 sit at seats 0, 1 and 2.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundControllerPlayTest {

    private final GameTable table = new GameTable();
    /**
     * Only messages to user 10 are kept, so every announcement the tests read is taken from seat
     * 0's view.
     */
    private final List<GameMessage> seen = new ArrayList<GameMessage>();
    /**
     * Indexed by user id minus 10, each hand is sorted by rank. The tests take index 0 as the
     * highest card and the last index as the lowest. The landlord's hand grows from 17 to 20 cards
     * once the kitty is added.
     */
    private final byte[][] hands = new byte[3][];
    private int landlord;

    @Before
    public void playUpToTheFirstLead() {
        RoundController round = new RoundController();
        table.init(3, new GameMessageListener() {
            public void onUserLeft(int id) {}
            public void sendToUser(int id, GameMessage message) {
                // Code 1301 carries a seat's dealt cards, and only the first 17 are sorted. Deals
                // to every user are kept, while other messages are kept only for user 10.
                if (message.code == 1301) {
                    hands[id - 10] = message.deal.cards.clone();
                    CardRules.sortByRank(hands[id - 10], 17);
                } else if (id == 10) {
                    seen.add(message);
                }
            }
            public void broadcastNotice(ReservedMsg message) {}
        }, round);
        round.bindTable(table);
        for (int seat = 0; seat < 3; seat++) {
            // join must answer 1 for all three users.
            assertEquals(1, table.join(10 + seat, new JoinGameRequest(), null));
        }
        for (int seat = 0; seat < 3; seat++) {
            // All three users send the same command first, then the same game message, before any
            // bid is read.
            table.onCommand(10 + seat, TileFactory.createMessage(2, 201));
        }
        for (int seat = 0; seat < 3; seat++) {
            table.onGameMessage(10 + seat, TileFactory.createMessage(3, 305));
        }
        // the first bidder takes it, the others decline
        int bidder = last(1309).bidTurn.seat;
        bid(bidder, true);
        // Each bid answer (1306) names the next seat to bid, and -1 ends the loop. Every seat
        // after the first bidder declines, so the first bidder should end up as landlord.
        while (last(1306).landScore.next != -1) {
            bid(last(1306).landScore.next, false);
        }
        // Runs work posted on Robolectric's main looper for 1.1 s of simulated time. The landlord
        // result (1308) is read only after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        landlord = last(1308).landScoreFinished.landlord;
        assertEquals(bidder, landlord);
        // The landlord's 17 dealt cards plus the 3 kitty cards make 20, which are sorted again so
        // that index 0 and index 19 are still the highest and the lowest.
        byte[] full = new byte[20];
        System.arraycopy(hands[landlord], 0, full, 0, 17);
        System.arraycopy(last(1308).landScoreFinished.kitty, 0, full, 17, 3);
        CardRules.sortByRank(full, 20);
        hands[landlord] = full;
    }

    /**
     * Searches backwards and so returns the newest message with the code, or null. Callers
     * dereference the result at once, so a missing announcement fails the test with an exception.
     */
    private GameMessage last(int code) {
        for (int i = seen.size() - 1; i >= 0; i--) {
            if (seen.get(i).code == code) {
                return seen.get(i);
            }
        }
        return null;
    }

    private int count(int code) {
        int n = 0;
        for (GameMessage m : seen) {
            if (m.code == code) {
                n++;
            }
        }
        return n;
    }

    /**
     * A bid request (type 3, code 303) sent as the user at the given seat, with land true to take
     * the landlord role and false to decline.
     */
    private void bid(int seat, boolean land) {
        GameMessage m = TileFactory.createMessage(3, 303);
        m.landScoreReq = new LandScoreData();
        m.landScoreReq.land = land;
        table.onGameMessage(10 + seat, m);
    }

    /**
     * Wraps a single card in a play request sent as the user at the given seat.
     */
    private void play(int seat, byte card) {
        GameMessage m = TileFactory.createMessage(3, 301);
        m.outCardReq = new OutCardData();
        m.outCardReq.cards = new byte[] {card};
        table.onGameMessage(10 + seat, m);
    }

    @Test
    public void playOutOfTurnIsRefused() {
        // The seat after the landlord, for example landlord 2 gives seat 0.
        int other = (landlord + 1) % 3;
        // The landlord leads first, so this play by another seat must produce no 1304.
        play(other, hands[other][16]);
        assertEquals(0, count(1304));
        // The landlord's lowest card is then accepted, which gives exactly one 1304.
        play(landlord, hands[landlord][19]);
        assertEquals(1, count(1304));
        assertEquals(landlord, last(1304).outCard.seat);
    }

    @Test
    public void playOfCardsNotHeldIsRefused() {
        int other = (landlord + 1) % 3;
        // The landlord offers a card from another seat's hand, which the table must refuse.
        play(landlord, hands[other][0]);
        assertEquals(0, count(1304));
    }

    @Test
    public void playThatDoesNotBeatIsRefused() {
        // The landlord leads its highest card, and the 1304 it produces names the seat to play
        // next.
        play(landlord, hands[landlord][0]);
        int next = last(1304).outCard.nextSeat;
        byte lowest = hands[next][16];
        // This guards the premise that the next seat's lowest card cannot outrank the lead.
        assertEquals(true, CardRules.getRank(lowest) <= CardRules.getRank(hands[landlord][0]));
        // The weaker card is refused, so the count stays at 1 and the turn stays with the same
        // seat.
        play(next, lowest);
        assertEquals(1, count(1304));
        assertEquals(next, last(1304).outCard.nextSeat);
    }
}
