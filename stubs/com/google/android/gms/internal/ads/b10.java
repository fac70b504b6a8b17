// Stands in for the ad SDK's mediation adapter creator; no mediation adapters are bundled.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class b10 {
    /** Initialises the bundled adapters and returns each one's state: none here. */
    public Map<String, String> initializeAdapters() {
        return new HashMap<>();
    }
}
