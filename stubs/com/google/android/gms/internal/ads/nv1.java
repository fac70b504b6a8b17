// Stands in for an ad-SDK internal channel that can be run (R8 name).
package com.google.android.gms.internal.ads;

public interface nv1 {
    void g();
}
