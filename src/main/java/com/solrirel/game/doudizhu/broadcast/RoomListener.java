/*
 * Callback with a repeated tick and a final result giving success plus an address and port.
 */
package com.solrirel.game.doudizhu.broadcast;

public interface RoomListener {


    public void onTick();

    public void onResult(boolean success, String address, int port);
}
