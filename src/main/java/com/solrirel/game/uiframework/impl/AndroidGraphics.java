/*
 * Draws onto a Canvas that wraps the frame buffer bitmap passed in, so every call renders
 * off-screen. The render view later copies that bitmap to the surface. The two Rect objects are
 * reused by every drawRegion call instead of being allocated per draw. For that reason, calls must
 * not run concurrently.
 */
package com.solrirel.game.uiframework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.solrirel.game.uiframework.Graphics;

public class AndroidGraphics implements Graphics {
	/**
	 * Scratch rectangles that each drawRegion call overwrites.
	 */
	private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();
    private Bitmap frameBuffer;
    private Canvas canvas;
    private Paint paint;
    
	public AndroidGraphics(Bitmap frameBuffer) {
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
		this.paint = new Paint();
	}
	
	@Override
	public Canvas getCanvas() {
		return canvas;
	}

	@Override
	public void drawRegion(Bitmap image, int x, int y, int width, int height,
			int u, int v, int uWidth, int vHeight) {
        srcRect.left = u;
        srcRect.top = v;
        // Rect takes right and bottom edges, not sizes. For example, u=32 with uWidth=16 gives
        // right=48.
        srcRect.right = u + uWidth;
        srcRect.bottom = v + vHeight;

        dstRect.left = x;
        dstRect.top = y;
        dstRect.right = x + width;
        dstRect.bottom = y + height;
        
        // Canvas scales the source rectangle to fit the destination, so differing sizes stretch
        // the region. A null paint draws with the default settings.
        canvas.drawBitmap(image, srcRect, dstRect, null);
	}
	
	@Override
	public void drawRegion(Bitmap image, int x, int y, int width, int height,
			int u, int v, int uWidth, int vHeight, Paint pt) {
        srcRect.left = u;
        srcRect.top = v;
        srcRect.right = u + uWidth;
        srcRect.bottom = v + vHeight;

        dstRect.left = x;
        dstRect.top = y;
        dstRect.right = x + width;
        dstRect.bottom = y + height;
        
        canvas.drawBitmap(image, srcRect, dstRect, pt);
	}

	@Override
	public void drawBitmap(Bitmap bitmap, Matrix matrix) {
		// No paint is used here; the matrix alone sets position, scale and rotation.
		canvas.drawBitmap(bitmap, matrix, null);
	}
	
	@Override
	public void drawText(int x, int y, String text, Paint paint) {
		canvas.drawText(text, x, y, paint);
	}

}
