package com.solrirel.game.doudizhu.protocol.message;

/**
 * A seated user as the table reports it; gender is true for male, landlord marks a computer player.
 */
public final class UserInfo extends com.a.a.a.d {

    public static final UserInfo[] EMPTY = {};

    public int userId = 0;

    public int chairId = 0;

    public java.lang.String nickname = "";

    public java.lang.String account = "";

    public long coins = 0L;

    public int level = 0;

    public boolean gender = false;

    public byte[] icon = com.a.a.a.f.l;

    public boolean landlord = false;

    @java.lang.Override
    public void a(com.a.a.a.b output) throws java.io.IOException {
        output.a(1, userId);
        output.a(2, chairId);
        if (!nickname.equals("")) {
            output.a(3, nickname);
        }
        if (!account.equals("")) {
            output.a(4, account);
        }
        output.a(5, (int) coins);
        output.a(6, level);
        output.a(7, gender);
        output.a(8, icon);
        output.a(9, landlord);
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
        computedSize += com.a.a.a.b.b(2, chairId);
        if (!nickname.equals("")) {
            computedSize += com.a.a.a.b.b(3, nickname);
        }
        if (!account.equals("")) {
            computedSize += com.a.a.a.b.b(4, account);
        }
        computedSize += com.a.a.a.b.b(5, (int) coins);
        computedSize += com.a.a.a.b.b(6, level);
        computedSize += com.a.a.a.b.b(7, gender);
        computedSize += com.a.a.a.b.b(8, icon);
        computedSize += com.a.a.a.b.b(9, landlord);
        memoizedSize = computedSize;
        return computedSize;
    }

    @java.lang.Override
    public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
        return readFrom(input);
    }

    public UserInfo readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                    chairId = input.c();
                    break;
                }
                case 26: {
                    nickname = input.e();
                    break;
                }
                case 34: {
                    account = input.e();
                    break;
                }
                case 40: {
                    coins = input.c();
                    break;
                }
                case 48: {
                    level = input.c();
                    break;
                }
                case 56: {
                    gender = input.d();
                    break;
                }
                case 66: {
                    icon = input.f();
                    break;
                }
                case 72: {
                    landlord = input.d();
                    break;
                }
            }
        }
    }
}
