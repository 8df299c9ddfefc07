package com.solrirel.game.doudizhu.activities.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.solrirel.game.doudizhu.R;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;

/**
 * Moves the arrow child so it points at the screen x of anchor plus anchorOffset; setAnchor must
 * be called before a layout that contains the arrow.
 */
public class HintView extends RelativeLayout {
	private View anchor;
	private int anchorOffset;
	private int screenWidth;
	
	public HintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		screenWidth = LayoutMetrics.screenWidth;
	}
	
	public void setAnchor(View anchor, int offset) {
		this.anchor = anchor;
		this.anchorOffset = offset;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final View arrow = findViewById(R.id.hint_box_arrow);
		if (arrow != null) {
			final int myWidth = r - l;
			final int[] location = new int[2];
			anchor.getLocationOnScreen(location);
			
			int ax = location[0] + anchorOffset - myWidth / 2;
			if (ax < 0) { // out of visible area of screen
				// point arrow at the anchor position
				ax = location[0] + anchorOffset;
			}
			else if (ax + myWidth > screenWidth) {
				// Clamped at the right edge, the arrow keeps the point's distance to the right
				// screen edge: with screen 720, view 300 and point 650, ax is 230.
				ax = myWidth - (screenWidth - location[0] - anchorOffset);
			}
			else {
				ax = myWidth / 2;
			}
			
			final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) arrow.getLayoutParams();
			// Centers the arrow on ax. RelativeLayout places its children while measuring, so it
			// measures again with the new margin before super.onLayout uses the positions.
			lp.leftMargin = ax - arrow.getMeasuredWidth() / 2;
			onMeasure(MeasureSpec.makeMeasureSpec(myWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
		}
		
		super.onLayout(changed, l, t, r, b);
	}
}
