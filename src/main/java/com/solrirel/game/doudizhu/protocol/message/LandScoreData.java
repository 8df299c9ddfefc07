/*
 * Carries one flag, land, as field 1, always written, and reads it back from tag 8 while skipping
 * unknown fields.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Bid (3/303).
 */
public final class LandScoreData extends MessageNano {

    /**
     * false is the default and is still sent, so the message always takes exactly 2 bytes: one tag
     * and one value.
     */
    public boolean land = false;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeBool(1, land);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        // Fixed at 2 bytes whatever the flag, matching writeTo.
        computedSize += CodedOutputByteBufferNano.computeBoolSize(1, land);
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    /**
     * Returns this after reading, so the call can be chained onto a new instance.
     */
    public LandScoreData readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // readBool treats any non-zero varint as true.
                    land = input.readBool();
                    break;
                }
            }
        }
    }
}
