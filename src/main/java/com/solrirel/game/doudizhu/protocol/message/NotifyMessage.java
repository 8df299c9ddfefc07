/*
 * Protobuf-nano encoding of a chat notice: seat and type as int32 varints in fields 1 and 2, and
 * the text as a UTF-8 string in field 3. Unlike the ints, the text is left off the wire when it is
 * empty. writeTo and computeSerializedSize apply the same test, so the size stays exact.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * In-game chat relayed to all (13/1310): the sender's seat, the chat type and its text.
 */
public final class NotifyMessage extends MessageNano {

    public int seat = 0;

    public int type = 0;

    public java.lang.String text = "";

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeInt32(1, seat);
        output.writeInt32(2, type);
        if (!text.equals("")) {
            output.writeString(3, text);
        }
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeInt32Size(1, seat);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(2, type);
        if (!text.equals("")) {
            // Example: seat 2, type 1 and text "hi" give 2 + 2 + (tag 1 + length 1 + 2 bytes) = 8.
            computedSize += CodedOutputByteBufferNano.computeStringSize(3, text);
        }
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public NotifyMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                case 16: {
                    type = input.readInt32();
                    break;
                }
                // Tag 26 is field 3 length-delimited. A later copy replaces the earlier text
                // rather than appending to it.
                case 26: {
                    text = input.readString();
                    break;
                }
            }
        }
    }
}
