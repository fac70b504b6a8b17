/*
 * Starts loading the stamp picked from the stamp list of the image stamp screen.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.talmerio.signaturemaker.Activities.ImageStampsActivity;

import models.StampItem;

/**
 * Loads the picked stamp image from its path as a Bitmap through Glide. The result goes to an
 * ImageStampLoadTarget bound to this activity.
 */
public final class ImageStampSelectListener implements callbacks.EditorEventListener {
    public final ImageStampsActivity activity;

    public ImageStampSelectListener(ImageStampsActivity imageStampsActivity) {
        this.activity = imageStampsActivity;
    }

    @Override
    public final void onItemSelected(int position) {
        ImageStampsActivity imageStampsActivity = this.activity;
        // A position outside stampList throws from get.
        StampItem stampItem = imageStampsActivity.stampList.get(position);
        // A null entry loads nothing.
        if (stampItem != null) {
            // The path is handed to Glide as given. Glide.with(activityRef) ties the load to that
            // activity's lifecycle.
            com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(imageStampsActivity.activityRef).asBitmap().load(stampItem.path);
            requestBuilder.into(new ImageStampLoadTarget(imageStampsActivity));
        }
    }
}
