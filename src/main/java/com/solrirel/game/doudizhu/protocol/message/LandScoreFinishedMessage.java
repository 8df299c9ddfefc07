/*
 * Encodes and decodes a protobuf-nano message with the landlord as an int32 in field 1 and the
 * kitty as raw bytes in field 2. writeTo and computeSerializedSize visit the same fields in the
 * same order and must stay in step, because the computed size frames the message when it is nested
 * or sent. mergeFrom only hands off to readFrom.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Landlord chosen (13/1308) with the three kitty cards.
 */
public final class LandScoreFinishedMessage extends MessageNano {

    public int landlord = 0;

    public byte[] kitty = WireFormatNano.EMPTY_BYTES;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Both fields are written even at their defaults, so a zero landlord and an empty kitty
        // still go on the wire.
        output.writeInt32(1, landlord);
        output.writeBytes(2, kitty);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeInt32Size(1, landlord);
        computedSize += CodedOutputByteBufferNano.computeBytesSize(2, kitty);
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public LandScoreFinishedMessage readFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            final int tag = input.readTag();
            // A tag is the field number times eight plus the wire type: 8 is field 1 as a varint,
            // 18 is field 2 length-delimited, and 0 means the input is used up.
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
                    landlord = input.readInt32();
                    break;
                }
                case 18: {
                    kitty = input.readBytes();
                    break;
                }
            }
        }
    }
}
