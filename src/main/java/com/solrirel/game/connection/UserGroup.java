package com.solrirel.game.connection;

import com.solrirel.game.doudizhu.protocol.message.GameMessage;

/**
 * GameService gives it the room manager once the server has started.
 */
public interface UserGroup {
	
	void reset();

	boolean isRunning();
	
	void setRunning(boolean isRunning);
	
	void setRoomManager(RoomManager manager);
	
	void assignGroup(int userId, int groupId);
	
	void removeUser(int userId);
	
	void sendToGroup(int groupid, GameMessage message);
	
	void release();
	
	void clear();
}
