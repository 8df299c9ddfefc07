package com.solrirel.game.doudizhu.protocol.message;

/**
 * Join request (1/101). seatIndex -1 lets the table pick a free seat; version must be 1.
 */
public final class JoinGameRequest extends com.a.a.a.d {

    public java.lang.String name = "";

    public java.lang.String playerId = "";

    public boolean isMale = false;

    public long score = 0L;

    public int seatIndex = -1;

    public boolean isBot = false;

    public int level = 0;

    public int version = 1;

    public int mode = 0;

    @java.lang.Override
    public void a(com.a.a.a.b output) throws java.io.IOException {
        if (!name.equals("")) {
            output.a(1, name);
        }
        if (!playerId.equals("")) {
            output.a(2, playerId);
        }
        output.a(3, isMale);
        output.a(4, (int) score);
        output.a(5, seatIndex);
        output.a(6, isBot);
        output.a(7, level);
        output.a(8, version);
        output.a(9, mode);
    }

    private int memoizedSize = -1;

    @java.lang.Override
    public int a() {
        if (memoizedSize < 0) {
            b();
        }
        return memoizedSize;
    }

    @java.lang.Override
    public int b() {
        int computedSize = 0;
        if (!name.equals("")) {
            computedSize += com.a.a.a.b.b(1, name);
        }
        if (!playerId.equals("")) {
            computedSize += com.a.a.a.b.b(2, playerId);
        }
        computedSize += com.a.a.a.b.b(3, isMale);
        computedSize += com.a.a.a.b.b(4, (int) score);
        computedSize += com.a.a.a.b.b(5, seatIndex);
        computedSize += com.a.a.a.b.b(6, isBot);
        computedSize += com.a.a.a.b.b(7, level);
        computedSize += com.a.a.a.b.b(8, version);
        computedSize += com.a.a.a.b.b(9, mode);
        memoizedSize = computedSize;
        return computedSize;
    }

    @java.lang.Override
    public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
        return readFrom(input);
    }

    public JoinGameRequest readFrom(com.a.a.a.a input) throws java.io.IOException {
        while (true) {
            final int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.a.a.a.f.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    name = input.e();
                    break;
                }
                case 18: {
                    playerId = input.e();
                    break;
                }
                case 24: {
                    isMale = input.d();
                    break;
                }
                case 32: {
                    score = input.c();
                    break;
                }
                case 40: {
                    seatIndex = input.c();
                    break;
                }
                case 48: {
                    isBot = input.d();
                    break;
                }
                case 56: {
                    level = input.c();
                    break;
                }
                case 64: {
                    version = input.c();
                    break;
                }
                case 72: {
                    mode = input.c();
                    break;
                }
            }
        }
    }
}
