/*
 * Carries a chat entry as an int type and a text string. Type is always written, text only when
 * non-empty, and readFrom fills both back from tags 8 and 18.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * In-game chat (3/306).
 */
public final class ChatData extends MessageNano {

    public int type = 0;

    public java.lang.String text = "";

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeInt32(1, type);
        // computeSerializedSize applies the same emptiness test, and if one changes without the
        // other the counted size no longer matches the bytes written.
        if (!text.equals("")) {
            output.writeString(2, text);
        }
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeInt32Size(1, type);
        if (!text.equals("")) {
            computedSize += CodedOutputByteBufferNano.computeStringSize(2, text);
        }
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public ChatData readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            final int tag = input.readTag();
            // A tag is the field number shifted left three bits plus the wire type: 8 is field 1
            // as a varint, 18 is field 2 length-delimited.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Fields of any other number are skipped. A false return, which happens on an
                    // end-group tag, also ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    type = input.readInt32();
                    break;
                }
                case 18: {
                    text = input.readString();
                    break;
                }
            }
        }
    }
}
