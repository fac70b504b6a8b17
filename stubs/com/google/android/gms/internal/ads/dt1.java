// Stands in for the ad SDK's latency tracker (R8 name).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class dt1 {
    public final Context context;
    public final int id;

    public dt1(Context context, int id) {
        this.context = context;
        this.id = id;
    }
}
