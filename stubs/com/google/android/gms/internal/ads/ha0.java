// Stands in for the ad SDK's shared utility instance (R8 name).
package com.google.android.gms.internal.ads;

public final class ha0 {
}
