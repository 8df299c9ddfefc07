package com.solrirel.game.doudizhu.protocol.message;

/**
 * Score record of one seat; as 2/202 it carries the sender's own seat in userId.
 */
public final class SeatInfo extends com.a.a.a.d {

    public int userId = 0;

    public long totalScore = 0L;

    public long roundScore = 0L;

    public long coins = 0L;

    public int winCount = 0;

    public int loseCount = 0;

    @java.lang.Override
    public void a(com.a.a.a.b output) throws java.io.IOException {
        output.a(1, userId);
        output.a(2, (int) totalScore);
        output.a(3, (int) roundScore);
        output.a(4, (int) coins);
        output.a(5, winCount);
        output.a(6, loseCount);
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
        computedSize += com.a.a.a.b.b(1, userId);
        computedSize += com.a.a.a.b.b(2, (int) totalScore);
        computedSize += com.a.a.a.b.b(3, (int) roundScore);
        computedSize += com.a.a.a.b.b(4, (int) coins);
        computedSize += com.a.a.a.b.b(5, winCount);
        computedSize += com.a.a.a.b.b(6, loseCount);
        memoizedSize = computedSize;
        return computedSize;
    }

    @java.lang.Override
    public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
        return readFrom(input);
    }

    public SeatInfo readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                    userId = input.c();
                    break;
                }
                case 16: {
                    totalScore = input.c();
                    break;
                }
                case 24: {
                    roundScore = input.c();
                    break;
                }
                case 32: {
                    coins = input.c();
                    break;
                }
                case 40: {
                    winCount = input.c();
                    break;
                }
                case 48: {
                    loseCount = input.c();
                    break;
                }
            }
        }
    }
}
