package app.listeners;

import android.graphics.Bitmap;

import app.adapter.EditorEventListener;
import app.model.ImageItem;
import com.talmerio.signaturemaker.Activities.ImageWaterMarkActivity;

public final class WatermarkSelectListener implements EditorEventListener {
    public final ImageWaterMarkActivity activity;

    public WatermarkSelectListener(ImageWaterMarkActivity imageWaterMarkActivity) {
        this.activity = imageWaterMarkActivity;
    }

    @Override
    public final void onItemSelected(int position) {
        ImageWaterMarkActivity activity = this.activity;
        // The cast assumes savedImages holds ImageItem entries, and an invalid position throws. A
        // null entry is ignored; otherwise its source feeds a Bitmap request finished by
        // WatermarkLoadCallback.
        ImageItem imageItem = (ImageItem) activity.savedImages.get(position);
        if (imageItem != null) {
            com.bumptech.glide.n_2<Bitmap> load = com.bumptech.glide.b_2.e(activity.selfActivity).k().z(imageItem.source);
            load.x(new WatermarkLoadCallback(activity), load);
        }
    }
}
