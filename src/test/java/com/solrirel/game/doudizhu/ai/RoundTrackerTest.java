/*
 * Plays rounds of the card game with three RoundTracker players and CardRules checking every move.
 * It also pins a few single decisions. The helper held checks that a play can be taken from a
 * hand. The helper sorted returns a rank-sorted copy of a play. A full round deals the deck and
 * tells each tracker its seat and the landlord seat. It then turns seats, asking for a lead or a
 * follow, and reports each accepted play to every tracker before taking it from the hand.
 */
package com.solrirel.game.doudizhu.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.solrirel.game.doudizhu.card.CardRules;
import java.util.Arrays;
import org.junit.Test;

public class RoundTrackerTest {

    /**
     * Multiset containment over the first count entries of hand. Each hand byte is tallied under
     * its unsigned value (& 0xff), and each play byte takes one tally away. If a play byte goes
     * below zero, the play uses a card the hand lacks or uses it too often. Example: hand {5, 5},
     * play {5, 5, 5} fails on the third 5.
     */
    private static boolean held(byte[] play, byte[] hand, int count) {
        int[] n = new int[256];
        for (int i = 0; i < count; i++) n[hand[i] & 0xff]++;
        for (byte b : play) if (--n[b & 0xff] < 0) return false;
        return true;
    }

    /**
     * Sorts a clone, so the array a tracker returned is left in its own order.
     */
    private static byte[] sorted(byte[] play) {
        byte[] c = play.clone();
        CardRules.sortByRank(c, c.length);
        return c;
    }

    /** Three computer players and the rules as the referee: leads and answers stay legal and one hand empties. */
    @Test
    public void threeComputerPlayersFinishARoundWithLegalPlays() {
        // Even rounds use the plain shuffle and odd rounds the landlord-favouring one, so both
        // deals feed the bots. The landlord seat cycles 0, 1, 2.
        for (int round = 0; round < 60; round++) {
            byte[] deck = new byte[54];
            int landlord = round % 3;
            if (round % 2 == 0) CardRules.shuffle(deck); else CardRules.shuffleWithLandlord(deck, landlord);
            byte[][] hands = new byte[3][20];
            int[] counts = {17, 17, 17};
            RoundTracker[] bots = new RoundTracker[3];
            for (int s = 0; s < 3; s++) {
                System.arraycopy(deck, s * 17, hands[s], 0, 17);
                bots[s] = new RoundTracker();
                bots[s].setOwnSeat(s);
                bots[s].setLandlordSeat(landlord);
            }
            // The last three deck cards (indices 51 to 53) go to the landlord as hand cards 18 to
            // 20, which is why every hand array has room for 20.
            System.arraycopy(deck, 51, hands[landlord], 17, 3);
            counts[landlord] = 20;
            for (int s = 0; s < 3; s++) CardRules.sortByRank(hands[s], counts[s]);

            // lastSeat -1 and last null mark that nothing is on the table yet, so the landlord's
            // first turn is a lead.
            int seat = landlord, lastSeat = -1;
            byte[] last = null;
            // The 500-turn cap keeps a stuck round from looping forever. The loop also ends as
            // soon as the seat to act has no cards.
            for (int turn = 0; counts[seat] > 0 && turn < 500; turn++) {
                // A lead happens at the start, or when the table play is the seat's own because
                // both other seats passed.
                boolean lead = last == null || lastSeat == seat;
                byte[] play;
                if (lead) {
                    play = sorted(bots[seat].planLead(hands[seat], counts[seat]));
                    // 100 is the type CardRulesTest expects for non-patterns such as 3456 or
                    // JQKA2, so a lead must be a recognised pattern.
                    assertNotEquals(Arrays.toString(play), 100, CardRules.getPatternType(play, play.length));
                } else {
                    // planResponse is only checked, never played. It may be null or empty, but
                    // when it names cards they must be held and must beat the table.
                    byte[] hint = bots[seat].planResponse(hands[seat], counts[seat]);
                    if (hint != null && hint.length > 0) {
                        // canBeat receives a copy of last, so whatever it does with its arrays
                        // cannot change the play stored for later turns.
                        assertTrue(held(hint, hands[seat], counts[seat]) && CardRules.canBeat(last.clone(), last.length, sorted(hint), hint.length));
                    }
                    play = bots[seat].planFollow(hands[seat], counts[seat]);
                    if (play == null || play.length == 0) {
                        // A pass moves on without touching last or lastSeat. Example: landlord 0
                        // plays, then seats 2 and 1 pass, and seat becomes 0 again, which makes
                        // the next turn a lead.
                        seat = (seat + 2) % 3;
                        continue;
                    }
                    play = sorted(play);
                    assertTrue(Arrays.toString(play) + " vs " + Arrays.toString(last), CardRules.canBeat(last.clone(), last.length, play.clone(), play.length));
                }
                assertTrue(held(play, hands[seat], counts[seat]));
                // Every tracker records every play, including its own, so all three see the same
                // history.
                for (RoundTracker bot : bots) bot.recordPlay(seat, play);
                CardRules.removeCards(play, hands[seat], counts[seat]);
                counts[seat] -= play.length;
                last = play;
                lastSeat = seat;
                // When a hand empties the seat is not advanced, so the loop condition reads that
                // empty hand and ends the round.
                if (counts[seat] > 0) seat = (seat + 2) % 3;
            }
            int empty = 0;
            for (int c : counts) if (c == 0) empty++;
            // Exactly one hand may be empty at the end, which also fails a round that stopped at
            // the turn cap.
            assertEquals(1, empty);
        }
    }

    /** A plane whose kickers are a single and a pair, beside a triple with its own single kicker. */
    @Test
    public void planeLeadKeepsItsKickerCount() {
        // A fixed 16-card hand. Each pass uses a fresh tracker, and all 200 leads must classify as
        // a real pattern.
        byte[] hand = sorted(new byte[] {4, 20, 36, 5, 21, 37, 6, 22, 38, 8, 7, 23, 11, 27, 43, 3});
        for (int i = 0; i < 200; i++) {
            byte[] play = sorted(new RoundTracker().planLead(hand, hand.length));
            assertNotEquals(Arrays.toString(play), 100, CardRules.getPatternType(play, play.length));
        }
    }

    /** A farmer holding a pair of 2s and five low singles keeps the 2s back against the landlord's pair of 10s. */
    @Test
    public void pairOfTwosHeldBackBesideLowSingles() {
        byte[] hand = sorted(new byte[] {18, 2, 11, 9, 7, 5, 3});
        for (int i = 0; i < 30; i++) {
            RoundTracker tracker = new RoundTracker();
            // Seat 2 is a farmer and seat 0 the landlord, and the landlord's pair is recorded
            // before the follow is asked for.
            tracker.setOwnSeat(2);
            tracker.setLandlordSeat(0);
            tracker.recordPlay(0, new byte[] {26, 10});
            // An empty array is the expected pass. A null result would fail here rather than count
            // as a pass.
            assertEquals(0, tracker.planFollow(hand, hand.length).length);
        }
    }

    @Test
    public void recordPlayKeepsAllTwentyLandlordCards() {
        RoundTracker tracker = new RoundTracker();
        // The first 20 entries of CARD_VALUES are recorded for seat 0 in two calls of 17 and 3.
        // Index 19 of that seat's record must then hold the 20th card, and reset must clear it to
        // 0.
        byte[] deck = CardRules.CARD_VALUES;
        tracker.recordPlay(0, Arrays.copyOfRange(deck, 0, 17));
        tracker.recordPlay(0, Arrays.copyOfRange(deck, 17, 20));
        assertEquals(deck[19], tracker.getPlayerCards()[0][19]);
        tracker.reset();
        assertEquals(0, tracker.getPlayerCards()[0][19]);
    }
}
