/*
 * Transport a server runs on: the ServerListener set with setListener hears connects, disconnects
 * and messages keyed by integer id, and dispatchMessage and dropUser act on those same ids between
 * createServer and destroyServer.
 */
package com.solrirel.game.connection;

import android.content.Context;

import com.solrirel.game.doudizhu.protocol.message.GameMessage;
import com.solrirel.game.net.client.GameConnection;

public interface ServerConnector {
	public interface ServerListener {
		public void onUserConnected(int id, String userName);
		public void onUserDisconnected(int id, boolean isTemporary);
		public void onMessageReceived(int id, GameMessage message);
	}
	
	void setListener(ServerListener listener);
	
	boolean createServer(Context context);
	
	GameConnection.ConnectRequest getServerState();
	
	void destroyServer();
	
	void dispatchMessage(int id, GameMessage message);
	
	void dropUser(int id, boolean temporary);
}
