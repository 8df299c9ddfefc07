/*
 * GameService hands it to RoomManager.init and binds it, through bindTable, to the GameTable made
 * on each successful start.
 */
package com.solrirel.game.connection;

import com.solrirel.game.doudizhu.protocol.message.GameMessage;

public interface UserGroup {
	
	void reset();

	void bindTable(RoomManager manager);
	
	void release();

	void setPresetCard(int seat);

	void setRandomDeal(boolean random);

	boolean isSupported();

	void startGame();

	void onAction(int seat, int state);

	void onRequest(int seat, GameMessage message);
}
