/*
 * Protobuf-nano encoding of one bid: a bool in field 1 and two int32 seats in fields 2 and 3, all
 * varints. Every field is written unconditionally, and readFrom lets a later copy of a field
 * overwrite an earlier one.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * A seat's bid (13/1306); next is -1 when bidding is over.
 */
public final class LandScoreMessage extends MessageNano {

    public boolean isLand = false;

    public int seat = 0;

    public int next = 0;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeBool(1, isLand);
        output.writeInt32(2, seat);
        output.writeInt32(3, next);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeBoolSize(1, isLand);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(2, seat);
        // Negative ints cost ten varint bytes, so next = -1 dominates the size: isLand true (2) +
        // seat 0 (2) + next -1 (1 + 10) gives 15.
        computedSize += CodedOutputByteBufferNano.computeInt32Size(3, next);
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public LandScoreMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            final int tag = input.readTag();
            // Tags 8, 16 and 24 are fields 1 to 3 with varint wire type. Unknown tags are skipped,
            // and tag 0 at the end of input returns this.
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
                    isLand = input.readBool();
                    break;
                }
                case 16: {
                    seat = input.readInt32();
                    break;
                }
                case 24: {
                    next = input.readInt32();
                    break;
                }
            }
        }
    }
}
