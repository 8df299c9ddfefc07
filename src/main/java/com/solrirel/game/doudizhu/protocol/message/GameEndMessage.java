package com.solrirel.game.doudizhu.protocol.message;

/**
 * End of a hand (13/1302), sent to each seat with its own score.
 */
public final class GameEndMessage extends com.a.a.a.d {

    public boolean landlordWon = false;

    public boolean spring = false;

    public SeatInfo score = null;

    public PlayerCards firstCards = null;

    public PlayerCards secondCards = null;

    @java.lang.Override
    public void a(com.a.a.a.b output) throws java.io.IOException {
        output.a(1, landlordWon);
        output.a(2, spring);
        if (score != null) {
            output.a(3, score);
        }
        if (firstCards != null) {
            output.a(4, firstCards);
        }
        if (secondCards != null) {
            output.a(5, secondCards);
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
        computedSize += com.a.a.a.b.b(1, landlordWon);
        computedSize += com.a.a.a.b.b(2, spring);
        if (score != null) {
            computedSize += com.a.a.a.b.b(3, score);
        }
        if (firstCards != null) {
            computedSize += com.a.a.a.b.b(4, firstCards);
        }
        if (secondCards != null) {
            computedSize += com.a.a.a.b.b(5, secondCards);
        }
        memoizedSize = computedSize;
        return computedSize;
    }

    @java.lang.Override
    public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
        return readFrom(input);
    }

    public GameEndMessage readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                    landlordWon = input.d();
                    break;
                }
                case 16: {
                    spring = input.d();
                    break;
                }
                case 26: {
                    score = new SeatInfo();
                    input.a(score);
                    break;
                }
                case 34: {
                    firstCards = new PlayerCards();
                    input.a(firstCards);
                    break;
                }
                case 42: {
                    secondCards = new PlayerCards();
                    input.a(secondCards);
                    break;
                }
            }
        }
    }
}
