/*
 * Encodes the table's users as repeated field 1, one length-delimited UserInfo record per array
 * slot. An empty list writes nothing and sizes to 0, and reading empty input returns at once with
 * users unchanged. readFrom counts each run of field 1 records, grows the array once per run and
 * appends, so earlier users are kept.
 */
package com.solrirel.game.doudizhu.protocol.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Users at the table (11/1102).
 */
public final class UserListMessage extends MessageNano {

    public UserInfo[] users = UserInfo.EMPTY;

    @java.lang.Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        for (final UserInfo element : users) {
            output.writeMessage(1, element);
        }
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int computedSize = 0;
        for (final UserInfo element : users) {
            computedSize += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
        return computedSize;
    }

    @java.lang.Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFrom(input);
    }

    public UserListMessage readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Example with users empty and two records in a row: arrayLength is 2, so the
                    // array becomes length 2. The loop reads slot 0 and the tag that follows it,
                    // and slot 1 is read below.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    final int i = users.length;
                    final UserInfo[] newArray = new UserInfo[i + arrayLength];
                    java.lang.System.arraycopy(users, 0, newArray, 0, i);
                    users = newArray;
                    for (int j = i; j < users.length - 1; j++) {
                        users[j] = new UserInfo();
                        input.readMessage(users[j]);
                        // Consumes the next record's tag 10 so that readMessage begins at that
                        // record's length.
                        input.readTag();
                    }
                    users[users.length - 1] = new UserInfo();
                    // The final record's trailing tag is left for the outer loop to read.
                    input.readMessage(users[users.length - 1]);
                    break;
                }
            }
        }
    }
}
