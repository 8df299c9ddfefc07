/*
 * Plays a missile effect. start() sets frame to -1, and update() drops the missile sprite to its
 * landing y over 500 ms. It then steps through ten fire sprites at 150 ms each until frame reaches
 * 10, the idle value that stop() also sets. draw() paints the falling missile or the current fire
 * sprite, and nothing when idle. init must run before the others, since it loads the sprites and
 * computes the positions.
 */
package com.solrirel.game.doudizhu.activities.animation;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.Graphics;

public class MissileAnimation {
    private SpriteDrawer missileImage;
    private SpriteDrawer fire0;
    private SpriteDrawer fire1;
    private SpriteDrawer fire2;
    private SpriteDrawer fire3;
    private SpriteDrawer fire4;
    private SpriteDrawer fire5;
    private SpriteDrawer fire6;
    private SpriteDrawer fire7;
    private SpriteDrawer fire8;
    private SpriteDrawer fire9;

    /**
     * Indexed directly by frame values 0 to 9 in draw.
     */
    private SpriteDrawer[] fireFrames = new SpriteDrawer[10];

    /**
     *   -1 -- FIRST_FRAME
     *    0 -- fireFrames[0]
     *    1 -- fireFrames[1]
     *    2 -- fireFrames[2]
     *    3 -- fireFrames[3]
     *    4 -- fireFrames[4]
     *    5 -- fireFrames[5]
     *    6 -- fireFrames[6]
     *    7     fireFrames[7]
     *    8     fireFrames[8]
     *    9     fireFrames[9]
     *   10 -- no frames, completed.
     */
    private int frame = 10;
    private int progress;

    private long startTime;
    private int baseX;
    private int targetProgress;
    private int fireX;
    private int fireY;

    private DimenScaler scaler;

    public void init(int screenHeight) {
        scaler = DimenScaler.getInstance();

        missileImage = CardAssets.getImage("bomb_f");
        fire0 = CardAssets.getImage("bomb_fire0");
        fire1 = CardAssets.getImage("bomb_fire1");
        fire2 = CardAssets.getImage("bomb_fire2");
        fire3 = CardAssets.getImage("bomb_fire3");
        fire4 = CardAssets.getImage("bomb_fire4");
        fire5 = CardAssets.getImage("bomb_fire5");
        fire6 = CardAssets.getImage("bomb_fire6");
        fire7 = CardAssets.getImage("bomb_fire7");
        fire8 = CardAssets.getImage("bomb_fire8");
        fire9 = CardAssets.getImage("bomb_fire9");

        progress = 0;
        // The missile and the fire sprites are each centered horizontally and share one bottom
        // line: screenHeight plus the resolved offset, minus each sprite's own height.
        baseX = (LayoutMetrics.screenWidth - missileImage.getImage().getWidth()) / 2;
        targetProgress = screenHeight - missileImage.getImage().getHeight();
        targetProgress += scaler.resolveDimen(713);

        fireX = (LayoutMetrics.screenWidth - fire0.getImage().getWidth()) / 2;
        fireY = screenHeight - fire0.getImage().getHeight();
        fireY += scaler.resolveDimen(713);

        fireFrames[0] = fire0;
        fireFrames[1] = fire1;
        fireFrames[2] = fire2;
        fireFrames[3] = fire3;
        fireFrames[4] = fire4;
        fireFrames[5] = fire5;
        fireFrames[6] = fire6;
        fireFrames[7] = fire7;
        fireFrames[8] = fire8;
        fireFrames[9] = fire9;
    }

    public void start() {
        startTime = System.currentTimeMillis();
        progress = 0;
        frame = -1;
    }

    public void stop() {
        frame = 10;
    }

    public boolean update() {
        boolean playing = true;

        if (frame > 9) {
            playing = false;
        } else {

            if (frame == -1) {
                // Landing is seen one update late. Restarting the clock on the switch to frame 0
                // gives fire0 a full 150 ms.
                if (progress >= targetProgress) {
                    progress = targetProgress;
                    frame++;
                    startTime = System.currentTimeMillis();
                } else {
                    // The fall is linear: targetProgress 600 and 100 ms elapsed give 600 * 100 /
                    // 500 = 120.
                    progress = (int) (targetProgress * (System.currentTimeMillis() - startTime) / 500L);
                    if (progress >= targetProgress) {
                        progress = targetProgress;
                    }
                }
            }

            // Frame advances at most one step per update, and 0 to 10 takes ten steps, so the
            // effect lasts at least 500 + 1500 = 2000 ms. The call that makes frame 10 still
            // returns true.
            if (frame >= 0 && frame <= 9
                    && (System.currentTimeMillis() - startTime >= 150L)) {
                frame++;
                startTime = System.currentTimeMillis();
            }
        }

        return playing;
    }

    public void draw(Graphics canvas) {
        if (frame > 9) {
            return;
        }
        if (frame == -1) {
            missileImage.setCanvas(canvas);
            missileImage.drawAt(baseX, progress);
        } else if (frame <= 9 ) {
            fireFrames[frame].setCanvas(canvas);
            fireFrames[frame].drawAt(fireX, fireY);
        }
    }
}
