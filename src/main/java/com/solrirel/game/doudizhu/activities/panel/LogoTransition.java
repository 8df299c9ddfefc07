/*
 * Draws card flips and logo flips from one FlipAnimation that the caller drives each frame. update
 * draws the current phase, and tick advances the animator and ends the phase once it reports
 * finished. The entering and exiting flags share that animator, and entering is checked first, so
 * if both are set the exit runs only after the enter has cleared. The three logo positions are the
 * top-left and top-right corners inset by LayoutMetrics.margin, and the left edge just above
 * buttonTop.
 */
package com.solrirel.game.doudizhu.activities.panel;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.game.FlipAnimation;
import com.solrirel.game.doudizhu.activities.overlay.AssetLoader;
import com.solrirel.game.doudizhu.activities.overlay.PlayerPanel;
import com.solrirel.game.doudizhu.logic.Card;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.Graphics;

import java.util.List;

/**
 * Flips the three player logos over 300 ms, in an enter phase or an exit phase. setCards and
 * setSlots must be called before update draws.
 */
public class LogoTransition {
    private FlipAnimation animator = new FlipAnimation();
    private boolean entering = false;
    private boolean exiting = false;

    private List<PlayerPanel.PlayerSlot> slots;
    private List<Card> cards;
    private Graphics screen;

    public LogoTransition() {
        animator.setDuration(300L);
    }

    public void beginEnter() {
        entering = true;
        // Both begin methods restart the shared animator. Calling beginExit while entering
        // therefore restarts the timing of the enter phase, which still runs first.
        animator.start();
    }

    public boolean isEnterDone() {
        return !entering;
    }

    public void beginExit() {
        exiting = true;
        animator.start();
    }

    public boolean isExitDone() {
        return !exiting;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public void setSlots(List<PlayerPanel.PlayerSlot> slots) {
        this.slots = slots;
    }

    /**
     * Cards are drawn for the active phase on every call, but logos only when animate is true. The
     * canvas is stored because flipIn and flipOut take no parameter.
     */
    public void update(Graphics canvas, boolean animate) {
        this.screen = canvas;
        if (entering) {
            AssetLoader.drawFlipIn(canvas, cards, animator);
            if (animate) {
                flipIn();
            }
        } else if (exiting) {
            AssetLoader.drawFlipOut(canvas, cards, animator);
            if (animate) {
                flipOut();
            }
        }
    }

    /**
     * Returns true while a phase runs, including the call that ends it. For example, once the
     * animator finishes, one call clears entering and still returns true, and the next call
     * returns false.
     */
    public boolean tick() {
        boolean active = true;
        if (entering) {
            if (animator.isFinished()) {
                entering = false;
            } else {
                animator.update();
            }
        } else if (exiting) {
            if (animator.isFinished()) {
                exiting = false;
            } else {
                animator.update();
            }
        } else {
            active = false;
        }
        return active;
    }

    private void flipIn() {
        // Below progress 1 the placeholder logo is drawn with angles 0 and -90. From 1 on, the
        // slot sprites are drawn with 180 and 90.
        if (animator.getProgress() < 1) {
            SpriteDrawer image = CardAssets.getImage("logo_unknown");
            int w = image.getImage().getWidth();
            int h = image.getImage().getHeight();
            image.setCanvas(screen);
            image.drawWithMatrix(animator.buildFlipMatrix(0, -90, LayoutMetrics.margin,
                    LayoutMetrics.margin, w, h));

            // The right logo's x is screenWidth - margin - w. With a width of 1280, margin 20 and
            // w 100, it is 1160.
            image.drawWithMatrix(animator.buildFlipMatrix(0, -90,
                    LayoutMetrics.screenWidth - LayoutMetrics.margin - w,
                    LayoutMetrics.margin, w, h));

            image.drawWithMatrix(animator.buildFlipMatrix(0, -90, LayoutMetrics.margin,
                    LayoutMetrics.buttonTop - h, w, h));
        } else {
            // All three result sprites use the first sprite's size. slots needs at least
            // three entries.
            SpriteDrawer image = slots.get(0).sprite;
            int w = image.getImage().getWidth();
            int h = image.getImage().getHeight();
            image.setCanvas(screen);
            image.drawWithMatrix(animator.buildFlipMatrix(180, 90, LayoutMetrics.margin,
                    LayoutMetrics.margin, w, h));

            image = slots.get(1).sprite;
            image.setCanvas(screen);
            image.drawWithMatrix(animator.buildFlipMatrix(180, 90,
                    LayoutMetrics.screenWidth - LayoutMetrics.margin - w,
                    LayoutMetrics.margin, w, h));

            image = slots.get(2).sprite;
            image.setCanvas(screen);
            image.drawWithMatrix(animator.buildFlipMatrix(180, 90, LayoutMetrics.margin,
                    LayoutMetrics.buttonTop - h, w, h));
        }
    }

    private void flipOut() {
        // Above progress 1 the placeholder logo is drawn with angles -180 and -90. Otherwise the
        // slot sprites are drawn with 0 and 90, at the same three positions as in flipIn.
        if (animator.getProgress() > 1) {
            SpriteDrawer image = CardAssets.getImage("logo_unknown");
            int w = image.getImage().getWidth();
            int h = image.getImage().getHeight();
            image.setCanvas(screen);
            image.drawWithMatrix(animator.buildFlipMatrix(-180, -90, LayoutMetrics.margin,
                    LayoutMetrics.margin, w, h));

            image.drawWithMatrix(animator.buildFlipMatrix(-180, -90,
                    LayoutMetrics.screenWidth - LayoutMetrics.margin - w,
                    LayoutMetrics.margin, w, h));

            image.drawWithMatrix(animator.buildFlipMatrix(-180, -90, LayoutMetrics.margin,
                    LayoutMetrics.buttonTop - h, w, h));
        } else {
            // As in flipIn, the first slot sprite's size places all three, and slots must hold at
            // least three entries.
            SpriteDrawer image = slots.get(0).sprite;
            int w = image.getImage().getWidth();
            int h = image.getImage().getHeight();
            image.setCanvas(screen);
            image.drawWithMatrix(animator.buildFlipMatrix(0, 90, LayoutMetrics.margin,
                    LayoutMetrics.margin, w, h));

            image = slots.get(1).sprite;
            image.setCanvas(screen);
            image.drawWithMatrix(animator.buildFlipMatrix(0, 90,
                    LayoutMetrics.screenWidth - LayoutMetrics.margin - w,
                    LayoutMetrics.margin, w, h));

            image = slots.get(2).sprite;
            image.setCanvas(screen);
            image.drawWithMatrix(animator.buildFlipMatrix(0, 90, LayoutMetrics.margin,
                    LayoutMetrics.buttonTop - h, w, h));
        }

    }
}
