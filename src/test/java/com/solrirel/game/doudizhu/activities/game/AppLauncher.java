package com.solrirel.game.doudizhu.activities.game;

import android.app.Activity;

/** StartLauncher's steps for tests in other packages. */
public class AppLauncher {

    public static Activity launch() throws Exception {
        return StartLauncher.launch();
    }

    public static void idle(Activity activity, int shownId) {
        StartLauncher.idle(activity, shownId);
    }

    public static String currentScreen(Activity activity) {
        return StartLauncher.currentScreen(activity);
    }
}
