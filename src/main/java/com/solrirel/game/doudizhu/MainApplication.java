/*
 * Initializes the DKPlatform SDK with this application object when the app process is created.
 */
package com.solrirel.game.doudizhu;

import android.app.Application;

import com.duoku.platform.single.DKPlatform;

public class MainApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		DKPlatform.getInstance().invokeBDInitApplication(this);
	}
}
