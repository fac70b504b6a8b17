// Stands in for an ad-SDK internal consumer interface (R8 name).
package com.google.android.gms.internal.ads;

public interface ho1 {
    void g_4(Object value);
}
