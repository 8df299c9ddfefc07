/*
 * Tracks the local player's score and rank title between frames and draws them, detecting a title
 * change once at each game end. update is fed every frame with the player and the phase. It must
 * have received non-null info before draw runs, because draw measures lastLevelName. levelUpTimer
 * links the two: update starts it at 120 on the first GAME_END frame and counts it down, and draw
 * passes the timer minus 20 to AssetLoader.drawLevelTitle.
 */
package com.solrirel.game.doudizhu.activities.overlay;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.doudizhu.activities.panel.RankTitle;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.logic.GameSnapshot;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.Graphics;

/**
 * Local-game panel showing the rank title derived from score, the number itself, and a level-up
 * banner at game end.
 */
public class ScoreView {
    private Paint numberPaint;
    private Paint titlePaint;
    private Paint boldPaint;
    private int numberX;
    private int numberY;
    private int titleY;
    /**
     * The title from before a change; on the first game-end frame it is set back to lastLevelName.
     */
    private String levelName;
    private boolean levelUp;
    /**
     * The newest title; after a change it holds the new title while levelName still holds the old
     * one.
     */
    private String lastLevelName;
    /**
     * -1 means no game-end sequence is running. It becomes 120 on the first GAME_END frame, drops
     * by one per update, and stays at 0.
     */
    private int levelUpTimer = -1;
    private boolean levelChanged = false;
    private long score = -1;
    private boolean showLevelUp = false;

    public void initPaints() {
        int dashedWidth = DimenScaler.getInstance().resolveDimen(53);
        titleY = LayoutMetrics.bottomY - LayoutMetrics.bottomInset;
        numberX = dashedWidth + LayoutMetrics.sidePadding + LayoutMetrics.innerPadding;
        numberY = LayoutMetrics.bottomY ;

        DimenScaler ds = DimenScaler.getInstance();

        numberPaint = new Paint();
        numberPaint.setTextSize(ds.resolveDimen(202));
        numberPaint.setAntiAlias(true);
        numberPaint.setStyle(Paint.Style.FILL);
        numberPaint.setColor(0xFF29AAE7);

        boldPaint = new Paint();
        boldPaint.setTextSize(ds.resolveDimen(202));
        boldPaint.setAntiAlias(true);
        boldPaint.setTypeface(Typeface.DEFAULT_BOLD);
        boldPaint.setStyle(Paint.Style.FILL);
        boldPaint.setColor(0xFFFFFFFF);

        titlePaint = new Paint();
        titlePaint.setTextSize(ds.resolveDimen(202));
        titlePaint.setAntiAlias(true);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setColor(0xFFFFFFFF);
    }

    public boolean update(PlayerInfo info, GameSnapshot.GamePhase phase) {
        if (info != null) {
            if (levelName == null) {
                levelName = RankTitle.rankTitle(info.score);
            }
            if (lastLevelName == null) {
                lastLevelName = levelName;
            }
            // The previous score decides the direction of a title change; it is -1 on the first
            // call.
            long lastScore = score;
            score = info.score;
            if (phase == GameSnapshot.GamePhase.GAME_END) {
                // On the first frame of the game end, compare the rank title with the one last shown
                if (levelUpTimer < 0) {
                    levelUpTimer = 120;
                    levelName = lastLevelName;
                    showLevelUp = false;
                    String newLevelName = RankTitle.rankTitle(info.score);
                    if (!newLevelName.equals(lastLevelName)) {
                        levelUp = false;
                        // Example: score 900 with title A rising to 1100 with title B sets levelUp
                        // and shows the banner. A drop to 700 with title C still switches the
                        // title, but shows no banner.
                        if (info.score > lastScore) {
                            levelUp = true;
                        }
                        lastLevelName = newLevelName;
                        if (levelUp) {
                            showLevelUp = true;
                        }
                    }
                } else if(levelUpTimer > 0) {
                    levelUpTimer--;
                }
                // Returns true on every GAME_END frame with non-null info, and false otherwise.
                return true;
            } else {
                // Leaving GAME_END rearms the timer so that the next game end starts a new
                // sequence.
                levelUpTimer = -1;
                showLevelUp = false;
            }
        } else {
            // Null info clears both titles, so the next non-null update recomputes them from the
            // score.
            lastLevelName = levelName = null;
        }
        return false;
    }

    public void draw(Graphics canvas) {
        Rect rect = new Rect();
        // Measured with numberPaint; only the height is used, to place the title's baseline.
        numberPaint.getTextBounds(lastLevelName, 0, lastLevelName.length(), rect);
        int y = titleY + rect.height();
        // Example: the first game-end frame passes 120 - 20 = 100, and the value bottoms out at
        // -20 once the timer reaches 0.
        AssetLoader.drawLevelTitle(canvas, numberX, y, levelName, lastLevelName, levelUp, titlePaint, boldPaint, levelUpTimer - 20);
        canvas.drawText(numberX, numberY, "" + score, numberPaint);
        if (showLevelUp) {
            SpriteDrawer image = CardAssets.getImage("text_level_up");
            image.setCanvas(canvas);
            // The banner is centred horizontally, with its bottom edge on topY.
            int offset = (LayoutMetrics.screenWidth - image.getImage().getWidth()) / 2;
            image.drawAt(offset, LayoutMetrics.topY - image.getImage().getHeight());
        }
    }
}
