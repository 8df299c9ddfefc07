package com.solrirel.game.doudizhu.client;

public interface GameCallback {
	enum Seat {
		HOST,
		PLAYER1,
		PLAYER2
	}
	
	/**
	 * JIAODIZHU and BUJIAO answer NEED_JIAO_SCORE. QIANGDIZHU and BUQIANG answer any other state,
	 * as TableManager.onLandScore maps them.
	 */
	enum LandScoreChoice {
		LAND_SCORE_JIAODIZHU,   /* 叫地主 */
		LAND_SCORE_QIANGDIZHU,  /* 抢地主 */
		LAND_SCORE_BUJIAO,      /* 不叫 */
		LAND_SCORE_BUQIANG,     /* 不抢 */
	}
	
	void onRoundStart();
	
	void onPlayerJoin(int seat, String name, int gender);
	
	void onSeatChanged(Seat seat);
	
	void onSeatRemoved(Seat seat);
	
	void onDealt(int[] hostCards, int lordCall);
	
	void onTurn(int seat);
	
	void onLandScoreChoice(int seat, LandScoreChoice choice);
	
	void onCardsReceived(int seat, byte[] cards);
	
	void onCardsPlayed(int seat, byte[] cards, boolean needResponse);
	
	void onGameEnd(boolean status);
	
	void onScoreUpdate(boolean landlordisme, long baseScore, long multiplier, long finalScore);
	
	void onRoundEnd();
	
	void onTimeout(int seat);
}
