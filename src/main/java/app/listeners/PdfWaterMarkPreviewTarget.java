/*
 * Receives a loaded watermark image for the PdfWaterMarkActivity, stores it as watermarkBitmap
 * and, when a background is present, renders the watermark over it and shows the result in
 * ivTransparent. Clearing the load does nothing.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.talmerio.signaturemaker.Activities.PdfWaterMarkActivity;

import target.BitmapTarget;
import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

public final class PdfWaterMarkPreviewTarget extends BitmapTarget<Bitmap> {
    public final PdfWaterMarkActivity activity;
    public PdfWaterMarkPreviewTarget(PdfWaterMarkActivity activity) { this.activity = activity; }

    @Override
    public void onLoadCleared(Drawable placeholder) {}

    @Override
    public void onResourceReady(Bitmap bitmap) {
        // Stored before the background check so that the opacity and scale listeners can use it
        // later, even when no background is loaded yet.
        activity.watermarkBitmap = bitmap;
        if (activity.backgroundBitmap != null) {
            WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
            builder.image = activity.backgroundBitmap;
            // The fresh bitmap is passed directly as the overlay; it is the same object just
            // stored in watermarkBitmap.
            builder.overlay = bitmap;
            builder.position = 11;
            // Alpha comes from the activity's stored opacity, the value the opacity listener last
            // kept.
            builder.alpha = activity.opacity;
            builder.offsetX = 160;
            builder.offsetY = 190;
            builder.rotation = activity.rotation;
            builder.textColor = activity.watermarkColor;
            builder.fontPath = activity.fontPath;
            builder.backgroundColor = 0;
            // Size comes from the stored watermarkSize, the value the scale listener last kept.
            builder.textSize = activity.watermarkSize;
            activity.watermarkConfig = new WatermarkConfig(builder);
            WatermarkRenderer renderer = new WatermarkRenderer(activity.context);
            Bitmap rendered = renderer.render(activity.watermarkConfig);
            activity.binding.ivTransparent.setImageBitmap(rendered);
        }
    }
}
