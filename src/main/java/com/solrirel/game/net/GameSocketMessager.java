package com.solrirel.game.net;

import com.solrirel.game.doudizhu.protocol.message.GameMessage;

import java.net.Socket;

public class GameSocketMessager extends SocketMessager {

	private ConnectionListener handler;
	
	public GameSocketMessager(Socket socket, String tag) {
		super(socket, tag);
	}
	
	public void setHandler(ConnectionListener handler) {
		this.handler = handler;
	}
	
	@Override
	protected void onMessage(GameMessage msg) {
		handler.onMessage(msg);
	}
	
	@Override
	protected void onClose() {
		super.onClose();
		handler.onBrokenConnection();
	}

}
