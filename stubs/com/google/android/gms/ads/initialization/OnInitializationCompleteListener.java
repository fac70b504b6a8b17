// Stands in for the ad SDK's OnInitializationCompleteListener; the status maps adapter names to their state.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface OnInitializationCompleteListener {
    /**
     * Takes a plain map, while the ad SDK passes an InitializationStatus.
     */
    void onInitializationComplete(Map<String, String> adapterStatus);
}
