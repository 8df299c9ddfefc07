/*
 * Shrinks a single run of text until it fits the view's width and height, never going below 10
 * pixels or above the size last set through setTextSize. A text change marks the view and requests
 * a layout. onMeasure fits the text to the width the parent offers, and onLayout fits it again to
 * the final width and height and then clears the change flag. Internal resizing goes through
 * super.setTextSize so that the caller's size stays recorded as the maximum.
 */
package com.solrirel.game.doudizhu.activities.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Google没有提供一个TextView，让其自动改变字体大小。
 * 这是一个自定义的TextView组件，解决依上问题。
 */
public class AutoSizeTextView extends TextView {

    /**
     * The sizes used in the last fit; a fit is redone only when the size differs or the text has
     * changed.
     */
    private int lastWidth;
    private int lastHeight;
    private boolean textChanged;
    private String text;

    // 最小尺寸
    private final float minTextSize;
    // 最大尺寸（即原始文字的大小）
    private float maxTextSize;
    private float currentTextSize;

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        minTextSize=10.0f;
        // The text set by the super constructor came before minTextSize, so onTextChanged skipped it.
        text = getText().toString();

        maxTextSize = getTextSize();
        currentTextSize = maxTextSize;
    }

    public AutoSizeTextView(Context context) {
        this(context, null);
    }

    /**
     * Both overloads make the requested size the new maximum and undo any shrinking. The fitting
     * code calls super.setTextSize so that it never resets that maximum.
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        maxTextSize = getTextSize();
        currentTextSize = maxTextSize;
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
        currentTextSize = maxTextSize;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);

        if (minTextSize < 10.0f) {
            return ;
        }

        String newText;
        // Null and empty text both become the empty string, so switching between them does not
        // trigger a refit.
        if (TextUtils.isEmpty(text)) {
            newText = "";
        }
        else {
            newText = text.toString();
        }

        if (! newText.equals(this.text)) {
            this.text = newText;
            textChanged = true;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 先处理最大宽度
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit, any earlier shrinking is undone and the full size is used.
            if (currentTextSize != maxTextSize) {
                currentTextSize = maxTextSize;
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            }
        }
        else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ||
                 MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) { // 高度没有意义，应该会有一个合适的宽度
            // 根据宽度调整文字尺寸
            final int width = MeasureSpec.getSize(widthMeasureSpec) -
                    getTotalPaddingLeft() - getTotalPaddingRight();

            fitWidth(width);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (minTextSize < 10.0f) {
            super.onLayout(changed, left, top, right, bottom);
            return ;
        }

        // 可以知道确定的宽度，再次调整文字尺寸
        final int width = right - left - getTotalPaddingLeft() - getTotalPaddingRight();
        final int height = bottom - top;

        fitWidth(width);
        fitHeight(height);

        textChanged = false;
        super.onLayout(changed, left, top, right, bottom);
    }

    private void fitWidth(int width) {
        // Each fit starts from the maximum so the text can grow back when the width increases; the
        // search runs only if full-size text is too wide. lastWidth is stored even for a width of
        // 0, so the next positive width always triggers a fit.
        if (width > 0 && (textChanged || width != lastWidth)) {
            if (currentTextSize != maxTextSize) {
                currentTextSize = maxTextSize;
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            }
            final TextPaint paint = getPaint();
            final float actualTextWidth = paint.measureText(text);
            if (actualTextWidth > width) { // 文字太宽
                currentTextSize = searchTextSizeByWidth(paint, text, width, minTextSize, maxTextSize);
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
            }
        }

        lastWidth = width;
    }

    private void fitHeight(int height) {
        // Unlike fitWidth, this does not reset to the maximum first, so the bounds are measured at
        // whatever size fitWidth left. The search itself still spans the whole range from minimum
        // to maximum.
        if (height > 0 && (textChanged || height != lastHeight)) {
            final TextPaint paint = getPaint();
            Rect bound = new Rect();

            paint.getTextBounds(text, 0, text.length(), bound);
            if (bound.height() > height) {
                currentTextSize = searchTextSizeByHeight(paint, text, height, minTextSize, maxTextSize);
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
            }
        }

        lastHeight = height;
    }

    /**
     * 找合适的文字尺寸
     *
     * @param paint
     * @param text
     * @param widthMax 允许的最大文字宽度
     * @param minTextSize
     * @param maxTextSize
     * @return 合适的文字尺寸
     */
    private static float searchTextSizeByWidth(TextPaint paint, String text, float widthMax, float minTextSize, float maxTextSize) {
        // Binary search in whole-pixel steps, keeping the last size that fit in minTextSize.
        // Example: limit 90, range 10 to 40, text four times as wide as its size. 25 is too wide
        // (max becomes 24), 17 fits (lower 18), 21 fits (lower 22), 23 is too wide (max 22), and
        // the loop ends returning 21. If no tried size fits, the floor is returned. The paint
        // keeps the last tried size until the caller applies the result.
        float lowerBound = minTextSize;
        float textSize;

        while (lowerBound < maxTextSize) {
            textSize = (maxTextSize + lowerBound) / 2.0f; // 尝试一个新尺寸

            paint.setTextSize(textSize);
            final float actualTextWidth = paint.measureText(text);

            if (actualTextWidth > widthMax) {// 文字太长
                maxTextSize = textSize - 1;
            }
            else if (actualTextWidth < widthMax) { // 还能再大
                lowerBound = textSize + 1;
                minTextSize = textSize;
            }
            else { // 找到合适值
                return textSize;
            }
        }

        // 最后一个能放下的尺寸
        return minTextSize;
    }

    /**
     * 找合适的文字尺寸
     *
     * @param paint
     * @param text
     * @param heightMax 允许的最大文字高度
     * @param minTextSize
     * @param maxTextSize
     * @return 合适的文字尺寸
     */
    private static float searchTextSizeByHeight(TextPaint paint, String text, float heightMax, float minTextSize, float maxTextSize) {
        // Same search as by width, but compares the pixel height of the glyph bounds from
        // getTextBounds instead of the measured width.
        float lowerBound = minTextSize;
        float textSize;

        while (lowerBound < maxTextSize) {
            textSize = (maxTextSize + lowerBound) / 2.0f; // 尝试一个新尺寸

            paint.setTextSize(textSize);
            final Rect bound = new Rect();

            paint.getTextBounds(text, 0, text.length(), bound);

            if (bound.height() > heightMax) {// 文字太高
                maxTextSize = textSize - 1;
            }
            else if (bound.height() < heightMax) { // 还能再大
                lowerBound = textSize + 1;
                minTextSize = textSize;
            }
            else { // 找到合适值
                return textSize;
            }
        }

        // 最后一个能放下的尺寸
        return minTextSize;
    }
}
