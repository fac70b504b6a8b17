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
    public void onResourceReady(Bitmap result) {
        Bitmap bitmap = (Bitmap) result;
        PdfWaterMarkActivity a = activity;
        // Stored before the background check so the slider listeners can render with it once a
        // background exists.
        a.watermarkBitmap = bitmap;
        // The render uses the current opacity, rotation and size, so the preview matches the
        // sliders.
        if (a.backgroundBitmap != null) {
            WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
            builder.image = a.backgroundBitmap;
            builder.overlay = bitmap;
            builder.position = 11;
            // opacity, rotation and watermarkSize are whatever the slider listeners last accepted.
            builder.alpha = a.opacity;
            builder.offsetX = 160;
            builder.offsetY = 190;
            builder.rotation = a.rotation;
            builder.textColor = a.watermarkColor;
            builder.fontPath = a.fontPath;
            builder.backgroundColor = 0;
            builder.textSize = a.watermarkSize;
            a.watermarkConfig = new WatermarkConfig(builder);
            WatermarkRenderer renderer = new WatermarkRenderer(a.context);
            Bitmap rendered = renderer.render(a.watermarkConfig);
            a.binding.ivTransparent.setImageBitmap(rendered);
        }
    }
}
