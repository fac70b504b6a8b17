// Stands in for an ad-SDK internal marker interface (R8 name).
package com.google.android.gms.internal.ads;

public interface di2 {
}
