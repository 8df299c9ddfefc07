/*
 * Holds one sizing formula and three screen hooks whose only work is the main-thread check.
 */
package com.solrirel.game.doudizhu.activities;

/**
 * Card picture sizing, and the main-thread checks that the network code runs before it changes
 * the screens (update, prepare, reset; they only log, see ThreadUtils).
 */
public class CardLayoutHelper {
    /** Width of a w x h picture drawn targetHeight high, keeping its proportions. */
    public static int scaleWidth(int w, int h, int targetHeight) {
        // Multiplies first to keep precision: 60x80 drawn 120 high gives 60*120/80 = 90; h of 0
        // throws.
        return w * targetHeight / h;
    }

    public static void update() {
        ThreadUtils.assertMainThread();
    }

    public static void prepare() {
        ThreadUtils.assertMainThread();
    }

    public static void reset() {
        ThreadUtils.assertMainThread();
    }
}
