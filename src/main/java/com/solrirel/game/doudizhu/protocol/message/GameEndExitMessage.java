/*
 * Carries the single int seat as field 1, always written, and reads it back from tag 8 while
 * skipping any other field.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Hand aborted (13/1303) because a seat left.
 */
public final class GameEndExitMessage extends MessageNano {

    /**
     * Defaults to 0, so a message without field 1 cannot be told apart from one naming seat 0.
     */
    public int seat = 0;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeInt32(1, seat);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        // Seat 1 gives one tag byte plus one varint byte, 2 bytes in all, and the count must match
        // writeTo exactly.
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeInt32Size(1, seat);
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        // Overrides the library entry point and delegates to the typed readFrom, so parsing
        // through MessageNano ends up in the same loop.
        return readFrom(input);
    }

    public GameEndExitMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
            }
        }
    }
}
