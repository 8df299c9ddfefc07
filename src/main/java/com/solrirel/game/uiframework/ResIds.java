/*
 * Holds a resource identifier constant that DisplayInfo reads as an integer resource.
 */
package com.solrirel.game.uiframework;

public final class ResIds {
	public static final class Dimens {
		public static final int dpi = 2131230722;
	}
}
