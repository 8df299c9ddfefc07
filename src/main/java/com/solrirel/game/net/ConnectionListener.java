/*
 * onMessage takes a plain Object, so each implementation must check the runtime type of what it
 * receives.
 */
package com.solrirel.game.net;

/**
 * The client end of a connection: the server side hands it messages (a GameMessage, or a
 * LocalConnectResult answering a local connect) and tells it when the link is gone.
 */
public interface ConnectionListener {

	void onMessage(Object message);

	void onBrokenConnection();
}
