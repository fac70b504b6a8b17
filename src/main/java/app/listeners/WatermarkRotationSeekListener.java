/*
 * Rebuilds the watermark preview when the rotation bar moves. The rotation is stored on the
 * activity and combined with the current opacity, size, font and color in a new WatermarkConfig,
 * which a fresh WatermarkRenderer draws onto baseBitmap for previewImage.
 */
package app.listeners;

import android.widget.SeekBar;

import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

import com.talmerio.signaturemaker.Activities.ImageWaterMarkActivity;

/**
 * This bar's value is handled as rotation. It is stored in rotationValue, passed as rotation and
 * shown in tvRotationValue. No selectedMode check is made here.
 */
public final class WatermarkRotationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageWaterMarkActivity activity;

    public WatermarkRotationSeekListener(final ImageWaterMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int rotation, final boolean fromUser) {
        // Whatever selectedMode holds, this image branch runs whenever baseBitmap and
        // watermarkBitmap both exist and rotation exceeds 10, so an existing bitmap takes priority
        // over text.
        if (this.activity.baseBitmap != null && this.activity.watermarkBitmap != null && rotation > 10) {
            // rotationValue is written only inside an accepted branch, so the opacity and size
            // listeners reuse the last rotation that was actually applied.
            this.activity.rotationValue = rotation;
            final WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
            builder.image = this.activity.baseBitmap;
            builder.overlay = this.activity.watermarkBitmap;
            builder.position = 11;
            // Opacity comes from opacityValue as last stored by the opacity bar.
            builder.alpha = this.activity.opacityValue;
            builder.offsetX = 160;
            builder.offsetY = 190;
            builder.rotation = rotation;
            builder.fontPath = this.activity.fontName;
            builder.textColor = this.activity.textColor;
            builder.backgroundColor = 0;
            builder.textSize = this.activity.sizeValue;
            this.activity.currentWatermark = new WatermarkConfig(builder);
            this.activity.binding.previewImage.setImageBitmap(new WatermarkRenderer(this.activity.selfActivity).render(this.activity.currentWatermark));
        }
        else if (this.activity.baseBitmap != null && this.activity.watermarkText != null && !this.activity.watermarkText.isEmpty() && rotation > 0) {
            this.activity.rotationValue = rotation;
            final WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
            builder.image = this.activity.baseBitmap;
            builder.text = this.activity.watermarkText;
            builder.position = 11;
            builder.alpha = this.activity.opacityValue;
            builder.offsetX = 160;
            builder.offsetY = 190;
            builder.rotation = rotation;
            builder.textColor = this.activity.textColor;
            builder.backgroundColor = 0;
            builder.fontPath = this.activity.fontName;
            builder.textSize = this.activity.sizeValue;
            this.activity.currentWatermark = new WatermarkConfig(builder);
            this.activity.binding.previewImage.setImageBitmap(new WatermarkRenderer(this.activity.selfActivity).render(this.activity.currentWatermark));
        }
        // The label shows the bar value even when neither branch rebuilt the preview, for instance
        // at rotation 0.
        this.activity.binding.tvRotationValue.setText(String.valueOf(rotation));
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
