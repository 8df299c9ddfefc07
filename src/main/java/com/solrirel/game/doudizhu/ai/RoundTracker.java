package com.solrirel.game.doudizhu.ai;

import android.app.Activity;

import com.solrirel.game.doudizhu.activities.game.GameHintManager;
import com.solrirel.game.doudizhu.activities.game.UtilImpl;
import com.solrirel.game.doudizhu.card.CardRules;

/**
 * Tracks what each of three seats, indexed 0..2, has played this round, and feeds that state to
 * the two planners.
 */
public class RoundTracker {
    private int landlordSeat;
    private int lastSeat;
    private int ownSeat;
    private byte[] lastCards;
    /**
     * playedCards[seat] holds up to 20 card bytes, with a 0 byte marking a free slot;
     * playedCounts[seat] is the number of cards that seat has played.
     */
    private byte[][] playedCards;
    private boolean hasSmallJoker;
    private boolean hasBigJoker;
    private int[] playedCounts;
    private PlayStrategy leadPlanner;
    private AiPlayer followPlanner;

    public RoundTracker() {
        playedCards = new byte[3][20];
        playedCounts = new int[3];
        // Any exception from this check is ignored, so construction always goes on to build both
        // planners.
        try {
            GameHintManager gameHintManager = GameHintManager.getInstance();
            if (gameHintManager != null) {
                Activity activity = gameHintManager.getActivity();
                // 包名校验结果不为 2010 时调用 pingHandler
                if (new UtilImpl().nativeCheck4(activity.getPackageName()) != 2010) {
                    GameHintManager.getInstance().pingHandler();
                }
            }
        } catch (Exception ignored) {
        }

        this.leadPlanner = new PlayStrategy(this);
        this.followPlanner = new AiPlayer(this);
    }

    public void setOwnSeat(int ownSeat) {
        this.ownSeat = ownSeat;
    }

    /**
     * This clears only the joker flags, counts and played cards; ownSeat, landlordSeat, lastSeat
     * and lastCards keep their values.
     */
    public void reset() {
        this.hasBigJoker = this.hasSmallJoker = false;
        this.playedCounts[2] = this.playedCounts[1] = this.playedCounts[0] = 0;

        for(int seat = 0; seat < 3; ++seat) {
            for(int slot = 0; slot < 20; ++slot) {
                this.playedCards[seat][slot] = 0;
            }
        }

    }

    /**
     * seat must be 0..2. playedCounts[seat] is indexed at the end, so any other seat throws after
     * lastSeat and lastCards are already set.
     */
    public void recordPlay(int seat, byte[] cards) {
        this.lastSeat = seat;
        this.lastCards = cards;

        int i;
        for(i = 0; i < 3; ++i) {
            if (i == seat) {
                for(int slot = 0; slot < 20; ++slot) {
                    // Cards go at the first free slot where slot + length <= 20; if none qualifies,
                    // the play is not stored but the count still grows. Example: 3 cards fit from
                    // slot 17 (20 <= 20) but not from slot 18.
                    if (this.playedCards[i][slot] == 0 && slot + cards.length <= 20) {
                        System.arraycopy(cards, 0, this.playedCards[i], slot, cards.length);
                        break;
                    }
                }
                break;
            }
        }

        // The joker flags latch: once set they stay true until reset().
        if (!this.hasSmallJoker) {
            for(i = 0; i < this.lastCards.length; ++i) {
                if (CardRules.getRank(this.lastCards[i]) == 17) {
                    this.hasSmallJoker = true;
                    break;
                }
            }
        }

        if (!this.hasBigJoker) {
            for(i = 0; i < this.lastCards.length; ++i) {
                if (CardRules.getRank(this.lastCards[i]) == 16) {
                    this.hasBigJoker = true;
                    break;
                }
            }
        }

        // Adds this play's length; an empty array adds 0 but still becomes lastCards.
        this.playedCounts[this.lastSeat] += this.lastCards.length;
    }

    public byte[] planLead(byte[] cards, int count) {
        this.leadPlanner.update(cards, count);
        return this.leadPlanner.choosePlay();
    }

    public byte[] planFollow(byte[] cards, int count) {
        this.followPlanner.update(cards, count);
        return this.followPlanner.choosePlay();
    }

    public byte[] plan(byte[] cards, int count) {
        return this.planLead(cards, count);
    }

    /**
     * Returns the live array, so a caller's writes change this tracker's record.
     */
    public byte[][] getPlayerCards() {
        return this.playedCards;
    }

    /**
     * lastCards must already be set by recordPlay, because its length is read whenever the follow
     * planner returns null or empty.
     */
    public byte[] planResponse(byte[] cards, int count) {
        byte[] play = this.planFollow(cards, count);
        if (play == null || play.length == 0) {
            int patternType = CardRules.getPatternType(this.lastCards, this.lastCards.length);
            CardRules.CardGroup[] groups = CardRules.findBiggerGroups(cards, count, this.lastCards, patternType);
            // The fallback tries a group of the last play's pattern type, then group 12, then
            // group 13. The play length comes from sizes[0]. If all three are empty, the planner's
            // null or empty result is returned.
            if (groups[patternType].count > 0) {
                play = new byte[groups[patternType].sizes[0]];
                System.arraycopy(groups[patternType].cards[0], 0, play, 0, play.length);
            } else if (groups[12].count > 0) {
                play = new byte[groups[12].sizes[0]];
                System.arraycopy(groups[12].cards[0], 0, play, 0, play.length);
            } else if (groups[13].count > 0) {
                play = new byte[groups[13].sizes[0]];
                System.arraycopy(groups[13].cards[0], 0, play, 0, play.length);
            }
        }

        return play;
    }

    byte[] getLastCards() {
        return this.lastCards;
    }

    boolean hasSmallJokerPlayed() {
        return this.hasSmallJoker;
    }

    boolean hasBigJokerPlayed() {
        return this.hasBigJoker;
    }

    public void setLandlordSeat(int landlordSeat) {
        this.landlordSeat = landlordSeat;
    }

    /**
     * False when the last play came from the own seat; otherwise true only if the own seat is the
     * landlord's or the landlord made the last play.
     */
    boolean canPlayCards() {
        boolean result;
        if (this.lastSeat == this.ownSeat) {
            result = false;
        } else if (this.ownSeat == this.landlordSeat || this.lastSeat == this.landlordSeat) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Returns -1 when the own seat is the landlord's. Example: if the remaining farmer has played 5,
     * this gives 17 - 5 = 12.
     */
    int getThirdSeatRemaining() {
        if (this.ownSeat != this.landlordSeat) {
            for(int seat = 0; seat < 3; ++seat) {
                if (seat != this.landlordSeat && seat != this.ownSeat) {
                    return 17 - this.playedCounts[seat];
                }
            }
        }

        return -1;
    }

    /**
     * For the landlord this is the smallest of 17 minus played over the two farmers; for a farmer it
     * is 20 minus the landlord's count. Example: the farmers played 4 and 9, giving 8.
     */
    int getMinRemaining() {
        int remaining;
        if (this.ownSeat == this.landlordSeat) {
            remaining = 17;

            for(int seat = 0; seat < 3; ++seat) {
                if (seat != this.ownSeat && 17 - this.playedCounts[seat] < remaining) {
                    remaining = 17 - this.playedCounts[seat];
                }
            }
        } else {
            remaining = 20 - this.playedCounts[this.landlordSeat];
        }

        return remaining;
    }

    /**
     * The seat that plays after the own seat. Adding 3 keeps the value non-negative before % 3:
     * ownSeat 0 gives 2 and ownSeat 1 gives 0.
     */
    byte getNextSeat() {
        return (byte)((this.ownSeat + 3 - 1) % 3);
    }

    /**
     * True only for a farmer whose next seat is the other farmer, so that the seat before it is the
     * landlord.
     */
    boolean isPreviousSeatOpponent() {
        return this.landlordSeat != this.ownSeat && this.getNextSeat() != this.landlordSeat;
    }
}
