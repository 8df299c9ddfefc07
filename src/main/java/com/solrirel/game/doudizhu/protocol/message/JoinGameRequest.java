/*
 * Carries a player's join details as nine fields: two strings sent only when non-empty, then bools
 * and ints sent on every call. readFrom restores each field by tag. Fields missing from the input
 * keep whatever the instance already held, which on a new instance means the declared defaults,
 * notably seatIndex -1 and version 1.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Join request (1/101). seatIndex -1 lets the table pick a free seat; version must be 1.
 */
public final class JoinGameRequest extends MessageNano {

    public java.lang.String name = "";

    public java.lang.String playerId = "";

    public boolean isMale = false;

    public long score = 0L;

    /**
     * A negative int32 is sign-extended to ten varint bytes, so the default -1 costs 11 bytes with
     * its tag, against 2 bytes for seat 0.
     */
    public int seatIndex = -1;

    public boolean isBot = false;

    public int level = 0;

    /**
     * Defaults to 1 and is always written, so a sender that leaves it alone sends version 1.
     */
    public int version = 1;

    public int mode = 0;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Empty strings are left off the wire, and computeSerializedSize applies the same tests. A
        // reader then keeps its own value for the missing field.
        if (!name.equals("")) {
            output.writeString(1, name);
        }
        if (!playerId.equals("")) {
            output.writeString(2, playerId);
        }
        output.writeBool(3, isMale);
        // The cast keeps only the low 32 bits, so a score outside the int range does not survive a
        // round trip; for example, 4294967297 is sent as 1.
        output.writeInt32(4, (int) score);
        output.writeInt32(5, seatIndex);
        output.writeBool(6, isBot);
        output.writeInt32(7, level);
        output.writeInt32(8, version);
        output.writeInt32(9, mode);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        if (!name.equals("")) {
            computedSize += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        if (!playerId.equals("")) {
            computedSize += CodedOutputByteBufferNano.computeStringSize(2, playerId);
        }
        computedSize += CodedOutputByteBufferNano.computeBoolSize(3, isMale);
        // Sizes the same truncated int that writeTo sends, so the count agrees with the bytes
        // written.
        computedSize += CodedOutputByteBufferNano.computeInt32Size(4, (int) score);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(5, seatIndex);
        computedSize += CodedOutputByteBufferNano.computeBoolSize(6, isBot);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(7, level);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(8, version);
        computedSize += CodedOutputByteBufferNano.computeInt32Size(9, mode);
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public JoinGameRequest readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    name = input.readString();
                    break;
                }
                case 18: {
                    playerId = input.readString();
                    break;
                }
                case 24: {
                    isMale = input.readBool();
                    break;
                }
                case 32: {
                    // readInt32 gives an int that widens to long, so a negative wire value comes
                    // back as a negative score.
                    score = input.readInt32();
                    break;
                }
                case 40: {
                    // If field 5 is absent, a new instance keeps the declared -1, not 0.
                    seatIndex = input.readInt32();
                    break;
                }
                case 48: {
                    isBot = input.readBool();
                    break;
                }
                case 56: {
                    level = input.readInt32();
                    break;
                }
                case 64: {
                    version = input.readInt32();
                    break;
                }
                case 72: {
                    mode = input.readInt32();
                    break;
                }
            }
        }
    }
}
