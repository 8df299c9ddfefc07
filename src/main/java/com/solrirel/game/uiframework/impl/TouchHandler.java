/*
 * A view touch listener that also lets callers drain the touch events it has queued.
 */
package com.solrirel.game.uiframework.impl;

import android.view.View;

import com.solrirel.game.uiframework.Input.TouchEvent;

import java.util.List;

public interface TouchHandler extends View.OnTouchListener {
    public List<TouchEvent> getTouchEvents();
}
