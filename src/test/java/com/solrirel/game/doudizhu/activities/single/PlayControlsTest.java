/*
 * Drives the hand's controls on the single-player table through Table's touch helpers. The first
 * test loops over frames and reacts to whichever button the table shows. It stops once it has led
 * once through lead, passed once and played a hint, while the computer seats move in between. The
 * second test uses answer to reach a turn with PASS shown, replace the hand and the last play, and
 * tap one card. It then compares the cards the selector raised with fixed byte values.
 */
package com.solrirel.game.doudizhu.activities.single;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.client.PlayerInfo.State;
import com.solrirel.game.doudizhu.logic.ButtonListener.ButtonId;
import com.solrirel.game.doudizhu.logic.Card.CardState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The play controls on the table: tap, drag and swipe-up selection, play, pass, hint, an
 * illegal play refused, the multiplier; a tapped card completed into a pair straight and a plane,
 * and not into a straight that only ties. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayControlsTest {

    @Test
    public void selectPlayPassHintAndRefuse() throws Exception {
        Activity activity = Table.open();
        // Dismisses the sex prompt that the first game opens with.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Table.press(activity, ButtonId.BTN_READY);
        boolean led = false, passed = false, hinted = false;
        // 600 passes of about 300 ms each, plus the time actions take, bound the test in case the
        // deal never produces all three wanted turns.
        for (int i = 0; i < 600 && !(led && passed && hinted); i++) {
            PlayerInfo self = Table.self();
            // After a call or a grab, the multiplier is expected to reach at least 15 within two
            // seconds.
            if (Table.press(activity, ButtonId.BTN_JDZ) || Table.press(activity, ButtonId.BTN_QDZ)) {
                assertTrue(Table.runUntil(activity, 2000, () -> Table.game().getMultiplierTracker().getMultiplier() >= 15));
            } else if (!led && Table.button(ButtonId.BTN_CUE) != null && Table.button(ButtonId.BTN_PASS) == null) {
                lead(activity, self);
                led = true;
            } else if (!passed && Table.press(activity, ButtonId.BTN_PASS)) {
                Table.run(activity, 300);
                // After a short run, the player's status must have become PASS_CARD.
                assertEquals(State.PASS_CARD, self.status);
                passed = true;
            } else if (Table.press(activity, ButtonId.BTN_CUE)) {
                // SEND_CARD appears only when the hint raised a playable set; otherwise nothing
                // beats the last play and the turn is passed instead.
                if (Table.button(ButtonId.BTN_SEND_CARD) != null) {
                    assertTrue(self.cardList.stream().anyMatch(c -> c.state == CardState.STAND_OUT));
                    int before = self.cardNum;
                    Table.press(activity, ButtonId.BTN_SEND_CARD);
                    Table.run(activity, 300);
                    // A smaller card count proves the hinted cards actually left the hand.
                    assertTrue(self.cardNum < before);
                    hinted = true;
                } else {
                    Table.press(activity, ButtonId.BTN_PASS);
                }
            } else if (Table.button(ButtonId.BTN_READY) != null) {
                // READY reappears after a round ends, so a new round is started to keep looking
                // for the missing turns.
                Table.press(activity, ButtonId.BTN_READY);
            }
            Table.run(activity, 300);
        }
        assertTrue(led && passed && hinted);
    }

    @Test
    public void tapCompletesPairStraightAndPlane() throws Exception {
        Activity activity = Table.open();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // K 99 88 77 3 against 55 44 33: tapping an 8 raises 99 88 77
        answer(activity, new byte[] {13, 25, 9, 24, 8, 23, 7, 3}, new byte[] {53, 37, 52, 36, 51, 35});
        assertArrayEquals(new byte[] {25, 9, 24, 8, 23, 7},
                Table.game().getCardSelector().getCardBytes(CardState.STAND_OUT));
        // SEND_CARD being shown means the game accepts the raised set as an answer to the last
        // play.
        assertNotNull(Table.button(ButtonId.BTN_SEND_CARD));
        // a tap is completed once a turn, so the plane waits for the next answer
        Table.press(activity, ButtonId.BTN_PASS);
        // Waits for the turn to move on, so the next answer call starts from a fresh turn.
        assertTrue(Table.runUntil(activity, 5000, () -> Table.self().status != State.NEED_RESPONSE_CARDS));
        // Q 10 666 555 3 against 444 333 9 8: tapping a 6 raises 666 555 with 10 and 3
        answer(activity, new byte[] {12, 10, 38, 22, 6, 37, 21, 5, 3}, new byte[] {57, 56, 52, 36, 20, 51, 35, 19});
        assertArrayEquals(new byte[] {10, 38, 22, 6, 37, 21, 5, 3},
                Table.game().getCardSelector().getCardBytes(CardState.STAND_OUT));
        assertNotNull(Table.button(ButtonId.BTN_SEND_CARD));
        Table.press(activity, ButtonId.BTN_PASS);
        assertTrue(Table.runUntil(activity, 5000, () -> Table.self().status != State.NEED_RESPONSE_CARDS));
        // K Q 10 7 6 5 4 3 against 7..3: tapping the 7 raises no 7..3, which only ties
        answer(activity, new byte[] {13, 12, 10, 7, 6, 5, 4, 3}, new byte[] {23, 22, 21, 20, 19});
        // With no completion that beats the last play, the tap raises the tapped card alone.
        assertArrayEquals(new byte[] {7}, Table.game().getCardSelector().getCardBytes(CardState.STAND_OUT));
    }

    /**
     * Plays on, never calling the landlord, to the player's next answer with PASS shown (so no
     * automatic pass is pending). The deal being random, the player's seat is then given this hand
     * (the round server keeps the dealt one; nothing is played from it) and the game's play event
     * this last play from the seat before the player's. The fourth card is tapped where it is drawn.
     */
    private void answer(Activity activity, byte[] hand, byte[] last) throws Exception {
        // Each check presses BTN_BJ, or else BTN_BQ, or else READY, and stops once PASS is shown;
        // the game clock is capped at 60 s.
        assertTrue(Table.runUntil(activity, 60000, () -> {
            if (!Table.press(activity, ButtonId.BTN_BJ) && !Table.press(activity, ButtonId.BTN_BQ)) {
                Table.press(activity, ButtonId.BTN_READY);
            }
            return Table.button(ButtonId.BTN_PASS) != null;
        }));
        // The hand is swapped only after the deal, so the dealt hand is not used for this turn.
        Table.self().setHandCards(hand);
        // (tableSeat + 2) % 3 gives the seat before the player's among three: seat 0 gives 2, seat
        // 1 gives 0 and seat 2 gives 1.
        Table.game().getEventHandler().onCardsPlayed((Table.self().tableSeat + 2) % 3, last, false);
        // One frame lays out the new hand, so that card rects match it before the tap.
        Table.run(activity, 100);
        Rect card = Table.card(3);
        Table.tap(activity, card.centerX(), card.centerY());
    }

    /** On the player's lead: tap, drag, an illegal pair refused, a single swiped up. */
    private void lead(Activity activity, PlayerInfo self) throws Exception {
        // The hand size is read once, and the final swipe is checked against it.
        int n = self.cardNum;
        // These rects are reused through the whole method, which holds only while no card leaves
        // the hand.
        Rect first = Table.card(0), last = Table.card(n - 1);
        // the hand is centred on the screen
        assertEquals(LayoutMetrics.screenWidth, first.left + last.right, 1.0);
        Table.tap(activity, first.centerX(), first.centerY());
        assertEquals(CardState.STAND_OUT, self.cardList.get(0).state);
        assertNotNull(Table.button(ButtonId.BTN_SEND_CARD));
        // A second tap on the same card toggles it back to NORMAL.
        Table.tap(activity, first.centerX(), first.centerY());
        assertEquals(CardState.NORMAL, self.cardList.get(0).state);

        // The drag starts on card 0 and moves across cards 1 and 2 at the same height, which
        // raises all three.
        Table.drag(activity, first.centerX(), first.centerY(), Table.card(1).centerX(), first.centerY(),
                Table.card(2).centerX(), first.centerY());
        for (int i = 0; i < 3; i++) {
            assertEquals(CardState.STAND_OUT, self.cardList.get(i).state);
        }
        Table.press(activity, ButtonId.BTN_REPICK);
        assertTrue(self.cardList.stream().allMatch(c -> c.state == CardState.NORMAL));

        // highest and lowest card: no pattern, so PLAY stays grey and a swipe comes back
        Table.tap(activity, first.centerX(), first.centerY());
        Table.tap(activity, last.centerX(), last.centerY());
        // The grey-button and swipe checks run only when the game rejects the first and last cards
        // together; if they happen to form a pattern, this part is skipped.
        if (Table.button(ButtonId.BTN_SEND_CARD) == null) {
            // A greyed button carries a null id, so button(null) finds the disabled PLAY.
            Rect grey = Table.button(null);
            Table.tap(activity, grey.centerX(), grey.centerY());
            // Swiping a raised card up past the hand's top tries to play the raised set; it is
            // refused, so the count stays n and the last card stays raised.
            Table.drag(activity, last.centerX(), last.centerY(), last.centerX(), LayoutMetrics.top - 40);
            Table.run(activity, 500);
            assertEquals(n, self.cardNum);
            assertEquals(CardState.STAND_OUT, self.cardList.get(n - 1).state);
        }
        Table.press(activity, ButtonId.BTN_REPICK);

        // With nothing raised, swiping the last card up plays it as a single.
        Table.drag(activity, last.centerX(), last.centerY(), last.centerX(), LayoutMetrics.top - 40);
        assertTrue(Table.runUntil(activity, 2000, () -> self.cardNum == n - 1));
        // Once the lead is played the turn passes on, so no hint button is shown.
        assertNull(Table.button(ButtonId.BTN_CUE));
    }
}
