/*
 * Callbacks a room uses to report a departed user, message one user and broadcast a notice.
 */
package com.solrirel.game.connection;

import com.solrirel.game.doudizhu.protocol.message.GameMessage;
import com.solrirel.game.doudizhu.protocol.message.ReservedMsg;

public interface GameMessageListener {
	void onUserLeft(int id);
	
	void sendToUser(int id, GameMessage message);
	
	void broadcastNotice(ReservedMsg message);
}
