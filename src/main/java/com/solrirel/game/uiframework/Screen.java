/*
 * Base for one game screen, holding its game and context. The render loop calls update first. It
 * calls present only when update returns true or after about a second of skipped frames.
 */
package com.solrirel.game.uiframework;

import android.content.Context;

public abstract class Screen {
	protected final Game game;
    protected final Context context;

    public Screen(Game game, Context context) {
        this.game = game;
        this.context = context;
    }

    public abstract boolean update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
    
    /**
     * By default the screen does not handle the back key and returns false.
     */
    public boolean onBackPressed() {
    	return false;
    }
}
