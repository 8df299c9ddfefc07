/*
 * Carries a block of card bytes and an int mode as fields 1 and 2. Both are written on every call,
 * and readFrom replaces the whole cards array when tag 10 appears rather than appending to it.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Dealt hand (13/1301); mode 1 means a redeal after nobody bid.
 */
public final class DealMessage extends MessageNano {

    /**
     * Never null by default. An empty array still costs two bytes on the wire: one for the tag and
     * one for the zero length.
     */
    public byte[] cards = WireFormatNano.EMPTY_BYTES;

    public int mode = 0;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeBytes(1, cards);
        output.writeInt32(2, mode);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeBytesSize(1, cards);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(2, mode);
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public DealMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2.
                case 10: {
                    cards = input.readBytes();
                    break;
                }
                case 16: {
                    mode = input.readInt32();
                    break;
                }
            }
        }
    }
}
