/*
 * Contract the game code uses for a server connection: join by seat or by group, send messages,
 * and close. The listener receives connection loss, messages, errors, join results, user info and
 * server notices. ConnectRequest is a plain field holder passed on to the transport.
 */
package com.solrirel.game.net.client;

import com.solrirel.game.doudizhu.protocol.message.ChatMessage;
import com.solrirel.game.doudizhu.protocol.message.GameMessage;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.protocol.message.JoinSeatRequest;
import com.solrirel.game.doudizhu.protocol.message.ReservedMsg;
import com.solrirel.game.doudizhu.protocol.message.UserInfo;

public interface GameConnection {
    public void setListener(GameConnectionListener listener);

    public void open();

    public void joinWithSeat(ConnectRequest request, JoinSeatRequest seatRequest);

    public void joinWithGroup(ConnectRequest request, JoinGameRequest groupRequest);

    public void send(GameMessage msg);

    public void close();

    public interface GameConnectionListener {
        public void onConnectionLost();

        public void onMessage(GameMessage msg);

        public void onError(int errorCode);

        public void onJoinResult(ChatMessage msg);

        public void onUserInfo(UserInfo userInfo);

        public void onServerNotice(ReservedMsg msg);
    }

    /**
     * GameClient's join log shows LOCAL when isLocal is set and the address otherwise.
     */
    public static class ConnectRequest {

        public boolean isLocal;

        public String address;

        public int port;
    }
}
