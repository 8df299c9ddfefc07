package com.solrirel.game.doudizhu.activities.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.basicscreens.MessagePopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;

/**
 * J7: the WiFi lobby from the start screen: a peer's player and table seen, this player's profile
 * and avatar sent, lobby chat both ways, the table gone when closed, the player gone on leaving.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LobbyTest {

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
        try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput("player_image_file", 0)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Lan.Peer peer = new Lan.Peer();
        try {
            Activity activity = Lan.openLobby();
            assertEquals("WIFI_MULTI_GAME", Lan.screen(activity));
            assertTrue(Lan.await(() -> peer.heardFromMe(1) != null));
            peer.announce(true);
            peer.table(40000, true, false);
            ViewGroup users = activity.findViewById(R.id.multi_game_online_user_list);
            assertTrue(Lan.await(() -> Lan.tableOf(activity, peer.me.suit) != null && shows(users, peer.me.suit)));
            assertTrue(Lan.await(() -> peer.heardFromMe(2) != null));
            assertTrue(peer.heardFromMe(1).seat.ready);

            peer.say("hello");
            assertTrue(Lan.await(() -> Lan.windowShows(R.id.user_talk_bubble_text_message, "hello")));
            users.performClick();
            View chat = Lan.windowWith(R.id.user_send_et_sendmessage);
            ListAdapter list = ((ListView) chat.findViewById(R.id.user_send_listview)).getAdapter();
            assertEquals("hello", ((MessagePopup.ChatMessage) list.getItem(list.getCount() - 1)).extra);
            ((EditText) chat.findViewById(R.id.user_send_et_sendmessage)).setText("hi");
            chat.findViewById(R.id.user_send_btn_send).performClick();
            assertTrue(Lan.await(() -> peer.heardFromMe(4) != null));
            assertEquals("hi", peer.heardFromMe(4).notice.text);

            peer.table(40000, false, false);
            peer.announce(false);
            assertTrue(Lan.await(() -> Lan.tableOf(activity, peer.me.suit) == null && !shows(users, peer.me.suit)));

            activity.findViewById(R.id.multi_game_exit).performClick();
            assertTrue(Lan.await(() -> !peer.heardFromMe(1).seat.ready));
            assertTrue(peer.senders.stream().allMatch("127.0.0.1"::equals));
        } finally {
            peer.close();
        }
    }
}
