/*
 * Launches the app as the launcher does and checks the navigation between the start and
 * choose-game screens. Back returns from the choose-game screen and finishes the activity from the
 * start screen. The version label counts taps, and the package and native checks end the game when
 * they fail. Screens are identified through StartLauncher.currentScreen, and StartLauncher.idle
 * waits for each screen's key view before the next step.
 */
package com.solrirel.game.doudizhu.activities.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.TextView;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.basicscreens.GameMain;
import com.umeng.analytics.game.UMGameAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start from the launcher, the menus, Back and the exit, the package check. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest {

    @Test
    public void startMenusBackAndExit() throws Exception {
        Activity activity = StartLauncher.launch();
        assertEquals("START", StartLauncher.currentScreen(activity));
        // The analytics agent keeps its calls in a static list, and launching must have called
        // init.
        assertTrue(UMGameAgent.calls.contains("init"));
        // A normal launch shows no alert, so the package check passed for the real package.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.findViewById(R.id.start_screen_start).performClick();
        StartLauncher.idle(activity, R.id.choose_game_screen);
        assertEquals("CHOOSE_GAME", StartLauncher.currentScreen(activity));
        activity.findViewById(R.id.choose_game_exit).performClick();
        StartLauncher.idle(activity, R.id.start_screen);
        assertEquals("START", StartLauncher.currentScreen(activity));

        activity.findViewById(R.id.start_screen_start).performClick();
        StartLauncher.idle(activity, R.id.choose_game_screen);
        // Back from the choose-game screen goes to the start screen without finishing the
        // activity.
        activity.onBackPressed();
        StartLauncher.idle(activity, R.id.start_screen);
        assertEquals("START", StartLauncher.currentScreen(activity));
        assertFalse(activity.isFinishing());

        // Back on the start screen finishes the activity once the looper has run.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void versionLabelCountsQuickTaps() throws Exception {
        Activity activity = StartLauncher.launch();
        TextView version = activity.findViewById(R.id.version);
        // No looper time passes between the clicks, so all five count as quick taps.
        for (int i = 0; i < 5; i++) {
            version.performClick();
        }
        assertTrue(version.getText().toString().endsWith("(click:5)"));
    }

    @Test
    public void packageCheckWarnsForAnotherPackageAndItsOkEndsTheGame() throws Exception {
        Activity activity = StartLauncher.launch();
        // The wrapper reports a different package name, so the check sees another package and
        // shows its warning.
        UtilImpl.checkPackageIntegrity(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.solrirel.game.doudizhu.copy";
            }
        });
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        // The warning's OK finishes the activity once the looper has run.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedNativeCheckEndsTheGame() throws Exception {
        Activity activity = StartLauncher.launch();
        // The ping posts work to the main looper, and running it finishes the activity.
        GameHintManager.getInstance().pingHandler();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawListenerCalledOnceForTwoDraws() throws Exception {
        Activity activity = StartLauncher.launch();
        GameMain main = activity.findViewById(R.id.game_main);
        // A one-element array gives the lambda a counter it can change.
        int[] calls = {0};
        main.setDispatchDrawListener(() -> calls[0]++);
        // A 1x1 canvas is enough to call dispatchDraw directly.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        main.dispatchDraw(canvas);
        main.dispatchDraw(canvas);
        shadowOf(Looper.getMainLooper()).idle();
        // Two draws, then a drained looper, give one listener call.
        assertEquals(1, calls[0]);
    }
}
