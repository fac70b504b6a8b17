// Stands in for the ad SDK's server response info (R8 name).
package com.google.android.gms.internal.ads;

public final class g60 {
}
