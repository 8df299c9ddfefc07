/*
 * Serializes the multiple as an int32 in field 1 and each CardEntry as its own length-delimited
 * field 2 record, in array order. On read, each run of consecutive field 2 records is counted
 * first so the array grows once per run. Entries are appended to whatever the array already holds,
 * so merging twice extends the list.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Shown hands (13/1307) and the show-cards multiple.
 */
public final class LastCardsMessage extends MessageNano {

    public int multiple = 0;

    public CardEntry[] entries = CardEntry.EMPTY;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        output.writeInt32(1, multiple);
        // An empty array writes nothing for field 2. The size loop below must match this one
        // record for record.
        for (final CardEntry element : entries) {
            output.writeMessage(2, element);
        }
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        computedSize += CodedOutputByteBufferNano.computeInt32Size(1, multiple);
        for (final CardEntry element : entries) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public LastCardsMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    multiple = input.readInt32();
                    break;
                }
                case 18: {
                    // Counts the back-to-back field 2 records, starting at the one just tagged,
                    // without moving the read position. For example, three in a row with i = 0
                    // gives 3, so the loop fills slots 0 and 1 and the last slot is read below.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    final int i = entries.length;
                    final CardEntry[] newArray = new CardEntry[i + arrayLength];
                    java.lang.System.arraycopy(entries, 0, newArray, 0, i);
                    entries = newArray;
                    for (int j = i; j < entries.length - 1; j++) {
                        entries[j] = new CardEntry();
                        input.readMessage(entries[j]);
                        // Consumes the next record's tag, which the count guarantees is 18, so the
                        // next readMessage starts at its length.
                        input.readTag();
                    }
                    // The last record is read outside the loop so the tag after it stays for the
                    // outer readTag.
                    entries[entries.length - 1] = new CardEntry();
                    input.readMessage(entries[entries.length - 1]);
                    break;
                }
            }
        }
    }
}
