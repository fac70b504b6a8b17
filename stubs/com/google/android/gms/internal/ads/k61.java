// Stands in for the ad SDK's copy of ExoPlayer's ParsableByteArray (R8 name).
package com.google.android.gms.internal.ads;

public final class k61 {
    public byte[] a = new byte[0];
    public int limit;
    public int position;

    /** Resets to the given limit, growing the array when it is too small. */
    public void b(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }
}
