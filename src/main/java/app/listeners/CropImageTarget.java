/*
 * Receives a loaded Bitmap for CropDocActivity and hands it to the ivCrop view as the image to
 * crop.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import target.BitmapTarget;
import com.talmerio.signaturemaker.Activities.CropDocActivity;

public final class CropImageTarget extends BitmapTarget<Bitmap> {
    public final CropDocActivity activity;

    public CropImageTarget(CropDocActivity cropDocActivity) {
        this.activity = cropDocActivity;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap) {
        this.activity.binding.ivCrop.setImageToCrop(bitmap);
    }

    /**
     * Does nothing, so clearing the load leaves ivCrop's image as it was.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
