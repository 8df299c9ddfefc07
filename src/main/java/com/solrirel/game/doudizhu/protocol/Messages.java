/*
 * Defines the game's wire messages as protobuf nano classes. Game is the top-level envelope: an
 * int version plus optional Seat, Payload, Hand and Notice sub-messages. Tile is the leaf type
 * that Payload, Hand, Notice and Seat nest. When encoding, each nested message's length prefix is
 * taken from that message's own size pass, so every writeTo and computeSerializedSize pair must
 * agree. When decoding, every type routes mergeFrom into its own readFrom, which reads tags until
 * the input ends and allocates a fresh nested object for each message field it meets. All state is
 * held in public mutable fields, so an object reused for a second merge keeps any values the new
 * input does not carry.
 */
package com.solrirel.game.doudizhu.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Each type here pairs a writer writeTo(output), a size pass computeSerializedSize() whose result
 * MessageNano keeps for getCachedSize() until the next getSerializedSize() (a field edit does not
 * reset it), and a readFrom loop keyed by tag.
 */
public final class Messages {

    /**
     * Top-level message. Field 1 is written on every encode, while fields 2 to 5 are nested
     * messages that appear only when their reference is non-null.
     */
    public static final class Game extends MessageNano {

        /**
         * A shared zero-length array of this type. It holds no elements, so sharing one instance
         * carries no state between messages.
         */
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
         * Fields are written in number order 1..5. computeSerializedSize() must add the same fields
         * under the same conditions, or the cached size stops matching the bytes written here.
         */
        @java.lang.Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // field version
            output.writeInt32(1, version);

            // field seat
            if (seat != null) {
                // writeMessage writes tag 18, then the Seat's size as a varint length prefix, then
                // the Seat's own fields. Payload, hand and notice below use the same nested form
                // under tags 26, 34 and 42.
                output.writeMessage(2, seat);
            }

            // field payload
            if (payload != null) {
                output.writeMessage(3, payload);
            }

            // field hand
            if (hand != null) {
                output.writeMessage(4, hand);
            }

            // field notice
            if (notice != null) {
                output.writeMessage(5, notice);
            }
        }

        /**
         * Reached through getSerializedSize(). Example: version 1 with all four sub-messages null
         * gives 2 bytes, one tag byte plus one varint byte for the value.
         */
        @java.lang.Override
        protected int computeSerializedSize() {
            int computedSize = 0;
            // field version
            computedSize += CodedOutputByteBufferNano.computeInt32Size(1, version);

            // field seat
            if (seat != null) {
                computedSize += CodedOutputByteBufferNano.computeMessageSize(2, seat);
            }

            // field payload
            if (payload != null) {
                computedSize += CodedOutputByteBufferNano.computeMessageSize(3, payload);
            }

            // field hand
            if (hand != null) {
                computedSize += CodedOutputByteBufferNano.computeMessageSize(4, hand);
            }

            // field notice
            if (notice != null) {
                computedSize += CodedOutputByteBufferNano.computeMessageSize(5, notice);
            }
            return computedSize;
        }

        /**
         * Forwards to the typed readFrom so that both entry points share a single decode loop;
         * both return this object.
         */
        @java.lang.Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        /**
         * Each tag equals field number times 8 plus wire type. So 8 is field 1 as a varint, and
         * 18, 26, 34 and 42 are fields 2 to 5 as length-delimited data; for example 2*8+2 = 18.
         */
        public Game readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    // readTag() yields 0 once the input is exhausted, which ends the loop with
                    // whatever fields have been read.
                    case 0:
                        return this;
                    default: {
                        // A false result from parseUnknownField ends reading, and the fields read
                        // so far are kept.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Fields absent from the input keep their prior values, so on a new object
                    // version stays 1 if the sender omitted field 1.
                    case 8: {
                        version = input.readInt32();
                        break;
                    }
                    case 18: {
                        // A fresh Seat is allocated each time tag 18 appears, so a later
                        // occurrence replaces the earlier one instead of merging into it. The
                        // payload, hand and notice cases behave the same way.
                        seat = new Seat();
                        input.readMessage(seat);
                        break;
                    }
                    case 26: {
                        payload = new Payload();
                        input.readMessage(payload);
                        break;
                    }
                    case 34: {
                        hand = new Hand();
                        input.readMessage(hand);
                        break;
                    }
                    case 42: {
                        notice = new Notice();
                        input.readMessage(notice);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Carries an optional Tile, an int kind and raw bytes. kind and data are written on every
     * encode, even at 0 and when empty.
     */
    public static final class Payload extends MessageNano {

        public static final Payload[] EMPTY = {};

        /**
         * 牌面信息。
         */
        public Tile tile = null;

        /**
         * No default check guards this field in writeTo, so a kind of 0 still costs two bytes on
         * the wire.
         */
        public int kind = 0;

        /**
         * 负载的数据内容。
         */
        public byte[] data = WireFormatNano.EMPTY_BYTES;

        /**
         * With tile null, kind 0 and empty data, the output is 4 bytes: tag 16 with value 0, then
         * tag 26 with length 0.
         */
        @java.lang.Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // field tile
            if (tile != null) {
                output.writeMessage(1, tile);
            }

            // field kind
            output.writeInt32(2, kind);

            // field data
            output.writeBytes(3, data);
        }

        /**
         * Must match writeTo field for field. data contributes its tag, its length varint and then
         * its bytes; an empty array adds 2.
         */
        @java.lang.Override
        protected int computeSerializedSize() {
            int computedSize = 0;
            // field tile
            if (tile != null) {
                computedSize += CodedOutputByteBufferNano.computeMessageSize(1, tile);
            }

            // field kind
            computedSize += CodedOutputByteBufferNano.computeInt32Size(2, kind);

            // field data
            computedSize += CodedOutputByteBufferNano.computeBytesSize(3, data);
            return computedSize;
        }

        @java.lang.Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        /**
         * Tags 10, 16 and 26 are fields 1 (a nested message), 2 (a varint) and 3 (length-delimited
         * bytes).
         */
        public Payload readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        tile = new Tile();
                        input.readMessage(tile);
                        break;
                    }
                    case 16: {
                        kind = input.readInt32();
                        break;
                    }
                    // readBytes reads the length prefix and returns that many bytes, so an empty
                    // field yields a zero-length array rather than leaving the previous data in
                    // place.
                    case 26: {
                        data = input.readBytes();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Mixes fields that are always written (wild, count) with fields written only when not at
     * their default (label, rank, bomb). It also holds the only repeated field in this file,
     * tiles.
     */
    public static final class Hand extends MessageNano {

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
         * An all-default Hand encodes to 4 bytes: tag 16 with false and tag 24 with 0. A null
         * head, empty label, zero rank, false bomb and empty tiles array add nothing.
         */
        @java.lang.Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // field head
            if (head != null) {
                output.writeMessage(1, head);
            }

            // field wild
            output.writeBool(2, wild);

            // field count
            output.writeInt32(3, count);

            // field label
            if (!label.equals("")) {
                // Because an empty label is skipped, a decoded Hand cannot tell an omitted label
                // from an empty one; both leave it as "".
                output.writeString(4, label);
            }

            // field rank
            if (rank != 0) {
                // A rank of 0 is never sent, so a receiver treats a missing field 5 as 0 through
                // the field's default.
                output.writeInt32(5, rank);
            }

            // field bomb
            if (bomb) {
                // Only true is written; a decoder reads a missing field 6 as false, its default.
                output.writeBool(6, bomb);
            }

            // field tiles
            {
                // Each element is written as a separate field-7 record in array order, so three
                // tiles produce three consecutive tag-58 records.
                final Tile[] tilesList = tiles;
                for (final Tile element : tilesList) {
                    output.writeMessage(7, element);
                }
            }
        }

        /**
         * Adds one computeMessageSize per tile, mirroring the loop in writeTo, so the cached size
         * counts every element along with its own tag and length prefix.
         */
        @java.lang.Override
        protected int computeSerializedSize() {
            int computedSize = 0;
            // field head
            if (head != null) {
                computedSize += CodedOutputByteBufferNano.computeMessageSize(1, head);
            }

            // field wild
            computedSize += CodedOutputByteBufferNano.computeBoolSize(2, wild);

            // field count
            computedSize += CodedOutputByteBufferNano.computeInt32Size(3, count);

            // field label
            if (!label.equals("")) {
                computedSize += CodedOutputByteBufferNano.computeStringSize(4, label);
            }

            // field rank
            if (rank != 0) {
                computedSize += CodedOutputByteBufferNano.computeInt32Size(5, rank);
            }

            // field bomb
            if (bomb) {
                computedSize += CodedOutputByteBufferNano.computeBoolSize(6, bomb);
            }

            // field tiles
            {
                final Tile[] tilesList = tiles;
                for (final Tile element : tilesList) {
                    computedSize += CodedOutputByteBufferNano.computeMessageSize(7, element);
                }
            }
            return computedSize;
        }

        @java.lang.Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        /**
         * Tags map as 10 head, 16 wild, 24 count, 34 label, 40 rank, 48 bomb and 58 tiles; 58 is
         * 7*8+2, a length-delimited record.
         */
        public Hand readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        head = new Tile();
                        input.readMessage(head);
                        break;
                    }
                    case 16: {
                        wild = input.readBool();
                        break;
                    }
                    case 24: {
                        count = input.readInt32();
                        break;
                    }
                    case 34: {
                        label = input.readString();
                        break;
                    }
                    case 40: {
                        rank = input.readInt32();
                        break;
                    }
                    case 48: {
                        bomb = input.readBool();
                        break;
                    }
                    case 58: {
                        // getRepeatedFieldArrayLength counts how many consecutive tag-58 records
                        // begin at this point, then returns to the current position so those
                        // records can be read in turn.
                        final int arrayLength =
                                WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        // New tiles are appended after the existing ones rather than replacing
                        // them. Example: tiles of length 2 followed by 3 consecutive records gives
                        // an array of 5, filled at indexes 2, 3 and 4.
                        final int i = tiles.length;
                        final Tile[] newArray = new Tile[i + arrayLength];
                        java.lang.System.arraycopy(tiles, 0, newArray, 0, i);
                        tiles = newArray;
                        // Between elements the result of input.readTag() is discarded. The last
                        // element is read after the loop without that call.
                        for (int j = i; j < tiles.length - 1; j++) {
                            tiles[j] = new Tile();
                            input.readMessage(tiles[j]);
                            input.readTag();
                        }
                        // The final record is read without consuming a following tag, so the outer
                        // loop's readTag() picks up whatever field comes next.
                        tiles[tiles.length-1] = new Tile();
                        input.readMessage(tiles[tiles.length-1]);
                        break;
                    }
                }
            }
        }
    }

    /**
     * code is written on every encode. text is written only when non-empty, extra only when
     * non-zero, and tile only when set.
     */
    public static final class Notice extends MessageNano {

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

        /**
         * Example: a Notice with code 5 and every other field at its default encodes to 2 bytes,
         * tag 16 followed by the varint 5.
         */
        @java.lang.Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // field tile
            if (tile != null) {
                output.writeMessage(1, tile);
            }

            // field code
            output.writeInt32(2, code);

            // field text
            if (!text.equals("")) {
                output.writeString(3, text);
            }

            // field extra
            if (extra != 0) {
                output.writeInt32(4, extra);
            }
        }

        /**
         * Must apply the same conditions as writeTo, so that an empty text or zero extra adds
         * nothing here either.
         */
        @java.lang.Override
        protected int computeSerializedSize() {
            int computedSize = 0;
            // field tile
            if (tile != null) {
                computedSize += CodedOutputByteBufferNano.computeMessageSize(1, tile);
            }

            // field code
            computedSize += CodedOutputByteBufferNano.computeInt32Size(2, code);

            // field text
            if (!text.equals("")) {
                computedSize += CodedOutputByteBufferNano.computeStringSize(3, text);
            }

            // field extra
            if (extra != 0) {
                computedSize += CodedOutputByteBufferNano.computeInt32Size(4, extra);
            }
            return computedSize;
        }

        @java.lang.Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        /**
         * Tags 10, 16, 26 and 32 are fields 1 to 4; 32 is 4*8+0, a varint.
         */
        public Notice readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        tile = new Tile();
                        input.readMessage(tile);
                        break;
                    }
                    case 16: {
                        code = input.readInt32();
                        break;
                    }
                    case 26: {
                        text = input.readString();
                        break;
                    }
                    case 32: {
                        extra = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * index and ready are written on every encode, while tile is nested only when it is non-null.
     */
    public static final class Seat extends MessageNano {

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

        /**
         * Example: index 2, ready true and tile null encode to the 4 bytes 8, 2, 16, 1.
         */
        @java.lang.Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // field index
            output.writeInt32(1, index);

            // field ready
            output.writeBool(2, ready);

            // field tile
            if (tile != null) {
                output.writeMessage(3, tile);
            }
        }

        @java.lang.Override
        protected int computeSerializedSize() {
            int computedSize = 0;
            // field index
            computedSize += CodedOutputByteBufferNano.computeInt32Size(1, index);

            // field ready
            computedSize += CodedOutputByteBufferNano.computeBoolSize(2, ready);

            // field tile
            if (tile != null) {
                computedSize += CodedOutputByteBufferNano.computeMessageSize(3, tile);
            }
            return computedSize;
        }

        @java.lang.Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        /**
         * Tags 8, 16 and 26 are index, ready and the nested tile; each nested tile read replaces
         * any earlier one.
         */
        public Seat readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        index = input.readInt32();
                        break;
                    }
                    case 16: {
                        ready = input.readBool();
                        break;
                    }
                    case 26: {
                        tile = new Tile();
                        input.readMessage(tile);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Writes all three fields every time, so even an empty name and an empty suit each cost a tag
     * plus a zero length.
     */
    public static final class Tile extends MessageNano {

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

        /**
         * An all-default Tile encodes to 6 bytes: two empty strings at 2 bytes each and a false
         * bool at 2.
         */
        @java.lang.Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // field name
            output.writeString(1, name);

            // field suit
            output.writeString(2, suit);

            // field joker
            output.writeBool(3, joker);
        }

        /**
         * Because Tile is nested, this sum becomes the length prefix that Payload, Hand, Notice
         * and Seat write before each Tile.
         */
        @java.lang.Override
        protected int computeSerializedSize() {
            int computedSize = 0;
            // field name
            computedSize += CodedOutputByteBufferNano.computeStringSize(1, name);

            // field suit
            computedSize += CodedOutputByteBufferNano.computeStringSize(2, suit);

            // field joker
            computedSize += CodedOutputByteBufferNano.computeBoolSize(3, joker);
            return computedSize;
        }

        @java.lang.Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        /**
         * Tags 10 and 18 are the two length-delimited strings, name and suit; 24 is the varint
         * joker flag.
         */
        public Tile readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    case 18: {
                        suit = input.readString();
                        break;
                    }
                    case 24: {
                        joker = input.readBool();
                        break;
                    }
                }
            }
        }
    }
}
