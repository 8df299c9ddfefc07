/*
 * Slides the plane sprite leftward across the screen at a fixed y, with its tail sprite trailing
 * to the right. start() places it at the display's long side and records the time. update()
 * recomputes x from the elapsed time until the pair has left the screen, and draw() paints only
 * while running.
 */
package com.solrirel.game.doudizhu.activities.animation;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.DisplayInfo;
import com.solrirel.game.uiframework.Graphics;

public class PlaneAnimation {

    private long startTime;
    private boolean running;
    private long duration;
    private int distance;
    private int offsetX;
    private DimenScaler resources;
    private int planeY;
    private int tailGapX;
    private int tailGapY;

    public void init(long duration) {
        this.resources = DimenScaler.getInstance();

        this.duration = duration;
        this.distance = DisplayInfo.getInstance().getLongSide();

        planeY = resources.resolveDimen(56);
        tailGapX = resources.resolveDimen(703);
        tailGapY = resources.resolveDimen(702);
    }

    public void stop() {
        running = false;
    }

    public void start() {
        running = true;
        startTime = System.currentTimeMillis();
        offsetX = distance;
    }

    public boolean update() {

        if (!running) {
            return false;
        }

        SpriteDrawer plane = CardAssets.getImage("plane");
        SpriteDrawer planeTail = CardAssets.getImage("plane_tail");

        // Stops once x plus the plane and tail widths falls below 0; this call then returns false.
        if (offsetX + plane.getImage().getWidth() + planeTail.getImage().getWidth() < 0) {
            // Outside the screen.
            running = false;
        } else {
            // x falls linearly with time. With distance 1280 and duration 1500 ms, 750 ms elapsed
            // gives 1280 - 640 = 640. Past the duration x goes negative until the test above stops
            // the plane.
            offsetX = distance - (int) (distance * (System.currentTimeMillis() - startTime) / duration);
        }
        return running;
    }

    public void draw(Graphics canvas) {
        if (!running) {
            return;  // not started or already ended.
        }
        SpriteDrawer plane = CardAssets.getImage("plane");
        plane.setCanvas(canvas);
        plane.drawAt(offsetX, planeY);
        SpriteDrawer planeTail = CardAssets.getImage("plane_tail");
        planeTail.setCanvas(canvas);
        planeTail.drawAt(offsetX + plane.getImage().getWidth() + tailGapX, planeY + tailGapY);
    }
}
