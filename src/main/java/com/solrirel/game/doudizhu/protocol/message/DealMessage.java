package com.solrirel.game.doudizhu.protocol.message;

/**
 * Dealt hand (13/1301); mode 1 means a redeal after nobody bid.
 */
public final class DealMessage extends com.a.a.a.d {

    public byte[] cards = com.a.a.a.f.l;

    public int mode = 0;

    @java.lang.Override
    public void a(com.a.a.a.b output) throws java.io.IOException {
        output.a(1, cards);
        output.a(2, mode);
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
        computedSize += com.a.a.a.b.b(1, cards);
        computedSize += com.a.a.a.b.b(2, mode);
        memoizedSize = computedSize;
        return computedSize;
    }

    @java.lang.Override
    public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
        return readFrom(input);
    }

    public DealMessage readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                    cards = input.f();
                    break;
                }
                case 16: {
                    mode = input.c();
                    break;
                }
            }
        }
    }
}
