// Stands in for an ad-SDK reload task (R8 name).
package com.google.android.gms.internal.ads;

public interface x60 {
    void U(Object unit);
}
