/*
 * Shows a non-touchable hint box with text from a string resource. The box is centred on a point
 * offsetx pixels right of the anchor's left edge and placed above or below the anchor. The
 * HintView is given the same anchor and offset before showing, so its layout can aim the arrow at
 * that point.
 */
package com.solrirel.game.doudizhu.activities.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;

public class HintPopup {
	private PopupWindow popup;
	private HintView hintView;
	private TextView messageText;
	
	public HintPopup(Context context, int layout) {
		popup = new PopupWindow(context);
		popup.setTouchable(false);
		// we need it to provide transparent background
		popup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		popup.setWindowLayoutMode(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popup.setClippingEnabled(false); // allow popup moving out of visible frame
		popup.setAnimationStyle(R.style.HintAnim);
		
		hintView = (HintView) View.inflate(context, layout, null);
		popup.setContentView(hintView);
		messageText = (TextView) hintView.findViewById(R.id.hint_box_text);
	}
	
	public void show(final View anchor, int message, final int offsetx, final int offsety, boolean upwards) {
		if (anchor.getWindowToken() != null && ! popup.isShowing()) {
			messageText.setText(message);
			hintView.setAnchor(anchor, offsetx);
			popup.showAtLocation(anchor, Gravity.NO_GRAVITY, offsetx, offsety);
			
			// unspecified measure specs
			hintView.measure(0, 0);
			final int cx = hintView.getMeasuredWidth();
			final int cy = hintView.getMeasuredHeight();
			
			final int[] location = new int[2];
			anchor.getLocationInWindow(location);
			
			// center on the anchor point, clamped to the screen
			int arc = location[0] + offsetx - cx / 2;
			// Example: anchor at x 1000, offsetx 20, width 200 and screen 1080 give arc 920; 920 +
			// 200 = 1120 exceeds 1080, so px becomes 880. A negative arc leaves px at 0.
			int px = 0;
			if (arc >=0) {
				if ((arc+cx) <= LayoutMetrics.screenWidth) {
					px = arc;
				}
				else {
					px = LayoutMetrics.screenWidth - cx;
				}
			}
			
			// Upwards puts the bottom edge at the anchor's top plus offsety; otherwise the top
			// edge sits there.
			if (upwards) {
				popup.update(px, location[1] + offsety - cy, cx, cy);
			}
			else {
				popup.update(px, location[1] + offsety, cx, cy);
			}
		}
	}
	
	public void dismiss() {
		if (popup != null) {
			popup.dismiss();
			popup = null;
		}
	}
}
