/*
 * Runs the slide animations between the gaming screen and other screens, and turns each
 * animation's start and end into callbacks on a list of ScreenListener observers. Each start
 * method stores its views, screen types and observer list in shared fields, and the listener inner
 * classes read those fields when an animation fires, so only one transition is tracked at a time
 * and a new call replaces the previous one's targets. A swap chains two animations: the main view
 * slides out, then the side view slides in from the opposite side. Below Honeycomb no animation
 * runs and the same callbacks are called directly, for enter transitions only after the screen is
 * first drawn.
 */
package com.solrirel.game.doudizhu.activities.game;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.game.GameHost.ScreenListener;
import com.solrirel.game.doudizhu.activities.game.GameHost.ScreenType;
import com.solrirel.game.doudizhu.activities.game.basicscreens.GameMain;

import java.util.ArrayList;

public class ScreenTransition {
	/**
	 * Reports a move from GAMING to the stored fromState. The leaving and entering callbacks fire
	 * at the start, as the main view becomes visible; the left and entered callbacks fire at the
	 * end, which also clears the busy flag.
	 */
	private class EnterAnimationListener implements AnimationListener {
		@Override
		public void onAnimationStart(Animation animation) {
			mainView.setVisibility(View.VISIBLE);
			notifyLeaving(ScreenType.GAMING, fromState);
			notifyEntering(fromState, ScreenType.GAMING);
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			notifyLeft(ScreenType.GAMING, fromState);
			notifyEntered(fromState, ScreenType.GAMING);
			animating = false;
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	/**
	 * Mirrors the enter listener for a move from fromState to GAMING; the main view is hidden only
	 * after the end callbacks have run.
	 */
	private class ExitAnimationListener implements AnimationListener {
		@Override
		public void onAnimationStart(Animation animation) {
			notifyLeaving(fromState, ScreenType.GAMING);
			notifyEntering(ScreenType.GAMING, fromState);
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			notifyLeft(fromState, ScreenType.GAMING);
			notifyEntered(ScreenType.GAMING, fromState);
			mainView.setVisibility(View.GONE);
			animating = false;
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	/**
	 * First half of a swap: it reports leaving at the start, and at the end hides the main view,
	 * shows the side view and starts the queued slide-in. The busy flag stays set so that it
	 * covers both halves.
	 */
	private class SwapAnimationListener implements AnimationListener {
		@Override
		public void onAnimationStart(Animation animation) {
			notifyLeaving(fromState, toState);
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			notifyLeft(fromState, toState);
			mainView.setVisibility(View.GONE);
			if (sideView != null) {
				sideView.setVisibility(View.VISIBLE);
				// Without animation support the start method drives the second half itself, so the
				// slide-in is not started here.
				if (animSupported) {
					sideView.startAnimation(pendingAnim);
				}
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	/**
	 * Second half of a swap: it reports entering toState, arriving from fromState, and clears the
	 * busy flag before the final entered callback.
	 */
	private class SwapBackAnimationListener implements AnimationListener {
		@Override
		public void onAnimationStart(Animation animation) {
			notifyEntering(toState, fromState);
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			animating = false;
			notifyEntered(toState, fromState);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	public enum TransitionDirection {
		ANIM_OUT_LEFT, ANIM_OUT_RIGHT
	}

	/**
	 * Used for enter transitions without animation support: GameMain calls it once after the
	 * screen has been drawn, and it runs the enter listener's start and end back to back.
	 */
	private class DispatchDrawHandler implements GameMain.DispatchDrawListener {

		@Override
		public void onDispatchDraw() {
			enterListener.onAnimationStart(null);
			enterListener.onAnimationEnd(null);
		}

	}

	/**
	 * True from the start of any transition until its final end callback; read through
	 * isAnimating.
	 */
	private boolean animating;
	/**
	 * Wall-clock start time that isAnimating uses for its timeout.
	 */
	private long animStartTime;
	private View mainView;
	private View sideView;
	/**
	 * currentAnim plays on the main view; pendingAnim is the slide-in queued for the side view
	 * during a swap and is null for enter and exit transitions.
	 */
	private Animation currentAnim;
	private Animation pendingAnim;

	private SwapBackAnimationListener swapBackListener = new SwapBackAnimationListener();
	private SwapAnimationListener swapListener = new SwapAnimationListener();
	private ExitAnimationListener exitListener = new ExitAnimationListener();
	private EnterAnimationListener enterListener = new EnterAnimationListener();
	/**
	 * The four slides are loaded once and reused by every transition, so setting the duration or
	 * listener on one changes it for all later uses.
	 */
	private Animation slideOutRight;
	private Animation slideInRight;
	private Animation slideOutLeft;
	private Animation slideInLeft;
	private ScreenType toState;
	private ScreenType fromState;
	/**
	 * True on API 11 (Honeycomb) and later; otherwise transitions finish without animation and
	 * isAnimating always returns false.
	 */
	private boolean animSupported;

	/**
	 * The caller's list, kept by reference from the latest start call and iterated on every
	 * notification.
	 */
	private ArrayList<ScreenListener> observers;

	ScreenTransition(final Context context) {
		slideOutRight = AnimationUtils.loadAnimation(context,
				R.anim.screen_slide_out_to_right);
		slideInRight = AnimationUtils.loadAnimation(context,
				R.anim.screen_slide_in_from_right);
		slideOutLeft = AnimationUtils.loadAnimation(context,
				R.anim.screen_slide_out_to_left);
		slideInLeft = AnimationUtils.loadAnimation(context,
				R.anim.screen_slide_in_from_left);
		animSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * Example: a transition started at 10000 ms and checked at 13001 ms differs by 3001, which
	 * exceeds 3000, so the flag is cleared and false is returned even though no end callback came.
	 */
	boolean isAnimating() {
		boolean result = false;
		if (animSupported) {
			// A transition running for more than three seconds counts as finished.
			if (animating) {
				if (System.currentTimeMillis() - animStartTime > 3 * 1000) {
					animating = false;
				}
			}
			result = animating;
		}
		return result;
	}

	void startSwapTransition(View mainView, View sideView,
			ScreenType fromState, ScreenType toState,
			TransitionDirection direction, ArrayList<ScreenListener> listeners) {
		animating = true;
		animStartTime = System.currentTimeMillis();
		// All targets are stored before anything runs, because the listeners read these fields
		// rather than any arguments.
		this.mainView = mainView;
		this.sideView = sideView;
		this.fromState = fromState;
		this.toState = toState;
		this.observers = listeners;
		// Without animation the four callbacks run in order here, so observers get leaving, left,
		// entering and entered before this method returns.
		if (!animSupported) {
			swapListener.onAnimationStart(null);
			swapListener.onAnimationEnd(null);
			swapBackListener.onAnimationStart(null);
			swapBackListener.onAnimationEnd(null);
		} else {
			switch (direction) {
			case ANIM_OUT_LEFT:
				// Any animation left from an earlier transition is cancelled before the shared
				// objects get new listeners. Sliding out to the left pairs with the next view
				// sliding in from the right, 200 ms each, so a swap takes about 400 ms.
				if (currentAnim != null) {
					currentAnim.cancel();
				}
				if (pendingAnim != null) {
					pendingAnim.cancel();
				}
				currentAnim = slideOutLeft;
				pendingAnim = slideInRight;
				currentAnim.setDuration(200);
				pendingAnim.setDuration(200);
				currentAnim.setAnimationListener(swapListener);
				pendingAnim.setAnimationListener(swapBackListener);
				break;
			// The mirrored pairing: out to the right, with the next view sliding in from the left.
			case ANIM_OUT_RIGHT:
				if (currentAnim != null) {
					currentAnim.cancel();
				}
				if (pendingAnim != null) {
					pendingAnim.cancel();
				}
				currentAnim = slideOutRight;
				pendingAnim = slideInLeft;
				currentAnim.setDuration(200);
				pendingAnim.setDuration(200);
				currentAnim.setAnimationListener(swapListener);
				pendingAnim.setAnimationListener(swapBackListener);
				break;
			}
			// Only the slide-out starts here; the slide-in waits for the swap listener's end
			// callback.
			mainView.startAnimation(currentAnim);
		}
	}

	void startExitTransition(View mainView, ScreenType fromState,
			ArrayList<ScreenListener> listeners) {
		animating = true;
		animStartTime = System.currentTimeMillis();
		this.observers = listeners;
		// Enter and exit use only the main view, so the side view and any pending slide-in from an
		// earlier swap are dropped.
		this.pendingAnim = null;
		this.mainView = mainView;
		this.fromState = fromState;
		this.sideView = null;
		// Without animation the exit callbacks run at once and the main view is hidden before this
		// returns.
		if (!animSupported) {
			exitListener.onAnimationStart(null);
			exitListener.onAnimationEnd(null);
		} else {
			if (currentAnim != null) {
				currentAnim.cancel();
			}
			currentAnim = slideOutLeft;
			// Enter and exit use one 400 ms slide, the same total as the two 200 ms halves of a
			// swap.
			currentAnim.setDuration(400);
			currentAnim.setAnimationListener(exitListener);
			mainView.startAnimation(currentAnim);
		}
	}

	void startEnterTransition(View mainView, ScreenType fromState,
			ArrayList<ScreenListener> listeners) {
		animating = true;
		animStartTime = System.currentTimeMillis();
		this.observers = listeners;
		this.pendingAnim = null;
		this.mainView = mainView;
		this.fromState = fromState;
		this.sideView = null;
		if (!animSupported) {
			// The main view is cast to GameMain on this path, so it must be that type when
			// animations are unsupported.
			this.mainView.setVisibility(View.VISIBLE);
			// Without animations, listeners are notified once the screen has been drawn.
			((GameMain)mainView).setDispatchDrawListener(new DispatchDrawHandler());
			
		} else {
			if (currentAnim != null) {
				currentAnim.cancel();
			}
			currentAnim = slideInLeft;
			currentAnim.setDuration(400);
			currentAnim.setAnimationListener(enterListener);
			mainView.startAnimation(currentAnim);
		}
	}

	/**
	 * Each notifier passes its pair unchanged to the matching ScreenListener method of every
	 * observer, in list order; a start method must have set the list first.
	 */
	private void notifyLeaving(ScreenType from, ScreenType to) {
		for (ScreenListener l : observers) {
			l.onStateLeaving(from, to);
		}
	}

	private void notifyLeft(ScreenType from, ScreenType to) {
		for (ScreenListener l : observers) {
			l.onStateLeave(from, to);
		}
	}

	private void notifyEntering(ScreenType to, ScreenType from) {
		for (ScreenListener l : observers) {
			l.onStateEntering(to, from);
		}
	}

	private void notifyEntered(ScreenType to, ScreenType from) {
		for (ScreenListener l : observers) {
			l.onStateEnter(to, from);
		}
	}

}
