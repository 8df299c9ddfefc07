/*
 * ClientConnector for an in-process server reached through a LocalConnection. Server events arrive
 * through the ConnectionListener callbacks. Under the object lock, these wrap each event in a
 * Message for the LocalHandler created by open. State changes and ConnectorListener calls for
 * incoming events therefore run on that handler's thread. connect posts a numbered
 * LocalConnectRequest, and the LocalConnectResult carrying the same number moves the state to
 * CONNECTED or back to DISCONNECTED. close marks the connector DISCONNECTED, posts a
 * broken-connection notice and drops the handler, so later events are discarded.
 */
package com.solrirel.game.net.client;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrirel.game.doudizhu.local.LocalConnectRequest;
import com.solrirel.game.doudizhu.local.LocalConnectResult;
import com.solrirel.game.doudizhu.protocol.message.GameMessage;
import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.net.ConnectionListener;
import com.solrirel.game.net.LocalConnection;

public class LocalClientConnector implements ClientConnector, ConnectionListener {
    // handler message kinds
    private static final int LOCAL_MESSAGE_ARRIVE = 1;
    private static final int LOCAL_MESSAGE_CONNECT_BROKEN = 2;

    private LocalConnection connection;
    private String address;
    /**
     * Incremented on each connect, so a result carrying an older number is ignored. Example:
     * connect sends 1, close, then connect sends 2; a late result for 1 is dropped.
     */
    private int requestCounter = 0;
    private LocalConnectState state = LocalConnectState.DISCONNECTED;
    private ConnectorListener listener;
    private LocalHandler handler;

    public LocalClientConnector(LocalConnection connection, String address) {
        this.connection = connection;
        this.address = address;
    }

    private enum LocalConnectState {
        CONNECTED, // local client is connected to local server
        DISCONNECTED, // local client is disconnected to local server
        CONNECTING // local client is connecting to local server
    }

    public void setListener(ConnectorListener listener) {
        this.listener = listener;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so open must run on a thread that has
     * one. Until open runs, every server event is discarded.
     */
    public void open() {
        handler = new LocalHandler(this);
    }

    /**
     * Starts a request only from DISCONNECTED; in the other states it only logs.
     */
    public void connect(GameConnection.ConnectRequest request) {
        if (state == LocalConnectState.CONNECTED) {
            if (DebugLog.enabled) {
                Log.d("JuneGame", "LocalClientConnector. Connect server, but server is connected."
                        + DebugLog.getThreadInfo());
            }
        } else if (state == LocalConnectState.CONNECTING) {
            if (DebugLog.enabled) {
                Log.d("JuneGame", "LocalClientConnector. Connect server, but server is connecting."
                        + DebugLog.getThreadInfo());
            }
        } else {
            state = LocalConnectState.CONNECTING;
            if (DebugLog.enabled) {
                Log.d("JuneGame",
                        "LocalClientConnector. Connect server request." + DebugLog.getThreadInfo());
            }

            LocalConnectRequest request1 = new LocalConnectRequest(++requestCounter, address);
            connection.postToServer(this, request1);
        }
    }

    /**
     * Outside CONNECTED, the message is dropped with only a log line.
     */
    public void send(GameMessage msg) {
        if (state != LocalConnectState.CONNECTED) {
            if (DebugLog.enabled) {
                Log.d("JuneGame",
                        "LocalClientConnector. dispatch messge, but serve is not connected."
                                + DebugLog.getThreadInfo());
            }
        } else {
            connection.postToServer(this, msg);
        }
    }

    public void close() {
        if (state == LocalConnectState.DISCONNECTED) {
            if (DebugLog.enabled) {
                Log.d("JuneGame",
                        "LocalClientConnector. Disconnect server request, but server is not connected."
                                + DebugLog.getThreadInfo());
            }
        } else {
            if (state == LocalConnectState.CONNECTING) {
                if (DebugLog.enabled) {
                    Log.d("JuneGame",
                            "LocalClientConnector. Disconnect server request, but server is connecting."
                                    + DebugLog.getThreadInfo());
                }
            } else {
                if (DebugLog.enabled) {
                    Log.d("JuneGame",
                            "LocalClientConnector. Disconnect server request." + DebugLog.getThreadInfo());
                }
            }

            // Set before connection.postBroken, so a broken-connection event it triggers is ignored.
            state = LocalConnectState.DISCONNECTED;
            connection.postBroken(this);
            // The handler is cleared under the same lock the callbacks use, so each callback sees
            // either a live handler or null. Events already queued in the handler are still
            // handled, but the DISCONNECTED state makes handleMessage ignore them.
            synchronized (this) {
                handler = null;
            }
        }
    }

    @Override
    public void onMessage(Object object) {
        synchronized (this) {
            if (handler != null) {
                Message msg = handler.obtainMessage(LOCAL_MESSAGE_ARRIVE, object);
                handler.sendMessage(msg);
            } else {
                if (DebugLog.enabled) {
                    Log.d("JuneGame",
                            "LocalClientConnector. message arrive, but handler is null."
                                    + DebugLog.getThreadInfo());
                }
            }
        }
    }

    @Override
    public void onBrokenConnection() {
        synchronized (this) {
            if (handler != null) {
                Message msg = handler.obtainMessage(LOCAL_MESSAGE_CONNECT_BROKEN);
                handler.sendMessage(msg);
            } else {
                if (DebugLog.enabled) {
                    Log.d("JuneGame",
                            "LocalClientConnector. Disconnect server request."
                                    + DebugLog.getThreadInfo());
                }
            }
        }
    }

    /**
     * A static nested class holding an explicit owner, whose private fields it reads and writes
     * directly.
     */
    private static class LocalHandler extends Handler {
        private LocalClientConnector owner;

        public LocalHandler(LocalClientConnector owner) {
            this.owner = owner;
        }

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOCAL_MESSAGE_ARRIVE:
                    // Connect results are checked first because they arrive while CONNECTING, when
                    // other messages are refused.
                    if (msg.obj instanceof LocalConnectResult) {
                        LocalConnectResult result = (LocalConnectResult) msg.obj;
                        if (owner.state != LocalConnectState.CONNECTING) {
                            if (DebugLog.enabled) {
                                Log.d("JuneGame",
                                        "LocalClientConnector. Receive LOCAL_CONNECT_SERVER_RESULT message, but status is not connecting."
                                                + DebugLog.getThreadInfo());
                            }
                        } else if (result.requestNumber != owner.requestCounter) {
                            if (DebugLog.enabled) {
                                Log.d("JuneGame",
                                        "LocalClientConnector. Receive LOCAL_CONNECT_SERVER_RESULT message, but request number is not the same."
                                                + DebugLog.getThreadInfo());
                            }
                        } else if (result.success) {
                            if (DebugLog.enabled) {
                                Log.d("JuneGame",
                                        "LocalClientConnector. Receive LOCAL_CONNECT_SERVER_RESULT success. "
                                                + DebugLog.getThreadInfo());
                            }
                            owner.state = LocalConnectState.CONNECTED;
                            owner.listener.onConnected();
                        } else {
                            if (DebugLog.enabled) {
                                Log.d("JuneGame",
                                        "LocalClientConnector. Receive LOCAL_CONNECT_SERVER_RESULT failed. "
                                                + DebugLog.getThreadInfo());
                            }
                            owner.state = LocalConnectState.DISCONNECTED;
                            owner.listener.onConnectFailed();
                        }
                    } else if (owner.state != LocalConnectState.CONNECTED) {
                        if (DebugLog.enabled) {
                            Log.d("JuneGame",
                                    "LocalClientConnector. message arrive, but serve is not connected."
                                            + DebugLog.getThreadInfo());
                        }
                    } else {
                        // Any object that is not a LocalConnectResult is cast to GameMessage.
                        owner.listener.onMessage((GameMessage) msg.obj);
                    }
                    break;
                // A break while CONNECTING is reported as onDisconnected, not onConnectFailed.
                case LOCAL_MESSAGE_CONNECT_BROKEN:
                    if (owner.state == LocalConnectState.DISCONNECTED) {
                        if (DebugLog.enabled) {
                            Log.d("JuneGame",
                                    "LocalClientConnector. messager is broken, but server is not connected."
                                            + DebugLog.getThreadInfo());
                        }
                    } else {
                        if (DebugLog.enabled) {
                            Log.d("JuneGame", "LocalClientConnector. messager is broken."
                                    + DebugLog.getThreadInfo());
                        }
                        owner.state = LocalConnectState.DISCONNECTED;
                        owner.listener.onDisconnected();
                    }
                    break;
            }
        }
    }
}
