/*
 * Receives a loaded Bitmap and shows it in the wrapped ImageView. SavedPreviewActivity hands it to
 * Glide for the full-screen zoom dialog.
 */
package com.talmerio.signaturemaker.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import target.BitmapTarget;

public final class BitmapImageTarget extends BitmapTarget<Bitmap> {
    public final ImageView imageView;

    public BitmapImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onResourceReady(Bitmap resource) {
        imageView.setImageBitmap(resource);
    }

    /**
     * The target keeps no reference to the bitmap, so clearing has nothing to release.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // No work to do here
    }
}
