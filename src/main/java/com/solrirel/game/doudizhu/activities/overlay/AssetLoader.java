/*
 * All state is static and filled in order: load reads the display and DimenScaler values, then
 * setBigCardSize and setSmallCardSize fix the card sizes, so draws made earlier use zero sizes.
 * Every draw fetches a sprite from CardAssets by name, binds it to the Graphics and paints it.
 * Rows step by the show widths, right-hand rows are mirrored from screenWidth, header rows are
 * centred through headerLeft, and numbers are built sprite by sprite from digit widths.
 */
package com.solrirel.game.doudizhu.activities.overlay;

import android.content.Context;
import android.graphics.Paint;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.game.FlipAnimation;
import com.solrirel.game.doudizhu.logic.Card;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.DisplayInfo;
import com.solrirel.game.uiframework.Graphics;

import java.util.List;

/**
 * Paints cards and the table's numbers from the CardAssets sprites. A face is the blank card
 * ("poke_gb_big", "poke_gb_small"; tiny cards use the small one scaled) with its number
 * ("big_red_5", "small_black_12", "xiaowang_big") and suit mark ("mark_heart_big") in the top-left
 * corner, at the paddings of DimenScaler ids 0-13. Backs are "poke_back_small". Digits are
 * "number_score_0".."9" with "number_score_plus"/"number_score_minus", card counts
 * "card_count_N", bid labels "bid_label_N", hints "hint_N". load runs after CardAssets.init.
 */
public class AssetLoader {
    public static class Size {
        public int width;
        public int height;
    }

    /**
     * The display's long side, used as the table width for every centring and right-edge
     * placement.
     */
    public static int screenWidth;
    /** Top of the icon row (status bar) at the top of the table. */
    public static int topOffset;
    public static Size statusBar = new Size();
    /** Top of the row under the status bar. */
    public static int marginY;
    /** Left edge of the multiple panel, left of the header cards. */
    public static int baseX;
    /** Size of the hand cards, set by setCardSize. */
    public static Size cardImage = new Size();

    /**
     * Card sizes per kind, zero until the set*Size calls; tiny is derived from small.
     */
    private static Size bigCard = new Size();
    private static Size smallCard = new Size();
    private static Size tinyCard = new Size();
    /**
     * Steps between neighbouring cards in a row: small cards use DimenScaler id 8, tiny ones id
     * 13.
     */
    private static int smallShowWidth;
    private static int tinyShowWidth;
    /**
     * Header row top (id 14) and the gap between its cards (id 15).
     */
    private static int headerTop;
    private static int headerGap;

    public static void load(Context context) {
        DimenScaler ds = DimenScaler.getInstance();
        screenWidth = DisplayInfo.getInstance().getLongSide();
        // pad goes above and below the settings icon, so the status bar is icon height plus twice
        // pad.
        int pad = ds.resolveDimen(16);
        topOffset = 0;
        statusBar.height = CardAssets.getImage("game_icon_setting").getImage().getHeight() + 2 * pad;
        marginY = topOffset + statusBar.height;
        // e.g. a 1280 px long side puts the multiple panel at x 320.
        baseX = screenWidth / 4;
        smallShowWidth = ds.resolveDimen(8);
        tinyShowWidth = ds.resolveDimen(13);
        headerTop = ds.resolveDimen(14);
        headerGap = ds.resolveDimen(15);
    }

    public static void setBigCardSize(int width, int height) {
        bigCard.width = width;
        bigCard.height = height;
        // The first big size also becomes the hand size unless setCardSize already gave one; later
        // calls leave the hand size alone.
        if (cardImage.width == 0) {
            setCardSize(width, height);
        }
    }

    public static void setSmallCardSize(int width, int height) {
        smallCard.width = width;
        smallCard.height = height;
        // Tiny cards are shown at two thirds of the small ones.
        tinyCard.width = width * 2 / 3;
        // e.g. small 91x120 gives tiny 60x80, since integer division rounds down.
        tinyCard.height = height * 2 / 3;
    }

    public static void setCardSize(int width, int height) {
        cardImage.width = width;
        cardImage.height = height;
    }

    /** A hand card at the hand size. */
    public static void drawCard(Graphics g, int x, int y, Card card) {
        drawFace(g, x, y, cardImage, "big", card);
    }

    /** Small cards in a row from x. */
    public static void drawCards(Graphics g, int x, int y, List<Card> cards) {
        for (int i = 0; i < cards.size(); i++) {
            // Each card sits smallShowWidth right of the last, and later cards paint over earlier
            // ones where they overlap.
            drawFace(g, x + i * smallShowWidth, y, smallCard, "small", cards.get(i));
        }
    }

    /**
     * Cards in a row from x within width; centred there when centred is set (small cards, the
     * played ones), otherwise at the hand size (the dragged ones).
     */
    public static void drawCards(Graphics g, int x, int y, int width, List<Card> cards, boolean centred) {
        Size size = centred ? smallCard : cardImage;
        String kind = centred ? "small" : "big";
        // Uncentred rows scale the small step by the hand-to-small width ratio, e.g. step 30, hand
        // 120 wide, small 80 wide gives 30*120/80 = 45; max(1, ...) avoids a division by zero
        // before the small size is set.
        int step = centred ? smallShowWidth : smallShowWidth * cardImage.width / Math.max(1, smallCard.width);
        int left = x;
        if (centred) {
            // Centres the row's span, one full card plus n-1 steps: width 600, card 80 and 5 cards
            // at step 30 give x + (600-200)/2 = x+200.
            left = x + (width - (size.width + (cards.size() - 1) * step)) / 2;
        }
        for (int i = 0; i < cards.size(); i++) {
            drawFace(g, left + i * step, y, size, kind, cards.get(i));
        }
    }

    /** The bottom cards, tiny, centred in the header. */
    public static void drawCards(Graphics g, List<Card> cards) {
        // Only this row accepts a null list; the other helpers call size() on it.
        if (cards == null) {
            return;
        }
        int left = headerLeft(cards.size());
        for (int i = 0; i < cards.size(); i++) {
            // Header cards are spaced a full tiny width plus headerGap apart, the same slots
            // drawHeaderBacks uses, so faces and backs line up during a flip.
            drawFace(g, left + i * (tinyCard.width + headerGap), headerTop, tinyCard, "tiny", cards.get(i));
        }
    }

    /** The left player's shown cards, tiny, from x. */
    public static void drawLeftCards(Graphics g, int x, int y, List<Card> cards) {
        for (int i = 0; i < cards.size(); i++) {
            drawFace(g, x + i * tinyShowWidth, y, tinyCard, "tiny", cards.get(i));
        }
    }

    /** The left player's hand as count backs from x. */
    public static void drawLeftCardBacks(Graphics g, int x, int y, int count, boolean small) {
        for (int i = 0; i < count; i++) {
            // small switches to the small back size, but the step stays tinyShowWidth.
            drawBack(g, x + i * tinyShowWidth, y, small ? smallCard : tinyCard);
        }
    }

    /** The right player's shown cards, tiny, ending x from the right edge. */
    public static void drawRightCards(Graphics g, int x, int y, List<Card> cards) {
        // The row's right edge lands x px from the screen's right: width 1280, x 20, tiny 60 and 3
        // cards at step 26 give left 1280-20-60-52 = 1148.
        int left = screenWidth - x - tinyCard.width - (cards.size() - 1) * tinyShowWidth;
        drawLeftCards(g, left, y, cards);
    }

    public static void drawRightCardBacks(Graphics g, int x, int y, int count, boolean small) {
        Size size = small ? smallCard : tinyCard;
        // Same mirroring for backs, using the chosen back width; max keeps a count of 0 from
        // adding a negative step.
        drawLeftCardBacks(g, screenWidth - x - size.width - Math.max(0, count - 1) * tinyShowWidth, y, count, small);
    }

    /** Hint picture number index, centred, with its bottom at y. */
    public static void drawHint(Graphics g, int index, int y) {
        SpriteDrawer image = CardAssets.getImage("hint_" + index);
        image.setCanvas(g);
        image.drawAt((screenWidth - image.getImage().getWidth()) / 2, y - image.getImage().getHeight());
    }

    /** Bid label number count (see BidLabels) with its top-left at (x, y). */
    public static void drawBidCount(Graphics g, int count, int x, int y) {
        SpriteDrawer image = CardAssets.getImage("bid_label_" + count);
        image.setCanvas(g);
        image.drawAt(x, y);
    }

    /** Counts of the cards not yet seen, jokers first, in a row centred under the header. */
    public static void drawCardCounts(Graphics g, byte[] counts) {
        // Every count sprite is taken to be as wide as card_count_0, which sets both step and
        // centring: 15 counts 40 px wide on 1280 px start at (1280-600)/2 = 340.
        SpriteDrawer first = CardAssets.getImage("card_count_0");
        int w = first.getImage().getWidth();
        int left = (screenWidth - counts.length * w) / 2;
        for (int i = 0; i < counts.length; i++) {
            SpriteDrawer image = CardAssets.getImage("card_count_" + counts[i]);
            image.setCanvas(g);
            image.drawAt(left + i * w, marginY);
        }
    }

    /**
     * The three placements share drawScore; the caller's x and y already carry the position.
     */
    public static void drawScoreCardLeft(Graphics g, boolean deduct, int x, int y, int rise, long money, int countdown) {
        drawScore(g, x, y, rise, money, countdown);
    }

    public static void drawScoreCardRight(Graphics g, boolean deduct, int x, int y, int rise, long money, int countdown) {
        drawScore(g, x, y, rise, money, countdown);
    }

    public static void drawScoreCardCenter(Graphics g, boolean deduct, int x, int y, int rise, long money, int countdown) {
        drawScore(g, x, y, rise, money, countdown);
    }

    /** The multiple panel: "×" and the multiple at (x, y). */
    public static void drawBase(Graphics g, int multiple, int x, int y) {
        SpriteDrawer cha = CardAssets.getImage("cha");
        cha.setCanvas(g);
        cha.drawAt(x, y);
        // Digits start right after the × sprite, offset by its width.
        drawNumber(g, x + cha.getImage().getWidth(), y, String.valueOf(multiple));
    }

    /**
     * The level name as text at (x, y); while levelUp runs (timer above 0) the old name is shown
     * in bold first.
     */
    public static void drawLevelTitle(Graphics g, int x, int y, String levelName, String lastLevelName,
                                      boolean levelUp, Paint titlePaint, Paint boldPaint, int timer) {
        // The new name in titlePaint shows once the timer has run out or when there is no old
        // name; with no name to show, nothing is drawn.
        if (levelUp && timer > 0 && lastLevelName != null) {
            g.drawText(x, y, lastLevelName, boldPaint);
        } else if (levelName != null) {
            g.drawText(x, y, levelName, titlePaint);
        }
    }

    /** The bottom cards turn from their backs (first half) to their faces (second half). */
    public static void drawFlipIn(Graphics g, List<Card> cards, FlipAnimation animator) {
        // Below progress 1 the backs turn from 0° towards -90°; from 1 on, the faces are drawn
        // flat with no turning.
        if (animator.getProgress() < 1) {
            drawHeaderBacks(g, cards.size(), animator, 0, -90);
        } else {
            drawCards(g, cards);
        }
    }

    /** The bottom cards turn from their faces (first half) to their backs (second half). */
    public static void drawFlipOut(Graphics g, List<Card> cards, FlipAnimation animator) {
        // The faces stay flat until progress 1, after which the backs turn from 180° towards 90°.
        if (animator.getProgress() < 1) {
            drawCards(g, cards);
        } else {
            drawHeaderBacks(g, cards.size(), animator, 180, 90);
        }
    }

    private static void drawHeaderBacks(Graphics g, int count, FlipAnimation animator, int startDeg, int destDeg) {
        SpriteDrawer back = CardAssets.getImage("poke_back_small");
        back.setCanvas(g);
        int left = headerLeft(count);
        for (int i = 0; i < count; i++) {
            // Each matrix is built for the back's header slot and the back sprite's own size, not
            // the tiny card size.
            back.drawWithMatrix(animator.buildFlipMatrix(startDeg, destDeg, left + i * (tinyCard.width + headerGap),
                    headerTop, back.getImage().getWidth(), back.getImage().getHeight()));
        }
    }

    private static int headerLeft(int count) {
        // e.g. 3 tiny cards 60 wide with gap 10 on 1280 px: (1280-180-20)/2 = 540.
        return (screenWidth - count * tinyCard.width - (count - 1) * headerGap) / 2;
    }

    /**
     * The score with its sign, its bottom at y; it rises by up to rise px as the countdown runs
     * from 120 to 0.
     */
    private static void drawScore(Graphics g, int x, int y, int rise, long money, int countdown) {
        SpriteDrawer sign = CardAssets.getImage(money < 0 ? "number_score_minus" : "number_score_plus");
        // The lift grows as countdown falls: rise 60 at countdown 90 lifts by 60*30/120 = 15 px; a
        // negative countdown counts as 0, the full rise.
        int top = y - sign.getImage().getHeight() - rise * (120 - Math.max(0, countdown)) / 120;
        sign.setCanvas(g);
        sign.drawAt(x, top);
        // The sign sprite carries the sign, so the digits show the absolute value; zero gets the
        // plus.
        drawNumber(g, x + sign.getImage().getWidth(), top, String.valueOf(Math.abs(money)));
    }

    private static void drawNumber(Graphics g, int x, int y, String digits) {
        for (int i = 0; i < digits.length(); i++) {
            // Each character picks its own sprite: "120" draws number_score_1, _2 and _0, each
            // placed after the previous one's width.
            SpriteDrawer digit = CardAssets.getImage("number_score_" + digits.charAt(i));
            digit.setCanvas(g);
            digit.drawAt(x, y);
            x += digit.getImage().getWidth();
        }
    }

    private static void drawBack(Graphics g, int x, int y, Size size) {
        SpriteDrawer back = CardAssets.getImage("poke_back_small");
        back.setCanvas(g);
        // The back's source region is stretched to size, so one sprite serves both small and tiny
        // backs.
        back.drawRegion(back.getImage().left, back.getImage().top, x, y, x + size.width, y + size.height);
    }

    /** kind is "big", "small" or "tiny": the number and mark sprites and their paddings. */
    private static void drawFace(Graphics g, int x, int y, Size size, String kind, Card card) {
        SpriteDrawer blank = CardAssets.getImage("big".equals(kind) ? "poke_gb_big" : "poke_gb_small");
        blank.setCanvas(g);
        // Stretching the blank to size is how tiny cards reuse the small blank.
        blank.drawRegion(blank.getImage().left, blank.getImage().top, x, y, x + size.width, y + size.height);
        DimenScaler ds = DimenScaler.getInstance();
        // Padding ids come in x,y pairs: the number uses ids and ids+1 (0, 2, 9), the mark markIds
        // and markIds+1 (4, 6, 11), for big, small and tiny.
        int ids = "big".equals(kind) ? 0 : "small".equals(kind) ? 2 : 9;
        int markIds = "big".equals(kind) ? 4 : "small".equals(kind) ? 6 : 11;
        String number;
        // No suit means a joker: face 14 takes the xiaowang number sprite, any other face dawang.
        if (card.suitName == null) {
            number = (card.face == 14 ? "xiaowang_" : "dawang_") + kind;
        } else {
            boolean red = "heart".equals(card.suitName) || "square".equals(card.suitName);
            // Hearts and squares are red; the low four bits of cardValue pick the number, e.g. 12
            // on a non-red small card gives "small_black_12".
            number = kind + (red ? "_red_" : "_black_") + (card.cardValue & 0xF);
        }
        SpriteDrawer numberImage = CardAssets.getImage(number);
        numberImage.setCanvas(g);
        numberImage.drawAt(x + ds.resolveDimen(ids), y + ds.resolveDimen(ids + 1));
        // Jokers get no suit mark.
        if (card.suitName != null) {
            SpriteDrawer mark = CardAssets.getImage("mark_" + card.suitName + "_" + kind);
            mark.setCanvas(g);
            mark.drawAt(x + ds.resolveDimen(markIds), y + ds.resolveDimen(markIds + 1));
        }
    }
}
