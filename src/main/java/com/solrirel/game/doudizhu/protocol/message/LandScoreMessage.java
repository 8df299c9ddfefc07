package com.solrirel.game.doudizhu.protocol.message;

/**
 * A seat's bid (13/1306); next is -1 when bidding is over.
 */
public final class LandScoreMessage extends com.a.a.a.d {

    public boolean isLand = false;

    public int seat = 0;

    public int next = 0;

    @java.lang.Override
    public void a(com.a.a.a.b output) throws java.io.IOException {
        output.a(1, isLand);
        output.a(2, seat);
        output.a(3, next);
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
        computedSize += com.a.a.a.b.b(1, isLand);
        computedSize += com.a.a.a.b.b(2, seat);
        computedSize += com.a.a.a.b.b(3, next);
        memoizedSize = computedSize;
        return computedSize;
    }

    @java.lang.Override
    public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
        return readFrom(input);
    }

    public LandScoreMessage readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                    isLand = input.d();
                    break;
                }
                case 16: {
                    seat = input.c();
                    break;
                }
                case 24: {
                    next = input.c();
                    break;
                }
            }
        }
    }
}
