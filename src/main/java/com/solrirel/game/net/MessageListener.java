/*
 * Callbacks that receive messages and disconnects tagged with a player's id.
 */
package com.solrirel.game.net;

import com.solrirel.game.doudizhu.protocol.message.GameMessage;

public interface MessageListener {
	
	void onMessage(int playerId, GameMessage msg);
	
	void onDisconnect(int playerId);

}
