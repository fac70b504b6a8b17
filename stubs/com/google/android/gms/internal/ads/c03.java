// Stands in for the ad SDK's copy of ExoPlayer's Extractor (R8 name).
package com.google.android.gms.internal.ads;

public interface c03 {
}
