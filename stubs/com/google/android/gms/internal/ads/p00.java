// Stands in for the ad SDK's JavaScript function binding (R8 name): its result parser.
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class p00 implements js1.AsyncStep {
    public interface Parser {
        Object b(JSONObject json) throws JSONException;
    }

    public final Parser a;

    public p00(Parser a) {
        this.a = a;
    }

    /** Parses the JSON value with the parser. */
    @Override
    public d52 apply(Object json) throws JSONException {
        return sz.G(a.b((JSONObject) json));
    }
}
