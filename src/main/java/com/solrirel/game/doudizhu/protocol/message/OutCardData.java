/*
 * Wraps the played cards as a single bytes field, field 1, encoded and decoded with protobuf nano.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Cards played (3/301).
 */
public final class OutCardData extends MessageNano {

    public byte[] cards = WireFormatNano.EMPTY_BYTES;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Written even when empty, so an empty play still costs two bytes: the tag and a zero
        // length.
        output.writeBytes(1, cards);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        // The size is tag, length varint and payload, so three cards give 1 + 1 + 3 = 5.
        computedSize += CodedOutputByteBufferNano.computeBytesSize(1, cards);
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public OutCardData readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                // Tag 10 is field 1 length-delimited. Each copy replaces cards, so when several
                // arrive only the last survives.
                case 10: {
                    cards = input.readBytes();
                    break;
                }
            }
        }
    }
}
