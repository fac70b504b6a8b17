/*
 * Receives the loaded watermark image for the image watermark screen and stores it on the
 * activity. If a base image is already set, it builds a watermark config from the activity's
 * current opacity, rotation, text color, font and size. It then renders that config, shows the
 * result in the preview and keeps the config as currentWatermark.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import target.BitmapTarget;
import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;
import com.talmerio.signaturemaker.Activities.ImageWaterMarkActivity;

public final class WatermarkImageTarget extends BitmapTarget<Bitmap> {
    public final ImageWaterMarkActivity activity;

    public WatermarkImageTarget(ImageWaterMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap) {
        // The overlay is stored before the base check, so it is kept even if no base image has
        // loaded yet, but nothing is rendered in that case.
        activity.watermarkBitmap = bitmap;
        Bitmap baseBitmap = activity.baseBitmap;
        if (baseBitmap != null) {
            WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
            builder.image = baseBitmap;
            builder.overlay = bitmap;
            // Position 11 and offsets 160 and 190 are fixed here rather than taken from the
            // activity, so only the other fields follow the user's settings.
            builder.position = 11;
            builder.alpha = activity.opacityValue;
            builder.offsetX = 160;
            builder.offsetY = 190;
            builder.rotation = activity.rotationValue;
            builder.textColor = activity.textColor;
            builder.fontPath = activity.fontName;
            builder.backgroundColor = 0;
            builder.textSize = activity.sizeValue;
            WatermarkConfig config = new WatermarkConfig(builder);
            activity.currentWatermark = config;
            // A new renderer is built on every load, and its output replaces the preview image
            // entirely rather than adding to it.
            WatermarkRenderer renderer = new WatermarkRenderer(activity.selfActivity);
            Bitmap result = renderer.render(config);
            activity.binding.previewImage.setImageBitmap(result);
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }
}
