// Stands in for the ad SDK's video-view listener type (R8 name).
package com.google.android.gms.internal.ads;

public interface pb0 {
}
