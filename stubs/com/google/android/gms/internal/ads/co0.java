// Stands in for the ad SDK's pre-processing step (R8 name): hands on the response JSON.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class co0 implements ez1 {
    public final JSONObject json;
    public final g60 info;

    public co0(JSONObject json, g60 info) {
        this.json = json;
        this.info = info;
    }

    @Override
    public Object apply(Object proxied) {
        return json;
    }
}
