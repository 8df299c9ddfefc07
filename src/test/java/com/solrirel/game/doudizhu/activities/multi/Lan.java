/*
 * Helpers shared by the lobby tests, all polling through await. await advances the main looper and
 * runs the everyStep tasks. While the game view shows, it also drives the game screen's update and
 * present itself. The other helpers only read views, windows or the controller. State is static:
 * openLobby sets activity, which must be set before any await, and everyStep is shared by every
 * Table. Table runs a real GameService with computer clients over TCP, while Peer is a second
 * lobby member that sends lobby messages and records what it hears over UDP.
 */
package com.solrirel.game.doudizhu.activities.multi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.solrirel.game.connection.GameService;
import com.solrirel.game.connection.SocketServerConnector;
import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.activities.game.StartLauncher;
import com.solrirel.game.doudizhu.client.AndroidClient;
import com.solrirel.game.doudizhu.client.ClientListener;
import com.solrirel.game.doudizhu.client.EmptyPlayerListener;
import com.solrirel.game.doudizhu.client.PlayerClient;
import com.solrirel.game.doudizhu.client.PlayerInfo.State;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.logic.ButtonListener;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot.GameMode;
import com.solrirel.game.doudizhu.protocol.Messages;
import com.solrirel.game.doudizhu.protocol.message.ChatMessage;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.session.RoundController;
import com.solrirel.game.net.client.GameClient;
import com.solrirel.game.net.client.GameConnection.ConnectRequest;
import com.solrirel.game.net.client.SocketClientConnector;
import com.solrirel.game.uiframework.impl.JuneGame;
import com.solrirel.game.wifi.peer.UdpPeer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the WiFi lobby tests: WiFi on loopback (127.0.0.1/8, so the lobby broadcasts
 * to 127.255.255.255), the player's way from the start screen into the lobby, and a second peer
 * on loopback that speaks the lobby protocol through the project's UdpPeer.
 */
public class Lan {

    /** Runs the main looper until the view with the given id shows and no screen change runs. */
    static void idle(Activity activity, int shownId) throws Exception {
        // GameHost's busy flag is checked too, so a view that already shows while a screen change
        // is still running is not taken as settled.
        await(() -> {
            View view = activity.findViewById(shownId);
            return view != null && view.isShown() && !GameHost.getInstance().isBusy();
        });
    }

    static String screen(Activity activity) throws Exception {
        return StartLauncher.currentScreen(activity);
    }

    /** Sets the WiFi addresses Robolectric leaves at zero to loopback, before any UDP is sent. */
    static void loopbackWifi() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        dhcp.netmask = 0x000000ff;
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The WiFi network must also read as connected, alongside the addresses set above.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * This player's name, and the peers', are made unique per run, so that lobby traffic from other
     * runs on this machine's loopback is told apart.
     */
    static final String NAME = "Me" + (System.nanoTime() % 100000);

    /** Start screen → choose game → multi-player (first-time hint) → WiFi → the lobby. */
    static Activity openLobby() throws Exception {
        // This is called here and again by each Peer, so the addresses are in place whichever of
        // them starts first.
        loopbackWifi();
        // The name is stored before launch so the lobby announces this player under NAME, the suit
        // heardFromMe looks for. commit writes it at once rather than in the background.
        RuntimeEnvironment.getApplication().getSharedPreferences("game", 0).edit().putString("player_name", NAME).commit();
        activity = StartLauncher.launch();
        activity.findViewById(R.id.start_screen_start).performClick();
        idle(activity, R.id.choose_game_screen);
        activity.findViewById(R.id.choose_game_multi_play).performClick();
        // The multi-player first-time hint is a dialog and is dismissed before the mode choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_know).performClick();
        // Idling lets the mode-choice dialog appear, so the latest dialog is that one and not the
        // hint.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_choose_game_btn_wifi).performClick();
        idle(activity, R.id.multi_game_create_game);
        return activity;
    }

    /**
     * Replaced by each openLobby. await reads it on every pass, so no await may run before a lobby
     * is opened.
     */
    static Activity activity;
    /** Work the host runs between steps (a peer's own player taking its events). */
    static final List<Runnable> everyStep = new CopyOnWriteArrayList<>();

    /**
     * Runs the main looper, and while a game shows, the game's frames (the render thread has no
     * surface here, so the host runs them), until the condition holds (at most 20 s, or the
     * given seconds, of real time).
     */
    static boolean await(BooleanSupplier condition) throws Exception {
        return await(condition, 20);
    }

    static boolean await(BooleanSupplier condition, int seconds) throws Exception {
        // The deadline is wall-clock time. The looper's virtual clock moves separately: each pass
        // advances it 100 ms while the real pause is 20 ms plus the pass's work.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Tasks run on the test thread once per pass. The copy-on-write list lets Table add or
            // clear tasks without breaking this loop.
            for (Runnable task : everyStep) {
                task.run();
            }
            // activity must be a JuneGame, or this cast fails on the first pass.
            JuneGame game = (JuneGame) activity;
            if (activity.findViewById(R.id.game_render_view).isShown() && game.getCurrentScreen() != null) {
                game.getCurrentScreen().update(0);
                game.getCurrentScreen().present(0);
            }
            // The short real pause gives socket and UDP threads time to deliver between passes.
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so the result is its final value,
        // even when it turned true during the last pass.
        return condition.getAsBoolean();
    }

    /** The window on screen (a popup, a dialog) that holds the given view, or null. */
    static View windowWith(int id) {
        // WindowManagerGlobal lists every root view, including dialogs and popups, not only the
        // activity's window.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            // Only a shown view counts, and the first matching root wins. The root is returned, so
            // callers look the view up again inside it.
            if (root.findViewById(id) != null && root.findViewById(id).isShown()) {
                return root;
            }
        }
        return null;
    }

    /** The lobby's table that seats the given player, or null. */
    static View tableOf(Activity activity, String name) {
        ViewGroup tables = activity.findViewById(R.id.multi_game_game_list);
        for (int i = 0; i < tables.getChildCount(); i++) {
            TextView seated = tables.getChildAt(i).findViewById(R.id.user_name);
            // Rows with no user_name view are skipped. contentEquals compares against the view's
            // CharSequence text directly.
            if (seated != null && name.contentEquals(seated.getText())) {
                return tables.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether a window on screen (a popup, a dialog) shows the given text in the given view. */
    static boolean windowShows(int id, String text) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            TextView view = windows.getRootView(name).findViewById(id);
            // A root answers true only when its view with this id is shown and its text matches
            // exactly.
            if (view != null && view.isShown() && text.contentEquals(view.getText())) {
                return true;
            }
        }
        return false;
    }

    static GameController controller() {
        try {
            // The controller is a private GameHost field read by reflection. If that field is
            // renamed, every call ends in an IllegalStateException.
            Field field = GameHost.class.getDeclaredField("gameLogic");
            field.setAccessible(true);
            return (GameController) field.get(GameHost.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Presses a game-screen button: the call the button itself makes on the game's controller. */
    static void press(ButtonListener.ButtonId id) throws Exception {
        // Calling the action handler directly skips the button view, so the press works whether or
        // not the button is drawn at that moment.
        controller().getActionHandler().onButtonClicked(id);
    }

    /**
     * Plays this player's part of a round with the game's buttons, as a person would: ready,
     * no bid, pass when answering, the hint when leading; true once the round has its result.
     */
    static boolean playRound() throws Exception {
        // A one-element array is a counter the lambda can change. It counts how often the
        // condition is polled.
        int[] frame = {0};
        return await(() -> {
            try {
                PlayerInfo me = controller().getTable().getPlayerHand();
                // Before the hand exists the state is null, and nothing is pressed.
                State state = me == null ? null : me.status;
                if (state == State.GAME_END_WIN || state == State.GAME_END_LOSE) {
                    return true;
                }
                // Buttons are pressed only on polls 0, 3, 6 and so on. That leaves two passes of
                // looper and frames for a press to change the state before it is read again.
                if (frame[0]++ % 3 == 0 && state != null) {
                    if (state == State.BEFORE_READY) {
                        press(ButtonListener.ButtonId.BTN_READY);
                    } else if (state == State.NEED_JIAO_SCORE || state == State.NEED_LAND_SCORE) {
                        press(ButtonListener.ButtonId.BTN_BJ);
                    } else if (state == State.NEED_RESPONSE_CARDS) {
                        press(ButtonListener.ButtonId.BTN_PASS);
                    } else if (state == State.NEED_SEND_OUT_CARDS || state == State.DIZHU_NEED_SEND_FIRST_CARDS) {
                        // The hint chooses cards, which the send button then plays.
                        press(ButtonListener.ButtonId.BTN_CUE);
                        press(ButtonListener.ButtonId.BTN_SEND_CARD);
                    }
                }
                return false;
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so those from press are
                // wrapped.
                throw new RuntimeException(e);
            }
        }, 90);
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }


    /** A table a peer hosts on loopback: the game server over TCP, with computer players seated. */
    static class Table {
        final GameService service;
        final AndroidClient[] bots;
        /**
         * The port is read after startServer. Peers announce it, and clients connect to it on
         * 127.0.0.1.
         */
        final int port;
        /**
         * Set by the first close, so later calls return at once.
         */
        boolean closed;

        /** A person at the peer's table: readies on joining, keeps the chat heard. */
        PlayerClient person;
        /**
         * Holds the texts passed to onChat. They arrive only when the person's events are flushed
         * in an await pass.
         */
        final List<String> chat = new CopyOnWriteArrayList<>();

        /**
         * Must run after the constructor, which sets the port. The person is registered in
         * everyStep, so its events are flushed on every await pass.
         */
        void seatPerson() {
            person = new PlayerClient(new GameClient(new SocketClientConnector(), GameMode.LOCAL_GAME),
                    RuntimeEnvironment.getApplication().getSharedPreferences("peer", 0));
            // One local class serves as both the player listener and the game listener, so the
            // same object is added twice.
            class Person extends EmptyPlayerListener implements ClientListener {
                @Override public void onConnectionLost() {}
                @Override public void onConnecting(String address) {}
                @Override public void onJoinResult(ChatMessage message) {
                    // Only a join result of 1 makes the person ready.
                    if (message.result == 1) {
                        person.sendReady();
                    }
                }
                @Override public void onChat(int seat, String text, int type) {
                    chat.add(text);
                }
            }
            Person listener = new Person();
            person.addPlayerListener(listener);
            person.addGameListener(listener);
            JoinGameRequest request = new JoinGameRequest();
            request.name = "Peer";
            request.playerId = "127.0.0.2";
            request.score = 1000L;
            // The request is handed to the client's game state first, then sent with the
            // connection.
            person.gameState.joinHost(request, null);
            ConnectRequest where = new ConnectRequest();
            where.address = "127.0.0.1";
            where.port = port;
            person.start(where, request);
            // The task goes into the shared static list, which Table.close clears entirely,
            // including other tables' tasks.
            everyStep.add(person::flushEvents);
        }

        Table(int computers) {
            Context app = RuntimeEnvironment.getApplication();
            // The server starts before the port is read and before any computer connects to it.
            service = new GameService(app, new SocketServerConnector(), 3, new RoundController());
            service.startServer();
            port = service.getServerInfo().port;
            ConnectRequest where = new ConnectRequest();
            where.address = "127.0.0.1";
            where.port = port;
            bots = new AndroidClient[computers];
            // Each computer gets its own client and its own name and playerId (bot0, bot1 and so
            // on), all with the same score.
            for (int i = 0; i < computers; i++) {
                bots[i] = new AndroidClient(new GameClient(new SocketClientConnector(), GameMode.LOCAL_GAME), 1);
                JoinGameRequest request = new JoinGameRequest();
                request.name = "bot" + i;
                request.playerId = "bot" + i;
                request.score = 1000L;
                bots[i].start(where, request);
            }
        }

        void close() {
            if (closed) {
                return;
            }
            closed = true;
            // Cleared first, so no await pass flushes a person that is closing. Because the list
            // is static, this also drops any other table's tasks.
            everyStep.clear();
            if (person != null) {
                person.close();
            }
            for (AndroidClient bot : bots) {
                bot.stop();
            }
            // The server is closed last, after its clients. A player still joined then sees the
            // connection lost, which JoinTableTest checks.
            service.closeServer();
        }
    }

    /** Another phone in the lobby, on loopback. */
    static class Peer implements UdpPeer.UdpPeerListener {
        final UdpPeer udp;
        /**
         * The tile this peer sends as its identity in every message. Its name has the form of a
         * loopback address, and its suit is the name the lobby shows.
         */
        final Messages.Tile me = new Messages.Tile();
        final List<Messages.Game> heard = new CopyOnWriteArrayList<>();
        /**
         * One entry per datagram, kept even when the datagram fails to decode.
         */
        final List<String> senders = new CopyOnWriteArrayList<>();
        /**
         * Each sent message increments this and takes the new value.
         */
        int count;

        Peer() throws Exception {
            // WiFi is set to loopback before the UdpPeer starts, so a Peer works even when it is
            // created before openLobby, as the tests do.
            loopbackWifi();
            long run = System.nanoTime();
            // With run 1234567: 1234567 % 250 is 67, 1234567 / 250 is 4938, and 2 + 4938 % 250 is
            // 190, so the name is 127.0.67.190. The suit is Peer34567 and count starts at 5670.
            me.name = "127.0." + (run % 250) + "." + (2 + run / 250 % 250);
            me.suit = "Peer" + (run % 100000);
            count = (int) (run % 1000) * 10;
            udp = new UdpPeer(RuntimeEnvironment.getApplication(), 5023);
            udp.setListener(this);
            udp.start();
        }

        @Override
        public void onMessage(String sender, byte[] msg) {
            // The sender is recorded before decoding.
            senders.add(sender);
            Messages.Game game = new Messages.Game();
            try {
                // Bytes that do not decode as a Messages.Game are dropped here, and only their
                // sender is kept.
                MessageNano.mergeFrom(game, msg);
                heard.add(game);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onPeerError(UdpPeer peer) {
        }

        void send(Messages.Game game) {
            udp.send(MessageNano.toByteArray(game));
        }

        /** Says this peer is in the lobby (a join marker above 10000) or has left it. */
        void announce(boolean here) {
            Messages.Game game = new Messages.Game();
            game.version = 1;
            game.seat = new Messages.Seat();
            // Example with count 5670: joining sends index 10001 + 5671 = 15672, while leaving
            // would send 5671. Either way count becomes 5671.
            game.seat.index = here ? 10001 + (++count) : ++count;
            game.seat.ready = here;
            game.seat.tile = me;
            send(game);
        }

        /** Announces (open) or closes a table hosted at 127.0.0.1:port. */
        void table(int port, boolean open, boolean started) {
            Messages.Game game = new Messages.Game();
            game.version = 3;
            game.hand = new Messages.Hand();
            game.hand.head = me;
            game.hand.wild = open;
            game.hand.count = ++count;
            game.hand.label = "127.0.0.1";
            // The port travels in rank and the host address in label, the same fields
            // HostTableTest checks on this player's own table.
            game.hand.rank = port;
            game.hand.bomb = started;
            // Only this peer's own tile is listed as seated.
            game.hand.tiles = new Messages.Tile[] {me};
            send(game);
        }

        void say(String text) {
            Messages.Game game = new Messages.Game();
            game.version = 4;
            game.notice = new Messages.Notice();
            game.notice.tile = me;
            game.notice.code = ++count;
            game.notice.text = text;
            game.notice.extra = -1;
            send(game);
        }

        /** The last message of the given kind heard from this player (by its name), or null. */
        Messages.Game heardFromMe(int kind) {
            Messages.Game last = null;
            for (Messages.Game game : heard) {
                // The kind selects which part carries the sender's tile: 1 is seat, 2 is payload,
                // 3 is hand and anything else is notice. The message's version must also equal the
                // kind.
                Messages.Tile tile = kind == 1 ? (game.seat == null ? null : game.seat.tile)
                        : kind == 2 ? (game.payload == null ? null : game.payload.tile)
                        : kind == 3 ? (game.hand == null ? null : game.hand.head)
                        : (game.notice == null ? null : game.notice.tile);
                if (game.version == kind && tile != null && tile.name.equals("127.0.0.1") && tile.suit.equals(NAME)) {
                    last = game;
                }
            }
            return last;
        }

        void close() {
            udp.stop();
        }
    }
}
