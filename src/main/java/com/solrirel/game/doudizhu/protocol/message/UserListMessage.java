package com.solrirel.game.doudizhu.protocol.message;

/**
 * Users at the table (11/1102).
 */
public final class UserListMessage extends com.a.a.a.d {

    public UserInfo[] users = UserInfo.EMPTY;

    @java.lang.Override
    public void a(com.a.a.a.b output) throws java.io.IOException {
        for (final UserInfo element : users) {
            output.a(1, element);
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
        for (final UserInfo element : users) {
            computedSize += com.a.a.a.b.b(1, element);
        }
        memoizedSize = computedSize;
        return computedSize;
    }

    @java.lang.Override
    public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
        return readFrom(input);
    }

    public UserListMessage readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                    final int arrayLength = com.a.a.a.f.b(input, 10);
                    final int i = users.length;
                    final UserInfo[] newArray = new UserInfo[i + arrayLength];
                    java.lang.System.arraycopy(users, 0, newArray, 0, i);
                    users = newArray;
                    for (int j = i; j < users.length - 1; j++) {
                        users[j] = new UserInfo();
                        input.a(users[j]);
                        input.a();
                    }
                    users[users.length - 1] = new UserInfo();
                    input.a(users[users.length - 1]);
                    break;
                }
            }
        }
    }
}
