/*
 * Keeps the three players of a table, with the local player as host, both by role (hostSeat,
 * player1Seat, player2Seat) and by table index in seats. Join and seat methods fill the table, and
 * the message handlers then run in game order: dealCards, startBidding, onLandScore,
 * onLandlordDecided, onCardsSent and onPass, onCardsRevealed, applyRoundState, then clearRound.
 * player1 is kept as the seat directly after the host on the three-seat ring, and player2 is the
 * other seat. Each handler rewrites PlayerInfo.status so the view knows who acts next and how, and
 * currentTurn lets onPass give the lead back once the others have passed.
 */
package com.solrirel.game.doudizhu.client;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.solrirel.game.doudizhu.card.CardRules;
import com.solrirel.game.doudizhu.client.GameCallback.LandScoreChoice;
import com.solrirel.game.doudizhu.client.GameCallback.Seat;
import com.solrirel.game.doudizhu.client.PlayerInfo.Role;
import com.solrirel.game.doudizhu.client.PlayerInfo.State;
import com.solrirel.game.doudizhu.logic.CardStacks;
import com.solrirel.game.doudizhu.protocol.message.BidTurnMessage;
import com.solrirel.game.doudizhu.protocol.message.CardEntry;
import com.solrirel.game.doudizhu.protocol.message.DealMessage;
import com.solrirel.game.doudizhu.protocol.message.GameEndMessage;
import com.solrirel.game.doudizhu.protocol.message.JoinGameRequest;
import com.solrirel.game.doudizhu.protocol.message.LandScoreFinishedMessage;
import com.solrirel.game.doudizhu.protocol.message.LandScoreMessage;
import com.solrirel.game.doudizhu.protocol.message.LastCardsMessage;
import com.solrirel.game.doudizhu.protocol.message.OutCardMessage;
import com.solrirel.game.doudizhu.protocol.message.PassCardMessage;
import com.solrirel.game.doudizhu.protocol.message.UserInfo;

/** 
 * Управление местами за игровым столом
 * 
 */
public class TableManager implements SharedPreferences.OnSharedPreferenceChangeListener, CardStacks {

	/* места 0~2 */
	private PlayerInfo[] seats = new PlayerInfo[3];
	/* место, последним выложившее карты */
	private int currentTurn = -1;
	
	/**
	 * Role references; assignSeat and updateHostSeat also store them in seats at their tableSeat,
	 * but the join methods set only these fields.
	 */
	public PlayerInfo hostSeat;
	public PlayerInfo player1Seat;
	public PlayerInfo player2Seat;
	
	/**
	 * Посадить хозяина
	 * 
	 * @param joinRequest Информация о новеньком
	 * @param pic аватар
	 */
	public void joinHost(JoinGameRequest joinRequest, Bitmap pic) {
		// Unlike updateHostSeat, this does not write into seats, so getSeat cannot return the host
		// from this call alone.
		hostSeat = new PlayerInfo();
		hostSeat.updateFromRoom(joinRequest);
		hostSeat.seatType = Seat.HOST;
		hostSeat.avatar = pic;
	}
	
	/**
	 * Присоединить игрока1
	 * 
	 * @param joinRequest 用户信息
	 */
	public void joinPlayer1(JoinGameRequest joinRequest) {
		player1Seat = new PlayerInfo();
		player1Seat.seatType = Seat.PLAYER1;
		player1Seat.updateFromRoom(joinRequest);
	}
	
	/**
	 * Присоединить игрока2
	 * 
	 * @param joinRequest 用户信息
	 */
	public void joinPlayer2(JoinGameRequest joinRequest) {
		player2Seat = new PlayerInfo();
		player2Seat.seatType = Seat.PLAYER2;
		player2Seat.updateFromRoom(joinRequest);
	}
	
	/**
	 * Обновление информации о местах хоста
	 * 
	 * @param userInfo 用户信息
	 */
	public void updateHostSeat(UserInfo userInfo) {
		// An existing host object is reused rather than replaced, so fields set by joinHost stay
		// unless updateFromUser overwrites them.
		if (hostSeat == null) {
			hostSeat = new PlayerInfo();
		}
		hostSeat.seatType = Seat.HOST;
		hostSeat.updateFromUser(userInfo);
		
		// Once the host's position is known, the other players are relabeled so player1 is the one
		// whose previous index is the host's. Example: host at 0, player1Seat at 2, player2Seat at
		// 1: prevIndex(2)=1 is not 0 and prevIndex(1)=0 is, so the two references swap.
		if (player1Seat != null && player2Seat != null) {
			// player1 должен сидеть сразу после host
			if (prevIndex(player1Seat.tableSeat) != hostSeat.tableSeat
					&& prevIndex(player2Seat.tableSeat) == hostSeat.tableSeat) {
				PlayerInfo temp =  player1Seat;
				player1Seat = player2Seat;
				player2Seat = temp;
			} 
		} else if (player1Seat != null) {
			// если player1 не сидит сразу после host
			if (prevIndex(player1Seat.tableSeat) != hostSeat.tableSeat) {
				player2Seat = player1Seat;
				player1Seat = null;
			}
		} else if (player2Seat != null) {
			// если player2 сидит сразу после host
			if (prevIndex(player2Seat.tableSeat) == hostSeat.tableSeat) {
				player1Seat = player2Seat;
				player2Seat = null;
			}
		}
		seats[hostSeat.tableSeat] = hostSeat;
	}

	/**
	 * Places a joining user and returns its role. With no host yet, adjacency cannot be checked,
	 * so the first arrival becomes player1 and any later one player2. With a host, chairId
	 * decides. Example: host at 2 and chairId 0 gives prevIndex 2, so the user becomes player1.
	 */
	public Seat assignSeat(UserInfo userInfo) {
		Seat type;
		if (hostSeat == null) {
			if (player1Seat == null) {
				player1Seat = new PlayerInfo();
				player1Seat.seatType = Seat.PLAYER1;
				player1Seat.updateFromUser(userInfo);
				// updateFromUser runs first so that tableSeat belongs to this user before it is
				// used as the index into seats.
				seats[player1Seat.tableSeat] = player1Seat;
				type = Seat.PLAYER1;
			} else {
				player2Seat = new PlayerInfo();
				player2Seat.seatType = Seat.PLAYER2;
				player2Seat.updateFromUser(userInfo);
				seats[player2Seat.tableSeat] = player2Seat;
				type = Seat.PLAYER2;
			}
		} else if (prevIndex(userInfo.chairId) == hostSeat.tableSeat) {
			// место сразу после host
			if (player1Seat == null) {
				player1Seat = new PlayerInfo();
			}
			player1Seat.seatType = Seat.PLAYER1;
			player1Seat.updateFromUser(userInfo);
			seats[player1Seat.tableSeat] = player1Seat;
			type = Seat.PLAYER1;
		} else {
			// иначе — место player2
			if (player2Seat == null) {
				player2Seat = new PlayerInfo();
			}
			player2Seat.seatType = Seat.PLAYER2;
			player2Seat.updateFromUser(userInfo);
			seats[player2Seat.tableSeat] = player2Seat;
			type = Seat.PLAYER2;
		}
		return type;
	}
	
	/**
	 * Clears both the seats slot and the role reference of the matching user and reports which
	 * role left, or null if no one matches. The host is checked first, so with a duplicated id
	 * only the host is removed.
	 */
	public Seat removeSeat(int userId) {
		Seat result = null;
		if (hostSeat != null && hostSeat.userId == userId) {
			seats[hostSeat.tableSeat] = null;
			hostSeat = null;
			result = Seat.HOST;
		} else if (player1Seat != null && player1Seat.userId == userId) {
			seats[player1Seat.tableSeat] = null;
			player1Seat = null;
			result = Seat.PLAYER1;
		} else if (player2Seat != null && player2Seat.userId == userId) {
			seats[player2Seat.tableSeat] = null;
			player2Seat = null;
			result = Seat.PLAYER2;
		}
		return result;
	}
	
	public void setSeatReady(int userId) {
		PlayerInfo player = findSeat(userId);
		if (player != null) {
			player.status = State.READY;
		}
	}
	
	/**
	 * 把牌发给host
	 * 
	 * @param dealMsg host的牌
	 */
	public void dealCards(DealMessage dealMsg) {
		// Only the host's dealt cards are known; they are sorted by rank and stored. The opponents
		// get just a count of 17, which onLandlordDecided later checks before adding the kitty.
		if (hostSeat != null) {
			hostSeat.reset();
			CardRules.sortByRank(dealMsg.cards, dealMsg.cards.length);
			hostSeat.setHandCards(dealMsg.cards);
		}
		if (player1Seat != null) {
			player1Seat.reset();
			player1Seat.cardNum = 17;
		}
		if (player2Seat != null) {
			player2Seat.reset();
			player2Seat.cardNum = 17;
		}
		// No one has played in the new deal, so onPass cannot match a seat from the previous one.
		currentTurn = -1;
	}
	
	public void applyRoundState(GameEndMessage gameEndMsg) {
		// Precondition: all three role references are non-null, because the score updates below
		// dereference each of them.
		finishGame(gameEndMsg.landlordWon);

		// scoreChange must be computed before score is overwritten. Example: score 1000, total
		// 4500 gives scoreChange 3500, then score becomes 4500.
		hostSeat.scoreChange = gameEndMsg.score.totalScore - hostSeat.score;
		hostSeat.score = gameEndMsg.score.totalScore;
		
		// An opponent's total comes from whichever of firstCards and secondCards matches its
		// userId, and the change is taken before the score is replaced, as for the host.
		player1Seat.scoreChange = pickScore(gameEndMsg, player1Seat) - player1Seat.score;
		player1Seat.score = pickScore(gameEndMsg, player1Seat);
		
		// The opponent's remaining cards are shown at game end; a null array leaves the stored
		// hand as it was.
		byte[] cards = pickCards(gameEndMsg, player1Seat);
		if (cards != null) {
			CardRules.sortByRank(cards, cards.length);
			player1Seat.setHandCards(cards);
		}
		
		player2Seat.scoreChange = pickScore(gameEndMsg, player2Seat) - player2Seat.score;
		player2Seat.score = pickScore(gameEndMsg, player2Seat);
		
		cards = pickCards(gameEndMsg, player2Seat);
		if (cards != null) {
			CardRules.sortByRank(cards, cards.length);
			player2Seat.setHandCards(cards);
		}
	}
	
	/**
	 * The player whose userId matches firstCards gets its data, and every other player gets
	 * secondCards'.
	 */
	private byte[] pickCards(GameEndMessage gameEndMsg, PlayerInfo player) {
		return gameEndMsg.firstCards.player.userId == player.userId ? gameEndMsg.firstCards.cards : gameEndMsg.secondCards.cards;
	}
	
	/**
	 * Matches players like pickCards but returns totalScore, so any player that is not firstCards'
	 * player gets secondCards' total.
	 */
	private long pickScore(GameEndMessage gameEndMsg, PlayerInfo player) {
		return gameEndMsg.firstCards.player.userId == player.userId ? gameEndMsg.firstCards.player.totalScore : gameEndMsg.secondCards.player.totalScore;
	}
	
	/**
	 * The DIZHU seat gets WIN when landlordWon and LOSE otherwise, and the other two get the
	 * opposite result. If no seat is landlord, no status changes.
	 */
	private void finishGame(boolean landlordWon) {
		// finish the game
		if (isLord(hostSeat)) {
			setPlayerState(hostSeat, landlordWon ? State.GAME_END_WIN : State.GAME_END_LOSE);
			setPlayerState(player1Seat, landlordWon ? State.GAME_END_LOSE : State.GAME_END_WIN);
			setPlayerState(player2Seat, landlordWon ? State.GAME_END_LOSE : State.GAME_END_WIN);
		} else if (isLord(player1Seat)) {
			setPlayerState(player1Seat, landlordWon ? State.GAME_END_WIN : State.GAME_END_LOSE);
			setPlayerState(hostSeat, landlordWon ? State.GAME_END_LOSE : State.GAME_END_WIN);
			setPlayerState(player2Seat, landlordWon ? State.GAME_END_LOSE : State.GAME_END_WIN);
		} else if (isLord(player2Seat)) {
			setPlayerState(player2Seat, landlordWon ? State.GAME_END_WIN : State.GAME_END_LOSE);
			setPlayerState(player1Seat, landlordWon ? State.GAME_END_LOSE : State.GAME_END_WIN);
			setPlayerState(hostSeat, landlordWon ? State.GAME_END_LOSE : State.GAME_END_WIN);
		}
	}
	
	private boolean isLord(PlayerInfo player) {
		return player != null && player.role == Role.DIZHU;
	}
	
	private void setPlayerState(PlayerInfo player, State state) {
		if (player != null) {
			player.status = state;
		}
	}
	
	public void reset() {
		clearRound();
	}
	
	/**
	 * Сброс состояния раунда
	 */
	public void clearRound() {
		// Every present player goes back to BEFORE_READY with no role and no hand; score and
		// cardNum are not touched here.
		if (hostSeat != null) {
			hostSeat.status = State.BEFORE_READY;
			hostSeat.role = Role.UNKNOWN;
			hostSeat.setHandCards(null);
		}
		if (player1Seat != null) {
			player1Seat.status = State.BEFORE_READY;
			player1Seat.role = Role.UNKNOWN;
			player1Seat.setHandCards(null);
		}
		if (player2Seat != null) {
			player2Seat.status = State.BEFORE_READY;
			player2Seat.role = Role.UNKNOWN;
			player2Seat.setHandCards(null);
		}
	}
	
	/**
	 * The seat named by the message must make the first call, and the other indexes wait; empty
	 * seats are skipped inside setSeatState.
	 */
	public void startBidding(BidTurnMessage bidTurnMsg) {	
		for (int i = 0; i < 3; ++i) {
			if (i == bidTurnMsg.seat) {
				this.setSeatState(bidTurnMsg.seat, State.NEED_JIAO_SCORE);
			} else {
				this.setSeatState(i, State.WAIT_FOR_LORD);
			}
		}
		
	}
	
	/**
	 * The bidder's status before this message tells a call from a grab. A player in
	 * NEED_JIAO_SCORE makes the first call (JIAODIZHU or BUJIAO), and any other player is grabbing
	 * (QIANGDIZHU or BUQIANG). Returns null for an empty or invalid seat.
	 */
	public LandScoreChoice onLandScore(LandScoreMessage landScoreMsg) {
		PlayerInfo player = getSeat(landScoreMsg.seat);
		if (player == null) {
			return null;
		}
		
		LandScoreChoice choice;
		if (player.status == State.NEED_JIAO_SCORE) {
			choice = landScoreMsg.isLand ? 
					LandScoreChoice.LAND_SCORE_JIAODIZHU : LandScoreChoice.LAND_SCORE_BUJIAO;
			player.status = landScoreMsg.isLand ? State.JIAO_SCORE : State.NOT_JIAO_SCORE;
		} else {
			choice = landScoreMsg.isLand ? 
					LandScoreChoice.LAND_SCORE_QIANGDIZHU : LandScoreChoice.LAND_SCORE_BUQIANG;
			player.status = landScoreMsg.isLand ? State.LAND_SCORE : State.NOT_LAND_SCORE;
		}
		
		// A refusal to call means no one has called yet, so the next player is asked to call;
		// otherwise the next player is asked to grab.
		PlayerInfo nextPlayer = getSeat(landScoreMsg.next);
		if (nextPlayer != null) {
			if (player.status == State.NOT_JIAO_SCORE) {
				nextPlayer.status = State.NEED_JIAO_SCORE;
			} else {
				nextPlayer.status = State.NEED_LAND_SCORE;
			}
		}
		
		// The seat before the bidder is released to PLAYING_NORMAL, unless it acts next or bidding
		// has ended (next == -1). Example: bidder 0 and next 1 give (0+3-1)%3 = 2, which is not 1,
		// so seat 2 leaves bidding.
		final int TOTAL_BIDDER = 3;
		int seat = (landScoreMsg.seat + TOTAL_BIDDER - 1) % TOTAL_BIDDER;
		if (seat != landScoreMsg.next && landScoreMsg.next != -1) {
			setSeatState(seat, State.PLAYING_NORMAL);
		}
		
		return choice;
	}
	
	// помещик определён
	public void onLandlordDecided(LandScoreFinishedMessage landScoreFinishedMsg) {
		// The kitty is added only while the landlord's count is still 17, the value dealCards
		// gives each opponent.
		PlayerInfo lord = getSeat(landScoreFinishedMsg.landlord);
		if (lord != null) {
			if (lord.cardNum == 17) {
				lord.addLandlordCards(landScoreFinishedMsg.kitty);
			}
			
			// The landlord must lead first, and the other two become NONGMIN in normal play.
			for (int i = 0; i < 3; ++i) {
				PlayerInfo player = getSeat(i);
				if (player != null) {
					if (i == landScoreFinishedMsg.landlord) {
						player.role = Role.DIZHU;
						setSeatState(i, State.DIZHU_NEED_SEND_FIRST_CARDS);
					} else {
						player.role = Role.NONGMIN;
						setSeatState(i, State.PLAYING_NORMAL);
					}
				}
			}
		}
	}

	// игрок выложил карты
	public void onCardsSent(OutCardMessage sendCardMsg) {
		// currentTurn is set even when the seat is empty, and onPass compares it with nextSeat.
		// The hand drops the played cards and keeps them with their pattern type. The seat after
		// nextSeat keeps its status.
		currentTurn = sendCardMsg.seat;
		PlayerInfo player = getSeat(sendCardMsg.seat);
		if (player != null) {
			player.removeOutCards(sendCardMsg.cards);
			player.setLastOutCards(sendCardMsg.cards, CardRules.getPatternType(sendCardMsg.cards, sendCardMsg.cards.length));
			for (int i = 0; i < 3; ++i) {
				if (i == sendCardMsg.seat) {
					setSeatState(i, State.SENT_CARDS);
				} else if (i == sendCardMsg.nextSeat) {
					setSeatState(i, State.NEED_RESPONSE_CARDS);
				}
			}
		}
	}

	/**
	 * Example: seat 0 plays, then seats 1 and 2 pass; on seat 2's pass, nextSeat 0 equals
	 * currentTurn 0, so seat 0 leads again.
	 */
	public void onPass(PassCardMessage passCardMsg) {
		for (int i = 0; i < 3; ++i) {
			if (i == passCardMsg.seat) {
				setSeatState(i, State.PASS_CARD);
			}
			if (i == passCardMsg.nextSeat) {
				// pass the card, but someone has pass too, you should send cards now
				if (currentTurn == i) {
					setSeatState(i, State.NEED_SEND_OUT_CARDS);
				} else {
					setSeatState(i, State.NEED_RESPONSE_CARDS);
				}
			}
		}
	}

	// оставшиеся карты
	public void onCardsRevealed(LastCardsMessage lastCardsMsg) {
		// Each entry must name an occupied seat, because player is dereferenced with no null
		// check. The host's own hand is already known, so only the others' cards are sorted and
		// stored, while cardsShown is set for all.
		for (CardEntry entry : lastCardsMsg.entries) {
			PlayerInfo player = getSeat(entry.seat);
			player.cardsShown = true;
			if (player != hostSeat) {
				CardRules.sortByRank(entry.cards, entry.cards.length);
				player.setHandCards(entry.cards);
			}
		}
	}

	private void setSeatState(int seatIndex, State state) {
		PlayerInfo player = getSeat(seatIndex);
		if (player != null) {
			player.status = state;
		}
	}
	
	/**
	 * Previous seat on the three-seat ring; adding 2 before the modulo keeps the result
	 * non-negative: 0 gives 2, 1 gives 0, 2 gives 1.
	 */
	private int prevIndex(int seat) {
		final int TOTAL_BIDDER = 3;
		return (seat + TOTAL_BIDDER - 1) % TOTAL_BIDDER;
	}
	
	/**
	 * Indexes outside 0..2, such as a next of -1 from a message, return null instead of throwing.
	 */
	public PlayerInfo getSeat(int seatIndex) {
		if (seatIndex < 0 || seatIndex > 2) {
			return null;
		}
		return seats[seatIndex];
	}
	
	/**
	 * Checks host, then player1, then player2, and the first match wins.
	 */
	private PlayerInfo findSeat(int userId) {
		return (hostSeat != null && hostSeat.userId == userId) 
				? hostSeat 
				: (player1Seat != null && player1Seat.userId == userId)
				? player1Seat
				: (player2Seat != null && player2Seat.userId == userId) 
				? player2Seat
				: null;
	}
	
	/**
	 * Follows only the "sex" key and applies it only to the host, with false when the preference
	 * is absent.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs,
			String key) {
		if ("sex".equals(key)) {
			if (hostSeat != null) {
				hostSeat.isFemale = prefs.getBoolean("sex", false);
			}
		}
	}
	
	/**
	 * For the CardStacks view, the local hand is the host's.
	 */
	@Override
	public PlayerInfo getPlayerHand() {
		return hostSeat;
	}
	
	@Override
	public PlayerInfo getPlayer1() {
		return player1Seat;
	}
	
	@Override
	public PlayerInfo getPlayer2() {
		return player2Seat;
	}
}
