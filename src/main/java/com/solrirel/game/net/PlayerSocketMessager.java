package com.solrirel.game.net;

import com.solrirel.game.doudizhu.protocol.message.GameMessage;

import java.net.Socket;

public class PlayerSocketMessager extends SocketMessager {

	private int playerId;
	private MessageListener l;

	public PlayerSocketMessager(Socket socket, String tag) {
		super(socket, tag);
	}
	
	public void setListener(MessageListener l) {
		this.l = l;
	}
	
	public void setPlayerId(int playerId) {
		this.playerId = playerId;
	}
	
	@Override
	protected void onMessage(GameMessage msg) {
		l.onMessage(playerId, msg);
	}
	
	@Override
	protected void onClose() {
		super.onClose();
		l.onDisconnect(playerId);
	}

}
