// Stands in for the builder of the ad-SDK message to (R8 name).
package com.google.android.gms.internal.ads;

public final class ro {
    public to v;

    ro(to message) {
        v = message;
    }

    /** Copies the message before it is changed, so the source stays as it was. */
    public void k() {
        v = v.copy();
    }

    /** The built message. */
    public to i() {
        return v;
    }
}
