// Stands in for an ad-SDK service (R8 name): u = its core.
package com.google.android.gms.internal.ads;

public class zn2 {
    public co2 u;
}
