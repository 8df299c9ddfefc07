/*
 * Runs the host side of a room: connection events and messages arrive from a ServerConnector
 * through the ServerListener callbacks, connected ids are tracked in joinedUsers, and join, seat,
 * leave, command and game messages are passed to a RoomManager. startServer must succeed before
 * the callbacks do anything, since it creates the room (a GameTable bound to the UserGroup) and
 * sets running. Replies and notices go out through connector.dispatchMessage, and broadcasts reach
 * only connected ids the room reports as seated. The room reports back through the
 * GameMessageListener methods implemented here.
 */
package com.solrirel.game.connection;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.solrirel.game.doudizhu.protocol.message.ChatMessage;
import com.solrirel.game.doudizhu.protocol.message.GameMessage;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.protocol.message.JoinSeatRequest;
import com.solrirel.game.doudizhu.protocol.message.ReservedMsg;
import com.solrirel.game.doudizhu.protocol.message.RoomStatusMessage;
import com.solrirel.game.doudizhu.protocol.message.UserInfo;
import com.solrirel.game.doudizhu.protocol.message.UserListMessage;
import com.solrirel.game.net.client.GameConnection;
import com.solrirel.game.debug.DebugLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GameService implements GameServer, ServerConnector.ServerListener, GameMessageListener {
	private Context context;
	
	private ServerConnector connector;
	private int maxPlayers;
	private UserGroup userGroup;
	
	private boolean running;
	private RoomManager roomManager;
	
	/**
	 * Ids connected while running; messages from any other id are dropped, and every broadcast
	 * walks this set and filters it by isSeated.
	 */
	private Set<Integer> joinedUsers = new HashSet<Integer>();
	/**
	 * Name each connected id gave at connect time, removed together with its joinedUsers entry.
	 */
	private SparseArray<String> userNames = new SparseArray<String>();
	
	/**
	 * Registers itself as the connector's listener at once, but every callback returns early until
	 * startServer sets running.
	 */
	public GameService(Context context, ServerConnector connector, int maxPlayers, UserGroup userGroup) {
		this.context = context;
		this.connector = connector;
		this.connector.setListener(this);
		this.maxPlayers = maxPlayers;
		this.userGroup = userGroup;
		this.running = false;
	}
	
	@Override 
	public boolean startServer() {
		if (DebugLog.enabled) { Log.d("JuneGame", "GameService. create game service. " + DebugLog.getThreadInfo()); }
		
		// On success a new GameTable is built on each start, given this object as its
		// GameMessageListener and bound to the user group; roomManager stays null if creation
		// fails.
		if (connector.createServer(context)) {
			if (DebugLog.enabled) { Log.d("JuneGame", "GameService. server is ready. " + DebugLog.getThreadInfo());}
			 
			roomManager = new GameTable();
			roomManager.init(maxPlayers, this, userGroup);
			userGroup.bindTable(roomManager);
			
			running = true;
		} else {
			if (DebugLog.enabled) { Log.d("JuneGame", "GameService. server is failed. " + DebugLog.getThreadInfo());}
			running = false;
		}
		if (DebugLog.enabled) { Log.d("JuneGame", "GameService. create game service --out. " + DebugLog.getThreadInfo()); }
		
		return running;
	}
	
	@Override
	public GameConnection.ConnectRequest getServerInfo() {
		// Null before a successful start and after closeServer.
		return running?connector.getServerState():null;
	}
	
	@Override 
	public void closeServer() {
		if (DebugLog.enabled) { Log.d("JuneGame", "GameService. close server. " + DebugLog.getThreadInfo()); }

		// The connector is torn down and running cleared before the room is stopped, so connector
		// callbacks arriving meanwhile return early instead of reaching a room being released.
		connector.destroyServer();
		running = false;
		
		// Null when the server never started or is already closed.
		if (roomManager != null) {
			roomManager.stop();
			roomManager.release();
			roomManager = null;
		}
		
		if (DebugLog.enabled) { Log.d("JuneGame", "GameService. close server--out. " + DebugLog.getThreadInfo()); }
	}
	
	@Override
	public void broadcastNotice(ReservedMsg reserved) {
		// A notice is type 12, code 1201, carrying the reserved payload; the same message object
		// goes to every recipient.
		GameMessage message = new GameMessage();
		message.type = 12;
		message.code = 1201;
		message.reserved = reserved;
		
		// Reads roomManager, so this needs a started server.
		for (Integer id : joinedUsers) {
			if (roomManager.isSeated(id)) {
				if (DebugLog.enabled) { };
				connector.dispatchMessage(id, message);
			}
		}
	}
	
	@Override
	public void sendToUser(int userId, GameMessage message) {
		// A message for a user the room does not report as seated is dropped without notice.
		if (roomManager.isSeated(userId)){
			connector.dispatchMessage(userId, message);
		}
	}
	
	@Override
	public void onUserLeft(int userId) {
		if (DebugLog.enabled) { Log.d("JuneGame", "GameService. Remove gameuser : " + userId + " send LEAVE_GAME_GROUP to other players."); }
		
		// Tells every seated connected user, under type 11 code 1103, which id left; removeUser
		// calls this right after roomManager.leave.
		GameMessage message = new GameMessage();
		message.type = 11;
		message.code = 1103; // LEAVE_GAME_GROUP
		message.roomStatus = new RoomStatusMessage();
		message.roomStatus.userId = userId;
		
		for (Integer id : joinedUsers) {
			if (roomManager.isSeated(id)) {
				if (DebugLog.enabled) { Log.d("JuneGame", "GameService : Send LEAVE_GAME_GROUP to: " + id);}
				connector.dispatchMessage(id, message);
			}
		}
	}
	
	@Override
	public void onUserConnected(int id, String name) {
		if (DebugLog.enabled) { Log.d("JuneGame", "GameService. onUserConnected " + id + " is connected."); }

		if (!running) {
			if (DebugLog.enabled) { Log.d("JuneGame", "GameService. server is not ready"); }
			return;
		}
		
		// Only records the id and name; nothing reaches the room until the client sends a join
		// game or join seat message.
		userNames.append(id, name);
		joinedUsers.add(id);
	}
	
	@Override
	public void onUserDisconnected(int id, boolean isTemporary) {
		if (DebugLog.enabled) { Log.d("JuneGame", "GameService. onUserDisconnected " + id + " is disconnected."); }

		if (!running) {
			if (DebugLog.enabled) { Log.d("JuneGame", "GameService. server is not ready"); }
			return;
		}
		
		if (!joinedUsers.contains(id)) {
			if (DebugLog.enabled) { Log.d("JuneGame", "GameService. " + id + " is not connected"); }
			return;
		}
		
		// A temporary drop of a user the room says can reconnect keeps the seat by marking the
		// user offline, so a later join goes through loginOffline; isTemporary true with
		// isReconnecting false still removes the user and tells the others.
		if (isTemporary && roomManager.isReconnecting(id)) {
			if (DebugLog.enabled) { Log.d("JuneGame", "GameService. The user is offline."); }
			roomManager.onOffline(id);
		} else {
			removeUser(id);
		}
		
		// In both cases the connection entries go, so any message still arriving from this id is
		// ignored.
		userNames.delete(id);
		joinedUsers.remove(id);
	}
	
	@Override
	public void onMessageReceived(int id, GameMessage message) {
		if (!running) {
			if (DebugLog.enabled) { Log.d("JuneGame", "GameService. onMessageRecv, server is not ready, quit"); }
			return;
		}
		
		if (!joinedUsers.contains(id)) {
			if (DebugLog.enabled) { Log.d("JuneGame", "GameService. EXCEPTION: Recieve disconnceted client message : " + id); }
			return;
		}
		
		// Type 1 carries lobby requests (101 join game, 102 join seat, 103 leave), type 2 goes to
		// onCommand and type 3 to onGameMessage; any other type or code is ignored.
		switch (message.type) {
		case 1:
			switch (message.code) {
			case 101: // join game
				if (DebugLog.enabled) { }
				handleJoinGame(id, message.joinGame);
				break;
				
			case 102: // join seat
				handleJoinSeat(id, message.joinSeat);
				break;
				
			case 103: // leave
				if (DebugLog.enabled) { }
				
				// A leave request takes the user out of the room but keeps the id in joinedUsers,
				// so the connection can still send messages.
				removeUser(id);
				break;
			} 
			break;
			
		case 2:
			roomManager.onCommand(id, message);			
			break;
			
		case 3:
			roomManager.onGameMessage(id, message);		
			break;
		}
	}
	
	private void handleJoinGame(int id, JoinGameRequest request) {
		// A second join from a seated user drops that connection; with LocalServerConnector the
		// drop reports a non-temporary disconnect back here, which removes the user from the room.
		if (roomManager.isSeated(id)) {
			connector.dropUser(id, false);
		} else if (roomManager.isOffline(id)) {
			// An offline user resumes its seat; anyone else is a fresh join with no avatar data.
			loginOffline(id, request, null);
		} else {
			loginNormal(id, request ,null);
		}
	}
	
	private void handleJoinSeat(int id, JoinSeatRequest request) {
		if (roomManager.isSeated(id)) {
			connector.dropUser(id, false);
		} else if (roomManager.isOffline(id)) {
			// Same choice as handleJoinGame, but the request's avatar bytes are passed on to the
			// room.
			loginOffline(id, request.gameRequest, request.avatar);
		} else {
			loginNormal(id, request.gameRequest, request.avatar);
		}
	}
	
	private void removeUser(int id) {
		if (DebugLog.enabled) {Log.d("JuneGame", "GameService. The user :" + id + " is leaving.");}
		
		// joinedUsers and userNames are left unchanged here; onUserDisconnected clears them.
		roomManager.leave(id);
		onUserLeft(id);
	}
	
	private void loginNormal(int id, JoinGameRequest request, byte[] data){
		if (DebugLog.enabled) { Log.d("JuneGame", "GameService. Login Normal. name : " + request.name);}
		
		// The join result code is sent to the joiner whatever it is; only 1 counts as success, and
		// any other value drops the connection.
		int ret = roomManager.join(id, request, data);
		
		GameMessage message = new GameMessage();
		message.type = 11;
		message.code = 1101; // JOIN_GAME_GROUP_RESULT
		ChatMessage joinResult = new ChatMessage();
		joinResult.userId = id;
		joinResult.result = ret;
		message.chat = joinResult;
		if (DebugLog.enabled) {Log.d("JuneGame", "GameService. Send JOIN_GAME_GROUP_RESULT to " + id);}
		connector.dispatchMessage(id, message);

		if (ret != 1) {
			//join failed, drop the client
			if (DebugLog.enabled) {Log.d("JuneGame", "GameService. Client join game failed, drop it : " + id);}
			connector.dropUser(id, false);
		} else {
			//notify other users
			
			GameMessage userComeMessage = new GameMessage();
			userComeMessage.type = 11;
			userComeMessage.code = 1102; // USER_COME_ROOM
			UserListMessage userList = new UserListMessage();
			userList.users = new UserInfo[1];
			userList.users[0] = roomManager.getUser(id);
			userComeMessage.userList = userList;
			
			for (Integer oid : joinedUsers) {
				if (roomManager.isSeated(oid) && oid != id) {
					if (DebugLog.enabled) {Log.d("JuneGame", "GameService. Send new user:" + id + " USER_COME_ROOM to existing user: " + oid);}
					connector.dispatchMessage(oid, userComeMessage);	
				}
			}
			
			sendRoomUserList(id);
		}
	}

	private void loginOffline(int id, JoinGameRequest request, byte[] data){
		if (DebugLog.enabled) { Log.d("JuneGame", "GameService. Login Offline.");}

		// Restoring an offline user skips join, reports result 1 and sends only the joiner the
		// room list; other users are not told.
		roomManager.onReconnect(id);
		
		GameMessage message = new GameMessage();
		message.type = 11;
		message.code = 1101; // JOIN_GAME_GROUP_RESULT
		ChatMessage joinResult = new ChatMessage();
		joinResult.userId = id;
		joinResult.result = 1;
		message.chat = joinResult;
		if (DebugLog.enabled) {Log.d("JuneGame", "GameService. Send offline JOIN_GAME_GROUP_RESULT to " + id);}
		connector.dispatchMessage(id, message);
		
		sendRoomUserList(id);
	}
	
	private void sendRoomUserList(int id) {
		// The list from getUsers is reordered in place so the requester is first: users A, B, C
		// requested by C become C, A, B, and a requester not in the list leaves the order as it
		// was.
		List<UserInfo> users = roomManager.getUsers();
		//Reorder the users make LOCAL USER First.
		for (int i=0; i<users.size(); i++) {
			UserInfo u = users.get(i);
			if (u.userId == id) {
				users.remove(i);
				users.add(0, u);
				break;
			}
		}

		GameMessage msg = new GameMessage();
		msg.type = 11;
		msg.code = 1102; // USER_COME_ROOM
		
		UserListMessage userList = new UserListMessage();
		// Copied into an array of the same length for the USER_COME_ROOM payload.
		userList.users = new UserInfo[users.size()];
		for (int i=0; i<users.size(); i++) {
			userList.users[i] = users.get(i);
		}
		msg.userList = userList;
		if (DebugLog.enabled) {}
		
		connector.dispatchMessage(id, msg);
	}
}
