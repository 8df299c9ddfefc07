package com.solrirel.game.doudizhu.protocol.message;

/**
 * Seat state notice (12/1201): 1 joined, 2 ready, 3 playing, 4 offline.
 */
public final class ReservedMsg extends com.a.a.a.d {

    public int state = 0;

    public int userId = 0;

    @java.lang.Override
    public void a(com.a.a.a.b output) throws java.io.IOException {
        output.a(1, state);
        output.a(2, userId);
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
        computedSize += com.a.a.a.b.b(1, state);
        computedSize += com.a.a.a.b.b(2, userId);
        memoizedSize = computedSize;
        return computedSize;
    }

    @java.lang.Override
    public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
        return readFrom(input);
    }

    public ReservedMsg readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                case 8: {
                    state = input.c();
                    break;
                }
                case 16: {
                    userId = input.c();
                    break;
                }
            }
        }
    }
}
