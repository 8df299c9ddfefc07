/*
 * Runs the start screen, which has a version label and a start button. Clicking start asks the
 * GameHost singleton to show the start flow and plays a click sound through GameController.
 * Tapping the version label quickly and repeatedly adds a tap counter to the label. After enough
 * taps it adds the build string and the value of a manifest metadata key. The constructor
 * registers a listener with GameHost, and that listener does nothing on state entry.
 */
package com.solrirel.game.doudizhu.activities.game.basicscreens;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.GameController;
import com.solrirel.game.doudizhu.activities.game.GameHost;

public class StartScreen extends LinearLayout {
    private Context context;

    public StartScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        GameHost.getInstance().addListener(new ScreenStateListener());
    }

    protected static String getVersionName(Context context) {
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package itself cannot be found, the version string bundled in resources is
            // shown instead.
            version = context.getString(R.string.app_version);
        }

        return version;
    }

    protected static Object getMetaData(Context context, String key) {
        // Stays null when the package lookup fails or the key is absent; the click listener treats
        // null as nothing to show.
        Object result = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (applicationInfo.metaData.containsKey(key)) {
                result = applicationInfo.metaData.get(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    protected void showVersion(String suffix) {
        TextView versionView = (TextView) findViewById(R.id.version);
        if (versionView != null) {
            // The label and version name are rebuilt on every call. A non-null suffix is appended,
            // and null restores the plain version.
            String version = String.format("版本号：%s", getVersionName(context));
            if (suffix != null) {
                version += suffix;
            }
            versionView.setText(version);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        final GameHost host = GameHost.getInstance();
        final GameController sounds = GameController.getInstance();

        // version
        TextView versionView = (TextView) findViewById(R.id.version);
        if (versionView != null) {
            versionView.setOnClickListener(new VersionClickListener());
        }
        showVersion(null);

        ImageButton startButton = (ImageButton) findViewById(R.id.start_screen_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.showStart();
                sounds.playClick();
            }
        });
    }

    private class ScreenStateListener extends GameHost.ScreenAdapter {
        @Override
        public void onStateEnter(GameHost.ScreenType newScreen, GameHost.ScreenType leftScreen) {
        }
    }

    /**
     * Counts taps that come less than 500 ms apart. Example with taps at 0, 300, 600, 900 and 1200
     * ms: the fifth tap makes the count 5 and shows "(click:5)". The tenth such tap shows
     * "(click:10)". Every tap after that shows the build string and metadata value instead, with
     * no further timing or reset. A gap of 500 ms or more resets the count to 0 and restores the
     * plain version.
     */
    public class VersionClickListener implements OnClickListener {
        private long lastClickTime = 0;
        private long clickCount = 0;

        @Override
        public void onClick(View v) {
            if (clickCount >= 10) {
                Object value = getMetaData(v.getContext(), "UMENG_CHANNEL");
                if (value != null) {
                    String version = context.getString(R.string.app_version_build);
                    String suffix = String.format("(%s) C:%s", version, value.toString());
                    showVersion(suffix);
                }

            } else {
                long currentTime = System.currentTimeMillis();
                long duration = currentTime - lastClickTime;
                // lastClickTime is 0 only before the first tap or after a reset, so that tap
                // always counts however much time has passed.
                if (lastClickTime == 0 || duration < 500) {
                    lastClickTime = currentTime;
                    clickCount++;

                    if (clickCount >= 5) {
                        String suffix = String.format("(click:%d)", clickCount);
                        showVersion(suffix);
                    }

                } else {
                    lastClickTime = 0;
                    clickCount = 0;

                    showVersion(null);
                }
            }
        }
    }
}
