package com.solrirel.game.doudizhu.local;

/**
 * A local client's connect request: the attempt's number and the client's player id.
 */
public class LocalConnectRequest {
	public int token;
	public String userName;

	public LocalConnectRequest(int token, String userName) {
		this.token = token;
		this.userName = userName;
	}
}
