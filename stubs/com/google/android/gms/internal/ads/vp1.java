// Stands in for an ad-SDK request message holding a token (R8 name).
package com.google.android.gms.internal.ads;

public final class vp1 {
    public final String b;

    public vp1(String b) {
        this.b = b;
    }
}
