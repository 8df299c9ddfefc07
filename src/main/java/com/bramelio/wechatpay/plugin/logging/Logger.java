package com.bramelio.wechatpay.plugin.logging;

import com.bramelio.wechatpay.plugin.logging.context.AppContext;

public final class Logger {

	/**
	 * One static printer serves every caller.
	 */
	private static LogPrinter logger = new LogPrinter();

	public static boolean enabled = false;
	public static String tag = "bramelio";

	/**
	 * Each level method reads AppContext anew per call and never caches it.
	 */
	public static void info(Object msg) {
		logger.logInfo(AppContext.get(), msg);
	}

	public static void error(Object e) {
		logger.logError(AppContext.get(), e);
	}

	public static void warn(Object w) {
		logger.logWarn(AppContext.get(), w);
	}

	public static void debug(Object d) {
		logger.logDebug(AppContext.get(), d);
	}
}
