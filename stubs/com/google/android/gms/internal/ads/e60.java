// Stands in for the ad SDK's ad request parcel (R8 name): A is the request.
package com.google.android.gms.internal.ads;

public final class e60 {
    public final Object A;

    public e60(Object A) {
        this.A = A;
    }
}
