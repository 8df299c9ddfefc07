package com.solrirel.game.doudizhu.protocol;

/**
 * Returns a new GameMessage on each call, with only name and suit set.
 */
public class TileFactory {
    /**
     * 根据牌名和花色生成牌。
     */
    public static GameProtocol.GameMessage createTile(int name, int suit) {
        GameProtocol.GameMessage msg = new GameProtocol.GameMessage();
        msg.name = name;
        msg.suit = suit;
        return msg;
    }
}
