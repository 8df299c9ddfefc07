/*
 * Plain mutable holder whose requestNumber pairs the answer with the request of the same number.
 */
package com.solrirel.game.doudizhu.local;

/**
 * The server's answer to a LocalConnectRequest, carrying back its number.
 */
public class LocalConnectResult {
	public boolean success;
	public int requestNumber;

	public LocalConnectResult(boolean success, int requestNumber) {
		this.success = success;
		this.requestNumber = requestNumber;
	}
}
