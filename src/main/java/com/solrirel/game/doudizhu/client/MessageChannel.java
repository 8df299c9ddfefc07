package com.solrirel.game.doudizhu.client;

/**
 * Канал передачи сообщений
 * 
 */
public interface MessageChannel {
	/**
	 * Works on raw byte arrays, so message encoding is left to callers.
	 */
	void connect();
	
	void send(byte[] data);
	
	byte[] receive();
	
	void disconnect();
}
