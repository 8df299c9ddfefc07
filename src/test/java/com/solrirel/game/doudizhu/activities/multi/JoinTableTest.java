/*
 * Joins tables that a Lan.Peer announces in the lobby, each backed by a real Lan.Table server with
 * computer players on loopback. lobbyWithTable waits for this player to be heard, has the peer
 * announce itself and its table, then waits for the row naming the peer. joinPeersTable adds the
 * join click and waits for the game screen. Tables and peers are closed in finally, where a second
 * Table.close does nothing.
 */
package com.solrirel.game.doudizhu.activities.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solrirel.game.doudizhu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A table a peer announces, joined over TCP on 127.0.0.1 from the lobby, kept alive, a
 * round played, the lost server in the result dialog; a refused join in its dialog, then a clean
 * join to another table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JoinTableTest {

    /** The lobby, once this player is heard there, showing the peer's table. */
    static Activity lobbyWithTable(Lan.Peer peer, Lan.Table table) throws Exception {
        // Lan.openLobby also sets Lan.activity, which every Lan.await needs.
        Activity activity = Lan.openLobby();
        assertTrue(Lan.await(() -> peer.heardFromMe(1) != null));
        // The peer speaks only after the lobby's own announcement is heard, so its single
        // announcement and table message reach a lobby whose channel is already up.
        peer.announce(true);
        // The table is open and not started, at the port of the table's TCP server, so joining
        // connects to that server.
        peer.table(table.port, true, false);
        // The row is found by the peer's suit, which is the text the lobby shows as the seated
        // user's name.
        assertTrue(Lan.await(() -> Lan.tableOf(activity, peer.me.suit) != null));
        return activity;
    }

    static Activity joinPeersTable(Lan.Peer peer, Lan.Table table) throws Exception {
        Activity activity = lobbyWithTable(peer, table);
        Lan.tableOf(activity, peer.me.suit).findViewById(R.id.multi_game_btn_join_game).performClick();
        Lan.idle(activity, R.id.game_render_view);
        assertEquals("GAMING", Lan.screen(activity));
        return activity;
    }

    @Test
    public void joinAndPlayARound() throws Exception {
        Lan.Peer peer = new Lan.Peer();
        // Two computers take two seats and leave one for this player.
        Lan.Table table = new Lan.Table(2);
        try {
            Activity activity = joinPeersTable(peer, table);
            // keep-alive: 17 s without play outlast the 15 s both ends allow a silent link
            Lan.await(() -> false, 17);
            assertEquals("GAMING", Lan.screen(activity));
            assertNull(Lan.windowWith(R.id.dialog_error_text));
            // Both other seats are still held after the silent wait, so the keep-alive did not
            // drop the computers.
            assertTrue(Lan.controller().getTable().getPlayer1() != null && Lan.controller().getTable().getPlayer2() != null);
            assertTrue(Lan.playRound());
            // Closing the server in the middle of the session must end in the result dialog that
            // names the lost server.
            table.close();
            assertTrue(Lan.await(() -> Lan.windowShows(R.id.game_result_message,
                    Lan.string(R.string.game_result_message_server_disconnected))));
        } finally {
            // If the test passed, the table is already closed and the closed flag makes this call
            // a no-op. It still cleans up when an assert failed earlier.
            table.close();
            peer.close();
        }
    }

    @Test
    public void fullTableRefusesTheJoinInItsDialogThenAnotherTableSeats() throws Exception {
        Lan.Peer peer = new Lan.Peer();
        // Three computers fill the table, so this player's join is refused as too many users.
        Lan.Table table = new Lan.Table(3);
        Lan.Peer other = new Lan.Peer();
        Lan.Table open = new Lan.Table(2);
        try {
            Activity activity = lobbyWithTable(peer, table);
            // A click on the row itself, not on its join button, also asks to join.
            Lan.tableOf(activity, peer.me.suit).performClick();
            assertTrue(Lan.await(() -> Lan.windowShows(R.id.dialog_error_text,
                    Lan.string(R.string.message_box_join_game_error_too_many_user))));
            // The refusal dialog is dismissed before the second table is clicked.
            Lan.windowWith(R.id.btn_know).findViewById(R.id.btn_know).performClick();

            other.announce(true);
            other.table(open.port, true, false);
            assertTrue(Lan.await(() -> Lan.tableOf(activity, other.me.suit) != null));
            Lan.tableOf(activity, other.me.suit).performClick();
            assertTrue(Lan.await(() -> Lan.controller().getTable().getPlayer1() != null
                    && Lan.controller().getTable().getPlayer2() != null));
            // A two-second quiet wait checks that no late error dialog follows the successful
            // seating.
            Lan.await(() -> false, 2);
            assertNull(Lan.windowWith(R.id.dialog_error_text));
            assertEquals("GAMING", Lan.screen(activity));
        } finally {
            open.close();
            other.close();
            table.close();
            peer.close();
        }
    }
}
