/*
 * Tags every decoded message and the disconnect with the player id stored here, and forwards both
 * to one MessageListener; the listener and id should be set before start, since reading and
 * dispatch begin then.
 */
package com.solrirel.game.net;

import com.solrirel.game.doudizhu.protocol.message.GameMessage;

import java.net.Socket;

public class PlayerSocketMessager extends SocketMessager {

	/**
	 * Stays 0 until setPlayerId is called.
	 */
	private int playerId;
	private MessageListener listener;

	public PlayerSocketMessager(Socket socket, String tag) {
		super(socket, tag);
	}
	
	public void setListener(MessageListener listener) {
		this.listener = listener;
	}
	
	public void setPlayerId(int playerId) {
		this.playerId = playerId;
	}
	
	@Override
	protected void onMessage(GameMessage msg) {
		listener.onMessage(playerId, msg);
	}
	
	@Override
	protected void onClose() {
		super.onClose();
		listener.onDisconnect(playerId);
	}

}
