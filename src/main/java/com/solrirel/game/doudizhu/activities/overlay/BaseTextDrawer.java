/*
 * Draws a player's score text and two subclass-defined extras onto a canvas supplied per frame.
 * init stores the controller, creates the shared Position and builds one filled, anti-aliased blue
 * Paint whose size comes from DimenScaler. draw keeps the canvas in a field so the parameterless
 * hooks can use it. drawValue turns the score into a string, lets layoutText fill in position,
 * then draws at that point. fitTextSize is a standalone helper for choosing a font size.
 */
package com.solrirel.game.doudizhu.activities.overlay;

import android.graphics.Paint;

import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.uiframework.Graphics;

/**
 * draw runs drawValue, then drawPlayedCards, then drawBidLabel, in that order, and only when
 * player is set.
 * Subclasses supply layoutText, drawPlayedCards and drawBidLabel.
 */
public abstract class BaseTextDrawer {
    protected GameController game;
    protected PlayerInfo player;
    protected Position position;
    protected Paint paint;
    protected Graphics canvas;

    public void init(GameController game) {
        this.game = game;
        //图片位置
        position = new Position();

        //绘制文字
        DimenScaler scaler = DimenScaler.getInstance();
        this.paint = new Paint();
        paint.setTextSize(scaler.resolveDimen(202));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff29aae7);
    }

    public void draw(Graphics canvas) {
        if (player != null) {
            // Stored in a field because drawValue and the abstract hooks take no canvas argument.
            this.canvas = canvas;

            drawValue();

            drawPlayedCards();

            drawBidLabel();
        }
    }

    protected void drawValue() {
        String text = player.score + "";

        //内容排版，计算坐标
        layoutText(text);

        // Relies on layoutText having just set position.x and position.y for this exact text.
        canvas.drawText(position.x, position.y, text, paint);
    }

    /**
     * 二分查找使文字宽度接近目标宽度的字号
     */
    public static float fitTextSize(Paint paint, String text, float textSize, float smallSize, float bigSize) {
        float lastFitSize = smallSize;
        // Binary search over font sizes, keeping the last size whose width fell below the target.
        // Example with sizes 10..30: if mid 20 measures under, small becomes 21; if mid 25.5
        // measures over, big becomes 24.5. The ±1 steps end the loop within about one unit. Paint
        // is left at the last size tried, not at the returned one, so callers must set the result
        // themselves. If smallSize >= bigSize at the start, smallSize is returned and paint is not
        // touched.
        while (smallSize < bigSize) {
            float midTextSize = (bigSize + smallSize)/2;
            paint.setTextSize(midTextSize);
            float curTextSize = paint.measureText(text);
            if (curTextSize > textSize) {
                bigSize = midTextSize - 1.0f;
            } else if (curTextSize < textSize) {
                smallSize = midTextSize + 1.0f;
                lastFitSize = midTextSize;
            } else {
                return midTextSize;
            }
        }
        return lastFitSize;
    }

    /**
     * 内容排版
     * 计算内容位置坐标
     */
    abstract void layoutText(String text);

    abstract void drawPlayedCards();

    abstract void drawBidLabel();

    static class Position {
        int x, y;
    }
}
