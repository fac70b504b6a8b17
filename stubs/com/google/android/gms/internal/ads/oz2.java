// Stands in for the ad SDK's copy of ExoPlayer's Ac4Util.SyncFrameInfo (R8 name).
package com.google.android.gms.internal.ads;

public final class oz2 {
    public final int sampleRate;
    public final int frameSize;
    public final int sampleCount;

    public oz2(int sampleRate, int frameSize, int sampleCount) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.sampleCount = sampleCount;
    }
}
