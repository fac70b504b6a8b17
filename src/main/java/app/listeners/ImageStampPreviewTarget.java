/*
 * Receives a loaded bitmap and adds it as a new overlay image through the ImageStampsActivity's
 * overlay controller, so each load adds another image; nothing happens while the controller is
 * null, and clearing the load does nothing.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.talmerio.signaturemaker.Activities.ImageStampsActivity;

import target.BitmapTarget;

public final class ImageStampPreviewTarget extends BitmapTarget<Bitmap> {
    public final ImageStampsActivity activity;
    public ImageStampPreviewTarget(ImageStampsActivity activity) { this.activity = activity; }

    @Override public void onLoadCleared(Drawable placeholder) {}

    @Override public void onResourceReady(Bitmap bitmap) {
        if (activity.overlayController != null) {
            activity.overlayController.addImage(bitmap, activity);
        }
    }
}
