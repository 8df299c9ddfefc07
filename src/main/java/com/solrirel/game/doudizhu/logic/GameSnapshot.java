package com.solrirel.game.doudizhu.logic;

import java.util.List;

/**
 * Read-only view of a game: its mode, phase, bottom cards, last play and that play's pattern type.
 */
public interface GameSnapshot {

    enum GameMode {
        LOCAL_GAME,
        WIFI_HOST_GAME,
        WIFI_JOIN_GAME,
    }

    enum GamePhase {
        NOT_START,
        GAME_START,
        START_PLAYING,
        GAME_END,//游戏结束状态
        GAME_EXIT_END,//游戏退出状态
    }

    GameMode getGameMode();

    GamePhase getPhase();

    List<Card> getBottomCards();

    List<Card> getLastPlayed();

    int getLastPlayType();
}
