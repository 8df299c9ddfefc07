/*
 * Plain mutable holder; the server's LocalConnectResult carries requestNumber back so the answer
 * can be matched to its attempt.
 */
package com.solrirel.game.doudizhu.local;

/**
 * A local client's connect request: the attempt's number and the client's player id.
 */
public class LocalConnectRequest {
	public int requestNumber;
	public String userName;

	public LocalConnectRequest(int requestNumber, String userName) {
		this.requestNumber = requestNumber;
		this.userName = userName;
	}
}
