/*
 * A dialog with no title whose inflated content is sized to the display's long side by its short
 * side, and which can close on any touch it receives.
 */
package com.solrirel.game.doudizhu.activities.panel;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solrirel.game.uiframework.DisplayInfo;

public class FullScreenDialog extends Dialog {

	private boolean dismissOnTouch;

	public FullScreenDialog(Context context, int theme) {
		// Dismissing on touch is the default.
		this(context, theme, true);
	}

	public FullScreenDialog(Context context, int theme,
			boolean dismissOnTouchOutside) {
		super(context, theme);
		this.dismissOnTouch = dismissOnTouchOutside;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Width takes the long side and height the short one, which fills a landscape screen.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				DisplayInfo.getInstance().getLongSide(), DisplayInfo
						.getInstance().getShortSide());
		View view = View.inflate(getContext(), layoutResID, null);
		setContentView(view, params);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the dialog closes it, not only one outside the content. super
		// still handles the event afterwards.
		if (dismissOnTouch) {
			dismiss();
		}
		return super.onTouchEvent(event);
	}
	
}
