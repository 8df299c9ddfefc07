package com.solrirel.game.doudizhu.activities.panel;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.overlay.AssetLoader;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.DisplayInfo;

/**
 * Shared pixel layout for a landscape table. Every field is zero until computeLayout runs. Width
 * is the display's long side.
 */
public class LayoutMetrics {
    public static int screenWidth;
    public static int screenHeight;

    public static int cardTop;
    public static int buttonTop;

    public static int bottomY;

    public static int margin;

    public static int logoWidth;
    public static int logoHeight;

    public static int sideTop;
    public static int sideMargin;
    public static int sentY;
    public static int sentX;

    public static int cardImageWidth;
    public static int cardImageHeight;

    public static int smallCardWidth;
    public static int smallCardHeight;

    public static int bigHeight;
    public static int bigWidth;
    public static int smallHeight;
    public static int smallWidth;
    public static int hugeHeight;
    public static int hugeWidth;

    // Read by the overlays; derived at the end of computeLayout.
    public static int upperRowY;
    public static int sidePadding;
    public static int innerPadding;
    public static int bottomInset;
    public static int panelY;
    public static int panelWidth;
    public static int panelHeight;
    public static int topY;
    public static int topGap;
    public static int sideGap;
    public static int cardsX;
    public static int cardsY;
    public static int rowMargin;
    public static int hintBaseY;
    public static int hintOffsetY;
    public static int clockMargin;
    public static int bottomAreaHeight;
    public static int top;
    public static int leftMargin;
    public static int topMargin;
    public static int bubbleGap;

    public static void computeLayout() {
        DimenScaler scaler = DimenScaler.getInstance();
        screenWidth = DisplayInfo.getInstance().getLongSide();
        screenHeight = DisplayInfo.getInstance().getShortSide();

        SpriteDrawer logo = CardAssets.getImage("logo_dizhu");
        logoWidth = logo.getImage().getWidth();
        logoHeight = logo.getImage().getHeight();

        // Design units are converted to pixels through DimenScaler.
        margin = scaler.resolveDimen(50);

        sentY = scaler.resolveDimen(54);
        sentX = scaler.resolveDimen(55);

        sideTop = scaler.resolveDimen(56);
        sideMargin = scaler.resolveDimen(57);

        SpriteDrawer poke = CardAssets.getImage("poke_gb_big");
        SpriteDrawer pokeS = CardAssets.getImage("poke_gb_small");
        cardImageWidth = poke.getImage().getWidth();
        cardImageHeight = poke.getImage().getHeight();
        smallCardWidth = pokeS.getImage().getWidth();
        smallCardHeight = pokeS.getImage().getHeight();

        // Top edge of a big card resting on the bottom of the screen.
        bottomY = screenHeight - cardImageHeight;
        cardTop = screenHeight - scaler.resolveDimen(100);

        // When the height exceeds the base long side, cardTop moves up by the excess, but never
        // above the line that vertically centres a small card.
        if (screenHeight > DisplayInfo.getInstance().getBaseLongSide()) {
            cardTop -= screenHeight - DisplayInfo.getInstance().getBaseLongSide();
            if (cardTop < (screenHeight - smallCardHeight) / 2) {
                cardTop = (screenHeight - smallCardHeight) / 2;
            }
        }

        // Keeps room for a small card between cardTop and bottomY, with a 5 px gap. For example,
        // bottomY 600 and smallCardHeight 120 give cardTop at most 475.
        if (bottomY - cardTop < smallCardHeight) {
            cardTop = bottomY - smallCardHeight - 5;
        }

        // Card sizes must be read above before they are passed on here.
        AssetLoader.setBigCardSize(cardImageWidth, cardImageHeight);
        AssetLoader.setSmallCardSize(smallCardWidth, smallCardHeight);

        bigHeight = CardAssets.getImage("big_blue_btn").getImage()
                .getHeight();
        bigWidth = CardAssets.getImage("big_blue_btn")
                .getImage().getWidth();
        smallHeight = CardAssets.getImage("blue_btn").getImage()
                .getHeight();
        smallWidth = CardAssets.getImage("blue_btn").getImage()
                .getWidth();
        hugeHeight = CardAssets.getImage("huge_red_btn").getImage()
                .getHeight();
        hugeWidth = CardAssets.getImage("huge_red_btn").getImage()
                .getWidth();

        int panelTop = cardTop + smallCardHeight;
        int spacing = scaler.resolveDimen(103);
        int visibleSpacing = scaler.resolveDimen(108);
        buttonTop = bottomY - visibleSpacing - spacing;

        // When the gap below the panel exceeds 40 px, buttonTop becomes the larger of panelTop +
        // 40 + bigHeight and bottomY - 50. These 40 and 50 are raw pixels, not scaled.
        if (buttonTop - bigHeight - panelTop > 40) {
            buttonTop = panelTop + 40 + bigHeight;
            if (bottomY - buttonTop > 50) {
                buttonTop = bottomY - 50;
            }
        }

        // The second button row sits a margin above the first.
        upperRowY = buttonTop - bigHeight - margin;
        // Player texts start right of the logo and span its height: the left seat's score sits on
        // the logo's bottom, as the right one's does, above its bid label at sentY.
        sidePadding = margin;
        innerPadding = logoWidth;
        bottomInset = logoHeight;
        sideGap = logoWidth;
        topGap = logoHeight;
        // Played cards: the side players' row (sentY); the right one from the middle.
        cardsY = sentY;
        cardsX = screenWidth / 2 + margin;
        // End scores rise within a small card's height from their bottom: the centre one's from
        // bottomY, over the hand; the side ones' from a small card under the side card rows.
        panelY = sideTop + 2 * smallCardHeight;
        panelWidth = smallCardHeight;
        topY = cardTop;
        rowMargin = smallHeight + margin;
        hintBaseY = bottomY;
        hintOffsetY = margin;
        clockMargin = smallHeight;
        // The host's area below cardTop: bombs land on it. The hand's touch area starts at a
        // raised card's top, below the buttons; a swipe above it plays the cards.
        bottomAreaHeight = screenHeight - cardTop;
        top = bottomY - scaler.resolveDimen(103);
        // Talk bubbles: beside the side logos, and above the host's cards.
        leftMargin = margin;
        topMargin = logoWidth;
        bubbleGap = logoWidth;
        panelHeight = bottomY;
    }
}
