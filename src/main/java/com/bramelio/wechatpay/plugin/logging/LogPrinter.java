/*
 * Each method prints only when Logger.enabled is true, turning its message into text with
 * String.valueOf, so null prints as "null"; the context argument is never read.
 */
package com.bramelio.wechatpay.plugin.logging;

import android.content.Context;
import android.util.Log;

/**
 * Prints Logger's lines to the Android log under Logger.tag, and only while Logger.enabled is set.
 * The context may be null; printing does not need it.
 */
public class LogPrinter {

	public void logInfo(Context context, Object msg) {
		if (Logger.enabled) {
			Log.i(Logger.tag, String.valueOf(msg));
		}
	}

	public void logError(Context context, Object e) {
		if (Logger.enabled) {
			// A Throwable passed here also has its stack trace logged.
			Log.e(Logger.tag, String.valueOf(e), e instanceof Throwable ? (Throwable) e : null);
		}
	}

	public void logWarn(Context context, Object msg) {
		if (Logger.enabled) {
			Log.w(Logger.tag, String.valueOf(msg));
		}
	}

	public void logDebug(Context context, Object msg) {
		if (Logger.enabled) {
			Log.d(Logger.tag, String.valueOf(msg));
		}
	}
}
