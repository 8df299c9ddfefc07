/*
 * Carries one seat number and its card bytes in protocol buffer wire format. writeTo and
 * computeSerializedSize walk the same two fields in the same order, and readFrom loops over tags
 * until the input ends, so the three must change together.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * A seat's shown cards.
 */
public final class CardEntry extends MessageNano {

    /**
     * Holds no elements, so one instance can be shared wherever an empty array of entries is
     * needed.
     */
    public static final CardEntry[] EMPTY = {};

    public int seat = 0;

    /**
     * Defaults to the shared empty array instead of null, so an untouched entry still encodes
     * field 2 with length zero.
     */
    public byte[] cards = WireFormatNano.EMPTY_BYTES;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeInt32(1, seat);
        output.writeBytes(2, cards);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        // For seat 2 and 17 card bytes the total is 1 tag byte plus 1 varint byte, then 1 tag, 1
        // length and 17 data bytes, 21 bytes in all.
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeInt32Size(1, seat);
        computedSize += CodedOutputByteBufferNano.computeBytesSize(2, cards);
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public CardEntry readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    seat = input.readInt32();
                    break;
                }
                case 18: {
                    cards = input.readBytes();
                    break;
                }
            }
        }
    }
}
