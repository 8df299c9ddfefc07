package com.solrirel.game.doudizhu.protocol;

import com.solrirel.game.doudizhu.protocol.message.GameMessage;

/**
 * Returns a new GameMessage on each call, with only type and code set.
 */
public class TileFactory {
    /**
     * 根据牌名和花色生成牌。
     */
    public static GameMessage createTile(int name, int suit) {
        GameMessage msg = new GameMessage();
        msg.type = name;
        msg.code = suit;
        return msg;
    }
}
