/*
 * Connects a game client to a server over TCP and relays traffic through a GameSocketMessager.
 * connect opens the Socket on the calling thread and reports success or failure straight to the
 * ConnectorListener; the messager's onMessage and onBrokenConnection callbacks are posted to a
 * ClientHandler, so they reach the listener on the thread that called open. open has to come
 * before connect for incoming traffic to be delivered, and close clears the Handler so later
 * callbacks are discarded. The connected flag guards send, close and both handler cases.
 */
package com.solrirel.game.net.client;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrirel.game.doudizhu.protocol.message.GameMessage;
import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.net.ConnectionListener;
import com.solrirel.game.net.GameSocketMessager;

import java.net.Socket;

public class SocketClientConnector implements ClientConnector, ConnectionListener {
	/**
	 * -1, the no-argument default, allows one attempt on the given port; any other value allows up
	 * to three attempts on consecutive ports.
	 */
	private int retryCount;
	private boolean connected;
	private GameSocketMessager connection;
	private ConnectorListener listener;
	private ClientHandler handler;
	
	public SocketClientConnector() {
		retryCount = -1;
	}
	
	public SocketClientConnector(int retryCount) {
		this.retryCount = retryCount;
	}
	
	@Override
	public void setListener(ConnectorListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void open() {
		handler = new ClientHandler();
	}
	
	@Override
	public void connect(GameConnection.ConnectRequest request) {
		if (!connected) {
			if (DebugLog.enabled) { Log.d("JuneGame", "SocketClientConnector. Connect server request.ip:" +  request.address + ":" + request.port); }
			Socket socket = null;
			boolean ok = false;
			int port = request.port;
			// For example, port 5000 with a retry count set tries 5000, 5001 and 5002 before
			// failing; with -1 it tries 5000 once.
			for (int i=0; i<3; i++) {
				try {
					socket = new Socket(request.address, port);
					ok = true;
					break;
				} catch (Exception e) {
					if (DebugLog.enabled) { Log.d("JuneGame", "SocketClientConnector. Conenect server exception." + e); }
					ok = false;
					
					// Only try the following ports when a retry count was given.
					if (retryCount != -1) {
						++port;
						continue;
					}
					break;
				}
			}
			
			if (!ok) {
				listener.onConnectFailed();
			} else {
				if (DebugLog.enabled) { Log.d("JuneGame", "SocketClientConnector. Conenect server success.");}
				connected = true;
				
				// Started before onConnected, so reading begins right away.
				connection = new GameSocketMessager(socket, "ClientReadSocket");
				connection.setListener(this);
				connection.start();
				listener.onConnected();
			}
		} else {
			if (DebugLog.enabled) { Log.d("JuneGame", "SocketClientConnector. Connect server, but client is active.");}
		}
	}
	
	@Override
	public void send(GameMessage message) {
		if (!connected) {
			if (DebugLog.enabled) { Log.d("JuneGame", "SocketClientConnector. Send message, but client is not active"); }
			return;
		}
		
		connection.send(message);
	}
	
	@Override
	public void close(){
		// Clearing the Handler first, under the same lock as the callbacks, keeps the messager's
		// disconnect from producing a second onDisconnected.
		synchronized (this) {
			handler = null;
		}
		
		if (!connected) {
			if (DebugLog.enabled) { Log.d("JuneGame", "SocketClientConnector. Disconnect server, but client is inactive."); }
		} else {
			if (DebugLog.enabled) { Log.d("JuneGame", "SocketClientConnector. Disconnect server request."); }
			connected = false;
			connection.disconnect();
			listener.onDisconnected();
		}
	}
	
	@Override
	public void onMessage(Object message) {
		synchronized (this) {
			if (handler != null) {
				// What 4 is a received message; with no Handler, before open or after close, it is
				// dropped.
				handler.sendMessage(handler.obtainMessage(4, message));
			}
		}
	}
	
	@Override
	public void onBrokenConnection() {
		synchronized (this) {
			if (handler != null) {
				handler.sendEmptyMessage(2);
			}
		}
	}

	
	private class ClientHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 4: // message received from the server
				if (!connected) {
					if (DebugLog.enabled) { Log.d("JuneGame", "SocketClientConnector. Receive message, but client is not active"); }
					return;
				}
				
				GameMessage message = (GameMessage)msg.obj;
				listener.onMessage(message);
				break;
				
			case 2: // read socket closed
				if (!connected) {
					if (DebugLog.enabled) { Log.d("JuneGame", "SocketClientConnector. read socket has been closed, quit"); }
					return;
				}
				
				// Cleared before notifying, so messages or breaks still queued afterwards are
				// ignored.
				connected = false;
				if (DebugLog.enabled) { Log.d("JuneGame", "SocketClientConnector. read socket closed. Notify server is disconnected"); }
				
				listener.onDisconnected();
				break;
			}
		}
	}
}
