// Stands in for the ad SDK's request pipeline parts (R8 name).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class p71 {
    public final Object a;
    public final js1 b;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Context g;
    public final e52 h;

    public p71(Object a, js1 b, Object d, Object e, Object f, Context g, e52 h) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
