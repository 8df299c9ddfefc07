// Stand-in for the renamed protobuf-nano runtime that protocol/Messages.java is generated against:
// the exception for bytes that do not parse.
package com.a.a.a;

import java.io.IOException;

public class c extends IOException {

    public c(String message) {
        super(message);
    }
}
