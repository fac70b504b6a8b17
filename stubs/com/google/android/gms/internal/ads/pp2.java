// Stands in for an ad-SDK continuation value (R8 name).
package com.google.android.gms.internal.ads;

public final class pp2 {
}
