/*
 * Handles the result of the camera permission request. When every permission is granted, it
 * prepares an output file and launches the camera through hostActivity. Otherwise it tells
 * activity to cancel the pick.
 */
package picker;

import android.content.Intent;
import android.provider.MediaStore;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.talmerio.signaturemaker.Utils.ImagePickerActivity;

import java.util.List;

/**
 * With the permissions granted, opens the camera (request 0) writing to a new file under the
 * external cache's camera folder, whose name stays in capturedFileName for the result; any
 * denial cancels the pick.
 */
public class ScopedCameraListener implements MultiplePermissionsListener {
    /**
     * This activity only receives the cancel call; hostActivity starts the camera and supplies the
     * output URI.
     */
    public final ImagePickerActivity activity;
    public final ImagePickerActivity hostActivity;

    public ScopedCameraListener(ImagePickerActivity activity, ImagePickerActivity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // A name built from the current time in milliseconds is stored statically, so the
            // result handler can find the photo once the camera returns.
            ImagePickerActivity.capturedFileName = System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera app write the full image to this URI instead of
            // returning a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, hostActivity.createCameraUri(ImagePickerActivity.capturedFileName));
            // The write grant lets the camera app write to the URI without holding storage
            // permission itself.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Request code 0 marks a camera result; the gallery pick uses 1.
            hostActivity.startActivityForResult(intent, 0);
        } else {
            activity.cancelPicking();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // No rationale is shown; the request simply continues to the system prompt.
        token.continuePermissionRequest();
    }
}
