package com.solrirel.game.doudizhu.activities.overlay;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.uiframework.Graphics;

import java.util.HashMap;

/**
 * Maps a player state to a bid label. count goes to drawBidCount, and span, in character widths,
 * positions the label horizontally. States with no entry draw nothing.
 */
public class BidLabels {
    private HashMap<PlayerInfo.State, BidLabelStyle> styles = new HashMap<>();

    private int charWidth;
    private int leftX;
    private int roundHeight;
    private int rightX;
    private int rightY;
    private int centerY;

    public BidLabels() {

    }

    public void init() {
        BidLabelStyle passLeft = new BidLabelStyle();
        passLeft.count = 1;
        passLeft.span = 2;
        styles.put(PlayerInfo.State.PASS_CARD, passLeft);

        BidLabelStyle landScore = new BidLabelStyle();
        landScore.count = 3;
        landScore.span = 3;
        styles.put(PlayerInfo.State.LAND_SCORE, landScore);

        BidLabelStyle jiaoScore = new BidLabelStyle();
        jiaoScore.count = 2;
        jiaoScore.span = 3;
        styles.put(PlayerInfo.State.JIAO_SCORE, jiaoScore);

        BidLabelStyle landScore2 = new BidLabelStyle();
        landScore2.count = 5;
        landScore2.span = 2;
        styles.put(PlayerInfo.State.NOT_JIAO_SCORE, landScore2);

        BidLabelStyle jiaoScore2 = new BidLabelStyle();
        jiaoScore2.count = 4;
        jiaoScore2.span = 2;
        styles.put(PlayerInfo.State.NOT_LAND_SCORE, jiaoScore2);

        // Width of one label character; each span multiplies this.
        charWidth = CardAssets.getImage("string_bu").getImage().getWidth();
        DimenScaler ds = DimenScaler.getInstance();
        leftX = ds.resolveDimen(54);
        roundHeight = ds.resolveDimen(55);
        // The right label reuses the left one's offsets mirrored. Left draws at (roundHeight,
        // leftX) and right at (screen width - roundHeight - label width, leftX).
        rightX = roundHeight;
        rightY = leftX;
        centerY = LayoutMetrics.bottomY - LayoutMetrics.rowMargin;
    }

    public void drawLeft(Graphics canvas, PlayerInfo.State state) {
        BidLabelStyle style = styles.get(state);
        if (style != null) {
            AssetLoader.drawBidCount(canvas, style.count, roundHeight, leftX);
            return;
        }
    }

    public void drawRight(Graphics canvas, PlayerInfo.State state) {
        BidLabelStyle style = styles.get(state);
        if (style != null) {
            // Right-aligned, e.g. 1920 - 100 - 40 × 3 = 1700.
            int labelXOffset = LayoutMetrics.screenWidth - rightX - (charWidth * style.span);
            AssetLoader.drawBidCount(canvas, style.count, labelXOffset, rightY);
            return;
        }
    }

    public void drawCenter(Graphics canvas, PlayerInfo.State state) {
        BidLabelStyle style = styles.get(state);
        if (style != null) {
            // Centred, e.g. (1920 - 40 × 3) / 2 = 900.
            int labelXOffset = (LayoutMetrics.screenWidth - (charWidth * style.span)) / 2;
            AssetLoader.drawBidCount(canvas, style.count, labelXOffset, centerY);
            return;
        }
    }

    private static class BidLabelStyle {
        int count;
        int span;
    }
}
