/*
 * Both calls are given the client's ConnectionListener together with the message or breakage being
 * reported.
 */
package com.solrirel.game.net;

/**
 * In-process link to a server: a client posts its connect request and messages, and reports when
 * it closes.
 */
public interface LocalConnection {

	void postToServer(ConnectionListener listener, Object message);

	void postBroken(ConnectionListener listener);
}
