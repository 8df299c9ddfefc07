/*
 * Plays a seat automatically. Each new player state passed to onStateChanged becomes one client
 * request: a bid from BotBidder, a card play taken from the game callback's suggestion, or a ready
 * signal. setCardData feeds the same hand to the bidder and keeps it for the fallback play, so it
 * must be called before a play state arrives.
 */
package com.solrirel.game.doudizhu.activities.panel;

import android.util.Log;

import com.solrirel.game.debug.DebugLog;
import com.solrirel.game.doudizhu.client.BotBidder;
import com.solrirel.game.doudizhu.client.PlayerClient;
import com.solrirel.game.doudizhu.client.PlayerInfo;
import com.solrirel.game.doudizhu.logic.GameController;

public class AutoActionHandler {
	private PlayerClient client;
	private GameController game;
	private BotBidder cardHelper = new BotBidder();
	private byte[] cardData;
	private PlayerInfo.State currentState;

	public AutoActionHandler(GameController game, PlayerClient client) {
		this.game = game;
		this.client = client;
	}

	public void setCardData(byte[] cardData) {
		cardHelper.setCards(cardData);
		this.cardData = cardData;
	}

	/**
	 * Null and repeated states are dropped. A state triggers its action once, and acts again only
	 * after a different state has come in between.
	 */
	public void onStateChanged(PlayerInfo.State state) {
		if (state == null || currentState == state) {
			return;
		}

		currentState = state;

		switch (currentState) {
		case NEED_LAND_SCORE:
		case NEED_JIAO_SCORE:
			if (DebugLog.enabled) {
				Log.d("CardTable", "AutoAction : Load Score");
			}
			client.sendLandScore(cardHelper.wantsToBid());
			break;
		case NEED_SEND_OUT_CARDS:
		case DIZHU_NEED_SEND_FIRST_CARDS:
			// A non-null suggestion is sent as it is. Only a null one falls back to a single card
			// from the stored hand.
			byte[] lastCards = game.getGameCallback().suggestCards();
			if (lastCards != null) {
				if (DebugLog.enabled) {
					Log.d("CardTable", "AutoAction : send out cards");
				}
				client.sendOutCard(lastCards);
			} else {
				// Nothing suggested: play the first card in hand
				byte[] cards = new byte[1];
				cards[0] = cardData[0];
				if (DebugLog.enabled) {
					Log.d("CardTable", "AutoAction : send hand card");
				}
				client.sendOutCard(cards);
			}
			break;
		// When following, a null or empty suggestion sends nothing, while the leading case above
		// always plays something.
		case NEED_RESPONSE_CARDS:
			lastCards = game.getGameCallback().suggestCards();
			if (lastCards != null && lastCards.length > 0) {
				client.sendOutCard(lastCards);
			}
			break;
		case BEFORE_READY:
			client.sendReady();
			break;
		default:
			break;
		}
	}

}
