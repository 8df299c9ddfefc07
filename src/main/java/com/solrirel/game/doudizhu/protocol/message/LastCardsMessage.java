package com.solrirel.game.doudizhu.protocol.message;

/**
 * Shown hands (13/1307) and the show-cards multiple.
 */
public final class LastCardsMessage extends com.a.a.a.d {

    public int multiple = 0;

    public CardEntry[] entries = CardEntry.EMPTY;

    @java.lang.Override
    public void a(com.a.a.a.b output) throws java.io.IOException {
        output.a(1, multiple);
        for (final CardEntry element : entries) {
            output.a(2, element);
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
        computedSize += com.a.a.a.b.b(1, multiple);
        for (final CardEntry element : entries) {
            computedSize += com.a.a.a.b.b(2, element);
        }
        memoizedSize = computedSize;
        return computedSize;
    }

    @java.lang.Override
    public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
        return readFrom(input);
    }

    public LastCardsMessage readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                    multiple = input.c();
                    break;
                }
                case 18: {
                    final int arrayLength = com.a.a.a.f.b(input, 18);
                    final int i = entries.length;
                    final CardEntry[] newArray = new CardEntry[i + arrayLength];
                    java.lang.System.arraycopy(entries, 0, newArray, 0, i);
                    entries = newArray;
                    for (int j = i; j < entries.length - 1; j++) {
                        entries[j] = new CardEntry();
                        input.a(entries[j]);
                        input.a();
                    }
                    entries[entries.length - 1] = new CardEntry();
                    input.a(entries[entries.length - 1]);
                    break;
                }
            }
        }
    }
}
