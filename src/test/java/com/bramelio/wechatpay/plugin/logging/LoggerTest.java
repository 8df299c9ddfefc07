/*
 * Runs under Robolectric so that android.util.Log output is captured by ShadowLog and can be read
 * back per tag. The test logs once while Logger is off, then enables it and expects exactly the
 * later info and error entries under the tag.
 */
package com.bramelio.wechatpay.plugin.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Logger prints through LogPrinter, under its tag, only while it is enabled. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoggerTest {

    @Test
    public void printsUnderTheTagOnlyWhileEnabled() {
        Logger.info("off");
        assertTrue(ShadowLog.getLogsForTag("bramelio").isEmpty());

        // enabled is a static flag that the test turns on and leaves on, so the disabled check
        // must come first.
        Logger.enabled = true;
        Logger.info("paid");
        IllegalStateException failure = new IllegalStateException("no session");
        Logger.error(failure);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("bramelio");
        assertEquals(2, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("paid", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        // The exception itself, not only its text, is expected on the error entry.
        assertEquals(failure, logs.get(1).throwable);
    }
}
