/*
 * Draws the bitmap region described by one FrameInfo onto a Graphics canvas, which must be set
 * with setCanvas before any draw call. Destinations are given as corner coordinates and passed on
 * as a width and height. The source size always comes from the frame, so a destination of a
 * different size scales the image.
 */
package com.solrirel.game.image;

import android.graphics.Matrix;
import android.graphics.Paint;

import com.solrirel.game.uiframework.Graphics;

/**
 * 2D picture drawing.
 */
public class SpriteDrawer {
    private Graphics canvas;
    private FrameInfo image;

    public SpriteDrawer(FrameInfo image) {
        this.image = image;
    }

    public FrameInfo getImage() {
        return this.image;
    }

    public void setCanvas(Graphics canvas) {
        this.canvas = canvas;
    }

    /**
     * Draws at natural size: with a 40x30 frame and (10, 20), the destination runs from (10, 20)
     * to (50, 50).
     */
    public void drawAt(int x, int y) {
        drawRegion(this.image.left, this.image.top, x, y, x
                + this.image.getWidth(), y + this.image.getHeight());
    }

    public void drawAtWithPaint(int x, int y, Paint paint) {
        drawRegionWithPaint(this.image.left, this.image.top, x, y, x
                + this.image.getWidth(), y + this.image.getHeight(), paint);
    }

    /**
     * The source width and height come from the frame, not the parameters, so only the source
     * origin can be shifted.
     */
    public void drawRegion(int srcLeft, int srcTop, int dstLeft,
                           int dstTop, int dstRight, int dstBottom) {
        this.canvas.drawRegion(image.bitmap, dstLeft, dstTop, dstRight
                - dstLeft, dstBottom - dstTop, srcLeft, srcTop, image.right
                - image.left, image.bottom - image.top);
    }

    public void drawRegionWithPaint(int srcLeft, int srcTop, int dstLeft,
                                    int dstTop, int dstRight, int dstBottom, Paint paint) {
        this.canvas.drawRegion(image.bitmap, dstLeft, dstTop, dstRight
                - dstLeft, dstBottom - dstTop, srcLeft, srcTop, image.right
                - image.left, image.bottom - image.top, paint);
    }

    /**
     * The matrix alone places and transforms the whole bitmap; the frame bounds are not applied.
     */
    public void drawWithMatrix(Matrix matrix) {
        this.canvas.drawBitmap(image.bitmap, matrix);
    }
}
