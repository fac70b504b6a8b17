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
        PdfWaterMarkActivity a = activity;
        if (a.currentMode == a.imageMode) {
            // Progress of 10 or less is ignored. opacity and the preview keep their old values.
            if (a.backgroundBitmap != null && a.watermarkBitmap != null && progress > 10) {
                // Saved as opacity so the scale and rotation listeners render with the same alpha.
                a.opacity = progress;
                WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                builder.image = a.backgroundBitmap;
                builder.overlay = a.watermarkBitmap;
                builder.position = 11;
                builder.alpha = progress;
                builder.offsetX = 160;
                builder.offsetY = 190;
                builder.rotation = a.rotation;
                builder.fontPath = a.fontPath;
                builder.textColor = a.watermarkColor;
                builder.backgroundColor = 0;
                // Size comes from watermarkSize, which only the scale listener sets.
                builder.textSize = a.watermarkSize;
                a.watermarkConfig = new WatermarkConfig(builder);
                WatermarkRenderer renderer = new WatermarkRenderer(a.context);
                Bitmap bitmap = renderer.render(a.watermarkConfig);
                a.binding.ivTransparent.setImageBitmap(bitmap);
            }
        } else if (a.backgroundBitmap != null && a.watermarkText != null && !a.watermarkText.isEmpty() && progress > 10) {
            a.opacity = progress;
            WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
            builder.image = a.backgroundBitmap;
            builder.text = a.watermarkText;
            builder.position = 11;
            builder.alpha = progress;
            builder.offsetX = 160;
            builder.offsetY = 190;
            builder.rotation = a.rotation;
            builder.textColor = a.watermarkColor;
            builder.backgroundColor = 0;
            builder.fontPath = a.fontPath;
            builder.textSize = a.watermarkSize;
            a.watermarkConfig = new WatermarkConfig(builder);
            WatermarkRenderer renderer = new WatermarkRenderer(a.context);
            Bitmap bitmap = renderer.render(a.watermarkConfig);
            a.binding.ivTransparent.setImageBitmap(bitmap);
        }
        // The label is updated even when the preview is not.
        a.binding.tvOpacityValue.setText(String.valueOf(progress));
    }
}
