package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class o00 implements vx {
    public final p00 c;
    public final zz a;
    public final za0 b;

    public o00(zz lease, p00 parser, za0 callback) {
        this.c = parser;
        this.a = lease;
        this.b = callback;
    }

    /**
     * A parsed result goes to callback.a and a JSONException to callback.b. An
     * IllegalStateException is swallowed. The finally block always calls lease.e(), on success and
     * on every failure.
     */
    @Override
    public final void j(JSONObject jsonObject) {
        za0 callback = this.b;
        zz lease = this.a;
        try {
            // never runs; lets the JSONException handler below compile
            if (false) {
                throw (JSONException) null;
            }
            callback.a(this.c.a.b(jsonObject));
        } catch (IllegalStateException unused) {
        } catch (JSONException e) {
            callback.b(e);
        } finally {
            lease.e();
        }
    }

    @Override
    public final void i(String str) {
        za0 callback = this.b;
        zz lease = this.a;
        try {
            if (str == null) {
                callback.b(new g00());
            } else {
                callback.b(new g00(str));
            }
        } catch (IllegalStateException unused) {
        } finally {
            lease.e();
        }
    }
}
