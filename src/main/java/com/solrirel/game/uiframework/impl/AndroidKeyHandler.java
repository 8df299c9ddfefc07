/*
 * Receives key events from a view and copies each press or release into a pooled KeyEvent. It
 * tracks which low key codes are held down and hands each event to the KeyListener. The listener's
 * return value decides whether the platform treats the key as consumed. The constructor registers
 * the handler on the view and takes focus so that keys arrive.
 */
package com.solrirel.game.uiframework.impl;

import android.view.View;

import com.solrirel.game.uiframework.Input.KeyEvent;
import com.solrirel.game.uiframework.Input.KeyListener;
import com.solrirel.game.uiframework.Pool;

import java.util.ArrayList;
import java.util.List;

public class AndroidKeyHandler implements View.OnKeyListener {
	/**
	 * Indexed by key code. Only codes 1 through 126 are tracked; other codes are queued but not
	 * recorded here.
	 */
	private boolean[] keysDown = new boolean[128];
    private KeyListener listener;
    private List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();
    private List<KeyEvent> spareKeyEvents = new ArrayList<KeyEvent>();
    private Pool<KeyEvent> pool;

	public AndroidKeyHandler(View view, KeyListener listener) {
        this.listener = listener;
        Pool.Factory<KeyEvent> factory = new Pool.Factory<KeyEvent>() {
            @Override
            public KeyEvent create() {
                return new KeyEvent();
            }
        };
        pool = new Pool<KeyEvent>(factory, 100);
        view.setOnKeyListener(this);
        // A view receives key events only while it has focus, so it is made focusable in touch
        // mode and asked for focus.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        // Batches of repeated characters are declined and left to the platform.
        if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE) return false;
        KeyEvent keyEvent = pool.obtain();
        // The lock guards keysDown and keyEvents. The listener call below runs outside the lock.
        synchronized (this) {
            keyEvent.keyCode = keyCode;
            keyEvent.keyChar = (char) event.getUnicodeChar();
            if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
                keyEvent.type = KeyEvent.KEY_DOWN;
                if (keyEvent.keyCode > 0 && keyEvent.keyCode < 127)
                    keysDown[keyEvent.keyCode] = true;
            }
            if (event.getAction() == android.view.KeyEvent.ACTION_UP) {
                keyEvent.type = KeyEvent.KEY_UP;
                if (keyEvent.keyCode > 0 && keyEvent.keyCode < 127)
                    keysDown[keyEvent.keyCode] = false;
            }
            keyEvents.add(keyEvent);
        }
        // Returning true tells the platform the key was consumed.
        return listener.onKeyEvent(keyEvent);
    }
}
