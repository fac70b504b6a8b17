package app.listeners;

import android.widget.SeekBar;

import app.watermark.WatermarkConfig;
import app.watermark.WatermarkRenderer;

import com.talmerio.signaturemaker.Activities.ImageWaterMarkActivity;

/**
 * This bar's value is handled as rotation. It is stored in rotationValue, passed as rotation and
 * shown in rotationText. No selectedMode check is made here.
 */
public final class WatermarkRotationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageWaterMarkActivity activity;

    public WatermarkRotationSeekListener(final ImageWaterMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int opacityValue, final boolean b) {
        // A present watermarkBitmap takes priority and is rendered as an overlay, but only for
        // values above 10.
        if (this.activity.baseBitmap != null && this.activity.watermarkBitmap != null && opacityValue > 10) {
            this.activity.rotationValue = opacityValue;
            final WatermarkConfig.Builder watermarkConfigBuilderBuilder = new WatermarkConfig.Builder();
            watermarkConfigBuilderBuilder.image = this.activity.baseBitmap;
            watermarkConfigBuilderBuilder.overlay = this.activity.watermarkBitmap;
            watermarkConfigBuilderBuilder.position = 11;
            watermarkConfigBuilderBuilder.alpha = this.activity.opacityValue;
            watermarkConfigBuilderBuilder.offsetX = 160;
            watermarkConfigBuilderBuilder.offsetY = 190;
            watermarkConfigBuilderBuilder.rotation = opacityValue;
            watermarkConfigBuilderBuilder.fontPath = this.activity.fontName;
            watermarkConfigBuilderBuilder.textColor = this.activity.textColor;
            watermarkConfigBuilderBuilder.backgroundColor = 0;
            watermarkConfigBuilderBuilder.textSize = this.activity.sizeValue;
            this.activity.currentWatermark = new WatermarkConfig(watermarkConfigBuilderBuilder);
            this.activity.binding.previewImage.setImageBitmap(new WatermarkRenderer(this.activity.selfActivity).render(this.activity.currentWatermark));
        }
        else if (this.activity.baseBitmap != null && this.activity.watermarkText != null && !this.activity.watermarkText.isEmpty() && opacityValue > 0) {
            this.activity.rotationValue = opacityValue;
            final WatermarkConfig.Builder watermarkConfigBuilderBuilder2 = new WatermarkConfig.Builder();
            watermarkConfigBuilderBuilder2.image = this.activity.baseBitmap;
            watermarkConfigBuilderBuilder2.text = this.activity.watermarkText;
            watermarkConfigBuilderBuilder2.position = 11;
            watermarkConfigBuilderBuilder2.alpha = this.activity.opacityValue;
            watermarkConfigBuilderBuilder2.offsetX = 160;
            watermarkConfigBuilderBuilder2.offsetY = 190;
            watermarkConfigBuilderBuilder2.rotation = opacityValue;
            watermarkConfigBuilderBuilder2.textColor = this.activity.textColor;
            watermarkConfigBuilderBuilder2.backgroundColor = 0;
            watermarkConfigBuilderBuilder2.fontPath = this.activity.fontName;
            watermarkConfigBuilderBuilder2.textSize = this.activity.sizeValue;
            this.activity.currentWatermark = new WatermarkConfig(watermarkConfigBuilderBuilder2);
            this.activity.binding.previewImage.setImageBitmap(new WatermarkRenderer(this.activity.selfActivity).render(this.activity.currentWatermark));
        }
        // The label is updated even when no preview was rendered.
        this.activity.binding.tvRotationValue.setText(String.valueOf(opacityValue));
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
