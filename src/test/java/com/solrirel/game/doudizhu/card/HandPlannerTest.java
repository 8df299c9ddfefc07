/*
 * Checks that HandPlanner splits dealt 17- and 20-card hands into combos that classify as the
 * pattern their kind names, and that together the combos use each hand card exactly once.
 */
package com.solrirel.game.doudizhu.card;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class HandPlannerTest {

    @Test
    public void planCoversTheHandExactlyWithValidCombos() {
        // The values match CardRulesTest's types for single, pair, triple, straight, pair
        // straight, plane, bomb and rocket, so planned combos never carry kickers.
        int[] typeOfKind = {0, 1, 2, 5, 6, 7, 12, 13}; // HandPlanner.ComboKind order
        for (int deal = 0; deal < 300; deal++) {
            byte[] deck = new byte[54];
            CardRules.shuffleWithLandlord(deck, deal % 3);
            int count = deal % 2 == 0 ? 17 : 20;
            byte[] hand = Arrays.copyOf(deck, count);
            CardRules.sortByRank(hand, count);
            HandPlanner.Plan plan = new HandPlanner().planHand(hand, count);
            byte[] covered = new byte[0];
            for (HandPlanner.Combo combo : plan.combos) {
                byte[] c = combo.cards.clone();
                CardRules.sortByRank(c, c.length);
                assertEquals(combo.kind + Arrays.toString(c), typeOfKind[combo.kind.ordinal()], CardRules.getPatternType(c, c.length));
                if (combo.kind == HandPlanner.ComboKind.SHUANG_GHOST) {
                    // In the cards() encoding 79 and 78 are the big and small joker, and the
                    // rocket combo must hold them in that order.
                    assertArrayEquals(new byte[] {79, 78}, combo.cards);
                }
                // Each combo's cards are appended, so duplicates across combos would show in the
                // final comparison.
                covered = Arrays.copyOf(covered, covered.length + c.length);
                System.arraycopy(c, 0, covered, covered.length - c.length, c.length);
            }
            byte[] expected = hand.clone();
            // Both arrays are sorted by byte value, so equality means the same multiset of cards.
            Arrays.sort(expected);
            Arrays.sort(covered);
            assertArrayEquals(expected, covered);
        }
    }
}
