/*
 * Declares how the game creates sound effects and music, with a callback that reports the id of
 * each loaded sound.
 */
package com.solrirel.game.uiframework;

public interface Audio {
    public interface AudioLoadListener {
    	void onLoaded(int soundId);
    }

    void setLoadListener(AudioLoadListener listener);

    Music newMusic(String filename);

    Sound newSound(String filename);

    void dispose();
}
