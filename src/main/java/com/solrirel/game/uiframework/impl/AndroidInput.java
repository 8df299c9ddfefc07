/*
 * Connects a view to a key handler and a touch handler and applies the frame-buffer scale to
 * touches. Through Input it exposes only the touch queue.
 */
package com.solrirel.game.uiframework.impl;

import android.content.Context;
import android.view.View;

import com.solrirel.game.uiframework.Input;

import java.util.List;

public class AndroidInput implements Input {
	private AndroidKeyHandler keyHandler;
	private TouchHandler touchHandler;

	public AndroidInput(Context context, View view, KeyListener listener, float scaleX, float scaleY) {
		// Each handler registers itself on the view when it is built, so constructing this object
		// is what starts input delivery.
		this.keyHandler = new AndroidKeyHandler(view, listener);
        this.touchHandler = new AndroidTouchHandler(view, context, scaleX, scaleY);
    }

	@Override
	public List<TouchEvent> getTouchEvents() {
		return touchHandler.getTouchEvents();
	}
}
