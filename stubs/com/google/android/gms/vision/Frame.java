// Stand-in for Mobile Vision's Frame: the bitmap handed to a detector and its size.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {
    public final Metadata metadata = new Metadata();
    public Bitmap bitmap;

    public static class Metadata {
        public int width;
        public int height;
    }
}
