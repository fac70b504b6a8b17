// Stands in for the builder of the ad-SDK message dp (R8 name).
package com.google.android.gms.internal.ads;

public final class cp {
    public dp v;

    public cp(dp message) {
        v = message;
    }

    /** Copies the message before it is changed, so the source stays as it was. */
    public void k() {
        v = v.copy();
    }
}
