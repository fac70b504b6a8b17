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
    public void onResourceReady(Bitmap resource) {
        Bitmap bitmap = (Bitmap) resource;
        ImageStampsActivity a = activity;
        // The first load adds a new overlay and remembers its ImageView. Later loads only swap
        // that view's bitmap.
        if (a.previewImage == null) {
            if (a.overlayController != null) {
                a.overlayController.addImage(bitmap, a);
            }
            // If there is no current view, previewImage stays null, so the next load adds yet
            // another overlay.
            if (a.overlayController != null && a.overlayController.getSelectedView() != null) {
                if (a.overlayController.getImageView(a.overlayController.getSelectedView()) != null) {
                    a.previewImage = a.overlayController.getImageView(a.overlayController.getSelectedView());
                }
            }
        } else {
            a.previewImage.setImageBitmap(bitmap);
        }
    }
}
