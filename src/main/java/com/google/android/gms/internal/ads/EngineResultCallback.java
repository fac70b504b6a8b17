/*
 * Receives the outcome of one JSON exchange through two methods: j for a response object and i for
 * an error string. Each passes exactly one result or error on to the held callback and then calls
 * lease.e() from a finally block.
 */
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class EngineResultCallback implements vx {
    public final p00 parser;
    public final zz lease;
    public final za0 callback;

    public EngineResultCallback(zz lease, p00 parser, za0 callback) {
        this.parser = parser;
        this.lease = lease;
        this.callback = callback;
    }

    /**
     * A parsed result goes to callback.a and a JSONException to callback.b. An
     * IllegalStateException is swallowed. The finally block always calls lease.e(), on success and
     * on every failure.
     */
    @Override
    public final void j(JSONObject jsonObject) {
        try {
            callback.a(parser.a.b(jsonObject));
        } catch (IllegalStateException unused) {
        } catch (JSONException e) {
            callback.b(e);
        } finally {
            lease.e();
        }
    }

    @Override
    public final void i(String error) {
        try {
            // A null message still produces an error, only one built without text, so callback.b
            // is reached for every input.
            if (error == null) {
                callback.b(new g00());
            } else {
                callback.b(new g00(error));
            }
        } catch (IllegalStateException unused) {
        } finally {
            lease.e();
        }
    }
}
