/*
 * Plays and stops one short loaded sound effect, identified by its id.
 */
package com.solrirel.game.uiframework;

public interface Sound {
    void play(float volume);

    void stop();
    
    int getId();
}
