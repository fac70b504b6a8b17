// Stands in for protobuf-lite's InvalidProtocolBufferException (clearcut's copy, R8 name).
package com.google.android.gms.internal.clearcut;

import java.io.IOException;

public class u0 extends IOException {
    public u0(String message) {
        super(message);
    }

    public static u0 a() {
        return new u0("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    public static u0 b() {
        return new u0("Protocol message end-group tag did not match expected tag.");
    }

    public static u0 c() {
        return new u0("Protocol message had invalid UTF-8.");
    }
}
