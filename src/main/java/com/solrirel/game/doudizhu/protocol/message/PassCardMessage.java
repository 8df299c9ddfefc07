/*
 * Protobuf-nano record of a pass: the passing seat in field 1 and the seat to act next in field 2,
 * both int32 varints written even when zero.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * A seat passed (13/1305).
 */
public final class PassCardMessage extends MessageNano {

    public int seat = 0;

    public int nextSeat = 0;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeInt32(1, seat);
        output.writeInt32(2, nextSeat);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeInt32Size(1, seat);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(2, nextSeat);
        // Two small seats always take 4 bytes, one tag byte and one value byte each, for example
        // seat 0 and nextSeat 1.
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public PassCardMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            final int tag = input.readTag();
            // Tag 8 is field 1 and tag 16 is field 2, both varints. Other tags are skipped, and a
            // repeated tag overwrites the earlier value.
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
            }
        }
    }
}
