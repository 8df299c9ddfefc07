/*
 * Runs an offline game on one device: a GameService over a LocalServerConnector, the user's
 * PlayerClient and two AndroidClient bots, each on a LocalClientConnector over that connector.
 * start seats all three at once in the local game state, posts the server start and every join to
 * a dedicated HandlerThread and hands the client to the game controller; stop queues the teardown
 * on that thread and drops the references. Bots are not added or removed on demand here.
 */
package com.solrirel.game.doudizhu.activities.panel.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import com.solrirel.game.connection.GameServer;
import com.solrirel.game.connection.GameService;
import com.solrirel.game.connection.LocalServerConnector;
import com.solrirel.game.connection.UserGroup;
import com.solrirel.game.doudizhu.client.AndroidClient;
import com.solrirel.game.doudizhu.client.PlayerClient;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot.GameMode;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.session.RoundController;
import com.solrirel.game.net.client.GameConnection;
import com.solrirel.game.net.client.GameConnection.ConnectRequest;
import com.solrirel.game.net.client.GameClient;
import com.solrirel.game.net.client.LocalClientConnector;

public class LocalGameManager implements GameManager {
	private GameConnection player1Agent;
	private GameConnection player2Agent;
	private HandlerThread netThread;
	private Context context;
	private GameController game;

	/**
	 * Only the round controller is made here; a null netHandler tells stop that start never ran.
	 */
	public LocalGameManager(Context context, GameController game) {
		roundController = new RoundController();
		netHandler = null;
		this.context = context;
		this.game = game;
	}

	@Override
	public void start() {
		roundController.setRandomDeal(true);
		LocalServerConnector connector = new LocalServerConnector();
		serverConnection = new GameService(context, connector, 3, roundController);
		player1Agent = new GameClient(new LocalClientConnector(connector, "player_id_android1"), 
				GameMode.LOCAL_GAME);
		// As in the hosted modes, each bot reads cardspeed once and then listens for preference
		// changes.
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
		client = new PlayerClient(hostAgent, share);
		netThread = new HandlerThread("gameservice");
		netThread.start();
		netHandler = new Handler(netThread.getLooper());
		client.addPlayerListener(game.getEventHandler());
		boolean female = context.getSharedPreferences("game", 0).getBoolean(
				"sex", false);
		// The requests fix the seats: the host at 0 and bots named "2" and "3" at 1 and 2; none of
		// them sets a playerId or isBot.
		final JoinGameRequest hostRequest = new JoinGameRequest();
		hostRequest.name = "host";
		hostRequest.isMale = !female;
		hostRequest.level = 1;
		hostRequest.score = context.getSharedPreferences("game", 0).getLong(
				"score", 1000L);
		hostRequest.seatIndex = 0;
		final JoinGameRequest bot1Request = new JoinGameRequest();
		bot1Request.name = "2";
		bot1Request.level = 1;
		bot1Request.score = 1000L;
		bot1Request.seatIndex = 1;
		final JoinGameRequest bot2Request = new JoinGameRequest();
		bot2Request.name = "3";
		bot2Request.score = 1000L;
		bot2Request.level = 1;
		bot2Request.seatIndex = 2;
		// The clock picks the bot genders by its remainder mod 3: 0 gives male and female, 1 two
		// females, 2 two males; a time of 1000 ms has remainder 1.
		long seed = System.currentTimeMillis();
		if (seed % 3L == 0L) {
			bot1Request.isMale = true;
			bot2Request.isMale = false;
		} else if (seed % 3L == 1L) {
			bot1Request.isMale = false;
			bot2Request.isMale = false;
		} else {
			bot1Request.isMale = true;
			bot2Request.isMale = true;
		}
		// All three seats are filled in the local state before the server exists; the host has no
		// photo.
		client.gameState.joinHost(hostRequest, null);
		client.gameState.joinPlayer1(bot1Request);
		client.gameState.joinPlayer2(bot2Request);
		// On the network thread: start the server, ignoring its result, then join host, bot1 and
		// bot2 in that order with one shared local ConnectRequest.
		netHandler.post(new Runnable() {
			@Override
			public void run() {
				serverConnection.startServer();
				ConnectRequest clientInfo = new ConnectRequest();
				clientInfo.isLocal = true;
				client.start(clientInfo, hostRequest);
				player1Bot.start(clientInfo, bot1Request);
				player2Bot.start(clientInfo, bot2Request);
			}
		});
		game.start(client, GameMode.LOCAL_GAME, null);
	}

	public PlayerClient client;
	private GameServer serverConnection;
	private AndroidClient player1Bot;
	private AndroidClient player2Bot;
	private RoundController roundController;
	private GameConnection hostAgent;
	private Handler netHandler;

	@Override
	public void stop() {
		// The teardown detaches the listener, stops both bots, closes client and server, quits the
		// thread, then nulls the references, so start must run again before any reuse.
		if (netHandler != null) {
			netHandler.post(new Runnable() {
				@Override
				public void run() {
					client.removePlayerListener(game
							.getEventHandler());
					player1Bot.stop();
					player2Bot.stop();
					client.close();
					serverConnection.closeServer();
					netThread.quit();
					player1Bot = null;
					player2Bot = null;
					client = null;
					serverConnection = null;
					netThread = null;
				}
			});
		}
		// Runs at once on the caller's thread, not after the posted teardown.
		game.refresh();
	}

}
