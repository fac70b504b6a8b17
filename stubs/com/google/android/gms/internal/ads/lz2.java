// Stands in for an ad-SDK holder (R8 name): b = the held service.
package com.google.android.gms.internal.ads;

public class lz2 {
    public Object b;
}
