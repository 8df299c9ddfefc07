/*
 * Plays a two-stage bomb effect. start() resets the state, and update() first drops the bomb1
 * sprite toward a landing y, then walks a frame counter through the six frames entries and two
 * final sprites at 150 ms apiece. draw() picks the sprite and position for the current frame
 * value. Frame 9, which stop() also sets, means idle, so update and draw do nothing then. init
 * must run first, as it loads the sprites and turns the resolved dimension offsets into screen
 * positions.
 */
package com.solrirel.game.doudizhu.activities.animation;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.Graphics;

/**
 * Drop-then-explode effect. bomb1 falls to targetProgress over 500 ms, then the frame index steps
 * every 150 ms from 1 up to 9.
 */
public class BombAnimation {

    private SpriteDrawer bomb1;
    private SpriteDrawer bomb2;
    private SpriteDrawer bomb3;
    private SpriteDrawer bomb4;
    private SpriteDrawer bomb5;
    private SpriteDrawer bomb6;
    private SpriteDrawer bomb7;
    private SpriteDrawer bomb8;
    private SpriteDrawer bomb9;

    /**
     * Filled in init with bomb2 to bomb7 and drawn for frame values 1 to 6 through index frame -
     * 1.
     */
    private SpriteDrawer[] frames = new SpriteDrawer[6];

    /**
     *  0 -- FIRST_FRAME
     *  1 -- frames[0]
     *  2 -- frames[1]
     *  3 -- frames[2]
     *  4 -- frames[3]
     *  5 -- frames[4]
     *  6 -- frames[5]
     *  7     bomb8.png
     *  8 -- FINAl_FRAME
     *  9 -- no frames, completed.
     */
    private int frame = 9;
    /**
     * Current y of the falling bomb1 sprite, rising from 0 to targetProgress.
     */
    private int progress;

    private long startTime;
    private int baseX;
    private int targetProgress;
    private int animX;
    private int animY;
    private int frame2X;
    private int frame2Y;
    private int frame3Y;
    private int frame3X;
    private DimenScaler scaler;

    public void init(int screenHeight) {
        scaler = DimenScaler.getInstance();

        baseX = scaler.resolveDimen(706);
        targetProgress = scaler.resolveDimen(705);
        animX = scaler.resolveDimen(708);
        animY = scaler.resolveDimen(707);

        frame2X = scaler.resolveDimen(710);
        frame2Y = scaler.resolveDimen(709);
        frame3Y = scaler.resolveDimen(711);
        frame3X = scaler.resolveDimen(712);

        bomb1 = CardAssets.getImage("bomb1");
        bomb2 = CardAssets.getImage("bomb2");
        bomb3 = CardAssets.getImage("bomb3");
        bomb4 = CardAssets.getImage("bomb4");
        bomb5 = CardAssets.getImage("bomb5");
        bomb6 = CardAssets.getImage("bomb6");
        bomb7 = CardAssets.getImage("bomb7");
        bomb8 = CardAssets.getImage("bomb8");
        bomb9 = CardAssets.getImage("bomb9");

        // Centers bomb2 horizontally and puts its bottom edge at screenHeight, both shifted by the
        // resolved offsets. For example, screen width 720 and a bomb2 300 wide give animX = offset
        // + 210.
        animX += (LayoutMetrics.screenWidth - bomb2.getImage().getWidth()) / 2;
        animY += screenHeight;
        animY -= bomb2.getImage().getHeight();

        // The other positions are offsets from the bomb2 position, so every stage moves with it
        // when the screen size changes.
        baseX += animX;
        targetProgress += animY;
        frame2X += animX;
        frame2Y += animY;
        frame3X += animX;
        frame3Y += animY;

        frames[0] = bomb2;
        frames[1] = bomb3;
        frames[2] = bomb4;
        frames[3] = bomb5;
        frames[4] = bomb6;
        frames[5] = bomb7;
    }

    public void start() {
        startTime = System.currentTimeMillis();
        progress = 0;
        frame = 0;
    }

    public void stop() {
        frame = 9;
    }

    /**
     * Returns true while frames remain, including the call that moves frame to 9; only the call
     * after that returns false. The shortest run is 500 ms of falling plus eight 150 ms steps,
     * 1700 ms.
     */
    public boolean update() {
        boolean playing = true;

        if (frame > 8) {
            playing = false;
        } else {

            if (frame == 0) {
                // Landing is noticed one update after progress reaches the target. Restarting the
                // clock on the switch to frame 1 gives that frame its own full 150 ms.
                if (progress >= targetProgress) {
                    progress = targetProgress;
                    frame = 1;
                    startTime = System.currentTimeMillis();
                } else {
                    // The fall is linear over 500 ms: targetProgress 400 and 250 ms elapsed give
                    // 400 * 250 / 500 = 200.
                    progress = (int) (targetProgress * (System.currentTimeMillis() - startTime) / 500L);
                    if (progress >= targetProgress) {
                        progress = targetProgress;
                    }
                }
            }

            // At most one step per update in each block. startTime is reset on every step, so a
            // later block in the same call never fires too. From 1 to 9 takes at least eight 150
            // ms steps.
            if (frame >= 1 && frame <= 6
                    && (System.currentTimeMillis() - startTime >= 150L)) {
                frame++;
                startTime = System.currentTimeMillis();
            }

            if (frame == 7
                    && (System.currentTimeMillis() - startTime >= 150L)) {
                frame++;
                startTime = System.currentTimeMillis();
            }

            if (frame == 8
                    && (System.currentTimeMillis() - startTime >= 150L)) {
                frame++;
                startTime = System.currentTimeMillis();
            }
        }

        return playing;
    }

    public void draw(Graphics canvas) {
        if (frame > 8) {
            return;
        }
        if (frame == 0) {
            bomb1.setCanvas(canvas);
            bomb1.drawAt(baseX, progress);
        } else if (frame <= 6) {
            frames[frame - 1].setCanvas(canvas);
            frames[frame - 1].drawAt(animX, animY);
        } else if (frame == 7) {
            bomb8.setCanvas(canvas);
            bomb8.drawAt(frame2X, frame2Y);
        } else if (frame == 8) {
            bomb9.setCanvas(canvas);
            bomb9.drawAt(frame3X, frame3Y);
        }
    }

}
