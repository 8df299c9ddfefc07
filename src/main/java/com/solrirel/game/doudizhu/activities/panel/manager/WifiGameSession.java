/*
 * Joins a Wi-Fi game as a client. start() opens a socket-based GameClient and wraps it in a
 * PlayerClient. It then sends a join request built from the "game" preferences, the player name
 * and the local IP, adds the listeners and hands the client to GameController. bindGameState() and
 * setConnectionListener() must come before start(), which reads their values. The started flag
 * makes start() run once until stop() closes the client and clears the flag.
 */
package com.solrirel.game.doudizhu.activities.panel.manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.solrirel.game.doudizhu.activities.UserPrefs;
import com.solrirel.game.doudizhu.activities.game.basicscreens.UserImageManager;
import com.solrirel.game.doudizhu.client.ClientListener;
import com.solrirel.game.doudizhu.client.GameCallback;
import com.solrirel.game.doudizhu.client.PlayerClient;
import com.solrirel.game.doudizhu.logic.GameController;
import com.solrirel.game.doudizhu.logic.GameSnapshot;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.net.client.GameClient;
import com.solrirel.game.net.client.GameConnection;
import com.solrirel.game.net.client.SocketClientConnector;
import com.solrirel.game.net.util.IpAddressProvider;

public class WifiGameSession implements GameManager {

	private Context context;
	private GameConnection connection;
	private GameController game;
	public PlayerClient client;

	private boolean started = false;
	
	private GameConnection.ConnectRequest connectRequest;
	private GameCallback localPlayer;
	private ClientListener gameInfo;
	
	public WifiGameSession(Context context, GameController game){
		this.context = context;
		this.game = game;
	}
	
	public void bindGameState(GameCallback localPlayer, ClientListener gameInfo) {
		this.gameInfo = gameInfo;
		this.localPlayer = localPlayer;
	}
	
	public void setConnectionListener(GameConnection.ConnectRequest connectRequest){
		this.connectRequest = connectRequest;
	}

	@Override
	public void start() {
		// A repeat start() while started does nothing, so this session holds at most one client.
		if( !this.started ) {
			this.connection = new GameClient(new SocketClientConnector(), GameSnapshot.GameMode.WIFI_JOIN_GAME);
			this.client = new PlayerClient(this.connection,
					this.context.getSharedPreferences("game", Context.MODE_PRIVATE));
			
			// the stored "sex" flag is true for female
			boolean female = this.context.getSharedPreferences("game", Context.MODE_PRIVATE).getBoolean("sex", false);
			
			JoinGameRequest request = new JoinGameRequest();
			request.name = UserPrefs.getPlayerName(this.context);
			// Inverted here: a stored false, the default, sends isMale = true.
			request.isMale = !female;
			request.mode = 1;
			// The score defaults to 1000 when none has been stored.
			request.score = this.context.getSharedPreferences("game", Context.MODE_PRIVATE).getLong("score", 1000);
			request.isBot = false;
			request.playerId = new IpAddressProvider().getLocalIp(this.context);
			
			Bitmap userPhoto = UserImageManager.getUserPhoto(this.context);
			// With no stored photo, the user icon is used instead.
			if (userPhoto == null) {
				userPhoto = UserImageManager.getUserIcon(this.context);
			}
			// The client's game state gets the request and photo before client.start() is handed
			// the same request.
			this.client.gameState.joinHost(request, userPhoto);
			
			this.client.start(connectRequest, request);
			this.started = true;
			this.client.addGameListener(gameInfo);
			this.client.addPlayerListener(game.getEventHandler());
			this.client.addPlayerListener(localPlayer);
			this.game.start(this.client, GameSnapshot.GameMode.WIFI_JOIN_GAME, null);
		}
	}

	@Override
	public void stop() {
		// start() must have run at least once before stop(), because client is created only
		// there.
		this.client.removePlayerListener(localPlayer);
		this.client.removeGameListener(gameInfo);
		this.client.removePlayerListener(this.game.getEventHandler());
		// Listeners are removed even when not started, but the client is closed only once per
		// start. game.refresh() runs in every case.
		if( this.started ) {
			this.client.close();
			this.started = false;
		}
		this.game.refresh();
	}

}
