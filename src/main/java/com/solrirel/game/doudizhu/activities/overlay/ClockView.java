/*
 * Draws the current time as HH:mm inside a rounded, translucent pill at the bottom right of the
 * screen. init builds the paints and fixes the text baseline from the layout metrics, and must run
 * before draw. Each draw formats the time, measures it, sizes the pill around the text bounds, and
 * paints the pill and then the text. The constructor also runs a native check through
 * GameHintManager.
 */
package com.solrirel.game.doudizhu.activities.overlay;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.game.UtilImpl;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.uiframework.Graphics;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClockView {
    private Paint timePaint;
    private Paint backgroundPaint;
    private int padding;
    private int timeY;

    public ClockView() {

        // Native package check; any result but 2000 notifies the hint manager
        try {
            GameHintManager gameHintManager = GameHintManager.getInstance();
            if (gameHintManager != null && ((new UtilImpl().nativeCheck3(gameHintManager.getActivity().getPackageName())) != 2000)) {
                GameHintManager.getInstance().pingHandler();
            }
        } catch(Exception e) {

        }
    }

    public void init() {
        this.timePaint = new Paint();
        timePaint.setTextSize(DimenScaler.getInstance().resolveDimen(202));
        timePaint.setAntiAlias(true);
        timePaint.setStyle(Paint.Style.FILL);
        timePaint.setColor(0xFFFFFFFF);

        padding = DimenScaler.getInstance().resolveDimen(801);
        // The baseline sits one padding above the clock margin line.
        timeY = LayoutMetrics.bottomY - LayoutMetrics.clockMargin - padding;

        this.backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(0x66001F3E);
    }

    public void draw(Graphics canvas) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String time = sdf.format(new Date());
        Rect bounds = new Rect();
        timePaint.getTextBounds(time, 0, time.length(), bounds);
        // The radius is half the pill's height, so the ends are semicircles. Example: text height
        // 20 and padding 8 give height 36 and radius 18.
        int radius = (bounds.height() + padding * 2) / 2;
        RectF rectF = new RectF();
        rectF.right = LayoutMetrics.screenWidth - LayoutMetrics.sidePadding;
        // The pill is the text width plus one radius on each side, right-aligned against
        // sidePadding.
        rectF.left = rectF.right - bounds.width() - (radius * 2);
        // The top is the baseline minus padding minus the text height. The bottom adds the text
        // height plus two paddings, so the pill reaches one padding below the baseline.
        rectF.top = (timeY - padding) - bounds.height();
        rectF.bottom = rectF.top + bounds.height() + (padding * 2);
        canvas.getCanvas().drawRoundRect(rectF, radius, radius, this.backgroundPaint);
        // The text starts one radius inside the pill's left edge, which centres it between the
        // rounded ends.
        canvas.drawText((int) (radius + rectF.left), timeY, time, timePaint);
    }
}
