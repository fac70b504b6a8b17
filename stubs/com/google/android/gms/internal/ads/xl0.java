// Stands in for an ad-SDK internal helper instance (R8 name).
package com.google.android.gms.internal.ads;

public final class xl0 {
}
