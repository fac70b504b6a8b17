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
        PdfWaterMarkActivity a = activity;
        // Image mode needs both background and watermark bitmaps. Text mode needs a background
        // and a non-empty watermarkText.
        if (a.currentMode == a.imageMode) {
            // Progress of 10 or less is ignored. watermarkSize and the preview keep their old
            // values, but the label still shows the new number.
            if (a.backgroundBitmap != null && a.watermarkBitmap != null && progress > 10) {
                a.watermarkSize = progress;
                WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                builder.image = a.backgroundBitmap;
                builder.overlay = a.watermarkBitmap;
                builder.position = 11;
                builder.alpha = a.opacity;
                builder.offsetX = 160;
                builder.offsetY = 190;
                builder.rotation = a.rotation;
                builder.fontPath = a.fontPath;
                builder.textColor = a.watermarkColor;
                builder.backgroundColor = 0;
                builder.textSize = progress;
                // Every accepted change builds a fresh config and renderer and re-renders the
                // whole preview from backgroundBitmap.
                a.watermarkConfig = new WatermarkConfig(builder);
                WatermarkRenderer renderer = new WatermarkRenderer(a.context);
                Bitmap bitmap = renderer.render(a.watermarkConfig);
                a.binding.ivTransparent.setImageBitmap(bitmap);
            }
        } else if (a.backgroundBitmap != null && !a.watermarkText.isEmpty() && progress > 10) {
            a.watermarkSize = progress;
            WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
            builder.image = a.backgroundBitmap;
            builder.text = a.watermarkText;
            builder.position = 11;
            builder.alpha = a.opacity;
            builder.offsetX = 160;
            builder.offsetY = 190;
            builder.rotation = a.rotation;
            builder.fontPath = a.fontPath;
            builder.textColor = a.watermarkColor;
            builder.backgroundColor = 0;
            builder.textSize = progress;
            a.watermarkConfig = new WatermarkConfig(builder);
            WatermarkRenderer renderer = new WatermarkRenderer(a.context);
            Bitmap bitmap = renderer.render(a.watermarkConfig);
            a.binding.ivTransparent.setImageBitmap(bitmap);
        }
        // The label is updated even when the preview is not.
        a.binding.tvSizeValue.setText(String.valueOf(progress));
    }
}
