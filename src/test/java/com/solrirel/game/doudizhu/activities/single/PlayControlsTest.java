package com.solrirel.game.doudizhu.activities.single;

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

/** J4: the play controls on the table: tap, drag and swipe-up selection, play, pass, hint, an
 * illegal play refused, the multiplier. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayControlsTest {

    @Test
    public void selectPlayPassHintAndRefuse() throws Exception {
        Activity activity = Table.open();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Table.press(activity, ButtonId.BTN_READY);
        boolean led = false, passed = false, hinted = false;
        for (int i = 0; i < 600 && !(led && passed && hinted); i++) {
            PlayerInfo self = Table.self();
            if (Table.press(activity, ButtonId.BTN_JDZ) || Table.press(activity, ButtonId.BTN_QDZ)) {
                assertTrue(Table.runUntil(activity, 2000, () -> Table.game().getMultiplierTracker().getWidth() >= 15));
            } else if (!led && Table.button(ButtonId.BTN_CUE) != null && Table.button(ButtonId.BTN_PASS) == null) {
                lead(activity, self);
                led = true;
            } else if (!passed && Table.press(activity, ButtonId.BTN_PASS)) {
                Table.run(activity, 300);
                assertEquals(State.PASS_CARD, self.status);
                passed = true;
            } else if (Table.press(activity, ButtonId.BTN_CUE)) {
                if (Table.button(ButtonId.BTN_SEND_CARD) != null) {
                    assertTrue(self.cardList.stream().anyMatch(c -> c.state == CardState.STAND_OUT));
                    int before = self.cardNum;
                    Table.press(activity, ButtonId.BTN_SEND_CARD);
                    Table.run(activity, 300);
                    assertTrue(self.cardNum < before);
                    hinted = true;
                } else {
                    Table.press(activity, ButtonId.BTN_PASS);
                }
            } else if (Table.button(ButtonId.BTN_READY) != null) {
                Table.press(activity, ButtonId.BTN_READY);
            }
            Table.run(activity, 300);
        }
        assertTrue(led && passed && hinted);
    }

    /** On the player's lead: tap, drag, an illegal pair refused, a single swiped up. */
    private void lead(Activity activity, PlayerInfo self) throws Exception {
        int n = self.cardNum;
        Rect first = Table.card(0), last = Table.card(n - 1);
        Table.tap(activity, first.centerX(), first.centerY());
        assertEquals(CardState.STAND_OUT, self.cardList.get(0).state);
        assertNotNull(Table.button(ButtonId.BTN_SEND_CARD));
        Table.tap(activity, first.centerX(), first.centerY());
        assertEquals(CardState.NORMAL, self.cardList.get(0).state);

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
        if (Table.button(ButtonId.BTN_SEND_CARD) == null) {
            Rect grey = Table.button(null);
            Table.tap(activity, grey.centerX(), grey.centerY());
            Table.drag(activity, last.centerX(), last.centerY(), last.centerX(), LayoutMetrics.top - 40);
            Table.run(activity, 500);
            assertEquals(n, self.cardNum);
            assertEquals(CardState.STAND_OUT, self.cardList.get(n - 1).state);
        }
        Table.press(activity, ButtonId.BTN_REPICK);

        Table.drag(activity, last.centerX(), last.centerY(), last.centerX(), LayoutMetrics.top - 40);
        assertTrue(Table.runUntil(activity, 2000, () -> self.cardNum == n - 1));
        assertNull(Table.button(ButtonId.BTN_CUE));
    }
}
