/*
 * Joins a peer's table through JoinTableTest.joinPeersTable, with Lan's peer and table on the
 * other side, then exchanges chat both ways and readies a round. One of the table's bots is then
 * stopped mid-round, which must bring up the leave/stay dialog, and leave must return to the WiFi
 * lobby. Conditions that depend on network threads are polled with Lan.await rather than by
 * draining the looper. The second test drives ResultDialogController directly: after an exit has
 * been requested, a lost server must leave the exit summary showing.
 */
package com.solrirel.game.doudizhu.activities.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.StartLauncher;
import com.solrirel.game.doudizhu.activities.panel.ResultDialogController;
import com.solrirel.game.doudizhu.activities.single.Table;
import com.solrirel.game.doudizhu.client.PlayerInfo.State;
import com.solrirel.game.doudizhu.logic.ButtonListener.ButtonId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** In-game chat both ways at a peer's table; a player leaving mid-round ends in the leave/stay dialog, and leave goes back to the lobby; a lost server after the exit summary leaves that summary shown. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameChatAndEndTest {

    @Test
    public void chatBothWaysThenLeaveOrStay() throws Exception {
        Lan.Peer peer = new Lan.Peer();
        Lan.Table table = new Lan.Table(1);
        table.seatPerson();
        // The table and peer are closed in finally, so a failed assertion does not leave their
        // connections open for later tests.
        try {
            Activity activity = JoinTableTest.joinPeersTable(peer, table);
            // Chat is only tried once both other seats are filled on this client's table.
            assertTrue(Lan.await(() -> Lan.controller().getTable().getPlayer1() != null
                    && Lan.controller().getTable().getPlayer2() != null));
            table.person.sendChat("hello", -1);
            // A message from the seated person must appear in a talk bubble window.
            assertTrue(Lan.await(() -> Lan.windowShows(R.id.user_talk_bubble_text_message, "hello")));

            assertTrue(Table.press(activity, ButtonId.BTN_SENDTALK));
            // The send-talk button opens a window holding the chat input.
            assertTrue(Lan.await(() -> Lan.windowWith(R.id.user_send_et_sendmessage) != null));
            View chat = Lan.windowWith(R.id.user_send_et_sendmessage);
            ((EditText) chat.findViewById(R.id.user_send_et_sendmessage)).setText("hi");
            chat.findViewById(R.id.user_send_btn_send).performClick();
            // The text typed and sent here must reach the table's chat log.
            assertTrue(Lan.await(() -> table.chat.contains("hi")));

            Lan.press(ButtonId.BTN_READY);
            // Waiting until the hand's status is past BEFORE_READY and READY means a round is
            // under way before the bot stops.
            assertTrue(Lan.await(() -> Lan.controller().getTable().getPlayerHand().status != State.BEFORE_READY
                    && Lan.controller().getTable().getPlayerHand().status != State.READY));
            table.bots[0].stop();
            // Stopping a bot mid-round must bring up the leave/stay dialog.
            assertTrue(Lan.await(() -> Lan.windowWith(R.id.btn_stay) != null));
            Lan.windowWith(R.id.btn_leave).findViewById(R.id.btn_leave).performClick();
            // After leave, no window with the stay button remains.
            assertNull(Lan.windowWith(R.id.btn_stay));
            Lan.idle(activity, R.id.multi_game_create_game);
            assertEquals("WIFI_MULTI_GAME", Lan.screen(activity));
        } finally {
            table.close();
            peer.close();
        }
    }

    @Test
    public void serverLostAfterTheExitSummaryKeepsThatSummary() throws Exception {
        Activity activity = StartLauncher.launch();
        ResultDialogController results = new ResultDialogController();
        results.addRoundResult(2, -1, -1);
        // The exit is requested before the disconnect, so onServerDisconnected must return true
        // and keep the exit summary.
        results.requestExit();
        assertTrue(results.onServerDisconnected());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog summary = ShadowDialog.getLatestDialog();
        assertTrue(summary.isShowing());
        // The summary shows the exit-game message, not a disconnect message.
        assertEquals(activity.getString(R.string.game_result_message_exit_game),
                ((TextView) summary.findViewById(R.id.game_result_message)).getText().toString());
    }
}
