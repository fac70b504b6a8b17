/*
 * Re-renders the PDF watermark preview as the opacity SeekBar moves. In image mode it draws
 * activity.watermarkBitmap over backgroundBitmap; in any other mode it draws
 * activity.watermarkText. Both paths build a WatermarkConfig from the activity's shared watermark
 * state, with the new progress as alpha, store it in activity.watermarkConfig, render it with a
 * WatermarkRenderer and show the result in ivTransparent. The opacity label is updated on every
 * change, including changes that do not render.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.PdfWaterMarkActivity;

import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

public final class PdfWaterMarkOpacityListener implements SeekBar.OnSeekBarChangeListener {
    public final PdfWaterMarkActivity activity;
    public PdfWaterMarkOpacityListener(PdfWaterMarkActivity activity) { this.activity = activity; }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Image mode is detected by comparing currentMode with the activity's imageMode value.
        if (activity.currentMode == activity.imageMode) {
            // Progress of 10 or less neither renders nor updates activity.opacity, so a stored
            // value set here is always above 10; e.g. dragging to 8 shows 8 in the label but keeps
            // the last alpha.
            if (activity.backgroundBitmap != null && activity.watermarkBitmap != null && progress > 10) {
                // Stored so that the scale listener and preview target render with this alpha.
                activity.opacity = progress;
                WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                builder.image = activity.backgroundBitmap;
                builder.overlay = activity.watermarkBitmap;
                // Position, offsets and background color are fixed values, the same ones the scale
                // listener and preview target pass, so all of them place the watermark alike;
                // change them together.
                builder.position = 11;
                builder.alpha = progress;
                builder.offsetX = 160;
                builder.offsetY = 190;
                builder.rotation = activity.rotation;
                builder.fontPath = activity.fontPath;
                builder.textColor = activity.watermarkColor;
                builder.backgroundColor = 0;
                builder.textSize = activity.watermarkSize;
                // Keeping the config on the activity holds it in step with the preview now shown.
                activity.watermarkConfig = new WatermarkConfig(builder);
                WatermarkRenderer renderer = new WatermarkRenderer(activity.context);
                Bitmap bitmap = renderer.render(activity.watermarkConfig);
                activity.binding.ivTransparent.setImageBitmap(bitmap);
            }
        } else if (activity.backgroundBitmap != null && activity.watermarkText != null && !activity.watermarkText.isEmpty() && progress > 10) {
            // Text mode needs a non-null, non-empty watermarkText as well as a background and
            // progress above 10.
            activity.opacity = progress;
            WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
            builder.image = activity.backgroundBitmap;
            builder.text = activity.watermarkText;
            builder.position = 11;
            builder.alpha = progress;
            builder.offsetX = 160;
            builder.offsetY = 190;
            builder.rotation = activity.rotation;
            builder.textColor = activity.watermarkColor;
            builder.backgroundColor = 0;
            builder.fontPath = activity.fontPath;
            builder.textSize = activity.watermarkSize;
            activity.watermarkConfig = new WatermarkConfig(builder);
            WatermarkRenderer renderer = new WatermarkRenderer(activity.context);
            Bitmap bitmap = renderer.render(activity.watermarkConfig);
            activity.binding.ivTransparent.setImageBitmap(bitmap);
        }
        // The label shows the raw progress even when the change was too small to render.
        activity.binding.tvOpacityValue.setText(String.valueOf(progress));
    }
}
