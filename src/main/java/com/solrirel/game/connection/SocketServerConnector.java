/*
 * Hosts a game server that accepts TCP clients and also in-process local clients, giving both
 * kinds ids from one counter. An accept thread binds the server socket and hands each accepted
 * socket to a Handler. Reads, socket losses, local posts and local breaks from other threads are
 * also queued to that Handler, so all map bookkeeping and ServerListener callbacks run on the
 * Handler's thread. A self-rescheduling Handler message checks socket clients, sending them a
 * keep-alive message after 5 seconds of silence and dropping them after 15. createServer must
 * succeed before the other methods act, and destroyServer clears the Handler under the same lock
 * the posting methods use, so later posts are discarded.
 */
package com.solrirel.game.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.solrirel.game.doudizhu.local.LocalConnectRequest;
import com.solrirel.game.doudizhu.local.LocalConnectResult;
import com.solrirel.game.doudizhu.protocol.TileFactory;
import com.solrirel.game.doudizhu.protocol.message.GameMessage;
import com.solrirel.game.net.client.GameConnection;
import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.net.ConnectionListener;
import com.solrirel.game.net.LocalConnection;
import com.solrirel.game.net.MessageListener;
import com.solrirel.game.net.PlayerSocketMessager;
import com.solrirel.game.net.util.IpAddressProvider;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;

public class SocketServerConnector implements ServerConnector, LocalConnection, MessageListener {
    /**
     * Static, so every instance draws from one counter; ids start at 0 and are shared between
     * socket and local clients.
     */
    private static int sequence = 0;
    /**
     * Port 0 lets the system choose a free port; any other value is the first of up to three ports
     * tried.
     */
    private int port;
    /**
     * Filled in by the accept thread with the local IP and the port actually bound.
     */
    private GameConnection.ConnectRequest serverInfo = new GameConnection.ConnectRequest();
    private ServerSocket serverSocket;
    private boolean running;
    private String localIp;
    /**
     * Created on the thread that calls createServer; it is set to null under this object's lock in
     * destroyServer, which stops the posting methods from queuing more work.
     */
    private MessageHandler handler;
    private ServerConnector.ServerListener listener;

    /**
     * Socket clients only; lastActiveTimes below is kept only for these ids.
     */
    private SparseArray<PlayerSocketMessager> connections = new SparseArray<PlayerSocketMessager>();
    private SparseArray<Long> lastActiveTimes = new SparseArray<Long>();
    /**
     * Local clients are kept in two maps so they can be found both by listener and by id.
     */
    private HashMap<ConnectionListener, Integer> listenerIds = new HashMap<ConnectionListener, Integer>();
    private SparseArray<ConnectionListener> listenersById = new SparseArray<ConnectionListener>();
    /**
     * Used only for the handshake between createServer and the accept thread.
     */
    private Object lock = new Object();

    public SocketServerConnector() {
        port = 0;
    }

    public SocketServerConnector(int port) {
        this.port = port;
    }

    @Override
    public void setListener(ServerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean createServer(Context context) {
        // Fetched before the accept thread starts, because that thread copies it into serverInfo.
        localIp = new IpAddressProvider().getLocalIp(context);

        // The no-argument Handler binds to the calling thread's Looper, so createServer has to be
        // called on a thread that has one.
        handler = new MessageHandler();
        // The first activity check runs after 10 seconds; each check then schedules the next one 5
        // seconds later.
        handler.sendEmptyMessageDelayed(7, 10000);

        if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. Create server request." + DebugLog.getThreadInfo());

        serverInfo.isLocal = false;

        AcceptThread runnable = new AcceptThread();
        runnable.success = false;
        runnable.ready = false;
        runnable.serverSocket = null;
        Thread acceptThread = new Thread(runnable);
        acceptThread.setName("ServerAcceptThread");
        acceptThread.start();

        // Blocks until the accept thread reports either a bound socket or failure; the while loop
        // rechecks ready, so a notify sent before the wait does not leave this thread stuck.
        synchronized (lock) {
            while (!runnable.ready) {
                try {
                    if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. Create server request, wait for accept finish" + DebugLog.getThreadInfo());
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // running stays false when all three bind attempts failed.
        if (runnable.success) {
            serverSocket = runnable.serverSocket;
            running = true;
        } else {
            serverSocket = null;
            running = false;
        }

        return running;
    }

    @Override
    public void destroyServer() {
        // Calling again after shutdown does nothing.
        if (!running) {
            if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. DestroyServer, but server is not active." + DebugLog.getThreadInfo());
            return;
        }

        // Cleared under the same lock that the posting methods and the accept thread use, so
        // nothing new is queued after this point.
        synchronized (this) {
            handler.removeMessages(7);
            handler = null;
        }

        if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. Destroy server request." + DebugLog.getThreadInfo());

        try {
            if (serverSocket != null) {
                if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. Close server socket." + DebugLog.getThreadInfo());
                // Closing the socket makes the accept thread's blocked accept() throw, which ends
                // that thread.
                serverSocket.close();
                serverSocket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        running = false;

        // Socket clients are disconnected and local clients are told their connection broke;
        // ServerListener.onUserDisconnected is not called here.
        for (int i = 0; i < connections.size(); ++i) {
            PlayerSocketMessager connection = connections.valueAt(i);
            connection.disconnect();
        }

        for (ConnectionListener connectionListener : listenerIds.keySet()) {
            connectionListener.onBrokenConnection();
        }
    }

    @Override
    public GameConnection.ConnectRequest getServerState() {
        return serverInfo;
    }

    @Override
    public void dispatchMessage(int id, GameMessage message) {
        if (!running) {
            if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. Send Message, but server is not active." + DebugLog.getThreadInfo());
            return;
        }

        // Socket clients are sent the message; otherwise a local client receives it directly
        // through onMessage on the caller's thread, not through the Handler.
        PlayerSocketMessager connection = connections.get(id);

        if (connection == null) {
            ConnectionListener connectionListener = listenersById.get(id);
            if (connectionListener == null) {
                if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. Send : " + id + " is not connected!!!" + DebugLog.getThreadInfo());
                return;
            }

            connectionListener.onMessage(message);

            return;
        }
        connection.send(message);
    }

    @Override
    public void dropUser(int id, boolean networkDown) {
        if (!running) {
            if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. Close sock, but server is not active." + DebugLog.getThreadInfo());
            return;
        }

        if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. Socket is closed : " + id + " Offline : " + (networkDown ? " true" : " false"));

        // A socket client is disconnected, while a local client is told its connection broke; ids
        // that match neither return early without any cleanup.
        PlayerSocketMessager connection = connections.get(id);
        if (connection == null) {
            if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. socket is not valid." + DebugLog.getThreadInfo());
            ConnectionListener connectionListener = listenersById.get(id);
            if (connectionListener == null) {
                if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. Send : " + id + " is not connected!!!" + DebugLog.getThreadInfo());
                return;
            }

            connectionListener.onBrokenConnection();
        } else {
            connection.disconnect();
        }

        // Cleanup runs for both kinds of client, because removing a key that is absent is a no-op
        // in both HashMap and SparseArray.
        ConnectionListener connectionListener = listenersById.get(id);
        listenerIds.remove(connectionListener);
        listenersById.remove(id);
        connections.remove(id);
        lastActiveTimes.remove(id);

        // networkDown is passed through unchanged to the server listener.
        listener.onUserDisconnected(id, networkDown);
    }

    @Override
    public void postToServer(ConnectionListener listener, Object message) {
        LocalMessage localMessage = new LocalMessage();
        localMessage.listener = listener;
        localMessage.message = message;

        // Like the other posting methods, this checks for null under this object's lock, so after
        // destroyServer the message is dropped without an error.
        synchronized (this) {
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(5, localMessage));
            }
        }
    }

    @Override
    public void onMessage(int id, GameMessage msg) {
        ReadMessage readMessage = new ReadMessage();
        readMessage.id = id;
        readMessage.message = msg;

        synchronized (this) {
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(4, readMessage));
            }
        }
    }

    @Override
    public void onDisconnect(int id) {
        synchronized (this) {
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(10, id));
            }
        }
    }

    private void closeAccepted(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every socket accept and every local connect takes the next number, so a first socket client
     * gets 0 and a local client connecting next gets 1.
     */
    private synchronized int nextId() {
        return sequence++;
    }

    @Override
    public void postBroken(ConnectionListener listener) {
        synchronized (this) {
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(6, listener));
            }
        }
    }

    private static class ReadMessage {
        public int id;
        public GameMessage message;
    }

    private static class LocalMessage {
        public ConnectionListener listener;
        public Object message;
    }

    private class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (!running) {
                if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. Server is not active, break");
                // Sockets accepted after shutdown are closed here rather than left open.
                if (msg.what == 1) closeAccepted((Socket) msg.obj);
                return;
            }
            switch (msg.what) {
                case 1: // socket accepted
                    // The remote host address becomes the client's label in onUserConnected.
                    String address = ((InetSocketAddress) ((Socket) msg.obj).getRemoteSocketAddress()).getAddress().getHostAddress();

                    int id = nextId();
                    if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. Accept : " + address);

                    if (serverSocket == null) {
                        Log.d("JuneGame", "SocketServerConnector. Accept : server socket is not valid.");
                        closeAccepted((Socket) msg.obj);
                        break;
                    }

                    // Registered in connections before start(); messages it posts back are handled
                    // on this same thread only after this case finishes, so the lookup in case 4
                    // finds it.
                    PlayerSocketMessager connection = new PlayerSocketMessager((Socket) msg.obj, "ServerReadSock");
                    connection.setListener(SocketServerConnector.this);
                    connection.setPlayerId(id);
                    connections.put(id, connection);
                    connection.start();

                    long now = System.currentTimeMillis();
                    lastActiveTimes.put(id, now);

                    listener.onUserConnected(id, address);

                    break;
                case 4: // message read from a socket
                    ReadMessage readMessage = (ReadMessage) msg.obj;

                    PlayerSocketMessager readConnection = connections.get(readMessage.id);
                    if (readConnection == null) {
                        if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. Read : " + readMessage.id + " is not connected!!!");
                        break;
                    }

                    // Any message read from a socket refreshes the time that the periodic check
                    // compares against.
                    now = System.currentTimeMillis();
                    lastActiveTimes.put(readMessage.id, now);

                    listener.onMessageReceived(readMessage.id, readMessage.message);
                    break;
                case 10: // socket messenger lost
                    int closedId = (Integer) msg.obj;

                    PlayerSocketMessager lostConnection = connections.get(closedId);
                    if (lostConnection == null) {
                        if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. MessagerBroken : " + msg.obj + " is not connected!!!");
                        break;
                    }

                    lostConnection.disconnect();
                    connections.remove(closedId);
                    lastActiveTimes.remove(closedId);

                    // A lost socket is always reported with networkDown set to false.
                    listener.onUserDisconnected(closedId, false);
                    break;
                case 7: // periodic check of client activity
                    // With a client last heard from at time t, a check after t+5s sends it the
                    // message from TileFactory.createMessage(13, 1311), and a check after t+15s
                    // drops it; local clients have no activity time and are never checked.
                    long checkTime = System.currentTimeMillis();

                    for (int i = 0; i < lastActiveTimes.size(); ++i) {
                        int connectionId = lastActiveTimes.keyAt(i);
                        long last = lastActiveTimes.valueAt(i);

                        if (checkTime - last > 15000L) {
                            PlayerSocketMessager staleConnection = connections.get(connectionId);
                            if (staleConnection == null) {
                                if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. MessagerBroken : " + msg.obj + " is not connected!!!");
                                break;
                            }

                            staleConnection.disconnect();
                            connections.remove(connectionId);
                            lastActiveTimes.remove(connectionId);
                            --i; // the next entry has moved into this index

                            listener.onUserDisconnected(connectionId, false);
                        } else if (checkTime - last > 5000L) {
                            GameMessage message = TileFactory.createMessage(13, 1311);
                            SocketServerConnector.this.dispatchMessage(connectionId, message);
                        }
                    }

                    // Reschedules itself; destroyServer removes the pending message, which ends
                    // the chain.
                    sendEmptyMessageDelayed(7, 5000L);
                    break;
                case 5: // message from a local client
                    LocalMessage localMessage = (LocalMessage) msg.obj;

                    // Only a LocalConnectRequest can register a local client; any other payload is
                    // treated as a GameMessage from an already registered listener.
                    if (localMessage.message instanceof LocalConnectRequest) {
                        LocalConnectRequest localConnectRequest = (LocalConnectRequest) localMessage.message;

                        id = nextId();

                        listenerIds.put(localMessage.listener, id);
                        listenersById.put(id, localMessage.listener);

                        if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. Receive " + "CLIENT_LOCAL_CONNECT_SERVER" + " message." + DebugLog.getThreadInfo());
                        // The reply reaches the local listener synchronously, before the server
                        // listener learns of the new id.
                        LocalConnectResult result = new LocalConnectResult(true, localConnectRequest.requestNumber);

                        localMessage.listener.onMessage(result);

                        // For local clients the user name takes the place of the address argument.
                        listener.onUserConnected(id, localConnectRequest.userName);
                    } else if (listenerIds.get(localMessage.listener) != null) {
                        // A message from a local client already dropped is ignored.
                        listener.onMessageReceived(listenerIds.get(localMessage.listener), (GameMessage) localMessage.message);
                    }
                    break;
                case 6: // local messenger lost
                    // msg.obj is the ConnectionListener passed to postBroken.
                    Integer localId = listenerIds.get(msg.obj);
                    if (localId == null) {
                        if (DebugLog.enabled) Log.d("JuneGame", "LocalServerConnector. messager is broken, but listener is not valid." + DebugLog.getThreadInfo());
                        break;
                    }

                    if (DebugLog.enabled) Log.d("JuneGame", "LocalServerConnector. messager is broken : " + localId + " " + DebugLog.getThreadInfo());

                    listenerIds.remove(msg.obj);
                    listenersById.remove(localId);

                    listener.onUserDisconnected(localId, false);
                    break;
                default:
                    break;
            }
        }
    }

    private class AcceptThread implements Runnable {
        /**
         * Written by the accept thread and read by createServer once it wakes from the wait on
         * lock.
         */
        public boolean success;
        public boolean ready;
        public ServerSocket serverSocket;

        @Override
        public void run() {
            if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. AcceptSock thread is running." + DebugLog.getThreadInfo());

            int i = 0;
            while (i < 3) {
                try {
                    // Port 0 is retried as 0 on every attempt; otherwise 5000 would try 5000, 5001
                    // and then 5002.
                    int nextPort = port == 0 ? port : port + i;
                    serverSocket = new ServerSocket(nextPort);
                    success = true;
                    ready = true;
                    serverInfo.address = localIp;
                    // getLocalPort reports the port actually bound, which is what clients need
                    // when port 0 was requested.
                    serverInfo.port = serverSocket.getLocalPort();

                    synchronized (lock) {
                        if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. AcceptSock server create is finished, ip:" + localIp + ",port:" + serverInfo.port);
                        lock.notify();
                    }

                    break;
                } catch (IOException e) {
                    i++;
                }
            }

            // After three failed binds, createServer is woken with success still false.
            if (i >= 3) {
                success = false;
                ready = true;
                synchronized (lock) {
                    lock.notify();
                }
            } else {
                try {
                    for (;;) {
                        // The loop ends only through an IOException, for example when
                        // destroyServer closes the server socket.
                        Socket socket = serverSocket.accept();

                        // Same lock as destroyServer: once the handler is cleared the socket is
                        // closed here instead of queued.
                        synchronized (SocketServerConnector.this) {
                            if (handler != null) {
                                handler.sendMessage(handler.obtainMessage(1, socket));
                            } else {
                                closeAccepted(socket);
                            }
                        }
                    }
                } catch (IOException e) {
                    if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. AcceptSock : Exception.");
                }

                if (DebugLog.enabled) Log.d("JuneGame", "SocketServerConnector. AcceptSock thread is exiting.");
            }
        }
    }
}
