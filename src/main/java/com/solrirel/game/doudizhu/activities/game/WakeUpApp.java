/*
 * Keeps a weekly reminder. scheduleWeeklyAlarm registers a repeating RTC alarm that first fires
 * seven days from now. cancelAlarm removes it by building an equal PendingIntent. Each time the
 * alarm fires, onReceive posts a notification with a randomly chosen message that opens
 * StartActivity. cancelNotification removes that notification through the shared id 1.
 */
package com.solrirel.game.doudizhu.activities.game;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;

import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.R;

import java.util.Calendar;
import java.util.Random;

public class WakeUpApp extends BroadcastReceiver {

	private static String[] reminderMessages = { "快叫上小伙伴们一起来对战吧！",
			"闲着没事，玩一把！", "嘿嘿，有段时间没玩了把！", "最近好像没怎么玩哦.", "无聊，就斗两局玩玩!" };

	public void scheduleWeeklyAlarm(Context context) {
		if (DebugLog.enabled) {
			Log.d("JuneGame", "WakeUpApp, start the alarm");
		}
		AlarmManager manager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, WakeUpApp.class);
		// Request code 0 and the same explicit intent make this PendingIntent equal to the one in
		// cancelAlarm. setRepeating therefore replaces the earlier alarm instead of adding another
		// on every pause.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				intent, 0);
		Calendar cal = Calendar.getInstance();
		long millis = System.currentTimeMillis();
		// 7 × 86,400,000 = 604,800,000 ms, used both as the delay to the first alarm and as the
		// repeat interval.
		long sevenDayMillis = 7 * DateUtils.DAY_IN_MILLIS;
		millis += sevenDayMillis;
		cal.setTimeInMillis(millis);
		// An RTC alarm does not wake a sleeping device; it is delivered the next time the device
		// is awake.
		manager.setRepeating(AlarmManager.RTC, cal.getTimeInMillis(),
				sevenDayMillis, pendingIntent);
	}

	public void cancelAlarm(Context context) {
		if (DebugLog.enabled) {
			Log.d("JuneGame", "WakeUpApp, cancel the alarm");
		}

		AlarmManager manager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, WakeUpApp.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				intent, 0);
		manager.cancel(pendingIntent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (DebugLog.enabled) {
			Log.d("JuneGame", "Receive alarm, set up notification.");
		}
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		long currentTime = System.currentTimeMillis();
		Notification notification = new Notification(R.drawable.ic_launcher,
				"单机斗地主", currentTime);
		notification.defaults = Notification.DEFAULT_SOUND;
		Random random = new Random();
		// nextInt(5) yields 0 to 4, one index for each of the five messages.
		int index = random.nextInt(5);
		String message;
		if (index < 0 || index > 4) {
			message = reminderMessages[0];
		} else {
			message = reminderMessages[index];
		}
		notification.setLatestEventInfo(context, "单机斗地主", message,
				PendingIntent.getActivity(context, 0, new Intent(context,
						StartActivity.class), 0));
		// Id 1 replaces any earlier reminder and matches the id that cancelNotification removes.
		nm.notify(1, notification);
	}

	public static void cancelNotification(Context ctx) {
		NotificationManager nMgr = (NotificationManager) ctx
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nMgr.cancel(1);
	}
}
