/*
 * Shows add and remove buttons for computer players in a host game before play starts.
 * updateAvailability() sets canAdd and canRemove from the game mode, the phase and the two
 * opponent seats. draw() lays out whichever buttons are available. onPress and onRelease turn a
 * press and release on the same available button into a click sent to the game's action handler.
 * init must run before the others, and updateAvailability must be called again after state
 * changes, since the flags are computed only there.
 */
package com.solrirel.game.doudizhu.activities.overlay;

import android.graphics.Rect;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.game.HintPosition;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.logic.ButtonListener;
import com.solrirel.game.doudizhu.logic.CardStacks;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot;
import com.solrirel.game.doudizhu.logic.GameSnapshot.GameMode;
import com.solrirel.game.doudizhu.logic.GameSnapshot.GamePhase;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.Graphics;
import com.solrirel.game.uiframework.Input;

/**
 * Encapsulates Add/Remove buttons for Wifi game.
 */
public class AddRemoveButtons {

    private HintPosition addButton = new HintPosition();
    private HintPosition removeButton;
    private GameController game;
    /**
     * These Rect objects are handed to the buttons in init, and draw then edits them in place
     * instead of replacing them.
     */
    private Rect addRect;
    private Rect removeRect;

    private boolean canAdd;
    private boolean canRemove;
    private HintPosition pressedButton;

    public AddRemoveButtons() {
        addButton.buttonId = ButtonListener.ButtonId.BTN_ADD_ANDROID;
        removeButton = new HintPosition();
        removeButton.buttonId = ButtonListener.ButtonId.BTN_REMOVE_ANDROID;
        addRect = new Rect();
        removeRect = new Rect();
    }

    public void init(GameController game) {
        this.game = game;

        addButton.imageName = "huge_green_btn";
        addButton.shadowName = "text_add_computer";
        addButton.setBounds(addRect);
        removeButton.imageName = "huge_red_btn";
        removeButton.shadowName = "text_remove_computer";
        removeButton.setBounds(removeRect);
    }

    /**
     * Need to update availability when the game state or player info
     * changed.
     */
    public void updateAvailability() {

        // Both flags start false, so every early return below leaves both buttons hidden and
        // unpressable.
        canAdd = false;
        canRemove = false;

        GameMode gameMode = game.getRoundState().getGameMode();
        if (gameMode != GameMode.WIFI_HOST_GAME) {
            return;
        }

        CardStacks table = game.getTable();
        GameSnapshot roundState = game.getRoundState();

        if (table.getPlayerHand() == null
                || (roundState.getPhase() != GamePhase.NOT_START && roundState
                        .getPhase() != GamePhase.GAME_EXIT_END)) {
            // Only available before the game starts.
            return;
        }

        // Adding needs an empty seat whose other seat is empty or human; a bot in the other seat
        // blocks it. For example, seat 1 empty and seat 2 a bot give canAdd false. Removing needs
        // a bot in either seat, and two human opponents allow neither.
        PlayerInfo player1 = table.getPlayer1();
        PlayerInfo player2 = table.getPlayer2();
        if (player1 == null && player2 == null) {
            canAdd = true;
        } else if (player1 == null && !player2.isBot) {
            canAdd = true;
        } else if (player2 == null && !player1.isBot) {
            canAdd = true;
        }

        if (player1 != null || player2 != null) {
            if (player1 != null && player1.isBot) {
                canRemove = true;
            }
            if (player2 != null && player2.isBot) {
                canRemove = true;
            }
        }

    }

    public void draw(Graphics canvas) {
        addButton.setParentWidget(canvas);
        removeButton.setParentWidget(canvas);

        DimenScaler resources = DimenScaler.getInstance();

        // The red button image sizes both buttons, and top puts their bottom edge on buttonTop.
        SpriteDrawer img = CardAssets.getImage("huge_red_btn");
        int width = img.getImage().getWidth();
        int height = img.getImage().getHeight();
        int distance = resources.resolveDimen(107);
        int top = LayoutMetrics.buttonTop - height;

        if (canAdd && canRemove) {
            addRect.top = top;
            addRect.bottom = addRect.top + height;
            // The pair is centered with a gap of distance between them: screen 800, gap 40 and
            // width 200 put add at 180..380 and remove at 420..620. A lone button is centered by
            // itself below.
            addRect.left = (LayoutMetrics.screenWidth - distance) / 2 - width;
            addRect.right = addRect.left + width;

            removeRect.top = top;
            removeRect.bottom = removeRect.top + height;
            removeRect.left = (LayoutMetrics.screenWidth + distance) / 2;
            removeRect.right = removeRect.left + width;

            addButton.draw();
            removeButton.draw();
        } else if (canAdd) {
            addRect.top = top;
            addRect.bottom = addRect.top + height;
            addRect.left = (LayoutMetrics.screenWidth - width) / 2;
            addRect.right = addRect.left + width;
            addButton.draw();
        } else if (canRemove) {
            removeRect.top = top;
            removeRect.bottom = removeRect.top + height;
            removeRect.left = (LayoutMetrics.screenWidth - width) / 2;
            removeRect.right = removeRect.left + width;
            removeButton.draw();
        }
    }

    public void onRelease(Input.TouchEvent event) {
        addButton.pressed = false;
        removeButton.pressed = false;

        // A click fires only when the release lands inside the same button the press started on.
        // Sliding off it, or onto the other button, sends nothing.
        if (addButton.containsPoint(event.x, event.y) && pressedButton == addButton) {
            game.getActionHandler().onButtonClicked(addButton.buttonId);
        } else if (removeButton.containsPoint(event.x, event.y) && pressedButton == removeButton) {
            game.getActionHandler().onButtonClicked(removeButton.buttonId);
        }
    }

    public boolean onPress(Input.TouchEvent event) {
        boolean pressed = true;
        // Clearing first means a press outside the available buttons cancels any earlier one.
        // Availability is checked here, so a hidden button, whose rect may still hold old
        // coordinates, cannot take a press. Returns true only when a button took the press.
        pressedButton = null;
        if (canRemove && removeButton.containsPoint(event.x, event.y)) {
            pressedButton = removeButton;
            removeButton.pressed = true;
        } else if (canAdd && addButton.containsPoint(event.x, event.y)) {
            pressedButton = addButton;
            addButton.pressed = true;
        } else {
            pressed = false;
        }
        return pressed;
    }

}
