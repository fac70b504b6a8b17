// Stands in for the ad SDK's proxy response step (R8 name).
package com.google.android.gms.internal.ads;

public final class m71 implements js1.AsyncStep {
    public final Object source;

    public m71(Object source) {
        this.source = source;
    }

    @Override
    public d52 apply(Object response) {
        return sz.G(response);
    }
}
