package com.solrirel.game.doudizhu.protocol.message;

/**
 * Join result (11/1101): result 1 joined, 2 table full, 3 wrong version, 4 no connection.
 */
public final class ChatMessage extends com.a.a.a.d {

    public int result = 0;

    public int userId = 0;

    public int groupId = 0;

    @java.lang.Override
    public void a(com.a.a.a.b output) throws java.io.IOException {
        output.a(1, result);
        output.a(2, userId);
        output.a(3, groupId);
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
        computedSize += com.a.a.a.b.b(1, result);
        computedSize += com.a.a.a.b.b(2, userId);
        computedSize += com.a.a.a.b.b(3, groupId);
        memoizedSize = computedSize;
        return computedSize;
    }

    @java.lang.Override
    public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
        return readFrom(input);
    }

    public ChatMessage readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                    result = input.c();
                    break;
                }
                case 16: {
                    userId = input.c();
                    break;
                }
                case 24: {
                    groupId = input.c();
                    break;
                }
            }
        }
    }
}
