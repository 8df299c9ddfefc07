/*
 * Wraps a JoinGameRequest together with an avatar byte array. The nested request is written only
 * when non-null and the avatar always. readFrom builds a new JoinGameRequest for tag 10, so that
 * request's own defaults, such as seatIndex -1, apply to any fields it lacks.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Join request with an avatar (1/102).
 */
public final class JoinSeatRequest extends MessageNano {

    public JoinGameRequest gameRequest = null;

    /**
     * Empty by default, in which case the avatar still costs two bytes: the tag and a zero length.
     */
    public byte[] avatar = WireFormatNano.EMPTY_BYTES;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (gameRequest != null) {
            output.writeMessage(1, gameRequest);
        }
        output.writeBytes(2, avatar);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        if (gameRequest != null) {
            // Counts the nested request's tag, length prefix and body, mirroring the null check in
            // writeTo.
            computedSize += CodedOutputByteBufferNano.computeMessageSize(1, gameRequest);
        }
        computedSize += CodedOutputByteBufferNano.computeBytesSize(2, avatar);
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public JoinSeatRequest readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Replaces rather than merges any earlier nested request, so a repeated field
                    // 1 keeps the last one.
                    gameRequest = new JoinGameRequest();
                    input.readMessage(gameRequest);
                    break;
                }
                case 18: {
                    avatar = input.readBytes();
                    break;
                }
            }
        }
    }
}
