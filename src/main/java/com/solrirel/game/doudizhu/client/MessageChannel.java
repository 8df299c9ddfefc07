/*
 * Actions the client sends back during play and round cleanup.
 */
package com.solrirel.game.doudizhu.client;

/**
 * Канал передачи сообщений
 * 
 */
public interface MessageChannel {
	void onDealFinished();
	
	void playCards(byte[] cards);
	
	byte[] suggestCards();
	
	void clearEndedRound();
}
