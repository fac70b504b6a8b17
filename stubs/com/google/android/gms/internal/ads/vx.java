// Stands in for the ad SDK's JavaScript-engine result callback (R8 name).
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface vx {
    void j(JSONObject result);

    void i(String error);
}
