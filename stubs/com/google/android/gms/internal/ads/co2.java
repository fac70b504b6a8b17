// Stands in for an ad-SDK core class (R8 name): X a constant, p its event logger.
package com.google.android.gms.internal.ads;

public final class co2 {
    public static final int X = 4;

    public bq2 p;
}
