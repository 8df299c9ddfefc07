/*
 * Shows the game's multiplier: a base image chosen by the current multiplier style, and for one
 * second after each new factor, a "×" sign with a number that zooms in. update polls the
 * multiplier tracker each frame, starts or ends that one-second window, and reports whether a
 * redraw is needed. At GAME_END a "spring" label is placed to the left, and the whole group is
 * recentered. draw uses only the fields update sets.
 */
package com.solrirel.game.doudizhu.activities.overlay;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.doudizhu.logic.Multiplier;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.Graphics;

public class MultipleView {
    private GameController game;
    /**
     * The tracker's current multiplier, used as the style index for the base image.
     */
    private int multipleStyle = 0;
    private int multiple = 0;
    private long startTime = -1;//倍数动画开始时间
    private int offsetY = 0;
    private boolean spring;


    public void init(GameController game) {
        // Computed once, so the base image's vertical offset stays fixed after init.
        offsetY = DimenScaler.getInstance().resolveDimen(16) + AssetLoader.marginY;
        this.game = game;
    }

    public boolean update() {
        boolean changed = true;

        boolean preSpring = spring;
        spring = game.getRoundState().getPhase() == GameSnapshot.GamePhase.GAME_END;
        // Entering GAME_END hides the current factor. A new factor read in the same update still
        // replaces it below.
        if (!preSpring && spring) multiple = 0;

        Multiplier multiplier = game.getMultiplierTracker();
        multipleStyle = multiplier.getMultiplier();
        int newMultiple = multiplier.takeNewFactor();
        // A value of 0 is treated as "no new factor"; any other value restarts the one-second
        // display.
        if (newMultiple != 0) {
            multiple = newMultiple;
            startTime = System.currentTimeMillis();
        } else {
            if (startTime != -1) {
                long costTime = System.currentTimeMillis() - startTime;
                // For example, a factor shown at time t stays visible until the first update after
                // t + 1000 ms.
                if (costTime > 1000) {
                    startTime = -1;
                    multiple = 0;
                }
            } else {
                // False only when there is no new factor and no display is running.
                changed = false;
            }
        }
        return changed;
    }

    public void reset() {
        multiple = 0;
    }

    public void draw(Graphics canvas) {
        //1. 背景底图
        AssetLoader.drawBase(canvas, multipleStyle, AssetLoader.baseX, offsetY);

        //2. 倍数：乘号和数字动画
        if (multiple != 0) {
            //cha
            SpriteDrawer imageCha = CardAssets.getImage("cha");
            int chaTop = LayoutMetrics.bottomY - imageCha.getImage().getHeight();
            int chaBottom = chaTop + imageCha.getImage().getHeight();
            // Needs a card_count_ image for every factor value the tracker can produce.
            SpriteDrawer imageMultiple = CardAssets.getImage("card_count_" + multiple);

            imageCha.setCanvas(canvas);

            //cha和数字居中
            int chaLeft = LayoutMetrics.screenWidth / 2 - imageCha.getImage().getWidth() - 10;
            // Centers the spring label, sign and number as one group. With screen 800, label 120,
            // sign 40 and number 60, the group is 220 wide, so chaLeft = 400 - 110 + 120 = 410.
            if (spring) {
                SpriteDrawer imageSpring = CardAssets.getImage("text_spring");
                int width = imageSpring.getImage().getWidth() + imageCha.getImage().getWidth() + imageMultiple.getImage().getWidth();
                chaLeft = LayoutMetrics.screenWidth / 2 - width / 2 + imageSpring.getImage().getWidth();
            }
            imageCha.drawRegion(0, 0, chaLeft, chaTop, chaLeft + imageCha.getImage().getWidth(), chaTop + imageCha.getImage().getHeight());

            //春天文字
            if (spring) {
                SpriteDrawer imageSpring = CardAssets.getImage("text_spring");
                // Label sits directly left of the sign and is centered vertically on it.
                int springLeft = chaLeft - imageSpring.getImage().getWidth();
                int springTop = chaTop + imageCha.getImage().getHeight() / 2 - imageSpring.getImage().getHeight() / 2;
                imageSpring.setCanvas(canvas);
                imageSpring.drawAt(springLeft, springTop);
            }

            //倍数数字动画
            long costTime = System.currentTimeMillis() - startTime;
            // The number stays hidden for the first 100 ms.
            if (costTime >= 100) {
                int chaWidth = imageCha.getImage().getWidth();
                // Scale grows from 0.75 and caps at 1.0 after 300 ms; at 100 ms it is about 0.83.
                float zoomRate = 0.75f + costTime/1200f;
                if (zoomRate >= 1.0f) {
                    zoomRate = 1.0f;
                }

                int imageLeft = chaLeft + chaWidth + 10;
                int imageRight = (int) (imageLeft + imageMultiple.getImage().getWidth() * zoomRate);
                int imageHeight = (int)(zoomRate * imageMultiple.getImage().getHeight());
                // Centers the full-size number on the sign, then shifts it down by half the height
                // lost to scaling. A 60-px image at 0.75 becomes 45 px, shifted down 7.
                int imageTop = chaTop + imageCha.getImage().getHeight()/2 - imageMultiple.getImage().getHeight()/2 + (imageMultiple.getImage().getHeight() - imageHeight)/2;

                imageMultiple.setCanvas(canvas);
                imageMultiple.drawRegion(imageMultiple.getImage().left, imageMultiple.getImage().top, imageLeft, imageTop, imageRight, imageTop + imageHeight);
            }
        }
    }
}
