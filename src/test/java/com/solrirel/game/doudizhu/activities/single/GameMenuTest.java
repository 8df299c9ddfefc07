/*
 * Walks one first game through the table's menu using Table's helpers. The sex prompt saves the
 * tapped choice, and the settings hint's arrow lines up with the settings icon. The music track
 * must survive completion and pause. The settings dialog writes its preferences and applies them
 * to the sound state and the card speed. The exit dialog's cancel keeps the game running, while OK
 * returns to choose game. Private fields are read through Table.field, so renaming them in the
 * game breaks this test. All steps run in order on one activity, because each dialog depends on
 * the table state left by the step before.
 */
package com.solrirel.game.doudizhu.activities.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.uiframework.Music;
import com.solrirel.game.doudizhu.activities.game.StartLauncher;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.game.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The sex prompt on the first game, the table's music, the settings dialog, the exit dialog's stay and leave. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameMenuTest {

    @Test
    public void sexPromptSettingsAndExitDialog() throws Exception {
        // Seeding "sex" as true before opening lets the next assertion show that the prompt
        // overwrote it with its own default.
        RuntimeEnvironment.getApplication().getSharedPreferences("game", 0).edit().putBoolean("sex", true).commit();
        Activity activity = Table.open();
        SharedPreferences prefs = activity.getSharedPreferences("game", 0);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The prompt stores its male default until a choice is tapped.
        assertFalse(prefs.getBoolean("sex", true));
        prompt.findViewById(R.id.female_check).performClick();
        prompt.findViewById(R.id.btn_ok).performClick();
        // A short run lets the OK click's saved choice and the dialog's dismissal take effect
        // before the preferences are read.
        Table.run(activity, 100);
        assertTrue(prefs.getBoolean("sex", false));
        // With not_set_sex now false, the prompt is not expected to appear again.
        assertFalse(prefs.getBoolean("not_set_sex", true));

        // the settings hint's arrow points at the settings icon
        Table.run(activity, 300);
        // The icon's rect and the hint popup are both read from private fields, because neither is
        // exposed by the game's API.
        Rect setting = (Rect) Table.field(Table.field(GameHost.getInstance().getSession(), "gameMenuButtons"), "settingRect");
        View hint = (View) Table.field(Table.field(GameHintManager.getInstance(), "arrowHintBox"), "hintView");
        View arrow = hint.findViewById(R.id.hint_box_arrow);
        int[] at = new int[2];
        arrow.getLocationInWindow(at);
        // The hint lives in its own popup window, so that window's x offset is added to the
        // arrow's in-window position to get the coordinate system of the icon's rect.
        int popupX = ((WindowManager.LayoutParams) hint.getRootView().getLayoutParams()).x;
        // The tolerance of 2 px covers the integer halving of the arrow's width.
        assertEquals(setting.centerX(), popupX + at[0] + arrow.getWidth() / 2, 2.0);

        // The MediaPlayer is reached through the chain state → music → player on the
        // GameController singleton.
        Object sound = Table.field(com.solrirel.game.doudizhu.activities.game.GameController.getInstance(), "state");
        Object track = Table.field(sound, "music");
        MediaPlayer player = (MediaPlayer) Table.field(track, "player");
        assertTrue(player.isPlaying());
        // A finished track plays again, and pauses, as a device's player allows.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        shadowOf(player).invokeCompletionListener();
        ((Music) track).play();
        ((Music) track).pause();
        assertFalse(player.isPlaying());
        ((Music) track).play();

        Dialog settings = Table.menu(activity, "settingRect");
        settings.findViewById(R.id.male_text).performClick();
        settings.findViewById(R.id.effect_check).performClick();
        settings.findViewById(R.id.music_check).performClick();
        ((SeekBar) settings.findViewById(R.id.game_speed_bar)).setProgress(4000);
        assertFalse(prefs.getBoolean("sex", true));
        assertFalse(prefs.getBoolean("cardmusic", true));
        assertFalse(prefs.getBoolean("gamemusic", true));
        assertEquals(1000, prefs.getInt("cardspeed", 0));
        // A run lets the session apply the new preferences: musicOn turns false, the track is
        // dropped to null, and the table's cardSpeed becomes 1000.
        Table.run(activity, 200);
        assertEquals(false, Table.field(sound, "musicOn"));
        assertNull(Table.field(sound, "music"));
        assertEquals(1000, Table.field(Table.field(GameHost.getInstance().getSession(), "tableCards"), "cardSpeed"));
        // The settings dialog is closed so that the next Table.menu call can see a new dialog
        // open.
        settings.dismiss();

        Dialog exit = Table.menu(activity, "exitRect");
        exit.findViewById(R.id.btn_cancel).performClick();
        // 500 ms lets the cancelled exit dialog finish closing before its state is checked.
        Table.run(activity, 500);
        assertFalse(exit.isShowing());
        assertEquals("GAMING", StartLauncher.currentScreen(activity));

        exit = Table.menu(activity, "exitRect");
        assertNotSame(settings, exit);
        exit.findViewById(R.id.btn_ok).performClick();
        StartLauncher.idle(activity, R.id.choose_game_screen);
        assertEquals("CHOOSE_GAME", StartLauncher.currentScreen(activity));
        // Leaving the table hides the render view, which also stops Table.run from drawing frames.
        assertFalse(activity.findViewById(R.id.game_render_view).isShown());
    }
}
