/*
 * Implemented by the table's owner; the screen only signals, passing no arguments and getting no
 * result.
 */
package com.solrirel.game.doudizhu.activities.panel;

/**
 * Lets the game screen add or remove a computer player at a hosted table before the round starts.
 */
public interface GameSessionListener {
	public void addAndroid();

	public void removeAndroid();
}
