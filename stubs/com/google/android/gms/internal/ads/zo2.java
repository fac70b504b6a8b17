// Stands in for an ad-SDK reload service (R8 name): e is the unit it hands to tasks.
package com.google.android.gms.internal.ads;

public final class zo2 {
    public final Object e;

    public zo2(Object e) {
        this.e = e;
    }
}
