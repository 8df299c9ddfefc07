/*
 * The game's single activity. onCreate builds the singletons and attaches the hint manager before
 * super.onCreate. After that it starts audio, runs the package check and initialises analytics and
 * platform SDKs. Pause and resume are forwarded to screens, audio and the weekly reminder alarm.
 * onDestroy tears everything down and kills the process when the native heap nears the memory
 * class. Back presses go to the screens first and leave the activity only through the platform
 * exit callback.
 */
package com.solrirel.game.doudizhu.activities.game;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Debug;
import android.util.Log;

import com.bowpq.fnzort.a.a_2;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.ScoreReporter;
import com.solrirel.game.doudizhu.activities.game.basicscreens.PersonInfoScreen;
import com.solrirel.game.doudizhu.activities.game.basicscreens.ViewRecycler;
import com.solrirel.game.doudizhu.broadcast.BroadcastManager;
import com.solrirel.game.uiframework.Screen;
import com.solrirel.game.uiframework.impl.JuneGame;
import com.solrirel.game.uiframework.Input.KeyEvent;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONObject;

public class StartActivity extends JuneGame {

	private GameHost screens;
	private GameController audio;

	@Override
	public void onCreate(Bundle bundle) {
		if (DebugLog.enabled) {
			Log.d("JuneGame", "Activity onCreate - start:" + this);
		}
		// Must come first: the getInstance calls below return null until their create methods have
		// run.
		initSingletons();
		if (DebugLog.enabled) {
			Log.d("JuneGame", "Activity finish init singletone:" + this);
		}
		screens = GameHost.getInstance();
		// Called directly after GameHost.create, which is the precondition attachGame states.
		GameHintManager.getInstance().attachGame(this);
		super.onCreate(bundle);
		if (DebugLog.enabled) {
			Log.d("JuneGame", "Start Activity after super onCreate");
		}
		audio = GameController.getInstance();
		// Audio is initialised only after super.onCreate, using the audio object from the base
		// class.
		audio.state.init(getAudio(), getApplicationContext());
		audio.state.start();
		// Runs on every creation; a mismatched package name brings up a blocking warning dialog.
		UtilImpl.checkPackageIntegrity(getApplicationContext());
		if (DebugLog.enabled) {
			Log.d("JuneGame", "Start Activity out");
		}

		UMGameAgent.init(getApplicationContext());
		ScoreReporter.reportStart(getApplicationContext());
		a_2 sdkConfig = new a_2();
		sdkConfig.a = "APP_ID_PLACEHOLDER";
		sdkConfig.b = "APP_KEY_PLACEHOLDER";
		com.bowpq.fnzort.a.b.a(getApplicationContext(), sdkConfig);

		setupDuokuSdk();
	}

	private void setupDuokuSdk() {
		// The platform replies with JSON. Only function_code 5001 leads to the second init step,
		// and a parse error is only printed, so initBdGame is then never called.
		IDKSDKCallBack mDkCallback = new IDKSDKCallBack() {
			@Override
			public void onResponse(String params) {
				Log.d("GameMainActivity", params);
				try {
					JSONObject jsonRes = new JSONObject(params);
					int function_code = jsonRes.getInt("function_code");
					// 5001: the platform finished its own init
					if (function_code == 5001) {
						initBdGame();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		DKPlatform.getInstance().init(this, true,
				DKPlatformSettings.SdkMode.SDK_PAY,
				null,
				null, null, mDkCallback);
	}

	private void initBdGame() {
		DKPlatform.getInstance().bdgameInit(this, new IDKSDKCallBack() {
			@Override
			public void onResponse(String params) {
				Log.d("GameMainActivity", "bggameInit success");
			}
		});
	}

	private void initSingletons() {
		GameHost.create(this);
		BroadcastManager.init(getApplicationContext());
		GameHintManager.create();
		GameController.create();
	}

	@Override
	protected void initContentView() {
		// Reads screens, so screens must already be set by the time the base class calls this.
		// The InitTask started below lays out the game screen, so the scaler is set up first.
		DimenScaler.getInstance().init(getApplicationContext());
		mRenderView = screens.createRenderView(this, mFrameBuffer);
	}

	@Override
	public void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
		// Resume removes the reminder notification and alarm, and onPause schedules the alarm
		// again, so the seven days count from the last time the game was left.
		WakeUpApp.cancelNotification(this);
		new WakeUpApp().cancelAlarm(this);
		screens.resume();
		audio.state.resume();
		DKPlatform.getInstance().resumeBaiduMobileStatistic(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
		new WakeUpApp().scheduleWeeklyAlarm(this);
		screens.pause();
		audio.state.pause();
		// Drops queued hint messages and dismisses popups while the activity is not visible.
		GameHintManager.getInstance().clearHints();
		DKPlatform.getInstance().pauseBaiduMobileStatistic(this);
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		if (DebugLog.enabled) {
			Log.d("JuneGame", "Activity onDestroy, start:" + this);
		}
		// The pending init is cancelled before the base class tears down. The screens are cleared
		// only afterwards.
		screens.cancelInit();
		super.onDestroy();
		screens.clearScreens();
		audio.state.release();
		GameHintManager.getInstance().clearHints();
		// Runs last among the teardown calls, because the calls above still need the singleton
		// references that this clears.
		releaseSingletons();
		if (DebugLog.enabled) {
			Log.d("JuneGame", "Activity onDestroy, after release singletons:"
					+ this);
		}
		// Heap bytes divided by 1,000,000 are compared with 80% of the memory class. Example: a
		// class of 64 gives a threshold of 51.2, so a 52,000,000-byte native heap (52) kills the
		// process.
		long nativeSize = Debug.getNativeHeapSize();
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		int totalMem = activityManager.getMemoryClass();
		if (DebugLog.enabled) {
			Log.v("JuneGame", "Destroy: Max memeory "
					+ Runtime.getRuntime().maxMemory() / 1000000 + ";TotalMem "
					+ totalMem + "; NativeHeapSize " + Debug.getNativeHeapSize()
					/ 1000000 + ";Release count:"
					+ ViewRecycler.recycledCount);
		}
		// Kill the process when the native heap is close to the memory class
		if (nativeSize / 1000000 > totalMem * 0.8) {
			if (DebugLog.enabled) {
				Log.d("JuneGame", "OnDestroy: kill process");
			}
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	private void releaseSingletons() {
		GameHost.destroy();
		BroadcastManager.release();
		GameHintManager.destroy();
		GameController.destroy();
		screens = null;
		audio = null;
	}

	@Override
	public void onBackPressed() {
		// handleBack returns true when a screen consumed the press. Otherwise the platform exit
		// flow runs, and the real back action happens only in its callback.
		if (!screens.handleBack()) {
			DKPlatform.getInstance().bdgameExit(this, new IDKSDKCallBack() {
				@Override
				public void onResponse(String params) {
					StartActivity.this.superOnBackPressed();
				}
			});
		}
	}

	private void superOnBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// screens is null once releaseSingletons has run, and personInfoView exists only after the
		// person-info screen has been built.
		if (screens != null && screens.personInfoView != null) {
			((PersonInfoScreen) screens.personInfoView).handleActivityResult(
					requestCode, resultCode, data);
		}
	}

	@Override
	public Screen getCurrentScreen() {
		return screens.getSession();
	}
}
