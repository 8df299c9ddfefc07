/*
 * Encodes a hand of cards as bytes in field 1 with an optional nested SeatInfo in field 2. The
 * nested record is written only when player is non-null, so a reader that never sees tag 18 keeps
 * player null.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Cards left in another seat's hand at the end, with its score.
 */
public final class PlayerCards extends MessageNano {

    public byte[] cards = WireFormatNano.EMPTY_BYTES;

    public SeatInfo player = null;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeBytes(1, cards);
        if (player != null) {
            // writeMessage prefixes the nested record with its length, which comes from SeatInfo's
            // own size computation.
            output.writeMessage(2, player);
        }
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeBytesSize(1, cards);
        if (player != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(2, player);
        }
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public PlayerCards readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                case 10: {
                    cards = input.readBytes();
                    break;
                }
                case 18: {
                    // A fresh SeatInfo is made for every field 2 record, so a second copy replaces
                    // the first instead of merging into it.
                    player = new SeatInfo();
                    // readMessage reads the length and limits SeatInfo's readFrom to those bytes
                    // before returning here.
                    input.readMessage(player);
                    break;
                }
            }
        }
    }
}
