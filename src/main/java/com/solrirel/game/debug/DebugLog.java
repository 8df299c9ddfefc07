/*
 * Holds a shared logging switch and a thread-id suffix for log messages.
 */
package com.solrirel.game.debug;

public class DebugLog {
	public static boolean enabled = true;

	public static String getThreadInfo() {
		return " thread:" + Thread.currentThread().getId();
	}
}
