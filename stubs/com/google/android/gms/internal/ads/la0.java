// Stands in for the ad SDK's logger: h = error, b = debug.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class la0 {
    public static void h(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }
}
