package app.listeners;

import android.graphics.Bitmap;

import app.adapter.EditorEventListener;
import app.model.ImageItem2;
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
        // source feeds a Bitmap request finished by ImageLoadCallback.
        ImageItem2 imageItem = activity.savedItems.get(position);
        if (imageItem != null) {
            com.bumptech.glide.n_2<Bitmap> load = com.bumptech.glide.b_2.e(activity.activityRef).k().z(imageItem.source);
            load.x(new ImageLoadCallback(activity), load);
        }
    }
}
