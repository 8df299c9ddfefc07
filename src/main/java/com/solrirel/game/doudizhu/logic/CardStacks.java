package com.solrirel.game.doudizhu.logic;

import com.solrirel.game.doudizhu.client.PlayerInfo;

/**
 * Read-only access to three card groups: the hand, the played cards and the bottom cards.
 */
public interface CardStacks {

    PlayerInfo getPlayerHand();

    PlayerInfo getPlayedCards();

    PlayerInfo getBottomCards();
}
