/*
 * Starts, describes and closes a game server; GameService implements it.
 */
package com.solrirel.game.connection;

import com.solrirel.game.net.client.GameConnection;

public interface GameServer {
	boolean startServer();
	
	GameConnection.ConnectRequest getServerInfo();
	
	void closeServer();
}
