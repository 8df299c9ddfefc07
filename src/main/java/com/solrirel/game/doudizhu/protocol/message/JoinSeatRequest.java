package com.solrirel.game.doudizhu.protocol.message;

/**
 * Join request with an avatar (1/102).
 */
public final class JoinSeatRequest extends com.a.a.a.d {

    public JoinGameRequest gameRequest = null;

    public byte[] avatar = com.a.a.a.f.l;

    @java.lang.Override
    public void a(com.a.a.a.b output) throws java.io.IOException {
        if (gameRequest != null) {
            output.a(1, gameRequest);
        }
        output.a(2, avatar);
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
        if (gameRequest != null) {
            computedSize += com.a.a.a.b.b(1, gameRequest);
        }
        computedSize += com.a.a.a.b.b(2, avatar);
        memoizedSize = computedSize;
        return computedSize;
    }

    @java.lang.Override
    public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
        return readFrom(input);
    }

    public JoinSeatRequest readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                    gameRequest = new JoinGameRequest();
                    input.a(gameRequest);
                    break;
                }
                case 18: {
                    avatar = input.f();
                    break;
                }
            }
        }
    }
}
