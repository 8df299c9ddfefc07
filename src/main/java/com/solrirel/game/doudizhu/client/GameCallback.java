/*
 * Callback interface through which game events reach the client: seat changes, chat, the bidding
 * steps, landlord choice with the kitty, played cards and passes, deals and end-of-game scores.
 * Seats arrive both as the Seat enum and as plain int indexes.
 */
package com.solrirel.game.doudizhu.client;

public interface GameCallback {
	enum Seat {
		HOST,
		PLAYER1,
		PLAYER2
	}
	
	enum LandScoreChoice {
		LAND_SCORE_JIAODIZHU,   /* 叫地主 */
		LAND_SCORE_QIANGDIZHU,  /* 抢地主 */
		LAND_SCORE_BUJIAO,      /* 不叫 */
		LAND_SCORE_BUQIANG,     /* 不抢 */
	}
	
	void onGameEndExit();
	
	void onChat(int seat, String text, int type);
	
	void onSeatChanged(Seat seat);
	
	void onSeatRemoved(Seat seat);
	
	void onCardsShown(int[] seats, int multiple);
	
	void onUserReady(int userId);
	
	void onLandScoreChoice(int seat, LandScoreChoice choice);
	
	void onLandlordChosen(int landlord, byte[] kitty);
	
	void onCardsPlayed(int seat, byte[] cards, boolean needResponse);
	
	void onDeal(boolean redeal);
	
	void onScoreUpdate(boolean spring, long hostScore, long player1Score, long player2Score);
	
	void onBiddingStart();
	
	void onPass(int seat);
}
