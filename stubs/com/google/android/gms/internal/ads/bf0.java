// Stands in for the ad SDK's ad WebView (R8 name).
package com.google.android.gms.internal.ads;

public interface bf0 {
    void onPause();

    void onResume();

    void destroy();

    /** Tells the view that its ad was clicked through. */
    void x0();
}
