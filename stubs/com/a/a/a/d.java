// Stand-in for the renamed protobuf-nano runtime that protocol/Messages.java is generated against:
// the message base. It hands on to com.google.protobuf.nano.MessageNano (protobuf-javanano).
package com.a.a.a;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public abstract class d extends MessageNano {

    /** Writes the fields. */
    public abstract void a(b output) throws IOException;

    /** The size from the last b(). */
    public abstract int a();

    /** Computes the size and caches it. */
    public abstract int b();

    /** Merges fields read from input. */
    public abstract d a(a input) throws IOException;

    @Override
    public int getCachedSize() {
        return a();
    }

    @Override
    public int getSerializedSize() {
        return b();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        a(new b(output));
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return a(new a(input));
    }

    public static byte[] a(d msg) {
        return MessageNano.toByteArray(msg);
    }

    public static <T extends d> T a(T msg, byte[] data) throws c {
        try {
            return MessageNano.mergeFrom(msg, data);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new c(e.getMessage());
        }
    }
}
