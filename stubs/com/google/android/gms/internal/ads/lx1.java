// Stands in for the ad SDK's signal options (R8 name).
package com.google.android.gms.internal.ads;

public final class lx1 {
}
