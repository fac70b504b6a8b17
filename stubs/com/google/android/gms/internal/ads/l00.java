// Stands in for the ad SDK's JSON response parser holder (R8 name).
package com.google.android.gms.internal.ads;

public final class l00 {
    public static final p00.Parser c = json -> json;
}
