/*
 * Plans how to play a hand by random trials. The cards are sorted into a rank grid, which is cut
 * into randomly chosen combos again and again. Each complete cut is scored and the best is kept.
 * planHand drives each trial through planWithGhosts, planCards and the extract methods, then
 * mergePairs and scoreHand. scoreHand attaches low combos to SANTIAO and SANSHUN as kickers via
 * choose and findFollowUp. Those methods, like findLowestSingle, can rewrite plan.combos by
 * splitting a DUIZI. The fields cardsLeft and random are shared by all steps, and cardsLeft is
 * reset at the start of each trial.
 */
package com.solrirel.game.doudizhu.card;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HandPlanner {

	public static class Plan {
		/**
		 * Combos are appended in extraction order; the index of a SANTIAO or SANSHUN in this list
		 * becomes the group value of its kickers.
		 */
		public List<Combo> combos = new ArrayList<Combo>();
		/**
		 * Starts at 0 and scoreHand adds to it instead of assigning, so scoring the same plan
		 * twice would add the totals twice.
		 */
		public int score;
	}

	public static class Combo {
		public ComboKind kind;
		/**
		 * Raw card bytes, whose low four bits carry the face value read by rank.
		 */
		public byte[] cards;
		/**
		 * Set by scoreHand, splitCard or weighTriple; low-ranked cards get lower weights, and the
		 * find methods always pick the lowest.
		 */
		public int weight;
		// Index of the triple this combo is attached to, -1 when it is played on its own
		public int group = -1;
	}

	public enum ComboKind {
		DANZHANG, DUIZI, SANTIAO, DANSHUN, SHUANGSHUN, SANSHUN, ZHADAN, SHUANG_GHOST
	}

	public enum PlayMode {
		SINGLE, DOUBLE, ANY,
	}

	/**
	 * Count of cards not yet placed in a combo during the current trial; addCombo lowers it and
	 * randomKind reads it.
	 */
	private int cardsLeft = 0;
	private Random random = new Random();

	public Plan planHand(byte[] handCards, int totalCard) {
		Plan plan = null;
		// Row per rank, four slots per row. Slots fill from 0 upward and extraction always takes
		// the top filled slots, so the filled slots stay a prefix: a nonzero slot k means at least
		// k+1 cards of that rank remain.
		byte[][] cards = new byte[15][4];
		countCards(handCards, totalCard, cards);

		// Caps the search at 10 rounds of 10 trials; a 7-card hand gets 7 rounds of 7, that is 49
		// trials.
		int maxIndex = totalCard > 10 ? 10 : totalCard;

		int tryCount = totalCard;
		for (int i = 0; i < maxIndex; i++) {
			if (plan != null) {
				// After the first success, later trials may use at most as many combos as the best
				// plan so far, after its pairs were merged.
				tryCount = plan.combos.size();
			}
			for (int j = 0; j < maxIndex; j++) {
				Plan curPlan = new Plan();
				// Each trial works on a copy because the extract methods zero out the cards they
				// take.
				byte[][] cardsClone = new byte[15][4];
				for (int k = 0; k < 15; k++) {
					System.arraycopy(cards[k], 0, cardsClone[k], 0, 4);
				}
				cardsLeft = totalCard;
				// Fails when the combo count reaches tryCount while cards remain; failed trials
				// are dropped without scoring.
				if (planWithGhosts(cardsClone, tryCount, curPlan)) {
					mergePairs(curPlan);
					scoreHand(curPlan);
					// Only a strictly higher score replaces the best, so among equal scores the
					// earliest trial wins.
					if (plan == null || plan.score < curPlan.score) {
						plan = curPlan;
					}
				}
			}
		}
		// Null when no trial finished, which includes a hand of zero cards.
		return plan;
	}

	/**
	 * Random extraction can take cards of one rank as separate DANZHANG combos; this joins such
	 * cards two at a time into unweighted DUIZI combos, which scoreHand then weighs.
	 */
	private void mergePairs(Plan plan) {
		List<Combo> singles = new ArrayList<Combo>();
		for (Combo combo : plan.combos) {
			if (combo.kind == ComboKind.DANZHANG) {
				singles.add(combo);
			}
		}
		while (singles.size() > 0) {
			Combo single1 = singles.get(0);
			int size = singles.size();
			for (int i = 1; i < size; i++) {
				Combo single2 = singles.get(i);
				if (rank(single1.cards[0]) == rank(single2.cards[0])) {
					plan.combos.remove(single1);
					plan.combos.remove(single2);
					Combo combo = new Combo();
					combo.cards = new byte[2];
					combo.cards[0] = single1.cards[0];
					combo.cards[1] = single2.cards[0];
					combo.kind = ComboKind.DUIZI;
					plan.combos.add(combo);
					singles.remove(single2);
					break;
				}
			}
			// single1 is dropped whether matched or not, so the loop ends. With three single 7s,
			// the first two become a DUIZI and the third stays a DANZHANG.
			singles.remove(single1);
		}
	}

	public HandPlanner.Combo choose(HandPlanner.Plan plan, PlayMode mode) {
		switch (mode) {
		case SINGLE:
			return findLowestSingle(plan);
		case DOUBLE:
			return findLowestPair(plan);
		case ANY:
			return findLowestAny(plan);
		default:
			return null;
		}
	}

	private Combo findLowestAny(Plan plan) {
		// 0xff works as a ceiling above any weight the weight functions produce.
		int lowest = 0xff;
		Combo ret = null;
		int size = plan.combos.size();
		for (int i = 0; i < size; i++) {
			Combo combo = plan.combos.get(i);
			if (combo.group != -1) {
				continue;
			}

			// Ranks 15 and up (2s and jokers) are never offered here.
			if (rank(combo.cards[0]) >= 15) {
				continue;
			}

			if ((combo.kind == HandPlanner.ComboKind.DANZHANG || combo.kind == ComboKind.DUIZI) && lowest > combo.weight) {
				ret = combo;
				lowest = combo.weight;
			}
		}
		return ret;
	}

	/**
	 * Unlike findLowestAny, this looks at attached combos too, since group is not checked.
	 */
	private Combo findLowestSingle(Plan plan) {
		int lowestPair = 0xff;
		int lowestSingle = 0xff;
		Combo ret = null;
		Combo lowestPairCombo = null;
		int size = plan.combos.size();
		for (int i = 0; i < size; i++) {
			Combo combo = plan.combos.get(i);
			if (combo.kind == ComboKind.DANZHANG && lowestSingle > combo.weight) {
				ret = combo;
				lowestSingle = combo.weight;
			}
			if (combo.kind == ComboKind.DUIZI && lowestPair > combo.weight) {
				lowestPairCombo = combo;
				lowestPair = combo.weight;
			}
		}
		// No usable single: break up the lowest pair instead
		if (ret == null || rank(ret.cards[0]) >= 15) {
			if (lowestPairCombo == null || rank(lowestPairCombo.cards[0]) >= 15) {
				ret = null;
			} else {
				// splitCard swaps the pair for two DANZHANG combos in the plan and returns one of
				// them.
				ret = splitCard(lowestPairCombo, plan);
			}
		}
		return ret;
	}

	private Combo findLowestPair(Plan plan) {
		int lowest = 0xff;
		Combo ret = null;
		int size = plan.combos.size();
		for (int i = 0; i < size; i++) {
			Combo combo = plan.combos.get(i);
			if (combo.kind == ComboKind.DUIZI && lowest > combo.weight) {
				ret = combo;
				lowest = combo.weight;
			}
		}
		if (ret == null || rank(ret.cards[0]) >= 15) {
			return null;
		}
		return ret;
	}

	/**
	 * Gives the SANTIAO at list index group one kicker, the lowest free DANZHANG or DUIZI, and
	 * sets the triple's weight from its own rank only.
	 */
	private void setGroupAndWeight(HandPlanner.Plan plan,
			HandPlanner.Combo combo, int group) {
		Combo tag = choose(plan, PlayMode.ANY);
		if (tag != null) {
			tag.group = group;
		}
		combo.weight = tripleWeight(combo.cards[0]);
	}

	/**
	 * Keeps ascending weight order; a new combo goes before the first strictly heavier one, so
	 * equal weights stay in arrival order.
	 */
	private void insertSorted(List<Combo> combos, Combo newCombo) {
		boolean inserted = false;
		for (int i = 0; i < combos.size(); i++) {
			Combo oldCombo = combos.get(i);
			if (oldCombo.weight > newCombo.weight) {
				combos.add(i, newCombo);
				inserted = true;
				break;
			}
		}
		if (!inserted) {
			combos.add(newCombo);
		}
	}

	/**
	 * Finds count kickers among free DANZHANG and DUIZI combos and returns the lower-weight
	 * choice. Option one is count cards taken cheapest first, where a DUIZI may give up one card.
	 * Option two is count whole DUIZI combos. Returns null when neither option fills count.
	 */
	public List<Combo> findFollowUp(Plan plan, int count, PlayMode mode) {
		Combo additionalByTriple = null;

		List<Combo> singleSort = new ArrayList<Combo>();
		List<Combo> pairSort = new ArrayList<Combo>();
		int size = plan.combos.size();

		for (int i = 0; i < size; i++) {
			Combo combo = plan.combos.get(i);
			if (combo.group != -1) {
				continue;
			}

			if (combo.kind != ComboKind.DANZHANG && combo.kind != ComboKind.DUIZI) {
				continue;
			}

			if (mode == PlayMode.ANY && rank(combo.cards[0]) >= 15) {
				continue;
			}

			if (combo.kind == ComboKind.DUIZI) {
				insertSorted(pairSort, combo);
			}
			// A DUIZI also goes into singleSort, where it may supply two cards or one.
			insertSorted(singleSort, combo);
		}
		int originCount = count;
		List<Combo> addCombo = new ArrayList<Combo>();
		int addWeight = 0;
		for (int i = 0; i < singleSort.size() && count != 0; i++) {
			Combo combo = singleSort.get(i);
			if (count >= combo.cards.length) {
				addCombo.add(combo);
				count -= combo.cards.length;
				addWeight += combo.weight;
			} else {
				// Only one card of this pair is needed, so the pair gets split
				addWeight += pairWeight(combo.cards[0]) - singleWeight(combo.cards[0]);
				count--;
				additionalByTriple = combo;
			}
		}

		List<Combo> pairCombo = new ArrayList<Combo>();
		int pairWeight = 0;
		for (int i = 0; i < pairSort.size() && originCount != 0; i++) {
			Combo combo = pairSort.get(i);
			pairCombo.add(combo);
			originCount--;
			pairWeight += combo.weight;
		}

		// Neither option could supply enough cards.
		if (count > 0 && originCount > 0) {
			return null;
		}

		if (originCount == 0 && count == 0) {
			// Continuing the example, addWeight 2 against pairWeight -16 returns the whole pair of
			// 4s.
			if (addWeight >= pairWeight) {
				return pairCombo;
			}
			if (additionalByTriple != null) {
				// The partly used pair is broken up only on this path, turning it into two
				// DANZHANG combos in the plan.
				plan.combos.remove(additionalByTriple);
				Combo finishCombo = splitCard(additionalByTriple, plan);
				addCombo.add(finishCombo);
			}
			return addCombo;
		} else if (originCount == 0) {
			return pairCombo;
		} else if (count == 0) {
			if (additionalByTriple != null) {
				plan.combos.remove(additionalByTriple);
				Combo finishCombo = splitCard(additionalByTriple, plan);
				addCombo.add(finishCombo);
			}
			return addCombo;
		}
		return null;
	}

	/**
	 * Removes the pair and adds one DANZHANG for each of its cards, weighted with singleWeight.
	 * The second one is returned and stays in the plan.
	 */
	private Combo splitCard(Combo combo, Plan plan) {
		plan.combos.remove(combo);
		Combo combo1 = new Combo();
		combo1.cards = new byte[] {combo.cards[0]};
		combo1.weight = singleWeight(combo1.cards[0]);
		combo1.kind = ComboKind.DANZHANG;
		plan.combos.add(combo1);
		Combo finishCombo = new Combo();
		finishCombo.cards = new byte[] {combo.cards[1]};
		finishCombo.weight = singleWeight(finishCombo.cards[0]);
		finishCombo.kind = ComboKind.DANZHANG;
		plan.combos.add(finishCombo);
		combo = finishCombo;
		return combo;
	}

	/**
	 * Weighs a SANSHUN after attaching one kicker per triple, found by findFollowUp. Example:
	 * 333444 with DANZHANG kickers 5 and 6 gives 4 - 6 + 6 + 2 = 6, against a base of -16 + -14 =
	 * -30.
	 */
	private void weighTriple(HandPlanner.Plan plan, HandPlanner.Combo combo,
			int group) {
		int addCard = 0;
		List<HandPlanner.Combo> addCombo = findFollowUp(plan,
				combo.cards.length / 3, PlayMode.ANY);
		if (addCombo != null) {
			for (int i = 0; i < addCombo.size(); i++) {
				HandPlanner.Combo tag = addCombo.get(i);
				tag.group = group;
				addCard += tag.cards.length;
			}
		}
		combo.weight = tripleRunWeight(combo.cards[combo.cards.length - 1],
			combo.cards.length + addCard);
		int base = 0;
		for (int i = 0; i < combo.cards.length; i += 3) {
			base += tripleWeight(combo.cards[i]);
		}
		// Makes the run weigh at least one more than its triples counted one by one.
		if (combo.weight < base) {
			combo.weight = base + 1;
		}
	}

	// Maps the card's face value so that A and 2 rank above K and the jokers rank highest
	private int rank(byte card) {
		int ret = card & 0x0f;
		if (ret == 1 || ret == 2) {
			return ret + 13;
		}
		if (ret == 14 || ret == 15) {
			return ret + 2;
		}
		return ret;
	}

	/**
	 * Examples: 3 gives -20, K gives 0, A gives 2, 2 gives 4, and ranks 16 and 17 give 13 and 14.
	 */
	private int singleWeight(byte card) {
		int ret = rank(card);
		if (ret == 16) {
			return 13;
		}
		if (ret == 17) {
			return 14;
		}
		return (rank(card) - 13) * 2;
	}

	private int pairWeight(byte card) {
		int ret = rank(card);
		// A pair of 3s gets -19, not -18, so splitting it in findFollowUp costs 1 instead of 2.
		if (ret == 3) {
			return -19;
		}
		return (ret - 12) * 2;
	}

	private int tripleWeight(byte card) {
		int ret = rank(card);
		// A and 2 get 7 and 11 instead of the formula's 6 and 8; 3 gives -16 and K gives 4.
		if (ret == 14) {
			return 7;
		}
		if (ret == 15) {
			return 11;
		}
		return (rank(card) - 11) * 2;
	}

	/**
	 * Uses the rank of the run's last, highest card plus the total card count; 5 to 9 as a DANSHUN
	 * weighs 9 - 10 + 5 = 4.
	 */
	private int tripleRunWeight(byte card, int cardCount) {
		return (rank(card) - 6 + cardCount);
	}

	private int singleRunWeight(byte card, int cardCount) {
		return (rank(card) - 10 + cardCount);
	}

	private int pairRunWeight(byte card, int cardCount) {
		return (rank(card) - 8 + cardCount);
	}

	/**
	 * Weighs simple kinds first, then attaches kickers to each SANTIAO, then to each SANSHUN.
	 * Triples therefore pick kickers before runs. The score is the sum of free combo weights minus
	 * 5 per free combo. Free DANZHANG 3 and DUIZI A give -20 + 4 - 10 = -26.
	 */
	public void scoreHand(Plan plan) {
		int convertCount = 0;
		for (int i = 0; i < plan.combos.size(); i++) {
			Combo combo = plan.combos.get(i);
			switch (combo.kind) {
			case DANZHANG:
				combo.weight = singleWeight(combo.cards[0]);
				break;
			case DUIZI:
				combo.weight = pairWeight(combo.cards[0]);
				break;
			case DANSHUN:
				combo.weight = singleRunWeight(
					combo.cards[combo.cards.length - 1], combo.cards.length);
				break;
			case SHUANGSHUN:
				combo.weight = pairRunWeight(
					combo.cards[combo.cards.length - 1], combo.cards.length);
				break;
			case ZHADAN:
				// Example: four 3s weigh 33, above every non-bomb weight produced here.
				combo.weight = 30 + rank(combo.cards[0]);
				break;
			case SHUANG_GHOST:
				combo.weight = 100;
				break;
			}
		}
		for (int i = 0; i < plan.combos.size(); i++) {
			Combo combo = plan.combos.get(i);
			if (combo.kind != ComboKind.SANTIAO) {
				continue;
			}
			setGroupAndWeight(plan, combo, i);
		}
		for (int i = 0; i < plan.combos.size(); i++) {
			Combo combo = plan.combos.get(i);
			if (combo.kind != ComboKind.SANSHUN) {
				continue;
			}
			weighTriple(plan, combo, i);
		}
		// Every separate play costs 5 points
		for (Combo combo : plan.combos) {
			if (combo.group != -1) {
				continue;
			}
			plan.score += combo.weight;
			convertCount++;
		}
		plan.score -= convertCount * 5;
	}

	/**
	 * Jokers sit in rows 13 and 14 and are always taken first, as one SHUANG_GHOST or a DANZHANG,
	 * because the random extractors only scan rows 0 to 12.
	 */
	private boolean planWithGhosts(byte[][] cards, int tryCount, Plan plan) {
		if (cards[13][0] != 0 && cards[14][0] != 0) {
			addCombo(ComboKind.SHUANG_GHOST, new byte[] {cards[14][0], cards[13][0]}, plan);
			cards[13][0] = 0;
			cards[14][0] = 0;
		} else if (cards[13][0] != 0) {
			addCombo(ComboKind.DANZHANG, new byte[] {cards[13][0]}, plan);
			cards[13][0] = 0;
		} else if (cards[14][0] != 0) {
			addCombo(ComboKind.DANZHANG, new byte[] {cards[14][0]}, plan);
			cards[14][0] = 0;
		}
		return planCards(cards, tryCount, plan);
	}

	private boolean planCards(byte[][] cards, int tryCount, Plan plan) {
		// An extractor that finds nothing adds no combo and the loop draws again. With jokers
		// gone, extractSingle succeeds on any nonempty grid, so DANZHANG draws keep the loop
		// moving.
		while (!isEmpty(cards)) {
			if (tryCount > plan.combos.size()) {
				switch (randomKind()) {
				case DANZHANG:
					extractSingle(cards, plan);
					break;
				case DUIZI:
					extractPair(cards, plan);
					break;
				case SANTIAO:
					extractTriple(cards, plan);
					break;
				case ZHADAN:
					extractBomb(cards, plan);
					break;
				case DANSHUN:
					extractSingleRun(cards, plan);
					break;
				case SHUANGSHUN:
					extractPairRun(cards, plan);
					break;
				case SANSHUN:
					extractTripleRun(cards, plan);
					break;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	private HandPlanner.ComboKind randomKind() {
		int rd = 0;
		if (cardsLeft >= 6) {
			rd = random.nextInt(7);
		} else {
			// Near the end, only kinds small enough to fit are drawn: with 3 cards left, only
			// DANZHANG, DUIZI or SANTIAO.
			rd = random.nextInt(cardsLeft);
		}
		switch (rd) {
		case 0:
			return HandPlanner.ComboKind.DANZHANG;
		case 1:
			return HandPlanner.ComboKind.DUIZI;
		case 2:
			return HandPlanner.ComboKind.SANTIAO;
		case 3:
			return HandPlanner.ComboKind.ZHADAN;
		case 4:
			return HandPlanner.ComboKind.DANSHUN;
		case 5:
			return HandPlanner.ComboKind.SHUANGSHUN;
		case 6:
			return HandPlanner.ComboKind.SANSHUN;
		}
		return HandPlanner.ComboKind.DANZHANG;
	}

	// Prefers a card whose neighbours cannot form a run with it, else takes the first one found
	private boolean extractSingle(byte[][] cards, HandPlanner.Plan plan) {
		// Rows are tried in random order; the first nonempty row is the fallback.
		int index = -1;
		int position = -1;
		int indexMin = -1;
		int positionMin = -1;
		int[] indexes = shuffledOrder(13);
		for (int i = 0; i < indexes.length; i++) {
			int myIndex = indexes[i];
			if (cards[myIndex][0] == 0) {
				continue;
			}
			if (index == -1) {
				positionMin = highestIndex(cards[myIndex]);
				indexMin = cards[myIndex][positionMin];
				index = myIndex;
			}
			if (isIsolated(cards, myIndex)) {
				// The highest filled slot is taken so the filled slots stay a prefix.
				positionMin = highestIndex(cards[myIndex]);
				indexMin = cards[myIndex][positionMin];
				index = myIndex;
				break;
			}
		}
		position = positionMin;
		if (index != -1) {
			addCombo(ComboKind.DANZHANG, new byte[] {(byte) indexMin}, plan);
			cards[index][position] = 0;
			return true;
		}
		return false;
	}

	private int highestIndex(byte[] card) {
		for (int i = 3; i >= 0; i--) {
			if (card[i] != 0) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * A neighbouring row holding exactly one card counts as a possible run partner; rows 0 and 12
	 * have only one neighbour to check.
	 */
	private boolean isIsolated(byte[][] cards, int i) {
		if (i == 0) {
			return cards[i + 1][0] != 0 && cards[i + 1][1] == 0 ? false : true;
		}
		if (i == 12) {
			return cards[i - 1][0] != 0 && cards[i - 1][1] == 0 ? false : true;
		}
		return cards[i - 1][0] != 0 && cards[i - 1][1] == 0 || cards[i + 1][0] != 0
				&& cards[i + 1][1] == 0 ? false : true;
	}

	private boolean extractPair(byte[][] cards, HandPlanner.Plan plan) {
		int[] indexes = shuffledOrder(13);
		for (int i = 0; i < indexes.length; i++) {
			int myIndex = indexes[i];
			// Slot 1 empty means fewer than two cards of that rank.
			if (cards[myIndex][1] == 0) {
				continue;
			}
			int position = pairIndex(cards[myIndex]);
			addCombo(ComboKind.DUIZI, new byte[] {cards[myIndex][position], cards[myIndex][position + 1]}, plan);
			cards[myIndex][position] = 0;
			cards[myIndex][position + 1] = 0;
			return true;
		}
		return false;
	}

	private int pairIndex(byte[] card) {
		// With the prefix rule this returns the top two filled slots; the result is never -1
		// because callers first check slot 1.
		for (int i = 3; i >= 1; i--) {
			if (card[i] != 0 && card[i - 1] != 0) {
				return i - 1;
			}
		}
		return -1;
	}

	private boolean extractTriple(byte[][] cards, HandPlanner.Plan plan) {
		int[] indexes = shuffledOrder(13);

		for (int i = 0; i < indexes.length; i++) {
			int myIndex = indexes[i];
			if (cards[myIndex][2] == 0) {
				continue;
			}
			int position = tripleIndex(cards[myIndex]);
			addCombo(ComboKind.SANTIAO, new byte[] {cards[myIndex][position], cards[myIndex][position + 1], cards[myIndex][position + 2]}, plan);
			cards[myIndex][position] = 0;
			cards[myIndex][position + 1] = 0;
			cards[myIndex][position + 2] = 0;
			return true;
		}
		return false;
	}

	private int tripleIndex(byte[] card) {
		for (int i = 3; i >= 2; i--) {
			if (card[i] != 0 && card[i - 1] != 0 && card[i - 2] != 0) {
				return i - 2;
			}
		}
		return -1;
	}

	private boolean extractBomb(byte[][] cards, HandPlanner.Plan plan) {
		int[] indexes = shuffledOrder(13);
		for (int i = 0; i < indexes.length; i++) {
			int myIndex = indexes[i];
			// Only a full row of four can form a ZHADAN.
			if (cards[myIndex][3] == 0) {
				continue;
			}
			addCombo(ComboKind.ZHADAN, new byte[] {cards[myIndex][0], cards[myIndex][1], cards[myIndex][2], cards[myIndex][3]}, plan);
			cards[myIndex][0] = 0;
			cards[myIndex][1] = 0;
			cards[myIndex][2] = 0;
			cards[myIndex][3] = 0;
			return true;
		}
		return false;
	}

	private boolean extractSingleRun(byte[][] cards, HandPlanner.Plan plan) {
		// Runs start at rows 0 to 7 and grow while j stays below 12, so they may reach A but never
		// 2. Starting at row 2 with cards in rows 2 to 8 gives a 7-card run.
		int[] indexes = shuffledOrder(8);
		for (int i = 0; i < indexes.length; i++) {
			int myIndex = indexes[i];
			if (cards[myIndex][0] == 0) {
				continue;
			}
			int j = myIndex + 1;
			for (; j < 12 && cards[j][0] != 0; j++) {
				;
			}
			// Needs at least five consecutive ranks; a short stretch at one start row doesn't stop
			// other start rows being tried.
			if (j - myIndex < 5) {
				continue;
			}
			byte[] run = new byte[j - myIndex];
			for (int k = 0; k < run.length; k++) {
				int highest = highestIndex(cards[k + myIndex]);
				run[k] = cards[k + myIndex][highest];
				cards[k + myIndex][highest] = 0;
			}
			addCombo(ComboKind.DANSHUN, run, plan);

			return true;
		}
		return false;
	}

	private boolean extractPairRun(byte[][] cards, HandPlanner.Plan plan) {
		int[] indexes = shuffledOrder(11);
		for (int i = 0; i < indexes.length; i++) {
			int myIndex = indexes[i];
			if (cards[myIndex][1] == 0) {
				continue;
			}
			int j = myIndex + 1;
			for (; j < 12 && cards[j][1] != 0; j++)
				;
			// Needs at least three consecutive ranks holding two or more cards each.
			if (j - myIndex < 3) {
				continue;
			}
			byte[] run = new byte[2 * (j - myIndex)];
			for (int k = 0; k < run.length / 2; k++) {
				int pairIndex = pairIndex(cards[k + myIndex]);
				run[k * 2] = cards[k + myIndex][pairIndex];
				run[(k * 2) + 1] = cards[k + myIndex][pairIndex + 1];
				cards[k + myIndex][pairIndex] = 0;
				cards[k + myIndex][pairIndex + 1] = 0;
			}
			addCombo(ComboKind.SHUANGSHUN, run, plan);

			return true;
		}
		return false;
	}

	private boolean extractTripleRun(byte[][] cards, HandPlanner.Plan plan) {
		int[] indexes = shuffledOrder(11);
		for (int i = 0; i < indexes.length; i++) {
			int myIndex = indexes[i];
			if (cards[myIndex][2] == 0) {
				continue;
			}
			int j = myIndex + 1;
			for (; j < 12 && cards[j][2] != 0; j++)
				;
			// Needs at least two consecutive ranks holding three or more cards each.
			if (j - myIndex < 2) {
				continue;
			}
			byte[] run = new byte[3 * (j - myIndex)];

			for (int k = 0; k < run.length / 3; k++) {
				int pairIndex = tripleIndex(cards[k + myIndex]);
				run[k * 3] = cards[k + myIndex][pairIndex];
				run[(k * 3) + 1] = cards[k + myIndex][pairIndex + 1];
				run[(k * 3) + 2] = cards[k + myIndex][pairIndex + 2];
				cards[k + myIndex][pairIndex] = 0;
				cards[k + myIndex][pairIndex + 1] = 0;
				cards[k + myIndex][pairIndex + 2] = 0;
			}
			addCombo(HandPlanner.ComboKind.SANSHUN, run, plan);

			return true;
		}
		return false;
	}

	// Random permutation of 0..maxCard-1
	private int[] shuffledOrder(int maxCard) {
		int[] indexes = new int[maxCard];
		for (int i = 0; i < maxCard; i++) {
			indexes[i] = -1;
		}
		// Each value i goes to a random free slot, stepping forward cyclically past taken slots. A
		// free slot always remains, so the probing ends.
		for (int i = 0; i < maxCard; i++) {
			int index = random.nextInt(maxCard);
			while (indexes[index] != -1) {
				index++;
				index %= maxCard;
			}
			indexes[index] = i;
		}
		return indexes;
	}

	private boolean isEmpty(byte[][] cards) {
		// Checking slot 0 is enough because filled slots form a prefix.
		for (int i = 0; i < 15; i++) {
			if (cards[i][0] != 0) {
				return false;
			}
		}
		return true;
	}

	// Sorts the hand into rows by rank: 3..K at 0..10, A at 11, 2 at 12, jokers at 13 and 14
	private void countCards(byte[] handCards, int totalCard, byte[][] cards) {
		for (int i = 0; i < totalCard; i++) {
			int curNumIndex = (byte) (handCards[i] & 0x0F);
			if (curNumIndex == 1) {
				curNumIndex = 11;
			} else if (curNumIndex == 2) {
				curNumIndex = 12;
			} else if (curNumIndex == 14) {
				curNumIndex = 13;
			} else if (curNumIndex == 15) {
				curNumIndex = 14;
			} else {
				curNumIndex = (byte) (curNumIndex - 3);
			}
			// Face value 0 maps to -3 and is skipped, so such cards never reach the grid.
			if (curNumIndex < 0) {
				continue;
			}
			// A fifth card of the same rank finds no free slot and is dropped.
			for (int j = 0; j < 4; j++) {
				if (cards[curNumIndex][j] == 0) {
					cards[curNumIndex][j] = handCards[i];
					break;
				}
			}
		}
	}

	private void addCombo(HandPlanner.ComboKind comboKind, byte[] cards, HandPlanner.Plan plan) {
		HandPlanner.Combo combo = new HandPlanner.Combo();
		combo.kind = comboKind;
		combo.cards = cards;
		plan.combos.add(combo);
		// Counts every card placed, jokers included, so randomKind sees what remains.
		cardsLeft -= cards.length;
	}
}
