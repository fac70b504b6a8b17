/*
 * Adds a saved stamp to the image signing screen: a tapped row position selects an entry of the
 * activity's savedItems, and the bitmap Glide loads from its path is handed to SignImageLoadTarget
 * for that activity.
 */
package app.listeners;

import android.graphics.Bitmap;

import callbacks.EditorEventListener;
import models.StampItem;
import com.talmerio.signaturemaker.Activities.SignImageActivity;

public final class SignImageStampSelectListener implements EditorEventListener {
    /**
     * The one screen every tap applies to, set once in the constructor.
     */
    public final SignImageActivity activity;

    public SignImageStampSelectListener(SignImageActivity signImageActivity) {
        this.activity = signImageActivity;
    }

    @Override
    public final void onItemSelected(int position) {
        // An invalid position throws from get, and a null entry is ignored. Otherwise the entry's
        // path feeds a Bitmap request finished by SignImageLoadTarget.
        StampItem stampItem = activity.savedItems.get(position);
        if (stampItem != null) {
            com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(activity.activityRef).asBitmap().load(stampItem.path);
            request.into(new SignImageLoadTarget(activity));
        }
    }
}
