/*
 * Receives a color from the color picker and, when the watermark screen has a background image,
 * stores it as watermarkColor and renders a new preview. It builds a WatermarkConfig from the
 * activity's current opacity, rotation, font and size plus the new color. It saves that config on
 * the activity and puts the rendered bitmap into ivTransparent. currentMode picks what is drawn:
 * the image overlay in imageMode, the watermark text in textMode, and nothing in any other mode.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.talmerio.signaturemaker.Activities.PdfWaterMarkActivity;

import colorpicker.ColorPickerDialog;
import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

public final class PreviewColorListener extends ColorPickerDialog.ColorPickerListener {
    public final PdfWaterMarkActivity activity;

    public PreviewColorListener(PdfWaterMarkActivity pdfWaterMarkActivity) {
        this.activity = pdfWaterMarkActivity;
    }

    @Override
    public final void onColorSelected(int color) {
        PdfWaterMarkActivity pdfWaterMarkActivity = this.activity;
        int currentMode = pdfWaterMarkActivity.currentMode;
        PdfWaterMarkActivity watermarkContext = pdfWaterMarkActivity.context;
        // In imageMode the watermarkBitmap overlay is drawn. Without a background nothing is
        // rendered and the color is not stored.
        if (currentMode == pdfWaterMarkActivity.imageMode) {
            Bitmap bitmap = pdfWaterMarkActivity.backgroundBitmap;
            if (bitmap == null) {
                return;
            }
            pdfWaterMarkActivity.watermarkColor = color;
            WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
            builder.image = bitmap;
            builder.overlay = pdfWaterMarkActivity.watermarkBitmap;
            // Position and offsets are the same fixed values used in StampSelectListener and
            // TextConfirmClickListener, so the preview lands in the same place however it is
            // triggered.
            builder.position = 11;
            builder.alpha = pdfWaterMarkActivity.opacity;
            builder.offsetX = 160;
            builder.offsetY = 190;
            builder.rotation = pdfWaterMarkActivity.rotation;
            builder.fontPath = pdfWaterMarkActivity.fontPath;
            builder.textColor = color;
            // Background color 0 is fully transparent in ARGB, so only the watermark itself is
            // painted.
            builder.backgroundColor = 0;
            builder.textSize = pdfWaterMarkActivity.watermarkSize;
            // The config is stored on the activity as well as rendered, so the latest preview's
            // settings remain available after this call.
            pdfWaterMarkActivity.watermarkConfig = new WatermarkConfig(builder);
            Bitmap rendered = new WatermarkRenderer(watermarkContext).render(pdfWaterMarkActivity.watermarkConfig);
            pdfWaterMarkActivity.binding.ivTransparent.setImageBitmap(rendered);
        } else if (pdfWaterMarkActivity.backgroundBitmap != null && currentMode == pdfWaterMarkActivity.textMode) {
            String text = pdfWaterMarkActivity.watermarkText;
            if (text == null || text.isEmpty()) {
                return;
            }
            pdfWaterMarkActivity.watermarkColor = color;
            WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
            builder.image = pdfWaterMarkActivity.backgroundBitmap;
            builder.text = pdfWaterMarkActivity.watermarkText;
            builder.position = 11;
            builder.alpha = pdfWaterMarkActivity.opacity;
            builder.offsetX = 160;
            builder.offsetY = 190;
            builder.rotation = pdfWaterMarkActivity.rotation;
            builder.fontPath = pdfWaterMarkActivity.fontPath;
            builder.textColor = color;
            builder.backgroundColor = 0;
            builder.textSize = pdfWaterMarkActivity.watermarkSize;
            pdfWaterMarkActivity.watermarkConfig = new WatermarkConfig(builder);
            Bitmap rendered = new WatermarkRenderer(watermarkContext).render(pdfWaterMarkActivity.watermarkConfig);
            pdfWaterMarkActivity.binding.ivTransparent.setImageBitmap(rendered);
        }
    }
}
