/*
 * Transport contract underneath GameClient: open, connect with a request, send and close, with
 * connection results and incoming messages reported later through ConnectorListener.
 */
package com.solrirel.game.net.client;

import com.solrirel.game.doudizhu.protocol.message.GameMessage;

public interface ClientConnector {
    public void setListener(ConnectorListener listener);

    public void open();

    public void connect(GameConnection.ConnectRequest request);

    public void send(GameMessage msg);

    public void close();

    public interface ConnectorListener {
        public void onConnected();

        public void onConnectFailed();

        public void onDisconnected();

        public void onMessage(GameMessage msg);
    }


}
