/*
 * Always answers null; LogPrinter never reads its context, so logging still works with it.
 */
package com.bramelio.wechatpay.plugin.logging.context;

import android.content.Context;

/**
 * The plugin's application context, which Logger hands to LogPrinter with each line. Nothing in
 * this tree gives the plugin a context, so there is none to answer.
 */
public final class AppContext {

	public static Context get() {
		return null;
	}
}
