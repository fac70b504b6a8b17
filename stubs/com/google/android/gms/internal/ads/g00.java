// Stands in for the ad SDK's JavaScript-engine failure (R8 name).
package com.google.android.gms.internal.ads;

public final class g00 extends Exception {
    public g00() {
    }

    public g00(String message) {
        super(message);
    }
}
