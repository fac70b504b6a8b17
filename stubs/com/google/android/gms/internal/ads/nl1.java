// Stands in for the ad SDK's device-id signal (R8 name).
package com.google.android.gms.internal.ads;

public final class nl1 {
    public final Object advertisingInfo;
    public final String androidId;
    public final lx1 options;

    public nl1(Object advertisingInfo, String androidId, lx1 options) {
        this.advertisingInfo = advertisingInfo;
        this.androidId = androidId;
        this.options = options;
    }
}
