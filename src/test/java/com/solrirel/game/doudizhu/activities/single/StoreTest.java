/*
 * Drives the note-card store through the table's menu, with the pay platform's test answer set
 * before each purchase. A cancelled payment grants no note card and saves no purchase time. A
 * payment answered with 3010 grants card type 7. After the saved purchase time is backdated eight
 * days, the next opening of the store drops the card. The @After method sets the answer back to
 * cancel, so later tests start unpaid.
 */
package com.solrirel.game.doudizhu.activities.single;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Rect;

import com.duoku.platform.single.DKPlatform;
import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.activities.panel.NoteCardPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The note-card store: unpaid gives no counter; paid shows it; at expiry it is gone. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreTest {

    @After
    public void unpaid() {
        // The pay answer is static state, so it is reset after every test, including failed ones.
        DKPlatform.setPayAnswerForTest(DKPlatform.PAY_CANCEL);
    }

    @Test
    public void storeUnpaidThenPaidThenExpired() throws Exception {
        Activity activity = Table.open();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        SharedPreferences prefs = activity.getSharedPreferences("game", 0);
        NoteCardPurchase purchase = Table.game().getNoteCardView();

        // Pressed, then dragged off and released elsewhere: the icon is lifted and no store opens.
        Object menu = Table.field(GameHost.getInstance().getSession(), "gameMenuButtons");
        Rect icon = (Rect) Table.field(menu, "noteCardRect");
        Dialog before = ShadowDialog.getLatestDialog();
        // Pressing on the icon and releasing at 640,360, away from it, must not count as a click.
        Table.drag(activity, icon.centerX(), icon.centerY(), 640, 360);
        assertFalse((Boolean) Table.field(Table.field(menu, "noteCardButton"), "pressed"));
        // The latest dialog is unchanged, which proves no store opened.
        assertSame(before, ShadowDialog.getLatestDialog());

        Dialog store = Table.menu(activity, "noteCardRect");
        store.findViewById(R.id.btn_buy_2).performClick();
        Table.run(activity, 300);
        // A cancelled payment leaves the store open for another try, as the next lines check.
        assertFalse(purchase.hasNoteCard);
        assertFalse(prefs.contains("buy_note_card_time"));
        store = ShadowDialog.getLatestDialog();
        assertTrue(store.isShowing());

        // The next payment is answered with 3010, which the assertions below expect the store to
        // treat as paid.
        DKPlatform.setPayAnswerForTest(3010);
        store.findViewById(R.id.btn_buy_7).performClick();
        Table.run(activity, 300);
        assertTrue(purchase.hasNoteCard);
        // The seven button stores note_card_type 7.
        assertTrue(prefs.getInt("note_card_type", 0) == 7);

        // eight days later
        prefs.edit().putLong("buy_note_card_time", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L).commit();
        // Opening the store again re-reads the backdated purchase time, after which the card must
        // be gone.
        Table.menu(activity, "noteCardRect");
        assertFalse(purchase.hasNoteCard);
    }
}
