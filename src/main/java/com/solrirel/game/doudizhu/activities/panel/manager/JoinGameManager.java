/*
 * Joins a game hosted elsewhere as a socket client: start builds a GameClient over a
 * SocketClientConnector on port 15675, wraps it in a PlayerClient, sends a join request built from
 * the "game" preferences and hands the client to the game controller. setClientInfo and
 * setListeners must come before start, which passes the stored request and attaches both
 * listeners; stop detaches them and closes the client while joined.
 */
package com.solrirel.game.doudizhu.activities.panel.manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.protobuf.nano.WireFormatNano;
import com.solrirel.game.doudizhu.activities.UserPrefs;
import com.solrirel.game.doudizhu.activities.game.basicscreens.UserImageManager;
import com.solrirel.game.doudizhu.client.ClientListener;
import com.solrirel.game.doudizhu.client.GameCallback;
import com.solrirel.game.doudizhu.client.PlayerClient;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot.GameMode;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.protocol.message.JoinSeatRequest;
import com.solrirel.game.net.util.IpAddressProvider;
import com.solrirel.game.net.client.GameConnection;
import com.solrirel.game.net.client.GameConnection.ConnectRequest;
import com.solrirel.game.net.client.GameClient;
import com.solrirel.game.net.client.SocketClientConnector;

public class JoinGameManager implements GameManager {
	private Context context;
	public PlayerClient client;
	private GameConnection clientConnection;

	public JoinGameManager(Context context, GameController game) {
		joined = false;
		this.context = context;
		this.game = game;
	}

	/**
	 * The GameCallback is kept in clientListener and later added with addPlayerListener; the
	 * ClientListener is kept in hostListener and added with addGameListener.
	 */
	public void setListeners(ClientListener playerListener,
			GameCallback gameListener) {
		clientListener = gameListener;
		hostListener = playerListener;
	}

	public void setClientInfo(ConnectRequest request) {
		clientInfo = request;
	}

	@Override
	public void start() {
		// A second start while joined does nothing; stop clears joined so a later start builds a
		// new client.
		if (!joined) {
			SocketClientConnector connector = new SocketClientConnector(15675);
			clientConnection = new GameClient(connector,
					GameMode.WIFI_JOIN_GAME);
			client = new PlayerClient(clientConnection, context
					.getSharedPreferences("game", 0));
			boolean female = context.getSharedPreferences("game", 0)
					.getBoolean("sex", false);
			JoinSeatRequest joinRequest = new JoinSeatRequest();
			joinRequest.gameRequest = new JoinGameRequest();
			joinRequest.gameRequest.name = UserPrefs.getPlayerName(context);
			joinRequest.gameRequest.isMale = !female;
			joinRequest.gameRequest.level = 1;
			joinRequest.gameRequest.score = context.getSharedPreferences(
					"game", 0).getLong("score", 1000L);
			joinRequest.gameRequest.isBot = false;
			IpAddressProvider ipProvider = new IpAddressProvider();
			// The player is identified by this device's local IP rather than a fixed id.
			joinRequest.gameRequest.playerId = ipProvider.getLocalIp(context);
			Bitmap userPhoto = UserImageManager.getUserPhoto(context);
			// Same avatar rule as hosting: the icon and empty bytes without a photo, the
			// compressed icon otherwise.
			if (userPhoto == null) {
				userPhoto = UserImageManager.getUserIcon(context);
				joinRequest.avatar = WireFormatNano.EMPTY_BYTES;
			} else {
				joinRequest.avatar = UserImageManager.compressIcon(context);
			}
			client.gameState.joinHost(joinRequest.gameRequest, userPhoto);
			client.start(clientInfo, joinRequest);
			joined = true;
			client.addPlayerListener(clientListener);
			client.addPlayerListener(game.getEventHandler());
			client.addGameListener(hostListener);
			game.start(client, GameMode.WIFI_JOIN_GAME, null);
		}
	}

	@Override
	public void stop() {
		client.removeGameListener(hostListener);
		client.removePlayerListener(clientListener);
		client.removePlayerListener(game.getEventHandler());
		if (joined) {
			client.close();
			joined = false;
		}
		game.refresh();
	}

	private GameCallback clientListener;
	private ConnectRequest clientInfo;
	private boolean joined;
	private ClientListener hostListener;
	private GameController game;
}
