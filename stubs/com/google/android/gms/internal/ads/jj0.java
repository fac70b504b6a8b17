// Stands in for an ad-SDK internal module holder chosen by a kind number (R8 name).
package com.google.android.gms.internal.ads;

public final class jj0 {
    public final int kind;

    public jj0(int kind) {
        this.kind = kind;
    }
}
