/*
 * Turns platform motion events into TouchEvent records scaled to frame-buffer coordinates and
 * queues them until a reader drains the queue. onTouch runs on the UI thread and getTouchEvents on
 * whichever thread polls input, so both synchronize on this object. A press records its position
 * and pointer as the reference point. Later up and drag events for that same pointer are flagged
 * swipeUp when they end more than the threshold higher. A map keyed by pointer holds each
 * pointer's latest position and down state, and it is cleared on every drain.
 */
package com.solrirel.game.uiframework.impl;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.solrirel.game.uiframework.Input.TouchEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndroidTouchHandler implements TouchHandler {
	private static class Pointer {
        public int x;
        public int y;
        public boolean down;
    }

    /**
     * Keyed by pointer id. An entry is added the first time a pointer is seen, and the map is
     * emptied whenever events are drained.
     */
    private Map<Integer, Pointer> pointers = new HashMap<Integer, Pointer>();
    private List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
    private float scaleX;
    private float scaleY;
    private int swipeThreshold;
    /**
     * The position and pointer id of the most recent press, used as the reference for swipe
     * detection.
     */
    private int lastX;
    private int lastY;
    private int lastPointerId;

    public AndroidTouchHandler(View view, Context context, float scaleX, float scaleY) {
        view.setOnTouchListener(this);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // display.getMetrics fills dm. A densityDpi of 320 gives a threshold of 32, and 240 gives
        // 24; any fraction is truncated.
        display.getMetrics(dm);
        // a tenth of an inch, in pixels
        this.swipeThreshold = (int) (dm.densityDpi * 0.1);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        synchronized (this) {
            // Masking removes the pointer index, so the pointer-down and pointer-up actions
            // compare equal to their constants.
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            // The pointer index sits in the bits above the action. A second finger going down
            // gives index 1. For MOVE the index is 0, and the loop below reads every pointer
            // instead.
            int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            int pointerId = event.getPointerId(pointerIndex);

            int x;
            int y;
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            	TouchEvent touchEvent = new TouchEvent();
                touchEvent.type = TouchEvent.TOUCH_DOWN;
                touchEvent.pointer = pointerId;
                // Raw view coordinates are multiplied by the frame-buffer-to-display ratio and
                // truncated. For example, scaleX 0.5 maps x 601 to 300.
                touchEvent.x = x = (int) (event.getX(pointerIndex) * scaleX);
                touchEvent.y = y = (int) (event.getY(pointerIndex) * scaleY);
                lastX = x;
                lastY = y;
                lastPointerId = pointerId;
                touchEvents.add(touchEvent);

                updatePointer(pointerId, x, y, true);
            }

            // CANCEL is reported as TOUCH_UP, so a cancelled gesture still ends with a release
            // event.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
            		|| action == MotionEvent.ACTION_CANCEL) {
            	TouchEvent touchEvent = new TouchEvent();
                touchEvent.type = TouchEvent.TOUCH_UP;
                touchEvent.pointer = pointerId;
                touchEvent.x = x = (int) (event.getX(pointerIndex) * scaleX);
                touchEvent.y = y = (int) (event.getY(pointerIndex) * scaleY);
                // an upward move past the threshold since the last press counts as a swipe up
                if (pointerId == lastPointerId) {
                	// Screen y grows downward, so lastY - y is positive when the finger ends
                	// higher. With a press at y 500, a release at 460 and a threshold of 32, the
                	// difference of 40 is over 32, so it counts as a swipe. Other pointers keep
                	// the default false.
                	if (lastY - y > swipeThreshold) {
                		touchEvent.swipeUp = true;
                	} else {
                		touchEvent.swipeUp = false;
                	}
                }

                touchEvents.add(touchEvent);

                updatePointer(pointerId, x, y, false);
            }

            if (action == MotionEvent.ACTION_MOVE) {
                int pointerCount = event.getPointerCount();
                // A MOVE event carries every active pointer, so one drag event is queued per
                // pointer, and pointerId is reassigned on each pass.
                for (int i = 0; i < pointerCount; i++) {
                    x = (int) (event.getX(i) * scaleX);
                    y = (int) (event.getY(i) * scaleY);
                    pointerId = event.getPointerId(i);

                    TouchEvent touchEvent = new TouchEvent();
                    touchEvent.type = TouchEvent.TOUCH_DRAGGED;
                    touchEvent.pointer = pointerId;
                    touchEvent.x = x;
                    touchEvent.y = y;
                    // Only the pointer of the latest press is compared against lastY.
                    if (pointerId == lastPointerId) {
                    	if (lastY - y > swipeThreshold) {
                    		touchEvent.swipeUp = true;
                    	} else {
                    		touchEvent.swipeUp = false;
                    	}
                    }
                    touchEvents.add(touchEvent);

                    updatePointer(pointerId, x, y, true);
                }
            }
            return true;
        }
    }

    private void updatePointer(int pointerId, int x, int y, boolean down) {
        // Creates the entry on first use, then updates it in place.
        if (!pointers.containsKey(pointerId)) {
            Pointer pointer = new Pointer();
            pointers.put(pointerId, pointer);
        }

        Pointer pointer = pointers.get(pointerId);
        pointer.x = x;
        pointer.y = y;
        pointer.down = down;
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        synchronized (this) {
            List<TouchEvent> events;
            // An empty queue returns null instead of an empty list, so callers must check for
            // null.
            if (touchEvents.size() == 0) {
            	events = null;
            } else {
            	// Copying before clearing gives the caller a list that later touches cannot
            	// change.
            	events = new ArrayList<TouchEvent>();
            	events.addAll(touchEvents);
            	touchEvents.clear();
            	// Pointer states are reset on every drain, not only when a pointer is released.
            	pointers.clear();
            }
            return events;
        }
    }
}
