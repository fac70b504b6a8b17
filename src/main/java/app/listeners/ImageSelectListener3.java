package app.listeners;

import android.graphics.Bitmap;

import callbacks.EditorEventListener;
import models.StampItem;
import com.talmerio.signaturemaker.Activities.SignImageActivity;

public final class ImageSelectListener3 implements EditorEventListener {
    public final SignImageActivity activity;

    public ImageSelectListener3(SignImageActivity signImageActivity) {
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
