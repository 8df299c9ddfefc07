/*
 * Connects game clients in the same process to a ServerListener without sockets. Connections post
 * connect requests, messages and breaks through postToServer and postBroken, which queue them on a
 * Handler made in createServer; its handleMessage assigns ids, keeps listenersById and
 * idByListener in step and forwards events to the ServerListener. dispatchMessage and dropUser
 * instead call the connection's listener directly on the caller's thread. destroyServer tells
 * every registered connection its link broke, clears both maps and drops the Handler, so later
 * posts are discarded.
 */
package com.solrirel.game.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.solrirel.game.doudizhu.local.LocalConnectRequest;
import com.solrirel.game.doudizhu.local.LocalConnectResult;
import com.solrirel.game.doudizhu.protocol.message.GameMessage;
import com.solrirel.game.net.client.GameConnection;
import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.net.ConnectionListener;
import com.solrirel.game.net.LocalConnection;

import java.util.HashMap;

public class LocalServerConnector implements ServerConnector, LocalConnection {
	/**
	 * Static, so ids keep counting up across instances and server restarts in the process rather
	 * than starting over at 0.
	 */
	private static int nextId = 0;
	
	private boolean running;
	private ServerListener listener;
	private LocalHandler serverHandler;
	
	private GameConnection.ConnectRequest serverState = new GameConnection.ConnectRequest();
	
	/**
	 * Both directions of the id-to-connection mapping; each registration and removal updates both
	 * maps.
	 */
	private SparseArray<ConnectionListener> listenersById = new SparseArray<ConnectionListener>();
	private HashMap<ConnectionListener, Integer> idByListener = new HashMap<ConnectionListener, Integer>();
	
	@Override
	public void setListener(ServerListener listener) {
		this.listener = listener;
	}
	
	@Override
	public GameConnection.ConnectRequest getServerState() {
		return serverState;
	}
	
	@Override 
	public boolean createServer(Context context) {
		// A new Handler is made on each call, even when already running, bound to the Looper of
		// the calling thread; that thread is where every posted event is handled.
		serverHandler = new LocalHandler(this);
		
		if (running) {
			if (DebugLog.enabled) { Log.d("JuneGame", "LocalServerConnector.create server, but server is created" + DebugLog.getThreadInfo()); }
		} else {
			if (DebugLog.enabled) { Log.d("JuneGame", "LocalServerConnector.create server." + DebugLog.getThreadInfo()); }
		}
		
		running = true;
		
		// Creation never fails here.
		return true;
	}
	
	@Override
	public void destroyServer() {
		if (!running) {
			if (DebugLog.enabled) { Log.d("JuneGame", "LocalServerConnector.destroy server, but server is destroyed." + DebugLog.getThreadInfo()); }
			return;
		}
		
		if (DebugLog.enabled) { Log.d("JuneGame", "LocalServerConnector.destroy server. " + DebugLog.getThreadInfo()); }
		
		running = false;
		
		// Same lock as postToServer and postBroken, so a post either reaches the Handler before it
		// is cleared or is discarded. Connections hear onBrokenConnection, but the ServerListener
		// gets no onUserDisconnected for them.
		synchronized (this) {
			if (serverHandler != null) {
				//Notify all local connections that the server has been destroyed.
				for (int i=0; i<listenersById.size(); i++) {
					listenersById.valueAt(i).onBrokenConnection();
				}
				
				listenersById.clear();
				idByListener.clear();
				
				serverHandler = null;
			}
		}
	}
	
	@Override
	public void dispatchMessage(int id, GameMessage message) {
		if (!running) {
			if (DebugLog.enabled) { Log.d("JuneGame", "LocalServerConnector. dispatch message, but serve is not active." + DebugLog.getThreadInfo()); }
			return;
		}
		
		// Unknown or already dropped ids are ignored; delivery is a direct call on the caller's
		// thread, not through the Handler.
		ConnectionListener listener = listenersById.get(id);
		if (listener == null) {
			if (DebugLog.enabled) { Log.d("JuneGame", "LocalServerConnector. dispatch message, but listener is not valid." + DebugLog.getThreadInfo()); }
			return;
		}
		
		listener.onMessage(message);
	}
	
	@Override
	public void dropUser(int id, boolean temporary) {
		if (!running) {
			if (DebugLog.enabled) { Log.d("JuneGame", "LocalServerConnector. dropUser, but serve is not active." + DebugLog.getThreadInfo()); }
			return;
		}
		ConnectionListener listener = listenersById.get(id);
		if (listener == null) {
			if (DebugLog.enabled) { Log.d("JuneGame", "LocalServerConnector. dropUser, but listener is not valid." + DebugLog.getThreadInfo());}
			return;
		}
		
		// The connection is told first and both map entries are removed before the ServerListener
		// hears of it, so messages sent to this id while it handles the disconnect find no
		// listener and are skipped.
		listener.onBrokenConnection();
		
		listenersById.remove(id);
		idByListener.remove(listener);
		
		this.listener.onUserDisconnected(id, temporary);
	}
	
	@Override
	public void postToServer(ConnectionListener listener, Object message) {
		ListenerMessage localMessage = new ListenerMessage();
		localMessage.listener = listener;
		localMessage.message = message;
		
		synchronized (this) {
			if (serverHandler != null) {
				// What 1 marks a connection's message; with no Handler, before createServer or
				// after destroyServer, it is dropped.
				serverHandler.sendMessage(serverHandler.obtainMessage(1, localMessage));
			}
		}
	}
	
	@Override
	public void postBroken(ConnectionListener listener) {
		synchronized (this) {
			if (serverHandler != null) {
				// What 2 marks a broken connection, dropped in the same way when there is no
				// Handler.
				serverHandler.sendMessage(serverHandler.obtainMessage(2, listener));
			}
		}
	}
	
	/**
	 * Returns the current counter value, then advances it: the first call gives 0, the next 1.
	 */
	private synchronized int nextIdValue() {
		return nextId++;
	}
	
	/**
	 * Pairs a payload with the connection that sent it, so the Handler knows whose id to use.
	 */
	private static class ListenerMessage {
		public ConnectionListener listener;
		public Object message;
	}
	
	/**
	 * Static nested class holding the connector explicitly; runs each queued event on its Looper's
	 * thread.
	 */
	private static class LocalHandler extends Handler {
		private LocalServerConnector server;
		
		public LocalHandler(LocalServerConnector server) {
			this.server = server;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: // message from a local connection
				if (!server.running) {
					if (DebugLog.enabled) { Log.d("JuneGame", "LocalServerConnector. message arrived, but serve is not active." + DebugLog.getThreadInfo()); }
					return;
				}
				
				ListenerMessage localMessage= (ListenerMessage)msg.obj;
				if (localMessage.message instanceof LocalConnectRequest) {
					LocalConnectRequest request = (LocalConnectRequest)localMessage.message;
					// The id is assigned and registered before the reply, so dispatchMessage can
					// already reach this connection when onUserConnected runs.
					int id = server.nextIdValue();
					
					server.listenersById.put(id, localMessage.listener);
					server.idByListener.put(localMessage.listener, id);
					
					if (DebugLog.enabled) { Log.d("JuneGame", "LocalServerConnector. Receive CLIENT_LOCAL_CONNECT_SERVER message." + DebugLog.getThreadInfo());}
					// running is known to be true here, so the result reports success along with
					// the request number the client sent.
					LocalConnectResult result = new LocalConnectResult(server.running, request.requestNumber);
					localMessage.listener.onMessage(result);
					
					server.listener.onUserConnected(id, request.userName);
				} else if (server.idByListener.get(localMessage.listener) != null) {
					// Anything other than a connect request is taken as a GameMessage from an
					// already registered connection; one from a dropped connection is ignored.
					server.listener.onMessageReceived(server.idByListener.get(localMessage.listener), (GameMessage)localMessage.message);
				}
				break;
				
			case 2: // local connection broken
				if (!server.running) {
					if (DebugLog.enabled) { Log.d("JuneGame", "LocalServerConnector. messager is broken, but serve is not active." + DebugLog.getThreadInfo());}
					return;
				}
				// A connection already dropped by dropUser or destroyServer has no id left, so a
				// late break from it is ignored rather than reported twice.
				Integer id = server.idByListener.get(msg.obj);
				ConnectionListener listener = id == null ? null : server.listenersById.get(id);
				if (listener == null) {
					if (DebugLog.enabled) { Log.d("JuneGame", "LocalServerConnector. messager is broken, but listener is not valid." + DebugLog.getThreadInfo()); }
					return;
				}
				
				if (DebugLog.enabled) { Log.d("JuneGame", "LocalServerConnector. messager is broken : " + id + " " + DebugLog.getThreadInfo());}
				
				server.listenersById.remove(id);
				server.idByListener.remove(msg.obj);
				
				// Breaks from the connection side are always reported as not temporary.
				server.listener.onUserDisconnected(id, false);
				break;
			}
		}
	}
}
