/*
 * Plays one full round against a GameService running RoundController, both in process and over
 * loopback TCP. Two computer clients fill the other seats. Player answers each event by the state
 * of its own seat, so the round can only end by the others' play. The test waits for the score
 * update, then checks it is zero-sum, nonzero for the own seat, and matched by the seat's score
 * and end state.
 */
package com.solrirel.game.doudizhu.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.solrirel.game.connection.GameService;
import com.solrirel.game.connection.LocalServerConnector;
import com.solrirel.game.connection.ServerConnector;
import com.solrirel.game.connection.SocketServerConnector;
import com.solrirel.game.doudizhu.client.PlayerInfo.State;
import com.solrirel.game.doudizhu.logic.GameSnapshot.GameMode;
import com.solrirel.game.doudizhu.protocol.message.ChatMessage;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.session.RoundController;
import com.solrirel.game.net.client.ClientConnector;
import com.solrirel.game.net.client.GameClient;
import com.solrirel.game.net.client.GameConnection.ConnectRequest;
import com.solrirel.game.net.client.LocalClientConnector;
import com.solrirel.game.net.client.SocketClientConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A round from join to the scores: a GameService with the RoundController, two computer players
 * and a PlayerClient that the test plays as a person would (never bids, passes when it must
 * answer, leads its lowest card).
 */
@RunWith(RobolectricTestRunner.class)
public class RoundEndToEndTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static class Player extends EmptyPlayerListener implements ClientListener {
        PlayerClient client;
        long[] changes;

        @Override public void onConnectionLost() {}
        @Override public void onConnecting(String address) {}
        @Override public void onJoinResult(ChatMessage message) {
            // Ready is sent only when the join result is 1.
            if (message.result == 1) {
                client.sendReady();
            }
        }

        /**
         * Each deal is acknowledged, or the round would wait on this seat.
         */
        @Override public void onDeal(boolean redeal) { client.sendDealFinished(); }
        @Override public void onBiddingStart() { act(); }
        @Override public void onLandScoreChoice(int seat, LandScoreChoice choice) { act(); }
        @Override public void onLandlordChosen(int seat, byte[] cards) { act(); }
        @Override public void onCardsPlayed(int seat, byte[] cards, boolean roundFinished) { act(); }
        @Override public void onPass(int seat) { act(); }
        @Override public void onScoreUpdate(boolean spring, long host, long player1, long player2) {
            changes = new long[] {host, player1, player2};
        }

        private void act() {
            // Every listener event calls act, which reads the own seat's status. Statuses other
            // than the three below do nothing.
            PlayerInfo me = client.gameState.hostSeat;
            if (me.status == State.NEED_JIAO_SCORE || me.status == State.NEED_LAND_SCORE) {
                client.sendLandScore(false);
            } else if (me.status == State.NEED_RESPONSE_CARDS) {
                client.sendPassCard();
            } else if (me.status == State.NEED_SEND_OUT_CARDS || me.status == State.DIZHU_NEED_SEND_FIRST_CARDS) {
                // The lead is always the single card at the last filled hand index.
                client.sendOutCard(new byte[] {me.handCards[me.cardNum - 1]});
            }
        }
    }

    private static JoinGameRequest request(String name) {
        JoinGameRequest request = new JoinGameRequest();
        request.name = name;
        request.score = 1000L;
        return request;
    }

    private void playRound(ServerConnector connector, ConnectRequest where, boolean overTcp) throws Exception {
        GameService service = new GameService(context, connector, 3, new RoundController());
        assertTrue(service.startServer());
        // Over TCP the port is whatever the started server reports, so none is fixed.
        if (overTcp) {
            where.port = service.getServerInfo().port;
        }
        AndroidClient[] bots = new AndroidClient[2];
        for (int i = 0; i < 2; i++) {
            ClientConnector link = overTcp ? new SocketClientConnector()
                    : new LocalClientConnector((LocalServerConnector) connector, "bot" + i);
            bots[i] = new AndroidClient(new GameClient(link, GameMode.LOCAL_GAME), 1);
            bots[i].start(where, request("bot" + i));
        }
        ClientConnector link = overTcp ? new SocketClientConnector()
                : new LocalClientConnector((LocalServerConnector) connector, "host");
        Player player = new Player();
        player.client = new PlayerClient(new GameClient(link, overTcp ? GameMode.WIFI_JOIN_GAME : GameMode.LOCAL_GAME),
                context.getSharedPreferences("game", 0));
        player.client.addPlayerListener(player);
        player.client.addGameListener(player);
        JoinGameRequest own = request("host");
        // The own request is given to the game state before start, with the same object that is
        // sent to the server.
        player.client.gameState.joinHost(own, null);
        player.client.start(where, own);
        try {
            long deadline = System.currentTimeMillis() + 60000;
            while (player.changes == null && System.currentTimeMillis() < deadline) {
                // Each pass idles the main looper 100 ms, flushes the client's events and sleeps 5
                // ms, until a score arrives or a minute passes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                player.client.flushEvents();
                Thread.sleep(5);
            }
            assertNotNull("no score within a minute", player.changes);
            long[] c = player.changes;
            // Score changes across the three seats always sum to zero, and never to zero for this
            // seat.
            assertEquals(0, c[0] + c[1] + c[2]);
            assertNotEquals(0, c[0]);
            PlayerInfo me = player.client.gameState.hostSeat;
            // The seat's score is the starting 1000 from request() plus its change. A win state
            // must go with a positive change and a loss state with a negative one.
            assertEquals(1000 + c[0], me.score);
            assertEquals(c[0] > 0 ? State.GAME_END_WIN : State.GAME_END_LOSE, me.status);
        } finally {
            // Clients are stopped and the looper idled before the server closes, even on failure.
            bots[0].stop();
            bots[1].stop();
            player.client.close();
            shadowOf(Looper.getMainLooper()).idle();
            service.closeServer();
        }
    }

    @Test
    public void roundRunsInProcess() throws Exception {
        ConnectRequest where = new ConnectRequest();
        where.isLocal = true;
        playRound(new LocalServerConnector(), where, false);
    }

    @Test
    public void roundRunsOverTcpOnLoopback() throws Exception {
        ConnectRequest where = new ConnectRequest();
        where.isLocal = false;
        where.address = "127.0.0.1";
        playRound(new SocketServerConnector(), where, true);
    }
}
