/*
 * Keeps three seat slots in step with the table and plays the bottom-card transition around a
 * round. Each update() rebuilds the slots from the players and compares the new phase with the one
 * stored on the previous call. That comparison starts the enter transition when play begins, or a
 * countdown when the game ends. The countdown leads to the exit transition and a round reset.
 * draw() paints either the transition view or the static bottom cards and slots; pause() and
 * resume() keep paused time out of the countdown.
 */
package com.solrirel.game.doudizhu.activities.overlay;

import android.graphics.Bitmap;
import android.util.Log;

import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.activities.CardAssets;
import com.solrirel.game.doudizhu.activities.DimenScaler;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.doudizhu.activities.panel.LogoTransition;
import com.solrirel.game.doudizhu.activities.panel.RoleLogo;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.client.PlayerInfo.State;
import com.solrirel.game.doudizhu.logic.Card;
import com.solrirel.game.doudizhu.logic.CardStacks;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot;
import com.solrirel.game.doudizhu.logic.GameSnapshot.GameMode;
import com.solrirel.game.doudizhu.logic.GameSnapshot.GamePhase;
import com.solrirel.game.image.SpriteDrawer;
import com.solrirel.game.uiframework.Graphics;

import java.util.ArrayList;
import java.util.List;

/**
 * Display a panel for player info. The panel may contain the following
 * components:
 * 
 * The players' logos or avatars;
 * 
 * The countdown after a round ends.
 * 
 * The transition animation for the panel.
 *
 */
public class PlayerPanel {

    private int padding;
    private LogoTransition cardsView = new LogoTransition();

    /**
     * Bottom cards drawn when no transition is showing. They are copied from the round state on
     * each update and cleared by resetRound.
     */
    private List<Card> cards;

    private PlayerSlot leftSlot;
    private PlayerSlot rightSlot;
    private PlayerSlot selfSlot;

    /**
     * Display scale; the panel transition only plays at scale 1.
     */
    private float scale = 1.0f;

    /**
     * The countdown after the round ends.
     * 
     *  NOT_SET  -- Not in use
     *  
     *  0s       -- the round ended, countdown start.
     *  5s       -- start the exit transition
     *  10s      -- Reset the whole round
     */
    private long countdownMs = -1;
    private long lastTickMs = -1;
    /**
     * Phase seen on the previous update. The transition checks compare against it, so it is
     * overwritten only after them.
     */
    private GamePhase phase;
    private GameController game;
    private boolean timedOut = false;
    /**
     * Records whether a transition was running on the last update, and chooses which branch draw
     * takes.
     */
    private boolean cardsShown = false;

    /**
     * Per-seat data rebuilt by updateSlots: the sprite, the avatar bitmap used outside local
     * games, the top-left corner and whether the player must act now.
     */
    public static class PlayerSlot {
        public SpriteDrawer sprite;
        public Bitmap avatar;
        public int top;
        public int left;
        public boolean active;
    }

    public void init(GameController game) {
        scale = DimenScaler.getInstance().getScale();
        phase = GameSnapshot.GamePhase.NOT_START;
        this.game = game;
        padding = DimenScaler.getInstance().resolveDimen(51);
    }

    public void pause() {
        // Save the ending for timer.
        if (countdownMs != -1) {
            // Counts the time from the last tick up to the pause. resume then moves lastTickMs to
            // the present, so the paused span itself is skipped.
            countdownMs += System.currentTimeMillis() - lastTickMs;
            if (DebugLog.enabled) {
                Log.d("CardTable", "GameScreen. Pause, ending time:" + lastTickMs);
            }
        }
    }

    public void resume() {
        // Update the last ending
        if (countdownMs != -1) {
            lastTickMs = System.currentTimeMillis();
            if (DebugLog.enabled) {
                Log.d("CardTable", "GameScreen. resume, update last ending time.");
            }
        }
    }

    public void reset() {
        phase = GameSnapshot.GamePhase.NOT_START;
        countdownMs = -1;
        timedOut = false;
        cardsShown = false;
    }

    public boolean update() {
        boolean onAnimation = false;
        GameSnapshot roundState = game.getRoundState();
        // Slots are refreshed first so activeSlots below passes the current seats to the
        // transition.
        updateSlots();
        // The enter transition starts only on the step from GAME_START to START_PLAYING, and only
        // at scale 1.
        if (isStartingPlay(roundState.getPhase())) {
            if (scale == 1.0f) {
                cardsView.setCards(roundState.getBottomCards());
                cardsView.setSlots(activeSlots());
                cardsView.beginEnter();
            }
        } else if (roundState.getPhase() == GamePhase.GAME_END
                && (phase == GamePhase.GAME_START || phase == GamePhase.START_PLAYING)) {
            // Starts only on the step into GAME_END, because phase is then stored as GAME_END and
            // this check fails on later calls.
            countdownMs = 0;
            lastTickMs = System.currentTimeMillis();
        }
        cards = roundState.getBottomCards();
        phase = roundState.getPhase();

        // This check runs before this call's increment. The 10 s branch fires only when the count
        // reaches 10 s before a 5 s check has seen it, as when one long gap or a pause adds
        // several seconds at once. For example, 4000 plus a 7000 ms gap gives 11000 and a direct
        // reset.
        if (countdownMs >= 10 * 1000) {
            countdownMs = -1;
            resetRound();
        } else {
            // At 5 s the countdown stops. At scale 1 the exit transition plays and the reset waits
            // for it; at other scales the round resets at once.
            if (countdownMs >= 5 * 1000) {
                countdownMs = -1;
                if (scale == 1.0f) {
                    timedOut = true;
                    cardsView.beginExit();
                } else {
                    resetRound();
                }
            } else if (countdownMs != -1) {
                countdownMs += System.currentTimeMillis() - lastTickMs;
                lastTickMs = System.currentTimeMillis();
            }

            cardsView.tick();

            // The resetting call returns true, while resetRound has already set cardsShown to
            // false.
            if (timedOut && cardsView.isExitDone()) {
                resetRound();
                onAnimation = true;
            } else {
                // Animation counts as running while either transition is unfinished. cardsShown
                // copies that, so draw goes back to the static view once both are done.
                if (!cardsView.isEnterDone() || !cardsView.isExitDone()) {
                    onAnimation = true;
                }

                cardsShown = onAnimation;
            }
        }
        return onAnimation;
    }

    private void updateSlots() {
        CardStacks table = game.getTable();
        PlayerInfo leftPlayer = table.getPlayer1();
        PlayerInfo rightPlayer = table.getPlayer2();
        PlayerInfo selfPlayer = table.getPlayerHand();
        GameMode mode = game.getRoundState().getGameMode();

        if (leftPlayer != null) {

            if (leftSlot == null) {
                leftSlot = new PlayerSlot();
            }

            // Local games show a role logo chosen by role and gender. Other modes show a role icon
            // that also depends on whether the player must act.
            if (mode == GameMode.LOCAL_GAME) {
                leftSlot.sprite = RoleLogo.getRoleLogo(leftPlayer.role, leftPlayer.isFemale);
            } else {
                leftSlot.sprite = RoleLogo.getRoleIcon(leftPlayer.role, isActionNeeded(leftPlayer.status));
            }

            leftSlot.avatar = leftPlayer.avatar;
            leftSlot.top = LayoutMetrics.margin;
            leftSlot.left = LayoutMetrics.margin;
            leftSlot.active = isActionNeeded(leftPlayer.status);
        } else {
            // An empty seat drops its slot, so it is neither drawn nor passed to the transition. A
            // new slot is made if the seat fills again.
            leftSlot = null;
        }

        if (rightPlayer != null) {
            if (rightSlot == null) {
                rightSlot = new PlayerSlot();
            }

            if (mode == GameMode.LOCAL_GAME) {
                rightSlot.sprite = RoleLogo.getRoleLogo(rightPlayer.role, rightPlayer.isFemale);
            } else {
                rightSlot.sprite = RoleLogo.getRoleIcon(rightPlayer.role, isActionNeeded(rightPlayer.status));
            }

            rightSlot.avatar = rightPlayer.avatar;
            rightSlot.top = LayoutMetrics.margin;
            rightSlot.left = LayoutMetrics.screenWidth - LayoutMetrics.margin - LayoutMetrics.logoWidth;
            rightSlot.active = isActionNeeded(rightPlayer.status);
        } else {
            rightSlot = null;
        }

        if (selfPlayer != null) {
            if (selfSlot == null) {
                selfSlot = new PlayerSlot();
            }

            if (mode == GameMode.LOCAL_GAME) {
                selfSlot.sprite = RoleLogo.getRoleLogo(selfPlayer.role, selfPlayer.isFemale);
            } else {
                selfSlot.sprite = RoleLogo.getRoleIcon(selfPlayer.role, isActionNeeded(selfPlayer.status));
            }

            selfSlot.avatar = selfPlayer.avatar;
            selfSlot.top = LayoutMetrics.screenHeight - LayoutMetrics.logoHeight;
            selfSlot.left = LayoutMetrics.margin;
            selfSlot.active = isActionNeeded(selfPlayer.status);
        } else {
            selfSlot = null;
        }
    }

    /**
     * A null state counts as not needing action; only the five listed states mark a slot active.
     */
    private boolean isActionNeeded(State state) {
        return state != null && (state == State.NEED_JIAO_SCORE
                || state == State.NEED_LAND_SCORE
                || state == State.NEED_RESPONSE_CARDS
                || state == State.NEED_SEND_OUT_CARDS
                || state == State.DIZHU_NEED_SEND_FIRST_CARDS);
    }

    private boolean isStartingPlay(GamePhase nowPhase) {
        return nowPhase == GamePhase.START_PLAYING && phase == GamePhase.GAME_START;
    }

    private void resetRound() {
        // Placeholder sprites follow. updateSlots assigns a sprite again on the next update for
        // each seat that still holds a player.
        game.getGameCallback().clearEndedRound();
        timedOut = false;
        cards = null;
        if (game.getRoundState().getGameMode() == GameMode.LOCAL_GAME ) {
            if (leftSlot != null) {
                leftSlot.sprite = CardAssets.getImage("logo_unknown");
            }
            if (rightSlot != null) {
                rightSlot.sprite = CardAssets.getImage("logo_unknown");
            }
            if (selfSlot != null) {
                selfSlot.sprite = CardAssets.getImage("logo_unknown");
            }
        } else {
            if (leftSlot != null) {
                leftSlot.sprite = CardAssets.getImage("logo_deactive");
            }
            if (rightSlot != null) {
                rightSlot.sprite = CardAssets.getImage("logo_deactive");
            }
            if (selfSlot != null) {
                selfSlot.sprite = CardAssets.getImage("logo_deactive");
            }
        }
        cardsShown = false;
    }

    /**
     * The list order is always left, right, then self, with empty seats left out.
     */
    private List<PlayerSlot> activeSlots() {
        List<PlayerSlot> list = new ArrayList<PlayerSlot>();
        if (leftSlot != null) {
            list.add(leftSlot);
        }
        if (rightSlot != null) {
            list.add(rightSlot);
        }
        if (selfSlot != null) {
            list.add(selfSlot);
        }
        return list;
    }

    public void draw(Graphics canvas) {
        GameMode mode = game.getRoundState().getGameMode();
        // In local games the transition view is drawn alone, with a flag giving the mode; other
        // modes draw the slots over it.
        if (cardsShown) {
            cardsView.update(canvas, mode == GameMode.LOCAL_GAME);
            if (mode != GameMode.LOCAL_GAME) {
                drawSlots(canvas);
            }
        } else {
            AssetLoader.drawCards(canvas, cards);
            drawSlots(canvas);
        }
    }

    public void drawSlots(Graphics canvas) {
        GameMode mode = game.getRoundState().getGameMode();
        if (leftSlot != null) {
            if (mode == GameMode.LOCAL_GAME) {
                drawSlotLogo(canvas, leftSlot);
            } else {
                drawSlotAvatar(canvas, leftSlot);
            }
        }

        if (rightSlot != null) {
            if (mode == GameMode.LOCAL_GAME) {
                drawSlotLogo(canvas, rightSlot);
            } else {
                drawSlotAvatar(canvas, rightSlot);
            }
        }

        if (selfSlot != null) {
            if (mode == GameMode.LOCAL_GAME) {
                drawSlotLogo(canvas, selfSlot);
            } else {
                drawSlotAvatar(canvas, selfSlot);
            }
        }
    }

    private void drawSlotLogo(Graphics canvas, PlayerSlot slot) {
        slot.sprite.setCanvas(canvas);
        slot.sprite.drawAt(slot.left, slot.top);

        // The border is drawn over the role sprite, and its image follows the active flag.
        SpriteDrawer border = CardAssets.getImage(slot.active ? "logo_active" : "logo_deactive");
        border.setCanvas(canvas);
        border.drawAt(slot.left, slot.top);
    }

    private void drawSlotAvatar(Graphics canvas, PlayerSlot slot) {
        // The avatar box is sized from the logo_active image and offset by padding from the slot
        // corner, with the whole bitmap as the source. The role icon is drawn over it afterwards.
        SpriteDrawer border = CardAssets.getImage("logo_active");
        int width = border.getImage().getWidth();
        int height = border.getImage().getHeight();
        if (slot.avatar != null) {
            canvas.drawRegion(slot.avatar, slot.left + padding, slot.top + padding, width - padding, height - padding,
                    0, 0, slot.avatar.getWidth(), slot.avatar.getHeight());
        }
        slot.sprite.setCanvas(canvas);
        slot.sprite.drawAt(slot.left, slot.top);
    }

}
