/*
 * Encodes a seat-state change as two int32 varints: the state in field 1 and the user's id in
 * field 2. Both are always written, and both are decoded from tags 8 and 16.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Seat state notice (12/1201): 1 joined, 2 ready, 3 playing, 4 offline.
 */
public final class ReservedMsg extends MessageNano {

    public int state = 0;

    public int userId = 0;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeInt32(1, state);
        output.writeInt32(2, userId);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeInt32Size(1, state);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(2, userId);
        // Example: state 2 and userId 300 give 5 bytes, because 300 needs two varint bytes (seven
        // bits each) plus its tag.
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public ReservedMsg readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped. A false result, as on an end-group tag, ends
                    // parsing with whatever fields were read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    state = input.readInt32();
                    break;
                }
                case 16: {
                    userId = input.readInt32();
                    break;
                }
            }
        }
    }
}
