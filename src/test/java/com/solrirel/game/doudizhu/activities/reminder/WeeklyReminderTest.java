/*
 * Checks the weekly reminder in one test. Pausing the launched activity schedules a repeating RTC
 * alarm. Firing the alarm's PendingIntent posts notification 1, and that notification's content
 * intent starts StartActivity. Resuming removes both the alarm and the notification. The
 * fire-and-open steps must run between the pause and the resume, because the alarm exists only in
 * that window.
 */
package com.solrirel.game.doudizhu.activities.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.text.format.DateUtils;

import com.solrirel.game.doudizhu.activities.game.StartLauncher;
import com.solrirel.game.doudizhu.activities.game.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNotificationManager;

/** The weekly alarm is set on pause, its notification opens the game, resume cancels both. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeeklyReminderTest {

    @Test
    public void alarmSetOnPauseNotifiesAndIsCancelledOnResume() throws Exception {
        Activity activity = StartLauncher.launch();
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowNotificationManager notifications = shadowOf(
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        // No alarm exists before the pause, so any alarm found afterwards can only have been set
        // by onPause.
        assertNull(alarms.getNextScheduledAlarm());

        instrumentation.callActivityOnPause(activity);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        // The interval and the first trigger are both one week: 7 * 86,400,000 = 604,800,000 ms.
        assertEquals(7 * DateUtils.DAY_IN_MILLIS, alarm.getIntervalMs());
        // The wall clock is read after scheduling, so the one-minute tolerance absorbs the time
        // the pause took.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - System.currentTimeMillis() - 7 * DateUtils.DAY_IN_MILLIS) < 60000);

        // The alarm's PendingIntent is delivered through the main looper, so the looper must idle
        // before the receiver has posted the notification.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = notifications.getNotification(1);
        // Sending the content intent only records the started activity on the application's
        // shadow, which the next assertion reads.
        notification.contentIntent.send();
        assertEquals(StartActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        instrumentation.callActivityOnResume(activity);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // A cancelled notification is no longer returned for id 1, so null shows that resume
        // cleared it.
        assertNull(notifications.getNotification(1));
    }
}
