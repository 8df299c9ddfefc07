/*
 * Hosts a socket game on port 15673: a GameService plus the local player's PlayerClient and two
 * AndroidClient bots, each on a LocalClientConnector over one SocketServerConnector. start builds
 * them, registers the host in the local game state, and posts the server start and host join to a
 * HandlerThread; addAndroid, removeAndroid and stop post to the same handler, so they run in call
 * order after that start. The server result and the shutdown tick go to the ApNetworkManager's
 * room listener.
 */
package com.solrirel.game.doudizhu.activities.panel.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.google.protobuf.nano.WireFormatNano;
import com.solrirel.game.connection.GameServer;
import com.solrirel.game.connection.GameService;
import com.solrirel.game.connection.SocketServerConnector;
import com.solrirel.game.connection.UserGroup;
import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.activities.UserPrefs;
import com.solrirel.game.doudizhu.activities.game.basicscreens.UserImageManager;
import com.solrirel.game.doudizhu.activities.panel.GameSessionListener;
import com.solrirel.game.doudizhu.apnet.ApNetworkManager;
import com.solrirel.game.doudizhu.broadcast.RoomListener;
import com.solrirel.game.doudizhu.client.AndroidClient;
import com.solrirel.game.doudizhu.client.PlayerClient;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot.GameMode;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.protocol.message.JoinSeatRequest;
import com.solrirel.game.doudizhu.session.RoundController;
import com.solrirel.game.net.client.GameConnection;
import com.solrirel.game.net.client.GameConnection.ConnectRequest;
import com.solrirel.game.net.client.GameClient;
import com.solrirel.game.net.client.LocalClientConnector;

public class HostGameManager implements GameSessionListener, GameManager {
	private Context context;
	private GameConnection bot2Connection;
	private GameConnection hostAgent;
	private ApNetworkManager apNetwork;

	/**
	 * Nothing is built yet: netHandler stays null until start, so addAndroid and removeAndroid
	 * need a prior start, while stop checks for null.
	 */
	public HostGameManager(Context context, GameController game, ApNetworkManager apNetwork) {
		hostReady = false;
		roundController = new RoundController();
		netHandler = null;
		closed = false;
		this.context = context;
		this.game = game;
		this.apNetwork = apNetwork;
	}

	@Override
	public void start() {
		roundController.setRandomDeal(false);
		SocketServerConnector connector = new SocketServerConnector(15673);
		hostConnection = new GameService(context, connector, 3, roundController);
		// These ids are repeated in the join requests below and in addAndroid, and must stay
		// identical character for character.
		bot1Connection = new GameClient(new LocalClientConnector(connector, "player_id_android1"), GameMode.LOCAL_GAME);
		// Both bots take their initial card speed from the "game" preferences (1500 by default)
		// and are registered there as change listeners for later updates.
		SharedPreferences share = context.getSharedPreferences("game", 0);
		bot1Agent = new AndroidClient(bot1Connection, share.getInt("cardspeed", 1500));
		share.registerOnSharedPreferenceChangeListener(bot1Agent);
		bot2Connection = new GameClient(new LocalClientConnector(connector, "plyaer_id_android2"), GameMode.LOCAL_GAME);
		bot2Agent = new AndroidClient(bot2Connection, share.getInt("cardspeed", 1500));
		share.registerOnSharedPreferenceChangeListener(bot2Agent);
		hostAgent = new GameClient(new LocalClientConnector(connector, "player_id_host"), GameMode.LOCAL_GAME);
		// The human player's client; stop removes the two listeners added to it here.
		server = new PlayerClient(hostAgent, share);
		netThread = new HandlerThread("gameservice");
		netThread.start();
		netHandler = new Handler(netThread.getLooper());
		server.addPlayerListener(apNetwork.getPlayerListener());
		server.addPlayerListener(game.getEventHandler());
		hostListener = apNetwork.getServerListener();
		// A stored sex of false, also the default, makes the player male; score defaults to 1000.
		boolean female = context.getSharedPreferences("game", 0).getBoolean("sex", false);
		final JoinSeatRequest joinRequest = new JoinSeatRequest();
		joinRequest.gameRequest = new JoinGameRequest();
		joinRequest.gameRequest.name = UserPrefs.getPlayerName(context);
		joinRequest.gameRequest.isMale = !female;
		joinRequest.gameRequest.level = 1;
		joinRequest.gameRequest.score = context.getSharedPreferences("game", 0).getLong("score", 1000L);
		joinRequest.gameRequest.isBot = false;
		joinRequest.gameRequest.playerId = "player_id_host";
		Bitmap userPhoto = UserImageManager.getUserPhoto(context);
		// Without a custom photo the default icon is shown locally and empty avatar bytes are
		// sent; otherwise the compressed icon goes in the request.
		if (userPhoto == null) {
			userPhoto = UserImageManager.getUserIcon(context);
			joinRequest.avatar = WireFormatNano.EMPTY_BYTES;
		} else {
			joinRequest.avatar = UserImageManager.compressIcon(context);
		}
		// The host is put into the local game state right away, before the posted task starts the
		// server.
		server.gameState.joinHost(joinRequest.gameRequest, userPhoto);
		netHandler.post(new Runnable() {
			@Override
			public void run() {
				hostReady = false;
				boolean startServerOK = hostConnection.startServer();
				closed = false;
				// onResult is called whether or not the server started, always with an empty
				// address and port 0.
				hostListener.onResult(startServerOK, "", 0);
				if (!startServerOK) {
					if (DebugLog.enabled) {
						Log.d("CardStudio", "ApHostGameManager: Create server failed. ");
					}
					return;
				}
				// hostReady and gameInfo are set only after a successful start; stop closes the
				// host client only when hostReady is true.
				hostReady = true;
				gameInfo = new ConnectRequest();
				gameInfo.isLocal = true;
				server.start(gameInfo, joinRequest);
			}
		});
		// Runs on the caller's thread without waiting for the posted server start; this manager is
		// handed over as the GameSessionListener.
		game.start(server, GameMode.WIFI_HOST_GAME, this);
	}

	public PlayerClient server;
	private GameServer hostConnection;
	private GameConnection bot1Connection;
	private AndroidClient bot1Agent;
	private ConnectRequest gameInfo;
	private RoundController roundController;
	private RoomListener hostListener;
	private GameController game;
	private AndroidClient bot2Agent;
	/**
	 * bot1Added and bot2Added record which bots have joined; they change only inside tasks posted
	 * to netHandler.
	 */
	private boolean bot1Added;
	private boolean bot2Added;
	private HandlerThread netThread;
	private Handler netHandler;
	private boolean hostReady;
	/**
	 * Set by the posted teardown in stop; add and remove tasks that run after it return at once.
	 */
	private boolean closed;

	@Override
	public void addAndroid() {
		netHandler.post(new Runnable() {
			@Override
			public void run() {
				if (closed)
					return;
				if (!bot1Added) {
					JoinGameRequest joinRequest = new JoinGameRequest();
					joinRequest.name = "\u7535\u8111";
					joinRequest.level = 1;
					joinRequest.score = 1000L;
					joinRequest.isBot = true;
					joinRequest.playerId = "player_id_android1";
					// Bot gender follows the clock's parity: an even millisecond count makes it
					// male.
					if (System.currentTimeMillis() % 2L == 0L)
						joinRequest.isMale = true;
					else
						joinRequest.isMale = false;
					bot1Agent.start(gameInfo, joinRequest);
					if (DebugLog.enabled)
						Log.d("CardStudio",
								"ApHostGameManager: android1 active");
					bot1Added = true;
					return;
				}
				if (!bot2Added) {
					JoinGameRequest joinRequest = new JoinGameRequest();
					joinRequest.name = "\u7535\u8111";
					joinRequest.score = 1000L;
					joinRequest.playerId = "plyaer_id_android2";
					joinRequest.level = 1;
					joinRequest.isBot = true;
					if (System.currentTimeMillis() % 2L == 0L)
						joinRequest.isMale = true;
					else
						joinRequest.isMale = false;
					bot2Agent.start(gameInfo, joinRequest);
					if (DebugLog.enabled)
						Log.d("CardStudio",
								"ApHostGameManager: android2 active");
					bot2Added = true;
				}
			}
		});
	}

	@Override
	public void removeAndroid() {
		netHandler.post(new Runnable() {
			@Override
			public void run() {
				if (closed)
					return;
				if (bot2Added) {
					bot2Added = false;
					bot2Agent.stop();
					return;
				}
				if (bot1Added) {
					bot1Added = false;
					bot1Agent.stop();
				}
			}
		});
	}

	@Override
	public void stop() {
		if (netHandler != null)
			netHandler.post(new Runnable() {
				@Override
				public void run() {
					server
							.removePlayerListener(apNetwork
									.getPlayerListener());
					server.removePlayerListener(game.getEventHandler());
					if (bot1Added) {
						bot1Agent.stop();
						bot1Added = false;
					}
					if (bot2Added) {
						bot2Agent.stop();
						bot2Added = false;
					}
					if (hostReady) {
						server.close();
						hostListener.onTick();
					}
					// The server is closed even when it failed to start; closed is set only
					// afterwards.
					hostConnection.closeServer();
					closed = true;
					// Once the looper quits, tasks still queued or posted later are not run.
					netThread.quit();
				}
			});
		game.refresh();
	}

}
