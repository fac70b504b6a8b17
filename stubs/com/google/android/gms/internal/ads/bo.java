// Stands in for an ad-SDK protobuf message holding a to message (R8 name).
package com.google.android.gms.internal.ads;

public final class bo {
    public to zoo = new to();

    /** Sets the nested message. */
    public static void C(bo message, to zoo) {
        message.zoo = zoo;
    }

    public to A() {
        return zoo;
    }

    /** A builder starting from this message. */
    public ao i() {
        return new ao(this);
    }

    bo copy() {
        bo copy = new bo();
        copy.zoo = zoo;
        return copy;
    }
}
