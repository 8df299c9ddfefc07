package com.solrirel.game.doudizhu.protocol;

import com.solrirel.game.doudizhu.protocol.message.GameMessage;

/**
 * Returns a new GameMessage on each call, with only type and code set.
 */
public class TileFactory {
    public static GameMessage createMessage(int type, int code) {
        GameMessage msg = new GameMessage();
        msg.type = type;
        msg.code = code;
        return msg;
    }
}
