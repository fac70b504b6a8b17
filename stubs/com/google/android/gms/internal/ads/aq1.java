// Stands in for an ad-SDK request wrapper (R8 name): its b holds the request message in v.
package com.google.android.gms.internal.ads;

public final class aq1 {
    public static final class Holder {
        public final Object v;

        public Holder(Object v) {
            this.v = v;
        }
    }

    public final Holder b;

    public aq1(vp1 request) {
        this.b = new Holder(request);
    }
}
