/*
 * Chooses which cards an AI seat plays and returns them as a byte array, or null. update stores
 * the hand reference and reads table counts and flags from the RoundTracker, and choosePlay reads
 * only those fields, so update has to run first each turn. choosePlay asks CardRules for the
 * pattern type of the whole hand. For types 100, 10 and 11 it has HandPlanner split the hand into
 * combos, then tries the helpers in a fixed order until one returns cards. A combo whose group is
 * -1 stands alone; any other group is the plan index of the triple or triple sequence it rides
 * with as a kicker.
 */
package com.solrirel.game.doudizhu.ai;

import com.solrirel.game.doudizhu.card.CardRules;
import com.solrirel.game.doudizhu.card.HandPlanner;
import com.solrirel.game.doudizhu.card.HandPlanner.Combo;
import com.solrirel.game.doudizhu.card.HandPlanner.ComboKind;
import com.solrirel.game.doudizhu.card.HandPlanner.Plan;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * AI出牌决策策略类
 * 根据手牌组合（单张、对子、三条、顺子、炸弹、双王等）和局面信息选择出牌
 */
public class PlayStrategy {
    /** 牌型规则工具类，用于牌型判断和比较 */
    private CardRules cardUtil = new CardRules();
    /** 手牌分析器，用于拆分手牌组合 */
    private HandPlanner analyzer = new HandPlanner();
    /** 局面状态跟踪器 */
    private RoundTracker state;

    /**
     * 构造函数
     * @param state 局面状态跟踪器，提供游戏状态信息
     */
    public PlayStrategy(RoundTracker state) {
        // The tracker is only stored here; update calls it every turn, so it has to be non-null by
        // then.
        this.state = state;
    }

    /** 随机数生成器，用于策略选择的随机化 */
    private Random random = new Random();

    /** 待处理的牌 */
    private byte[] hand;
    /** 待处理的牌数 */
    private int handCount;
    /** 第三座位的剩余牌数 */
    private int thirdSeatLeft;
    /** 最少剩余牌数 */
    private int minLeft;
    /** 上一家是否为对手 */
    private boolean previousIsOpponent;
    /** 小王是否已出 */
    private boolean smallJokerAvailable;
    /** 大王是否已出 */
    private boolean bigJokerAvailable;

    /**
     * 更新策略状态，接收当前游戏局面信息
     * @param hand 待处理的牌
     * @param handCount 牌数
     */
    public void update(byte[] hand, int handCount){
        // Must run before each choosePlay: every strategy reads these fields, and they only change
        // here. thirdSeatLeft takes the third seat's remaining count, minLeft the minimum remaining
        // count, previousIsOpponent whether the previous seat is an opponent, and the two joker
        // flags whether those cards have been played.
        this.hand = hand;
        // The hand array is stored as given, not copied, so the helpers read whatever it holds
        // when they run; handCount bounds the cards used, and lastCard reads hand[handCount - 1].
        this.handCount = handCount;
        this.thirdSeatLeft = state.getThirdSeatRemaining();
        this.minLeft = state.getMinRemaining();
        this.previousIsOpponent = state.isPreviousSeatOpponent();
        this.smallJokerAvailable = state.hasSmallJokerPlayed();
        this.bigJokerAvailable = state.hasBigJokerPlayed();
    }

    /**
     * 选择出牌策略的核心方法
     * @return 选择的出牌，null表示不出
     */
    public byte[] choosePlay() {
        byte[] result = null;
        int type = cardUtil.getPatternType(hand, handCount);
        // Only pattern types 100, 10 and 11 go through hand planning. Any other type returns all
        // handCount cards as a new array, so the caller never holds the hand array itself.
        if (type == 100
                || type == 10
                || type == 11) {
            // 拆分手牌组合后依次尝试各个策略
            Plan myPlan = analyzer.planHand(hand, handCount);
            // Each later helper runs only when every earlier one returned null, so the two-hands
            // rule outranks the seat-count rule, and so on down to chooseDefaultPlay.
            result = answerTwoHands(myPlan);
            if (result == null) {
                result = pickLeadPlay(myPlan);
                if (result == null) {
                    // The later helpers dereference myPlan and its combos without checks, so a
                    // null plan or an empty combo list goes straight to a single card from the end
                    // of the hand.
                    if (myPlan != null && myPlan.combos.size() != 0) {
                        result = answerSingleOpponent(myPlan);
                        if (result == null) {
                            result = answerTripleSplit(myPlan);
                            if (result == null) {
                                result = chooseDefaultPlay(myPlan);
                            }
                        }
                    } else {
                        result = lastCard();
                    }
                }
            }
        } else {
            // 其他牌型直接整手打出
            result = new byte[handCount];
            // Example: handCount 4 with a longer backing array yields a new 4-card array holding
            // hand[0] to hand[3].
            System.arraycopy(hand, 0, result, 0, handCount);
        }
        return result;
    }

    /**
     * 处理只剩两手牌时的出牌策略
     * @param myPlan 玩家的出牌方案
     * @return 选择的出牌，null表示放弃
     */
    private byte[] answerTwoHands(Plan myPlan) {
        byte[] result = null;
        // Only standalone combos count as hands here; kickers carrying a group index are skipped
        // by countUnplayed.
        if (myPlan != null && countUnplayed(myPlan) == 2) {
            // 取得两手牌
            Combo one = null;
            Combo two = null;
            // After the loop, one is the first standalone combo in plan order and two the second.
            for (Combo combo : myPlan.combos) {
                if (combo.group == -1) {
                    if (one == null) {
                        one = combo;
                    } else {
                        two = combo;
                    }
                }
            }

            // 如果有双王，就直接打出双王
            if (one.kind == ComboKind.SHUANG_GHOST) {
                // The double-ghost combo is returned as its own cards array, with no kickers and
                // no copy.
                result = one.cards;
            } else if (two.kind == ComboKind.SHUANG_GHOST) {
                result = two.cards;
            } else {
                Combo maxCombo = null;
                Combo midCombo = null;
                // 其中一手是炸弹
                if (one.kind == ComboKind.ZHADAN) {
                    maxCombo = one;
                    midCombo = two;
                }
                if (two.kind == ComboKind.ZHADAN) {
                    maxCombo = two;
                    midCombo = one;
                }
                // If both hands were bombs, the second check runs last, so maxCombo ends as two.
                if (maxCombo != null) {
                    // With a bomb in hand and minLeft 1, the bomb is led. Otherwise the remaining
                    // hand is led first, with kickers.
                    if (minLeft == 1) {
                        result = maxCombo.cards;
                    } else {
                        result = expandWithKickers(myPlan, midCombo);
                    }
                } else {
                    // 没有炸弹，让 one 为张数较多的一手
                    if (one.cards.length < two.cards.length) {
                        // After the swap, one holds at least as many cards as two; equal lengths
                        // keep plan order.
                        Combo tmp = one;
                        one = two;
                        two = tmp;
                    }
                    if (two.kind == ComboKind.DANZHANG && one.kind == ComboKind.DANZHANG) {
                        // 先看单张是否是大王小王
                        byte twoValue = CardRules.getRank(two.cards[0]);
                        byte oneValue = CardRules.getRank(one.cards[0]);
                        if (oneValue == 17 || (oneValue == 16 && smallJokerAvailable)) {
                            if (minLeft == 1) {
                                return expandWithKickers(myPlan, one);
                            } else {
                                return expandWithKickers(myPlan, two);
                            }
                        } else if (twoValue == 17 || (twoValue == 16 && smallJokerAvailable)) {
                            if (minLeft == 1) {
                                return expandWithKickers(myPlan, two);
                            } else {
                                return expandWithKickers(myPlan, one);
                            }
                        }
                    }
                    // 再看是否是赢牌
                    boolean isTwoWinCards = this.isWinningCard(two);
                    boolean isOneWinCard = this.isWinningCard(one);
                    if (one.kind == ComboKind.DUIZI && two.kind == ComboKind.DUIZI) {
                        if (isTwoWinCards) {
                            // Two pairs: with minLeft 2 the winning pair is led, otherwise the
                            // other pair goes first.
                            if (minLeft == 2) {
                                return expandWithKickers(myPlan, two);
                            } else {
                                return expandWithKickers(myPlan, one);
                            }
                        } else if (isOneWinCard) {
                            if (minLeft == 2) {
                                return expandWithKickers(myPlan, one);
                            } else {
                                return expandWithKickers(myPlan, two);
                            }
                        }
                    }
                    // Two triples: the non-winning triple is led with kickers and the winner kept;
                    // if both win, one is led.
                    if (one.kind == ComboKind.SANTIAO && two.kind == ComboKind.SANTIAO) {
                        if (isTwoWinCards) {
                            return expandWithKickers(myPlan, one);
                        } else if (isOneWinCard) {
                            return expandWithKickers(myPlan, two);
                        }
                    }
                    // For any other pairing, both winning leads one, the longer hand; a single
                    // winner is led itself.
                    if (isTwoWinCards && isOneWinCard) {
                        return expandWithKickers(myPlan, one);
                    } else if (isTwoWinCards) {
                        return expandWithKickers(myPlan, two);
                    } else if (isOneWinCard) {
                        return expandWithKickers(myPlan, one);
                    }
                }
            }
        }
        return result;
    }

    /**
     * 根据剩余牌数等局面信息选择出牌
     * @param myPlan 玩家的出牌方案
     * @return 选择的出牌，null表示没有选择
     */
    private byte[] pickLeadPlay(Plan myPlan) {
        byte[] result = null;
        // This branch applies only when the third seat and the minimum remaining count are both 1.
        if (thirdSeatLeft == 1 && minLeft == 1 && myPlan != null) {
            // 统计单张的手数
            int cnt1 = 0;
            for (Combo combo : myPlan.combos) {
                if (combo.group == -1) {
                    if (combo.cards.length == 1) {
                        cnt1++;
                    }
                }
            }
            if (cnt1 <= 1) {
                result = chooseSmallestLongPlay(myPlan);
                if (result != null) {
                    return result;
                }
            }
        }
        // && binds tighter than ||. This reads as thirdSeatLeft 1 with either previousIsOpponent set
        // or minLeft not equal to 1.
        if (thirdSeatLeft == 1 && previousIsOpponent
                || thirdSeatLeft == 1 && minLeft != 1) {
            // Both cases play one card taken from the end of the hand.
            result = lastCard();
        } else if (minLeft <= 3) {
            // With minLeft at most 3, a combo longer than minLeft is preferred; failing that, only
            // minLeft 1 falls back to one card, and other values return null.
            if (myPlan != null) {
                result = chooseSmallestLongPlay(myPlan);
                if (result != null) {
                    return result;
                }
            }
            if (minLeft == 1) {
                // firstCard reads hand[0] with no length check, so it assumes at least one
                // card.
                result = firstCard();
            }
        }
        return result;
    }

    /**
     * 剩两手牌且至少一手为单张时的出牌策略
     * @param myPlan 玩家的出牌方案
     * @return 选择的出牌，null表示无法处理
     */
    private byte[] answerSingleOpponent(Plan myPlan) {
        byte[] result = null;
        if (countUnplayed(myPlan) == 2) {
            // 取得两手牌
            Combo one = null;
            Combo two = null;
            // Same pairing as in answerTwoHands: one is the first standalone combo in plan order,
            // two the second.
            for (Combo combo : myPlan.combos) {
                if (combo.group == -1) {
                    if (one == null) {
                        one = combo;
                    } else {
                        two = combo;
                    }
                }
            }
            // 两手都是单张
            if (one.kind == ComboKind.DANZHANG && two.kind == ComboKind.DANZHANG) {
                // Two singles play the hand's last card rather than either combo.
                result = lastCard();
            } else {
                if (one.kind == ComboKind.DANZHANG || two.kind == ComboKind.DANZHANG) {
                    Combo danZhangCombo = one.kind == ComboKind.DANZHANG ? one : two;
                    Combo otherCombo = one.kind == ComboKind.DANZHANG ? two : one;
                    Combo leadCombo = null;
                    // The other hand's kind picks the lead: a bomb or double ghost is held and the
                    // single goes out, a sequence or triple goes out first, and kinds not listed
                    // leave leadCombo null so the high-hand check decides.
                    switch (otherCombo.kind) {
                        case ZHADAN:
                        case SHUANG_GHOST:
                            leadCombo = danZhangCombo;
                            break;
                        case SANSHUN:
                        case SHUANGSHUN:
                        case SANTIAO:
                        case DANSHUN:
                            leadCombo = otherCombo;
                            break;
                        case DUIZI:
                            // A compareRank result of zero or less leads the single; any positive
                            // result leads the pair.
                            if (cardUtil.compareRank(danZhangCombo.cards[0], otherCombo.cards[0]) <= 0) {
                                leadCombo = danZhangCombo;
                            } else {
                                leadCombo = otherCombo;
                            }
                            break;
                    }
                    if (leadCombo != null) {
                        return expandWithKickers(myPlan, leadCombo);
                    }
                }

                // 按是否为大牌选择出哪一手
                boolean isOneHigh = isHighHand(one);
                boolean isTwoHigh = isHighHand(two);
                // Both high leads the longer hand, one on equal lengths; neither high returns null
                // and choosePlay moves on.
                if (isOneHigh && isTwoHigh) {
                    Combo maxCombo = one.cards.length < two.cards.length ? two : one;
                    result = expandWithKickers(myPlan, maxCombo);
                } else if (isOneHigh) {
                    result = expandWithKickers(myPlan, one);
                } else if (isTwoHigh) {
                    result = expandWithKickers(myPlan, two);
                }
            }
        }

        return result;
    }

    /**
     * 判断一手牌是否为大牌
     * 对子和三条点数不小于14，单张点数不小于15，7张以下的单顺最大点数不小于13，其余牌型都算大牌
     * @param combo 待判断的牌型
     * @return true-大牌，false-小牌
     */
    private boolean isHighHand(Combo combo) {
        boolean f = true;
        // Kinds not checked below, such as bombs and sequences of pairs or triples, count as high.
        if (combo.kind == ComboKind.DUIZI || combo.kind == ComboKind.SANTIAO) {
            if (CardRules.getRank(combo.cards[0]) < 14) {
                f = false;
            }
        } else if (combo.kind == ComboKind.DANZHANG) {
            if (CardRules.getRank(combo.cards[0]) < 15) {
                f = false;
            }
        } else if (combo.kind == ComboKind.DANSHUN) {
            // A single sequence is low only with under 7 cards and a last card ranked below 13.
            // Example: 5 cards ending at rank 12 is low, 7 cards ending at 10 is high.
            if (combo.cards.length < 7 && CardRules.getRank(combo.cards[combo.cards.length - 1]) < 13) {
                f = false;
            }
        }
        return f;
    }

    /**
     * 剩三手牌时的出牌策略
     * 三手中有两手同为单张或对子，且其中一手是赢牌时，打出另一手
     * @param myPlan 玩家的出牌方案
     * @return 选择的出牌，null表示无法处理
     */
    private byte[] answerTripleSplit(Plan myPlan) {
        byte[] result = null;
        // Needs exactly three standalone combos.
        if (countUnplayed(myPlan) == 3) {
            Combo two = null;
            Combo one = null;
            // If the three kinds are not all the same, the loop leaves two holding a kind that
            // appears twice and one the kind that appears once; three distinct kinds return null.
            // Example: single, pair, single ends with one the pair and two the second single.
            for (Combo tmpCombo : myPlan.combos) {
                if (tmpCombo.group == -1) {
                    if (one == null) {
                        one = tmpCombo;
                    } else if (one.kind == tmpCombo.kind) {
                        // 重复出现的牌型放到 two
                        one = two;
                        two = tmpCombo;
                    } else if (two == null) {
                        two = tmpCombo;
                    } else if (two.kind == tmpCombo.kind) {
                        continue;
                    } else {
                        // 出现了三种不同的牌型，不处理
                        return result;
                    }
                }
            }
            if (one.kind != two.kind && (two.kind == ComboKind.DANZHANG || two.kind == ComboKind.DUIZI)) {
                // Exactly two standalone combos share two's kind here, so both temp slots fill, in
                // plan order.
                Combo[] temp = new Combo[2];
                int i = 0;
                for (Combo combo1 : myPlan.combos) {
                    if (combo1.group == -1 && combo1.kind == two.kind) {
                        temp[i++] = combo1;
                    }
                }
                boolean firstHigh = isWinningCard(temp[0]);
                boolean secondHigh = isWinningCard(temp[1]);
                // If one matching combo wins, the other is played and the winner kept; when both
                // win, temp[1] goes out, and when neither wins the result stays null.
                if (firstHigh || secondHigh) {
                    if (firstHigh) {
                        result = expandWithKickers(myPlan, temp[1]);
                    } else if (secondHigh) {
                        result = expandWithKickers(myPlan, temp[0]);
                    }
                }
            }
        }
        return result;
    }

    /**
     * 默认的出牌选择策略
     * 当其他策略都无法应用时使用
     * @param myPlan 玩家的出牌方案
     * @return 选择的出牌
     */
    private byte[] chooseDefaultPlay(Plan myPlan) {
        byte[] result = null;
        // Sequences first, then the lowest-weight choice, then one card from the end of the hand,
        // so null comes back only when handCount is 0 or less.
        result = chooseSequencePlay(myPlan);
        if (result == null) {
            result = chooseLastResortPlay(myPlan);
            if (result == null) {
                result = lastCard();
            }
        }
        return result;
    }

    /**
     * 选择顺子类型的出牌策略
     * @param myPlan 玩家的出牌方案
     * @return 选择的顺子出牌组合
     */
    private byte[] chooseSequencePlay(Plan myPlan) {
        byte[] result = null;
        // lowCardCount counts standalone singles, pairs and triples ranked below 14; big1Count
        // counts only the singles and pairs among them.
        int lowCardCount = 0;
        int big1Count = 0;
        for (Combo combo : myPlan.combos) {
            if (combo.group == -1) {
                //单张、对子或三条，且点数小于14
                if (combo.kind == ComboKind.DANZHANG
                        || combo.kind == ComboKind.DUIZI
                        || combo.kind == ComboKind.SANTIAO) {
                    if (CardRules.getRank(combo.cards[0]) < 14) {
                        lowCardCount++;
                        if (combo.kind == ComboKind.DANZHANG
                                || combo.kind == ComboKind.DUIZI) {
                            big1Count++;
                        }
                    }
                }
            }

        }

        //小牌的手数不超过随机的阈值时，优先走顺
        if (lowCardCount <= random.nextInt(3) + 2) {
            //选一个最小的顺子
            Combo minCombo = null;
            // Reached when lowCardCount is at most random.nextInt(3) + 2, that is 2, 3 or 4; with
            // 3 low hands that holds in two draws of three. The lowest highest rank wins, the
            // first found on ties.
            int min = 100;
            int sub;
            // This scan does not check group, so every sequence in the plan is a candidate.
            for (Combo combo : myPlan.combos) {
                if (combo.kind == ComboKind.DANSHUN
                        || combo.kind == ComboKind.SHUANGSHUN
                        || combo.kind == ComboKind.SANSHUN) {
                    sub = maxRank(combo.cards);
                    if (sub < min) {
                        min = sub;
                        minCombo = combo;
                    }
                }
            }
            if (minCombo != null) {
                result = expandWithKickers(myPlan, minCombo);
            } else {

                //如果有少于2手的单张或者对子。
                if (big1Count <= 1) {
                    // With at most one low single or pair, triples join the candidates, again
                    // picked by the lowest highest rank.
                    min = 100;
                    minCombo = null;
                    for (Combo combo : myPlan.combos) {
                        if (combo.kind == ComboKind.DANSHUN
                                || combo.kind == ComboKind.SHUANGSHUN
                                || combo.kind == ComboKind.SANSHUN
                                || combo.kind == ComboKind.SANTIAO) {
                            sub = maxRank(combo.cards);
                            if (sub < min) {
                                min = sub;
                                minCombo = combo;
                            }
                        }
                    }
                    if (minCombo != null) {
                        result = expandWithKickers(myPlan, minCombo);
                    }
                }
            }
        }
        return result;
    }

    /**
     * 选择张数多于最少剩余牌数、最大点数最小的一手牌（炸弹和双王除外）
     * @param myPlan 玩家的出牌方案
     * @return 选择的出牌组合
     */
    private byte[] chooseSmallestLongPlay(Plan myPlan) {
        byte[] result = null;
        Combo minCombo = null;
        byte[] temp = null;
        // 255 starts above any rank maxRank can return; ties keep the first combo in plan order.
        int min = 255;
        int subMin;
        for (Combo combo : myPlan.combos) {
            // Only combos with more cards than minLeft qualify, and grouped kickers are included. For
            // example, with minLeft 2 a pair is skipped and a triple qualifies.
            if (combo.cards.length > this.minLeft
                    && combo.kind != ComboKind.ZHADAN
                    && combo.kind != ComboKind.SHUANG_GHOST) {
                subMin = maxRank(combo.cards);
                if (subMin < min) {
                    min = subMin;
                    minCombo = combo;
                }
            }
        }
        // Null when no combo besides bombs and the double ghost has more cards than minLeft.
        if (minCombo != null) {
            temp = expandWithKickers(myPlan, minCombo);
        }
        if (temp != null) {
            result = temp;
        }
        return result;
    }

    /**
     * 选择最后手段的出牌策略
     * 按权重选择最小的一手牌
     * @param myPlan 玩家的出牌方案
     * @return 选择的出牌组合
     */
    private byte[] chooseLastResortPlay(Plan myPlan) {
        byte[] result = null;
        // minWeightCombo becomes the lowest-weight standalone combo; on equal weight the one with
        // more cards replaces it, and on equal weight and length the first stays.
        Combo minWeightCombo = null;
        boolean giveBackOneJoker = false;

        int comboCount = 0;
        int minLength = 0;
        int minWeightDan = 0;
        int minHuaLength = 0;
        int minWeightDui = 0;
        Combo combo1 = null;
        Combo combo2 = null;
        Combo combo3 = null;

        for (Combo combo : myPlan.combos) {
            if (combo.group == -1) {
				comboCount++;
				if (minWeightCombo == null) {
					minWeightCombo = combo;
				} else {
					//最小的权重
					if (minWeightCombo.weight >= combo.weight) {
						//如果两者的权重相等 选择张数多的
						if (minWeightCombo.weight != combo.weight
							|| minWeightCombo.cards.length < combo.cards.length) {
							minWeightCombo = combo;
						}
					}
				}
			}
        }
        // 最小权重小于0且手数大于5时，也考虑已归组的牌
        if (minWeightCombo.weight < 0 && comboCount > 5) {
            // Example: a lowest weight of -2 among 6 standalone combos sets the flag, so the next
            // loop scans grouped kickers as well.
            giveBackOneJoker = true;
        }
        for (Combo combo : myPlan.combos) {

            // combo1 and combo2 track the lowest-weight single and pair, first found on ties;
            // minHuaLength counts singles, minLength pairs, and combo3 takes the lowest weight
            // overall under the tie rule above.
            if (combo.group == -1 || giveBackOneJoker) {
                // 记录权重最小的单张和对子，并统计手数
                if (combo.kind == ComboKind.DANZHANG) {
					if (combo1 == null) {
						combo1 = combo;
						minWeightDan = combo1.weight;
					} else {
						if (minWeightDan > combo.weight) {
							combo1 = combo;
							minWeightDan = combo1.weight;
						}
					}
					minHuaLength++;
				} else if (combo.kind == ComboKind.DUIZI) {
					minLength++;
					if (combo2 == null) {
						combo2 = combo;
						minWeightDui = combo2.weight;
					} else if (minWeightDui > combo.weight) {
						combo2 = combo;
						minWeightDui = combo2.weight;
					}
				}
                //如果combo3 为null
                if (combo3 == null) {
                    combo3 = combo;
                } else {
                    //权重更小的替换combo3，权重相等时取张数多的
                    if (combo3.weight >= combo.weight) {
                        if (combo3.weight != combo.weight
                                || combo3.cards.length < combo.cards.length) {
                            combo3 = combo;
                        }
                    }
                }
            }
        }

        if (combo3 != null) {
            //如果单张或者对子是最小权重的组合
            if ((combo3 == combo1 || combo3 == combo2) && combo1 != null && combo2 != null) {
				// Example: 4 singles and 1 pair play the lightest single; 1 single and 3 pairs
				// play the lightest pair; 2 singles and 1 pair play combo3.
				if (minHuaLength >= minLength + 2) {
					// 单张比对子多两手以上时出单张
					result = combo1.cards;
				} else if (minLength >= minHuaLength + 2) {
					// 对子比单张多两手以上时出对子
					result = combo2.cards;
				} else {
					result = combo3.cards;
				}

			}
			else {
				// Any other lowest-weight combo, including a single or pair when the plan lacks
				// one of those two kinds, goes through expandWithKickers.
				result = expandWithKickers(myPlan, combo3);
			}

		}
		return result;
	}

	/**
	 * 计算牌组中的最大点数
	 * @param cards 牌组
	 * @return 最大点数
	 */
	private int maxRank(byte[] cards) {
		// Starts at 0, so an empty array yields 0.
		byte temp = 0;
		for (int i = 0; i < cards.length; i++) {
			byte rank = CardRules.getRank(cards[i]);
			if (rank > temp) {
				temp = rank;
			}
		}
		return temp;
	}

	/**
	 * 给三条或三顺配上带牌
	 *
	 * @param myPlan 玩家的出牌方案
	 * @param combo  要打出的组合
	 * @return 打出的牌
	 */
	private byte[] expandWithKickers(Plan myPlan, Combo combo) {
		byte[] result = null;
		//3条或者三顺
		if (combo.kind == ComboKind.SANTIAO || combo.kind == ComboKind.SANSHUN) {
			//先找到自己在手牌中的位置
			int comboIndex = -1;
			// The lookup is by identity, and the index found is the group value this combo's
			// kickers carry.
			for (int i = 0; i < myPlan.combos.size(); i++) {
				if (myPlan.combos.get(i) == combo) {
					comboIndex = i;
					break;
				}
			}
			// A combo not found in the plan is returned bare.
			if (comboIndex == -1) {
				return combo.cards;
			}
			List<Combo> samePatterns = new ArrayList<>();
			List<Combo> otherPatterns = new ArrayList<>();
			//收集已归组的牌，以及归到该组合下的带牌
			for (Combo tempCombo : myPlan.combos) {
				// otherPatterns takes every grouped combo, this combo's own kickers included, so a
				// kicker can be swapped for a lower one of the same length grouped under another
				// triple.
				if (tempCombo.group != -1) {
					otherPatterns.add(tempCombo);
				}
				if (tempCombo.group == comboIndex) {
					samePatterns.add(tempCombo);
				}
			}

			//依次选出同样张数、点数最小的带牌
			List<Combo> kickerSelected = new ArrayList<>();
			for (Combo same : samePatterns) {
				Combo nextComboTemp = null;
				for (Combo other : otherPatterns) {
					if (other.cards.length == same.cards.length) {
						// Strict greater-than keeps the first of equal ranks, and the chosen combo
						// leaves the pool so it cannot fill two slots. Example: a pair kicker
						// ranked 9 gives way to a grouped pair ranked 4.
						if (nextComboTemp == null
								|| CardRules.getRank(nextComboTemp.cards[0]) > CardRules.getRank(other.cards[0])) {
							nextComboTemp = other;
						}
					}
				}
				if (nextComboTemp != null) {
					kickerSelected.add(nextComboTemp);
					otherPatterns.remove(nextComboTemp);
				}
			}
			//选出的带牌数量不够时，使用原来归组的带牌
			if (kickerSelected.size() != samePatterns.size()) {
				// If any slot found no same-length combo, all the original kickers are used
				// unchanged.
				kickerSelected = samePatterns;
			}
			// 算出配牌的总长度
			int kickerLength = 0;
			for (Combo kickerCombo : kickerSelected) {
				kickerLength += kickerCombo.cards.length;
			}
			// The new array holds the combo's cards, then each kicker's cards in order; example: a
			// 6-card triple sequence with two single kickers gives 8 cards.
			if (kickerSelected.size() > 0) {
				result = new byte[combo.cards.length + kickerLength];
				System.arraycopy(combo.cards, 0, result, 0, combo.cards.length);
				int index = combo.cards.length;
				for (Combo kicker : kickerSelected) {
					System.arraycopy(kicker.cards, 0, result, index, kicker.cards.length);
					index += kicker.cards.length;
				}
			} else {
				// With no kickers, and for every other kind, the plan's own cards array is
				// returned, not a copy.
				result = combo.cards;
			}
		} else {
			result = combo.cards;
		}
		return result;
	}

	/**
	 * 选择牌中的最后一张
	 * @return 最后一张牌，没有牌时为null
	 */
	private byte[] lastCard() {
		// Returns a new one-card array, or null when handCount is 0 or less.
		return this.handCount > 0 ? new byte[]{this.hand[this.handCount - 1]} : null;
	}

	/**
	 * 选择牌中的第一张
	 * @return 第一张牌
	 */
	private byte[] firstCard() {
		// Unlike lastCard, handCount is not consulted here.
		return new byte[]{this.hand[0]};
	}

	/**
	 * 判断牌型是否为赢牌
	 * @param comb 待判断的牌型
	 * @return true-赢牌，false-非赢牌
	 */
	private boolean isWinningCard(Combo comb) {
		boolean result = true;
		// Pairs and triples win only at rank 15; singles at 17, at 16 with smallJokerAvailable
		// set, or at 15 with both joker flags set; sequences when the last card ranks 14; every
		// other kind, bombs included, returns false.
		if (comb.kind == ComboKind.DUIZI
				|| comb.kind == ComboKind.SANTIAO) {
			if (CardRules.getRank(comb.cards[0]) != 15) {
				result = false;
			}
		} else if (comb.kind == ComboKind.DANZHANG) {
			byte value = CardRules.getRank(comb.cards[0]);
			if (value != 17 &&
					!(value == 16 && this.smallJokerAvailable) &&
					!(value == 15 && this.smallJokerAvailable && this.bigJokerAvailable)
			) {
				result = false;
			}
		} else if (comb.kind == ComboKind.DANSHUN
				|| comb.kind == ComboKind.SHUANGSHUN
				|| comb.kind == ComboKind.SANSHUN) {
			if (CardRules.getRank(comb.cards[comb.cards.length - 1]) != 14) {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * 计算未归组的牌型数量
	 * @param myPlan 玩家的出牌方案
	 * @return 未归组的牌型数量
	 */
	private int countUnplayed(Plan myPlan) {
		int result = 0;
		// Kickers attached to a triple are skipped. myPlan is dereferenced, so callers must pass a
		// non-null plan.
		for (Combo combo : myPlan.combos) {
			if (combo.group == -1) {
				result++;
			}
		}
		return result;
	}
}
