/*
 * Drives the share dialog opened from the choose-game screen, which openChooseGame reaches through
 * the start button. The first test covers both share buttons. The direct button targets the system
 * Bluetooth OPP launcher and passes a URI to the installed package file as EXTRA_STREAM. The other
 * button wraps the same URI in a chooser. The second test makes unresolvable intents fail, so the
 * direct share takes its error path, which the test checks through the toast and the recorded
 * analytics event.
 */
package com.solrirel.game.doudizhu.activities.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.StartLauncher;
import com.umeng.analytics.game.UMGameAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The share dialog of the choose-game screen sends the app's own package file. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BluetoothShareTest {

    /**
     * Both tests start on the choose-game screen; idle returns only once that screen's view is
     * present.
     */
    private Activity openChooseGame() throws Exception {
        Activity activity = StartLauncher.launch();
        activity.findViewById(R.id.start_screen_start).performClick();
        StartLauncher.idle(activity, R.id.choose_game_screen);
        return activity;
    }

    @Test
    public void shareStartsTheBluetoothIntentOrTheChooser() throws Exception {
        Activity activity = openChooseGame();
        Application app = RuntimeEnvironment.getApplication();
        activity.findViewById(R.id.choose_game_bluetooth).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_share).performClick();
        // The dialog closes itself as soon as a share is started.
        assertFalse(dialog.isShowing());
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.bluetooth.opp.BluetoothOppLauncherActivity", sent.getComponent().getClassName());
        Uri apk = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream's path equals the application's sourceDir, so the file sent is the app's own
        // installed package.
        assertEquals(app.getApplicationInfo().sourceDir, apk.getPath());

        // The first click closed the dialog, so the icon is clicked again to get a fresh dialog
        // for the second button.
        activity.findViewById(R.id.choose_game_bluetooth).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_other).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Uri equality compares the URIs' string forms, so the chooser's inner intent must carry
        // the same file as the direct share.
        assertEquals(apk, inner.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareNoActivityTakesShowsTheFailureToast() throws Exception {
        Activity activity = openChooseGame();
        // With checkActivities(true), starting an intent that no activity resolves throws, which
        // forces the direct share down its failure path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.choose_game_bluetooth).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share).performClick();
        assertEquals("文件分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(UMGameAgent.calls.contains("onEvent BluetoothShare Error2"));
    }
}
