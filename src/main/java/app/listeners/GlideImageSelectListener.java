package app.listeners;

import android.graphics.Bitmap;

import com.talmerio.signaturemaker.Activities.ImageStampsActivity;

import models.ImageItem2;

/**
 * Loads the picked stamp image from its path as a Bitmap through Glide. The result goes to an
 * ImageStampLoadTarget bound to this activity.
 */
public final class GlideImageSelectListener implements callbacks.EditorEventListener {
    public final ImageStampsActivity activity;

    public GlideImageSelectListener(ImageStampsActivity imageStampsActivity) {
        this.activity = imageStampsActivity;
    }

    @Override
    public final void onItemSelected(int position) {
        ImageStampsActivity imageStampsActivity = this.activity;
        ImageItem2 imageItem2 = imageStampsActivity.colorList.get(position);
        // A null entry loads nothing.
        if (imageItem2 != null) {
            com.bumptech.glide.n_2<Bitmap> requestBuilder = com.bumptech.glide.b_2.e(imageStampsActivity.activityRef).k().z(imageItem2.path);
            requestBuilder.x(new ImageStampLoadTarget(imageStampsActivity), requestBuilder);
        }
    }
}
