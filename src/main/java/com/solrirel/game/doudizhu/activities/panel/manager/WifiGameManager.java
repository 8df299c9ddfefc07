/*
 * Assembles a GameService, the user's PlayerClient and two AndroidClient bots, each on a
 * LocalClientConnector over one SocketServerConnector, plus a HandlerThread. The server start and
 * host join are posted to that thread, and addAndroid, removeAndroid and stop post to it too, so
 * they run in call order after the start. The server counts only if it started and its reported
 * info passes isValidServer; ready records that and decides whether stop closes the host client.
 * setListeners must be called first, since start attaches one listener and the posted task reports
 * to the other.
 */
package com.solrirel.game.doudizhu.activities.panel.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.solrirel.game.connection.GameServer;
import com.solrirel.game.connection.GameService;
import com.solrirel.game.connection.SocketServerConnector;
import com.solrirel.game.connection.UserGroup;
import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.activities.UserPrefs;
import com.solrirel.game.doudizhu.activities.game.basicscreens.UserImageManager;
import com.solrirel.game.doudizhu.activities.panel.GameSessionListener;
import com.solrirel.game.doudizhu.broadcast.RoomListener;
import com.solrirel.game.doudizhu.client.AndroidClient;
import com.solrirel.game.doudizhu.client.GameCallback;
import com.solrirel.game.doudizhu.client.PlayerClient;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot.GameMode;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.session.RoundController;
import com.solrirel.game.net.util.IpAddressProvider;
import com.solrirel.game.net.client.GameConnection;
import com.solrirel.game.net.client.GameConnection.ConnectRequest;
import com.solrirel.game.net.client.GameClient;
import com.solrirel.game.net.client.LocalClientConnector;

/**
 * Hosts a socket game whose address and port are known only after the server starts; they are
 * reported to the RoomListener given in setListeners. Bots join on demand through addAndroid.
 */
public class WifiGameManager implements GameSessionListener, GameManager {
	private Context context;
	private GameConnection player1Agent;
	private GameConnection player2Agent;
	private GameConnection hostAgent;
	private GameController game;

	/**
	 * Flags start false and netHandler null; no connection is built until start.
	 */
	public WifiGameManager(Context context, GameController game) {
		roundController = new RoundController();
		netHandler = null;
		ready = false;
		closed = false;
		this.context = context;
		this.game = game;
	}

	/**
	 * hostListener receives the server result in start and onTick in stop; playerEvents is added
	 * to the host client as a player listener.
	 */
	public void setListeners(RoomListener hostListener, GameCallback playerEvents) {
		wifiListener = hostListener;
		gameAgent = playerEvents;
	}

	@Override
	public void start() {
		roundController.setRandomDeal(false);
		// No port is given, unlike HostGameManager; the actual address and port come from
		// getServerInfo after startServer.
		SocketServerConnector connector = new SocketServerConnector();
		serverConnection = new GameService(context, connector, 3, roundController);
		player1Agent = new GameClient(new LocalClientConnector(connector, "player_id_android1"), 
				GameMode.WIFI_HOST_GAME);
		SharedPreferences share = context.getSharedPreferences("game", 0);
		player1Bot = new AndroidClient(player1Agent, share.getInt(
				"cardspeed", 1500));
		share.registerOnSharedPreferenceChangeListener(player1Bot);
		player2Agent = new GameClient(new LocalClientConnector(connector, "plyaer_id_android2"), 
				GameMode.LOCAL_GAME);
		player2Bot = new AndroidClient(player2Agent, share.getInt(
				"cardspeed", 1500));
		share.registerOnSharedPreferenceChangeListener(player2Bot);
		hostAgent = new GameClient(new LocalClientConnector(connector, "player_id_host"), 
				GameMode.LOCAL_GAME);
		server = new PlayerClient(hostAgent, share);
		netThread = new HandlerThread("gameservice");
		netThread.start();
		netHandler = new Handler(netThread.getLooper());
		server.addPlayerListener(gameAgent);
		server.addPlayerListener(game.getEventHandler());
		boolean female = context.getSharedPreferences("game", 0).getBoolean(
				"sex", false);
		final JoinGameRequest hostRequest = new JoinGameRequest();
		hostRequest.name = UserPrefs.getPlayerName(context);
		hostRequest.isMale = !female;
		hostRequest.level = 1;
		hostRequest.score = context.getSharedPreferences("game", 0).getLong(
				"score", 1000L);
		hostRequest.isBot = false;
		IpAddressProvider ipProvider = new IpAddressProvider();
		// The host is identified by local IP, and this plain JoinGameRequest carries no avatar
		// bytes; the photo or icon only goes into the local state.
		hostRequest.playerId = ipProvider.getLocalIp(context);
		Bitmap userPhoto = UserImageManager.getUserPhoto(context);
		if (userPhoto == null)
			userPhoto = UserImageManager.getUserIcon(context);
		server.gameState.joinHost(hostRequest, userPhoto);
		netHandler.post(new Runnable() {
			@Override
			public void run() {
				boolean validServer = true;
				// ready is cleared before the attempt, so a failed start keeps stop from closing
				// the host client.
				ready = false;
				boolean startServerOK = serverConnection.startServer();
				closed = false;
				ConnectRequest serverInfo = serverConnection.getServerInfo();
				// A server that failed to start has no info; an empty one reports no address and port 0.
				if (serverInfo == null) serverInfo = new ConnectRequest();
				if ((!startServerOK) || (!isValidServer(serverInfo))) {
					validServer = false;
				}
				// The listener is told in both cases, with whatever address and port the info
				// carries.
				wifiListener.onResult(validServer, serverInfo.address,
						serverInfo.port);
				if (!validServer) {
					if (DebugLog.enabled)
						Log.d("CardStudio",
								"WifiGameManager: Create server failed. res:"
										+ startServerOK
										+ " gameserverInfo:"
										+ serverInfo.address + " Port:"
										+ serverInfo.port);
					return;
				}
				// gameInfo exists only after a valid start, and the bots join with it.
				ready = true;
				gameInfo = new ConnectRequest();
				gameInfo.isLocal = true;
				server.start(gameInfo, hostRequest);
			}
		});
		game.start(server, GameMode.WIFI_HOST_GAME, this);
	}

	public PlayerClient server;
	private GameServer serverConnection;
	private GameCallback gameAgent;
	private RoomListener wifiListener;
	private AndroidClient player1Bot;
	private AndroidClient player2Bot;
	private ConnectRequest gameInfo;
	private RoundController roundController;
	private HandlerThread netThread;
	/**
	 * bot1Added and bot2Added record which bots have joined; they change only inside tasks posted
	 * to netHandler.
	 */
	private boolean bot1Added;
	private boolean bot2Added;
	private Handler netHandler;
	private boolean ready;
	/**
	 * Set by the posted teardown in stop; add and remove tasks that run after it return at once.
	 */
	private boolean closed;

	// A usable server needs an address, a non-zero port and must not be bound to the wildcard address.
	private boolean isValidServer(ConnectRequest serverInfo) {
		// The null test comes first, so equals is never reached with a null address.
		return ((serverInfo.address != null) && (serverInfo.port != 0) && (!serverInfo.address
				.equals("0.0.0.0")));
	}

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
					player1Bot.start(gameInfo, joinRequest);
					if (DebugLog.enabled)
						Log.d("CardStudio",
								"WifiGameManager: android1 active");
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
					player2Bot.start(gameInfo, joinRequest);
					if (DebugLog.enabled)
						Log.d("CardStudio",
								"WifiGameManager: android2 active");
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
					player2Bot.stop();
					return;
				}
				if (bot1Added) {
					bot1Added = false;
					player1Bot.stop();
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
					server.removePlayerListener(gameAgent);
					server
							.removePlayerListener(game.getEventHandler());
					if (bot1Added) {
						player1Bot.stop();
						bot1Added = false;
					}
					if (bot2Added) {
						player2Bot.stop();
						bot2Added = false;
					}
					if (ready) {
						server.close();
						wifiListener.onTick();
					}
					// The server is closed even when it was judged invalid; closed is set only
					// afterwards.
					serverConnection.closeServer();
					closed = true;
					// Once the looper quits, tasks still queued or posted later are not run.
					netThread.quit();
				}
			});
		game.refresh();
	}

}
