// Stands in for the ad SDK's function interface (R8 name).
package com.google.android.gms.internal.ads;

public interface ez1 {
    Object apply(Object value);
}
