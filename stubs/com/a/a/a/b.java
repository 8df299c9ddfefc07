// Stand-in for the renamed protobuf-nano runtime that protocol/Messages.java is generated against:
// the writer and the field sizes. It hands on to com.google.protobuf.nano.CodedOutputByteBufferNano.
package com.a.a.a;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public class b {

    final CodedOutputByteBufferNano out;

    b(CodedOutputByteBufferNano out) {
        this.out = out;
    }

    public void a(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    public void a(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    public void a(int field, String value) throws IOException {
        out.writeString(field, value);
    }

    public void a(int field, byte[] value) throws IOException {
        out.writeBytes(field, value);
    }

    /** Writes the length from msg.a(), the size its last b() cached. */
    public void a(int field, d msg) throws IOException {
        out.writeMessage(field, msg);
    }

    public static int b(int field, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(field, value);
    }

    public static int b(int field, boolean value) {
        return CodedOutputByteBufferNano.computeBoolSize(field, value);
    }

    public static int b(int field, String value) {
        return CodedOutputByteBufferNano.computeStringSize(field, value);
    }

    public static int b(int field, byte[] value) {
        return CodedOutputByteBufferNano.computeBytesSize(field, value);
    }

    /** Calls msg.b(), so the size a(int, d) later writes matches. */
    public static int b(int field, d msg) {
        return CodedOutputByteBufferNano.computeMessageSize(field, msg);
    }
}
