package app.listeners;

import android.graphics.Bitmap;

import callbacks.EditorEventListener;
import models.ImageItem;
import com.talmerio.signaturemaker.Activities.ImageWaterMarkActivity;

public final class WatermarkSelectListener implements EditorEventListener {
    public final ImageWaterMarkActivity activity;

    public WatermarkSelectListener(ImageWaterMarkActivity imageWaterMarkActivity) {
        this.activity = imageWaterMarkActivity;
    }

    @Override
    public final void onItemSelected(int position) {
        // The cast assumes savedImages holds ImageItem entries, and an invalid position throws. A
        // null entry is ignored; otherwise its source feeds a Bitmap request finished by
        // WatermarkImageTarget.
        ImageItem imageItem = (ImageItem) activity.savedImages.get(position);
        if (imageItem != null) {
            com.bumptech.glide.RequestBuilder<Bitmap> load = com.bumptech.glide.Glide.with(activity.selfActivity).asBitmap().load(imageItem.path);
            load.into(new WatermarkImageTarget(activity));
        }
    }
}
