/*
 * Draws the note card's expiry text, centred horizontally on a background panel, while the
 * controller reports an active note card. init stores the controller and builds the text paint,
 * and must run before draw. draw recomputes the whole layout every frame from the image sizes and
 * the measured text, placing it below the panel that hangs under the top icon row.
 */
package com.solrirel.game.doudizhu.activities.overlay;

import android.graphics.Paint;
import android.graphics.Rect;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.DisplayInfo;
import com.solrirel.game.uiframework.Graphics;

public class NoteCardTime {
    private Paint textPaint;
    private GameController gameState;
    public NoteCardTime() {

    }

    public void init(GameController state) {
        this.gameState = state;
        this.textPaint = new Paint();
        textPaint.setTextSize(DimenScaler.getInstance().resolveDimen(204));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0xFF63BFED);
    }

    public void draw(Graphics canvas) {
        if (gameState.getNoteCardView().hasNoteCard) {
            // expireDate is measured and drawn exactly as the controller holds it.
            String text = gameState.getNoteCardView().expireDate;
            Rect bounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            SpriteDrawer panel = CardAssets.getImage("bg_note_card_time");
            panel.setCanvas(canvas);
            // Example: long side 1280 and text width 200 give x = 540.
            int x = (DisplayInfo.getInstance().getLongSide() - bounds.width()) / 2;
            SpriteDrawer noteCardPanel = CardAssets.getImage("panel_note_card");
            SpriteDrawer noteCardImage2 = CardAssets.getImage("game_icon_setting");
            // The text sits below the note card panel, which hangs under the top icon row
            int settingTop = AssetLoader.topOffset + (AssetLoader.statusBar.height - noteCardImage2.getImage().getHeight()) / 2;
            int settingBottom = noteCardImage2.getImage().getHeight() + settingTop;
            // Example: settingBottom 80, panel height 100 and text height 24 give a baseline at
            // 204.
            int y = noteCardPanel.getImage().getHeight() + settingBottom + bounds.height();
            // The background's top is set at the text's top, y minus the text height (180 in the
            // example), and the background is centred by its own width.
            panel.drawAt((DisplayInfo.getInstance().getLongSide() - panel.getImage().getWidth()) / 2, y - bounds.height());
            canvas.drawText(x, y, text, textPaint);
        }
    }
}
