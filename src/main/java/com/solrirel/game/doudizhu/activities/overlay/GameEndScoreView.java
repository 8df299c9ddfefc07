/*
 * Shows the end-of-round result: a role-and-outcome banner that slides down from the top, plus
 * three score cards. update runs every frame, copying the phase and each player's scoreChange from
 * the table. During GAME_END it drives a countdown and a slide timer, and outside it resets them.
 * draw reads only these cached fields and does nothing unless the cached phase is GAME_END.
 */
package com.solrirel.game.doudizhu.activities.overlay;

import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.logic.CardStacks;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.Graphics;

/**
 * 游戏结束计分
 */
public class GameEndScoreView {
    private GameController game;

    private GameSnapshot.GamePhase state;
    private PlayerInfo selfPlayer;
    private long leftMoney, rightMoney, selfMoney;
    /**
     * A countdown of -1 means not started.
     */
    private int countdown = -1, digitImageWidth, digitHeight;
    private boolean blinking = false;
    /**
     * -1 marks the slide timer as not started; update and reset put it back to -1.
     */
    private long blinkStart = -1;

    public void init(GameController game) {
        this.game = game;

        SpriteDrawer imageSingleScore = CardAssets.getImage("number_score_0");
        digitImageWidth = imageSingleScore.getImage().getWidth();
        digitHeight = imageSingleScore.getImage().getHeight();
    }

    public boolean update() {
        boolean changed = false;

        //游戏状态
        state = game.getRoundState().getPhase();
        CardStacks tableCard = game.getTable();
        selfPlayer = tableCard.getPlayerHand();
        PlayerInfo leftPlayer = tableCard.getPlayer1();
        PlayerInfo rightPlayer = tableCard.getPlayer2();
        // A missing player keeps its previously cached value instead of being zeroed.
        if (selfPlayer != null) {
            selfMoney = selfPlayer.scoreChange;
        }
        if (leftPlayer != null) {
            leftMoney = leftPlayer.scoreChange;
        }
        if (rightPlayer != null) {
            rightMoney = rightPlayer.scoreChange;
        }
        // Clearing everything when the phase is not GAME_END makes the next game end restart the
        // countdown and the slide from scratch.
        if (state != GameSnapshot.GamePhase.GAME_END) {
            countdown = -1;
            blinking = false;
            blinkStart = -1;
        } else {
            //倒计时
            if (countdown < 0) {
                //初值
                countdown = 120;
            } else if (countdown > 0) {
                // Drops by one per update call from the initial 120, stopping at 0, so it counts
                // update ticks, not seconds.
                countdown--;
            }

            //闪烁
            if (!blinking && blinkStart == -1) {
                // The first GAME_END update starts the slide. Later updates clear blinking once
                // 500 ms have passed. blinkStart stays set, so blinking does not start again until
                // the phase leaves GAME_END or reset runs.
                blinking = true;
                blinkStart = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - blinkStart >= 500) {
                blinking = false;
            }
            // Every update during GAME_END reports a change, even after the countdown reaches 0.
            changed = true;
        }

        return changed;
    }

    public void reset() {
        // NOT_START makes draw skip everything until update reads the real phase again.
        state = GameSnapshot.GamePhase.NOT_START;
        countdown = -1;
        blinking = false;
        blinkStart = -1;
    }

    public void draw(Graphics canvas) {
        if (state == GameSnapshot.GamePhase.GAME_END) {
            // Requires selfPlayer to be non-null whenever the phase is GAME_END.
            boolean deduct = (selfPlayer.status == PlayerInfo.State.GAME_END_LOSE);

            //地主赢了
            //农民赢了
            //地主输了
            //农民输了
            SpriteDrawer imageDizhu;
            // Any status other than GAME_END_WIN picks a "lose" banner, for either role.
            if (selfPlayer.role == PlayerInfo.Role.DIZHU) {
                if (selfPlayer.status == PlayerInfo.State.GAME_END_WIN) {
                    imageDizhu = CardAssets.getImage("text_dizhu_win");
                } else {
                    imageDizhu = CardAssets.getImage("text_dizhu_lose");
                }
            }  else {
                if (selfPlayer.status == PlayerInfo.State.GAME_END_WIN) {
                    imageDizhu = CardAssets.getImage("text_nongmin_win");
                } else {
                    imageDizhu = CardAssets.getImage("text_nongmin_lose");
                }
            }

            //结果文字
            int dizhuPicTop = LayoutMetrics.bottomY - imageDizhu.getImage().getHeight();
            imageDizhu.setCanvas(canvas);

            //不低于屏幕中线
            if (dizhuPicTop > LayoutMetrics.screenHeight/2 - imageDizhu.getImage().getHeight()) {
                // Keeps the banner's bottom edge at or above the screen midline; with screenHeight
                // 800 and a 100-px banner, top is at most 300.
                dizhuPicTop = LayoutMetrics.screenHeight/2 - imageDizhu.getImage().getHeight();
            }

            //结果文字：居中，从顶部滑入
            if (blinking) {
                // The top moves linearly from 0 and reaches its final position after 300 ms. With
                // a target of 300, it is 150 at 150 ms. Because blinking lasts 500 ms, the slide
                // always finishes before the clamp stops applying.
                int blinkTop = (int)((System.currentTimeMillis() - blinkStart) * dizhuPicTop / 300);
                if (blinkTop < dizhuPicTop) {
                    dizhuPicTop = blinkTop;
                }
            }

            // Centered horizontally.
            imageDizhu.drawAt((LayoutMetrics.screenWidth - imageDizhu.getImage().getWidth())/2, dizhuPicTop);

            // deduct comes from the local player's status and is passed unchanged to all three
            // cards.
            AssetLoader.drawScoreCardLeft(canvas, deduct, LayoutMetrics.sideMargin,
                    LayoutMetrics.panelY, LayoutMetrics.panelWidth - digitHeight, leftMoney, countdown);
            // The x position subtracts the value-dependent width, so the right card's right edge
            // stays at the margin whatever the digit count.
            AssetLoader.drawScoreCardRight(canvas, deduct, LayoutMetrics.screenWidth - LayoutMetrics.sideMargin - digitWidth(rightMoney),
                    LayoutMetrics.panelY, LayoutMetrics.panelWidth - digitHeight, rightMoney, countdown);
            // digitWidth(-1200) always gives 5 × digitImageWidth, so the centre card does not shift
            // as selfMoney changes.
            AssetLoader.drawScoreCardCenter(canvas, deduct, (LayoutMetrics.screenWidth - digitWidth(-1200))/2,
                    LayoutMetrics.bottomY, LayoutMetrics.panelWidth - digitHeight, selfMoney, countdown);
        }
    }

    /**
     * Width is one slot more than the digit count, capped at 5 slots. With digitImageWidth 20, a
     * value of 7 gives 40, 250 gives 80, and 10000 or more gives 100.
     */
    private int digitWidth(long money) {
        int fullWidth = digitImageWidth;
        // Math.abs makes the sign irrelevant, so -250 and 250 both get four slots.
        if (Math.abs(money) >= 1000) {
            fullWidth = digitImageWidth + digitImageWidth * 4;
        } else if (Math.abs(money) >= 100) {
            fullWidth = digitImageWidth + digitImageWidth * 3;
        } else if (Math.abs(money) >= 10) {
            fullWidth = digitImageWidth + digitImageWidth * 2;
        } else {
            fullWidth = digitImageWidth + digitImageWidth * 1;
        }
        return fullWidth;
    }
}
