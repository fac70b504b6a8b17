// Stands in for the ad SDK's HTTP request builder (R8 name): pairs the request with the response.
package com.google.android.gms.internal.ads;

public final class q81 implements ez1 {
    public final Object request;
    public final Object settings;
    public final dt1 tracker;

    public q81(Object request, Object settings, dt1 tracker) {
        this.request = request;
        this.settings = settings;
        this.tracker = tracker;
    }

    @Override
    public Object apply(Object response) {
        return new Object[]{request, response};
    }
}
