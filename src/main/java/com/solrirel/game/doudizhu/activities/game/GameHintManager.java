/*
 * Routes hint popups and game-screen transitions onto the main thread. Each public request method
 * posts a numbered message to one HintHandler bound to the main looper, and handleMessage then
 * creates, replaces or dismisses the two popups, or calls into the host and the game. At most one
 * instance is referenced at a time: create makes it and destroy drops it. attachGame must run
 * before any message that reads game or host is handled. clearHints drops pending messages 100 to
 * 104 and dismisses both popups, but leaves queued exit (106) and enter (107) messages in place.
 */
package com.solrirel.game.doudizhu.activities.game;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.view.HintPopup;
import com.solrirel.game.uiframework.impl.JuneGame;

public class GameHintManager {

	private GameHost host;
	private JuneGame game;
	/**
	 * Bottom slide hint; null whenever no such popup is showing.
	 */
	private HintPopup hintBox;

	/**
	 * Arrow hint shown at a caller-given point; null whenever it is not showing.
	 */
	private HintPopup arrowHintBox;

	private HintHandler handler;

	private static GameHintManager instance;

	private GameHintManager() {
		// Binding to the main looper means popups are created and dismissed on the UI thread,
		// whichever thread sends the request.
		this.handler = new HintHandler(Looper.getMainLooper());
	}

	public static void create() {
		instance = new GameHintManager();
	}

	public static void destroy() {
		instance = null;
	}

	/**
	 * Returns null before create and after destroy, so callers reached after StartActivity
	 * releases its singletons get null.
	 */
	public static synchronized GameHintManager getInstance() {
		return instance;
	}

	/**
	 * Call after GameHost.create. The handler dereferences game and host, so hint messages
	 * handled before this would fail.
	 */
	public void attachGame(JuneGame game) {
		this.game = game;
		host = GameHost.getInstance();
	}

	public Activity getActivity() {
		return game;
	}

	public View getSurfaceView() {
		return game.getSurfaceView();
	}

	public void clearHints() {
		this.handler.removeMessages(100);
		this.handler.removeMessages(101);
		this.handler.removeMessages(102);
		this.handler.removeMessages(103);
		this.handler.removeMessages(104);
		if (hintBox != null) {
			hintBox.dismiss();
			hintBox = null;
		}
		if (arrowHintBox != null) {
			arrowHintBox.dismiss();
			arrowHintBox = null;
		}
	}

	public void exitGame() {
		handler.sendEmptyMessage(106);
	}

	public void showArrowHint(int x, int y) {
		// The position travels in arg1 and arg2 and is used as the popup anchor in case 103.
		handler.sendMessage(handler.obtainMessage(103, x, y));
	}

	public void hideArrowHint() {
		handler.sendEmptyMessage(104);
	}

	public void showSlideHint() {
		handler.sendEmptyMessage(100);
	}

	public void hideSlideHint() {
		handler.sendEmptyMessage(101);
	}

	public void pingHandler() {
		handler.sendEmptyMessage(102);
	}

	public void enterGameScreen() {
		handler.sendEmptyMessage(107);
	}

	public void post(Runnable run) {
		handler.post(run);
	}

	class HintHandler extends Handler {

		public HintHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				View surfaceView = game.getSurfaceView();
				// Any earlier slide hint is dismissed first, so repeated show requests never stack
				// popups.
				if (hintBox != null) {
					hintBox.dismiss();
				}
				hintBox = new HintPopup(game, R.layout.hint_box_no_arrow);
				// Anchored at the horizontal centre of the surface, 5 units above its bottom edge.
				hintBox.show(surfaceView, R.string.hint_slide_out,
						surfaceView.getWidth() / 2,
						surfaceView.getHeight() - 5, true);
				break;
			case 101:
				if (hintBox != null) {
					hintBox.dismiss();
					hintBox = null;
				}
				break;
			case 103:
				View view = game.getSurfaceView();
				if (arrowHintBox != null) {
					arrowHintBox.dismiss();
				}
				arrowHintBox = new HintPopup(game, R.layout.hint_box_arrow_up);
				arrowHintBox.show(view, R.string.hint_setting, msg.arg1,
						msg.arg2, false);
				break;
			// 102: a native package check failed, so the game is closed.
			case 102:
				game.finish();
				break;
			case 104:
				if (arrowHintBox != null) {
					arrowHintBox.dismiss();
					arrowHintBox = null;
				}
				break;
			case 106:
				if (hintBox != null) {
					hintBox.dismiss();
					hintBox = null;
				}
				if (arrowHintBox != null) {
					arrowHintBox.dismiss();
					arrowHintBox = null;
				}
				// Both popups are dismissed before the host leaves the game screen, so no hint
				// stays over the next screen.
				host.leaveGameScreen();
				break;
			case 107:
				host.enterGameScreen();
				break;
			}
		}
	}
}
