// Stands in for an ad-SDK request decorator (R8 name).
package com.google.android.gms.internal.ads;

public interface tn {
    void h(cp builder);
}
