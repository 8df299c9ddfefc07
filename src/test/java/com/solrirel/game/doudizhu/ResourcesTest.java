/*
 * Checks that the built resources answer to the ids in R: the settings panel inflates with the
 * views the code looks up, and a string, a dimension and an integer resolve to fixed values under
 * the test's default configuration.
 */
package com.solrirel.game.doudizhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The compiled resources answer to the ids in R. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void settingsLayoutInflatesWithItsViews() {
        Context context = RuntimeEnvironment.getApplication();
        // The layout is inflated with no parent, so this checks lookup by id and view types, not
        // layout.
        View panel = View.inflate(context, R.layout.setting_panel, null);

        SeekBar speed = (SeekBar) panel.findViewById(R.id.game_speed_bar);
        // SettingsDialog shows 5000 minus the card delay, which is at least 800 ms.
        assertEquals(4200, speed.getMax());
        assertTrue(panel.findViewById(R.id.male_check) instanceof ImageView);
        assertTrue(panel.findViewById(R.id.music_check) instanceof ImageView);
    }

    @Test
    public void stringAndDimenResolve() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertTrue(res.getString(R.string.hint_slide_out).length() > 0);
        // getDimension returns pixels as a float, and the cast drops any fraction.
        assertEquals(230, (int) res.getDimension(R.dimen.host_area_height_1280));
        // This integer is read through the UI framework's ResIds rather than this app's R, so both
        // id tables must point at the same resource.
        assertEquals(320, res.getInteger(com.solrirel.game.uiframework.ResIds.Dimens.dpi));
    }
}
