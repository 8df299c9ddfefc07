/*
 * Shows the player's name and score in the bottom-left panel. init fixes the positions and paints,
 * and update copies the score and name from a PlayerInfo. draw renders the name, shrunk to fit
 * maxWidth, above the score. update must have set a name before the first draw, because draw
 * measures the text.
 */
package com.solrirel.game.doudizhu.activities.overlay;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.logic.GameSnapshot;
import com.solrirel.game.uiframework.Graphics;

public class PlayerInfoView {
    private Paint numberPaint;
    private Paint textPaint;
    private int textX;
    private int topMargin;
    private String text;
    private int maxWidth;
    private int numberY;
    /**
     * Stays -1 until update receives a non-null PlayerInfo.
     */
    private long score = -1;

    public PlayerInfoView() {

    }

    public void init() {
        int dashedWidth = DimenScaler.getInstance().resolveDimen(53);
        topMargin = LayoutMetrics.bottomY - LayoutMetrics.bottomInset;
        textX = dashedWidth + LayoutMetrics.sidePadding + LayoutMetrics.innerPadding;
        numberY = LayoutMetrics.bottomY;

        DimenScaler ds = DimenScaler.getInstance();
        // The name may run from textX up to the position resolved from dimension 105.
        maxWidth = ds.resolveDimen(105) - textX;
        numberPaint = new Paint();
        numberPaint.setTextSize(ds.resolveDimen(202));
        numberPaint.setAntiAlias(true);
        numberPaint.setStyle(Paint.Style.FILL);
        numberPaint.setColor(0xFF29AAE7);

        textPaint = new Paint();
        textPaint.setTextSize(ds.resolveDimen(202));
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0xFFFFFFFF);
    }

    public boolean update(PlayerInfo info, GameSnapshot.GamePhase phase) {
        if (info != null) {
            score = info.score;
            // The text size is reset to full only when the name changes, so a size shrunk in draw
            // is kept for the same name.
            if (text == null || !text.equals(info.playerName)) {
                text = info.playerName;
                textPaint.setTextSize(DimenScaler.getInstance().resolveDimen(202));
            }
        }
        // Returns true for every input, including null info.
        return true;
    }

    public void draw(Graphics canvas) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // Shrink the name until it fits the available width
        if (rect.width() > maxWidth) {
            float size = BaseTextDrawer.fitTextSize(textPaint, text, maxWidth, 5, DimenScaler.getInstance().resolveDimen(202));
            textPaint.setTextSize(size);
            textPaint.getTextBounds(text, 0, text.length(), rect);
        }
        // Adding the text height to topMargin puts the top of the name roughly at topMargin.
        int textY = topMargin + rect.height();
        canvas.drawText(textX, textY, text, textPaint);

        // The score is drawn on the panel's bottom line, below the name.
        canvas.drawText(textX, numberY, "" + score, numberPaint);
    }
}
