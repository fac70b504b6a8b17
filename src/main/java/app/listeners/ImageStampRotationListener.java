/*
 * Rotates the image in the ImageStampsActivity's selected overlay from the SeekBar, and shows the
 * progress in the rotation label even when no image is selected.
 */
package app.listeners;

import android.widget.SeekBar;

import com.talmerio.signaturemaker.Activities.ImageStampsActivity;

public final class ImageStampRotationListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageStampsActivity activity;
    public ImageStampRotationListener(ImageStampsActivity activity) { this.activity = activity; }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.overlayController != null && activity.overlayController.getSelectedView() != null) {
            if (activity.overlayController.getImageView(activity.overlayController.getSelectedView()) != null) {
                // Progress is used directly as degrees, e.g. 90 turns the image a quarter turn
                // clockwise.
                activity.overlayController.getImageView(activity.overlayController.getSelectedView()).setRotation(progress);
            }
        }
        activity.binding.rotationValueText.setText(String.valueOf(progress));
    }
}
