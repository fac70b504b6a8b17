/*
 * Rebuilds the watermark preview when the size bar moves. The value is stored as sizeValue and
 * passed as textSize together with the activity's current opacity, rotation, font and color. The
 * resulting WatermarkConfig becomes currentWatermark and is rendered onto baseBitmap for
 * previewImage.
 */
package app.listeners;

import android.widget.SeekBar;

import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

import com.talmerio.signaturemaker.Activities.ImageWaterMarkActivity;

public final class WatermarkSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageWaterMarkActivity activity;

    public WatermarkSizeSeekListener(final ImageWaterMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int size, final boolean fromUser) {
        // Both modes use offset 160, 190. IMAGE_WATERMARK draws watermarkBitmap as an overlay, and the
        // other mode draws watermarkText.
        if (this.activity.selectedMode == this.activity.IMAGE_WATERMARK) {
            // Sizes of 10 or less are ignored in both modes, so any sizeValue set through this bar
            // is at least 11. tvSizeValue is still updated at the end.
            if (this.activity.baseBitmap != null && this.activity.watermarkBitmap != null && size > 10) {
                this.activity.sizeValue = size;
                final WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                builder.image = this.activity.baseBitmap;
                builder.overlay = this.activity.watermarkBitmap;
                builder.position = 11;
                builder.alpha = this.activity.opacityValue;
                builder.offsetX = 160;
                builder.offsetY = 190;
                builder.rotation = this.activity.rotationValue;
                builder.fontPath = this.activity.fontName;
                builder.textColor = this.activity.textColor;
                builder.backgroundColor = 0;
                // The bar value goes into textSize in image mode as well, so the overlay config
                // also carries the current size.
                builder.textSize = size;
                this.activity.currentWatermark = new WatermarkConfig(builder);
                this.activity.binding.previewImage.setImageBitmap(new WatermarkRenderer(this.activity.selfActivity).render(this.activity.currentWatermark));
            }
        }
        else if (this.activity.baseBitmap != null && this.activity.watermarkText != null && !this.activity.watermarkText.isEmpty() && size > 10) {
            this.activity.sizeValue = size;
            final WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
            builder.image = this.activity.baseBitmap;
            builder.text = this.activity.watermarkText;
            builder.position = 11;
            builder.alpha = this.activity.opacityValue;
            builder.offsetX = 160;
            builder.offsetY = 190;
            builder.rotation = this.activity.rotationValue;
            builder.fontPath = this.activity.fontName;
            builder.textColor = this.activity.textColor;
            builder.backgroundColor = 0;
            builder.textSize = size;
            // currentWatermark is replaced before the render call, so it holds exactly the config
            // now shown in previewImage.
            this.activity.currentWatermark = new WatermarkConfig(builder);
            this.activity.binding.previewImage.setImageBitmap(new WatermarkRenderer(this.activity.selfActivity).render(this.activity.currentWatermark));
        }
        // The label is set on every move, including rejected values such as 5, so it can differ
        // from the stored sizeValue.
        this.activity.binding.tvSizeValue.setText(String.valueOf(size));
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
