package com.solrirel.game.connection;

import com.solrirel.game.doudizhu.protocol.message.GameMessage;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.protocol.message.SeatInfo;
import com.solrirel.game.doudizhu.protocol.message.UserInfo;

import java.util.List;

/**
 * Seats and play for one room. GameService passes its player count as maxPlayers, type 2
 * messages to onCommand and type 3 messages to onGameMessage.
 */
public interface RoomManager {
	void init(int maxPlayers, GameMessageListener listener, UserGroup userGroup);
	
	/**
	 * GameService treats a return value of 1 as success.
	 */
	int join(int userId, JoinGameRequest request, byte[] data);
	
	boolean stop();
	
	void release();
	
	void leave(int userId);
	
	void onOffline(int userId);
	
	void onReconnect(int userId);
	
	void onCommand(int userId, GameMessage message);
	
	void onGameMessage(int userId, GameMessage message);
	
	UserInfo getUser(int userId);
	
	List<UserInfo> getUsers();
	
	UserInfo getSeatUser(int seatNo);
	
	SeatInfo getScore(int chairId);
	
	public boolean isSeated(int userId);
	
	public boolean isOffline(int userId);
	
	public boolean isReconnecting(int userId);
	
	void send(int chairId, GameMessage message);
}
