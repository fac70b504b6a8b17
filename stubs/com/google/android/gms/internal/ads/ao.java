// Stands in for the builder of the ad-SDK message bo (R8 name).
package com.google.android.gms.internal.ads;

public final class ao {
    public bo v;

    ao(bo message) {
        v = message;
    }

    /** Copies the message before it is changed, so the source stays as it was. */
    public void k() {
        v = v.copy();
    }

    /** The built message. */
    public bo i() {
        return v;
    }
}
