/*
 * Covers drawing onto the game's canvas: bitmap regions, bitmaps transformed by a matrix, and
 * text.
 */
package com.solrirel.game.uiframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public interface Graphics {
	Canvas getCanvas();
    /**
     * Copies the source rectangle at (u, v), uWidth by vHeight, into the destination rectangle at
     * (x, y), width by height.
     */
    void drawRegion(Bitmap image, int x, int y, int width, int height,
    		int u, int v, int uWidth, int vHeight);
    void drawRegion(Bitmap image, int x, int y, int width, int height,
    		int u, int v, int uWidth, int vHeight, Paint paint);
    void drawBitmap(Bitmap bitmap, Matrix matrix);
    void drawText(int x, int y, String text, Paint paint);
}
