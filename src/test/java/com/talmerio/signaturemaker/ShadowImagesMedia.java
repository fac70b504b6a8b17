/*
 * Replaces MediaStore.Images.Media.getBitmap under Robolectric with a version that opens the Uri
 * through the given ContentResolver and decodes the real bytes, so tests see the actual image
 * content.
 */
package com.talmerio.signaturemaker;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * MediaStore.Images.Media.getBitmap as a device runs it: the Uri's content is decoded (Robolectric's
 * own answer is a blank bitmap whatever the Uri). Registered for every test and the start command
 * in robolectric.properties.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        // The try-with-resources closes the stream even when decoding throws;
        // BitmapFactory.decodeStream returns null rather than throwing for content it cannot
        // decode.
        try (InputStream in = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
