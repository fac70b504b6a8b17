// Stands in for the ad SDK's JSON request serializer holder (R8 name).
package com.google.android.gms.internal.ads;

public final class d81 {
    public static final ez1 d = value -> value;
}
