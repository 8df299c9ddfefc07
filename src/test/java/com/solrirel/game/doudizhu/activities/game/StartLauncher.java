/*
 * Holds the helpers the UI tests share, plus a runnable test that shows the start. launch resolves
 * and builds the launcher activity. idle steps the main looper until a chosen view shows.
 * currentScreen names the visible screen. screenshot composes the window, the game's frame buffer
 * and any showing dialog into one bitmap. The start test can go on to the single-player table,
 * replay taps given as a system property, and write the final screen to a PNG file.
 */
package com.solrirel.game.doudizhu.activities.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.uiframework.impl.JuneGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * The host's part of a start: launches the manifest's launcher activity on a 1280x720 landscape
 * screen, runs the main looper until the start screen is up, and writes what the screen shows to
 * target/screen.png. Run: mvn test -Dtest=StartLauncher
 * A game screen: mvn test -Dtest=StartLauncher -Dtaps="640,460 640,508" (the sex prompt's OK,
 * then Ready on the single-player table; see start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {

    /** Starts the activity Android would start from the launcher, as Android does. */
    public static Activity launch() throws Exception {
        // The music assets, prepared at once (the shadow player has no media info else), each a day
        // long: the shadow posts a looping track's completion again on every loop, doubling.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(86400000, 0));
        // The intent is resolved as the launcher resolves it, with MAIN and LAUNCHER limited to
        // this package. The first match is the activity that gets started.
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        String name = found.get(0).activityInfo.name;
        intent.setClassName(app, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setup runs the activity through create, start, resume and becoming visible before the
        // looper is stepped.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(activity, R.id.start_screen);
        return activity;
    }

    /** Runs the main looper until the view with the given id shows (at most 5 s of looper time). */
    public static void idle(Activity activity, int shownId) {
        // Fifty steps of 100 ms allow at most 5 s of looper time. The method returns quietly even
        // if the view never shows, so the caller's later assertions report the failure.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View view = activity.findViewById(shownId);
            // The view must also have no animation, so a screen still sliding in does not count as
            // shown.
            if (view != null && view.isShown() && view.getAnimation() == null) {
                return;
            }
        }
    }

    /** The screen showing now, by the view that shows. */
    public static String currentScreen(Activity activity) {
        // A showing render view always wins: any visible game reads as GAMING, whatever screens
        // sit in game_main.
        if (activity.findViewById(R.id.game_render_view).isShown()) {
            return "GAMING";
        }
        android.view.ViewGroup main = activity.findViewById(R.id.game_main);
        // The two arrays match by index. For example, a shown child whose simple class name is
        // ApGameScreen is found at index 3 and gives AP_MULTI_GAME.
        String[] classes = {"StartScreen", "ChooseGameScreen", "MultiGameScreen", "ApGameScreen", "PersonInfoScreen"};
        String[] names = {"START", "CHOOSE_GAME", "WIFI_MULTI_GAME", "AP_MULTI_GAME", "PERSON_INFO"};
        for (int i = 0; i < main.getChildCount(); i++) {
            View view = main.getChildAt(i);
            int at = java.util.Arrays.asList(classes).indexOf(view.getClass().getSimpleName());
            if (at >= 0 && view.isShown()) {
                return names[at];
            }
        }
        // Returned when no listed screen class is shown.
        return "UNKNOWN";
    }

    /**
     * Draws what the screen shows: the views, and, while a game shows, the game's current frame
     * (the surface has no canvas here, so the host draws the frame into the buffer itself).
     */
    static Bitmap screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the window must have been laid out first. A
        // zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        View render = activity.findViewById(R.id.game_render_view);
        // The cast assumes the launched activity is a JuneGame.
        JuneGame game = (JuneGame) activity;
        if (render.isShown() && game.getCurrentScreen() != null) {
            // update and present with zero time draw the current frame into mFrameBuffer without
            // advancing the game. The buffer is then read by reflection.
            game.getCurrentScreen().update(0);
            game.getCurrentScreen().present(0);
            Field field = JuneGame.class.getDeclaredField("mFrameBuffer");
            field.setAccessible(true);
            Bitmap frame = (Bitmap) field.get(game);
            int[] at = new int[2];
            render.getLocationInWindow(at);
            // The frame is scaled into the render view's rectangle in window coordinates.
            canvas.drawBitmap(frame, null, new android.graphics.Rect(at[0], at[1],
                    at[0] + render.getWidth(), at[1] + render.getHeight()), null);
        }
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // The dialog's window is drawn centred over the screen. For example, a 600 px wide
            // dialog on a 1280 px root is shifted by 340 px.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        return bitmap;
    }

    static void writeScreen(Activity activity, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // For PNG the quality argument has no effect, because the format is lossless.
            screenshot(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + currentScreen(activity) + " -> " + file);
    }

    /** Runs the app for about ms of looper and real time, drawing a game's frames as it goes. */
    static void play(Activity activity, long ms) throws Exception {
        // Steps of 50 ms, so 2000 ms gives 40 steps. Each step draws a frame so a game keeps
        // rendering, then sleeps the same time in real time so background threads can keep pace.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screenshot(activity);
            Thread.sleep(50);
        }
    }

    /**
     * With -Dtaps="x,y x,y ..." the start goes on to the single-player table and replays these
     * taps there, 2 s apart: on a showing dialog, else on the render view (frame-buffer pixels).
     */
    @Test
    public void start() throws Exception {
        Activity activity = launch();
        // Without the property, only the start screen is written.
        String taps = System.getProperty("taps");
        if (taps != null) {
            activity.findViewById(R.id.start_screen_start).performClick();
            idle(activity, R.id.choose_game_screen);
            activity.findViewById(R.id.choose_game_single_play).performClick();
            idle(activity, R.id.game_render_view);
            play(activity, 2000);
            // trim keeps leading spaces from producing an empty first token. An empty property
            // still splits into one empty token, which is skipped.
            for (String tap : taps.trim().split("\\s+")) {
                if (tap.isEmpty()) {
                    continue;
                }
                // Each tap must be "x,y". A token without a comma makes xy[1] throw.
                String[] xy = tap.split(",");
                android.app.Dialog dialog = ShadowDialog.getLatestDialog();
                // A showing dialog takes the tap, because its window sits on top. Otherwise the
                // tap goes to the game's render view.
                View target = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                        : activity.findViewById(R.id.game_render_view);
                for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    long now = SystemClock.uptimeMillis();
                    // DOWN and UP carry the same coordinates, with 100 ms of play after each, so
                    // the game sees a short tap. Each tap is then followed by 2 s of play.
                    target.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                            Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0));
                    play(activity, 100);
                }
                play(activity, 2000);
            }
        }
        writeScreen(activity, new File("target/screen.png"));
    }
}
