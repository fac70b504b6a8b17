/*
 * Turns a Dexter permission report into an image picker dialog. Its camera and gallery choices
 * both start with the caller's requestType and the values 1000 and 1000. A permanent denial opens
 * the settings dialog instead, and any other outcome does nothing.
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

public final class ImagePickerPermissionListener implements MultiplePermissionsListener {
    
    public final Activity hostActivity;
    public final MainActivity activity;
    /**
     * requestType is the only value supplied by the caller; the size passed to the pickers is
     * fixed in the callback below.
     */
    public final int requestType;
    
    public ImagePickerPermissionListener(MainActivity activity, MainActivity hostActivity, int requestType) {
        this.activity = activity;
        this.hostActivity = hostActivity;
        this.requestType = requestType;
    }
    
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            ImagePickerActivity.PickerOptionCallback options = new ImagePickerActivity.PickerOptionCallback() {
                @Override
                public final void onCameraChosen() {
                    // Unlike the fixed-size listeners, these calls pass requestType instead of
                    // 1916, and 1000 instead of 112.
                    activity.startCameraPicker(hostActivity, requestType, 1000, 1000);
                }
                
                @Override
                public final void onGalleryChosen() {
                    activity.startGalleryPicker(hostActivity, requestType, 1000, 1000);
                }
            };
            ImagePickerActivity.showPickerDialog(hostActivity, options);
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            activity.showPermissionSettingsDialog(hostActivity);
        }
    }
    
    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request without a rationale.
        token.continuePermissionRequest();
    }
}
