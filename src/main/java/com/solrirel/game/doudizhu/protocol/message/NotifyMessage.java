package com.solrirel.game.doudizhu.protocol.message;

/**
 * In-game chat relayed to all (13/1310): owner is the chat type, cards its text.
 */
public final class NotifyMessage extends com.a.a.a.d {

    public int seat = 0;

    public int owner = 0;

    public java.lang.String cards = "";

    @java.lang.Override
    public void a(com.a.a.a.b output) throws java.io.IOException {
        output.a(1, seat);
        output.a(2, owner);
        if (!cards.equals("")) {
            output.a(3, cards);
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
        computedSize += com.a.a.a.b.b(1, seat);
        computedSize += com.a.a.a.b.b(2, owner);
        if (!cards.equals("")) {
            computedSize += com.a.a.a.b.b(3, cards);
        }
        memoizedSize = computedSize;
        return computedSize;
    }

    @java.lang.Override
    public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
        return readFrom(input);
    }

    public NotifyMessage readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                    seat = input.c();
                    break;
                }
                case 16: {
                    owner = input.c();
                    break;
                }
                case 26: {
                    cards = input.e();
                    break;
                }
            }
        }
    }
}
