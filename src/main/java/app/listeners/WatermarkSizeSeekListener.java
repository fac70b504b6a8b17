package app.listeners;

import android.widget.SeekBar;

import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

import com.talmerio.signaturemaker.Activities.ImageWaterMarkActivity;

/**
 * Re-renders the watermark preview when the size bar moves and reads every other setting from the
 * activity.
 */
public final class WatermarkSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageWaterMarkActivity activity;

    public WatermarkSizeSeekListener(final ImageWaterMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int sizeValue, final boolean b) {
        // Both modes use offset 160, 190. IMAGE_WATERMARK draws watermarkBitmap as an overlay, and the
        // other mode draws watermarkText.
        if (this.activity.selectedMode == this.activity.IMAGE_WATERMARK) {
            // A value of 10 or less, a missing bitmap or empty text leaves sizeValue and the
            // preview unchanged. The label below still shows the raw value.
            if (this.activity.baseBitmap != null && this.activity.watermarkBitmap != null && sizeValue > 10) {
                this.activity.sizeValue = sizeValue;
                final WatermarkConfig.Builder watermarkConfigBuilderBuilder = new WatermarkConfig.Builder();
                watermarkConfigBuilderBuilder.image = this.activity.baseBitmap;
                watermarkConfigBuilderBuilder.overlay = this.activity.watermarkBitmap;
                watermarkConfigBuilderBuilder.position = 11;
                watermarkConfigBuilderBuilder.alpha = this.activity.opacityValue;
                watermarkConfigBuilderBuilder.offsetX = 160;
                watermarkConfigBuilderBuilder.offsetY = 190;
                watermarkConfigBuilderBuilder.rotation = this.activity.rotationValue;
                watermarkConfigBuilderBuilder.fontPath = this.activity.fontName;
                watermarkConfigBuilderBuilder.textColor = this.activity.textColor;
                watermarkConfigBuilderBuilder.backgroundColor = 0;
                watermarkConfigBuilderBuilder.textSize = sizeValue;
                // currentWatermark is replaced before rendering, so it always matches what the
                // preview shows.
                this.activity.currentWatermark = new WatermarkConfig(watermarkConfigBuilderBuilder);
                this.activity.binding.previewImage.setImageBitmap(new WatermarkRenderer(this.activity.selfActivity).render(this.activity.currentWatermark));
            }
        }
        else if (this.activity.baseBitmap != null && this.activity.watermarkText != null && !this.activity.watermarkText.isEmpty() && sizeValue > 10) {
            this.activity.sizeValue = sizeValue;
            final WatermarkConfig.Builder watermarkConfigBuilderBuilder2 = new WatermarkConfig.Builder();
            watermarkConfigBuilderBuilder2.image = this.activity.baseBitmap;
            watermarkConfigBuilderBuilder2.text = this.activity.watermarkText;
            watermarkConfigBuilderBuilder2.position = 11;
            watermarkConfigBuilderBuilder2.alpha = this.activity.opacityValue;
            watermarkConfigBuilderBuilder2.offsetX = 160;
            watermarkConfigBuilderBuilder2.offsetY = 190;
            watermarkConfigBuilderBuilder2.rotation = this.activity.rotationValue;
            watermarkConfigBuilderBuilder2.fontPath = this.activity.fontName;
            watermarkConfigBuilderBuilder2.textColor = this.activity.textColor;
            watermarkConfigBuilderBuilder2.backgroundColor = 0;
            watermarkConfigBuilderBuilder2.textSize = sizeValue;
            this.activity.currentWatermark = new WatermarkConfig(watermarkConfigBuilderBuilder2);
            this.activity.binding.previewImage.setImageBitmap(new WatermarkRenderer(this.activity.selfActivity).render(this.activity.currentWatermark));
        }
        // This runs on every change, whether or not the value was accepted.
        this.activity.binding.tvSizeValue.setText(String.valueOf(sizeValue));
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
