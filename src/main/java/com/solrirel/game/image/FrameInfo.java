/*
 * Width and height are right minus left and bottom minus top, so left 10 and right 42 give a width
 * of 32.
 */
package com.solrirel.game.image;

import android.graphics.Bitmap;

/**
 * One frame of a picture: the bitmap and the rectangle of it that the frame covers.
 */
public class FrameInfo {
    public Bitmap bitmap;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }
}
