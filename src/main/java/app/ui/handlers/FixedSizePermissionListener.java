/*
 * Handles a Dexter multiple-permission result. When all permissions are granted, it shows the
 * picker dialog and starts the camera or gallery picker with request code 1916 and the values 112
 * and 112. If any permission is permanently denied, it shows the settings dialog instead.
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

public final class FixedSizePermissionListener implements MultiplePermissionsListener {
    
    /**
     * Both picker callbacks read these same three fields, so camera and gallery requests always
     * carry an identical code and dimensions.
     */
    public final int requestCode = 1916;
    public final int width = 112;
    public final int height = 112;
    public final Activity hostActivity;
    public final MainActivity activity;
    
    public FixedSizePermissionListener(MainActivity activity, MainActivity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }
    
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            ImagePickerActivity.PickerOptionCallback options = new ImagePickerActivity.PickerOptionCallback() {
                @Override
                public final void onCameraChosen() {
                    activity.startCameraPicker(hostActivity, requestCode, width, height);
                }
                
                @Override
                public final void onGalleryChosen() {
                    activity.startGalleryPicker(hostActivity, requestCode, width, height);
                }
            };
            ImagePickerActivity.showPickerDialog(hostActivity, options);
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            activity.showPermissionSettingsDialog(hostActivity);
        }
    }
    
    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request without showing a rationale.
        token.continuePermissionRequest();
    }
}
