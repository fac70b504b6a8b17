// Stands in for an ad-SDK remote service call (R8 name).
package com.google.android.gms.internal.ads;

public interface u80 {
    void h(lg0 service);
}
