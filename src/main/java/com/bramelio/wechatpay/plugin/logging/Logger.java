/*
 * Static logging facade: each level method passes its message, together with the context from
 * AppContext.get(), to one shared LogPrinter.
 */
package com.bramelio.wechatpay.plugin.logging;

import com.bramelio.wechatpay.plugin.logging.context.AppContext;

public final class Logger {

	/**
	 * A single printer serves every static call and is created once, when the class initializes.
	 */
	private static LogPrinter printer = new LogPrinter();

	public static boolean enabled = false;
	public static String tag = "bramelio";

	public static void info(Object msg) {
		printer.logInfo(AppContext.get(), msg);
	}

	public static void error(Object e) {
		printer.logError(AppContext.get(), e);
	}

	public static void warn(Object msg) {
		printer.logWarn(AppContext.get(), msg);
	}

	public static void debug(Object msg) {
		printer.logDebug(AppContext.get(), msg);
	}
}
