package app.listeners;

import android.graphics.Bitmap;

import callbacks.EditorEventListener;
import models.StampItem;
import com.talmerio.signaturemaker.Activities.SignImageActivity;

public final class SignImageStampSelectListener implements EditorEventListener {
    public final SignImageActivity activity;

    public SignImageStampSelectListener(SignImageActivity signImageActivity) {
        this.activity = signImageActivity;
    }

    @Override
    public final void onItemSelected(int position) {
        SignImageActivity activity = this.activity;
        // An invalid position throws from get, and a null entry is ignored. Otherwise the entry's
        // path feeds a Bitmap request finished by SignImageLoadTarget.
        StampItem imageItem = activity.savedItems.get(position);
        if (imageItem != null) {
            com.bumptech.glide.RequestBuilder<Bitmap> load = com.bumptech.glide.Glide.with(activity.activityRef).asBitmap().load(imageItem.path);
            load.into(new SignImageLoadTarget(activity));
        }
    }
}
