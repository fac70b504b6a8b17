/*
 * Reacts to a Dexter permission report exactly as FixedSizePermissionListener does, with the same
 * request code 1916, the same values 112 and 112, and the same dialogs; only the order of the
 * field declarations differs. Granted permissions lead to the picker dialog, and a permanent
 * denial leads to the settings dialog. Any other outcome does nothing.
 */
package app.ui.handlers;

import android.app.Activity;

import com.talmerio.signaturemaker.MainActivity;
import com.talmerio.signaturemaker.Utils.ImagePickerActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

// Alternative permission listener for fixed size image picker
public final class FixedSizePermissionListenerAlt implements MultiplePermissionsListener {
    
    public final MainActivity activity;
    public final Activity hostActivity;
    public final int requestCode = 1916;
    public final int width = 112;
    public final int height = 112;
    
    public FixedSizePermissionListenerAlt(MainActivity activity, MainActivity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }
    
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // Both methods pass hostActivity as the activity to start from, along with the fixed
            // code and size held in this listener's final fields.
            ImagePickerActivity.PickerOptionCallback callback = new ImagePickerActivity.PickerOptionCallback() {
                @Override
                public final void onCameraChosen() {
                    activity.startCameraPicker(hostActivity, requestCode, width, height);
                }
                
                @Override
                public final void onGalleryChosen() {
                    activity.startGalleryPicker(hostActivity, requestCode, width, height);
                }
            };
            ImagePickerActivity.showPickerDialog(hostActivity, callback);
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            activity.showPermissionSettingsDialog(hostActivity);
        }
    }
    
    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Lets Dexter carry on with the request without a rationale screen.
        token.continuePermissionRequest();
    }
}
