// Stands in for an ad-SDK internal handler instance (R8 name).
package com.google.android.gms.internal.ads;

public final class yr1 {
}
