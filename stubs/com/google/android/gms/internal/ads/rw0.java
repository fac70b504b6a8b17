// Stands in for an ad-SDK result consumer (R8 name).
package com.google.android.gms.internal.ads;

public interface rw0 {
    void g_4(Object result);
}
