// Stands in for the ad SDK's server response with its JSON (R8 name).
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class p81 {
    public final JSONObject json;
    public final g60 info;

    public p81(JSONObject json, g60 info) {
        this.json = json;
        this.info = info;
    }
}
