/*
 * Forwards each decoded message and the loss of the connection to one ConnectionListener, which
 * must be set before reading starts because both callbacks use it without a check.
 */
package com.solrirel.game.net;

import com.solrirel.game.doudizhu.protocol.message.GameMessage;

import java.net.Socket;

public class GameSocketMessager extends SocketMessager {

	private ConnectionListener listener;
	
	public GameSocketMessager(Socket socket, String tag) {
		super(socket, tag);
	}
	
	public void setListener(ConnectionListener listener) {
		this.listener = listener;
	}
	
	@Override
	protected void onMessage(GameMessage msg) {
		listener.onMessage(msg);
	}
	
	@Override
	protected void onClose() {
		// Closes the socket before notifying, so the listener sees a connection that is already
		// shut.
		super.onClose();
		listener.onBrokenConnection();
	}

}
