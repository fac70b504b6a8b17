// Stands in for the ad SDK's copy of ExoPlayer's ParsableBitArray (R8 name): reads bits high to low.
package com.google.android.gms.internal.ads;

public final class o51 {
    private final byte[] data;
    private int bitPosition;

    public o51(byte[] data) {
        this.data = data;
    }

    /** Reads up to 32 bits as an int. */
    public int a(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | (f() ? 1 : 0);
        }
        return value;
    }

    /** Reads one bit. */
    public boolean f() {
        int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
        bitPosition++;
        return bit != 0;
    }

    /** Skips bits. */
    public void e(int count) {
        bitPosition += count;
    }
}
