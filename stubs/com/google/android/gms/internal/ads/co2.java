// Stands in for an ad-SDK constants class (R8 name).
package com.google.android.gms.internal.ads;

public final class co2 {
    public static final int X = 4;
}
