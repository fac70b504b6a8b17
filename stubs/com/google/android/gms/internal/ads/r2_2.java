// Stands in for one of the ad SDK's copies of an ExoPlayer extractor (R8 name).
package com.google.android.gms.internal.ads;

public final class r2_2 implements c03 {
}
