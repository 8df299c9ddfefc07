/*
 * Controls one streamed music track: starting, pausing, looping and releasing it.
 */
package com.solrirel.game.uiframework;

public interface Music {
    void play();
    
    void stop();
    
    void pause();
    
    void resume();

    void setLooping(boolean looping);

    void dispose();
}
