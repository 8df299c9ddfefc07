package com.solrirel.game.doudizhu.protocol.message;

/**
 * Cards left in another seat's hand at the end, with its score.
 */
public final class PlayerCards extends com.a.a.a.d {

    public byte[] cards = com.a.a.a.f.l;

    public SeatInfo player = null;

    @java.lang.Override
    public void a(com.a.a.a.b output) throws java.io.IOException {
        output.a(1, cards);
        if (player != null) {
            output.a(2, player);
        }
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
        if (player != null) {
            computedSize += com.a.a.a.b.b(2, player);
        }
        memoizedSize = computedSize;
        return computedSize;
    }

    @java.lang.Override
    public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
        return readFrom(input);
    }

    public PlayerCards readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                case 18: {
                    player = new SeatInfo();
                    input.a(player);
                    break;
                }
            }
        }
    }
}
