/*
 * Defines plain event records for keys and touches, a callback for key events, and a way to
 * collect the pending touch events.
 */
package com.solrirel.game.uiframework;

import java.util.List;

public interface Input {
	public static class KeyEvent {
		public static final int KEY_DOWN = 0;
		public static final int KEY_UP = 1;
		
		public int type;
		public int keyCode;
		public char keyChar;
	}
	
	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;
		
		public int type;
		public int x, y;
		public int pointer;
		/**
		 * The touch handler sets this on up and drag events once an upward move passes its
		 * threshold.
		 */
		public boolean swipeUp;
	}
	
	public interface KeyListener {
		public boolean onKeyEvent(KeyEvent event);
	}
	
    List<TouchEvent> getTouchEvents();
}
