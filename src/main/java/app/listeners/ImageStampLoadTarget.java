/*
 * Receives a loaded bitmap for the ImageStampsActivity: the first load adds it as a new overlay
 * image and remembers that image view as previewImage, and later loads replace the bitmap in that
 * view. Clearing the load does nothing.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.talmerio.signaturemaker.Activities.ImageStampsActivity;

import target.BitmapTarget;

public final class ImageStampLoadTarget extends BitmapTarget<Bitmap> {
    public final ImageStampsActivity activity;
    public ImageStampLoadTarget(ImageStampsActivity activity) { this.activity = activity; }

    @Override
    public void onLoadCleared(Drawable placeholder) {}

    @Override
    public void onResourceReady(Bitmap bitmap) {
        // With no preview yet, the bitmap becomes a new overlay, and the controller's selected
        // image view, if any, is kept so that later loads reuse it instead of adding another
        // overlay.
        if (activity.previewImage == null) {
            if (activity.overlayController != null) {
                activity.overlayController.addImage(bitmap, activity);
            }
            if (activity.overlayController != null && activity.overlayController.getSelectedView() != null) {
                if (activity.overlayController.getImageView(activity.overlayController.getSelectedView()) != null) {
                    activity.previewImage = activity.overlayController.getImageView(activity.overlayController.getSelectedView());
                }
            }
        } else {
            activity.previewImage.setImageBitmap(bitmap);
        }
    }
}
