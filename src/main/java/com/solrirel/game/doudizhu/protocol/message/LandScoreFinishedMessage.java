package com.solrirel.game.doudizhu.protocol.message;

/**
 * Landlord chosen (13/1308) with the three kitty cards.
 */
public final class LandScoreFinishedMessage extends com.a.a.a.d {

    public int landlord = 0;

    public byte[] kitty = com.a.a.a.f.l;

    @java.lang.Override
    public void a(com.a.a.a.b output) throws java.io.IOException {
        output.a(1, landlord);
        output.a(2, kitty);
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
        computedSize += com.a.a.a.b.b(1, landlord);
        computedSize += com.a.a.a.b.b(2, kitty);
        memoizedSize = computedSize;
        return computedSize;
    }

    @java.lang.Override
    public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
        return readFrom(input);
    }

    public LandScoreFinishedMessage readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                    landlord = input.c();
                    break;
                }
                case 18: {
                    kitty = input.f();
                    break;
                }
            }
        }
    }
}
