// Stands in for the ad SDK's final response step (R8 name).
package com.google.android.gms.internal.ads;

public final class n71 implements ez1 {
    public final int kind;
    public final p71 pipeline;

    public n71(int kind, p71 pipeline) {
        this.kind = kind;
        this.pipeline = pipeline;
    }

    @Override
    public Object apply(Object normalized) {
        return normalized;
    }
}
