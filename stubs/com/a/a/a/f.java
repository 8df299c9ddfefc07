// Stand-in for the renamed protobuf-nano runtime that protocol/Messages.java is generated against:
// the wire-format helpers. It hands on to com.google.protobuf.nano.WireFormatNano.
package com.a.a.a;

import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public class f {

    public static final byte[] l = WireFormatNano.EMPTY_BYTES;

    /** Skips an unknown field; false ends the read. */
    public static boolean a(a input, int tag) throws IOException {
        return WireFormatNano.parseUnknownField(input.in, tag);
    }

    /** Counts the run of fields with this tag, from the one just read, and rewinds. */
    public static int b(a input, int tag) throws IOException {
        return WireFormatNano.getRepeatedFieldArrayLength(input.in, tag);
    }
}
