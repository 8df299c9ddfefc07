/*
 * Shared by the single-player tests. open reaches the table, and run and runUntil advance the main
 * looper and call the current screen's update and present by hand. touch, tap, drag and press send
 * MotionEvents to the render view, each followed by 100 ms of running so the game reacts before
 * the next step. State and positions come from the game's private fields through field, which
 * walks up the class chain, so these helpers depend on those field names. Everything goes through
 * GameHost's singleton session, so only one table can be driven at a time.
 */
package com.solrirel.game.doudizhu.activities.single;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.StartLauncher;
import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.activities.game.HintPosition;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.logic.ButtonListener.ButtonId;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.uiframework.impl.JuneGame;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * A player at the single-player table: starts the game from the app's start, lets the game run
 * (the host draws its frames, since the render thread has no surface here) and touches the render
 * view at frame-buffer positions taken from the game's own layout.
 */
public class Table {

    /** From the start screen through choose game's single-player button to the table. */
    public static Activity open() throws Exception {
        Activity activity = StartLauncher.launch();
        activity.findViewById(R.id.start_screen_start).performClick();
        StartLauncher.idle(activity, R.id.choose_game_screen);
        activity.findViewById(R.id.choose_game_single_play).performClick();
        StartLauncher.idle(activity, R.id.game_render_view);
        // One second of frames after the render view appears lets the table finish setting up,
        // including the sex prompt the first game shows.
        run(activity, 1000);
        return activity;
    }

    /** Lets the game run for about ms: main looper, one update and present per 50 ms. */
    public static void run(Activity activity, long ms) throws Exception {
        // run works in whole 50 ms steps and rounds up: ms = 120 gives t = 0, 50 and 100, so three
        // steps and 150 ms.
        for (long t = 0; t < ms; t += 50) {
            // idleFor advances the looper's clock and runs every delayed message that falls due
            // within those 50 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            JuneGame game = (JuneGame) activity;
            // Frames are drawn only while the render view is shown; after leaving the table, each
            // step only advances the looper.
            if (activity.findViewById(R.id.game_render_view).isShown()) {
                game.getCurrentScreen().update(0.05f);
                game.getCurrentScreen().present(0.05f);
            }
            // Sleeping keeps wall-clock time roughly in step with the 50 ms the looper advanced.
            Thread.sleep(50);
        }
    }

    /** Runs the game until the condition holds, at most ms. */
    public static boolean runUntil(Activity activity, long ms, Check done) throws Exception {
        // The condition is checked before each 100 ms run, and checked once more at the end, so a
        // condition met during the last run still counts; on timeout it returns false and leaves
        // the assertion to the caller.
        for (long t = 0; t < ms && !done.holds(); t += 100) {
            run(activity, 100);
        }
        return done.holds();
    }

    /**
     * Check's holds may throw checked exceptions, which lets conditions read fields reflectively
     * without wrapping them.
     */
    public interface Check {
        boolean holds() throws Exception;
    }

    public static void touch(Activity activity, int action, int x, int y) throws Exception {
        View view = activity.findViewById(R.id.game_render_view);
        long now = SystemClock.uptimeMillis();
        // Each event is a new MotionEvent with equal down and event times and no meta state, using
        // x and y in the render view's coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        // Running 100 ms after every event lets the game handle it before the next one is sent.
        run(activity, 100);
    }

    public static void tap(Activity activity, int x, int y) throws Exception {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
    }

    /** Press at the first point, move through the others, release at the last. */
    public static void drag(Activity activity, int... xy) throws Exception {
        touch(activity, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        // xy holds x,y pairs: the first pair is the press, every later pair is a move, and the
        // last pair is also where the release happens.
        for (int i = 2; i < xy.length; i += 2) {
            touch(activity, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        touch(activity, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    /** Taps the shown table button with this id; false when it is not shown. */
    public static boolean press(Activity activity, ButtonId id) throws Exception {
        Rect bounds = button(id);
        if (bounds != null) {
            tap(activity, bounds.centerX(), bounds.centerY());
        }
        return bounds != null;
    }

    /** Where the table shows the button with this id now (null id: a greyed one), or null. */
    public static Rect button(ButtonId id) throws Exception {
        // The button list is read fresh on every call, so the result reflects what the table shows
        // now.
        Object panel = field(field(GameHost.getInstance().getSession(), "tableCards"), "buttonPanel");
        for (Object button : (List<?>) field(panel, "buttons")) {
            // The first button whose id matches is returned, and a null id matches a greyed
            // button.
            if (((HintPosition) button).buttonId == id) {
                return (Rect) field(button, "bounds");
            }
        }
        return null;
    }

    /** The touch rect of the player's i-th hand card, as the hand is laid out now. */
    public static Rect card(int i) throws Exception {
        // cardRects is indexed in hand order, and the unchecked cast assumes it holds Rects.
        return ((List<Rect>) field(game().getCardSelector(), "cardRects")).get(i);
    }

    public static GameController game() throws Exception {
        return (GameController) field(GameHost.getInstance().getSession(), "gameData");
    }

    public static PlayerInfo self() throws Exception {
        return game().getTable().getPlayerHand();
    }

    static Object field(Object owner, String name) throws Exception {
        // The walk goes from the runtime class up through its superclasses; a name that no class
        // declares ends at Object's null superclass and throws NullPointerException.
        for (Class<?> c = owner.getClass(); ; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                // Private fields need setAccessible before get can read them.
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
    }

    /** Taps an icon of the table's menu (a field of its GameMenuButtons) and returns the dialog it opens. */
    public static Dialog menu(Activity activity, String icon) throws Exception {
        Rect rect = (Rect) field(field(GameHost.getInstance().getSession(), "gameMenuButtons"), icon);
        // The dialog from before the tap is kept, so the assertion can prove that the tap opened a
        // new one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(activity, rect.centerX(), rect.centerY());
        // 200 ms gives the tapped icon's dialog time to show.
        run(activity, 200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(before, dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
