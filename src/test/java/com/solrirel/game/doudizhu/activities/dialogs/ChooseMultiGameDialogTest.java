/*
 * Walks from the start screen into the multiplayer choice and follows its dialogs. The steps are
 * the first-time hint, whose tick is saved to shared preferences; the choose-game popup; the
 * prompt that opens the system WiFi settings when WiFi is off; and the hotspot and WiFi lobbies,
 * each with its help dialog. Dialogs are found with ShadowDialog.getLatestDialog, so each step
 * reads whichever dialog opened most recently. The second test fakes a connected WiFi network
 * before launch, and that changes where the popup's WiFi choice leads.
 */
package com.solrirel.game.doudizhu.activities.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.StartLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The first-time hint, the WiFi / hotspot popup, the WiFi settings prompt, the help dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseMultiGameDialogTest {

    /**
     * Clicks the multiplayer button and drains the looper so the dialog it opens is the latest
     * one. That is the hint while its tick is unset, and the popup once it is set.
     */
    private static Dialog tapMultiPlayer(Activity activity) {
        activity.findViewById(R.id.choose_game_multi_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void hintThenWifiOffPromptThenHotspotLobbyHelp() throws Exception {
        Activity activity = StartLauncher.launch();
        activity.findViewById(R.id.start_screen_start).performClick();
        StartLauncher.idle(activity, R.id.choose_game_screen);
        Dialog hint = tapMultiPlayer(activity);
        hint.findViewById(R.id.btn_check_text).performClick();
        // The tick is stored as soon as it is clicked, before the hint is dismissed.
        assertTrue(activity.getSharedPreferences("game", 0).getBoolean("choose_multi_info", false));
        hint.findViewById(R.id.btn_know).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(hint.isShowing());
        // Once the hint has closed, the latest dialog is the choose-game popup it opened.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());

        // WiFi is not connected here: the popup gives way to the WiFi settings prompt.
        popup.findViewById(R.id.dialog_choose_game_btn_wifi).performClick();
        assertFalse(popup.isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.btn_set_wifi).performClick();
        assertFalse(prompt.isShowing());
        // The prompt's button starts the system WiFi settings activity and leaves the choose-game
        // screen showing underneath.
        assertEquals("com.android.settings.wifi.WifiSettings",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("CHOOSE_GAME", StartLauncher.currentScreen(activity));

        // The ticked hint stays away: the popup comes at once.
        tapMultiPlayer(activity).findViewById(R.id.dialog_choose_game_btn_ap).performClick();
        // Waits up to 5 s of looper time for the hotspot lobby's help button to show.
        StartLauncher.idle(activity, R.id.ap_game_help);
        assertEquals("AP_MULTI_GAME", StartLauncher.currentScreen(activity));
        activity.findViewById(R.id.ap_game_help).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wifiConnectedOpensTheLobbyAndItsHelp() throws Exception {
        // WiFi on loopback only (127.0.0.1/8), so the lobby's broadcasts stay on this machine.
        Context app = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        dhcp.netmask = 0x000000ff;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        // The WiFi network is reported as connected. The popup's WiFi choice then opens the lobby
        // instead of the settings prompt.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity activity = StartLauncher.launch();
        activity.findViewById(R.id.start_screen_start).performClick();
        StartLauncher.idle(activity, R.id.choose_game_screen);
        // The hint still shows here, because this test has not ticked it.
        tapMultiPlayer(activity).findViewById(R.id.btn_know).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.dialog_choose_game_btn_wifi_holder).performClick();
        StartLauncher.idle(activity, R.id.multi_game_help);
        assertEquals("WIFI_MULTI_GAME", StartLauncher.currentScreen(activity));
        activity.findViewById(R.id.multi_game_help).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        // The latest dialog must be a new help dialog, not the popup that was last reported.
        assertNotSame(popup, help);
        assertTrue(help.isShowing());
    }
}
