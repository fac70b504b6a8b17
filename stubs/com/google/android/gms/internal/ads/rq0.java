// Stands in for an ad-SDK internal listener with two callbacks (R8 name).
package com.google.android.gms.internal.ads;

public interface rq0 {
    void l();

    void q();
}
