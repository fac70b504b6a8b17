// Stands in for an ad-SDK internal module holder chosen by a kind number (R8 name).
package com.google.android.gms.internal.ads;

public final class x41 {
    public final int kind;

    public x41(int kind) {
        this.kind = kind;
    }
}
