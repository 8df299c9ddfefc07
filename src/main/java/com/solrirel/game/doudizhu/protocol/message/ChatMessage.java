/*
 * Carries three ints, result, userId and groupId, as fields 1 to 3, each written even when zero.
 * Parsing overwrites each field as its tag arrives, so a field repeated in the input keeps its
 * last value.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Join result (11/1101): result 1 joined, 2 table full, 3 wrong version, 4 no connection.
 */
public final class ChatMessage extends MessageNano {

    public int result = 0;

    public int userId = 0;

    public int groupId = 0;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeInt32(1, result);
        output.writeInt32(2, userId);
        output.writeInt32(3, groupId);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        // Each int32 costs one tag byte plus its varint, which is 1 to 5 bytes for non-negative
        // values and 10 for negative ones. For example, result 2, userId 300 and groupId 0 total 2
        // + 3 + 2 = 7 bytes.
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeInt32Size(1, result);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(2, userId);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(3, groupId);
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public ChatMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // readTag returns 0 at the end of the input, and the case 0 branch treats that as the
            // end of the message.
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
                    result = input.readInt32();
                    break;
                }
                case 16: {
                    userId = input.readInt32();
                    break;
                }
                case 24: {
                    groupId = input.readInt32();
                    break;
                }
            }
        }
    }
}
