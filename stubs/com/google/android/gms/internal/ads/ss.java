// Stands in for the ad SDK's client-side flag holders: a = initialise on a background thread, b = initialise on the serial executor.
package com.google.android.gms.internal.ads;

public class ss {
    public static final ss a = new ss(Boolean.FALSE);
    public static final ss b = new ss(Boolean.FALSE);

    public final Object value;

    public ss(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
