package com.solrirel.game.doudizhu.client;

import com.solrirel.game.doudizhu.protocol.message.ChatMessage;

public interface ClientListener {
	void onConnectionLost();
	
	/**
	 * Messages arrive already parsed, and errors arrive as text.
	 */
	void onMessage(ChatMessage message);
	
	void onError(String error);
}
