/*
 * Drives a GameService through real GameClient joins, over in-process local connections and over
 * sockets, and checks the join result that each client's listener records and whether its
 * connection is then dropped. Each join opens a client, sends a JoinGameRequest and drains the
 * main looper, so the server's reply and any drop have arrived before the helper returns. A fresh
 * server is started before every test. The socket cases start their own connector in place of that
 * one.
 */
package com.solrirel.game.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solrirel.game.doudizhu.logic.GameSnapshot.GameMode;
import com.solrirel.game.doudizhu.protocol.TileFactory;
import com.solrirel.game.doudizhu.protocol.message.ChatMessage;
import com.solrirel.game.doudizhu.protocol.message.GameMessage;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.protocol.message.ReservedMsg;
import com.solrirel.game.doudizhu.protocol.message.UserInfo;
import com.solrirel.game.doudizhu.session.RoundController;
import com.solrirel.game.net.client.GameClient;
import com.solrirel.game.net.client.GameConnection;
import com.solrirel.game.net.LocalConnection;
import com.solrirel.game.net.client.LocalClientConnector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.Socket;

/**
 * Joins through GameClient and LocalClientConnector to a GameService on a LocalServerConnector,
 * all on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class GameServiceJoinTest {

    /**
     * Replaced by each call to startServer. The join helpers cast it to LocalConnection, so the
     * current connector must also be one, or the cast fails.
     */
    private ServerConnector connector;
    private GameService service;

    /**
     * Holds the last join result, which stays -1 until a join result arrives, and whether the
     * connection was reported lost. The other callbacks are ignored. The client field lets a
     * subclass act on its own client from inside a callback.
     */
    private static class Joiner implements GameConnection.GameConnectionListener {
        int result = -1;
        boolean dropped;
        GameClient client;

        public void onConnectionLost() { dropped = true; }
        public void onMessage(GameMessage msg) {}
        public void onError(int errorCode) {}
        public void onJoinResult(ChatMessage msg) { result = msg.result; }
        public void onUserInfo(UserInfo userInfo) {}
        public void onServerNotice(ReservedMsg msg) {}
    }

    @Before
    public void startServer() {
        startServer(new LocalServerConnector());
    }

    private void startServer(ServerConnector server) {
        connector = server;
        service = new GameService(RuntimeEnvironment.getApplication(), connector, 3, new RoundController());
        // Joins are only tried against a server that reported a successful start.
        assertTrue(service.startServer());
    }

    private Joiner join(String id, int version) {
        return join(new Joiner(), id, version);
    }

    private Joiner join(Joiner joiner, String id, int version) {
        // Each client gets its own LocalClientConnector, named by the id and tied to the server's
        // current connector.
        GameClient client = new GameClient(new LocalClientConnector((LocalConnection) connector, id), GameMode.LOCAL_GAME);
        joiner.client = client;
        client.setListener(joiner);
        client.open();
        JoinGameRequest request = new JoinGameRequest();
        request.name = id;
        request.version = version;
        GameConnection.ConnectRequest where = new GameConnection.ConnectRequest();
        where.isLocal = true;
        client.joinWithGroup(where, request);
        // Draining the looper delivers the request, the server's reply and any drop, so result and
        // dropped are final here.
        shadowOf(Looper.getMainLooper()).idle();
        return joiner;
    }

    @Test
    public void joinWithWrongVersionIsRefused() {
        // The other tests join with version 1. Version 2 is refused with result 3, and the server
        // drops the client.
        Joiner joiner = join("old", 2);
        assertEquals(3, joiner.result);
        assertTrue(joiner.dropped);
    }

    @Test
    public void joinToFullTableIsRefused() {
        // Each of the first three joins gets 1. The fourth gets 2 and is dropped.
        for (int i = 0; i < 3; i++) {
            assertEquals(1, join("p" + i, 1).result);
        }
        Joiner fourth = join("p3", 1);
        assertEquals(2, fourth.result);
        assertTrue(fourth.dropped);
    }

    /** A refused client that sends and closes on its refusal, before the server's drop reaches it. */
    @Test
    public void refusedClientsLateMessageAndCloseAreIgnored() {
        // The same scenario runs over both kinds of connector. Each pass starts a new service on
        // that connector.
        for (ServerConnector server : new ServerConnector[] {new LocalServerConnector(), new SocketServerConnector()}) {
            startServer(server);
            // This Joiner sends a message and closes from inside onJoinResult, before the server's
            // drop of it is processed.
            Joiner joiner = join(new Joiner() {
                public void onJoinResult(ChatMessage msg) {
                    super.onJoinResult(msg);
                    client.send(TileFactory.createMessage(2, 201));
                    client.close();
                }
            }, "old", 2);
            assertEquals(3, joiner.result);
            // A valid join afterwards still gets 1, so the refused client's late message and close
            // did not take a seat or stop the server.
            assertEquals(1, join("p0", 1).result);
            // Closing at the end of each pass frees the connector before the next pass starts its
            // own.
            service.closeServer();
        }
    }

    /** A connected client's play and ready before its join are ignored, and the join then works. */
    @Test
    public void playAndReadyBeforeJoinAreIgnored() {
        // The client connects directly through its connector and sends no join request, so the
        // server holds a connection with no joined player.
        LocalClientConnector link = new LocalClientConnector((LocalConnection) connector, "early");
        GameClient early = new GameClient(link, GameMode.LOCAL_GAME);
        early.open();
        link.connect(new GameConnection.ConnectRequest());
        shadowOf(Looper.getMainLooper()).idle();
        early.send(TileFactory.createMessage(3, 302));
        early.send(TileFactory.createMessage(2, 201));
        shadowOf(Looper.getMainLooper()).idle();
        // The two messages sent before any join must leave the server able to accept a normal
        // join.
        assertEquals(1, join("p0", 1).result);
    }

    @Test
    public void closingTwiceIsHarmless() {
        service.closeServer();
        // The second close must not throw.
        service.closeServer();
    }

    /** A socket accepted as the server closes is closed too, so its client sees the end. */
    @Test
    public void socketAcceptedWhileClosingIsClosed() throws Exception {
        SocketServerConnector server = new SocketServerConnector();
        startServer(server);
        // A raw socket that speaks no client protocol, opened to the port the socket connector
        // reports.
        Socket socket = new Socket("127.0.0.1", server.getServerState().port);
        while (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10);
        service.closeServer();
        shadowOf(Looper.getMainLooper()).idle();
        socket.setSoTimeout(3000);
        // read returns -1 at end of stream, which happens only if the server closed the socket it
        // accepted. The 3 s timeout makes the test fail instead of hanging.
        assertEquals(-1, socket.getInputStream().read());
        socket.close();
    }
}
