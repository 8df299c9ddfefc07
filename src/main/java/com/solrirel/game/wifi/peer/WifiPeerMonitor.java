/*
 * Runs a UdpPeer on its own HandlerThread and exposes it as a MessageChannel. Calls to start, send
 * and stop become messages for MonitorHandler, so every UdpPeer call and every listener callback
 * happens on that one thread, in queue order. Datagrams and peer errors from the receiver thread
 * are reposted to the same handler. After errors from the current peer it restarts on the next
 * port, up to two times in a row, and then reports onNetworkError to the listener once.
 */
package com.solrirel.game.wifi.peer;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.solrirel.game.debug.DebugLog;

/**
 * This class will create a thread and link with another party in the same network, using UDP broadcast.
 */
public class WifiPeerMonitor implements MessageChannel
{

    private HandlerThread thread;
    private MessageChannelListener listener;
    private Context context;
    /**
     * Guards start and stop against repeats; it is separate from MonitorHandler.running, which
     * gates work on the handler thread.
     */
    private boolean running;
    /**
     * Null after stop(); code that reposts messages reads it once, so late callbacks from the
     * receiver are dropped.
     */
    private MonitorHandler handler;
    
    /**
     * Values of Message.what that MonitorHandler switches on; RECEIVE and NETWORK_ERROR are posted
     * from the UdpPeer callbacks.
     */
    static final int MSG_START = 1;
    static final int MSG_EXIT = 2;
    static final int MSG_SEND = 3;
    static final int MSG_RECEIVE = 4;
    static final int MSG_NETWORK_ERROR= 5;
    
    /**
     * A second call while running is ignored, even with a different listener. getLooper() blocks
     * until the new thread's looper exists, and MSG_START is queued only after that.
     */
    public void start(final Context context, MessageChannelListener listener)
    {
        synchronized (this)
        {
            if(!running)
            {
                this.context = context;
                this.listener = listener;
                
                thread = new HandlerThread("WifiPeerMonitor");
                
                running = true;
                thread.start();
                handler = new MonitorHandler(thread.getLooper());
                handler.sendEmptyMessage(MSG_START);
            }
        }
    }

    /**
     * Clears the listener and handler at once, so nothing more is queued or delivered. Shutting
     * down the socket is left to MSG_EXIT on the handler thread.
     */
    public void stop()
    {
        synchronized (this)
        {
            if(running)
            {
                listener = null;
                if (handler != null)
                {
                    handler.sendEmptyMessage(MSG_EXIT);
                    handler = null;
                }
                running = false;
            }
        }
    }

    @Override
    public synchronized void send(byte[] msg)
    {
        if(running && handler!=null)
        {
            handler.sendMessage(handler.obtainMessage(MSG_SEND, msg));
        }
    }

    class MonitorHandler extends Handler implements UdpPeer.UdpPeerListener
    {
        public MonitorHandler(Looper looper)
        {
            super(looper);
        }

        UdpPeer udpPeer;
        boolean running;
        /**
         * Counts consecutive peer errors and picks the next port in startPeer; a successful send
         * resets it.
         */
        int retryCount = 0;
        /**
         * Never cleared once set, so onNetworkError fires at most once per handler.
         */
        boolean errorNotified;

        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_START:
                {
                    if (DebugLog.enabled)
                        Log.d("Doudizhu", "WifiPeerMonitor. Start!");
                    startPeer(0);
                    break;
                }
                case MSG_EXIT:
                {
                    if (DebugLog.enabled)
                        Log.d("Doudizhu", "WifiPeerMonitor. Receive MSG_EXIT");
                    
                    running = false;
                    udpPeer.stop();
                    udpPeer = null;
                    
                    // This handler's own looper quits: after a quick stop and start, the field
                    // already holds the new thread, which must keep running.
                    if (DebugLog.enabled)
                        Log.d("Doudizhu", "WifiPeerMonitor. Ask peer monitor thread to quit");
                    getLooper().quit();
                    synchronized (WifiPeerMonitor.this) {
                        if (WifiPeerMonitor.this.thread == Thread.currentThread()) {
                            WifiPeerMonitor.this.thread = null;
                        }
                    }
                    break;
                }
                case MSG_SEND:
                {
                    if(udpPeer!=null && running)
                    {
                        boolean ret = udpPeer.send((byte[]) msg.obj);
                        // Only a success resets the count; a failed send closes the socket and
                        // comes back as MSG_NETWORK_ERROR.
                        if(ret)
                        {
                            retryCount = 0;
                        }
                    }
                    break;
                }
                case MSG_RECEIVE:
                {
                    // Read once: stop() clears the field on another thread.
                    MessageChannelListener current = listener;
                    if(current!=null && running)
                    {
                        current.onMessage((byte[]) msg.obj);
                    }
                    break;
                }
                case MSG_NETWORK_ERROR:
                {
                    if(running)
                    {
                        UdpPeer peer = (UdpPeer) msg.obj;
                        // Errors from a replaced peer are ignored. Stopping a peer closes its
                        // socket, its receiver then reports an error, and that error arrives after
                        // the new peer is already in place.
                        if (peer == udpPeer)
                        {
                            retryCount++;
                            // we always stop the peer, and it's up to us to start it or not
                            peer.stop();
                            // Example: the first and second errors restart the peer on ports 5024
                            // and 5025. A third error, with no successful send in between,
                            // notifies the listener and leaves the peer stopped.
                            if (retryCount < 3)
                            {
                                if(DebugLog.enabled)
                                    Log.d("Doudizhu", "WifiPeerMonitor, newwork error, restart messager");
                                startPeer(retryCount);
                            }
                            else
                            {
                                MessageChannelListener current = listener;
                                if (current != null && !errorNotified)
                                {
                                    if(DebugLog.enabled)
                                        Log.d("Doudizhu", "WifiPeerMonitor, network error, notify listener.");
                                    errorNotified = true;
                                    current.onNetworkError();
                                }
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        private void startPeer(int retryCount)
        {
            // The port is 5023 plus the retry count. The result of start() is not checked here; a
            // bind failure comes back through onPeerError as MSG_NETWORK_ERROR.
            udpPeer = new UdpPeer(context, retryCount + 5023);
            udpPeer.setListener(this);
            udpPeer.start();
            running = true;
        }

        /**
         * Runs on UdpPeer's receiver thread and only reposts the bytes; the sender address is
         * dropped.
         */
        @Override
        public void onMessage(String sender, byte[] msg)
        {
            // Read once: stop() clears the field on another thread.
            MonitorHandler current = WifiPeerMonitor.this.handler;
            if(current!=null)
            {
                current.sendMessage(current.obtainMessage(MSG_RECEIVE, msg));
            }
        }

        @Override
        public void onPeerError(UdpPeer peer)
        {
            // Runs on the receiver thread, or on this handler thread when a bind or send fails. In
            // either case the error is queued rather than handled here.
            MonitorHandler current = WifiPeerMonitor.this.handler;
            if(current!=null)
            {
                current.sendMessage(current.obtainMessage(MSG_NETWORK_ERROR, peer));
            }
        }
    }
}
