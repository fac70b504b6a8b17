/*
 * Reacts to a font pick in the watermark editor by rebuilding the text watermark with that font
 * and showing the rendered result in the preview. Most settings come from the activity's current
 * state, while placement and background are fixed here.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;
import callbacks.EditorEventListener;
import com.talmerio.signaturemaker.Activities.ImageWaterMarkActivity;
import models.FontItem;

import java.util.ArrayList;
import java.util.List;

public final class ImageWaterMarkFontListener implements EditorEventListener {
    public final ImageWaterMarkActivity activity;
    public final List fonts;

    public ImageWaterMarkFontListener(ImageWaterMarkActivity activity, ArrayList fonts) {
        this.activity = activity;
        this.fonts = fonts;
    }

    @Override
    public void onItemSelected(int position) {
        // position must be a valid index into fonts; an out-of-range value throws before the try
        // block is reached.
        FontItem selectedFont = (FontItem) fonts.get(position);

        if (selectedFont != null) {
            try {
                // Renders only in text mode with a base bitmap and non-empty text. Otherwise
                // nothing changes, not even fontName.
                if (activity.baseBitmap != null && activity.selectedMode == activity.TEXT_WATERMARK && activity.watermarkText != null && !activity.watermarkText.isEmpty()) {
                    // Fonts resolve under the fonts folder, so a font whose fileName is roboto.ttf
                    // gives fonts/roboto.ttf.
                    String fontPath = "fonts/" + selectedFont.fileName;
                    // fontName is stored before rendering, so if building or rendering throws,
                    // fontName already holds the new font while the preview keeps its old image.
                    activity.fontName = fontPath;
                    WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                    builder.image = activity.baseBitmap;
                    builder.text = activity.watermarkText;
                    // Position, offsets and background colour are constants here; only text, font,
                    // opacity, rotation, colour and size follow the activity's settings.
                    builder.position = 11;
                    builder.alpha = activity.opacityValue;
                    builder.offsetX = 160;
                    builder.offsetY = 190;
                    builder.rotation = activity.rotationValue;
                    builder.textColor = activity.textColor;
                    builder.fontPath = fontPath;
                    builder.backgroundColor = 0;
                    builder.textSize = activity.sizeValue;
                    activity.currentWatermark = new WatermarkConfig(builder);
                    Bitmap resultBitmap = (new WatermarkRenderer(activity.selfActivity)).render(activity.currentWatermark);
                    activity.binding.previewImage.setImageBitmap(resultBitmap);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
