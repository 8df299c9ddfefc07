/*
 * Runs hotspot multiplayer: entering the hotspot screen saves and enables device Wi‑Fi, then
 * rescans every four seconds and turns scan results into a table of game hotspots pushed to the
 * game screen. Creating a game enables the hotspot; joining connects to a chosen hotspot and then
 * requests a connection to its gateway. A create or join asked for while a WifiAp task runs is
 * stored as a pending task and started from the task-finished callback. Server, client and join
 * errors are posted to the handler and either shown at once or parked in flags until
 * ScreenChangeListener sees the matching screen change.
 */
package com.solrirel.game.doudizhu.apnet;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.net.client.GameConnection.ConnectRequest;
import com.solrirel.game.wifi.ap.WifiAp;
import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.CardLayoutHelper;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.activities.game.StartActivity;
import com.solrirel.game.doudizhu.activities.game.basicscreens.ApGameScreen;
import com.solrirel.game.doudizhu.activities.game.basicscreens.UserImageManager;
import com.solrirel.game.doudizhu.activities.panel.FullScreenDialog;
import com.solrirel.game.doudizhu.activities.panel.ResultDialogController;
import com.solrirel.game.doudizhu.activities.view.BitmapUtils;
import com.solrirel.game.doudizhu.client.ClientListener;
import com.solrirel.game.doudizhu.client.EmptyPlayerListener;
import com.solrirel.game.doudizhu.client.GameCallback;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.logic.CardStacks;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.broadcast.RoomListener;
import com.solrirel.game.doudizhu.protocol.message.ChatMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApNetworkManager {

    private Context context;
    private WifiManager wifiManager;
    /**
     * Discovered game hotspots keyed by SSID; rebuilt on every scan result and cleared on entering
     * the hotspot screen from CHOOSE_GAME.
     */
    private HashMap<String, ApServer> apServers;
    private ScanResultReceiver scanReceiver;
    /**
     * Guards receiver registration, so registerReceiver and unregisterReceiver each run at most
     * once per scan session.
     */
    private boolean scanning;
    private WifiStateReceiver stateReceiver;
    private WifiStateHandler handler;
    /**
     * Gates scanning and the periodic rescan; cleared when leaving to CHOOSE_GAME or when a game
     * starts without a deferred error.
     */
    private boolean apScreenActive;
    private ApGameScreen gameScreen;
    private WifiAp wifiAp;
    private GameController dataModel;
    private PlayerListener playerListener = new PlayerListener();
    private ServerListener serverListener = new ServerListener();
    private JoinListener joinListener = new JoinListener();
    private WifiAp.WifiTaskListener apTaskListener = new ApTaskListener();
    /**
     * Set by createApGame and cleared by the loading dialog's dismissal or by the AP task result,
     * so a late result after dismissal is ignored.
     */
    private boolean creatingGame;
    /**
     * Set by joinApGame and cleared, with joinTarget, when the join dialog is dismissed.
     */
    private boolean joiningGame;
    private GameHost screenManager;
    /**
     * Unlike apScreenActive, this is cleared on every entry to GAMING and tells ApTaskListener
     * whether device Wi‑Fi must be re-enabled after a task.
     */
    private boolean inApScreen;
    /**
     * Holds the screen entered by the last screen change; deferred errors are tested against it.
     */
    private GameHost.ScreenType currentScreen;
    /**
     * A failed join result parked until the screen is GAMING; consumed by ScreenChangeListener on
     * entering GAMING from AP_MULTI_GAME.
     */
    private ChatMessage pendingResult;
    /**
     * Set when the connection drops before GAMING is reached; shown as a network error on the next
     * entry to GAMING from the hotspot screen.
     */
    private boolean serverError;
    /**
     * Server start failure parked until the hotspot-to-GAMING transition; checked before
     * pendingResult and serverError there.
     */
    private boolean createFailed;
    private ApServer joinTarget;
    private Dialog loadingDialog;
    private Dialog joinDialog;
    /**
     * Holds at most one deferred request, so a later create or join overwrites an earlier one that
     * has not started.
     */
    private PendingWifiTask pendingTask;
    private ResultDialogController playerView = new ResultDialogController();

    /**
     * Requests deferred because a WifiAp task was already running when they were made.
     */
    private enum PendingWifiTask {
        ENABLE_AP_WIFI,
        JOIN_WIFI
    }

    /**
     * Broadcast receivers are created here but registered only in startScan; the screen listener
     * stays attached to the GameHost singleton.
     */
    public ApNetworkManager(Context context, GameController controller) {
        super();
        apServers = new HashMap<String, ApServer>();
        this.context = context;
        dataModel = controller;
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        scanReceiver = new ScanResultReceiver();
        stateReceiver = new WifiStateReceiver();
        handler = new WifiStateHandler();
        wifiAp = new WifiAp(this.context);
        UserImageManager.init(this.context);

        screenManager = GameHost.getInstance();
        screenManager.addListener(new ScreenChangeListener());
    }

    /**
     * Both pause and resume only act while the hotspot screen is active, and startScan/stopScan
     * check scanning themselves.
     */
    public void pauseScan() {
        if (apScreenActive && scanning) {
            stopScan();
        }
    }

    public void resumeScan() {
        if (apScreenActive && !scanning) {
            startScan();
        }
    }

    public void setGameScreen(ApGameScreen screen) {
        gameScreen = screen;
    }

    /**
     * When no task runs and enableApWifi returns true, no loading dialog is shown; when it returns
     * false, or the request is deferred as ENABLE_AP_WIFI, the loading dialog is shown, and
     * dismissing it clears creatingGame.
     */
    public void createApGame() {
        CardLayoutHelper.prepare();

        if (DebugLog.enabled) {
            Log.d("DemoPlay", "createApGame -- in");
        }
        creatingGame = true;

        boolean showDialog = true;
        if (wifiAp.isTaskRunning()) {
            if (DebugLog.enabled) {
                Log.d("DemoPlay", "createApGame, task is running, pending...");
            }
            pendingTask = PendingWifiTask.ENABLE_AP_WIFI;
        } else {
            if (DebugLog.enabled) {
                Log.d("DemoPlay", "createApGame, enableApWifi");
            }
            if (wifiAp.enableApWifi()) {
                showDialog = false;
            }
        }
        if (showDialog) {
            showLoadingDialog();
        }
    }

    /**
     * On success the loading dialog is dismissed later by ScreenChangeListener on entering GAMING;
     * on failure it is dismissed here before the error dialog opens.
     */
    private void onApEnabled(boolean result) {
        if (DebugLog.enabled) {
            Log.d("DemoPlay", "ApStatusListener, Enable ap, result is :" + result);
        }
        if (result) {
            if (DebugLog.enabled) {
                Log.d("DemoPlay", "ApStatusListener, go to game screen");
            }
            screenManager.showApHostGame();
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            showErrorDialog(R.string.message_box_ap_create_game_failed);
        }
    }

    /**
     * Reached only after a successful join to the target, so result is only logged here.
     */
    private void onJoinWifiResult(boolean result) {
        if (DebugLog.enabled) {
            Log.d("DemoPlay", "ApStatusListener, Join wifi, result is :" + result);
        }
        if (DebugLog.enabled) {
            Log.d("DemoPlay", "ApStatusListener, go to game screen");
        }
        // The hotspot host is the gateway of the joined network
        String address = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
        ConnectRequest request = new ConnectRequest();
        request.isLocal = false;
        request.address = address;
        // A fixed remote port; isLocal false marks the request as going over the joined network.
        request.port = 15673;
        screenManager.showApJoinGame(request);
    }

    /**
     * Returns false when there is no target or the connection info lacks SSID or BSSID. The
     * reported SSID is quoted, so "\"June_Bob_x\"" becomes June_Bob_x before both SSID and BSSID
     * are compared case-insensitively.
     */
    private boolean isConnectedToTarget() {
        boolean result = false;
        if (joinTarget != null) {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null) {
                String actual = info.getSSID();
                String bssid = info.getBSSID();
                if (actual != null && bssid != null) {
                    actual = actual.replace("\"", "");
                    result = joinTarget.bssid.equalsIgnoreCase(bssid) && joinTarget.ssid.equalsIgnoreCase(actual);
                }
            }
        }
        return result;
    }

    /**
     * Follows createApGame: deferred as JOIN_WIFI while a task runs, otherwise joinNetwork is
     * tried, and the join dialog appears unless that call returns true.
     */
    public void joinApGame(ApServer server) {
        CardLayoutHelper.prepare();

        if (DebugLog.enabled) {
            Log.d("DemoPlay", "joinApGame -- in");
        }
        joinTarget = server;
        joiningGame = true;

        boolean showDialog = true;
        if (wifiAp.isTaskRunning()) {
            if (DebugLog.enabled) {
                Log.d("DemoPlay", "joinApGame, task is running, pending...");
            }
            pendingTask = PendingWifiTask.JOIN_WIFI;
        } else {
            if (DebugLog.enabled) {
                Log.d("DemoPlay", "joinApGame, join network");
            }
            if (wifiAp.joinNetwork(server.ssid, server.bssid)) {
                showDialog = false;
            }
        }
        if (showDialog) {
            showJoinDialog();
        }
    }

    /**
     * An open join dialog is dismissed before the new one is built, so only one exists at a time.
     */
    private void showJoinDialog() {
        if (joinDialog != null) {
            joinDialog.dismiss();
        }

        joinDialog = new FullScreenDialog(context, R.style.ThemeDialogCustom_Dark, false);
        // Dismissing the dialog abandons the join: ApTaskListener then ignores join results
        // because joiningGame is false.
        joinDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                joinDialog = null;
                joinTarget = null;
                joiningGame = false;
            }
        });
        joinDialog.setContentView(R.layout.message_box_ap_join_game);
        joinDialog.show();
    }

    private void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        loadingDialog = new FullScreenDialog(context, R.style.ThemeDialogCustom_Dark, false);
        // Clearing creatingGame makes a later TASK_ENABLE_AP_WIFI result skip onApEnabled.
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                loadingDialog = null;
                creatingGame = false;
            }
        });
        loadingDialog.setContentView(R.layout.message_box_ap_loading_game);
        loadingDialog.show();
    }

    /**
     * Uses the manager's context; showErrorDialogFor builds the same dialog on the current
     * StartActivity instead.
     */
    private void showErrorDialog(int msgId) {
        final Dialog dialog = new FullScreenDialog(context, R.style.ThemeDialogCustom, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.message_box_show_error);
        ((TextView) dialog.findViewById(R.id.dialog_error_text)).setText(msgId);
        dialog.findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.solrirel.game.doudizhu.activities.game.GameController.getInstance().playButton();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Message 1 after 4000 ms starts the rescan loop in WifiStateHandler, which keeps rescheduling
     * itself while scanning.
     */
    private void startScan() {
        if (!scanning) {
            scanning = true;
            wifiManager.startScan();
            handler.sendEmptyMessageDelayed(1, 4000);

            context.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            context.registerReceiver(stateReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }
    }

    private void stopScan() {
        if (scanning) {
            scanning = false;
            // Removing message 1 breaks the rescan loop; a message already running sees scanning
            // false and does not reschedule.
            handler.removeMessages(1);
            context.unregisterReceiver(scanReceiver);
            context.unregisterReceiver(stateReceiver);
        }
    }

    public RoomListener getServerListener() {
        return serverListener;
    }

    public ClientListener getWifiListener() {
        return joinListener;
    }

    /**
     * Any result value other than these three shows nothing.
     */
    private void handleJoinError(final ChatMessage message) {
        // Status 4: network error, 3: version mismatch, 2: too many users
        if (message.result == 4) {
            showErrorAndReset(R.string.message_box_join_game_error_network);
        } else if (message.result == 3) {
            showErrorAndReset(R.string.message_box_join_game_error_version);
        } else if (message.result == 2) {
            showErrorAndReset(R.string.message_box_join_game_error_too_many_user);
        }
    }

    /**
     * Runs on the handler's thread after the current work: plays a click, leaves the game screen,
     * then shows the error on the start activity.
     */
    private void showErrorAndReset(final int msgId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                com.solrirel.game.doudizhu.activities.game.GameController.getInstance().playClick();
                screenManager.leaveGameScreen();
                showErrorDialogFor((StartActivity) GameHintManager.getInstance().getActivity(), msgId);
            }
        });
    }

    private void showErrorDialogFor(StartActivity activity, int msgId) {
        final Dialog dialog = new FullScreenDialog(activity, R.style.ThemeDialogCustom, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.message_box_show_error);
        ((TextView) dialog.findViewById(R.id.dialog_error_text)).setText(msgId);
        dialog.findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.solrirel.game.doudizhu.activities.game.GameController.getInstance().playButton();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public GameCallback getPlayerListener() {
        return playerListener;
    }

    /**
     * Pairs each screen transition with Wi‑Fi and scan setup or teardown, and shows errors parked
     * while a transition was in progress.
     */
    private class ScreenChangeListener extends GameHost.ScreenAdapter {

        @Override
        public void onStateEnter(GameHost.ScreenType newScreen, GameHost.ScreenType leftScreen) {
            currentScreen = newScreen;
            if (leftScreen == GameHost.ScreenType.CHOOSE_GAME && newScreen == GameHost.ScreenType.AP_MULTI_GAME) {
                if (DebugLog.enabled) {
                    Log.d("DemoPlay", "ScreenFinishIn. From CHOOSE_GAME to AP_MULTI_GAME");
                }
                inApScreen = true;
                apServers.clear();
                apScreenActive = true;
                wifiAp.setListener(apTaskListener);
                // While a task runs, device Wi‑Fi is not enabled here; ApTaskListener enables it
                // when that task finishes because inApScreen is now true.
                if (!wifiAp.isTaskRunning()) {
                    wifiAp.rememberWifiState();
                    wifiAp.enableDeviceWifi();
                } else {
                    if (DebugLog.enabled) {
                        Log.d("DemoPlay", "ScreenFinishIn. EnableDeviceWifiTask is pending...");
                    }
                }
                startScan();
            } else if (leftScreen == GameHost.ScreenType.AP_MULTI_GAME && newScreen == GameHost.ScreenType.CHOOSE_GAME) {
                if (DebugLog.enabled) {
                    Log.d("DemoPlay", "ScreenFinishIn. From AP_MULTI_GAME to CHOOSE_GAME");
                }
                inApScreen = false;
                apScreenActive = false;
                // State is restored only when no task runs; the listener is detached next, so
                // results of a still-running task are dropped.
                if (!wifiAp.isTaskRunning()) {
                    wifiAp.restoreWifiState();
                } else {
                    if (DebugLog.enabled) {
                        Log.d("DemoPlay", "ScreenFinishIn. From AP_MULTI_GAME to CHOOSE_GAME, restore wifi task will not run.");
                    }
                }
                wifiAp.setListener(null);
                stopScan();
            } else if (newScreen == GameHost.ScreenType.GAMING && leftScreen == GameHost.ScreenType.AP_MULTI_GAME) {
                inApScreen = false;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (joinDialog != null) {
                    joinDialog.dismiss();
                }
                if (createFailed) {
                    createFailed = false;
                    showErrorAndReset(R.string.message_box_create_game_error);
                } else if (pendingResult != null) {
                    handleJoinError(pendingResult);
                    pendingResult = null;
                    serverError = false;
                } else if (serverError) {
                    serverError = false;
                    pendingResult = null;
                    showErrorAndReset(R.string.message_box_server_error_network);
                } else {
                    playerView.resetResults();
                    apScreenActive = false;
                    stopScan();
                }
            } else if (newScreen == GameHost.ScreenType.AP_MULTI_GAME && leftScreen == GameHost.ScreenType.GAMING) {
                inApScreen = true;

                if (!wifiAp.isTaskRunning()) {
                    wifiAp.enableDeviceWifi();
                }
                apScreenActive = true;
                startScan();
            }
        }
    }

    /**
     * Routes each finished WifiAp task to the create or join flow, then restores device Wi‑Fi or
     * starts a deferred request.
     */
    private class ApTaskListener implements WifiAp.WifiTaskListener {

        @Override
        public void notifyResult(WifiAp.WifiTask task, boolean result) {
            CardLayoutHelper.prepare();

            if (DebugLog.enabled) {
                Log.d("DemoPlay", "ApStatusListener, task is finished :" + task);
            }

            // A hotspot result goes to onApEnabled only while a create is in progress; otherwise
            // it falls through to the Wi‑Fi restore logic below.
            if (task == WifiAp.WifiTask.TASK_ENABLE_AP_WIFI) {
                if (creatingGame) {
                    creatingGame = false;
                    pendingTask = null;
                    onApEnabled(result);
                    return;
                }
            } else if (task == WifiAp.WifiTask.TASK_JOIN_WIFI) {
                // While joining, every path returns here. A successful join counts only if the
                // device is on the target's SSID and BSSID; otherwise a newer deferred join is
                // started, and a failure with none pending shows an error.
                if (joiningGame) {
                    if (result && isConnectedToTarget()) {
                        pendingTask = null;
                        onJoinWifiResult(result);
                        return;
                    }
                    if (pendingTask == PendingWifiTask.JOIN_WIFI && joinTarget != null) {
                        if (DebugLog.enabled) {
                            Log.d("DemoPlay", "ApStatusListener, Another join wifi task is pending, start it");
                        }
                        pendingTask = null;
                        wifiAp.joinNetwork(joinTarget.ssid, joinTarget.bssid);
                        return;
                    }

                    if (!result) {
                        if (joinDialog != null) {
                            joinDialog.dismiss();
                        }
                        showErrorDialog(R.string.message_box_ap_join_game_failed);
                    }
                    return;
                }
            }

            // Any task except enabling device Wi‑Fi, finishing while on the hotspot screen, is
            // followed by re-enabling device Wi‑Fi, and a pending request is dropped. For example,
            // a hotspot result after the create was abandoned lands here.
            if (task != WifiAp.WifiTask.TASK_ENABLE_DEVICE_WIFI && inApScreen) {
                if (DebugLog.enabled) {
                    Log.d("DemoPlay", "ApStatusListener, still in ap game screen, need to enable device wifi");
                }
                pendingTask = null;
                wifiAp.enableDeviceWifi();
            } else {
                // Off the hotspot screen, or after device Wi‑Fi came up, a deferred request starts
                // only if its create or join is still wanted.
                if (pendingTask == PendingWifiTask.ENABLE_AP_WIFI) {
                    if (DebugLog.enabled) {
                        Log.d("DemoPlay", "ApStatusListener, enable ap wifi task is pending, start it");
                    }
                    pendingTask = null;
                    if (creatingGame) {
                        wifiAp.enableApWifi();
                    }
                } else if (pendingTask == PendingWifiTask.JOIN_WIFI) {
                    if (DebugLog.enabled) {
                        Log.d("DemoPlay", "ApStatusListener, join wifi task is pending, start it");
                    }
                    pendingTask = null;
                    if (joiningGame && joinTarget != null) {
                        wifiAp.joinNetwork(joinTarget.ssid, joinTarget.bssid);
                    }
                }
            }
        }
    }

    /**
     * Each scan first marks every known hotspot offline, marks the SSIDs seen again online, then
     * reports and removes the ones not seen.
     */
    class ScanResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null result list leaves the table and the screen unchanged.
            final List<ScanResult> list = wifiManager.getScanResults();
            if (list != null) {
                for (ApServer server : apServers.values()) {
                    server.online = false;
                }
                for (ScanResult result : list) {
                    if (apServers.containsKey(result.SSID)) {
                        ApServer server = apServers.get(result.SSID);
                        server.online = true;

                        // A known SSID now seen with a different BSSID keeps its entry but is
                        // re-sent to the screen with the new BSSID.
                        if (!server.bssid.equals(result.BSSID)) {
                            if (DebugLog.enabled) {
                                Log.d("DemoPlay", "Ap bssid changed. old:" + server.bssid + " new:" + result.BSSID);
                            }
                            server.bssid = result.BSSID;
                            gameScreen.updateGameRoomAsync(server);
                        }
                    } else {
                        // Game hotspots are named <prefix>_<host name>_...
                        String[] words = result.SSID.split("_");
                        // "June_Bob_x" splits into three words, giving hostName "Bob"; "June_Bob"
                        // has only two words and is skipped.
                        if (words.length >= 3 && words[0].equals("June")) {
                            ApServer server = new ApServer();
                            server.online = true;
                            server.hostName = words[1];
                            server.bssid = result.BSSID;
                            server.ssid = result.SSID;

                            if (DebugLog.enabled) {
                                Log.d("DemoPlay", "Ap, bssid:" + result.SSID + " is a new server");
                            }
                            apServers.put(result.SSID, server);
                            gameScreen.updateGameRoomAsync(server);
                        }
                    }
                }
                // Removals are collected first because removing from apServers while iterating its
                // values would throw ConcurrentModificationException.
                ArrayList<String> offline = new ArrayList<String>();
                for (ApServer server : apServers.values()) {
                    if (!server.online) {
                        if (DebugLog.enabled) {
                            Log.d("DemoPlay", "Ap, bssid:" + server.bssid + " is offline");
                        }
                        // The entry is sent with online false so the screen can drop it before it
                        // leaves the table.
                        gameScreen.updateGameRoomAsync(server);
                        offline.add(server.ssid);
                    }
                }
                for (String ssid : offline) {
                    apServers.remove(ssid);
                }
            }
        }
    }

    /**
     * Registered alongside the scan receiver; it only logs network state changes.
     */
    class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (DebugLog.enabled) {
                Log.d("DemoPlay", "Receive wifi state result.");
            }
        }
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that built
     * the manager; all posted error handling runs there.
     */
    private class WifiStateHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Rescan periodically while the AP screen is active
            if (msg.what == 1) {
                if (apScreenActive && scanning) {
                    wifiManager.startScan();
                    sendEmptyMessageDelayed(1, 4000);
                }
            }
        }
    }

    /**
     * A result of 1 is success and needs nothing here; other results are handled on the handler
     * thread.
     */
    private class JoinListener implements ClientListener {

        @Override
        public void onJoinResult(final ChatMessage message) {
            if (message.result != 1) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A result arriving during a transition or before GAMING is parked;
                        // ScreenChangeListener handles it after entering GAMING from the hotspot
                        // screen.
                        if (screenManager.isBusy() || currentScreen != GameHost.ScreenType.GAMING) {
                            pendingResult = message;
                        } else {
                            handleJoinError(message);
                        }
                    }
                });
            }
        }

        @Override
        public void onConnecting(String address) {
        }

        @Override
        public void onConnectionLost() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A lost connection is treated as a server network error and is deferred under
                    // the same condition as join results.
                    if (screenManager.isBusy() || currentScreen != GameHost.ScreenType.GAMING) {
                        serverError = true;
                    } else {
                        // A true return from the result controller means it handled the
                        // disconnect, so no error dialog is shown.
                        if (!playerView.onServerDisconnected()) {
                            showErrorAndReset(R.string.message_box_server_error_network);
                        }
                    }
                }
            });
        }
    }

    private class ServerListener implements RoomListener {

        /**
         * Only the success flag is used; address and port are ignored.
         */
        @Override
        public void onResult(final boolean success, String address, int port) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!success) {
                        // The check is against AP_MULTI_GAME, not GAMING, because the parked flag
                        // is consumed on the transition out of the hotspot screen.
                        if (screenManager.isBusy() || currentScreen != GameHost.ScreenType.AP_MULTI_GAME) {
                            createFailed = true;
                        } else {
                            showErrorAndReset(R.string.message_box_create_game_error);
                        }
                    }
                }
            });
        }

        @Override
        public void onTick() {

        }
    }

    /**
     * Forwards game events to the result dialog controller: exits, round scores, seat changes and
     * departures.
     */
    private class PlayerListener extends EmptyPlayerListener {
        @Override
        public void onGameEndExit() {
            playerView.requestExit();
        }

        @Override
        public void onDeal(boolean redeal) {
        }

        @Override
        public void onScoreUpdate(boolean isLandlord, long hostScore, long player1Score, long player2Score) {
            playerView.addRoundResult(hostScore, player1Score, player2Score);
        }

        /**
         * The host seat shows the saved player image or a default drawable, rounded with the
         * radius and stroke resources. Other seats use their PlayerInfo avatar, assigned once
         * (Android icon for bots, user icon otherwise) and cached on that object.
         */
        @Override
        public void onSeatChanged(GameCallback.Seat seat) {
            CardStacks table = dataModel.getTable();
            if (seat == GameCallback.Seat.HOST) {
                Bitmap bitmap = BitmapUtils.loadBitmap(context, "player_image_file");
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.choose_game_single_player);
                }
                Bitmap rounded = BitmapUtils.roundCorners(bitmap,
                        context.getResources().getInteger(R.integer.round_rect_radius),
                        context.getResources().getInteger(R.integer.stroke_width));
                // Only the rounded copy is handed on, so the source bitmap is recycled.
                if (bitmap != null) {
                    bitmap.recycle();
                }
                playerView.setPlayerInfo(seat, table.getPlayerHand().playerName, rounded);
            } else {
                PlayerInfo playerInfo = null;
                if (seat == GameCallback.Seat.PLAYER1) {
                    playerInfo = table.getPlayer1();
                } else if (seat == GameCallback.Seat.PLAYER2) {
                    playerInfo = table.getPlayer2();
                }
                if (playerInfo.avatar == null) {
                    playerInfo.avatar = playerInfo.isBot ? UserImageManager.getAndroidIcon(context) : UserImageManager.getUserIcon(context);
                }
                playerView.setPlayerInfo(seat, playerInfo.playerName, playerInfo.avatar);
            }
        }

        @Override
        public void onSeatRemoved(GameCallback.Seat seat) {
            playerView.onUserLeave();
        }
    }
}
