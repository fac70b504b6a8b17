// Stands in for the ad SDK's proxy step (R8 name): answers with the prepared request.
package com.google.android.gms.internal.ads;

public final class o71 implements js1.AsyncStep {
    public final p71 pipeline;
    public final e60 request;

    public o71(p71 pipeline, e60 request) {
        this.pipeline = pipeline;
        this.request = request;
    }

    @Override
    public d52 apply(Object prepared) {
        return sz.G(prepared);
    }
}
