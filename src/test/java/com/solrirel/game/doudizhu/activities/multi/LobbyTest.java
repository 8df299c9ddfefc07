/*
 * Exercises the WiFi lobby through its views, with Lan.Peer as the other side. What the peer sends
 * must appear as rows, bubbles or chat, and what this player does must reach the peer as a lobby
 * message of the matching kind. Two tests step into person info and back. One test reaches the
 * host's lobby session by reflection to raise a network error. Another checks that the UDP peer
 * and a WifiPeerMonitor still send after being stopped and started again.
 */
package com.solrirel.game.doudizhu.activities.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.activities.game.basicscreens.MessagePopup;
import com.solrirel.game.doudizhu.broadcast.MultiGameLogic;
import com.solrirel.game.doudizhu.protocol.Messages;
import com.solrirel.game.wifi.peer.MessageChannel;
import com.solrirel.game.wifi.peer.WifiPeerMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;

/**
 * The WiFi lobby from the start screen: a peer's player and table seen, this player's profile
 * and avatar sent, lobby chat both ways, the table gone when closed, the player gone on leaving.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LobbyTest {

    /**
     * True when any row of the online-user list shows the name. Rows without the name view are
     * skipped.
     */
    static boolean shows(ViewGroup users, String name) {
        for (int i = 0; i < users.getChildCount(); i++) {
            TextView text = users.getChildAt(i).findViewById(R.id.online_user_name);
            if (text != null && name.contentEquals(text.getText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void peerSeenAndProfileSent() throws Exception {
        // A 64×64 PNG is written as the player's picture before the lobby opens, so the lobby has
        // an image to send.
        try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput("player_image_file", 0)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Lan.Peer peer = new Lan.Peer();
        try {
            Activity activity = Lan.openLobby();
            assertEquals("WIFI_MULTI_GAME", Lan.screen(activity));
            assertTrue(Lan.await(() -> peer.heardFromMe(1) != null));
            peer.announce(true);
            // Nothing listens on 40000: the table is only announced, shown and closed, never
            // joined.
            peer.table(40000, true, false);
            ViewGroup users = activity.findViewById(R.id.multi_game_online_user_list);
            assertTrue(Lan.await(() -> Lan.tableOf(activity, peer.me.suit) != null && shows(users, peer.me.suit)));
            // Awaited only after the peer's row shows. Kind 2 is the payload message from this
            // player.
            assertTrue(Lan.await(() -> peer.heardFromMe(2) != null));
            // The latest announcement still says ready, so this player is still in the lobby.
            assertTrue(peer.heardFromMe(1).seat.ready);

            peer.say("hello");
            assertTrue(Lan.await(() -> Lan.windowShows(R.id.user_talk_bubble_text_message, "hello")));
            // Clicking the user list opens the chat popup, and its list must already end with the
            // received text.
            users.performClick();
            View chat = Lan.windowWith(R.id.user_send_et_sendmessage);
            ListAdapter list = ((ListView) chat.findViewById(R.id.user_send_listview)).getAdapter();
            assertEquals("hello", ((MessagePopup.ChatMessage) list.getItem(list.getCount() - 1)).body);
            ((EditText) chat.findViewById(R.id.user_send_et_sendmessage)).setText("hi");
            chat.findViewById(R.id.user_send_btn_send).performClick();
            // The typed text must go out as a kind-4 notice from this player.
            assertTrue(Lan.await(() -> peer.heardFromMe(4) != null));
            assertEquals("hi", peer.heardFromMe(4).notice.text);

            // The peer both closes its table and leaves, and each of its rows must disappear.
            peer.table(40000, false, false);
            peer.announce(false);
            assertTrue(Lan.await(() -> Lan.tableOf(activity, peer.me.suit) == null && !shows(users, peer.me.suit)));

            activity.findViewById(R.id.multi_game_exit).performClick();
            // Leaving the lobby sends a final announcement with ready false.
            assertTrue(Lan.await(() -> !peer.heardFromMe(1).seat.ready));
            assertTrue(peer.senders.stream().allMatch("127.0.0.1"::equals));
        } finally {
            peer.close();
        }
    }

    /** A name cleared in person info falls back to the device model, as at the lobby's start. */
    @Test
    public void clearedNameShownAsTheModel() throws Exception {
        Activity activity = Lan.openLobby();
        activity.findViewById(R.id.multi_game_btn_user_info).performClick();
        Lan.idle(activity, R.id.person_info_name_edit);
        ((EditText) activity.findViewById(R.id.person_info_name_edit)).setText("");
        activity.findViewById(R.id.person_info_exit).performClick();
        Lan.idle(activity, R.id.multi_game_create_game);
        ViewGroup users = activity.findViewById(R.id.multi_game_online_user_list);
        // Once the name is empty, the lobby lists this player under the device model.
        assertTrue(Lan.await(() -> shows(users, Build.MODEL)));
    }

    /** A lobby network error met in person info is shown on leaving it, and only that once. */
    @Test
    public void networkErrorFromPersonInfoShownOnce() throws Exception {
        Activity activity = Lan.openLobby();
        activity.findViewById(R.id.multi_game_btn_user_info).performClick();
        Lan.idle(activity, R.id.person_info_exit);
        Field logic = GameHost.class.getDeclaredField("multiSession");
        logic.setAccessible(true);
        ((MultiGameLogic) logic.get(GameHost.getInstance())).onExit();
        activity.findViewById(R.id.person_info_exit).performClick();
        Lan.idle(activity, R.id.choose_game_screen);
        // The error dialog appears over the choose-game screen, not inside person info.
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_error_text);
        assertEquals(Lan.string(R.string.message_box_network_error), text.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_know).performClick();

        activity.findViewById(R.id.choose_game_multi_play).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_know).performClick();
        // The result is not asserted: the wait only lets the mode-choice dialog come up.
        Lan.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_choose_game_btn_wifi) != null);
        // This popup is kept so the test can check later that no newer dialog replaced it.
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.dialog_choose_game_btn_wifi).performClick();
        Lan.idle(activity, R.id.multi_game_btn_user_info);
        activity.findViewById(R.id.multi_game_btn_user_info).performClick();
        Lan.idle(activity, R.id.person_info_exit);
        activity.findViewById(R.id.person_info_exit).performClick();
        Lan.idle(activity, R.id.multi_game_create_game);
        Lan.await(() -> false, 2);
        assertEquals("WIFI_MULTI_GAME", Lan.screen(activity));
        // It is still the latest dialog after a second trip through person info and a two-second
        // wait, so the network error was not shown again.
        assertSame(popup, ShadowDialog.getLatestDialog());
    }

    /** A peer, and the lobby's channel, stopped and started again at once still send. */
    @Test
    public void restartedPeerAndChannelStillSend() throws Exception {
        Lan.Peer peer = new Lan.Peer();
        // A separate lobby channel, not the activity's own, with a listener that ignores
        // everything.
        WifiPeerMonitor channel = new WifiPeerMonitor();
        MessageChannel.MessageChannelListener none = new MessageChannel.MessageChannelListener() {
            @Override public void onMessage(byte[] msg) {}
            @Override public void onNetworkError() {}
        };
        try {
            Activity activity = Lan.openLobby();
            peer.udp.stop();
            // The peer is stopped and started again at once, and start must report success.
            assertTrue(peer.udp.start());
            peer.announce(true);
            ViewGroup users = activity.findViewById(R.id.multi_game_online_user_list);
            assertTrue(Lan.await(() -> shows(users, peer.me.suit)));

            channel.start(RuntimeEnvironment.getApplication(), none);
            channel.stop();
            channel.start(RuntimeEnvironment.getApplication(), none);
            // Half a second of real time passes before the restarted channel sends.
            Thread.sleep(500);
            Messages.Game game = new Messages.Game();
            game.version = 4;
            game.notice = new Messages.Notice();
            // The notice carries the peer's own tile, so heardFromMe cannot find it. The check
            // below matches on the unique text instead.
            game.notice.tile = peer.me;
            game.notice.text = "again " + peer.me.suit;
            game.notice.extra = -1;
            channel.send(MessageNano.toByteArray(game));
            assertTrue(Lan.await(() -> peer.heard.stream().anyMatch(g -> g.notice != null && game.notice.text.equals(g.notice.text)), 5));
        } finally {
            channel.stop();
            peer.close();
        }
    }

    @Test
    public void cropWithoutPictureThenBackToTheLobby() throws Exception {
        Activity activity = Lan.openLobby();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.multi_game_btn_user_info).performClick();
        Lan.idle(activity, R.id.person_info_user_icon);
        // A picture is picked, but the crop answers with none: nothing is saved.
        activity.findViewById(R.id.person_info_user_icon).performClick();
        // Each answer goes to the next started activity in order: the picture pick first, then the
        // crop.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/1")));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // Leaving person info must still return to the lobby, and the lobby's exit must then reach
        // choose-game.
        activity.findViewById(R.id.person_info_exit).performClick();
        Lan.idle(activity, R.id.multi_game_btn_user_info);
        assertEquals("WIFI_MULTI_GAME", Lan.screen(activity));
        activity.findViewById(R.id.multi_game_exit).performClick();
        Lan.idle(activity, R.id.choose_game_screen);
    }
}
