/*
 * Sets the opacity of the image in the ImageStampsActivity's selected overlay from the SeekBar,
 * and shows the raw progress in the opacity label.
 */
package app.listeners;

import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.ImageStampsActivity;

public final class ImageStampAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageStampsActivity activity;
    public ImageStampAlphaListener(ImageStampsActivity activity) { this.activity = activity; }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is divided by 100, so 40 gives alpha 0.4 and 100 gives full opacity.
        float alpha = progress / 100f;
        // With no controller, no selected view or no image view inside it, only the label changes.
        if (activity.overlayController != null && activity.overlayController.getSelectedView() != null) {
            if (activity.overlayController.getImageView(activity.overlayController.getSelectedView()) != null) {
                activity.overlayController.getImageView(activity.overlayController.getSelectedView()).setAlpha(alpha);
            }
        }
        activity.binding.opacityValueText.setText(String.valueOf(progress));
    }
}
