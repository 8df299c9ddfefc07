/*
 * Callbacks for a client's connection: each attempt by address, the parsed join result, and loss.
 */
package com.solrirel.game.doudizhu.client;

import com.solrirel.game.doudizhu.protocol.message.ChatMessage;

public interface ClientListener {
	void onConnectionLost();
	
	/**
	 * The join result arrives already parsed.
	 */
	void onJoinResult(ChatMessage message);
	
	void onConnecting(String address);
}
