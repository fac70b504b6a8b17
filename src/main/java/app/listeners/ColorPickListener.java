/*
 * Receives a picked colour, rebuilds the watermark settings from the activity's shared fields and
 * renders a new preview.
 */
package app.listeners;

import com.talmerio.signaturemaker.Activities.ImageWaterMarkActivity;

import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;
import colorpicker.ColorPickerDialog;

/**
 * Custom colour from the picker of the image watermark screen: stored as textColor and rendered
 * with the same settings as a pick from its colour list (WatermarkColorOrImageSelectListener).
 */
public final class ColorPickListener extends ColorPickerDialog.ColorPickerListener {
    public final ImageWaterMarkActivity activity;

    public ColorPickListener(ImageWaterMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorSelected(int color) {
        ImageWaterMarkActivity main = activity;
        // Before any base image is loaded, a picked colour is dropped and textColor keeps its old
        // value.
        if (main.baseBitmap == null) {
            return;
        }
        WatermarkConfig.Builder config = new WatermarkConfig.Builder();
        // The mode decides what is drawn, either the overlay bitmap or the text. In text mode with
        // empty or null text the method returns before textColor is stored, so that colour is
        // lost.
        if (main.selectedMode == main.IMAGE_WATERMARK) {
            config.overlay = main.watermarkBitmap;
        } else if (main.selectedMode == main.TEXT_WATERMARK && main.watermarkText != null && !main.watermarkText.isEmpty()) {
            config.text = main.watermarkText;
        } else {
            return;
        }
        // Stored on the activity only after the checks pass, so later renders pick up the same
        // colour.
        main.textColor = color;
        config.image = main.baseBitmap;
        // Position and offsets are fixed here, so a colour pick resets any placement that differs
        // from these values.
        config.position = 11;
        config.alpha = main.opacityValue;
        config.offsetX = 160;
        config.offsetY = 190;
        config.rotation = main.rotationValue;
        config.fontPath = main.fontName;
        config.textColor = color;
        config.backgroundColor = 0;
        config.textSize = main.sizeValue;
        // currentWatermark is replaced, and the preview is rendered from it on this thread before
        // being set on previewImage.
        main.currentWatermark = new WatermarkConfig(config);
        main.binding.previewImage.setImageBitmap(new WatermarkRenderer(main.selfActivity).render(main.currentWatermark));
    }
}
