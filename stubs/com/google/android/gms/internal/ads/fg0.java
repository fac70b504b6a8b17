// Stands in for an ad-SDK click-through listener (R8 name).
package com.google.android.gms.internal.ads;

public interface fg0 {
    void d(boolean value);
}
