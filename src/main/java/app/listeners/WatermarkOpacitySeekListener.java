package app.listeners;

import android.widget.SeekBar;

import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

import com.talmerio.signaturemaker.Activities.ImageWaterMarkActivity;

/**
 * This bar's value is handled as opacity. It is stored in opacityValue, passed as alpha and shown
 * in opacityText.
 */
public final class WatermarkOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageWaterMarkActivity activity;

    public WatermarkOpacitySeekListener(final ImageWaterMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int rotationValue, final boolean b) {
        // Both modes use offset 160, 190. IMAGE_WATERMARK renders watermarkBitmap as an overlay, and the
        // other mode renders watermarkText.
        if (this.activity.selectedMode == this.activity.IMAGE_WATERMARK) {
            // A value of 10 or less, a missing bitmap or empty text skips the update, though the
            // label still changes.
            if (this.activity.baseBitmap != null && this.activity.watermarkBitmap != null && rotationValue > 10) {
                this.activity.opacityValue = rotationValue;
                final WatermarkConfig.Builder watermarkConfigBuilderBuilder = new WatermarkConfig.Builder();
                watermarkConfigBuilderBuilder.image = this.activity.baseBitmap;
                watermarkConfigBuilderBuilder.overlay = this.activity.watermarkBitmap;
                watermarkConfigBuilderBuilder.position = 11;
                watermarkConfigBuilderBuilder.alpha = rotationValue;
                watermarkConfigBuilderBuilder.offsetX = 160;
                watermarkConfigBuilderBuilder.offsetY = 190;
                // Rotation and size come from whatever the other bars last stored.
                watermarkConfigBuilderBuilder.rotation = this.activity.rotationValue;
                watermarkConfigBuilderBuilder.fontPath = this.activity.fontName;
                watermarkConfigBuilderBuilder.textColor = this.activity.textColor;
                watermarkConfigBuilderBuilder.backgroundColor = 0;
                watermarkConfigBuilderBuilder.textSize = this.activity.sizeValue;
                this.activity.currentWatermark = new WatermarkConfig(watermarkConfigBuilderBuilder);
                this.activity.binding.previewImage.setImageBitmap(new WatermarkRenderer(this.activity.selfActivity).render(this.activity.currentWatermark));
            }
        }
        else if (this.activity.baseBitmap != null && this.activity.watermarkText != null && !this.activity.watermarkText.isEmpty() && rotationValue > 10) {
            this.activity.opacityValue = rotationValue;
            final WatermarkConfig.Builder watermarkConfigBuilderBuilder2 = new WatermarkConfig.Builder();
            watermarkConfigBuilderBuilder2.image = this.activity.baseBitmap;
            watermarkConfigBuilderBuilder2.text = this.activity.watermarkText;
            watermarkConfigBuilderBuilder2.position = 11;
            watermarkConfigBuilderBuilder2.alpha = rotationValue;
            watermarkConfigBuilderBuilder2.fontPath = this.activity.fontName;
            watermarkConfigBuilderBuilder2.offsetX = 160;
            watermarkConfigBuilderBuilder2.offsetY = 190;
            watermarkConfigBuilderBuilder2.rotation = this.activity.rotationValue;
            watermarkConfigBuilderBuilder2.textColor = this.activity.textColor;
            watermarkConfigBuilderBuilder2.backgroundColor = 0;
            watermarkConfigBuilderBuilder2.textSize = this.activity.sizeValue;
            // currentWatermark is replaced before rendering, so it always matches the preview.
            this.activity.currentWatermark = new WatermarkConfig(watermarkConfigBuilderBuilder2);
            this.activity.binding.previewImage.setImageBitmap(new WatermarkRenderer(this.activity.selfActivity).render(this.activity.currentWatermark));
        }
        this.activity.binding.tvOpacityValue.setText(String.valueOf(rotationValue));
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
