/*
 * Checks the card rules in CardRules: pattern classification, which plays beat which, the plays
 * offered against a table play, and both deal functions. Cards are written in a short string
 * notation that cards() turns into rank-sorted bytes. type() and beats() wrap getPatternType and
 * canBeat on top of it.
 */
package com.solrirel.game.doudizhu.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class CardRulesTest {

    /** "8888 777 6 x X": faces 3..9 T J Q K A 2, x small joker, X big joker; each repeat takes the next suit. */
    static byte[] cards(String s) {
        // indexOf plus one gives A as 1, 2 as 2, up to K as 13, while x and X take 14 and 15.
        String faces = "A23456789TJQK";
        int[] used = new int[16];
        s = s.replace(" ", "");
        byte[] out = new byte[s.length()];
        for (int i = 0; i < out.length; i++) {
            char ch = s.charAt(i);
            int face = ch == 'x' ? 14 : ch == 'X' ? 15 : faces.indexOf(ch) + 1;
            // A non-joker byte is the repeat count shifted left four bits, plus the face. The
            // jokers are 64 plus face, so x is 78 and X is 79. Example: "55" gives 5 and 21.
            out[i] = (byte) (face >= 14 ? 64 + face : (used[face]++ << 4) + face);
        }
        // Sorted before returning, because getPatternType and canBeat are always given rank-sorted
        // arrays in these tests.
        CardRules.sortByRank(out, out.length);
        return out;
    }

    static int type(String s) {
        byte[] c = cards(s);
        return CardRules.getPatternType(c, c.length);
    }

    static boolean beats(String next, String previous) {
        byte[] p = cards(previous), n = cards(next);
        // canBeat takes the table play first and the answer second.
        return CardRules.canBeat(p, p.length, n, n.length);
    }

    @Test
    public void classifiesEveryPattern() {
        String[] hands = {"5", "55", "555", "5553", "55533", "34567", "334455", "444555", "44455536",
                "4445553366", "555534", "55553344", "5555", "xX", "JQKA2", "3456", "55556666", "KKK888777666"};
        // These types run in parallel with hands. JQKA2 and a four-card run get 100, the
        // non-pattern type. 55556666 counts as four with two pairs, 11. KKK888777666 counts as a
        // plane with kickers, 8.
        int[] types = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 100, 100, 11, 8};
        for (int i = 0; i < hands.length; i++) {
            assertEquals(hands[i], types[i], type(hands[i]));
        }
    }

    @Test
    public void higherPlayOfTheSameKindBeats() {
        String[][] pairs = {{"6", "5"}, {"X", "x"}, {"66", "55"}, {"666", "555"}, {"6663", "5554"}, {"66633", "55544"},
                {"45678", "34567"}, {"445566", "334455"}, {"555666", "444555"}, {"55566634", "44455536"},
                {"5556663344", "4445553366"}, {"666634", "555578"}, {"66663344", "55557788"}, {"6666", "5555"}};
        // Each pair is checked both ways, so a play never beats a lower play of its kind and is
        // never beaten back by it.
        for (String[] p : pairs) {
            assertTrue(p[0] + " > " + p[1], beats(p[0], p[1]));
            assertFalse(p[1] + " > " + p[0], beats(p[1], p[0]));
        }
        // A longer straight does not beat a shorter one, and a pair does not beat a single.
        assertFalse(beats("456789", "34567"));
        assertFalse(beats("66", "6"));
    }

    @Test
    public void bombsAndRocket() {
        // A bomb beats a pair and a plane. The rocket beats the top bomb and is not beaten by it.
        // A pair never beats a bomb.
        assertTrue(beats("3333", "22"));
        assertTrue(beats("3333", "JJJQQQKKK345"));
        assertTrue(beats("xX", "2222"));
        assertFalse(beats("2222", "xX"));
        assertFalse(beats("AA", "3333"));
    }

    @Test
    public void planeCarryingABombComparesAtItsTopTriple() {
        // Four 8s inside a plane still classify as a plane compared at its top triple, 8 against
        // 7, and not as a bomb.
        assertTrue(beats("8888777666 43", "777666555 9TJ"));
        assertFalse(beats("777666555 9TJ", "8888777666 43"));
    }

    @Test
    public void twoBombsMakeFourWithTwoPairs() {
        // Two bombs compare at the higher four, 6 here. So 7777 beats it and 6666 with two pairs
        // does not.
        assertTrue(beats("77773344", "55556666"));
        assertFalse(beats("66663344", "55556666"));
    }

    @Test
    public void listedPlaysAreHeldAndBeatTheLastPlay() {
        // These table plays cover the single, pair, straight, planes with kickers, bombs with
        // kickers and two bombs.
        String[] tops = {"9", "99", "34567", "KKK888777666", "777666 5555", "55556666", "JJJJ 34"};
        for (int deal = 0; deal < 200; deal++) {
            byte[] deck = new byte[54];
            CardRules.shuffle(deck);
            byte[] hand = Arrays.copyOf(deck, 20);
            CardRules.sortByRank(hand, hand.length);
            if (deal == 0) {
                // The first deal uses a fixed hand full of planes and a bomb, so the plane and
                // bomb cases always produce offers.
                hand = cards("QQQJJJTTT999 6666 3344");
            }
            for (String t : tops) {
                byte[] top = cards(t);
                // Each group lists count plays. cards[i] may be longer than the play, so only the
                // first sizes[i] bytes are used.
                CardRules.CardGroup[] groups = CardRules.findBiggerGroups(hand, hand.length, top, CardRules.getPatternType(top, top.length));
                for (CardRules.CardGroup g : groups) {
                    for (int i = 0; i < g.count; i++) {
                        byte[] play = Arrays.copyOf(g.cards[i], g.sizes[i]);
                        // Deck cards are distinct bytes, so checking that each card is in the hand
                        // also covers how many of them there are.
                        assertTrue(Arrays.toString(play), Arrays.asList(toObjects(hand)).containsAll(Arrays.asList(toObjects(play))));
                        assertTrue(Arrays.toString(play) + " vs " + t, CardRules.canBeat(top.clone(), top.length, play, play.length));
                    }
                }
            }
        }
    }

    private static Byte[] toObjects(byte[] b) {
        Byte[] r = new Byte[b.length];
        for (int i = 0; i < b.length; i++) r[i] = b[i];
        return r;
    }

    @Test
    public void bothDealsGiveAllCardsAndTheFavouredDealStrengthensTheSeat() {
        byte[] all = CardRules.CARD_VALUES.clone();
        Arrays.sort(all);
        // Landlords -1 to 2 go to shuffleWithLandlord and 3 means the plain shuffle. Every case
        // must still deal all 54 cards.
        for (int landlord = -1; landlord <= 3; landlord++) {
            for (int n = 0; n < 100; n++) {
                byte[] deck = new byte[54];
                if (landlord == 3) {
                    CardRules.shuffle(deck);
                } else {
                    CardRules.shuffleWithLandlord(deck, landlord);
                    // The favoured seat's 17 cards start at landlord times 17, and -1 is checked
                    // as block 0.
                    int block = landlord > 0 ? landlord : 0;
                    byte[] seat = Arrays.copyOfRange(deck, block * 17, block * 17 + 17);
                    assertTrue(Arrays.toString(seat), hasBombOrFourHighCards(seat));
                }
                byte[] sorted = deck.clone();
                Arrays.sort(sorted);
                // A sorted deck equal to sorted CARD_VALUES means every card appears exactly once.
                assertTrue(Arrays.equals(all, sorted));
            }
        }
    }

    private static boolean hasBombOrFourHighCards(byte[] seat) {
        int[] byRank = new int[18];
        int high = 0;
        for (byte c : seat) {
            int r = CardRules.getRank(c);
            // A fourth card of one rank ends the scan as a bomb. Otherwise ranks 14 and above are
            // counted, and four of them pass.
            if (++byRank[r] == 4) return true;
            if (r >= 14) high++;
        }
        return high >= 4;
    }
}
