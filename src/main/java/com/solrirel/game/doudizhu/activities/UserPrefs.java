/*
 * Keeps per-user values in the private "game" SharedPreferences file opened by getPrefs, which the
 * other methods here and ScoreReporter share.
 */
package com.solrirel.game.doudizhu.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

public class UserPrefs {

	public static String getUserUuid(Context ctx) {
		SharedPreferences prefs = getPrefs(ctx);
		String uuid = prefs.getString("user_uuid", null);
		// The id is generated on first use and committed synchronously, so later calls return the
		// same string until the app's data is cleared.
		if (uuid == null) {
			uuid = randomUuid();
			prefs.edit().putString("user_uuid", uuid).commit();
		}

		return uuid;
	}

	public static String randomUuid() {
		return UUID.randomUUID().toString();
	}

	public static String getPlayerName(Context ctx) {
		SharedPreferences prefs = getPrefs(ctx);
		String name = prefs.getString("player_name", "");
		// Both a missing name and an empty stored name fall back to the device model.
		if (TextUtils.isEmpty(name)) {
			return Build.MODEL;
		}
		return name;
	}

	public static SharedPreferences getPrefs(Context ctx) {
		return ctx.getSharedPreferences("game", Context.MODE_PRIVATE);
	}
}
