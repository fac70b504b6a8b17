/*
 * Handles a pick in the signature image list by loading the chosen file as a bitmap with Glide and
 * delivering it to a SignImageTarget.
 */
package app.listeners;

import com.talmerio.signaturemaker.Activities.SignImageActivity;

import callbacks.EditorEventListener;
import models.ImageItem;

public final class SignImageSelectListener implements EditorEventListener{
    public final SignImageActivity activity;

    public SignImageSelectListener(SignImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        ImageItem imageData = activity.signFiles.get(position);

        if (imageData != null) {
            // Glide is tied to hostRef, so the load follows that host's lifecycle; a null item
            // loads nothing.
            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(activity.hostRef).asBitmap().load(imageData.path);
            SignImageTarget target = new SignImageTarget(activity);
            request.into(target);
            return;
        }
    }
}
