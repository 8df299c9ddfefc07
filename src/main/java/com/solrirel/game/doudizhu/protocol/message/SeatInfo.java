/*
 * Encodes a seat's scoring record as six int32 varints, fields 1 to 6 in order. The three long
 * fields are narrowed to int when written and widened back when read, so only values within int
 * range survive a round trip. writeTo and computeSerializedSize apply the same casts, which keeps
 * the computed size equal to the bytes written.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Score record of one seat; as 2/202 it carries the sender's own seat in userId.
 */
public final class SeatInfo extends MessageNano {

    public int userId = 0;

    public long totalScore = 0L;

    public long roundScore = 0L;

    public long coins = 0L;

    public int winCount = 0;

    public int loseCount = 0;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeInt32(1, userId);
        // The cast keeps the low 32 bits, so a totalScore of 5,000,000,000 is sent as 705,032,704
        // and read back as that value.
        output.writeInt32(2, (int) totalScore);
        output.writeInt32(3, (int) roundScore);
        output.writeInt32(4, (int) coins);
        output.writeInt32(5, winCount);
        output.writeInt32(6, loseCount);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeInt32Size(1, userId);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(2, (int) totalScore);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(3, (int) roundScore);
        // A negative value after the cast takes 11 bytes; for example, roundScore -5 costs 1 tag
        // byte plus 10.
        computedSize += CodedOutputByteBufferNano.computeInt32Size(4, (int) coins);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(5, winCount);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(6, loseCount);
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    /**
     * A field that never arrives keeps its zero default, and a field that arrives more than once
     * keeps its last value.
     */
    public SeatInfo readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // readInt32 sign-extends into the long, so a negative score such as -5 comes
                    // back as -5L.
                    totalScore = input.readInt32();
                    break;
                }
                case 24: {
                    roundScore = input.readInt32();
                    break;
                }
                case 32: {
                    coins = input.readInt32();
                    break;
                }
                case 40: {
                    winCount = input.readInt32();
                    break;
                }
                case 48: {
                    loseCount = input.readInt32();
                    break;
                }
            }
        }
    }
}
