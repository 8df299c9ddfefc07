/*
 * A drawable, touchable button image. draw uses the "_down" variant while pressed, falling back to
 * the plain image when that variant is missing, and then centres an optional shadow image over it.
 * The two hit tests use touchBounds when it is set, otherwise bounds. setBounds and
 * setParentWidget must be called before draw.
 */
package com.solrirel.game.doudizhu.activities.game;

import android.graphics.Rect;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.logic.ButtonListener;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.Graphics;

public class HintPosition {

	public String imageName;

	public String shadowName;

	public ButtonListener.ButtonId buttonId;

	public boolean pressed;

	private Graphics parentWidget;

	private Rect bounds;

	private Rect touchBounds;

	private int offsetX;

	private int offsetY;

	public HintPosition() {
		// The dimension is resolved once here and later lifts only the shadow image.
		this.offsetY = DimenScaler.getInstance().resolveDimen(203);
	}

	public void setBounds(Rect rect) {
		bounds = rect;

	}

	public void setTouchBounds(Rect rect) {
		this.touchBounds = rect;
	}

	public void setParentWidget(Graphics widget) {
		this.parentWidget = widget;
	}

	public void draw() {
		SpriteDrawer imageDrawer;
		if (pressed) {
			imageDrawer = CardAssets.getImage(imageName + "_down");
		} else {
			imageDrawer = CardAssets.getImage(imageName);
		}
		// A missing pressed image falls back to the plain one; if the plain image is also missing,
		// the next line fails.
		if (imageDrawer == null) {
			imageDrawer = CardAssets.getImage(imageName);
		}
		imageDrawer.setCanvas(parentWidget);
		imageDrawer.drawAt(bounds.left - offsetX, bounds.top);

		SpriteDrawer overlayDrawer = CardAssets.getImage(shadowName);
		if (overlayDrawer != null) {
			int backgroundW = imageDrawer.getImage().getWidth();
			int backgroundH = imageDrawer.getImage().getHeight();
			int overlayW = overlayDrawer.getImage().getWidth();
			int overlayH = overlayDrawer.getImage().getHeight();
			overlayDrawer.setCanvas(parentWidget);
			// The shadow is centred on the button. Example: a 100x60 button with a 40x20 shadow
			// draws the shadow at left+30 and at top+20 minus offsetY.
			overlayDrawer.drawAt(bounds.left + (backgroundW - overlayW) / 2
					- offsetX, bounds.top + (backgroundH - overlayH) / 2
					- offsetY);
		}
	}

	public boolean containsPoint(int x, int y) {
		// With neither rectangle set, nothing is hit.
		if (bounds == null && this.touchBounds == null) {
			return false;
		}
		if (this.touchBounds != null) {
			return this.touchBounds.contains(x, y);
		} else {
			return bounds.contains(x, y);
		}
	}

	public boolean containsPointExpanded(int x, int y) {
		if (bounds == null && this.touchBounds == null) {
			return false;
		}
		Rect rect;
		if (this.touchBounds != null) {
			rect = touchBounds;
		} else {
			rect = bounds;
		}
		// Grows the rectangle by 30% of its size, split evenly between the two sides. Example: a
		// 100x40 rect at (0,0) gives x in [-15,115) and y in [-6,46). Right and bottom stay
		// exclusive, as in Rect.contains.
		int expandedWidth = (int) (rect.width() * 0.3);
		int expandedHeight = (int) (rect.height() * 0.3);
		int minX = rect.left - expandedWidth / 2;
		int maxX = rect.right + expandedWidth / 2;
		int minY = rect.top - expandedHeight / 2;
		int maxY = rect.bottom + expandedHeight / 2;
		// minX < maxX and minY < maxY reject inverted rectangles.
		if (minX < maxX && minY < maxY && x >= minX && x < maxX && y >= minY
				&& y < maxY) {
			return true;
		}
		return false;
	}
}
