package app.listeners;

import android.graphics.Bitmap;

import callbacks.EditorEventListener;
import models.FontItem;
import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;
import com.talmerio.signaturemaker.Activities.PdfWaterMarkActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the chosen font to the text watermark and re-renders the preview, only with a background
 * bitmap and currentMode equal to textMode.
 */
public final class PdfFontSelectListener implements EditorEventListener {
    public final PdfWaterMarkActivity activity;
    public final List fonts;

    public PdfFontSelectListener(PdfWaterMarkActivity activity, ArrayList fonts) {
        this.activity = activity;
        this.fonts = fonts;
    }

    @Override
    public final void onItemSelected(int position) {
        // Position must be inside fonts; get throws IndexOutOfBoundsException outside the try.
        FontItem font = (FontItem) fonts.get(position);
        if (font != null) {
            try {
                if (activity.backgroundBitmap != null && activity.currentMode == activity.textMode) {
                    String watermarkText = activity.watermarkText;
                    // watermarkText supplies the drawn text; without it nothing is rendered and the
                    // font is not applied.
                    if (watermarkText == null || watermarkText.isEmpty()) {
                        return;
                    }

                    // E.g. fileName "a.ttf" gives "fonts/a.ttf", stored in fontPath while
                    // watermarkText stays the drawn text.
                    String fontPath = "fonts/" + font.fileName;
                    activity.fontPath = fontPath;
                    WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                    builder.image = activity.backgroundBitmap;
                    builder.text = activity.watermarkText;
                    builder.position = 11;
                    builder.alpha = activity.opacity;
                    builder.offsetX = 160;
                    builder.offsetY = 190;
                    builder.rotation = activity.rotation;
                    builder.textColor = activity.watermarkColor;
                    builder.fontPath = fontPath;
                    builder.backgroundColor = 0;
                    builder.textSize = activity.watermarkSize;
                    WatermarkConfig config = new WatermarkConfig(builder);
                    activity.watermarkConfig = config;
                    WatermarkRenderer renderer = new WatermarkRenderer(activity.context);
                    Bitmap result = renderer.render(config);
                    activity.binding.ivTransparent.setImageBitmap(result);

                }
            } catch (Exception e) {
                // A render failure is only printed; the preview keeps its previous image.
                e.printStackTrace();
            }

        }

    }
}
