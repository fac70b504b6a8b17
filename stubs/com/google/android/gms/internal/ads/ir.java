// Stands in for the ad SDK's flag registry: A8 = initialise off the calling thread; x1 = video metadata events.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ir {
    public static final yq A8 = new yq("gads:init:init_on_bg_thread", Boolean.FALSE);
    public static final yq x1 = new yq("gads:video:metadata_events", Boolean.FALSE);

    /** Loads flag values for the context; no served values exist here, so every flag keeps its default. */
    public static void b(Context context) {
    }
}
