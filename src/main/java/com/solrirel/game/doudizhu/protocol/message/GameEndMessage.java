/*
 * Carries a hand's outcome as two flags plus three optional nested messages: a SeatInfo score and
 * two PlayerCards. The flags are always written, and each nested message is written only when
 * non-null. readFrom builds a fresh instance for each nested tag it finds, so readers must allow
 * those fields to be null.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * End of a hand (13/1302), sent to each seat with its own score.
 */
public final class GameEndMessage extends MessageNano {

    public boolean landlordWon = false;

    public boolean spring = false;

    /**
     * Left null when field 3 is absent from the input, so code reading a parsed message must check
     * it before use.
     */
    public SeatInfo score = null;

    public PlayerCards firstCards = null;

    public PlayerCards secondCards = null;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Bools are always written, each costing one tag byte plus one value byte even when false.
        output.writeBool(1, landlordWon);
        output.writeBool(2, spring);
        if (score != null) {
            // writeMessage puts a length prefix before the nested bytes, taken from the nested
            // message's own size computation.
            output.writeMessage(3, score);
        }
        if (firstCards != null) {
            output.writeMessage(4, firstCards);
        }
        if (secondCards != null) {
            output.writeMessage(5, secondCards);
        }
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeBoolSize(1, landlordWon);
        computedSize += CodedOutputByteBufferNano.computeBoolSize(2, spring);
        // These null checks match the ones in writeTo one for one, so the total agrees with the
        // bytes written.
        if (score != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(3, score);
        }
        if (firstCards != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(4, firstCards);
        }
        if (secondCards != null) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(5, secondCards);
        }
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public GameEndMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    landlordWon = input.readBool();
                    break;
                }
                case 16: {
                    spring = input.readBool();
                    break;
                }
                case 26: {
                    // A new SeatInfo replaces any earlier one instead of merging into it, so a
                    // repeated field 3 keeps only its last occurrence.
                    score = new SeatInfo();
                    input.readMessage(score);
                    break;
                }
                case 34: {
                    firstCards = new PlayerCards();
                    input.readMessage(firstCards);
                    break;
                }
                case 42: {
                    secondCards = new PlayerCards();
                    input.readMessage(secondCards);
                    break;
                }
            }
        }
    }
}
