/*
 * Re-renders the PDF watermark preview as the size SeekBar moves, drawing either the watermark
 * bitmap or the watermark text over the background. It builds a WatermarkConfig from the
 * activity's shared state with the new progress as the text size, stores it in
 * activity.watermarkConfig, renders it and shows the result in ivTransparent. The size label is
 * updated on every change.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.PdfWaterMarkActivity;

import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

public final class PdfWaterMarkScaleListener implements SeekBar.OnSeekBarChangeListener {
    public final PdfWaterMarkActivity activity;
    public PdfWaterMarkScaleListener(PdfWaterMarkActivity activity) { this.activity = activity; }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Image mode needs both background and watermark bitmaps. Text mode needs a background
        // and a non-empty watermarkText.
        if (activity.currentMode == activity.imageMode) {
            // Progress of 10 or less neither renders nor updates watermarkSize, so a size stored
            // here is always above 10.
            if (activity.backgroundBitmap != null && activity.watermarkBitmap != null && progress > 10) {
                // Stored so that the opacity listener and preview target render with this size.
                activity.watermarkSize = progress;
                WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                builder.image = activity.backgroundBitmap;
                builder.overlay = activity.watermarkBitmap;
                // Position, offsets and background color match the fixed values used by the
                // opacity listener and preview target; change them together.
                builder.position = 11;
                builder.alpha = activity.opacity;
                builder.offsetX = 160;
                builder.offsetY = 190;
                builder.rotation = activity.rotation;
                builder.fontPath = activity.fontPath;
                builder.textColor = activity.watermarkColor;
                builder.backgroundColor = 0;
                // Progress is passed as textSize in both modes; e.g. 40 renders at size 40 and
                // stores 40 in watermarkSize.
                builder.textSize = progress;
                activity.watermarkConfig = new WatermarkConfig(builder);
                WatermarkRenderer renderer = new WatermarkRenderer(activity.context);
                Bitmap bitmap = renderer.render(activity.watermarkConfig);
                activity.binding.ivTransparent.setImageBitmap(bitmap);
            }
        } else if (activity.backgroundBitmap != null && !activity.watermarkText.isEmpty() && progress > 10) {
            // Outside image mode watermarkText must not be null, since isEmpty is called on it
            // without a null check.
            activity.watermarkSize = progress;
            WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
            builder.image = activity.backgroundBitmap;
            builder.text = activity.watermarkText;
            builder.position = 11;
            builder.alpha = activity.opacity;
            builder.offsetX = 160;
            builder.offsetY = 190;
            builder.rotation = activity.rotation;
            builder.fontPath = activity.fontPath;
            builder.textColor = activity.watermarkColor;
            builder.backgroundColor = 0;
            builder.textSize = progress;
            activity.watermarkConfig = new WatermarkConfig(builder);
            WatermarkRenderer renderer = new WatermarkRenderer(activity.context);
            Bitmap bitmap = renderer.render(activity.watermarkConfig);
            activity.binding.ivTransparent.setImageBitmap(bitmap);
        }
        // The label shows the raw progress even when the change was too small to render.
        activity.binding.tvSizeValue.setText(String.valueOf(progress));
    }
}
