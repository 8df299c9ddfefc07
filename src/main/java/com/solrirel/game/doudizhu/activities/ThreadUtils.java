/*
 * Logs a warning carrying a fresh Throwable's stack, which points at the caller, only when
 * DebugLog.enabled is set and the current looper is not the main one.
 */
package com.solrirel.game.doudizhu.activities;

import android.os.Looper;
import android.util.Log;

import com.solrirel.game.debug.DebugLog;

/**
 * Thread checks. They only log: a call from another thread is reported, never stopped.
 */
public class ThreadUtils {
    public static void assertMainThread() {
        if (DebugLog.enabled && Looper.myLooper() != Looper.getMainLooper()) {
            Log.w("JuneGame", "Not on the main thread:" + DebugLog.getThreadInfo(), new Throwable());
        }
    }
}
