// Stands in for an ad-SDK protobuf message holding a token (R8 name).
package com.google.android.gms.internal.ads;

public final class to {
    public String token = "";

    /** Sets the token. */
    public static void A(to message, String token) {
        message.token = token;
    }

    /** A builder starting from this message. */
    public ro i() {
        return new ro(this);
    }

    to copy() {
        to copy = new to();
        copy.token = token;
        return copy;
    }
}
