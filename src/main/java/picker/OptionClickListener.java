/*
 * Handles the gallery button of the picker dialog.
 */
package picker;

import android.app.Dialog;
import android.view.View;

import com.talmerio.signaturemaker.Utils.ImagePickerActivity;

/**
 * The chooser's gallery button: dismisses the dialog, then calls onGalleryChosen, which the
 * permission handlers answer with the gallery picker (the camera button calls onCameraChosen).
 */
public final class OptionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ImagePickerActivity.PickerOptionCallback callback;

    public OptionClickListener(Dialog dialog, ImagePickerActivity.PickerOptionCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is already gone when the callback starts a
        // permission request or a picker.
        dialog.dismiss();
        callback.onGalleryChosen();
    }
}
