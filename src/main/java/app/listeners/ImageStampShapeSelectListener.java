/*
 * Starts loading the stamp shape picked from the shape list.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.talmerio.signaturemaker.Activities.ImageStampsActivity;

/**
 * Loads the drawable at shapeIconIds[position] through Glide into an ImageStampPreviewTarget.
 */
public final class ImageStampShapeSelectListener implements callbacks.EditorEventListener {
    public final ImageStampsActivity activity;

    public ImageStampShapeSelectListener(ImageStampsActivity imageStampsActivity) {
        this.activity = imageStampsActivity;
    }

    @Override
    public final void onItemSelected(int position) {
        ImageStampsActivity imageStampsActivity = this.activity;
        int iconId = imageStampsActivity.shapeIconIds[position];
        // A position outside the array throws. An id of -1 marks an empty slot and loads nothing.
        if (iconId != -1) {
            // load(int) makes Glide treat the value as a drawable resource id.
            com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(imageStampsActivity.activityRef).asBitmap().load(iconId);
            // The bitmap arrives later in an ImageStampPreviewTarget, a different target from the
            // one ImageStampSelectListener uses for stamps.
            requestBuilder.into(new ImageStampPreviewTarget(imageStampsActivity));
        }
    }
}
