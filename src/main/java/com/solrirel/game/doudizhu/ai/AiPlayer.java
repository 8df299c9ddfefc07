/*
 * Chooses the cards this computer seat plays against the previous play, returning an empty array
 * to pass. update must run first: it copies the hand and a snapshot of the round from the
 * RoundTracker into fields that every helper reads. choosePlay then runs a fixed chain of
 * strategies, where null means "no decision, try the next" and an empty array is a final pass. The
 * later steps split the hand into weighted combos with HandPlanner and use random draws against a
 * computed threshold, so the same position can give different plays.
 */
package com.solrirel.game.doudizhu.ai;

import com.solrirel.game.doudizhu.card.CardRules;
import com.solrirel.game.doudizhu.card.HandPlanner;
import com.solrirel.game.doudizhu.card.HandPlanner.Combo;
import com.solrirel.game.doudizhu.card.HandPlanner.ComboKind;
import com.solrirel.game.doudizhu.card.HandPlanner.PlayMode;
import com.solrirel.game.doudizhu.card.HandPlanner.Plan;
import com.solrirel.game.doudizhu.card.CardRules.CardGroup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class AiPlayer {

	/**
	 * Only the first cardCount entries of cards are read as the hand; the array may be longer.
	 */
	private int cardCount; // 手牌数量
	/**
	 * Held by reference from update, not copied; helpers read it but never change it.
	 */
	private byte[] cards;
	/**
	 * Its length is used as the card count everywhere, so the array must hold exactly the previous
	 * play.
	 */
	private byte[] lastPlay;
	private CardRules cardUtil = new CardRules(); // 牌型工具类
	private HandPlanner patternFinder = new HandPlanner(); // 牌型生成类
	/**
	 * When false, most paths below end in noPlay instead of playing cards.
	 */
	private boolean canFollow; // 能否跟牌
	private int thirdSeatLeft;
	/**
	 * Used as thresholds: 1 (last card), at most 3, above 4, and the 5 and 10 bands that cap
	 * estimateWinChance.
	 */
	private int minLeft;
	private boolean previousIsOpponent;
	/**
	 * Set from hasSmallJokerPlayed, and hasBigJoker from hasBigJokerPlayed, so true means that
	 * card has already been played.
	 */
	private boolean hasSmallJoker;
	private boolean hasBigJoker;
	private Random random = new Random();
	/**
	 * One shared zero-length array; the callers get this same instance on every pass.
	 */
	private byte[] noPlay = new byte[0];
	private RoundTracker gameState; // 游戏状态类

	public AiPlayer(RoundTracker gameState) {
		this.gameState = gameState;
	}

	/**
	 * Must be called before choosePlay on each turn; choosePlay reads lastPlay.length, so a null
	 * lastPlay throws NullPointerException.
	 */
	public void update(byte[] cards, int cardCount) {
		this.cards = cards;
		this.cardCount = cardCount;
		lastPlay = gameState.getLastCards();
		canFollow = gameState.canPlayCards();
		thirdSeatLeft = gameState.getThirdSeatRemaining();
		minLeft = gameState.getMinRemaining();
		previousIsOpponent = gameState.isPreviousSeatOpponent();
		hasSmallJoker = gameState.hasSmallJokerPlayed();
		hasBigJoker = gameState.hasBigJokerPlayed();
	}

	/**
	 * Order matters: each step runs only when every earlier one returned null. Because
	 * tryStrongPlay returns non-null whenever no group of the led type exists, choosePlayByType is
	 * reached only when groups[type].count is non-zero.
	 */
	public byte[] choosePlay() {
		// 按上家牌型对手牌分组
		int type = cardUtil.getPatternType(lastPlay, lastPlay.length);
		// groups is indexed by pattern type; index 12 is read as bombs and 13 as the joker bomb
		// throughout.
		CardGroup[] groups = cardUtil.findBiggerGroups(cards, cardCount, lastPlay, type);
		// An empty groups array, or one where every count is 0, yields a pass.
		byte[] play = emptyIfNoGroups(groups);
		if (play == null)
			play = playAsIs();
		if (play == null)
			play = selectFromGroups(groups, type);
		if (play == null)
			play = tryLeadAsFirst(groups, type);
		if (play == null)
			play = playGroupAt(groups, type);
		if (play == null)
			play = tryStrongPlay(groups, type);
		if (play == null)
			play = choosePlayByType(type, groups);
		return play;
	}

	private byte[] emptyIfNoGroups(CardGroup[] groups) {
		for (int i = 0; i < groups.length; i++) {
			if (groups[i].count != 0)
				return null;
		}
		return noPlay;
	}

	/**
	 * If the whole hand beats the lead it is played at once, emptying the hand.
	 */
	private byte[] playAsIs() {
		return cardUtil.canBeat(lastPlay, lastPlay.length, cards, cardCount) ? Arrays.copyOfRange(cards, 0, cardCount) : null;
	}

	/**
	 * A null result from playGroupCards is returned as is, so a refused joker bomb ends this step
	 * without trying the bomb or the led type.
	 */
	private byte[] selectFromGroups(CardGroup[] groups, int type) {
		// 有王炸的话返回王炸
		if (groups[13].count > 0)
			return playGroupCards(groups[13].cards[0], groups[13].sizes[0]);
		if (groups[12].count > 0) { // 有炸弹的话先出
			byte[] ret = playGroupCards(groups[12].cards[0], groups[12].sizes[0]);
			if (ret != null)
				return ret;
		}
		// A single is not played here when some seat has one card left; tryLeadAsFirst handles
		// that case next.
		if (groups[type].count > 0 && !(type == 0 && minLeft == 1)) { // 返回本类型的牌
			return playGroupCards(groups[type].cards[0], groups[type].sizes[0]);
		}
		return null;
	}

	/**
	 * With index equal to the led type, this can still yield cards where selectFromGroups skipped
	 * that type, such as a single while minLeft is 1.
	 */
	private byte[] playGroupAt(CardGroup[] groups, int index) {
		return groups[index].count > 0 ? playGroupCards(groups[index].cards[0], groups[index].sizes[0]) : null;
	}

	/**
	 * Plays the first length cards of the group unless the hand left over would classify as
	 * pattern 100, 10 or 11, in which case it returns null.
	 */
	private byte[] playGroupCards(byte[] cardsOfGroup, int length) {
		// Works on a copy because removeCards is given temp, not the hand array.
		byte[] temp = new byte[cardCount];
		System.arraycopy(cards, 0, temp, 0, cardCount);
		byte[] copy = new byte[length];
		System.arraycopy(cardsOfGroup, 0, copy, 0, length);
		cardUtil.removeCards(copy, temp, cardCount);

		// 出牌后剩余手牌的牌型为100、10或11时不出
		int newHandType = cardUtil.getPatternType(temp, cardCount - copy.length);
		return newHandType != 100 && newHandType != 10 && newHandType != 11 ? copy : null;
	}

	/**
	 * Acts only when no group of the led type exists: passes when it cannot follow, or when
	 * minLeft is above 4 and the lead is not a bomb (type 12); otherwise it plays a bomb or joker
	 * bomb, passing if neither exists.
	 */
	private byte[] tryStrongPlay(CardGroup[] groups, int type) {
		if (groups[type].count != 0)
			return null;
		if (!canFollow)
			return noPlay;
		if (minLeft > 4 && type != 12)
			return noPlay;
		byte[] result = playJokerBomb(groups);
		return result != null ? result : noPlay;
	}

	// 判断是否可以出炸弹或王炸
	private byte[] playJokerBomb(CardGroup[] groups) {
		if (groups[12].count > 0) {
			byte[] cards = new byte[groups[12].sizes[0]];
			System.arraycopy(groups[12].cards[0], 0, cards, 0, cards.length);
			return cards;
		} else if (groups[13].count > 0) {
			byte[] cards = new byte[groups[13].sizes[0]];
			System.arraycopy(groups[13].cards[0], 0, cards, 0, cards.length);
			return cards;
		}
		return null;
	}

	private byte[] tryLeadAsFirst(CardGroup[] groups, int type) {
		// With an opponent before us and the third seat down to one card, any bomb is played;
		// failing that a single lead is passed.
		if (previousIsOpponent && thirdSeatLeft == 1) {
			byte[] result = playJokerBomb(groups);
			if (result != null)
				return result;
			if (type == 0)
				return noPlay;
		}
		// Reached for a single lead with some seat at one card, when the previous seat is not an
		// opponent or hasSmallJokerOrBig is true; cards[0] is then played alone if it beats the
		// lead, else null.
		if (!(type != 0 || minLeft != 1 || previousIsOpponent && !hasSmallJokerOrBig())) {
			byte[] cards = firstCard();
			return cardUtil.canBeat(lastPlay, lastPlay.length, cards, cards.length) ? cards : null;
		}
		return null;
	}

	/**
	 * The rank looked for depends on the flags: hasSmallJoker false gives rank 17; hasSmallJoker
	 * true and hasBigJoker false gives 16; both true gives 15. An empty hand gives false.
	 */
	private boolean hasSmallJokerOrBig() {
		boolean result = false;
		if (!hasSmallJoker) {
			for (int i = 0; i < cardCount; i++) {
				if (cardUtil.getRank(cards[i]) == 17)
					return true;
			}
		} else if (!hasBigJoker) {
			for (int i = 0; i < cardCount; i++) {
				if (cardUtil.getRank(cards[i]) == 16)
					return true;
			}
		} else {
			for (int i = 0; i < cardCount; i++) {
				if (cardUtil.getRank(cards[i]) == 15) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	// 尝试用同类型的牌管上家
	private byte[] choosePlayByType(int type, CardGroup[] groups) {
		Plan cs = patternFinder.planHand(cards, cardCount);
		Combo pattern = findPatternForType(cs, type);
		byte[] rst;
		if (pattern != null)
			rst = respondToPattern(pattern, cs, groups[type], type);
		else {
			if (!canFollow)
				return noPlay;
			// Each of these branches draws its own random float, so the thresholds inside are
			// compared against fresh values.
			if (type == 0) {
				rst = chooseSoloOrPair(cs, random.nextFloat());
				if (rst != null)
					return rst;
			}
			if (type == 1) {
				rst = choosePairOrTriple(cs, random.nextFloat());
				if (rst != null)
					return rst;
			}

			if (type == 2 || type == 3 || type == 4) {
				rst = chooseSanshun(cs, type, random.nextFloat());
				if (rst != null)
					return rst;
			}

			if (type == 5) {
				rst = leadStraightSolo(cs);
				if (rst != null)
					return rst;
			}
			if (type == 6) {
				rst = leadStraightPair(cs);
				if (rst != null)
					return rst;
			}

			rst = followWithGroup(groups[type]);
		}
		return rst;
	}

	/**
	 * Types 3 and 4 are caught by the SANTIAO branch, so the SANSHUN branch is reached only for 7;
	 * any other type returns null.
	 */
	private Combo findPatternForType(Plan cs, int type) {
		ComboKind pts = null;
		Combo ps = null;

		if (type == 0)
			pts = ComboKind.DANZHANG;
		else if (type == 1)
			pts = ComboKind.DUIZI;
		else if (type == 2 || type == 3 || type == 4)
			pts = ComboKind.SANTIAO;
		else if (type == 12)
			pts = ComboKind.ZHADAN;
		else if (type == 6)
			pts = ComboKind.SHUANGSHUN;
		else if (type == 5)
			pts = ComboKind.DANSHUN;
		else if (type == 7 || type == 3 || type == 4)
			pts = ComboKind.SANSHUN;
		else
			return null;

		byte[] rst;
		// Insertion sort by ascending weight; a combo of equal weight goes after the ones already
		// in the list.
		List<Combo> ls = new ArrayList<Combo>();
		for (Combo p : cs.combos) {
			if (p.kind == pts) {
				boolean added = false;
				for (int i = 0; i < ls.size(); i++) {
					if (p.weight < ls.get(i).weight) {
						ls.add(i, p);
						added = true;
						break;
					}
				}
				if (!added)
					ls.add(p);
			}
		}
		// 从最低的牌开始与上家的牌进行对比，有一个大的即返回
		for (Combo p : ls) {
			// A triple is tested with its kickers attached, since the lead it must beat includes
			// its own.
			rst = addKickers(cs, p);
			if (cardUtil.canBeat(lastPlay, lastPlay.length, rst, rst.length)) {
				ps = p;
				break;
			}
		}
		return ps;
	}

	/**
	 * A combo with weight 0 or below is played even when canFollow is false; a positive weight
	 * goes to the per-type logic.
	 */
	private byte[] respondToPattern(Combo ps, Plan cs, CardGroup group, int type) {
		byte[] rst = null;
		if (ps.weight <= 0)
			rst = addKickers(cs, ps);
		else if (!canFollow)
			return noPlay;
		else {
			// For single, pair and triple leads a null from the respond method means hold back,
			// and followWithGroup then decides whether to play the lowest group anyway.
			switch (type) {
			case 0:
				rst = respondWithSolo(cs, ps);
				if (rst == null)
					rst = followWithGroup(group);
				break;
			case 1:
				rst = respondWithPair(cs, ps);
				if (rst == null)
					rst = followWithGroup(group);
				break;
			case 2:
			case 3:
			case 4:
				rst = respondWithTriple(cs, ps, type);
				if (rst == null)
					rst = followWithGroup(group);
				break;
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				rst = addKickers(cs, ps);
				break;
			default:
				rst = followWithGroup(group);
				break;
			}
		}
		return rst;
	}

	private byte[] followWithGroup(CardGroup group) {
		// Plays only near the end of the round: some seat at 3 cards or fewer, or an opponent
		// before us while the third seat has one card. A null result still becomes a pass.
		if (canFollow && (minLeft <= 3 || previousIsOpponent && thirdSeatLeft == 1)) {
			byte[] result = playLowestGroup(group);
			return result != null ? result : noPlay;
		}
		return noPlay;
	}

	// 选出末张牌点最小的一组
	private byte[] playLowestGroup(CardGroup group) {
		byte[] max = null;
		int length = 0;
		for (int i = 0; i < group.count; i++) {
			if (max == null) {
				max = group.cards[i];
				length = group.sizes[i];
			} else {
				byte maxScore = cardUtil.getRank(max[max.length - 1]);
				byte curScore = cardUtil.getRank(group.cards[i][group.sizes[i] - 1]);
				if (maxScore > curScore) {
					max = group.cards[i];
					length = group.sizes[i];
				}
			}
		}

		byte[] result = new byte[length];
		System.arraycopy(max, 0, result, 0, length);
		return result;
	}

	/**
	 * Compares bare triples, without kickers, against lastTriples, returning the lowest-weight one
	 * that beats it.
	 */
	private Combo findTripleMatch(Plan cs, byte[] lastTriples, int type) {
		boolean added;
		List<Combo> ls = new ArrayList<Combo>();
		for (Combo p : cs.combos) {
			if (p.kind == ComboKind.SANTIAO) {
				added = false;
				for (int i = 0; i < ls.size(); i++) {
					if (p.weight < ls.get(i).weight) {
						ls.add(i, p);
						added = true;
						break;
					}
				}
				if (!added)
					ls.add(p);
			}
		}
		for (Combo p : ls) {
			if (cardUtil.canBeat(lastTriples, lastTriples.length, p.cards, p.cards.length))
				return p;
		}
		return null;
	}

	/**
	 * Returns null to hold back, an empty array to pass outright, or cards to play.
	 */
	private byte[] respondWithSolo(Plan cs, Combo pattern) {
		byte myRank = cardUtil.getRank(lastPlay[0]);
		byte comRank = cardUtil.getRank(pattern.cards[0]);

		byte maxRank;
		byte minRank;
		// 单顺两端能接上比上家大的对子时不出牌
		for (Combo p : cs.combos) {
			if (p.kind == ComboKind.DANSHUN) {
				maxRank = cardUtil.maxRank(p.cards, p.cards.length);
				minRank = cardUtil.minRank(p.cards, p.cards.length);
				for (Combo p2 : cs.combos) {
					byte wei = cardUtil.getRank(p2.cards[0]);
					if (p2.kind == ComboKind.DUIZI && wei != 15 && wei > myRank
							&& (maxRank - wei == 1 || wei - minRank == 1))
						return new byte[] {};
				}
			}
		}
		// A winning card of rank 14 is played with probability 0.7.
		if (comRank == 14 && random.nextFloat() >= 0.3)
			return pattern.cards;
		float rand = random.nextFloat();
		float estoRand = estimateWinChance(cs, ComboKind.DANZHANG);
		// When the card ranks 16 or more, or rand is within the estimate, a second test uses
		// compareRank / 4; e.g. compareRank 2 gives 0.5, and rand 0.3 enters the holding branch.
		if (comRank >= 16 || rand <= estoRand) {
			if (rand <= cardUtil.compareRank(pattern.cards[0], lastPlay[0]) / 4.0f) {
				// With exactly three combos whose group is -1, the single is played anyway.
				if (countStrongGroups(cs) == 3)
					return pattern.cards;
				byte[] rst = chooseSoloOrPair(cs, rand);
				if (rst != null)
					return rst;
				if (comRank >= 16) {
					// Example: estoRand 0.2, comRank 16 and hasSmallJoker true give esto 0.6, so
					// rand 0.7 plays the card and rand 0.5 holds.
					float esto = estoRand + 0.2F;
					if (comRank == 16 && hasSmallJoker)
						esto += 0.2F;
					if (comRank == 17 && !hasBigJoker)
						esto += 0.2F;
					if (rand > esto)
						return pattern.cards;
				}
				return null;
			}
			return pattern.cards;
		}
		return pattern.cards;
	}

	/**
	 * Every result is a single card. A card off a straight is taken regardless of rand; a pair or
	 * triple card only when rand exceeds the DUIZI estimate, and a joker-pair card only when rand
	 * exceeds it by 0.2.
	 */
	private byte[] chooseSoloOrPair(Plan cs, float rand) {
		byte[] rst = lowestOfKind(cs, ComboKind.DANSHUN);
		if (rst == null) {
			float esto = estimateWinChance(cs, ComboKind.DUIZI);
			rst = lowestOfKind(cs, ComboKind.DUIZI);
			if (rst == null || !(rand > esto)) {
				rst = lowestOfKind(cs, ComboKind.SANTIAO);
				if (rst == null || !(rand > esto)) {
					rst = lowestOfKind(cs, ComboKind.SHUANG_GHOST);
					if (rst == null || !(rand > esto + 0.2))
						return null;
				}
			}
		}
		return rst;
	}

	// 从指定牌型中找出比上家大且点数不小于13的最小单张
	private byte[] lowestOfKind(Plan cs, ComboKind type) {
		byte[] minCards = null;
		byte h = cardUtil.getRank(lastPlay[0]);
		byte w = 100;
		for (Combo p : cs.combos) {
			if (p.kind == type) {
				byte ww;
				if (type == ComboKind.DUIZI || type == ComboKind.SANTIAO || type == ComboKind.SHUANG_GHOST) {
					ww = cardUtil.getRank(p.cards[0]);
					if (ww >= 13 && (ww > h && ww < w)) {
						if (minCards == null)
							minCards = new byte[1];
						minCards[0] = p.cards[0];
						w = ww;
					}
				} else if (type == ComboKind.DANSHUN) {
					ww = cardUtil.getRank(p.cards[p.cards.length - 1]);
					if (ww >= 13 && (ww > h && ww < w)) {
						if (p.cards.length <= 5)
							continue;
						if (minCards == null)
							minCards = new byte[1];
						minCards[0] = p.cards[p.cards.length - 1];
						w = ww;
					}
				}
			}
		}
		return minCards;
	}

	/**
	 * Only a winning pair ranked above 13 gets extra thought; lower ones are played at once.
	 */
	private byte[] respondWithPair(Plan cs, Combo ps) {
		byte cur = cardUtil.getRank(ps.cards[0]);
		if (cur > 13) {
			byte curHand = cardUtil.getRank(lastPlay[0]);
			for (Combo p : cs.combos) {
				// A pair straight longer than six cards whose last card ranks 10 or more gives up
				// its first pair if that beats the lead, otherwise its last pair.
				if (p.kind == ComboKind.SHUANGSHUN) {
					byte tail = cardUtil.getRank(p.cards[p.cards.length - 1]);
					if (tail >= 10 && p.cards.length > 6) {
						byte wei = cardUtil.getRank(p.cards[0]);
						if (wei > curHand)
							return new byte[] { p.cards[0], p.cards[1] };
						wei = cardUtil.getRank(p.cards[p.cards.length - 1]);
						if (wei > curHand)
							return new byte[] { p.cards[p.cards.length - 2], p.cards[p.cards.length - 1] };
					}
				}
			}
			// Scores the plan: +1 per single ranked 13 or lower, -1 per single above 15, -1 per
			// bomb, -2 per joker pair. With a score of 3 or more a rank-15 pair is held (null).
			int count = 0;
			for (Combo p : cs.combos) {
				if (p.kind == ComboKind.DANZHANG) {
					byte rank = cardUtil.getRank(p.cards[0]);
					if (rank <= 13)
						count++;
					else if (rank > 15)
						count--;
				}
				if (p.kind == ComboKind.ZHADAN)
					count--;
				else if (p.kind == ComboKind.SHUANG_GHOST)
					count -= 2;
			}
			if (count >= 3 && cur == 15)
				return null;
			float rand = random.nextFloat();
			if (rand > estimateWinChance(cs, ComboKind.DUIZI))
				return addKickers(cs, ps);
			// Example: compareRank 1 gives 0.25, so any rand above 0.25 plays the pair with
			// kickers.
			if (rand > cardUtil.compareRank(ps.cards[0], lastPlay[0]) / 4.0f)
				return addKickers(cs, ps);
			if (countStrongGroups(cs) == 3 && cur == 15)
				return ps.cards;
			return choosePairOrTriple(cs, rand);
		}
		return addKickers(cs, ps);
	}

	/**
	 * Both sources need rand above the SHUANGSHUN estimate; a pair straight is preferred over
	 * splitting a triple.
	 */
	private byte[] choosePairOrTriple(Plan cs, float rand) {
		byte[] rst = null;
		float esto = estimateWinChance(cs, ComboKind.SHUANGSHUN);
		rst = lowestPairOfKind(cs, ComboKind.SHUANGSHUN);
		if (rst == null || !(rand > esto)) {
			rst = lowestPairOfKind(cs, ComboKind.SANTIAO);
			if (rst == null || !(rand > esto))
				return null;
		}
		return rst;
	}

	// 从指定牌型中找出比上家大的对子
	private byte[] lowestPairOfKind(Plan cs, ComboKind type) {
		byte[] minCards = null;
		byte curHand = cardUtil.getRank(lastPlay[0]);
		byte w = 100;
		byte wei;
		for (Combo p : cs.combos) {
			if (p.kind == type) {
				// A pair straight is gated on its last card's rank, other kinds on their first
				// card's.
				if (p.kind == ComboKind.SHUANGSHUN) {
					wei = cardUtil.getRank(p.cards[p.cards.length - 1]);
				} else {
					wei = cardUtil.getRank(p.cards[0]);
				}

				if (wei >= 10) {
					if (p.kind != ComboKind.SANTIAO) {
						// Walks the pairs of the straight from the front and returns the first
						// that beats the lead, so the first qualifying straight in plan order
						// wins, not the lowest.
						for (int i = 0; i < p.cards.length; i += 2) {
							if (cardUtil.getRank(p.cards[i]) > curHand) {
								minCards = new byte[2];
								minCards[0] = p.cards[i];
								minCards[1] = p.cards[i + 1];
								return minCards;
							}
						}
					} else {
						// Triples keep the lowest-ranked beating one, taking its first two cards.
						if (wei > curHand && wei < w) {
							if (minCards == null)
								minCards = new byte[2];
							minCards[0] = p.cards[0];
							minCards[1] = p.cards[1];
							w = wei;
						}
					}

				}
			}
		}
		return minCards;
	}

	private byte[] respondWithTriple(Plan cs, Combo ps, int type) {
		byte[] rst = null;
		// A triple ranked 13 or lower is played with kickers at once.
		if (cardUtil.getRank(ps.cards[0]) <= 13)
			return addKickers(cs, ps);
		float rand = random.nextFloat();
		rst = chooseSanshun(cs, type, rand);
		if (rst != null)
			return rst;
		// Same scoring as in respondWithPair; a rank-15 triple is held when it reaches 3.
		int count = 0;
		for (Combo p : cs.combos) {
			if (p.kind == ComboKind.DANZHANG) {
				if (cardUtil.getRank(p.cards[0]) <= 13)
					count++;
				else if (cardUtil.getRank(p.cards[0]) > 15)
					count--;
			}
			if (p.kind == ComboKind.ZHADAN)
				count--;
			else if (p.kind == ComboKind.SHUANG_GHOST)
				count -= 2;
		}
		if (count >= 3 && cardUtil.getRank(ps.cards[0]) == 15)
			return null;
		if (rand > estimateWinChance(cs, ComboKind.SANTIAO))
			return addKickers(cs, ps);
		if (rand > cardUtil.compareRank(ps.cards[0], lastPlay[0]) / 4.0f)
			return addKickers(cs, ps);
		return null;
	}

	/**
	 * Picks three cards to beat a triple lead: from a triple straight (lowest start rank of at
	 * least 6 above the lead) or from a plain triple that beats the lead's triple part.
	 */
	private byte[] chooseSanshun(Plan cs, int type, float rand) {
		float esto = estimateWinChance(cs, ComboKind.SANSHUN);
		byte[] threes = null, three = null;
		byte wei;
		byte myRank = cardUtil.getRank(lastPlay[0]);
		byte weight = 100;
		for (Combo p : cs.combos) {
			if (p.kind == ComboKind.SANSHUN) {
				wei = cardUtil.getRank(p.cards[0]);
				if (wei >= 6 && wei >= myRank && (wei > myRank && wei < weight)) {
					if (threes == null)
						threes = new byte[3];
					// Takes the straight's first three cards in reverse order.
					threes[0] = p.cards[2];
					threes[1] = p.cards[1];
					threes[2] = p.cards[0];
					weight = wei;
				}
			}
		}
		Combo match = findTripleMatch(cs, cardUtil.keepTripleCards(lastPlay, type), type);
		three = match != null ? match.cards : null;
		// The plain triple replaces the straight's piece when that piece ranks 9 or lower or ranks
		// above the plain triple.
		if (threes != null && three != null) {
			if (cardUtil.getRank(threes[0]) <= 9)
				threes = three;
			else if (cardUtil.getRank(threes[0]) > cardUtil.getRank(three[0]))
				threes = three;
		} else if (threes == null)
			threes = three;
		// A piece whose getFace is 15 or more is used only when rand beats the SANSHUN estimate.
		if (threes != null && (cardUtil.getFace(threes[0]) < 15 || rand > esto)) {
			if (type == 2)
				return threes;
			// Type 3 takes a single kicker and type 4 a pair from the planner; with no kicker
			// available this returns null.
			byte[] kickers = findPatternBySize(cs, type == 3);
			if (kickers != null)
				return concatBytes(threes, kickers);
		}
		return null;
	}

	// 检测是否存在能管上的单顺：顺子的尾部大于5，且头部大于上家的最大牌
	private byte[] leadStraightSolo(Plan cs) {
		byte[] play = null;
		byte last = cardUtil.maxRank(lastPlay, lastPlay.length);
		byte wei = 100;
		Combo ps = null;
		for (Combo p : cs.combos) {
			if (p.kind == ComboKind.DANSHUN && (cardUtil.getRank(p.cards[p.cards.length - 1]) > 5)) {
				byte head = cardUtil.getRank(p.cards[0]);
				if (head < last + 1 || head >= wei || p.cards.length < lastPlay.length || p.cards.length > lastPlay.length + 1) {
					// Reassigning p and head to the previous best makes the two lines below keep
					// it when this straight is rejected.
					head = wei;
					p = ps;
				}
				wei = head;
				ps = p;
			}
		}
		if (ps != null) {
			play = new byte[lastPlay.length];
			// Example: the lead's top rank is 7 and we hold a six-card straight whose first two
			// cards rank 8 and 9; the 9 also beats 7, so cards 1 to 5 are played, dropping the
			// lowest.
			if (cardUtil.getRank(ps.cards[1]) > last && ps.cards.length == lastPlay.length + 1) // 第二张也比上家大时，保留较大的一段
				System.arraycopy(ps.cards, 1, play, 0, lastPlay.length);
			else
				System.arraycopy(ps.cards, 0, play, 0, lastPlay.length);
		}
		return play;
	}

	// 检测是否存在双顺
	private byte[] leadStraightPair(Plan cs) {
		byte[] play = null;
		byte last = cardUtil.maxRank(lastPlay, lastPlay.length);
		byte w = 100;
		Combo ps = null;
		for (Combo p : cs.combos) {
			if (p.kind == ComboKind.SHUANGSHUN && (cardUtil.getRank(p.cards[p.cards.length - 1]) > 5)) {
				byte wei = cardUtil.getRank(p.cards[0]);
				if (wei < last + 1 || wei >= w || p.cards.length < lastPlay.length) {
					wei = w;
					p = ps;
				}
				w = wei;
				ps = p;
			}
		}
		if (ps != null) {
			byte[] cpy = new byte[lastPlay.length];
			// Slides a lead-sized window down from the far end two cards at a time and plays the
			// first window whose first card beats the lead; e.g. an 8-card straight against a
			// 6-card lead tries the window at card 2 first.
			for (int i = ps.cards.length - lastPlay.length; i >= 0; i -= 2) {
				if (cardUtil.getRank(ps.cards[i]) > last) {
					System.arraycopy(ps.cards, i, cpy, 0, lastPlay.length);
					play = cpy;
					break;
				}
			}
		}
		return play;
	}

	/**
	 * Asks the planner for a single kicker when isSingle is true, otherwise a pair; null if it
	 * finds none.
	 */
	private byte[] findPatternBySize(Plan cs, boolean isSingle) {
		Combo ke = patternFinder.choose(cs, isSingle ? PlayMode.SINGLE : PlayMode.DOUBLE);
		return ke != null ? ke.cards : null;
	}

	/**
	 * Counts combos whose group is -1, that is, combos not attached to another combo by index.
	 */
	private int countStrongGroups(Plan cs) {
		int result = 0;
		for (Combo p : cs.combos) {
			if (p.group == -1)
				result++;
		}
		return result;
	}

	// 赢率预估
	private float estimateWinChance(Plan cs, ComboKind cp) {
		int count = 0;
		for (Combo p : cs.combos) {
			if (p.group == -1) {
				switch (p.kind) {
				case SHUANGSHUN:
				case SANSHUN:
					break;
				case ZHADAN:
				case SHUANG_GHOST:
					count--;
					break;
				case DANSHUN:
					if (p.cards.length < 8 || cardUtil.maxRank(p.cards, p.cards.length) != 14) {
						count++;
					}
					break;
				case SANTIAO:
				case DANZHANG:
				case DUIZI:
					if (cardUtil.maxRank(p.cards, p.cards.length) < 15)
						count++;
					break;
				default:
					count++;
					break;
				}
			}
		}
		// The estimate is (count - 1) / 5, raised by 2 / 5 for SHUANGSHUN; e.g. count 4 gives 0.6.
		float esto = cp == ComboKind.SHUANGSHUN ? ((count - 1 + 2) / 5.0f) : ((count - 1) / 5.0f);
		// Caps it at 0.8 when minLeft is 10 or more, 0.4 from 6 to 9, and 0 at 5 or fewer, so near
		// the end rand > esto holds for almost any rand, and always when count is 0 or below.
		float cap = minLeft >= 10 ? 0.8f : minLeft > 5 ? 0.4f : 0.0f;
		return Math.min(cap, esto);
	}

	private byte[] concatBytes(byte[] a, byte[] b) {
		byte[] result = new byte[a.length + b.length];
		System.arraycopy(a, 0, result, 0, a.length);
		System.arraycopy(b, 0, result, a.length, b.length);
		return result;
	}

	// 三条或三顺加上带牌
	private byte[] addKickers(Plan cs, Combo ps) {
		byte[] result = null;

		if (ps.kind == ComboKind.SANTIAO || ps.kind == ComboKind.SANSHUN) {
			int n = -1;
			// Finds the combo's index by identity, since the planner marks kickers with group
			// equal to that index.
			for (int i = 0; i < cs.combos.size(); i++) {
				if (cs.combos.get(i) == ps) {
					n = i;
					break;
				}
			}

			if (n != -1) {
				int len = 0, num = 0;
				List<Combo> grouped = new ArrayList<Combo>();
				List<Combo> temp = new ArrayList<Combo>();
				// temp pools every attached combo, including ones attached to other triples; len
				// ends up as the length of the last combo attached to this one.
				for (Combo p : cs.combos) {
					if (p.group != -1)
						temp.add(p);
					if (p.group == n) {
						len = p.cards.length;
						num++;
						grouped.add(p);
					}
				}

				List<Combo> kicks = new ArrayList<Combo>();
				// Picks num combos of that length from the pool, lowest first-card rank first,
				// removing each so it is not picked twice.
				for (int k = 0; k < num; k++) {
					Combo pk = null;
					for (Combo p : temp) {
						if (p.cards.length == len) {
							if (pk != null) {
								// Ties keep the earlier combo.
								if (cardUtil.getRank(pk.cards[0]) <= cardUtil.getRank(p.cards[0])) {
									p = pk;
								}
							}
							pk = p;
						}
					}
					if (pk != null) {
						kicks.add(pk);
						temp.remove(pk);
					}
				}

				// If the pool had too few of that length, the planner's own kickers are used.
				if (kicks.size() != grouped.size()) {
					kicks = grouped;
				}
				len = 0;
				for (Combo p : kicks)
					len += p.cards.length;
				// Example: a triple with two attached singles gives 3 + 2 cards, triple first;
				// with no kickers the triple's own array is returned.
				if (kicks.size() > 0) {
					result = new byte[ps.cards.length + len];
					System.arraycopy(ps.cards, 0, result, 0, ps.cards.length);
					int ds = ps.cards.length;
					for (Combo p : kicks) {
						System.arraycopy(p.cards, 0, result, ds, p.cards.length);
						ds += p.cards.length;
					}
				} else {
					result = ps.cards;
				}
			} else {
				result = ps.cards;
			}
		} else {
			result = ps.cards;
		}
		return result;
	}

	/**
	 * Needs a non-empty hand; plays the first card of the hand array alone.
	 */
	private byte[] firstCard() {
		return new byte[] { cards[0] };
	}

}
