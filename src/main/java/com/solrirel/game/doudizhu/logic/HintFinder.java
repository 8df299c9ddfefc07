/*
 * Turns the cards the user marked into a full playable group and raises the matching hand cards to
 * STAND_OUT. Callers set the hand, the last play and the response state, then call markHints;
 * hintFound becomes true when a group is found and stays so until resetHint. When leading, the
 * marks are widened into a straight of at least five. When responding, the last play is classified
 * by CardRules.getPatternType, a pair of ranks 16 and 17 is tried first, and the pattern type
 * picks a search for a pair, triple, straight, pair straight or plane that takes the mark.
 */
package com.solrirel.game.doudizhu.logic;

import com.solrirel.game.doudizhu.card.CardRules;
import com.solrirel.game.doudizhu.client.PlayerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Marks hand cards as STAND_OUT to complete what the user already selected (markCards).
 * markCards is read from highest rank at index 0 down to lowest at the end.
 */
public class HintFinder {

    /**
     * Set by markHints on success and never cleared there; only resetHint clears it.
     */
    private boolean hintFound;

    private PlayerInfo.State responseState;
    private List<Card> handCards;
    private List<Card> lastCards;

    public void resetHint() {
        hintFound = false;
    }

    public void setHandCards(List<Card> cards) {
        this.handCards = cards;
    }

    public void setLastCards(List<Card> cards) {
        this.lastCards = cards;
    }

    public void setResponseState(PlayerInfo.State state) {
        this.responseState = state;
    }

    public boolean getHintFound() {
        return hintFound;
    }

    /**
     * Any other response state leaves targetCards null, so nothing is marked and hintFound keeps
     * its old value.
     */
    public void markHints(List<Card> markCards) {
        List<Card> targetCards = null;
        if (responseState == PlayerInfo.State.NEED_SEND_OUT_CARDS
                || responseState == PlayerInfo.State.DIZHU_NEED_SEND_FIRST_CARDS) {
            targetCards = findStraightCards(markCards);
        } else if (responseState == PlayerInfo.State.NEED_RESPONSE_CARDS) {
            targetCards = findResponseCards(markCards);
        }
        if (targetCards != null) {
            hintFound = true;
            // Target cards may be new objects from Card.create, so each is mapped back to the
            // first hand card with the same cardValue; the marks themselves are raised too.
            for (int i = 0; i < targetCards.size(); i++) {
                for (int j = 0; j < handCards.size(); j++) {
                    if (handCards.get(j).cardValue == targetCards.get(i).cardValue) {
                        handCards.get(j).state = Card.CardState.STAND_OUT;
                        break;
                    }
                }
            }
        }
    }

    private List<Card> findStraightCards(List<Card> markCards) {
        return buildStraight(markCards);
    }

    private List<Card> buildStraight(List<Card> markCards) {
        if (markCards == null || markCards.size() == 0) {
            return null;
        }
        // Since marks run high to low, start is the lowest mark and end the highest; with one mark
        // both are the same card.
        Card start = markCards.get(markCards.size() - 1);
        Card end = markCards.get(0);
        // A highest mark above rank 14 cannot be part of a straight.
        if (end.rank > 14) {
            return null;
        }

        Card previous = markCards.get(0);
        // Equal neighbours mean a rank was marked twice, which a straight can't hold.
        for (int i = 1; i < markCards.size(); i++) {
            if (previous.rank == markCards.get(i).rank) {
                return null;
            }
            previous = markCards.get(i);
        }

        List<Card> straightCards = new ArrayList<Card>();
        straightCards.add(start);
        int startIndex = start.rank + 1;
        // Fills every rank strictly between the marks from the hand, and one missing rank rejects
        // the hint. Example: marks 9 and 7 give 7, then the hand's 8, then 9.
        if (end.rank > start.rank) {
            for (int i = startIndex; i < end.rank; i++) {
                Card card = findCardByRank(i);
                if (card == null) {
                    return null;
                }
                straightCards.add(card);
            }
            straightCards.add(end);
        }

        if (straightCards.size() >= 5) {
            return straightCards;
        }

        // Short of five, the run grows upward first and then downward, and each side returns its
        // new edge card or keeps the old edge. Continuing the example, with 10 and 11 in hand the
        // run reaches five upward, so the downward call adds nothing and 7 stays the lower edge.
        Card upContained = extendStraightUp(straightCards, end.rank + 1, 14, 5);
        if (upContained == null) {
            upContained = end;
        }
        Card downContained = extendStraightDown(straightCards, start.rank - 1, 3, 5);
        if (downContained == null) {
            downContained = start;
        }
        // Kickers can make the hint longer than five; if the run is still under five, no hint is
        // given.
        addSingleKickers(straightCards, upContained, downContained);
        return straightCards.size() >= 5 ? straightCards : null;
    }

    /**
     * Appends hand cards beyond each anchor one rank at a time while that rank is held exactly
     * once; a rank held twice or more, or not at all, ends that side. Ranks outside 3 to 14 are
     * skipped, and the count array is indexed by rank. Cards are appended after the run, so the
     * list is not in rank order.
     */
    private void addSingleKickers(List<Card> straightCards, Card upAnchor, Card downAnchor) {
        if (upAnchor == null && downAnchor == null) return;
        HashMap<Integer, Card> cardByRank = new HashMap<Integer, Card>();
        int[] countByRank = new int[15];
        for (int i = 0; i < handCards.size(); i++) {
            Card card = handCards.get(i);
            if (card.rank < 3 || card.rank > 14) continue;
            if (upAnchor != null && card.rank > upAnchor.rank) {
                cardByRank.put(card.rank, card);
                countByRank[card.rank]++;
            } else if (downAnchor != null && card.rank < downAnchor.rank) {
                cardByRank.put(card.rank, card);
                countByRank[card.rank]++;
            }
        }

        if (upAnchor != null) {
            int i = upAnchor.rank + 1;
            // Example: anchor 11 with one 12, one 13 and two 14s adds 12 and 13 and stops at 14.
            while (i <= 14 && countByRank[i] == 1) {
                Card card = cardByRank.get(i);
                straightCards.add(card);
                i++;
            }
        }

        if (downAnchor != null) {
            int i = downAnchor.rank - 1;
            while (i >= 3 && countByRank[i] == 1) {
                Card card = cardByRank.get(i);
                straightCards.add(card);
                i--;
            }

        }
    }

    // Returns the last card added, or null if none was added.
    private Card extendStraightUp(List<Card> straightCards, int startIndex, int endIndex, int minLength) {
        // remain is measured from the current length, so a list already at minLength gets nothing;
        // the loop also stops at the first rank the hand lacks or once past endIndex.
        int remain = minLength - straightCards.size();
        Card card = null;
        while (remain > 0 && startIndex <= endIndex) {
            Card found = findCardByRank(startIndex);
            if (found == null) {
                break;
            }
            straightCards.add(found);
            startIndex++;
            remain--;
            card = found;
        }
        return card;
    }

    // Returns the last card added, or null if none was added.
    private Card extendStraightDown(List<Card> straightCards, int startIndex, int endIndex, int minLength) {
        int remain = minLength - straightCards.size();
        Card card = null;
        while (remain > 0 && startIndex >= endIndex) {
            Card found = findCardByRank(startIndex);
            if (found == null) {
                break;
            }
            straightCards.add(found);
            startIndex--;
            remain--;
            card = found;
        }
        return card;
    }

    /**
     * Returns the first card of that rank in hand order, so the hand's ordering decides which card
     * is picked.
     */
    private Card findCardByRank(int rank) {
        for (int i = 0; i < handCards.size(); i++) {
            if (handCards.get(i).rank == rank) {
                return handCards.get(i);
            }
        }
        return null;
    }

    private List<Card> findResponseCards(List<Card> markCards) {
        // Without a last play there is nothing to answer.
        if (lastCards == null || lastCards.size() == 0) {
            return null;
        }
        byte[] lastGroup = new byte[lastCards.size()];
        for (int i = 0; i < lastCards.size(); i++) {
            lastGroup[i] = lastCards.get(i).cardValue;
        }

        List<Card> result;
        int groupType = CardRules.getPatternType(lastGroup, lastGroup.length);

        // any valid pattern can be answered with the joker pair first
        if (groupType != 0) {
            result = findRocketResponse(markCards);
            if (result != null) return result;
        }

        // Each listed pattern type goes to one search; any other value, including 0, gives no
        // hint.
        switch (groupType) {
            case 1:
                result = findPairResponse(markCards);
                break;
            case 2:
            case 3:
            case 4:
                result = findTripleResponse(markCards);
                break;
            case 5:
                result =  findStraightResponse(markCards);
                break;
            case 6:
                result = findPairStraightResponse(markCards);
                break;
            case 7:
            case 8:
            case 9:
                result = findAirplaneResponse(markCards);
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    private List<Card> findStraightResponse(List<Card> markCards) {
        if (markCards == null || markCards.size() == 0 || !isValidStraight(markCards)) {
            return null;
        }

        Card start = markCards.get(markCards.size() - 1);
        Card end = markCards.get(0);

        // The answer must have exactly as many cards as the last play, and the rank of the last
        // play's final card is the floor its lowest card must stay above.
        Card other = lastCards.get(lastCards.size() - 1);
        int targetCount = lastCards.size();

        List<Card> straightCards = new ArrayList<Card>();
        straightCards.add(start);
        int startIndex = start.rank + 1;
        if (end.rank > start.rank) {
            for (int i = startIndex; i < end.rank; i++) {
                Card card = findCardByRank(i);
                if (card == null) {
                    return null;
                }
                straightCards.add(card);
            }
            straightCards.add(end);
        }
        if (straightCards.size() == targetCount) {
            return straightCards;
        }

        // Example: against five cards ending at rank 3, marks 9 and 8 grow up with 10, 11 and 12;
        // if the hand lacks 11, the run stops at 10 and then grows down with 7 and 6.
        extendStraightUp(straightCards, end.rank + 1, 14, targetCount);
        if (straightCards.size() == targetCount) {
            return straightCards;
        }

        // Grows downward only after growing upward has failed to reach the length. It stops just
        // above the last play's lowest rank.
        extendStraightDown(straightCards, start.rank - 1, other.rank + 1, targetCount);
        return straightCards.size() == targetCount ? straightCards :null;
    }

    private boolean isValidStraight(List<Card> markCards) {
        // Rejects a highest mark above 14, a lowest mark not above the last play's final card,
        // marks spanning more ranks than the last play has cards, and repeated ranks. Example:
        // against five cards, marks 10 and 4 span seven ranks and fail.
        Card start = markCards.get(markCards.size() - 1);
        Card end = markCards.get(0);
        if (end.rank > 14) {
            return false;
        }

        Card other = lastCards.get(lastCards.size() - 1);
        if (start.rank <= other.rank) return false;
        if (end.rank - start.rank + 1 <= lastCards.size()) {
           Card previous = markCards.get(0);
            for (int i = 1; i < markCards.size(); i++) {
                if (previous.rank == markCards.get(i).rank) {
                    return false;
                }
                previous = markCards.get(i);
            }
            return true;
        }
        return false;
    }

    private List<Card> findPairResponse(List<Card> markCards) {
        Card markCard;
        if (markCards == null || markCards.size() != 1) {
            return null;
        }
        markCard = markCards.get(0);
        Card lastCard = lastCards.get(0);
        // The mark must outrank the last play's first card; its partner is the first other hand
        // card of that rank, told apart by cardValue so the mark isn't counted twice.
        if (markCard.rank > lastCard.rank) {
            List<Card> result = new ArrayList<Card>();
            result.add(markCard);
            for (int i = 0; i < handCards.size(); i++) {
                Card card = handCards.get(i);
                if (card.rank == markCard.rank && card.cardValue != markCard.cardValue) {
                    result.add(card);
                    break;
                }
            }
            if (result.size() > 1) {
                return result;
            }
        }
        return null;
    }

    /**
     * Against a pair straight: the first beating pair straight of the same length in the hand that
     * takes the mark, or null.
     */
    private List<Card> findPairStraightResponse(List<Card> markCards) {
        return findGroupResponse(markCards, 2);
    }

    private List<Card> findTripleResponse(List<Card> markCards) {
        if (markCards == null || markCards.size() != 1) {
            return null;
        }

        Card markCard = markCards.get(0);
        Card lastCard = lastCards.get(0);
        int repeatCount = 1;
        // Finds the first rank seen three times in a row in the last play and leaves lastCard on
        // that rank's first card, so equal ranks must sit together. Example: ranks 5, 9, 9, 9
        // reset at the first 9 and stop with repeatCount 3.
        for (int i = 1; i < lastCards.size(); i++) {
            if (lastCard.rank == lastCards.get(i).rank) {
                repeatCount++;
                if (repeatCount == 3) {
                    break;
                }
            } else {
                lastCard = lastCards.get(i);
                repeatCount = 1;
            }
        }

        if (repeatCount != 3) {
            return null;
        }

        // Only the three cards of the mark's rank are returned, with no attached cards, for every
        // pattern type routed here.
        if (markCard.rank > lastCard.rank) {
            repeatCount = 1;
            List<Card> result  = new ArrayList<Card>();
            result.add(markCard);
            for (int i = 0; i < handCards.size(); i++) {
                Card card = handCards.get(i);
                if (card.rank == markCard.rank && card.cardValue != markCard.cardValue) {
                    result.add(card);
                    repeatCount++;
                    if (repeatCount == 3) {
                        break;
                    }
                }
            }
            if (result.size() == 3) return result;
        }

        return null;
    }

    /**
     * Against a plane: the first beating plane of the same pattern and length in the hand, kickers
     * included, whose triples take the mark, or null.
     */
    private  List<Card> findAirplaneResponse(List<Card> markCards) {
        return findGroupResponse(markCards, 3);
    }

    /**
     * Needs exactly one mark. Reads the beating plays of the last play's pattern from
     * CardRules.findBiggerGroups, with the mark put first among its rank so that a play built on
     * that rank takes it, and returns the first holding at least minOfRank cards of the mark's rank.
     */
    private List<Card> findGroupResponse(List<Card> markCards, int minOfRank) {
        if (markCards == null || markCards.size() != 1) {
            return null;
        }
        Card markCard = markCards.get(0);
        byte[] last = Card.toBytes(lastCards);
        CardRules.sortByRank(last, last.length);
        int type = CardRules.getPatternType(last, last.length);
        byte[] hand = new byte[handCards.size()];
        // The mark fills slot 0 and the other hand cards follow, so the mark must be one of the
        // hand's cards; otherwise the copy runs one slot past the array, which is sized to the
        // hand.
        hand[0] = markCard.cardValue;
        for (int i = 0, n = 1; i < handCards.size(); i++) {
            if (handCards.get(i).cardValue != markCard.cardValue) hand[n++] = handCards.get(i).cardValue;
        }
        // The returned array is indexed by pattern type, and only the entry for the last play's
        // type is read.
        CardRules.CardGroup groups = CardRules.findBiggerGroups(hand, hand.length, last, type)[type];
        for (int i = 0; i < groups.count; i++) {
            List<Card> result = new ArrayList<Card>();
            int sameRank = 0;
            // Counts the cards of each candidate that share the mark's rank; the first candidate
            // reaching minOfRank (2 for pair straights, 3 for planes) is returned.
            for (int j = 0; j < groups.sizes[i]; j++) {
                result.add(Card.create(groups.cards[i][j]));
                sameRank += result.get(j).rank == markCard.rank ? 1 : 0;
            }
            if (sameRank >= minOfRank) return result;
        }
        return null;
    }


    private List<Card> findRocketResponse(List<Card> markCards) {
        if (markCards == null || markCards.size() != 1) {
            return null;
        }

        int targetRank;
        Card markCard = markCards.get(0);
        List<Card> result = new ArrayList<Card>();
        result.add(markCard);
        // The mark must be rank 16 or 17, and its partner is the first hand card of the other of
        // these two ranks.
        if (markCard.rank == 17) {
            targetRank = 16;
        } else if (markCard.rank == 16){
            targetRank = 17;
        } else {
            return null;
        }

        for (int i = 0; i < handCards.size(); i++) {
            Card card = handCards.get(i);
            if (card.rank == targetRank) {
                result.add(card);
                return result;
            }
        }

        return null;
    }
}
