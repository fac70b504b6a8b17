// Stands in for the ad SDK's device-id signal source (R8 name).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ml1 {
    public final Context a;

    public ml1(Context a) {
        this.a = a;
    }
}
