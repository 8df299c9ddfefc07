/*
 * Lays out, draws and hit-tests the exit, settings and note-card icons, and runs a time-limited
 * arrow hint pointing at the settings icon. init computes each icon's rectangle from its image
 * size and hands the rectangles to the HintPosition objects. It also reads the "game" shared
 * preferences to decide whether the hint may show, so it must run before draw or touch handling.
 * Touch-down records which button was hit, and touch-up fires the click through the controller's
 * action handler. draw paints the icons each frame and advances the hint, and reset clears the
 * per-showing hint state.
 */
package com.solrirel.game.doudizhu.activities.overlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.game.HintPosition;
import com.solrirel.game.doudizhu.logic.ButtonListener;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.DisplayInfo;
import com.solrirel.game.uiframework.Graphics;
import com.solrirel.game.uiframework.Input;

public class GameMenuButtons {
    private GameController game;
    private HintPosition exitButton;
    private HintPosition settingButton;
    /**
     * The button hit by the last touch-down, or null when that touch hit none; handleTouchUp
     * compares against it.
     */
    private HintPosition selectedButton;
    private HintPosition noteCardButton;
    private Rect exitRect;
    private Rect settingRect;
    private Rect noteCardRect;
    /**
     * Decided in init, and set false by updateHint once the hint has run its four seconds.
     */
    private boolean showHint = false;
    /**
     * True once showArrowHint has been called for the current showing, so the arrow is requested
     * only once.
     */
    private boolean hintTipShown = false;
    /**
     * Set from outside through setHintDismissed; while it is true, draw does not call updateHint.
     */
    private boolean hintDismissed;
    private Context context;
    private SharedPreferences preferences;
    /**
     * -1 means the current showing has not started; the first updateHint call stores the start
     * time.
     */
    private long hintStartTime = -1;

    public GameMenuButtons() {
        exitButton = new HintPosition();
        exitButton.buttonId = ButtonListener.ButtonId.BTN_EXIT_GAME;
        settingButton = new HintPosition();
        settingButton.buttonId = ButtonListener.ButtonId.BTN_SETTING;
        noteCardButton = new HintPosition();
        noteCardButton.buttonId = ButtonListener.ButtonId.BTN_NOTE_CARD;
    }

    public void init(Context context, GameController game) {
        this.game = game;
        int pad = DimenScaler.getInstance().resolveDimen(16);
        int w = AssetLoader.screenWidth;
        SpriteDrawer settingImage = CardAssets.getImage("game_icon_setting");
        // Both top icons are centred vertically in the status bar, below topOffset, using the
        // settings icon's height.
        int y = AssetLoader.topOffset + (AssetLoader.statusBar.height - settingImage.getImage().getHeight()) / 2;
        // Example: w 1280, pad 16 and a 64 px icon give x = 1280 - 80 = 1200.
        int x = w - (pad + settingImage.getImage().getWidth());
        settingRect = new Rect();
        settingRect.top = y;
        settingRect.bottom = settingRect.top + settingImage.getImage().getHeight();
        settingRect.left = x;
        settingRect.right = settingRect.left + settingImage.getImage().getWidth();
        SpriteDrawer exitImage = CardAssets.getImage("game_icon_exit");
        // The exit icon sits one pad plus its own width further left; with a 64 px icon, x = 1200
        // - 80 = 1120.
        x = x - (pad + exitImage.getImage().getWidth());
        exitRect = new Rect();
        exitRect.top = y;
        exitRect.bottom = exitRect.top + exitImage.getImage().getHeight();
        exitRect.left = x;
        exitRect.right = exitRect.left + exitImage.getImage().getWidth();
        SpriteDrawer noteCardImage = CardAssets.getImage("game_icon_note_card");
        noteCardRect = new Rect();
        // The note-card icon is pinned to the bottom-right corner, with the display's short side
        // used as the height and the long side as the width.
        noteCardRect.bottom = DisplayInfo.getInstance().getShortSide();
        noteCardRect.top = noteCardRect.bottom - noteCardImage.getImage().getHeight();
        noteCardRect.right = DisplayInfo.getInstance().getLongSide();
        noteCardRect.left = noteCardRect.right - noteCardImage.getImage().getWidth();

        this.exitButton.imageName = "exit";
        this.exitButton.shadowName = "text_back";
        this.exitButton.setBounds(exitRect);
        this.settingButton.imageName = "settings";
        this.settingButton.shadowName = "text_settings";
        this.settingButton.setBounds(settingRect);

        this.noteCardButton.imageName = "game_icon_note_card";
        this.noteCardButton.shadowName = "text_note_card";
        this.noteCardButton.setBounds(noteCardRect);

        this.context = context;
        this.preferences = this.context.getSharedPreferences("game", Context.MODE_PRIVATE);
        // The settings hint is shown at most twice, and not again within a day of the last showing
        int count = preferences.getInt("hint_setting", 0);
        showHint = count < 2;
        long startTime = preferences.getLong("hint_setting_time", 0);
        // Example: a count of 1, last shown three hours ago, keeps the hint hidden; the same count
        // shown 25 hours ago lets it show. A count of 2 or more hides it regardless of time.
        if (showHint && System.currentTimeMillis() - startTime < 24 * 60 * 60 * 1000) {
            showHint = false;
        }
    }

    public void reset() {
        hintDismissed = false;
        hintTipShown = false;
        hintStartTime = -1;
    }

    public void setHintDismissed(boolean hintDismissed) {
        this.hintDismissed = hintDismissed;
    }

    public void draw(Graphics canvas) {
        this.exitButton.setParentWidget(canvas);
        this.settingButton.setParentWidget(canvas);
        this.noteCardButton.setParentWidget(canvas);
        SpriteDrawer settingImage = CardAssets.getImage("game_icon_setting");
        settingImage.setCanvas(canvas);
        settingImage.drawAt(this.settingRect.left, this.settingRect.top);
        SpriteDrawer exitImage = CardAssets.getImage("game_icon_exit");
        exitImage.setCanvas(canvas);
        exitImage.drawAt(this.exitRect.left, this.exitRect.top);
        SpriteDrawer noteCard = CardAssets.getImage("game_icon_note_card");
        noteCard.setCanvas(canvas);
        noteCard.drawAt(this.noteCardRect.left, this.noteCardRect.top);
        // Only the note-card HintPosition has its own draw called here; the exit and settings
        // buttons get just their icons drawn.
        this.noteCardButton.draw();
        if (showHint && !hintDismissed) {
            updateHint();
        }
    }

    /**
     * A click fires only when the release lands on the same button that took the touch-down.
     * Releasing elsewhere or on another button clicks nothing; any release lifts the note-card icon.
     */
    public void handleTouchUp(Input.TouchEvent event) {
        noteCardButton.pressed = false;
        if (exitButton.containsPoint(event.x, event.y) && selectedButton == exitButton) {
            this.game.getActionHandler().onButtonClicked(exitButton.buttonId);
        } else if (settingButton.containsPoint(event.x, event.y) && selectedButton == settingButton) {
            this.game.getActionHandler().onButtonClicked(settingButton.buttonId);
        } else if (noteCardButton.containsPoint(event.x, event.y) && selectedButton == noteCardButton) {
            this.game.getActionHandler().onButtonClicked(noteCardButton.buttonId);
        }
    }

    public boolean handleTouchDown(Input.TouchEvent event) {
        boolean handled = true;
        // Cleared on every touch-down, so a selection from an earlier press cannot fire on a later
        // release.
        selectedButton = null;
        // Buttons are tested in the order exit, settings, note card, and the first rectangle
        // containing the point wins.
        if (exitButton.containsPoint(event.x, event.y)) {
            selectedButton = exitButton;
        } else if (settingButton.containsPoint(event.x, event.y)) {
            selectedButton = settingButton;
        } else if (noteCardButton.containsPoint(event.x, event.y)) {
            noteCardButton.pressed = true;
            selectedButton = noteCardButton;
        } else {
            // false reports that the touch hit none of the three buttons.
            handled = false;
        }
        return handled;
    }

    /**
     * Runs in three stages. The first call records the start time. The next call shows the arrow
     * under the settings icon's bottom centre. Once 4000 ms have passed since the start, it hides
     * the arrow, stops the hint and stores the incremented count with the current time. Example:
     * started at t, the arrow goes away on the first frame at or after t + 4000.
     */
    private void updateHint() {
        if (hintStartTime == -1) {
            hintStartTime = System.currentTimeMillis();
            hintTipShown = false;
        } else if(System.currentTimeMillis() - hintStartTime >= 4000) {
            showHint = false;
            hintTipShown = false;
            int count = preferences.getInt("hint_setting", 0) + 1;
            // The count and the timestamp are committed separately; init reads both to decide
            // later showings.
            preferences.edit().putInt("hint_setting", count).commit();
            preferences.edit().putLong("hint_setting_time", System.currentTimeMillis()).commit();
            GameHintManager.getInstance().hideArrowHint();
        } else if (!hintTipShown) {
            GameHintManager.getInstance().showArrowHint(settingRect.left + settingRect.width()/2, settingRect.bottom);
            hintTipShown = true;
        }
    }
}
