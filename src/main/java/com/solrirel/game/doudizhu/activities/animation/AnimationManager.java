/*
 * Starts and drives a one-off effect when a new hand appears on the table. update() compares the
 * round state's last-played list with the one it last saw and starts the plane, bomb or missile
 * effect that matches the play type. On other calls it advances all three effects. draw() paints
 * all three, and each one draws nothing while idle. init() must run before update, draw or reset,
 * because it creates the three effects they call.
 */
package com.solrirel.game.doudizhu.activities.animation;

import android.app.Activity;

import com.solrirel.game.doudizhu.activities.game.GameHost;
import com.solrirel.game.doudizhu.activities.game.UtilImpl;
import com.solrirel.game.doudizhu.activities.panel.LayoutMetrics;
import com.solrirel.game.doudizhu.logic.Card;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.uiframework.Graphics;

import java.util.List;

public class AnimationManager {

    public enum AnimationType {
        ANIM_PLANE,
        ANIM_BOMB,
        ANIM_MISSILE,
    }

    private GameController game;

    private PlaneAnimation planeAnimation;
    private BombAnimation bombAnimation;
    private MissileAnimation missileAnimation;

    private List<Card> lastActions;

    /**
     * Runs a native check on the activity's package name when a host exists, and quits the game
     * unless the check returns the expected value. Any exception thrown along the way is
     * swallowed, so construction does not fail from it.
     */
    public AnimationManager() {
        // Package check done in native code; quits the game on mismatch.
        try {
            GameHost host = GameHost.getInstance();
            if (host != null) {
                Activity activity = host.getActivity();
                if (new UtilImpl().nativeCheck2(activity.getPackageName()) != 1990) {
                    GameHost.getInstance().quit();
                }
            }
        } catch (Exception e) {}
    }

    public void init(GameController game) {
        this.game = game;

        planeAnimation = new PlaneAnimation();
        // The plane gets 1500 ms to travel its distance. Bomb and missile both take the height
        // above the bottom area as their screen height.
        planeAnimation.init(1500);
        bombAnimation = new BombAnimation();
        bombAnimation.init(LayoutMetrics.screenHeight - LayoutMetrics.bottomAreaHeight);
        missileAnimation = new MissileAnimation();
        missileAnimation.init(LayoutMetrics.screenHeight - LayoutMetrics.bottomAreaHeight );
    }

    private void playAnimation(AnimationType type) {
        switch (type) {
        case ANIM_PLANE:
            planeAnimation.start();
            break;
        case ANIM_BOMB:
            bombAnimation.start();
            break;
        case ANIM_MISSILE:
            missileAnimation.start();
            break;
        }
    }

    public void reset() {
        planeAnimation.stop();
        bombAnimation.stop();
        missileAnimation.stop();

        // Clearing the remembered list makes the next update treat whatever list is on the table
        // as new, so it may start an effect for it.
        lastActions = null;
    }

    /**
     * Advance the animations.
     * @return true if we need more frames, otherwise false.
     */
    public boolean update() {
        boolean playing = false;

        List<Card> lastPlayed = game.getRoundState().getLastPlayed();
        // This is a reference comparison: only a new list object counts as a new play, so repeated
        // updates with the same list start nothing. Play codes without a case below are still
        // recorded, and this call returns true without advancing any effect.
        if (lastActions != lastPlayed  && lastPlayed != null) {
            // Hand types that trigger an animation.
            switch (game.getRoundState().getLastPlayType()) {
            case 7:
            case 8:
            case 9:
                playAnimation(AnimationType.ANIM_PLANE);
                break;
            case 12:
                playAnimation(AnimationType.ANIM_BOMB);
                break;
            case 13:
                playAnimation(AnimationType.ANIM_MISSILE);
                break;
            }
            lastActions = lastPlayed;
            playing = true;
        } else {
            playing |= planeAnimation.update();
            playing |= bombAnimation.update();
            playing |= missileAnimation.update();
        }

        return playing;
    }

    public void draw(Graphics canvas) {
        planeAnimation.draw(canvas);
        bombAnimation.draw(canvas);
        missileAnimation.draw(canvas);
    }

}
