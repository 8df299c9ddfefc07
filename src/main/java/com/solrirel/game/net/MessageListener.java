package com.solrirel.game.net;

import com.solrirel.game.doudizhu.model.message.GameMessage;

public interface MessageListener {
	
	void onMessage(int playerId, GameMessage msg);
	
	void onDisconnect(int playerId);

}
