/*
 * Goes from the start screen through the multiplayer hint and popup into the hotspot lobby, then
 * opens the user-info screen. There it sets a name and runs the avatar flow: a content pick, then
 * a crop request, both answered through the shadow activity's results. It checks that the cropped
 * bitmap is shown and written to a file, and that leaving goes back to the lobby with the name and
 * the image-changed flag stored in preferences.
 */
package com.solrirel.game.doudizhu.activities.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.StartLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** From the hotspot lobby's user-info button, the name and a cropped avatar are saved. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonInfoScreenTest {

    @Test
    public void nameAndCroppedAvatarSavedThenBackToTheLobby() throws Exception {
        Activity activity = StartLauncher.launch();
        activity.findViewById(R.id.start_screen_start).performClick();
        StartLauncher.idle(activity, R.id.choose_game_screen);
        activity.findViewById(R.id.choose_game_multi_play).performClick();
        // The first-time hint shows here because this test has not ticked it. Knowing it opens the
        // choose-game popup.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_know).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_choose_game_btn_ap).performClick();
        StartLauncher.idle(activity, R.id.ap_game_btn_user_info);
        activity.findViewById(R.id.ap_game_btn_user_info).performClick();
        StartLauncher.idle(activity, R.id.person_info_name_edit);
        assertEquals("PERSON_INFO", StartLauncher.currentScreen(activity));

        ((EditText) activity.findViewById(R.id.person_info_name_edit)).setText("Alice");
        ImageView icon = activity.findViewById(R.id.person_info_user_icon);
        // Tapping the icon starts a content picker for a result.
        icon.performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Answering the pick with an image leads the screen to start the crop request, which is
        // checked next.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(2, crop.requestCode);
        // The returned bitmap takes the crop intent's outputX and outputY sizes. It comes back in
        // the data extra, as a crop result does.
        Bitmap cropped = Bitmap.createBitmap(crop.intent.getIntExtra("outputX", 0),
                crop.intent.getIntExtra("outputY", 0), Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.RED);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        // A red centre pixel shows that the icon now displays the returned bitmap.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // The avatar is written to the app's file at once, before leaving the screen.
        assertTrue(activity.getFileStreamPath("player_image_file").length() > 0);

        activity.findViewById(R.id.person_info_exit).performClick();
        StartLauncher.idle(activity, R.id.ap_game_btn_user_info);
        assertEquals("AP_MULTI_GAME", StartLauncher.currentScreen(activity));
        SharedPreferences prefs = activity.getSharedPreferences("game", 0);
        // The name and the image-changed flag are stored by the time the lobby shows again.
        assertEquals("Alice", prefs.getString("player_name", null));
        assertTrue(prefs.getBoolean("player_image_changed", false));
    }
}
