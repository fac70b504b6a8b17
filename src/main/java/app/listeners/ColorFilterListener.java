/*
 * Applies a color from the color picker dialog to the stamp currently selected in
 * ImageStampsActivity. It tints the stamp's image with SRC_IN, so the color fills the image's
 * opaque shape.
 */
package app.listeners;

import android.graphics.PorterDuff;

import com.talmerio.signaturemaker.Activities.ImageStampsActivity;

import colorpicker.ColorPickerDialog;

public final class ColorFilterListener extends ColorPickerDialog.ColorPickerListener {
    public final ImageStampsActivity activity;

    public ColorFilterListener(ImageStampsActivity imageStampsActivity) {
        this.activity = imageStampsActivity;
    }

    @Override
    public final void onColorSelected(int color) {
        ImageStampsActivity imageStampsActivity = this.activity;
        // Each link in the chain is checked first, so a pick with no controller, no selected view
        // or no image view for that view does nothing.
        if (imageStampsActivity.overlayController != null && imageStampsActivity.overlayController.getSelectedView() != null && imageStampsActivity.overlayController.getImageView(imageStampsActivity.overlayController.getSelectedView()) != null) {
            imageStampsActivity.overlayController.getImageView(imageStampsActivity.overlayController.getSelectedView()).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
