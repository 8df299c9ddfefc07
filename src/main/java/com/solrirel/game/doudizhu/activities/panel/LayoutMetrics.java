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

    public static int spacingA;
    public static int spacingB;
    public static int spacingC;
    public static int spacingD;

    public static int bigCardWidth;
    public static int bigCardHeight;

    public static int smallCardWidth;
    public static int smallCardHeight;

    public static int bigBtnHeight;
    public static int bigBtnWidth;
    public static int blueBtnHeight;
    public static int blueBtnWidth;
    public static int hugeBtnHeight;
    public static int hugeBtnWidth;

    public static void computeLayout() {
        DimenScaler scaler = DimenScaler.getInstance();
        screenWidth = DisplayInfo.getInstance().getLongSide();
        screenHeight = DisplayInfo.getInstance().getShortSide();

        SpriteDrawer logo = CardAssets.getImage("logo_dizhu");
        logoWidth = logo.getImage().getWidth();
        logoHeight = logo.getImage().getHeight();

        // Design units are converted to pixels through DimenScaler.
        margin = scaler.resolveDimen(50);

        spacingC = scaler.resolveDimen(54);
        spacingD = scaler.resolveDimen(55);

        spacingA = scaler.resolveDimen(56);
        spacingB = scaler.resolveDimen(57);

        SpriteDrawer poke = CardAssets.getImage("poke_gb_big");
        SpriteDrawer pokeS = CardAssets.getImage("poke_gb_small");
        bigCardWidth = poke.getImage().getWidth();
        bigCardHeight = poke.getImage().getHeight();
        smallCardWidth = pokeS.getImage().getWidth();
        smallCardHeight = pokeS.getImage().getHeight();

        // Top edge of a big card resting on the bottom of the screen.
        bottomY = screenHeight - bigCardHeight;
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
        AssetLoader.setBigCardSize(bigCardWidth, bigCardHeight);
        AssetLoader.setSmallCardSize(smallCardWidth, smallCardHeight);

        bigBtnHeight = CardAssets.getImage("big_blue_btn").getImage()
                .getHeight();
        bigBtnWidth = CardAssets.getImage("big_blue_btn")
                .getImage().getWidth();
        blueBtnHeight = CardAssets.getImage("blue_btn").getImage()
                .getHeight();
        blueBtnWidth = CardAssets.getImage("blue_btn").getImage()
                .getWidth();
        hugeBtnHeight = CardAssets.getImage("huge_red_btn").getImage()
                .getHeight();
        hugeBtnWidth = CardAssets.getImage("huge_red_btn").getImage()
                .getWidth();

        int panelTop = cardTop + smallCardHeight;
        int spacing = scaler.resolveDimen(103);
        int visibleSpacing = scaler.resolveDimen(108);
        buttonTop = bottomY - visibleSpacing - spacing;

        // When the gap below the panel exceeds 40 px, buttonTop becomes the larger of panelTop +
        // 40 + bigBtnHeight and bottomY - 50. These 40 and 50 are raw pixels, not scaled.
        if (buttonTop - bigBtnHeight - panelTop > 40) {
            buttonTop = panelTop + 40 + bigBtnHeight;
            if (bottomY - buttonTop > 50) {
                buttonTop = bottomY - 50;
            }
        }
    }
}
