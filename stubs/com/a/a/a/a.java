// Stand-in for the renamed protobuf-nano runtime that protocol/Messages.java is generated against:
// the reader. It hands on to com.google.protobuf.nano.CodedInputByteBufferNano.
package com.a.a.a;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

public class a {

    final CodedInputByteBufferNano in;

    a(CodedInputByteBufferNano in) {
        this.in = in;
    }

    /** The next tag; 0 at the end of input. */
    public int a() throws IOException {
        return in.readTag();
    }

    public int c() throws IOException {
        return in.readInt32();
    }

    public boolean d() throws IOException {
        return in.readBool();
    }

    public String e() throws IOException {
        return in.readString();
    }

    public byte[] f() throws IOException {
        return in.readBytes();
    }

    /** Reads a length-delimited nested message into msg. */
    public void a(d msg) throws IOException {
        in.readMessage(msg);
    }
}
