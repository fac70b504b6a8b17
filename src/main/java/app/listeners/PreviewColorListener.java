package app.listeners;

import android.graphics.Bitmap;

import com.talmerio.signaturemaker.Activities.PdfWaterMarkActivity;

import colorpicker.ColorPickerDialog;
import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

/**
 * Re-renders the watermark preview with a color from the custom picker. It mirrors
 * StampSelectListener for non-zero positions, so both must stay in step.
 */
public final class PreviewColorListener extends ColorPickerDialog.ColorPickerListener {
    public final PdfWaterMarkActivity activity;

    public PreviewColorListener(PdfWaterMarkActivity pdfWaterMarkActivity) {
        this.activity = pdfWaterMarkActivity;
    }

    @Override
    public final void onColorSelected(int color) {
        PdfWaterMarkActivity pdfWaterMarkActivity = this.activity;
        int currentMode = pdfWaterMarkActivity.currentMode;
        PdfWaterMarkActivity pdfWaterMarkActivity2 = pdfWaterMarkActivity.context;
        // In imageMode the watermarkBitmap overlay is drawn. Without a background nothing is
        // rendered and the color is not stored.
        if (currentMode == pdfWaterMarkActivity.imageMode) {
            Bitmap bitmap = pdfWaterMarkActivity.backgroundBitmap;
            if (bitmap == null) {
                return;
            }
            // The color is stored so later renders, such as confirming new text, keep it.
            pdfWaterMarkActivity.watermarkColor = color;
            WatermarkConfig.Builder builder2 = new WatermarkConfig.Builder();
            builder2.image = bitmap;
            builder2.overlay = pdfWaterMarkActivity.watermarkBitmap;
            // Position, offsets, zero background and size must match the other watermark builders,
            // so the preview does not shift when re-rendered.
            builder2.position = 11;
            builder2.alpha = pdfWaterMarkActivity.opacity;
            builder2.offsetX = 160;
            builder2.offsetY = 190;
            builder2.rotation = pdfWaterMarkActivity.rotation;
            builder2.fontPath = pdfWaterMarkActivity.fontPath;
            builder2.textColor = color;
            builder2.backgroundColor = 0;
            builder2.textSize = pdfWaterMarkActivity.watermarkSize;
            pdfWaterMarkActivity.watermarkConfig = new WatermarkConfig(builder2);
            Bitmap rendered = new WatermarkRenderer(pdfWaterMarkActivity2).render(pdfWaterMarkActivity.watermarkConfig);
            pdfWaterMarkActivity.binding.ivTransparent.setImageBitmap(rendered);
        } else if (pdfWaterMarkActivity.backgroundBitmap != null && currentMode == pdfWaterMarkActivity.textMode) {
            String str = pdfWaterMarkActivity.watermarkText;
            if (str == null || str.isEmpty()) {
                return;
            }
            pdfWaterMarkActivity.watermarkColor = color;
            WatermarkConfig.Builder builder22 = new WatermarkConfig.Builder();
            builder22.image = pdfWaterMarkActivity.backgroundBitmap;
            builder22.text = pdfWaterMarkActivity.watermarkText;
            builder22.position = 11;
            builder22.alpha = pdfWaterMarkActivity.opacity;
            builder22.offsetX = 160;
            builder22.offsetY = 190;
            builder22.rotation = pdfWaterMarkActivity.rotation;
            builder22.fontPath = pdfWaterMarkActivity.fontPath;
            builder22.textColor = color;
            builder22.backgroundColor = 0;
            builder22.textSize = pdfWaterMarkActivity.watermarkSize;
            pdfWaterMarkActivity.watermarkConfig = new WatermarkConfig(builder22);
            Bitmap rendered = new WatermarkRenderer(pdfWaterMarkActivity2).render(pdfWaterMarkActivity.watermarkConfig);
            pdfWaterMarkActivity.binding.ivTransparent.setImageBitmap(rendered);
        }
    }
}
