/*
 * Places the label that shows a seat's bidding state. init fills a map from player state to a
 * count and a span measured in character widths. It also measures one character from the
 * "string_bu" image and caches the screen positions, so it must run before any draw call.
 * drawLeft, drawRight and drawCenter each look up the state, work out an x position and pass the
 * count and position to AssetLoader.drawBidCount. A state with no map entry draws nothing.
 */
package com.solrirel.game.doudizhu.activities.overlay;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.uiframework.Graphics;

import java.util.HashMap;

public class BidLabels {
    /**
     * Only the five states filled in init have entries; get returns null for any other state, and
     * the draw methods then skip drawing.
     */
    private HashMap<PlayerInfo.State, BidLabelStyle> styles = new HashMap<>();

    /**
     * Pixel width of one label character; multiplied by a style's span it gives the label's width.
     */
    private int charWidth;
    private int leftY;
    private int leftX;
    private int rightX;
    private int rightY;
    private int centerY;

    public BidLabels() {

    }

    public void init() {
        BidLabelStyle pass = new BidLabelStyle();
        pass.count = 1;
        pass.span = 2;
        styles.put(PlayerInfo.State.PASS_CARD, pass);

        BidLabelStyle landScore = new BidLabelStyle();
        landScore.count = 3;
        landScore.span = 3;
        styles.put(PlayerInfo.State.LAND_SCORE, landScore);

        BidLabelStyle jiaoScore = new BidLabelStyle();
        jiaoScore.count = 2;
        jiaoScore.span = 3;
        styles.put(PlayerInfo.State.JIAO_SCORE, jiaoScore);

        BidLabelStyle notJiaoScore = new BidLabelStyle();
        notJiaoScore.count = 5;
        notJiaoScore.span = 2;
        styles.put(PlayerInfo.State.NOT_JIAO_SCORE, notJiaoScore);

        BidLabelStyle notLandScore = new BidLabelStyle();
        notLandScore.count = 4;
        notLandScore.span = 2;
        styles.put(PlayerInfo.State.NOT_LAND_SCORE, notLandScore);

        charWidth = CardAssets.getImage("string_bu").getImage().getWidth();
        DimenScaler ds = DimenScaler.getInstance();
        leftY = ds.resolveDimen(54);
        leftX = ds.resolveDimen(55);
        // The right label reuses the left one's offsets mirrored. Left draws at (leftX, leftY)
        // and right at (screen width - leftX - label width, leftY).
        rightX = leftX;
        rightY = leftY;
        // The centre label's baseline sits one row margin above the bottom line.
        centerY = LayoutMetrics.bottomY - LayoutMetrics.rowMargin;
    }

    public void drawLeft(Graphics canvas, PlayerInfo.State state) {
        BidLabelStyle style = styles.get(state);
        if (style != null) {
            // The left label is anchored by its left edge, so span is not needed here.
            AssetLoader.drawBidCount(canvas, style.count, leftX, leftY);
            return;
        }
    }

    public void drawRight(Graphics canvas, PlayerInfo.State state) {
        BidLabelStyle style = styles.get(state);
        if (style != null) {
            // Example: screenWidth 1280, rightX 40, charWidth 30 and span 3 give 1280 - 40 - 90 =
            // 1150, so the label's right edge ends 40 px from the screen edge.
            int labelXOffset = LayoutMetrics.screenWidth - rightX - (charWidth * style.span);
            AssetLoader.drawBidCount(canvas, style.count, labelXOffset, rightY);
            return;
        }
    }

    public void drawCenter(Graphics canvas, PlayerInfo.State state) {
        BidLabelStyle style = styles.get(state);
        if (style != null) {
            // Example: screenWidth 1280, charWidth 30 and span 2 give (1280 - 60) / 2 = 610.
            int labelXOffset = (LayoutMetrics.screenWidth - (charWidth * style.span)) / 2;
            AssetLoader.drawBidCount(canvas, style.count, labelXOffset, centerY);
            return;
        }
    }

    /**
     * count is passed unchanged to drawBidCount; span only sizes the label for positioning.
     */
    private static class BidLabelStyle {
        int count;
        int span;
    }
}
