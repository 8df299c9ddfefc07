package com.shared.app.res;

/**
 * Values shared across the app.
 */
public class Global {
	/**
	 * The avatar given to a player who joins without one: empty, so the default icon is shown.
	 */
	public static final byte[] DEFAULT_AVATAR = new byte[0];
}
