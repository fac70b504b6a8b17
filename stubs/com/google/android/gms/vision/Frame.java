// Stand-in for Mobile Vision's Frame: the bitmap handed to a detector and its size.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {
    public final Metadata a = new Metadata();
    public Bitmap b;

    public static class Metadata {
        public int a;
        public int b;
    }
}
