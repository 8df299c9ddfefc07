package com.solrirel.game.debug;

public class DebugLog {
	public static boolean enabled = true;

	public static String getThreadInfo() {
		String s = " ";
		s += "thread:" + Thread.currentThread().getId();
		return s;
	}
}
