/*
 * Holds what the table shows for one seat: identity, coins, avatar, role, game state, the cards in
 * hand and the cards last played. The hand is kept in two forms, raw bytes with a count and a Card
 * list, and setHandCards, addLandlordCards and removeOutCards rebuild the list after each change
 * so both stay in step. cardNum can change while handCards is null, so an opponent's card count
 * can be tracked while its cards stay unknown.
 */
package com.solrirel.game.doudizhu.client;

import android.graphics.Bitmap;

import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.game.basicscreens.UserImageManager;
import com.solrirel.game.doudizhu.card.CardRules;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.protocol.message.UserInfo;
import com.solrirel.game.doudizhu.logic.Card;
import com.solrirel.game.doudizhu.logic.GameSnapshot;

import java.util.ArrayList;
import java.util.List;

public class PlayerInfo {

	public static enum Role {
		UNKNOWN, DIZHU, NONGMIN,
	};

	public static enum State {
		GAME_END_WIN, GAME_END_LOSE, BEFORE_READY, READY, DISTRIBUTING_CARDS, WAIT_FOR_LORD, PLAYING_NORMAL, NEED_LAND_SCORE, NEED_JIAO_SCORE, LAND_SCORE, JIAO_SCORE, NOT_LAND_SCORE, NOT_JIAO_SCORE, NEED_SEND_OUT_CARDS, DIZHU_NEED_SEND_FIRST_CARDS, SENT_CARDS, NEED_RESPONSE_CARDS, PASS_CARD,
	}

	/**
	 * Both stay -1 until updateFromUser fills them; updateFromRoom sets only the seat.
	 */
	public int userId = -1;
	public int tableSeat = -1;
	public boolean isBot;
	public State status;
	public Role role;// 1~地主，2~农民
	public boolean cardsShown;
	public List<Card> cardList;

	public byte[] lastOutCards;
	public int lastOutType;
	public byte[] handCards;
	public long score;
	/** 剩余手牌的数量 包括对手 本人 */
	public int cardNum;

	public List<Card> lastOutCardList;

	public GameSnapshot.GamePhase phase;
	public String playerId;
	public String playerName;
	public boolean isFemale = false;
	public Bitmap avatar = null;
	public long scoreChange;
	public GameCallback.Seat seatType;

	public PlayerInfo() {
		this.cardList = new ArrayList<Card>();
		this.lastOutCardList = new ArrayList<Card>();
		this.status = State.BEFORE_READY;
		this.role = Role.UNKNOWN;
	}

	/**
	 * Prepares for a new deal: the hand becomes null, so cardNum is 0 and cardList is null.
	 * Identity and score are kept.
	 */
	public void reset() {
		setHandCards(null);
		this.cardsShown = false;
		this.lastOutCards = null;
		this.status = State.DISTRIBUTING_CARDS;
		this.role = Role.UNKNOWN;
		this.scoreChange = 0;
	}

	public void updateFromUser(UserInfo player) {
		isBot = player.isBot;
		tableSeat = player.chairId;
		userId = player.userId;
		playerName = player.nickname;
		playerId = player.account;
		status = State.BEFORE_READY;
		// The gender flag is inverted, so true gives isFemale false; updateFromRoom does the same
		// with isMale.
		isFemale = !player.gender;
		score = player.coins;
		// The avatar changes only when the icon bytes decode to a bitmap; otherwise the previous
		// one stays.
		if (player.icon != null && player.icon.length > 0) {
			Bitmap photo = UserImageManager.decodeUserPhoto(GameHintManager
					.getInstance().getActivity().getApplicationContext(),
					player.icon);
			if (photo != null) {
				this.avatar = photo;
			}
		}
	}

	/**
	 * Fills the seat and identity from a join request; userId keeps its current value.
	 */
	public void updateFromRoom(JoinGameRequest player) {
		isBot = player.isBot;
		tableSeat = player.seatIndex;
		playerName = player.name;
		playerId = player.playerId;
		status = State.BEFORE_READY;
		isFemale = !player.isMale;
		score = player.score;
	}

	public void setLastOutCards(byte[] cardBytes, int patternType) {
		this.lastOutCards = cardBytes;
		lastOutType = patternType;
		// A null array clears both forms, and the list becomes null rather than empty. Otherwise
		// rearrangeKickers first reorders the cards for the pattern type, and the reordered cards
		// become Card objects.
		if (this.lastOutCards == null) {
			lastOutCardList = null;
		} else {
			lastOutCardList = new ArrayList<Card>();
			byte[] cards = CardRules.rearrangeKickers(cardBytes,
					cardBytes.length, patternType);
			for (int i = 0; i < cards.length; i++) {
				lastOutCardList.add(Card.create(cards[i]));
			}
		}
	}

	public void setHandCards(byte[] handCards) {
		this.handCards = handCards;
		if (this.handCards != null && this.handCards.length > 0) {
			cardNum = this.handCards.length;
		} else {
			cardNum = 0;
		}
		rebuildCardList();
	}

	/**
	 * 合并成20个手牌
	 * 
	 * @param cards
	 */
	public void addLandlordCards(byte[] cards) {
		// The count becomes 20 even when handCards is null, so an opponent landlord's count is
		// still right. The three cards go into slots 17 onward, which expects a 17-card hand.
		cardNum = 20;
		if (this.handCards != null) {
			byte[] hands = this.handCards;
			this.handCards = new byte[20];
			System.arraycopy(hands, 0, this.handCards, 0, hands.length);
			System.arraycopy(cards, 0, this.handCards,
					17, cards.length);
			CardRules.sortByRank(this.handCards, 20);
		}
		rebuildCardList();
	}

	public void removeOutCards(byte[] cards) {
		if (handCards != null) {
			CardRules.removeCards(cards, handCards, cardNum);
		}
		// The count drops by the number of played cards even for a seat whose cards are unknown.
		cardNum -= cards.length;
		rebuildCardList();
	}

	/**
	 * Reads only the first cardNum bytes; a null handCards gives a null list rather than an empty
	 * one.
	 */
	private void rebuildCardList() {
		if (handCards != null) {
			cardList = new ArrayList<Card>();
			for (int i = 0; i < cardNum; i++) {
				cardList.add(Card.create(handCards[i]));
			}
		} else {
			cardList = null;
		}
	}
}
