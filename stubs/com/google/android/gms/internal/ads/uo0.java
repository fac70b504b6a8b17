// Stands in for the ad SDK's ad loader (R8 name): n is its request pipeline.
package com.google.android.gms.internal.ads;

public final class uo0 {
    public final p71 n;

    public uo0(p71 n) {
        this.n = n;
    }
}
