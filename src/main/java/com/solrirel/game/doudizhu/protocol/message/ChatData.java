package com.solrirel.game.doudizhu.protocol.message;

/**
 * In-game chat (3/306).
 */
public final class ChatData extends com.a.a.a.d {

    public int type = 0;

    public java.lang.String text = "";

    @java.lang.Override
    public void a(com.a.a.a.b output) throws java.io.IOException {
        output.a(1, type);
        if (!text.equals("")) {
            output.a(2, text);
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
        computedSize += com.a.a.a.b.b(1, type);
        if (!text.equals("")) {
            computedSize += com.a.a.a.b.b(2, text);
        }
        memoizedSize = computedSize;
        return computedSize;
    }

    @java.lang.Override
    public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
        return readFrom(input);
    }

    public ChatData readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                    type = input.c();
                    break;
                }
                case 18: {
                    text = input.e();
                    break;
                }
            }
        }
    }
}
