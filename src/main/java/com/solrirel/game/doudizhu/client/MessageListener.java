package com.solrirel.game.doudizhu.client;

import com.solrirel.game.doudizhu.protocol.message.ServerMessage;

public interface MessageListener {
	void onConnected();
	
	/**
	 * Messages arrive already parsed, and errors arrive as text.
	 */
	void onMessage(ServerMessage message);
	
	void onError(String error);
}
