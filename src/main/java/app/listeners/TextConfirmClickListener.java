package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.talmerio.signaturemaker.Activities.PdfWaterMarkActivity;

import app.layout.DialogHolder;
import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

/**
 * Confirms the watermark text dialog. The text is stored even when it is empty or there is no
 * background.
 */
public final class TextConfirmClickListener implements View.OnClickListener {
    public final PdfWaterMarkActivity activity;
    public final DialogHolder input;
    public final Dialog dialog;

    public TextConfirmClickListener(PdfWaterMarkActivity pdfWaterMarkActivity, DialogHolder dialogHolder, Dialog dialog) {
        this.activity = pdfWaterMarkActivity;
        this.input = dialogHolder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int noOption = PdfWaterMarkActivity.NO_OPTION;
        PdfWaterMarkActivity pdfWaterMarkActivity = this.activity;
        String string = input.input.getText().toString();
        pdfWaterMarkActivity.watermarkText = string;
        Bitmap bitmap = pdfWaterMarkActivity.backgroundBitmap;
        // A preview is rendered only when there is both a background and non-empty text. It uses
        // the color last stored by the color listeners.
        if (bitmap != null && !string.isEmpty()) {
            WatermarkConfig.Builder builder2 = new WatermarkConfig.Builder();
            builder2.image = bitmap;
            builder2.text = pdfWaterMarkActivity.watermarkText;
            // These values must match StampSelectListener and PreviewColorListener, so a text
            // preview looks the same however it was triggered.
            builder2.position = 11;
            builder2.alpha = pdfWaterMarkActivity.opacity;
            builder2.offsetX = 160;
            builder2.offsetY = 190;
            builder2.rotation = pdfWaterMarkActivity.rotation;
            builder2.fontPath = pdfWaterMarkActivity.fontPath;
            builder2.textColor = pdfWaterMarkActivity.watermarkColor;
            builder2.backgroundColor = 0;
            builder2.textSize = pdfWaterMarkActivity.watermarkSize;
            pdfWaterMarkActivity.watermarkConfig = new WatermarkConfig(builder2);
            Bitmap rendered = new WatermarkRenderer(pdfWaterMarkActivity.context).render(pdfWaterMarkActivity.watermarkConfig);
            pdfWaterMarkActivity.binding.ivTransparent.setImageBitmap(rendered);
        }
        // The dialog is closed in every case, even when no preview was drawn.
        this.dialog.dismiss();
    }
}
