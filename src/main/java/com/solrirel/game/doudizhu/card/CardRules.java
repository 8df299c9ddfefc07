/*
 * Deals, sorts, classifies and compares hands of byte-encoded cards, and lists the plays in a hand
 * that beat a given play. A card's low nibble is read as its face and its high nibble as suit
 * bits; getRank turns these into one comparable rank from 3 to 17. Most routines expect cards
 * already sorted by sortByRank, highest rank first, so that equal ranks sit next to each other.
 * canBeat sorts both of its inputs in place before use. analyze and analyzeWithSplit cut a sorted
 * hand into runs held in RankBuckets, which getPatternType, classifyPlane, rearrangeKickers and
 * the group finders then read. All state is static, and both shuffles draw from one shared Random.
 */
package com.solrirel.game.doudizhu.card;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CardRules {
	/**
	 * The 54-card deck: four blocks of 13 with suit bits 0, 16, 32 and 48 and faces 1 to 13, then
	 * 78 and 79, whose suit bits are 64. Both shuffles copy this array and never change it.
	 */
	public static final byte[] CARD_VALUES = {
		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
		17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29,
		33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45,
		49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61,
		78, 79
	};
	/**
	 * Indexes into CARD_VALUES of the ten cards whose rank is 14 or higher: faces 1 and 2 in each
	 * block, plus 78 and 79. pickDistinctPositions picks among these ten slots.
	 */
	public static final int[] positions = {0, 1, 13, 14, 26, 27, 39, 40, 52, 53};
	private static Random random = new Random();

    /**
     * Fills the whole array with a random deal using a partial Fisher-Yates draw from a private
     * copy of the deck. It draws only from the first doudizhuCards.length deck entries, so a full
     * deal needs a 54-slot array. The do-while runs at least once, so the array must be non-empty.
     */
    public static void shuffle(byte[] doudizhuCards) {
        byte[] cards = new byte[CARD_VALUES.length];
        System.arraycopy(CARD_VALUES, 0, cards, 0, CARD_VALUES.length);

        int count = doudizhuCards.length;
        int i = 0;
        do {
            int index = random.nextInt(count - i); // [0, count - i) 之间的数
            doudizhuCards[i] = cards[index];
            // The last live card moves into the slot just taken, so the pool shrinks to [0, count
            // - i - 1) without shifting. No card can be drawn twice.
            cards[index] = cards[count - i - 1];
            i++;
        } while (i < count);
    }

	/**
	 * Deals like shuffle, but first forces four cards into slots 0 to 3, which form the first
	 * 17-card hand. Then the first hand is swapped into the seat given by landlord. One time in
	 * four the forced cards are all four copies of one face. Otherwise they are four distinct
	 * cards from positions. Expects a 54-slot array, since the draws index the whole deck and the
	 * swap reaches slot 50.
	 */
	public static void shuffleWithLandlord(byte[] doudizhuCards, int landlord) {
		byte[] cards = new byte[CARD_VALUES.length];
		System.arraycopy(CARD_VALUES, 0, cards, 0, CARD_VALUES.length);

		int count = doudizhuCards.length;
		int i = 0;
		if (random.nextInt(4) == 0) {
			// suit is an offset within a 13-card block, so suit + 39, + 26, + 13 and + 0 name the
			// same face in all four blocks.
			int suit = random.nextInt(13);
			// Indexes are taken highest first. Each take pulls in the tail card at count - i - 1,
			// and every tail slot lies above the next index to be taken. Taking them lowest first
			// could ask for a slot that has already left the pool. For example, take 0 (card 53
			// moves to 0) and then 53, which is no longer live.
			int index = suit + 39;
			int index2 = count - i - 1;
			doudizhuCards[i] = cards[index];
			cards[index] = cards[index2];
			i++;
			index = suit + 26;
			index2 = count - i - 1;
			doudizhuCards[i] = cards[index];
			cards[index] = cards[index2];
			i++;
			index = suit + 13;
			index2 = count - i - 1;
			doudizhuCards[i] = cards[index];
			cards[index] = cards[index2];
			i++;
			index = suit;
			index2 = count - i - 1;
			doudizhuCards[i] = cards[index];
			cards[index] = cards[index2];
			i++;
		} else {
			// pickDistinctPositions returns its four indexes in descending order, so the deck
			// indexes here also fall. This keeps the same ordering rule as the four-of-a-kind
			// branch.
			int[] arr = pickDistinctPositions();
			int index = positions[arr[0]];
			int index2 = count - i - 1;
			doudizhuCards[i] = cards[index];
			cards[index] = cards[index2];
			i++;
			index = positions[arr[1]];
			index2 = count - i - 1;
			doudizhuCards[i] = cards[index];
			cards[index] = cards[index2];
			i++;
			index = positions[arr[2]];
			index2 = count - i - 1;
			doudizhuCards[i] = cards[index];
			cards[index] = cards[index2];
			i++;
			index = positions[arr[3]];
			index2 = count - i - 1;
			doudizhuCards[i] = cards[index];
			cards[index] = cards[index2];
			i++;
		}

		// Finishes the deal from the remaining pool, starting at slot 4 after either forced
		// branch.
		do {
			int index = random.nextInt(count - i); // [0, count - i) 之间的数
			doudizhuCards[i] = cards[index];
			cards[index] = cards[count - i - 1];
			i++;
		} while (i < count);
		// Swaps the first 17 cards with the 17 starting at landlord * 17. For landlord 2, slots 0
		// to 16 trade places with slots 34 to 50. Any other landlord value leaves the forced cards
		// in the first hand.
		if (landlord == 1 || landlord == 2) {
			byte[] newArr = new byte[17];
			System.arraycopy(doudizhuCards, 0, newArr, 0, newArr.length);
			System.arraycopy(doudizhuCards, landlord * 17, doudizhuCards, 0, newArr.length);
			System.arraycopy(newArr, 0, doudizhuCards, landlord * 17, newArr.length);
		}
	}

	/**
	 * Returns four distinct indexes into positions (0 to 9), sorted from high to low. Repeated
	 * draws are thrown away until all four slots are filled. For example, draws 3, 7, 3, 0, 9 fill
	 * [3, 7, 0, 9] and sort to [9, 7, 3, 0].
	 */
	private static int[] pickDistinctPositions() {
		int[] arr = new int[] { -1, -1, -1, -1 };
		// Only the first -1 slot is filled, and a draw equal to an earlier slot ends the scan
		// unused. So arr[3] becomes set only after four distinct values.
		while (arr[3] == -1) {
			int index4 = random.nextInt(positions.length);
			for (int j = 0; j < 4; j++) {
				if (arr[j] == -1) {
					arr[j] = index4;
					break;
				} else if (arr[j] == index4) {
					break;
				}
			}
		}
		// Insertion sort in which smaller values shift right, giving descending order.
		// shuffleWithLandlord depends on this order.
		for (int i = 1; i < 4; i++) {
			int smallest = i - 1;
			int min = arr[i];
			while (smallest >= 0 && arr[smallest] < min) {
				arr[smallest + 1] = arr[smallest];
				--smallest;
			}
			arr[smallest + 1] = min;
		}
		return arr;
	}

    /**
     * Sorts the first count cards in place, highest rank first. A count above the array length is
     * clamped, and cards after count are left alone. Ranks are computed once into l and swapped in
     * step with src.
     */
    public static void sortByRank(byte[] src, int count) {
        if (count > src.length) {
            count = src.length;
        }
        byte[] l = new byte[count];
        for (int i = 0; i < count; i++) {
            l[i] = getRank(src[i]);
        }
        int i = count - 1;
        boolean sorted;
        do {
            sorted = true;
            for (int j = 0; j < i; j++) {
                // Equal ranks are ordered by the larger byte first. For example, 17 and 1 both
                // have rank 14, so 17 comes first. The two rocket cards end up as 79 then 78,
                // which getPatternType and findBiggerGroups check for.
                if (l[j] < l[j + 1] || (l[j] == l[j + 1] && src[j] < src[j + 1])) {
                    byte temp = src[j]; src[j] = src[j + 1]; src[j + 1] = temp;
                    temp = l[j]; l[j] = l[j + 1]; l[j + 1] = temp;
                    sorted = false;
                }
            }
            // After each pass the lowest remaining rank has sunk to position i, so the next pass
            // can stop one slot earlier.
            i--;
        } while(!sorted);
    }

    /**
     * Removes from the first count cards of target one copy of each card in selected, then packs
     * the survivors to the front of target. Selected cards not found are ignored. Slots from count
     * minus the number removed up to count keep their old bytes, so the caller must track the
     * shorter length itself.
     */
    public static void removeCards(byte[] selected, byte[] target, int count) {
        int index = 0;
        byte[] clone = new byte[count];
        System.arraycopy(target, 0, clone, 0, count);
        for (int i = 0; i < selected.length; i++) {
            for (int j = 0; j < clone.length; j++) {
                if (selected[i] == clone[j]) {
                    // -1 serves as the deleted marker because every real card value is positive.
                    // The break means a card listed twice in selected removes two copies, never
                    // one copy twice.
                    clone[j] = -1;
                    break;
                }
            }
        }
        for (int i = 0; i < clone.length; i++) {
            if (clone[i] != -1) {
                target[index] = clone[i];
                index++;
            }
        }
    }

	/**
	 * Decides whether next beats previous. Both arrays are sorted in place first, since
	 * classification needs that order. An empty or invalid previous play (type 100) can only be
	 * beaten by a bomb or a rocket, because every other case requires the two types to be equal.
	 */
	public static boolean canBeat(byte[] previous, int prevCount, byte[] next, int nextCount) {
		boolean result = false;
		sortByRank(previous, prevCount);
		sortByRank(next, nextCount);
		int prevType = getPatternType(previous, prevCount);
		int nextType = getPatternType(next, nextCount);

        // Precedence: an invalid next play never wins. A rocket always wins. Nothing beats a
        // rocket. A bomb beats any non-bomb. Otherwise the types and card counts must match
        // exactly.
        if (nextType != 100) {
            if (nextType == 13) {
                result = true;
            } else if (prevType != 13) {
                if (prevType != 12 && nextType == 12) {
                    result = true;
                } else if (prevType != 12 || nextType == 12) {
                    if (prevType == nextType && prevCount == nextCount) {
                        switch (nextType) {
                            case 0:
                            case 1:
                            case 2:
                            case 5:
                            case 6:
                            case 7:
                            case 12:
                                // After sorting, index 0 holds the highest rank, which decides
                                // these plain shapes. The comparison is strict, so an equal rank
                                // does not win.
                                if (compareRank(next[0], previous[0]) > 0) {
                                    result = true;
                                }
                                break;
                            case 8:
                                // Planes with singles are compared by the top of their longest
                                // triple run. Their kickers may themselves form triples or split
                                // quads, so the first triple is not reliable here.
                                if (compareRank(planeTop(next, nextCount), planeTop(previous, prevCount)) > 0) {
                                    result = true;
                                }
                                break;
                            case 3:
                            case 4:
                            case 9:
                                Analysis previousAnalysis = analyze(previous, prevCount);
                                Analysis nextAnalysis = analyze(next, nextCount);
                                // The first triple in the bucket is the highest-ranked one,
                                // because analyze walks the sorted cards from the top.
                                if (compareRank(nextAnalysis.triples.cards[0], previousAnalysis.triples.cards[0]) > 0) {
                                    result = true;
                                }
                                break;
                            case 10:
                            case 11:
                                Analysis previousAnalysis2 = analyze(previous, prevCount);
                                Analysis nextAnalysis2 = analyze(next, nextCount);
                                if (compareRank(nextAnalysis2.quads.cards[0], previousAnalysis2.quads.cards[0]) > 0) {
                                    result = true;
                                }
                                break;
                        }
                    }
                }
            }
        }
		return result;
	}

	/**
	 * Pattern codes: 0 single, 1 pair, 2 triple, 3 triple with single, 4 triple with pair,
	 * 5 straight, 6 pair straight, 7 plane, 8 plane with singles, 9 plane with pairs,
	 * 10 four with two singles, 11 four with two pairs, 12 bomb, 13 rocket, 100 invalid.
	 */
	public static int getPatternType(byte[] cards, int count) {
        // Expects cards sorted by sortByRank. The pair rule, the straight rules and analyze all
        // read equal ranks as adjacent and runs as descending. Any count without a matching shape
        // returns 100.
        int result = 100;
        switch (count) {
            case 0:
                break;
            case 1: {
                result = 0;
                break;
            }
            case 2: {
                // The rocket must be exactly 79 followed by 78, the order sortByRank produces.
                if (cards[0] == 79 && cards[1] == 78) {
                    result = 13;
                    break;
                } else if (compareRank(cards[0], cards[1]) == 0) {
                    result = 1;
                }
                break;
            }
            default: {
                Analysis analysis = analyze(cards, count);
                if (analysis == null) {
                    break;
                }
                // Quad shapes are tried by exact size. Four cards make a bomb. A quad with two
                // singles or one pair makes six cards. A quad with two pairs, or two quads, makes
                // eight cards.
                if (analysis.quads.size > 0) {
                    if (analysis.quads.size == 1 && count == 4) {
                        result = 12;
                        break;
                    }
                    if (analysis.quads.size == 1 && (analysis.singles.size == 2 || analysis.pairs.size == 1) && count == 6) {
                        result = 10;
                        break;
                    }
                    if ((analysis.quads.size == 1 && analysis.pairs.size == 2 || analysis.quads.size == 2) && count == 8) {
                        result = 11;
                        break;
                    }
                }
                // Hands with triples are planes or triples with kickers. When a quad is also
                // present, classifyWithKicker tries splitting it.
                if (analysis.triples.size > 0) {
                    if (analysis.quads.size == 0) {
                        result = classifyPlane(analysis, count);
                    } else {
                        result = classifyWithKicker(cards, count);
                    }
                } else {
                    // Pair straight: at least three pairs, the top pair below rank 15, each pair
                    // one rank under the last, and no other cards. For example, ranks 7,7,6,6,5,5
                    // give rank 7, then 6 + 1 and 5 + 2 both equal 7, so the result is 6.
                    if (analysis.pairs.size >= 3) {
                        int count2 = analysis.pairs.size;
                        byte rank = getRank(analysis.pairs.cards[0]);
                        if (rank >= 15) {
                            break;
                        }
                        boolean valid = true;
                        for (int i = 1; i < count2; i++) {
                            if (rank != getRank(analysis.pairs.cards[i * 2]) + i) {
                                valid = false;
                                break;
                            }
                        }
                        if (valid && count2 * 2 == count) {
                            result = 6;
                        }
                        break;
                    }
                    // Straight: five or more cards that are all singles, with the highest below
                    // rank 15 and each card exactly one rank lower than the one before.
                    if (analysis.singles.size >= 5 && analysis.singles.size == count) {
                        byte rank2 = getRank(analysis.singles.cards[0]);
                        if (rank2 >= 15) {
                            break;
                        }
                        boolean valid = true;
                        for (int i = 1; i < analysis.singles.size; i++) {
                            if (rank2 != getRank(analysis.singles.cards[i]) + i) {
                                valid = false;
                                break;
                            }
                        }
                        if (valid) {
                            result = 5;
                        }
                    }
                }
            }
        }
		return result;
	}

    /**
     * Classifies a hand holding both quads and triples by re-reading it with each quad split in
     * different ways and keeping the first split that classifyPlane accepts. For example, ranks
     * 6,6,6,5,5,5,5,3 read with THREE_ONE give triples 666 and 555 plus singles 5 and 3. That is a
     * two-triple run in eight cards, so the result is 8.
     */
    private static int classifyWithKicker(byte[] cards, int count) {
        Analysis analysis = analyze(cards, count);
        if (analysis == null || analysis.quads.size == 0) {
            return 100;
        }
        int result = 100;
        // Only a count divisible by 5 can be triples with pairs, so each quad is tried as two
        // pairs. For example, 666 555 4444 becomes triples 666 and 555 with pairs 44 and 44,
        // giving 9.
        if (count % 5 == 0) {
            result = classifyPlane(analyzeWithSplit(cards, count, SplitMode.TWO_TWO), count);
            if (result != 100) {
                return result;
            }
        }
        // Every shape tried below adds one kicker per triple, so the count must be divisible by 4.
        if (count % 4 != 0) {
            return 100;
        }
        // One quad is tried first as a single plus a triple, so it can extend a plane. Failing
        // that, all four cards are tried as singles.
        if (analysis.quads.size == 1) {
            result = classifyPlane(analyzeWithSplit(cards, count, SplitMode.THREE_ONE), count);
            if (result == 100) {
                result = classifyPlane(analyzeWithSplit(cards, count, SplitMode.ONE_ONE_ONE_ONE), count);
            }
        } else if (analysis.quads.size == 2) {
            // With two quads, both quads are tried as a single plus a triple. If that fails, only
            // the first is split that way and the second becomes singles. If that fails too, the
            // first becomes singles and the second a single plus a triple.
            result = classifyPlane(analyzeWithSplit(cards, count, SplitMode.THREE_ONE), count);
            if (result == 100) {
                result = classifyPlane(analyzeWithSplit(cards, count, SplitMode.THREE_ONE_ONE), count);
                if (result == 100) {
                    result = classifyPlane(analyzeWithSplit(cards, count, SplitMode.ONE_THREE_ONE), count);
                }
            }
        } else {
            result = classifyPlane(analyzeWithSplit(cards, count, SplitMode.THREE_ONE), count);
        }
        return result;
    }

    /**
     * Maps the bucket counts from analyze or analyzeWithSplit to a triple-based code, or 100.
     * Triples are expected in descending rank order, as analyze produces from sorted cards.
     */
    private static int classifyPlane(Analysis analysis, int count) {
        int longestRun = 0;
        // A lone triple is 2 with no kicker, 3 with one extra card, and 4 only when the two extra
        // cards are a pair.
        if (analysis.triples.size == 1) {
            if (count == 3) {
                return 2;
            }
            if (count == 4) {
                return 3;
            }
            if (count == 5 && analysis.pairs.size == 1) {
                return 4;
            }
            return 100;
        }

        if (analysis.triples.size <= 1) {
            return 100;
        }
        // A plane may not be headed by a triple of rank 15 or higher. Because triples are sorted
        // highest first, this also keeps every later triple below rank 15.
        byte first = getRank(analysis.triples.cards[0]);
        if (first >= 15) {
            return 100;
        }
        if (first != 15) {
            int currentRun = 1;
            int start = 0;
            // Counts the longest run of triples with consecutive falling ranks. For triples 9, 7,
            // 6, 5, the run restarts at 7, then grows to 3, so longestRun is 3.
            for (int i = 1; i < analysis.triples.size; i++) {
                if (first != getRank(analysis.triples.cards[i * 3]) + i - start) {
                    longestRun = Math.max(longestRun, currentRun);
                    currentRun = 1;
                    start = i;
                    first = getRank(analysis.triples.cards[i * 3]);
                } else {
                    currentRun++;
                }
            }
            longestRun = Math.max(longestRun, currentRun);
        }
        // When every triple is in one run, the count chooses the kickers: none gives 7, one card
        // per triple gives 8, and one pair per triple gives 9.
        if (longestRun == analysis.triples.size) {
            if (analysis.triples.size * 3 == count) {
                return 7;
            }
            if (analysis.triples.size * 4 == count) {
                return 8;
            }
            if (analysis.triples.size * 5 == count && analysis.pairs.size == analysis.triples.size) {
                return 9;
            }
            return 100;
        }
        // A broken run is still accepted as a plane with singles when one extra triple's cards
        // serve as the kickers. For example, 888 777 666 333 is a three-triple run with three
        // kicker cards in 12 cards. With five triples, a run of four plus one single makes 16
        // cards.
        if (analysis.triples.size < 4) {
            return 100;
        }
        if (analysis.triples.size == 4 && longestRun == 3 && count == 12) {
            return 8;
        }
        if (analysis.triples.size == 5 && longestRun == 4 && analysis.singles.size == 1 && count == 16) {
            return 8;
        }
        return 100;
    }

	/**
	 * Highest rank among the first count cards, or 0 when count is 0.
	 */
	public static byte maxRank(byte[] cards, int count) {
		byte result = 0;
		for (int i = 0; i < count; i++) {
            if (getRank(cards[i]) > result) {
                result = getRank(cards[i]);
            }
		}
		return result;
	}

	/**
	 * Lowest rank among the first count cards, or 100 when count is 0.
	 */
	public static byte minRank(byte[] cards, int count) {
		byte result = 100;
		for (int i = 0; i < count; i++) {
            if (getRank(cards[i]) < result) {
                result = getRank(cards[i]);
            }
		}
		return result;
	}

	/**
	 * For triple-with-kicker and plane codes, keeps only the triple cards and returns a new array;
	 * other codes return the same array. The number of triples is the length divided by 4 for
	 * single kickers and by 5 for pair kickers. For example, an 8-card type-8 play 666 555 4 3
	 * keeps 6,6,6,5,5,5. Expects cards sorted by rank.
	 */
	public static byte[] keepTripleCards(byte[] cards, int type) {
		if (type == 3 || type == 4 || type == 8 || type == 9) {
			int triples = (type == 8 || type == 3) ? cards.length / 4 : cards.length / 5;
			byte[] result = new byte[triples * 3];
			List<Byte> tripleCards = collectGroups(cards, cards.length, 3);
			for (int i = 0; i < triples * 3; i++) {
				result[i] = tripleCards.get(i);
			}
			cards = result;
		}
		return cards;
	}

	/**
	 * For triple-with-kicker and plane codes, rebuilds cards as all triple cards followed by all
	 * kicker cards, each part sorted by rank. Any other code, or a split that does not cover every
	 * card, returns the input unchanged.
	 */
	public static byte[] rearrangeKickers(byte[] cards, int various, int type) {
		if (type == 3 || type == 4 || type == 8 || type == 9) {
			Analysis analysis = analyze(cards, cards.length);
			List<Byte> kickers = new ArrayList<>();
			List<Byte> triples = new ArrayList<>();
			for (int i = 0; i < analysis.singles.size; i++) {
				kickers.add(analysis.singles.cards[i]);
			}
			for (int i = 0; i < analysis.pairs.size; i++) {
				kickers.add(analysis.pairs.cards[i * 2]);
				kickers.add(analysis.pairs.cards[i * 2 + 1]);
			}
			for (int i = 0; i < analysis.triples.size; i++) {
				triples.add(analysis.triples.cards[i * 3]);
				triples.add(analysis.triples.cards[i * 3 + 1]);
				triples.add(analysis.triples.cards[i * 3 + 2]);
			}
			for (int i = 0; i < analysis.quads.size; i++) {
				// For single-kicker codes a quad gives three cards to the triple part and one to
				// the kickers. For pair-kicker codes the whole quad becomes kickers.
				if (type == 3 || type == 8) {
					triples.add(analysis.quads.cards[i * 4]);
					triples.add(analysis.quads.cards[i * 4 + 1]);
					triples.add(analysis.quads.cards[i * 4 + 2]);
					kickers.add(analysis.quads.cards[i * 4 + 3]);
				} else {
					kickers.add(analysis.quads.cards[i * 4]);
					kickers.add(analysis.quads.cards[i * 4 + 1]);
					kickers.add(analysis.quads.cards[i * 4 + 2]);
					kickers.add(analysis.quads.cards[i * 4 + 3]);
				}
			}
			// Runs of five or more equal ranks are dropped by analyze, so the parts can fall short
			// of the length. Then the original order is kept.
			if (triples.size() + kickers.size() == cards.length) {
                byte[] tripleCards = new byte[triples.size()];
                for (int i = 0; i < triples.size(); i++) {
                    tripleCards[i] = triples.get(i);
                }
                byte[] kickerCards = new byte[kickers.size()];
                for (int i = 0; i < kickers.size(); i++) {
                    kickerCards[i] = kickers.get(i);
                }
                sortByRank(tripleCards, tripleCards.length);
                sortByRank(kickerCards, kickerCards.length);
                byte[] sorted = new byte[tripleCards.length + kickerCards.length];
                System.arraycopy(tripleCards, 0, sorted, 0, tripleCards.length);
                System.arraycopy(kickerCards, 0, sorted, tripleCards.length, kickerCards.length);
                if (sorted.length == cards.length) {
                    cards = sorted;
                }
			}
		}
		return cards;
	}

	/**
	 * Cuts sorted cards into runs of equal rank and files each run of 1 to 4 cards into the bucket
	 * for that size. Groups keep their descending order, and group k of a bucket starts at k times
	 * the group size. Always returns a new Analysis, never null.
	 */
	public static Analysis analyze(byte[] cards, int count) {
		RankBucket quads = new RankBucket();
		RankBucket triples = new RankBucket();
		RankBucket pairs = new RankBucket();
		RankBucket singles = new RankBucket();

		int index = 0;
		while (index < count) {
			byte rank = getRank(cards[index]);
            int seen = 1;
			for (int i = index + 1; i < count && getRank(cards[i]) == rank; i++) {
				seen++;
			}
			switch (seen) {
				case 3:
					appendCards(triples, cards, index, 3);
					index += 3;
					break;
				case 2:
					appendCards(pairs, cards, index, 2);
					index += 2;
					break;
				case 1:
					appendCards(singles, cards, index, 1);
					index += 1;
					break;
				case 4:
					appendCards(quads, cards, index, 4);
					index += 4;
					break;
				// A run of five or more equal ranks is skipped and appears in no bucket.
				default:
					index += seen;
					break;
			}
		}
		return new Analysis(quads, triples, pairs, singles);
	}

    /**
     * Same as analyze, except that each run of four is broken into smaller groups according to
     * mode, so the quads bucket always stays empty.
     */
    private static Analysis analyzeWithSplit(byte[] cards, int count, SplitMode mode) {
        RankBucket quads = new RankBucket();
        RankBucket triples = new RankBucket();
        RankBucket pairs = new RankBucket();
        RankBucket singles = new RankBucket();

        // These flags let THREE_ONE_ONE and ONE_THREE_ONE treat the first quad met (the
        // highest-ranked) differently from later ones.
        boolean splitThree = false;
        boolean splitOneThree = false;

        int index = 0;
        while (index < count) {
            byte rank = getRank(cards[index]);
            int seen = 1;
            for (int i = index + 1; i < count && getRank(cards[i]) == rank; i++) {
                seen++;
            }
            switch (seen) {
                case 3:
                    appendCards(triples, cards, index, 3);
                    index += 3;
                    break;
                case 2:
                    appendCards(pairs, cards, index, 2);
                    index += 2;
                    break;
                case 1:
                    appendCards(singles, cards, index, 1);
                    index += 1;
                    break;
                case 4:
                    switch (mode) {
                        case THREE_ONE_ONE:
                            if (!splitThree) {
                                splitThree = true;
                                appendCards(singles, cards, index, 1);
                                appendCards(triples, cards, index + 1, 3);
                            } else {
                                appendCards(singles, cards, index, 1);
                                appendCards(singles, cards, index + 1, 1);
                                appendCards(singles, cards, index + 2, 1);
                                appendCards(singles, cards, index + 3, 1);
                            }
                            break;
                        case TWO_TWO:
                            appendCards(pairs, cards, index, 2);
                            appendCards(pairs, cards, index + 2, 2);
                            break;
                        case ONE_ONE_ONE_ONE:
                            appendCards(singles, cards, index, 1);
                            appendCards(singles, cards, index + 1, 1);
                            appendCards(singles, cards, index + 2, 1);
                            appendCards(singles, cards, index + 3, 1);
                            break;
                        // The quad's first card becomes a single and its other three become a
                        // triple, so the triple can join a plane run.
                        case THREE_ONE:
                            appendCards(singles, cards, index, 1);
                            appendCards(triples, cards, index + 1, 3);
                            break;
                        case ONE_THREE_ONE:
                            if (!splitOneThree) {
                                splitOneThree = true;
                                appendCards(singles, cards, index, 1);
                                appendCards(singles, cards, index + 1, 1);
                                appendCards(singles, cards, index + 2, 1);
                                appendCards(singles, cards, index + 3, 1);
                            } else {
                                appendCards(singles, cards, index, 1);
                                appendCards(triples, cards, index + 1, 3);
                            }
                            break;
                        default:
                            break;
                    }
                    index += 4;
                    break;
                default:
                    index += seen;
                    break;
            }
        }
        return new Analysis(quads, triples, pairs, singles);
    }

    /**
     * Copies length cards from offset as the next group in bucket. The write position size times
     * length assumes every group in a bucket has the same length, which holds because each bucket
     * only receives one group size. A bucket holds 20 bytes, for example at most 6 triples or 20
     * singles.
     */
    private static void appendCards(RankBucket bucket, byte[] cards, int offset, int length) {
        int base = bucket.size * length;
        for (int i = offset; i < offset + length; i++) {
            bucket.cards[base++] = cards[i];
        }
        bucket.size++;
    }

    /**
     * Lists plays from a hand that beat top, whose pattern code is topRule. Both arrays are
     * expected sorted by rank. The result has 14 groups indexed by pattern code. Bombs and the
     * rocket are gathered for any top except a rocket, and matching shapes are added only when the
     * hand is at least as large as top.
     */
    public static CardGroup[] findBiggerGroups(byte[] cards, int count, byte[] top, int topRule) {
        CardGroup[] groups = new CardGroup[14];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = new CardGroup();
        }
        // ranks counts copies per rank, indexed by rank up to 17. ranksCards keeps up to four
        // actual cards for each rank, in hand order.
        byte[] ranks = new byte[18];
        byte[][] ranksCards = new byte[18][4];

        for (int i = 0; i < count; i++) {
            byte r = getRank(cards[i]);
            ranks[r]++;
            // A rank held more than four times makes the whole result empty. Groups that never
            // received an entry keep count 0 with null sizes and cards.
            if (ranks[r] > 4) {
                return groups;
            }
            ranksCards[r][ranks[r] - 1] = cards[i];
        }

        if (topRule != 13) {
            if (count >= 2 && cards[0] == 79 && cards[1] == 78) {
                groups[13].add(cards, 2);
            }
            List<Byte> fourCards = collectGroups(cards, count, 4);
            // Walks the quad groups from last to first, so lower-ranked bombs are listed before
            // higher ones.
            for (int i = fourCards.size() - 1; i >= 3; i -= 4) {
                byte[] g = new byte[] { fourCards.get(i-3), fourCards.get(i-2), fourCards.get(i-1), fourCards.get(i) };
                // Against a bomb, only a bomb of higher rank is offered; against any other shape
                // every bomb is offered.
                if (topRule != 12 || getRank(g[0]) > getRank(top[0])) {
                    groups[12].add(g, 4);
                }
            }
        }

        if (count >= top.length) {
            switch (topRule) {
                case 0:
                    addSingles(top, groups, ranks, ranksCards);
                    break;
                case 1:
                    addPairs(top, groups, ranks, ranksCards);
                    break;
                case 2:
                    addTriples(top, groups, ranks, ranksCards);
                    break;
                case 5:
                    addStraights(top, groups, ranks, ranksCards);
                    break;
                case 6:
                    addPairStraights(top, groups, ranks, ranksCards);
                    break;
                case 7:
                    addTripleStraights(top, groups, ranks, ranksCards);
                    break;
                case 3:
                    addPlanesWithSingles(top, groups, ranks, ranksCards, false);
                    break;
                case 8:
                    addPlanesWithSingles(top, groups, ranks, ranksCards, true);
                    break;
                case 4:
                    addPlanesWithPairs(top, groups, ranks, ranksCards, false);
                    break;
                case 9:
                    addPlanesWithPairs(top, groups, ranks, ranksCards, true);
                    break;
                case 10:
                    addFourWithSingles(top, groups, ranks, ranksCards);
                    break;
                case 11:
                    addFourWithPairs(top, groups, ranks, ranksCards);
                    break;
            }
        }
        return groups;
    }

	/**
	 * Maps a card to a comparable rank. Suit bits 64 add 2 to the face, so 78 becomes 16 and 79
	 * becomes 17. Faces 1 and 2 add 13, becoming 14 and 15. Faces 3 to 13 keep their value. For
	 * example, card 17 has face 1 and rank 14.
	 */
	public static byte getRank(byte card) {
        byte c = getSuitBits(card);
        int v = getFace(card);

        if (c == 64) {
            v += 2;
        } else if (v <= 2) {
            v += 13;
        }
		return (byte)v;
	}

    public static byte getFace(byte card) {
        return (byte)(card & 0xF);
    }

    public static byte getSuitBits(byte card) {
        return (byte)(card & 0xF0);
    }

	/**
	 * Positive when card1 ranks higher, zero on equal rank regardless of suit.
	 */
	public static int compareRank(byte card1, byte card2) {
		return getRank(card1) - getRank(card2);
	}

	/**
	 * Offers one card of each rank above top's rank. Ranks held once come first, then ranks held
	 * twice and so on, each pass from low to high. For example, against rank 4 a hand holding
	 * 5,5,9,12 offers 9, 12, then 5.
	 */
	private static void addSingles(byte[] top, CardGroup[] groups, byte[] ranks, byte[][] ranksCards) {
		byte topRank = getRank(top[0]);
		for (int count = 1; count <= 4; count++) {
			for (int rank = topRank + 1; rank < 18; rank++) {
				if (ranks[rank] == count) {
					groups[0].add(ranksCards[rank], 1);
				}
			}
		}
	}

	/**
	 * Like addSingles for pairs: the first two cards of each higher rank held two to four times,
	 * from least-held and lowest first.
	 */
	private static void addPairs(byte[] top, CardGroup[] groups, byte[] ranks, byte[][] ranksCards) {
		byte topRank = getRank(top[0]);
		for (int count = 2; count <= 4; count++) {
			for (int rank = topRank + 1; rank < 18; rank++) {
				if (ranks[rank] == count) {
					groups[1].add(ranksCards[rank], 2);
				}
			}
		}
	}

	/**
	 * Like addSingles for triples: three cards of each higher rank held three or four times.
	 */
	private static void addTriples(byte[] top, CardGroup[] groups, byte[] ranks, byte[][] ranksCards) {
		byte topRank = getRank(top[0]);
		for (int count = 3; count <= 4; count++) {
			for (int rank = topRank + 1; rank < 18; rank++) {
				if (ranks[rank] == count) {
					groups[2].add(ranksCards[rank], 3);
				}
			}
		}
	}

	/**
	 * True if any rank from min to max inclusive is held exactly value times.
	 */
	private static boolean containsRank(int min, int max, byte[] ranks, byte value) {
		for (int i = min; i <= max; i++) {
            if (ranks[i] == value) {
                return true;
            }
		}
        return false;
	}

	/**
	 * Offers straights as long as top whose lowest rank exceeds top's lowest rank and whose
	 * highest rank stays below 15. Pass count accepts ranks held 1 to count times. The
	 * containsRank test lets a window out only in the pass equal to its largest copy count, so
	 * each window appears once, and windows that break bigger groups come later.
	 */
	private static void addStraights(byte[] top, CardGroup[] groups, byte[] ranks, byte[][] ranksCards) {
        // top is sorted highest first, so its last card is the lowest. For example, against
        // 7-6-5-4-3 a hand holding one each of ranks 4 to 9 yields 8 down to 4 and 9 down to 5.
        byte topRank = (byte) (getRank(top[top.length - 1]) + 1);
        for (int count = 1; count <= 4; count++) {
            byte start = topRank;
            for (int rank = topRank; rank < 15; rank++) {
                // A rank held too often for this pass, or not held, restarts the run just above
                // it.
                if (ranks[rank] > count || ranks[rank] < 1) {
                    start = (byte) (rank + 1);
                } else if (rank - start + 1 >= top.length) {
                    if (containsRank(rank - top.length + 1, rank, ranks, (byte) count)) {
                        byte[] straight = new byte[top.length];
                        int pos = 0;
                        for (int s = rank; s >= rank - top.length + 1; pos++) {
                            straight[pos] = ranksCards[s][0];
                            s--;
                        }
                        groups[5].add(straight, straight.length);
                    }
                }
            }
        }
	}

	/**
	 * Same scan as addStraights with two cards per rank and top.length / 2 ranks per window.
	 */
	private static void addPairStraights(byte[] top, CardGroup[] groups, byte[] ranks, byte[][] ranksCards) {
		byte topRank = (byte) (getRank(top[top.length - 1]) + 1);
		for (int count = 2; count <= 4; count++) {
			byte start = topRank;
			for (int rank = topRank; rank < 15; rank++) {
				if (ranks[rank] > count || ranks[rank] < 2) {
					start = (byte) (rank + 1);
				} else if ((rank - start + 1) * 2 >= top.length) {
					if (containsRank(rank - top.length / 2 + 1, rank, ranks, (byte) count)) {
						byte[] straight = new byte[top.length];
                        int pos = 0;
						for (int s = rank; s >= rank - top.length / 2 + 1; s--) {
                            straight[pos++] = ranksCards[s][0];
                            straight[pos++] = ranksCards[s][1];
                        }
						groups[6].add(straight, straight.length);
					}
				}
			}
		}
	}

	/**
	 * Same scan as addStraights with three cards per rank and top.length / 3 ranks per window.
	 */
	private static void addTripleStraights(byte[] top, CardGroup[] groups, byte[] ranks, byte[][] ranksCards) {
		byte topRank = (byte) (getRank(top[top.length - 1]) + 1);
		for (int count = 3; count <= 4; count++) {
			byte start = topRank;
			for (int rank = topRank; rank < 15; rank++) {
				if (ranks[rank] > count || ranks[rank] < 3) {
					start = (byte) (rank + 1);
				} else if ((rank - start + 1) * 3 >= top.length) {
					if (containsRank(rank - top.length / 3 + 1, rank, ranks, (byte) count)) {
						byte[] straight = new byte[top.length];
                        int pos = 0;
						for (int s = rank; s >= rank - top.length / 3 + 1; s--) {
                            straight[pos++] = ranksCards[s][0];
                            straight[pos++] = ranksCards[s][1];
                            straight[pos++] = ranksCards[s][2];
                        }
						groups[7].add(straight, straight.length);
					}
				}
			}
		}
	}

	/**
	 * Offers triple runs as long as top's, each triple followed by one kicker, filed under 8 when
	 * hasFour is set and under 3 when not. A lone triple may be rank 15, but a run must stay below
	 * 15.
	 */
	private static void addPlanesWithSingles(byte[] top, CardGroup[] groups, byte[] ranks, byte[][] ranksCards, boolean hasFour) {
		int length = top.length / 4 * 3;
		// planeTop gives the highest rank of top's run. Subtracting the run length and adding 2
		// gives one above its lowest triple rank. For top 888 777 4 3 this is 8 - 2 + 2 = 8.
		byte topRank = (byte) (getRank(planeTop(top, top.length)) - length / 3 + 2);
		int maxRank = length > 3 ? 15 : 16;
		for (int count = 3; count <= 4; count++) {
			byte start = topRank;
			for (int rank = topRank; rank < maxRank; rank++) {
				if (ranks[rank] > count || ranks[rank] < 3) {
					start = (byte) (rank + 1);
				} else if ((rank - start + 1) * 3 >= length) {
					// Skips the window unless some rank from rank - top.length / 3 + 1 up to rank
					// is held exactly count times.
					if (!containsRank(rank - top.length / 3 + 1, rank, ranks, (byte) count)) {
						continue;
					}
					byte[] singles = new byte[length / 3];
					int pos = 0;
					// Kickers come from ranks held once, then twice, and so on, each from low to
					// high, and one rank may give several. Ranks inside the run only give cards
					// beyond their first three. For example, with 10 10 10 9 9 9 5 6 6 against 888
					// 777 4 3 the play is 10 10 10 5 9 9 9 6.
					for (int k = 1; k <= 4; k++) {
						for (int s = 3; s < 18 && pos != singles.length; s++) {
							if (ranks[s] == k) {
                                int e = (s >= rank - length / 3 + 1 && s <= rank) ? 3 : 0;
                                while (e < ranks[s] && pos != singles.length) {
                                    singles[pos++] = ranksCards[s][e++];
                                }
							}
						}
						if (pos == singles.length) {
                            break;
                        }
					}
					// Too few kickers ends this pass over ranks; the next count pass still runs.
					if (pos < singles.length) {
						break;
					}
					byte[] result = new byte[top.length];
                    int pos2 = 0;
                    int sp = 0;
					for (int s = rank; s >= rank - length / 3 + 1; sp++) {
						result[pos2++] = ranksCards[s][0];
                        result[pos2++] = ranksCards[s][1];
                        result[pos2++] = ranksCards[s][2];
                        result[pos2++] = singles[sp];
                        s--;
                    }
					groups[hasFour ? 8 : 3].add(result, top.length);
				}
			}
		}
	}

	/**
	 * Offers triple runs as long as top's, each followed by a pair, filed under 9 when hasFour is
	 * set and under 4 when not. top's triples come from analyze, so top must be sorted.
	 */
	private static void addPlanesWithPairs(byte[] top, CardGroup[] groups, byte[] ranks, byte[][] ranksCards, boolean hasFour) {
		RankBucket planeCards = analyze(top, top.length).triples;
		int length = planeCards.size * 3;
		byte topRank = (byte) (getRank(planeCards.cards[length - 1]) + 1);
		int maxRank = length > 3 ? 15 : 16;
		for (int count = 3; count <= 4; count++) {
			byte start = topRank;
			for (int rank = topRank; rank < maxRank; rank++) {
				if (ranks[rank] > count || ranks[rank] < 3) {
					start = (byte) (rank + 1);
				} else if ((rank - start + 1) * 3 >= length) {
					if (!containsRank(rank - top.length / 3 + 1, rank, ranks, (byte) count)) {
						continue;
					}
					byte[] pairs = new byte[length / 3 * 2];
					int pos = 0;
					// Pairs come from ranks held 2, 3, then 4 times, lower ranks before higher,
					// skipping the run's own ranks. A rank held four times gives two pairs at
					// once. A rank held three times gives two of its cards.
					for (int k = 2; k <= 4; k++) {
						for (int s = 3; s < rank - length / 3 + 1 && pos != pairs.length; s++) {
							if (ranks[s] != k) {
								continue;
							}
                            pairs[pos++] = ranksCards[s][0];
                            pairs[pos++] = ranksCards[s][1];
                            if (pos == pairs.length) {
                                break;
                            }
                            if (k == 4) {
                                pairs[pos++] = ranksCards[s][2];
                                pairs[pos++] = ranksCards[s][3];
                            }
						}
						for (int s = rank + 1; s < 18 && pos != pairs.length; s++) {
							if (ranks[s] != k) {
								continue;
							}
                            pairs[pos++] = ranksCards[s][0];
                            pairs[pos++] = ranksCards[s][1];
                            if (pos == pairs.length) {
                                break;
                            }
                            if (k == 4) {
                                pairs[pos++] = ranksCards[s][2];
                                pairs[pos++] = ranksCards[s][3];
                            }
						}
						if (pos == pairs.length) {
                            break;
                        }
					}
					if (pos < pairs.length) {
						break;
					}
					byte[] result = new byte[top.length];
                    int pos2 = 0;
                    int pp = 0;
					for (int s = rank; s >= rank - length / 3 + 1; s--) {
						result[pos2++] = ranksCards[s][0];
                        result[pos2++] = ranksCards[s][1];
                        result[pos2++] = ranksCards[s][2];
                        result[pos2++] = pairs[pp++];
                        result[pos2++] = pairs[pp++];
                    }
					groups[hasFour ? 9 : 4].add(result, top.length);
				}
			}
		}
	}

	/**
	 * Offers each four-of-a-kind ranked above top's quad, plus two kicker cards. Kickers are taken
	 * from the least-held and lowest ranks other than the bomb's own rank.
	 */
	private static void addFourWithSingles(byte[] top, CardGroup[] groups, byte[] ranks, byte[][] ranksCards) {
		List<Byte> fourCards = collectGroups(top, top.length, 4);
		byte topRank = (byte) (getRank(fourCards.get(fourCards.size() - 1)) + 1);
		for (int rank = topRank; rank < 16; rank++) {
			if (ranks[rank] >= 4) {
				byte[] buffer = new byte[2];
				int pos = 0;
				for (int count = 1; count <= 4; count++) {
					for (int s = 3; s < 18; s++) {
						if (ranks[s] == count && s != rank) {
							for (int e = 0; e < ranks[s]; e++) {
                                if (pos == buffer.length) {
                                    break;
                                }
                                buffer[pos++] = ranksCards[s][e];
                            }
						}
					}
					if (pos == buffer.length) {
                        break;
                    }
				}
				// If one bomb rank finds too few kickers, the method returns, so higher bomb ranks
				// are not tried either.
				if (pos < buffer.length) {
					return;
				}
				groups[10].addWithKicker(ranksCards[rank], 4, buffer, buffer.length);
			}
		}
	}

	/**
	 * Offers each four-of-a-kind ranked above the first (highest) quad of top, plus four kicker
	 * cards. Kickers are drawn as two cards from each rank held two or three times, or all four
	 * from a rank held four times, least-held and lowest first, skipping the bomb's rank.
	 */
	private static void addFourWithPairs(byte[] top, CardGroup[] groups, byte[] ranks, byte[][] ranksCards) {
		List<Byte> fourCards = collectGroups(top, top.length, 4);
		byte topRank = (byte) (getRank(fourCards.get(0)) + 1);
		for (int rank = topRank; rank < 16; rank++) {
			if (ranks[rank] >= 4) {
				byte[] buffer = new byte[4];
                int pos = 0;
				for (int count = 2; count <= 4; count++) {
					for (int s = 3; s < 18; s++) {
						if (ranks[s] != count || s == rank) {
							continue;
						}
                        buffer[pos++] = ranksCards[s][0];
                        if (pos == buffer.length) {
                            break;
                        }
                        buffer[pos++] = ranksCards[s][1];
                        if (pos == buffer.length) {
                            break;
                        } else if (count == 4) {
                            buffer[pos++] = ranksCards[s][2];
                            if (pos == buffer.length) {
                                break;
                            }
                            buffer[pos++] = ranksCards[s][3];
                            if (pos == buffer.length) {
                                break;
                            }
                        }
					}
					if (pos == buffer.length) {
                        break;
                    }
				}
				if (pos < buffer.length) {
					return;
				}
				groups[11].addWithKicker(ranksCards[rank], 4, buffer, buffer.length);
			}
		}
	}

	// Top card of the longest run of ranks held three or more times (2 and jokers break a run)
	private static byte planeTop(byte[] cards, int count) {
		List<Byte> groups = collectGroups(cards, count, 3);
		byte top = groups.get(0);
		byte runTop = top;
		int best = 0;
		int run = 0;
		for (int i = 0; i < groups.size(); i += 3) {
			byte card = groups.get(i);
			// For triples 9, 7, 6, 5 the run restarts at 7 and grows to 3 at 5, so the result is
			// the first 7 card. A tie keeps the earlier, higher run. At least one triple must
			// exist, or the get(0) call fails.
			if (i > 0 && getRank(card) < 14 && compareRank(groups.get(i - 3), card) == 1) {
				run++;
			} else {
				run = 1;
				runTop = card;
			}
			if (run > best) {
				best = run;
				top = runTop;
			}
		}
		return top;
	}

	/**
	 * Walks sorted cards and, for each run of equal rank that reaches size, adds its first size
	 * cards in order. Counting stops at size, so a run of four read with size 3 adds one triple.
	 * The leftover fourth card is then too short on its own to add anything.
	 */
	private static List<Byte> collectGroups(byte[] cards, int count, int size) {
		List<Byte> result = new ArrayList<>();
		int p = 0;
		while (p < count) {
			byte rank = getRank(cards[p]);
            int cur = 1;
			for (int i = p + 1; i < count && cur != size && rank - getRank(cards[i]) == 0; i++) {
				cur++;
			}
			if (cur >= size) {
                for (int k = 0; k < size; k++) {
                    result.add(cards[p + k]);
                }
            }
            p += cur;
		}
		return result;
	}

    /**
     * Ways analyzeWithSplit breaks a run of four cards into singles, pairs and triples.
     */
    private enum SplitMode {
        THREE_ONE,
        TWO_TWO,
        ONE_ONE_ONE_ONE,
        THREE_ONE_ONE,
        ONE_THREE_ONE
    }

	/**
	 * The four buckets from one analysis pass, one per group size, each in descending rank order.
	 */
	public static class Analysis {
		public final RankBucket quads;
		public final RankBucket triples;
		public final RankBucket pairs;
		public final RankBucket singles;
		public Analysis(RankBucket quads, RankBucket triples, RankBucket pairs, RankBucket singles) {
			this.quads = quads;
			this.triples = triples;
			this.pairs = pairs;
			this.singles = singles;
		}
	}

	/**
	 * size counts groups, not bytes. Groups sit back to back in cards, which has room for 20
	 * bytes.
	 */
	public static class RankBucket {
		public int size = 0;
		public byte[] cards = new byte[20];
		public RankBucket() {}
	}

	/**
	 * Candidate plays for one pattern code. Entry i uses the first sizes[i] bytes of cards[i], and
	 * count is how many entries are filled.
	 */
	public static class CardGroup {
		public int count;
		public int[] sizes;
		public byte[][] cards;
		public CardGroup() {}
		public void add(byte[] src, int size) {
            ensureInit();
			// At most 9 entries are kept, although the arrays have room for 10; later adds are
			// ignored.
			if (count == 9) {
                return;
            }
            System.arraycopy(src, 0, cards[count], 0, size);
            sizes[count] = size;
            count++;
		}
        public void addWithKicker(byte[] src, int size, byte[] kicker, int kickerSize) {
            ensureInit();
            if (count == 9) {
                return;
            }
            System.arraycopy(src, 0, cards[count], 0, size);
            System.arraycopy(kicker, 0, cards[count], size, kickerSize);
            sizes[count] = size + kickerSize;
            count++;
        }
        /**
         * Arrays are created on the first add, so a group that was never added to keeps null sizes
         * and cards.
         */
        private void ensureInit() {
            if (sizes == null) {
                count = 0;
                sizes = new int[10];
                cards = new byte[10][20];
            }
        }
	}
}
