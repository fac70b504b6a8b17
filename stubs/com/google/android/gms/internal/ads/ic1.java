// Stands in for an ad-SDK constants class (R8 name).
package com.google.android.gms.internal.ads;

public final class ic1 {
    public static final int a = 0;
}
