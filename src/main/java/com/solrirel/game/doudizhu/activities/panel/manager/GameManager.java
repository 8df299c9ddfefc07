/*
 * Two-step lifecycle that every game manager here implements: start opens a session, stop ends it.
 */
package com.solrirel.game.doudizhu.activities.panel.manager;

public interface GameManager {
	public void start();

	public void stop();
}
