/*
 * Rebuilds the watermark preview whenever the opacity bar moves. The opacity is combined with the
 * activity's current rotation, size, font and color into a WatermarkConfig through its Builder and
 * stored in currentWatermark. A fresh WatermarkRenderer then draws it onto baseBitmap for
 * previewImage. The rotation and size listeners follow the same pattern, each storing its own
 * value and reading the other two from the activity.
 */
package app.listeners;

import android.widget.SeekBar;

import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

import com.talmerio.signaturemaker.Activities.ImageWaterMarkActivity;

/**
 * This bar's value is handled as opacity. It is stored in opacityValue, passed as alpha and shown
 * in tvOpacityValue.
 */
public final class WatermarkOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageWaterMarkActivity activity;

    public WatermarkOpacitySeekListener(final ImageWaterMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int opacity, final boolean fromUser) {
        // Both modes use offset 160, 190. IMAGE_WATERMARK renders watermarkBitmap as an overlay, and the
        // other mode renders watermarkText.
        if (this.activity.selectedMode == this.activity.IMAGE_WATERMARK) {
            // A value of 10 or less leaves opacityValue and the preview unchanged, so this bar
            // only ever stores opacities of 11 or more. The label at the end is still updated.
            if (this.activity.baseBitmap != null && this.activity.watermarkBitmap != null && opacity > 10) {
                this.activity.opacityValue = opacity;
                final WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
                builder.image = this.activity.baseBitmap;
                builder.overlay = this.activity.watermarkBitmap;
                // Position 11 and background color 0 are fixed in both branches and are not taken
                // from the activity.
                builder.position = 11;
                builder.alpha = opacity;
                builder.offsetX = 160;
                builder.offsetY = 190;
                builder.rotation = this.activity.rotationValue;
                // Font, text color and size are passed in image mode too, so the config carries
                // every current setting whichever mode is active.
                builder.fontPath = this.activity.fontName;
                builder.textColor = this.activity.textColor;
                builder.backgroundColor = 0;
                builder.textSize = this.activity.sizeValue;
                // currentWatermark is replaced before rendering, so it holds the config that
                // previewImage is about to show.
                this.activity.currentWatermark = new WatermarkConfig(builder);
                // A new renderer is created for each accepted change and runs on the thread that
                // delivers the seek bar callback.
                this.activity.binding.previewImage.setImageBitmap(new WatermarkRenderer(this.activity.selfActivity).render(this.activity.currentWatermark));
            }
        }
        else if (this.activity.baseBitmap != null && this.activity.watermarkText != null && !this.activity.watermarkText.isEmpty() && opacity > 10) {
            this.activity.opacityValue = opacity;
            final WatermarkConfig.Builder builder = new WatermarkConfig.Builder();
            builder.image = this.activity.baseBitmap;
            builder.text = this.activity.watermarkText;
            builder.position = 11;
            builder.alpha = opacity;
            builder.fontPath = this.activity.fontName;
            builder.offsetX = 160;
            builder.offsetY = 190;
            builder.rotation = this.activity.rotationValue;
            builder.textColor = this.activity.textColor;
            builder.backgroundColor = 0;
            builder.textSize = this.activity.sizeValue;
            this.activity.currentWatermark = new WatermarkConfig(builder);
            this.activity.binding.previewImage.setImageBitmap(new WatermarkRenderer(this.activity.selfActivity).render(this.activity.currentWatermark));
        }
        // The label follows the bar even when no rebuild happened, so it can show a value that was
        // never applied.
        this.activity.binding.tvOpacityValue.setText(String.valueOf(opacity));
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
