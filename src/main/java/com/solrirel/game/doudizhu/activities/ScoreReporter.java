/*
 * Sends the player's stored score as a "StartScore" analytics event through UMGameAgent.
 * reportStart is the public entry point and delegates to reportStartScore, which reads the value
 * from the UserPrefs store.
 */
package com.solrirel.game.doudizhu.activities;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.analytics.game.UMGameAgent;

import java.util.Calendar;

/**
 * @description 负责同友盟同步游戏玩家游戏积分
 */

public class ScoreReporter {
	private static boolean reported = false;
	private static long lastSavedScore = 0;
	private static long sessionStart = 0;
	private static long sessionEnd = 0;

	private static Calendar calendar = Calendar.getInstance();
	static {
		calendar.set(2014, 1, 1);
	}

	public static void reportStart(Context ctx) {
		reportStartScore(ctx);
	}

	private static void reportStartScore(Context ctx) {
		SharedPreferences prefs = UserPrefs.getPrefs(ctx);
		// The score is kept as a long under "score" and cast to int for the event; a missing key
		// counts as 0.
		int myScore = (int) prefs.getLong("score", 0);
		UMGameAgent.onEvent(ctx, "StartScore", myScore);
	}

}
