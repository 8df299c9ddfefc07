/*
 * Game-level connection built on a ClientConnector. It moves through DISCONNECTED, CONNECTING and
 * CONNECTED, sends a join request once the transport connects, and routes incoming messages by
 * type and code to a GameConnectionListener. joinWithSeat and joinWithGroup store their requests
 * and start connecting only from DISCONNECTED; onConnected then sends whichever join was stored.
 * In WiFi join mode, a Handler-posted heartbeat task watches how long it has been since the last
 * message, and either sends a heartbeat or drops the connection.
 */
package com.solrirel.game.net.client;

import android.os.Handler;
import android.util.Log;

import com.solrirel.game.doudizhu.logic.GameSnapshot.GameMode;
import com.solrirel.game.doudizhu.protocol.TileFactory;
import com.solrirel.game.doudizhu.protocol.message.ChatMessage;
import com.solrirel.game.doudizhu.protocol.message.GameMessage;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.protocol.message.JoinSeatRequest;
import com.solrirel.game.doudizhu.protocol.message.ReservedMsg;
import com.solrirel.game.doudizhu.protocol.message.RoomStatusMessage;
import com.solrirel.game.doudizhu.protocol.message.UserInfo;
import com.solrirel.game.doudizhu.protocol.message.UserListMessage;
import com.solrirel.game.debug.DebugLog;

public class GameClient implements ClientConnector.ConnectorListener, GameConnection {
    // heartbeat delay time.
    private static final int HEART_BEAT_DELAY_TIME = 5 * 1000;
    // server is disconnected if the server has no message after this time.
    private static final int SERVER_DISCONNECT_TIME = 15 * 1000;

    private ClientConnector connector;
    private int groupId;
    private ClientState state;
    private GameMode joinMode;
    private GameConnectionListener listener;
    private JoinSeatRequest seatRequest;
    private JoinGameRequest groupRequest;
    private ConnectRequest joinRequest;
    /**
     * Stays -1 until the first message arrives while CONNECTED; until then the heartbeat task only
     * reposts itself.
     */
    private long lastReceiveTime = -1; // last receive time
    private Handler heartbeatHandler;

    /**
     * Repeats every 5 s. If the last message is 16 s old (over 15 s), it closes the connector,
     * reports the disconnection and stops reposting. If it is 7 s old, it sends a heartbeat. If it
     * is under 5 s old, it does nothing.
     */
    private Runnable heartbeatTask = new Runnable() {
        public void run() {
            if (lastReceiveTime != -1) {
                if (System.currentTimeMillis() - lastReceiveTime > SERVER_DISCONNECT_TIME) {
                    if (DebugLog.enabled) {
                        Log.d("JuneGame",
                                "GameClient: Heart beat no response, server disconnected.");
                    }
                    // The state is still not DISCONNECTED here, so onDisconnected goes on to
                    // cancel the task and notify the listener.
                    connector.close();
                    onDisconnected();
                    return;
                } else if (System.currentTimeMillis() - lastReceiveTime > HEART_BEAT_DELAY_TIME) {
                    if (DebugLog.enabled) {
                        Log.d("JuneGame", "GameClient: Send heart beat message.");
                    }
                    // heart beat message
                    GameMessage heartBeatMsg = TileFactory.createMessage(3, 307);
                    send(heartBeatMsg);
                }
            }
            // The task reposts itself until close, a connect failure or a disconnect removes it
            // from the handler.
            heartbeatHandler.postDelayed(this, HEART_BEAT_DELAY_TIME);
        }
    };

    private enum ClientState {
        CONNECTING, // Can not send message to server, when client connecting to
        // server.
        CONNECTED, // Can send message to server, when client is connected.
        DISCONNECTED
        // Client can not send message to server,
        // when client is disconnected to server.
    }

    /**
     * Registering as the connector's listener routes every transport event back into this object.
     */
    public GameClient(ClientConnector connector, GameMode joinMode) {
        this.joinMode = joinMode;
        this.connector = connector;
        this.connector.setListener(this);
        this.state = ClientState.DISCONNECTED;
    }

    public void setListener(GameConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * For LocalClientConnector, open creates the Handler that delivers server events, so it has to
     * run before a join or those events are dropped.
     */
    public void open() {
        connector.open();
    }

    /**
     * No state check here; the connector decides whether a message can go out.
     */
    public void send(GameMessage msg) {
        connector.send(msg);
    }

    /**
     * Join game client to local server, or online server.
     * Join game with game seat
     */
    public void joinWithSeat(ConnectRequest request, JoinSeatRequest seatRequest) {
        // The other request is cleared because onConnected sends a group join whenever
        // groupRequest is non-null.
        joinRequest = request;
        groupRequest = null;
        this.seatRequest = seatRequest;
        startJoin();
    }

    /**
     * Join game client to local server, or online server.
     * Join game with game group
     */
    public void joinWithGroup(ConnectRequest request, JoinGameRequest groupRequest) {
        joinRequest = request;
        this.groupRequest = groupRequest;
        this.seatRequest = null;
        startJoin();
    }

    /**
     * Ignored unless DISCONNECTED, so a second join while connecting or connected does not open
     * another connection.
     */
    private void startJoin() {
        if (state != ClientState.DISCONNECTED) {
            if (DebugLog.enabled) {
                Log.d("JuneGame",
                        "GameClient: join game, but server is not disconnect, quti");
            }
        } else {
            // connection.
            if (DebugLog.enabled) {
                StringBuilder sb = new StringBuilder("GameClient: join game :");
                sb.append(joinRequest.isLocal ? " LOCAL" : joinRequest.address);
                Log.d("JuneGame", sb.toString());
            }
            state = ClientState.CONNECTING;
            connector.connect(joinRequest);

            // the heartbeat runs only when joining a WiFi game.
            if (joinMode == GameMode.WIFI_JOIN_GAME) {
                // new Handler() binds to the calling thread's Looper, so startJoin must run on a
                // thread that has one. The task then runs on that thread.
                heartbeatHandler = new Handler();
                // The first check comes 10 s after the join starts.
                heartbeatHandler.postDelayed(heartbeatTask, (HEART_BEAT_DELAY_TIME * 2));
            }
        }
    }

    /**
     * The state changes before connector.close, so disconnect callbacks that follow are ignored by
     * the state guards and the listener is not told about a close it requested.
     */
    public void close() {
        if (state == ClientState.DISCONNECTED) {
            if (DebugLog.enabled) {
                Log.d("JuneGame",
                        "GameClient : close, but server is already disconnected,quti ");
            }
        } else {
            if (state == ClientState.CONNECTING) {
                if (DebugLog.enabled) {
                    Log.d("JuneGame", "GameClient : close, but server is connecting ");
                }
            } else {
                if (DebugLog.enabled) {
                    Log.d("JuneGame", "GameClient : close ");
                }
            }
            state = ClientState.DISCONNECTED;
            connector.close();
            if (heartbeatHandler != null) {
                heartbeatHandler.removeCallbacks(heartbeatTask);
                heartbeatHandler = null;
            }
        }
    }

    /**
     * Runs only while CONNECTING, so a late or repeated connect event sends no second join
     * request.
     */
    public void onConnected() {
        if (state == ClientState.CONNECTING) {
            if (DebugLog.enabled) {
                Log.d("JuneGame", "GameClient : Server Connect success.");
            }
            state = ClientState.CONNECTED;

            GameMessage request = new GameMessage();
            // client request
            request.type = 1;
            if (groupRequest != null) {
                // Join game group
                request.code = 101;
                request.joinGame = groupRequest;
            } else {
                // Join Game seat
                request.code = 102;
                request.joinSeat = seatRequest;
            }
            connector.send(request);
        }
    }

    /**
     * A transport failure is reported through onJoinResult with result 4, the same callback that
     * carries the server's join answers.
     */
    public void onConnectFailed() {
        if (state == ClientState.CONNECTING) {
            if (DebugLog.enabled) {
                Log.d("JuneGame", "GameClient : Server Connect faield.");
            }
            state = ClientState.DISCONNECTED;
            ChatMessage joinResult = new ChatMessage();
            // time out
            joinResult.result = 4;

            if (heartbeatHandler != null) {
                heartbeatHandler.removeCallbacks(heartbeatTask);
                heartbeatHandler = null;
            }
            listener.onJoinResult(joinResult);
        }
    }

    /**
     * The state guard means a disconnect is reported to the listener at most once per connection,
     * and never after close.
     */
    public void onDisconnected() {
        if (state != ClientState.DISCONNECTED) {
            if (DebugLog.enabled) {
                Log.d("JuneGame", "GameClient : Server disconnected.");
            }

            if (heartbeatHandler != null) {
                heartbeatHandler.removeCallbacks(heartbeatTask);
                heartbeatHandler = null;
            }

            state = ClientState.DISCONNECTED;
            listener.onConnectionLost();
        }
    }

    /**
     * Messages are dropped unless CONNECTED. Any accepted message, heartbeats included, refreshes
     * lastReceiveTime, which keeps the heartbeat timeout from firing. Types other than 11, 12 and
     * 13, and unlisted codes within 11 and 12, are dropped without a callback.
     */
    public void onMessage(GameMessage msg) {
        if (state != ClientState.CONNECTED) {
            if (DebugLog.enabled) {
                Log.d("JuneGame", "GameClient. Server is not connecting, quit");
            }
        } else {
            // Update the recent receiving time;
            lastReceiveTime = System.currentTimeMillis();

            switch (msg.type) {
                // game group result
                case 11:
                    switch (msg.code) {
                        // Room user information.
                        case 1102:
                            if (DebugLog.enabled) {
                                StringBuilder sb = new StringBuilder("GameClient: ");
                                // msg.userList must be non-null when logging is on.
                                sb.append(groupId).append(" Receive USER_COME_ROOM, user count: ").append(msg.userList.users.length);
                                Log.d("JuneGame", sb.toString());
                            }
                            onUserList(msg.userList);
                            break;
                        // Join game room result
                        case 1101:
                            if (DebugLog.enabled) {
                                Log.d("JuneGame", "GameClient : Receive JOIN_GAME_GROUP_RESULT.");
                            }
                            onJoinResult(msg.chat);
                            break;
                        case 1103:
                            if (DebugLog.enabled) {
                                Log.d("JuneGame", "GameClient: " + groupId
                                        + " Receive LEAVE_GAME_GROUP. ");
                            }
                            onRoomStatus(msg.roomStatus);
                            break;
                    }
                    break;
                case 12:
                    // Game server data synchronization package.
                    switch (msg.code) {
                        case 1201:
                            if (DebugLog.enabled) {

                            }
                            onServerNotice(msg.reserved);
                            break;
                        default:
                            break;
                    }
                    break;
                case 13:
                    if (msg.code == 1311) {
                        // answer the server's heart beat
                        GameMessage ack = TileFactory.createMessage(3, 308);
                        send(ack);
                    } else if (msg.code == 1312) {
                        // heart beat answer, nothing to do
                    } else {
                        // Only type-13 messages other than the two heartbeat codes reach the
                        // listener's onMessage.
                        listener.onMessage(msg);
                    }
                    break;
            }
        }
    }

    /**
     * Result 1 records the group id; results 2 and 3 are only logged. Every result, including
     * unknown ones, is passed to the listener.
     */
    private void onJoinResult(ChatMessage msg) {
        if (msg.result == 1) {
            if (DebugLog.enabled) {
                Log.d("JuneGame", "GameClient : Join game group success. identifier :" + msg.groupId);
            }
            groupId = msg.groupId;
            state = ClientState.CONNECTED;
        } else if (msg.result == 2) {
            if (DebugLog.enabled) {
                Log.d("JuneGame", "GameClient : Join game group failed, too many user. ");
            }
        } else if (msg.result == 3) {
            if (DebugLog.enabled) {
                Log.d("JuneGame", "GameClient : Join game group failed, message version is not match. ");
            }
        }

        listener.onJoinResult(msg);
    }

    /**
     * Issues one onUserInfo call per user, in array order.
     */
    private void onUserList(UserListMessage msg) {
        for (UserInfo ui : msg.users) {
            if (DebugLog.enabled) {
                Log.d("JuneGame", "GameClient :" + groupId + " User info, id: " + ui.userId
                        + " name:" + ui.nickname + " chair:" + ui.chairId);
            }

            listener.onUserInfo(ui);
        }
    }

    private void onRoomStatus(RoomStatusMessage msg) {
        // Room status is reported through onError, with the leaving user's id as the code.
        listener.onError(msg.userId);
    }

    private void onServerNotice(ReservedMsg msg) {
        listener.onServerNotice(msg);
    }
}
