/*
 * Gives screens access to the game's input source and its drawing target.
 */
package com.solrirel.game.uiframework;

public interface Game {	
	Input getInput();
	Graphics getGraphics();
}
