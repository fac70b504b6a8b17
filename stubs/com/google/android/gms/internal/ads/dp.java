// Stands in for an ad-SDK protobuf message holding a bo message (R8 name).
package com.google.android.gms.internal.ads;

public final class dp {
    public bo movement = new bo();

    /** Sets the nested message. */
    public static void H(dp message, bo movement) {
        message.movement = movement;
    }

    public bo y() {
        return movement;
    }

    dp copy() {
        dp copy = new dp();
        copy.movement = movement;
        return copy;
    }
}
