/*
 * Confirms the watermark text dialog. It stores the typed text on PdfWaterMarkActivity, renders a
 * text watermark preview into ivTransparent when a background is loaded, and closes the dialog.
 * The render uses the watermarkColor stored earlier by the color listeners, so changing the text
 * keeps the current color.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.talmerio.signaturemaker.Activities.PdfWaterMarkActivity;

import app.layout.DialogHolder;
import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

public final class TextConfirmClickListener implements View.OnClickListener {
    public final PdfWaterMarkActivity activity;
    public final DialogHolder dialogHolder;
    public final Dialog dialog;

    public TextConfirmClickListener(PdfWaterMarkActivity pdfWaterMarkActivity, DialogHolder dialogHolder, Dialog dialog) {
        this.activity = pdfWaterMarkActivity;
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PdfWaterMarkActivity pdfWaterMarkActivity = this.activity;
        // The text is saved even when it is empty or no background exists, so later color picks in
        // text mode read it; an empty string makes those picks skip rendering.
        String text = dialogHolder.input.getText().toString();
        pdfWaterMarkActivity.watermarkText = text;
        Bitmap bitmap = pdfWaterMarkActivity.backgroundBitmap;
        // Rendering is skipped when there is no background or the text is empty. The dialog still
        // closes either way, and the previous preview stays in place.
        if (bitmap != null && !text.isEmpty()) {
            WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
            builder.image = bitmap;
            builder.text = pdfWaterMarkActivity.watermarkText;
            builder.position = 11;
            builder.alpha = pdfWaterMarkActivity.opacity;
            builder.offsetX = 160;
            builder.offsetY = 190;
            builder.rotation = pdfWaterMarkActivity.rotation;
            builder.fontPath = pdfWaterMarkActivity.fontPath;
            builder.textColor = pdfWaterMarkActivity.watermarkColor;
            builder.backgroundColor = 0;
            builder.textSize = pdfWaterMarkActivity.watermarkSize;
            // The new config replaces the stored one before rendering, as in the color listeners.
            pdfWaterMarkActivity.watermarkConfig = new WatermarkConfig(builder);
            Bitmap rendered = new WatermarkRenderer(pdfWaterMarkActivity.context).render(pdfWaterMarkActivity.watermarkConfig);
            pdfWaterMarkActivity.binding.ivTransparent.setImageBitmap(rendered);
        }
        this.dialog.dismiss();
    }
}
