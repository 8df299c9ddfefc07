/*
 * The contract the UI uses to run a multiplayer session. Its calls start and stop multiplayer,
 * switch screen states, and host or close a room, while two nested callbacks carry player, room
 * and chat updates and a network-exit signal back.
 */
package com.solrirel.game.doudizhu.broadcast;

import com.solrirel.game.doudizhu.activities.game.basicscreens.MessageSender;
import com.solrirel.game.doudizhu.protocol.Messages;

public interface BroadcastManagerApi {

	public static interface ExitListener {

		public void onExit();
	}
	
	public static interface UiCallback {
		
		public void onPlayerUpdated(Room.PlayerInfo player);
		

		/**
		 * serverPlayers is null when the room was removed through removeServer.
		 */
		public void onServerUpdated(String hostId, Messages.Hand server,
									   Room.PlayerInfo[] serverPlayers);

		public void onRoomInfo(Messages.Notice action);
	}
	
	public void setExitListener(ExitListener listener);
	
	public void setUiCallback(UiCallback callback);

	public void removeServer(String serverId);
	
	public void createRoom(String address, int port);

	public Room.PlayerInfo getPlayer(String playerId);
	public RoomMemberListener getRoomStateListener();
	public MessageSender getActionHandler();
	public void closeRoom();

	public Room.PlayerInfo getSelfPlayer();
	
	public void startMultiGame();

	public void stopMultiGame();

	public void enterPersonInfo();

	public void refreshPlayerName();

	public void enterGame();

	public void enterMultiGame();
}
