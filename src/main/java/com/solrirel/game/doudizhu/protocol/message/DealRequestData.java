/*
 * Carries a single int, bidBase, as field 1. It is always written, so even a zero value takes two
 * bytes.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Show cards (3/304) with the multiple asked for.
 */
public final class DealRequestData extends MessageNano {

    /**
     * Sent as an int32 varint, so values 0 to 127 take one byte after the tag, while a negative
     * value takes ten.
     */
    public int bidBase = 0;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeInt32(1, bidBase);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeInt32Size(1, bidBase);
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    /**
     * Reads into this instance in place and returns it. An object reused across messages therefore
     * keeps bidBase from the earlier one when field 1 is absent.
     */
    public DealRequestData readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                // Tag 8 is field 1 as a varint. Any other tag goes to the default branch and is
                // skipped.
                case 8: {
                    bidBase = input.readInt32();
                    break;
                }
            }
        }
    }
}
