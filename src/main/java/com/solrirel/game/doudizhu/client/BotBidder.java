package com.solrirel.game.doudizhu.client;

import java.util.Random;

import com.solrirel.game.doudizhu.card.CardRules;

/**
 * Бот: решает, звать ли помещика
 * 
 */
public class BotBidder {
	private byte[] cards;
	private float bidScore;
	private boolean firstCall = true;
	
	private Random random = new Random();
	
	/**
	 * Resets firstCall so each new hand gets one randomized threshold. The random bonus is drawn
	 * once here, not per query.
	 */
	public void setCards(byte[] cards) {
		// new game restart the determination
		firstCall = true;
		this.cards = cards;
		computeBidScore();
	}
	
	public boolean wantsToBid() {
		if (firstCall) {
			firstCall = false;
			final float mid = 0.6f;
			final float variance = 0.4f;
			// The first query needs a random threshold in 0.6–1.0. Later queries need at least
			// 1.1.
			return bidScore >= (mid + random.nextFloat() * variance);
		}
		
		final float highBid = 1.1f;
		return bidScore >= highBid;
	}
	
	/*
	 * Оценка руки: сила / 12 * 1.4 плюс случайная добавка до 0.6
	 */
	private void computeBidScore() {
		final float maxScore = 1.4f;
		
		int power = countHandPower();
		// Example: power 6 gives 0.7 before the bonus.
		bidScore = power / 12f * maxScore;
		bidScore += (random.nextFloat() * 0.6);
	}
	
	/* карты с рангом от 14 дают (ранг - 13) очков, четыре одинаковых — ещё 5 */
	private int countHandPower() {
		int last = -1;
		int sameCount = 0;
		int power = 0;
		for (int i = 0; i < cards.length; ++i) {
			int num = CardRules.getRank(cards[i]);
			if (num != last) {
				sameCount = 1;
				last = num;
			} else {
				++sameCount;
			}
			
			if (num >= 14) {
				num -= 13;
				power += num;
			}
			
			// The bonus is added once, when a run of equal ranks reaches four. Runs are only
			// counted for adjacent equal ranks, so cards must be grouped by rank.
			if (sameCount == 4) {
				power += 5;
			}
		}
		return power;
	}
}
