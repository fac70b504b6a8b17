/*
 * Rotation slider handler for the PDF watermark screen. Each qualifying progress change stores the
 * angle on the activity, rebuilds a WatermarkConfig from the activity's current opacity, font,
 * colour and size, renders it over backgroundBitmap and shows the result in ivTransparent. An
 * image overlay is used when watermarkBitmap exists; otherwise non-empty watermarkText is drawn.
 * The rotation label always mirrors the slider.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.PdfWaterMarkActivity;

import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

public final class PdfWaterMarkRotationListener implements SeekBar.OnSeekBarChangeListener {
    public final PdfWaterMarkActivity activity;
    public PdfWaterMarkRotationListener(PdfWaterMarkActivity activity) { this.activity = activity; }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PdfWaterMarkActivity a = activity;
        // There is no currentMode check here, so a watermark bitmap takes precedence whenever one
        // exists. This branch ignores progress of 10 or less.
        if (a.backgroundBitmap != null && a.watermarkBitmap != null && progress > 10) {
            // Saved as rotation so the scale and opacity listeners keep this angle when they
            // re-render.
            a.rotation = progress;
            WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
            builder.image = a.backgroundBitmap;
            builder.overlay = a.watermarkBitmap;
            // Position, offsets and the transparent background are fixed, so only rotation changes
            // between renders; the other values are read from the activity at the moment of the
            // move.
            builder.position = 11;
            builder.alpha = a.opacity;
            builder.offsetX = 160;
            builder.offsetY = 190;
            builder.rotation = progress;
            builder.fontPath = a.fontPath;
            builder.textColor = a.watermarkColor;
            builder.backgroundColor = 0;
            builder.textSize = a.watermarkSize;
            a.watermarkConfig = new WatermarkConfig(builder);
            // A new renderer and a new bitmap are made on every slider step, and the previous
            // preview bitmap is simply replaced in ivTransparent.
            WatermarkRenderer renderer = new WatermarkRenderer(a.context);
            Bitmap bitmap = renderer.render(a.watermarkConfig);
            a.binding.ivTransparent.setImageBitmap(bitmap);
        } else if (a.backgroundBitmap != null && !a.watermarkText.isEmpty() && progress > 0) {
            a.rotation = progress;
            WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
            builder.image = a.backgroundBitmap;
            builder.text = a.watermarkText;
            builder.position = 11;
            builder.alpha = a.opacity;
            builder.offsetX = 160;
            builder.offsetY = 190;
            builder.rotation = progress;
            builder.textColor = a.watermarkColor;
            builder.backgroundColor = 0;
            builder.fontPath = a.fontPath;
            builder.textSize = a.watermarkSize;
            a.watermarkConfig = new WatermarkConfig(builder);
            WatermarkRenderer renderer = new WatermarkRenderer(a.context);
            Bitmap bitmap = renderer.render(a.watermarkConfig);
            a.binding.ivTransparent.setImageBitmap(bitmap);
        }
        // The label is updated even when neither branch renders.
        a.binding.tvRotationValue.setText(String.valueOf(progress));
    }
}
