package com.solrirel.game.wifi.peer;

/**
 * General message based connection.
 */
public interface MessageChannel
{

    public interface MessageChannelListener
    {
        public void onMessage(byte[] msg);

        public void onNetworkError();
    }

    /**
     * Send message to remote peer.
     * @param msg
     */
    public void send(byte[] msg);
    
}
