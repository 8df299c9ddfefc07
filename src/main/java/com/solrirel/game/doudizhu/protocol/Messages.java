package com.solrirel.game.doudizhu.protocol;

/**
 * Each type here pairs a writer a(output), a size pass b() whose result a() caches, and a readFrom
 * loop keyed by tag.
 */
public final class Messages {

    /**
     * seat, payload, hand and notice are written only when non-null, so after a read an absent one
     * stays null. version is always written, even at its default 1.
     */
    public static final class Game extends com.a.a.a.d {

        public static final Game[] EMPTY = {};

        /**
         * 协议版本。
         */
        public int version = 1;

        /**
         * 玩家座位。
         */
        public Seat seat = null;

        /**
         * 消息内容负载。
         */
        public Payload payload = null;

        /**
         * 当前手牌。
         */
        public Hand hand = null;

        /**
         * 通知信息。
         */
        public Notice notice = null;

        /**
         * Fields are written in number order 1..5. b() must add the same fields under the same
         * conditions, or the cached size stops matching the bytes written here.
         */
        @java.lang.Override
        public void a(com.a.a.a.b output) throws java.io.IOException {
            // field version
            output.a(1, version);

            // field seat
            if (seat != null) {
                output.a(2, seat);
            }

            // field payload
            if (payload != null) {
                output.a(3, payload);
            }

            // field hand
            if (hand != null) {
                output.a(4, hand);
            }

            // field notice
            if (notice != null) {
                output.a(5, notice);
            }
        }

        /**
         * -1 means the size has not been computed yet; only b() sets it.
         */
        private int memoizedSize = -1;

        /**
         * This returns the size from the last b() call. Nothing resets the cache when a field
         * changes, so call b() directly after editing fields.
         */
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
            // field version
            computedSize += com.a.a.a.b.b(1, version);

            // field seat
            if (seat != null) {
                computedSize += com.a.a.a.b.b(2, seat);
            }

            // field payload
            if (payload != null) {
                computedSize += com.a.a.a.b.b(3, payload);
            }

            // field hand
            if (hand != null) {
                computedSize += com.a.a.a.b.b(4, hand);
            }

            // field notice
            if (notice != null) {
                computedSize += com.a.a.a.b.b(5, notice);
            }
            memoizedSize = computedSize;
            return computedSize;
        }

        @java.lang.Override
        public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
            return readFrom(input);
        }

        /**
         * This reads into this object and returns it. Fields whose tags are absent keep their
         * current values, so reusing an instance can mix old and new data.
         */
        public Game readFrom(com.a.a.a.a input) throws java.io.IOException {
            while (true) {
                final int tag = input.a();
                // default sits first, but Java still matches the listed cases for their tags; it
                // only sees unlisted ones. Tag 0 ends the message.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // A false result from com.a.a.a.f.a ends reading, and the fields read so
                        // far are kept.
                        if (!com.a.a.a.f.a(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Case values are the field number times 8 plus a type code. For example, 8 =
                    // 1*8+0 for version and 18 = 2*8+2 for seat.
                    case 8: {
                        version = input.c();
                        break;
                    }
                    case 18: {
                        // A new Seat is built each time, so a repeated tag 18 keeps only the last
                        // one rather than merging.
                        seat = new Seat();
                        input.a(seat);
                        break;
                    }
                    case 26: {
                        payload = new Payload();
                        input.a(payload);
                        break;
                    }
                    case 34: {
                        hand = new Hand();
                        input.a(hand);
                        break;
                    }
                    case 42: {
                        notice = new Notice();
                        input.a(notice);
                        break;
                    }
                }
            }
        }
    }

    /**
     * kind and data are always written, even at their defaults; tile is written only when
     * non-null.
     */
    public static final class Payload extends com.a.a.a.d {

        public static final Payload[] EMPTY = {};

        /**
         * 牌面信息。
         */
        public Tile tile = null;

        public int kind = 0;

        /**
         * 负载的数据内容。
         */
        public byte[] data = com.a.a.a.f.l;

        @java.lang.Override
        public void a(com.a.a.a.b output) throws java.io.IOException {
            // field tile
            if (tile != null) {
                output.a(1, tile);
            }

            // field kind
            output.a(2, kind);

            // field data
            output.a(3, data);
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
            // field tile
            if (tile != null) {
                computedSize += com.a.a.a.b.b(1, tile);
            }

            // field kind
            computedSize += com.a.a.a.b.b(2, kind);

            // field data
            computedSize += com.a.a.a.b.b(3, data);
            memoizedSize = computedSize;
            return computedSize;
        }

        @java.lang.Override
        public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
            return readFrom(input);
        }

        public Payload readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                        tile = new Tile();
                        input.a(tile);
                        break;
                    }
                    case 16: {
                        kind = input.c();
                        break;
                    }
                    case 26: {
                        data = input.f();
                        break;
                    }
                }
            }
        }
    }

    public static final class Hand extends com.a.a.a.d {

        public static final Hand[] EMPTY = {};

        /**
         * 头牌。
         */
        public Tile head = null;

        /**
         * 是否为万能牌。
         */
        public boolean wild = false;

        /**
         * 手牌数量。
         */
        public int count = 0;

        /**
         * 牌面名称。
         */
        public java.lang.String label = "";

        /**
         * 牌组等级。
         */
        public int rank = 0;

        /**
         * 是否炸弹。
         */
        public boolean bomb = false;

        /**
         * 牌组。
         */
        public Tile[] tiles = Tile.EMPTY;

        /**
         * head is skipped when null, while wild and count are always written. label, rank and bomb
         * are written only when they differ from "", 0 and false, which are also the read
         * defaults, so a round trip restores them. label must not be null, since equals is called
         * on it.
         */
        @java.lang.Override
        public void a(com.a.a.a.b output) throws java.io.IOException {
            // field head
            if (head != null) {
                output.a(1, head);
            }

            // field wild
            output.a(2, wild);

            // field count
            output.a(3, count);

            // field label
            if (!label.equals("")) {
                output.a(4, label);
            }

            // field rank
            if (rank != 0) {
                output.a(5, rank);
            }

            // field bomb
            if (bomb) {
                output.a(6, bomb);
            }

            // field tiles
            {
                // Each tile becomes its own field-7 entry; with Tile.EMPTY nothing is written.
                final Tile[] tilesList = tiles;
                for (final Tile element : tilesList) {
                    output.a(7, element);
                }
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
            // field head
            if (head != null) {
                computedSize += com.a.a.a.b.b(1, head);
            }

            // field wild
            computedSize += com.a.a.a.b.b(2, wild);

            // field count
            computedSize += com.a.a.a.b.b(3, count);

            // field label
            if (!label.equals("")) {
                computedSize += com.a.a.a.b.b(4, label);
            }

            // field rank
            if (rank != 0) {
                computedSize += com.a.a.a.b.b(5, rank);
            }

            // field bomb
            if (bomb) {
                computedSize += com.a.a.a.b.b(6, bomb);
            }

            // field tiles
            {
                final Tile[] tilesList = tiles;
                for (final Tile element : tilesList) {
                    computedSize += com.a.a.a.b.b(7, element);
                }
            }
            memoizedSize = computedSize;
            return computedSize;
        }

        @java.lang.Override
        public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
            return readFrom(input);
        }

        public Hand readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                        head = new Tile();
                        input.a(head);
                        break;
                    }
                    case 16: {
                        wild = input.d();
                        break;
                    }
                    case 24: {
                        count = input.c();
                        break;
                    }
                    case 34: {
                        label = input.e();
                        break;
                    }
                    case 40: {
                        rank = input.c();
                        break;
                    }
                    case 48: {
                        bomb = input.d();
                        break;
                    }
                    // 58 = 7*8+2, which is field 7, tiles.
                    case 58: {
                        // Grows tiles by arrayLength and copies the old entries first, so later
                        // runs of tag 58 append. Example: 2 held plus arrayLength 3 gives length
                        // 5, with slots 2..4 filled here.
                        final int arrayLength = com.a.a.a.f.b(input, 58);
                        final int i = tiles.length;
                        final Tile[] newArray = new Tile[i + arrayLength];
                        java.lang.System.arraycopy(tiles, 0, newArray, 0, i);
                        tiles = newArray;
                        // Between elements the result of input.a() is discarded. The last element
                        // is read after the loop without that call.
                        for (int j = i; j < tiles.length - 1; j++) {
                            tiles[j] = new Tile();
                            input.a(tiles[j]);
                            input.a();
                        }
                        tiles[tiles.length-1] = new Tile();
                        input.a(tiles[tiles.length-1]);
                        break;
                    }
                }
            }
        }
    }

    /**
     * code is always written; text only when non-empty, extra only when non-zero, and tile only
     * when non-null. text must not be null, since equals is called on it.
     */
    public static final class Notice extends com.a.a.a.d {

        public static final Notice[] EMPTY = {};

        /**
         * 牌面信息。
         */
        public Tile tile = null;

        /**
         * 通知码。
         */
        public int code = 0;

        /**
         * 通知的文字内容。
         */
        public java.lang.String text = "";

        /**
         * 附加信息。
         */
        public int extra = 0;

        @java.lang.Override
        public void a(com.a.a.a.b output) throws java.io.IOException {
            // field tile
            if (tile != null) {
                output.a(1, tile);
            }

            // field code
            output.a(2, code);

            // field text
            if (!text.equals("")) {
                output.a(3, text);
            }

            // field extra
            if (extra != 0) {
                output.a(4, extra);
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
            // field tile
            if (tile != null) {
                computedSize += com.a.a.a.b.b(1, tile);
            }

            // field code
            computedSize += com.a.a.a.b.b(2, code);

            // field text
            if (!text.equals("")) {
                computedSize += com.a.a.a.b.b(3, text);
            }

            // field extra
            if (extra != 0) {
                computedSize += com.a.a.a.b.b(4, extra);
            }
            memoizedSize = computedSize;
            return computedSize;
        }

        @java.lang.Override
        public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
            return readFrom(input);
        }

        public Notice readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                        tile = new Tile();
                        input.a(tile);
                        break;
                    }
                    case 16: {
                        code = input.c();
                        break;
                    }
                    case 26: {
                        text = input.e();
                        break;
                    }
                    case 32: {
                        extra = input.c();
                        break;
                    }
                }
            }
        }
    }

    /**
     * index and ready are always written, even when 0 and false; tile only when non-null.
     */
    public static final class Seat extends com.a.a.a.d {

        public static final Seat[] EMPTY = {};

        /**
         * 座位索引。
         */
        public int index = 0;

        /**
         * 是否准备。
         */
        public boolean ready = false;

        public Tile tile = null;

        @java.lang.Override
        public void a(com.a.a.a.b output) throws java.io.IOException {
            // field index
            output.a(1, index);

            // field ready
            output.a(2, ready);

            // field tile
            if (tile != null) {
                output.a(3, tile);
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
            // field index
            computedSize += com.a.a.a.b.b(1, index);

            // field ready
            computedSize += com.a.a.a.b.b(2, ready);

            // field tile
            if (tile != null) {
                computedSize += com.a.a.a.b.b(3, tile);
            }
            memoizedSize = computedSize;
            return computedSize;
        }

        @java.lang.Override
        public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
            return readFrom(input);
        }

        public Seat readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                        index = input.c();
                        break;
                    }
                    case 16: {
                        ready = input.d();
                        break;
                    }
                    case 26: {
                        tile = new Tile();
                        input.a(tile);
                        break;
                    }
                }
            }
        }
    }

    /**
     * All three fields are always written, so an empty name or suit still adds to the size.
     */
    public static final class Tile extends com.a.a.a.d {

        public static final Tile[] EMPTY = {};

        /**
         * 牌名。
         */
        public java.lang.String name = "";

        /**
         * 花色。
         */
        public java.lang.String suit = "";

        /**
         * 大小王。
         */
        public boolean joker = false;

        @java.lang.Override
        public void a(com.a.a.a.b output) throws java.io.IOException {
            // field name
            output.a(1, name);

            // field suit
            output.a(2, suit);

            // field joker
            output.a(3, joker);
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
            // field name
            computedSize += com.a.a.a.b.b(1, name);

            // field suit
            computedSize += com.a.a.a.b.b(2, suit);

            // field joker
            computedSize += com.a.a.a.b.b(3, joker);
            memoizedSize = computedSize;
            return computedSize;
        }

        @java.lang.Override
        public com.a.a.a.d a(com.a.a.a.a input) throws java.io.IOException {
            return readFrom(input);
        }

        public Tile readFrom(com.a.a.a.a input) throws java.io.IOException {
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
                        name = input.e();
                        break;
                    }
                    case 18: {
                        suit = input.e();
                        break;
                    }
                    case 24: {
                        joker = input.d();
                        break;
                    }
                }
            }
        }
    }
}
