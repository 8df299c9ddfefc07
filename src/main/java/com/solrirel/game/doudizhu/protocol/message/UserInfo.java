/*
 * Encodes a user as a nine-field protobuf-nano record: ints and the coins in fields 1, 2, 5 and 6,
 * nickname and account as strings in 3 and 4, flags in 7 and 9, and the icon bytes in 8. The two
 * strings are omitted when empty, while every other field is always written, and the size method
 * mirrors each of those choices. UserListMessage holds these records in an array that starts as
 * EMPTY.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * A seated user as the table reports it; gender is true for male, isBot marks a computer player.
 */
public final class UserInfo extends MessageNano {

    /**
     * A shared zero-length array used as a starting value, so holders never start from null and
     * can append by copying.
     */
    public static final UserInfo[] EMPTY = {};

    public int userId = 0;

    public int chairId = 0;

    public java.lang.String nickname = "";

    public java.lang.String account = "";

    public long coins = 0L;

    public int level = 0;

    public boolean gender = false;

    public byte[] icon = WireFormatNano.EMPTY_BYTES;

    public boolean isBot = false;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeInt32(1, userId);
        output.writeInt32(2, chairId);
        if (!nickname.equals("")) {
            output.writeString(3, nickname);
        }
        if (!account.equals("")) {
            output.writeString(4, account);
        }
        // coins is narrowed to int, as in SeatInfo, so values beyond int range lose their high
        // bits on the wire.
        output.writeInt32(5, (int) coins);
        output.writeInt32(6, level);
        output.writeBool(7, gender);
        // The icon is written even when empty, which costs a tag byte and a zero length.
        output.writeBytes(8, icon);
        output.writeBool(9, isBot);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeInt32Size(1, userId);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(2, chairId);
        if (!nickname.equals("")) {
            computedSize += CodedOutputByteBufferNano.computeStringSize(3, nickname);
        }
        if (!account.equals("")) {
            computedSize += CodedOutputByteBufferNano.computeStringSize(4, account);
        }
        computedSize += CodedOutputByteBufferNano.computeInt32Size(5, (int) coins);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(6, level);
        computedSize += CodedOutputByteBufferNano.computeBoolSize(7, gender);
        computedSize += CodedOutputByteBufferNano.computeBytesSize(8, icon);
        computedSize += CodedOutputByteBufferNano.computeBoolSize(9, isBot);
        // With every field at its default the size is 14: seven fields at 2 bytes each, with the
        // two strings skipped.
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public UserInfo readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    userId = input.readInt32();
                    break;
                }
                case 16: {
                    chairId = input.readInt32();
                    break;
                }
                // Tags 26, 34 and 66 are the length-delimited fields 3, 4 and 8; the rest are
                // varints, with each tag equal to the field number times 8 plus the wire type.
                case 26: {
                    nickname = input.readString();
                    break;
                }
                case 34: {
                    account = input.readString();
                    break;
                }
                case 40: {
                    // readInt32 widens the value back to long with sign extension, so coins can be
                    // negative after a read.
                    coins = input.readInt32();
                    break;
                }
                case 48: {
                    level = input.readInt32();
                    break;
                }
                case 56: {
                    gender = input.readBool();
                    break;
                }
                case 66: {
                    icon = input.readBytes();
                    break;
                }
                case 72: {
                    isBot = input.readBool();
                    break;
                }
            }
        }
    }
}
