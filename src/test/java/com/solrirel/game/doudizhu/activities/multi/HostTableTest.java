/*
 * Drives this player's own table from the lobby and checks each change by what a loopback peer
 * hears. Lan.Peer collects the lobby's UDP messages, and table() reads the latest kind-3 (hand)
 * message this player sent. Each step waits with Lan.await for the expected announcement before
 * the next button is pressed. Lan.await also runs the looper and the game frames, so each step
 * sees the table state the previous one caused.
 */
package com.solrirel.game.doudizhu.activities.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.logic.ButtonListener.ButtonId;
import com.solrirel.game.doudizhu.protocol.Messages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.Predicate;

/** A table hosted from the lobby: announced, computer players added and removed, the round starts when full, closed on leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostTableTest {

    @Test
    public void hostAddRemoveStartAndClose() throws Exception {
        Lan.Peer peer = new Lan.Peer();
        try {
            Activity activity = Lan.openLobby();
            // The peer hearing this player's kind-1 announcement shows the lobby's channel is
            // sending before the table is created.
            assertTrue(Lan.await(() -> peer.heardFromMe(1) != null));
            activity.findViewById(R.id.multi_game_create_game).performClick();
            Lan.idle(activity, R.id.game_render_view);
            assertEquals("GAMING", Lan.screen(activity));
            // The fields are read the way Peer.table writes them: wild is the open flag, label is
            // the host address and rank is the port, which must be set.
            Predicate<Messages.Hand> open = hand -> hand.wild && hand.label.equals("127.0.0.1") && hand.rank > 0;
            // One tile, because only the host is seated yet.
            assertTrue(Lan.await(() -> table(peer, hand -> open.test(hand) && hand.tiles.length == 1)));

            Lan.press(ButtonId.BTN_ADD_ANDROID);
            assertTrue(Lan.await(() -> table(peer, hand -> hand.tiles.length == 2)));
            Lan.press(ButtonId.BTN_REMOVE_ANDROID);
            assertTrue(Lan.await(() -> table(peer, hand -> hand.tiles.length == 1)));
            Lan.press(ButtonId.BTN_ADD_ANDROID);
            Lan.press(ButtonId.BTN_ADD_ANDROID);
            // Two presses in a row are checked once: what matters is the last announcement, with
            // the host and two computers.
            assertTrue(Lan.await(() -> table(peer, hand -> hand.tiles.length == 3)));
            Lan.press(ButtonId.BTN_READY);
            // bomb is the started flag, so a full table with the host ready must announce the
            // round under way.
            assertTrue(Lan.await(() -> table(peer, hand -> hand.bomb)));

            activity.onBackPressed();
            assertTrue(Lan.await(() -> Lan.windowWith(R.id.btn_ok) != null));
            Lan.windowWith(R.id.btn_ok).findViewById(R.id.btn_ok).performClick();
            // Leaving asks for confirmation first, and the closed (not wild) table goes out only
            // after OK.
            assertTrue(Lan.await(() -> table(peer, hand -> !hand.wild)));
            Lan.idle(activity, R.id.multi_game_create_game);
            assertEquals("WIFI_MULTI_GAME", Lan.screen(activity));
        } finally {
            peer.close();
        }
    }

    /**
     * Only the latest hand message heard from this player counts, so an earlier state never
     * satisfies a later check. It returns false until one arrives.
     */
    static boolean table(Lan.Peer peer, Predicate<Messages.Hand> test) {
        Messages.Game game = peer.heardFromMe(3);
        return game != null && test.test(game.hand);
    }
}
