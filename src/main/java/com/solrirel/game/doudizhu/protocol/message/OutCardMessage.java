/*
 * Encodes a play as seat and nextSeat int32 varints in fields 1 and 2, plus the cards as bytes in
 * field 3. All three are written every time. readFrom fills them from tags 8, 16 and 26, and a
 * field whose tag never arrives keeps its initial value.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Cards played by a seat (13/1304); nextSeat is -1 when the hand is empty.
 */
public final class OutCardMessage extends MessageNano {

    public int seat = 0;

    public int nextSeat = 0;

    public byte[] cards = WireFormatNano.EMPTY_BYTES;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeInt32(1, seat);
        // A nextSeat of -1 is sign-extended to a ten-byte varint, so with its tag it takes 11
        // bytes; the size method counts the same.
        output.writeInt32(2, nextSeat);
        output.writeBytes(3, cards);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeInt32Size(1, seat);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(2, nextSeat);
        computedSize += CodedOutputByteBufferNano.computeBytesSize(3, cards);
        // Example: seat 1, nextSeat 2 and two cards give 2 + 2 + (1 + 1 + 2) = 8.
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public OutCardMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                case 16: {
                    nextSeat = input.readInt32();
                    break;
                }
                case 26: {
                    cards = input.readBytes();
                    break;
                }
            }
        }
    }
}
