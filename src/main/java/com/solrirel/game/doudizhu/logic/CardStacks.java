package com.solrirel.game.doudizhu.logic;

import com.solrirel.game.doudizhu.client.PlayerInfo;

/**
 * Read-only access to the three seats: the host (getPlayerHand), player 1 and player 2.
 */
public interface CardStacks {

    PlayerInfo getPlayerHand();

    PlayerInfo getPlayer1();

    PlayerInfo getPlayer2();
}
