/*
 * Drives the hotspot screen end to end under Robolectric. Helpers navigate the menus, advance the
 * main looper while real time passes for the network threads, fake the radio's association, and
 * play a round through the game's buttons. The tests cover a create that fails, the scan list and
 * restoring Wi-Fi on exit, a join that fails for lack of an address, and hosting and joining full
 * rounds on loopback port 15673 with computer clients. A last test checks that radio requests made
 * during a running join are neither run nor reported.
 */
package com.solrirel.game.doudizhu.apnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrirel.game.connection.GameService;
import com.solrirel.game.connection.SocketServerConnector;
import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.UserPrefs;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.activities.game.StartLauncher;
import com.solrirel.game.doudizhu.client.AndroidClient;
import com.solrirel.game.doudizhu.client.EmptyPlayerListener;
import com.solrirel.game.doudizhu.client.PlayerClient;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.logic.ButtonListener.ButtonId;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot.GameMode;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.session.RoundController;
import com.solrirel.game.net.client.GameClient;
import com.solrirel.game.net.client.GameConnection.ConnectRequest;
import com.solrirel.game.net.client.SocketClientConnector;
import com.solrirel.game.uiframework.impl.JuneGame;
import com.solrirel.game.wifi.ap.WifiAp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The hotspot screen from the multi-player popup: create, scan, join and play. The
 * radio is Robolectric's WifiManager; the test plays its part (scan results, association, a DHCP
 * lease on loopback) and draws the game's frames, which the surface cannot do here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApGameScreenTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same WifiManager instance is reached through shadowOf in every test, so scan results,
     * DHCP info and connection info set here are what the app sees.
     */
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    private static void idle(Activity activity, int shownId) {
        StartLauncher.idle(activity, shownId);
    }

    private static String screen(Activity activity) {
        return StartLauncher.currentScreen(activity);
    }

    /** Main looper and real time together, for the radio's and the network's threads. */
    private static void run(long millis) throws Exception {
        // Each step idles the main looper 50 ms of virtual time and sleeps only 5 ms of real time.
        // So run(300) covers six steps: 300 ms on the looper and about 30 ms of wall clock.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** Runs both until the condition holds or the real-time limit passes; returns the condition. */
    private static boolean waitFor(BooleanSupplier condition, long millis) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        // The condition is checked before any idling, so one that already holds returns at once.
        // It is evaluated once more after the deadline, so a late success still counts.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            run(50);
        }
        return condition.getAsBoolean();
    }

    /** Start → choose game → multi-player popup → hotspot. */
    private Activity openApScreen() throws Exception {
        // commit() writes synchronously, so the flag is stored before launch() starts the
        // activity.
        UserPrefs.getPrefs(app).edit().putBoolean("choose_multi_info", true).commit();
        Activity activity = StartLauncher.launch();
        activity.findViewById(R.id.start_screen_start).performClick();
        idle(activity, R.id.choose_game_screen);
        activity.findViewById(R.id.choose_game_multi_play).performClick();
        // The popup is shown through the main looper, so it must be idled before getLatestDialog
        // can return it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_choose_game_btn_ap).performClick();
        idle(activity, R.id.ap_game_create_game);
        assertEquals("AP_MULTI_GAME", screen(activity));
        return activity;
    }

    private static ScanResult network(String ssid, String bssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        return result;
    }

    private static JoinGameRequest player(String name) {
        JoinGameRequest request = new JoinGameRequest();
        request.name = name;
        request.playerId = name;
        request.score = 1000L;
        return request;
    }

    /** The radio's part: the device is on the given network. */
    private void associate(String ssid, String bssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The game's controller, behind the game screen's buttons. */
    private static GameController controller() throws Exception {
        // Reads the private gameLogic field of the GameHost singleton by reflection. Renaming that
        // field breaks every test that plays a round.
        Field field = GameHost.class.getDeclaredField("gameLogic");
        field.setAccessible(true);
        return (GameController) field.get(GameHost.getInstance());
    }

    /** Plays the round as the player would, through the game's buttons; returns the own score change. */
    private static long playRound(Activity activity, ButtonId... first) throws Exception {
        JuneGame game = (JuneGame) activity;
        GameController controller = controller();
        // The private table field of the controller gives the PlayerClient, so the listener below
        // hears the same events as the screen.
        Field field = GameController.class.getDeclaredField("table");
        field.setAccessible(true);
        PlayerClient client = (PlayerClient) field.get(controller);
        final long[] score = new long[1];
        // The flag starts true so the first usable pass acts without waiting for an event. Each
        // listener event sets it again.
        final boolean[] changed = {true};
        client.addPlayerListener(new EmptyPlayerListener() {
            @Override public void onBiddingStart() { changed[0] = true; }
            @Override public void onLandScoreChoice(int seat, LandScoreChoice choice) { changed[0] = true; }
            @Override public void onLandlordChosen(int seat, byte[] cards) { changed[0] = true; }
            @Override public void onCardsPlayed(int seat, byte[] cards, boolean roundFinished) { changed[0] = true; }
            @Override public void onPass(int seat) { changed[0] = true; }
            @Override public void onSeatChanged(Seat seat) { changed[0] = true; }
            // The loop below ends only on a nonzero own change. A round scored 0 for this seat
            // would run until the two-minute deadline.
            @Override public void onScoreUpdate(boolean spring, long own, long p1, long p2) { score[0] = own; }
        });
        // These buttons are pressed before the loop. The hosting test uses this to add a computer
        // player to the table.
        for (ButtonId id : first) {
            controller.getActionHandler().onButtonClicked(id);
        }
        long deadline = System.currentTimeMillis() + 120000;
        while (score[0] == 0 && System.currentTimeMillis() < deadline) {
            run(50);
            // Each pass advances and draws the current screen once with a zero time step.
            game.getCurrentScreen().update(0);
            game.getCurrentScreen().present(0);
            PlayerInfo me = controller.getTable().getPlayerHand();
            // Nothing is pressed until an event has arrived and the own seat has a status and a
            // table seat of 0 or more.
            if (!changed[0] || me == null || me.status == null || me.tableSeat < 0) {
                continue;
            }
            // Cleared before pressing, so each event triggers at most one action and a status is
            // not answered twice before the game reacts.
            changed[0] = false;
            // Bidding states get BTN_BJ and BTN_BQ, a required answer is always a pass, and a lead
            // presses BTN_CUE then BTN_SEND_CARD in that order.
            switch (me.status) {
                case BEFORE_READY: controller.getActionHandler().onButtonClicked(ButtonId.BTN_READY); break;
                case NEED_JIAO_SCORE: controller.getActionHandler().onButtonClicked(ButtonId.BTN_BJ); break;
                case NEED_LAND_SCORE: controller.getActionHandler().onButtonClicked(ButtonId.BTN_BQ); break;
                case NEED_RESPONSE_CARDS: controller.getActionHandler().onButtonClicked(ButtonId.BTN_PASS); break;
                case NEED_SEND_OUT_CARDS:
                case DIZHU_NEED_SEND_FIRST_CARDS:
                    controller.getActionHandler().onButtonClicked(ButtonId.BTN_CUE);
                    controller.getActionHandler().onButtonClicked(ButtonId.BTN_SEND_CARD);
                    break;
                default: break;
            }
        }
        // The score arrives while the game screen is still current.
        assertEquals("GAMING", screen(activity));
        return score[0];
    }

    @Test
    public void createEndsInTheRadioFailureDialog() throws Exception {
        Activity activity = openApScreen();
        activity.findViewById(R.id.ap_game_create_game).performClick();
        // The shadow radio never brings an access point up. After 300 ms of looper time, the
        // latest dialog must be the create-failed message.
        run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.message_box_ap_create_game_failed),
                ((TextView) dialog.findViewById(R.id.dialog_error_text)).getText().toString());
        // Dismissing with the btn_know button closes the dialog and leaves the hotspot screen in
        // place.
        dialog.findViewById(R.id.btn_know).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("AP_MULTI_GAME", screen(activity));
    }

    @Test
    public void rescanListsAGameNetworkAndLeavingRestoresWifi() throws Exception {
        // Wi-Fi starts disabled, and the screen must switch it on within five seconds of opening.
        wifi.setWifiEnabled(false);
        shadowOf(wifi).setScanResults(Arrays.asList(network("HomeNet", "02:00:00:00:00:09")));
        Activity activity = openApScreen();
        assertTrue(waitFor(wifi::isWifiEnabled, 5000));
        ViewGroup list = activity.findViewById(R.id.ap_game_game_list);
        // A scan holding only a network without the game's SSID form lists nothing.
        assertEquals(0, list.getChildCount());

        shadowOf(wifi).setScanResults(Arrays.asList(network("HomeNet", "02:00:00:00:00:09"),
                network("June_Pixel_1a2b3c4d", "02:00:00:00:00:01")));
        // The second scan result only shows after the screen's next scan, which 4.5 s of looper
        // time covers.
        run(4500);
        assertEquals(1, list.getChildCount());
        // The listed name is the middle part of the SSID, "Pixel" from June_Pixel_1a2b3c4d.
        assertEquals("Pixel", ((TextView) list.getChildAt(0).findViewById(R.id.user_name)).getText().toString());

        activity.findViewById(R.id.ap_game_exit).performClick();
        idle(activity, R.id.choose_game_screen);
        assertEquals("CHOOSE_GAME", screen(activity));
        // Leaving returns Wi-Fi to the disabled state it had before the screen opened.
        assertTrue(waitFor(() -> !wifi.isWifiEnabled(), 5000));
    }

    @Test
    public void joinWithoutAnAddressEndsInTheJoinFailedDialog() throws Exception {
        // The device is associated with the game network, but no DhcpInfo is set, so the join has
        // no address to use.
        shadowOf(wifi).setScanResults(Arrays.asList(network("June_Host_1a2b3c4d", "02:00:00:00:00:01")));
        associate("June_Host_1a2b3c4d", "02:00:00:00:00:01");
        Activity activity = openApScreen();
        run(300);
        ViewGroup list = activity.findViewById(R.id.ap_game_game_list);
        list.getChildAt(0).performClick();
        // The wait polls for the error text view, because other dialogs may be the latest one
        // before it.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_error_text) != null, 20000));
        assertEquals(activity.getString(R.string.message_box_ap_join_game_failed),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_error_text)).getText().toString());
        assertEquals("AP_MULTI_GAME", screen(activity));
    }

    @Test
    public void hostOn15673OnceTheAccessPointIsUp() throws Exception {
        Activity activity = openApScreen();
        // What the screen does once the access point reports it is up (it cannot here).
        GameHost.getInstance().showApHostGame();
        GameController controller = controller();
        JuneGame game = (JuneGame) activity;
        assertTrue(waitFor(() -> {
            game.getCurrentScreen().update(0);
            return controller.getTable().getPlayerHand().tableSeat >= 0;
        }, 10000));
        ConnectRequest where = new ConnectRequest();
        where.address = "127.0.0.1";
        where.port = 15673;
        // A computer client joins the hosted table on loopback port 15673. BTN_ADD_ANDROID then
        // fills the third seat.
        AndroidClient guest = new AndroidClient(new GameClient(new SocketClientConnector(), GameMode.LOCAL_GAME), 1);
        guest.start(where, player("guest"));
        try {
            assertTrue("no score within two minutes", playRound(activity, ButtonId.BTN_ADD_ANDROID) != 0);
            // Leaving the game closes the table.
            GameHintManager.getInstance().exitGame();
            // After exitGame the hotspot screen with its create button is shown again.
            idle(activity, R.id.ap_game_create_game);
            assertEquals("AP_MULTI_GAME", screen(activity));
        } finally {
            // The guest is stopped, and the looper is idled even when an assertion fails, so no
            // client outlives the test.
            guest.stop();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void joinThroughTheGatewayAndPlayARound() throws Exception {
        // The server is built on port 15673, and the assertion below requires it to report that
        // same port.
        GameService host = new GameService(app, new SocketServerConnector(15673), 3, new RoundController());
        assertTrue(host.startServer());
        ConnectRequest where = new ConnectRequest();
        where.address = "127.0.0.1";
        where.port = host.getServerInfo().port;
        assertEquals(15673, where.port);
        AndroidClient[] bots = new AndroidClient[2];
        for (int i = 0; i < 2; i++) {
            bots[i] = new AndroidClient(new GameClient(new SocketClientConnector(), GameMode.LOCAL_GAME), 1);
            bots[i].start(where, player("bot" + i));
        }
        try {
            DhcpInfo dhcp = new DhcpInfo();
            // The DHCP lease puts both the gateway and the device address on loopback, in the byte
            // order DhcpInfo's int fields use, so the app's join reaches the server above.
            dhcp.gateway = 0x0100007f;
            dhcp.ipAddress = 0x0100007f;
            dhcp.netmask = 0x000000ff;
            shadowOf(wifi).setDhcpInfo(dhcp);
            shadowOf(wifi).setScanResults(Arrays.asList(network("June_Host_1a2b3c4d", "02:00:00:00:00:01")));
            Activity activity = openApScreen();
            run(300);
            ViewGroup list = activity.findViewById(R.id.ap_game_game_list);
            // Only the single game network is in the scan, so the list has exactly one row.
            assertEquals(1, list.getChildCount());
            list.getChildAt(0).findViewById(R.id.ap_game_btn_join_game).performClick();

            // The radio: associates once the app has enabled the network.
            assertTrue(waitFor(() -> shadowOf(wifi).getLastEnabledNetwork() != null, 5000));
            associate("June_Host_1a2b3c4d", "02:00:00:00:00:01");
            // The game view showing means the join connected and the game screen is up, so the
            // round can be played.
            assertTrue(waitFor(() -> activity.findViewById(R.id.game_render_view).isShown(), 10000));
            assertTrue("no score within two minutes", playRound(activity) != 0);
        } finally {
            // The bots are stopped before the looper is idled and the server closed, so the
            // clients go before the server that serves them.
            bots[0].stop();
            bots[1].stop();
            shadowOf(Looper.getMainLooper()).idle();
            host.closeServer();
        }
    }

    /** Radio requests made while a join runs are refused, and the join's result stays its own. */
    @Test
    public void requestsWhileAJoinRunsLeaveItsResultItsOwn() throws Exception {
        WifiAp ap = new WifiAp(app);
        List<WifiAp.WifiTask> reported = new ArrayList<>();
        // Every task the listener reports is recorded, whatever its result.
        ap.setListener((task, ok) -> reported.add(task));
        ap.rememberWifiState();
        // joinNetwork returns false here, yet the join still runs as a task and is the only one
        // reported. The enable and restore calls made during it add nothing to the list.
        assertFalse(ap.joinNetwork("June_Host_1a2b3c4d", "02:00:00:00:00:01"));
        ap.enableApWifi();
        ap.restoreWifiState();
        // The wait allows up to 30 s for the join task to finish before the reports are compared.
        assertTrue(waitFor(() -> !ap.isTaskRunning(), 30000));
        assertEquals(Arrays.asList(WifiAp.WifiTask.TASK_JOIN_WIFI), reported);
    }
}
