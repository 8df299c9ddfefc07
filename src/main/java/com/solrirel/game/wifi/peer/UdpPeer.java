/*
 * Sends and receives UDP datagrams on one port, addressing every send to the Wi-Fi network's
 * broadcast address. start() binds a reusable socket and launches a receiver thread that runs
 * run(), which passes each datagram's bytes and sender address to the listener. A receive failure,
 * a send failure or a failed bind is reported through onPeerError. A failed send also closes the
 * socket, and the next start() makes a new one. stop() closes the socket, which ends a blocked
 * receive, and then waits briefly for the receiver.
 */
package com.solrirel.game.wifi.peer;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;

public class UdpPeer implements Runnable
{

    /**
     * Used both to bind and as the destination, so a peer only reaches peers on the same port.
     */
    private final int port;
    private InetAddress remoteAddress;
    private DatagramSocket socket;
    private UdpPeerListener listener;
    private Thread receiverThread;
    /**
     * Loop flag for the receiver thread; start() sets it and stop() clears it.
     */
    private boolean running;
    private Context context;
    
    
    public interface UdpPeerListener
    {
        public void onMessage(String sender, byte[] msg);
        public void onPeerError(UdpPeer peer);
    }
    
    public UdpPeer(final Context context, int port)
    {
        this.port = port;
        this.context = context;
    }

    @Override
    public void run()
    {
        final WifiManager wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        WifiManager.MulticastLock multicastLock = wifi.createMulticastLock("messagereceiver");
        multicastLock.setReferenceCounted(true);
        // Held for the whole receive loop because Android Wi-Fi may otherwise filter broadcast
        // packets; it is released when the loop ends.
        multicastLock.acquire();
        
        final int MAX_BYTES = 20480;
        // One buffer is reused for every receive, and datagrams longer than 20480 bytes are cut to
        // that size.
        DatagramPacket packet = new DatagramPacket(new byte[MAX_BYTES], MAX_BYTES);
        while(running && socket!=null)
        {
            try
            {
                socket.receive(packet);
                final String originator = packet.getAddress().getHostAddress();
                // Copies out exactly the received length, because the next receive overwrites the
                // buffer.
                byte[] data = new byte[packet.getLength()];
                System.arraycopy(packet.getData(), 0, data, 0, packet.getLength());
                if (listener != null)
                {
                    listener.onMessage(originator, data);
                }
                
                // receive() shrinks the packet length to the last datagram, so the length is set
                // back to full size before the next call.
                packet.setLength(MAX_BYTES);
            }
            catch (IOException e)
            {
                // Any IOException ends the loop. That includes the one thrown when stop() closes
                // the socket, so a deliberate stop is also reported as a peer error.
                if(listener!=null)
                {
                    listener.onPeerError(this);
                }
                break;
            }
        }
        
        multicastLock.release();
    }

    /**
     * Returns false without sending if there is no socket. On any failure the socket is closed, so
     * the next start() recreates it.
     */
    public synchronized boolean send(byte[] msg)
    {
        boolean ret = false;
        
        if(socket!=null)
        {
            DatagramPacket packet;
            try
            {
                packet = new DatagramPacket(msg, msg.length, remoteAddress, port);
                socket.send(packet);
                ret = true;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                if (socket != null)
                {
                    try
                    {
                        socket.close();
                    }
                    catch (Exception e)
                    {

                    }
                }
                if(listener!=null)
                {
                    listener.onPeerError(this);
                }
            }
            
        }
        
        return ret;
    }

    public synchronized void stop()
    {
        running = false;
        if(socket!=null && !socket.isClosed())
        {
            socket.close();
        }
        if(receiverThread!=null && receiverThread.isAlive())
        {
            try
            {
                // Waits roughly 2 seconds at most for the receiver; the reference is cleared even
                // if the thread is still alive.
                receiverThread.join(2000, 2000);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            receiverThread = null;
        }
    }
    
    /**
     * Returns false only when the broadcast address cannot be read or the socket cannot be bound;
     * it returns true when a socket is already open.
     */
    public synchronized boolean start()
    {
        boolean ret = false;
        // A socket closed by stop() or by a failed send is made anew.
        if(socket==null || socket.isClosed())
        {
            try
            {
                // The broadcast address is read again for every new socket, so a restart picks up
                // the current network.
                remoteAddress = getBroadcastAddress(context);
            }
            catch (IOException e1)
            {
                e1.printStackTrace();
                return ret;
            }
            
            try
            {
                // Shared port, so that two peers on one host (loopback) both hear the broadcasts.
                socket = new DatagramSocket(null);
                socket.setReuseAddress(true);
                socket.bind(new InetSocketAddress(port));
                socket.setBroadcast(true);
                
            }
            catch (SocketException e)
            {
                if(listener!=null)
                {
                    listener.onPeerError(this);
                }
                e.printStackTrace();
                return ret;
            }
        }
        
        // Set before the receiver starts: its loop ends at once while running is false.
        running = true;
        
        // A receiver that is still alive is kept rather than started a second time.
        if ( receiverThread == null || !receiverThread.isAlive())
        {
            receiverThread = new Thread(this, "MessageReceiverWorker");
            receiverThread.start();
        }
        
        return true;
    }


    public void setListener(UdpPeerListener listener)
    {
        this.listener = listener;
    }

    /**
     * Returns the broadcast address of current network.
     * @param context
     * @return The broadcast address.
     * @throws IOException
     */
    public static InetAddress getBroadcastAddress(final Context context) throws IOException
    {
        WifiManager wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi.getDhcpInfo();

        int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
        byte[] quads = new byte[4];
        for (int k = 0; k < 4; k++)
            quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
        return InetAddress.getByAddress(quads);
    }

    

}
