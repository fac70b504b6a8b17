/*
 * Handles the result of the gallery permission request. When every permission is granted, it opens
 * the system picker over external images. Otherwise it cancels the pick.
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

/** With the permissions granted, opens the gallery (request 1); any denial cancels the pick. */
public class ScopedGalleryListener implements MultiplePermissionsListener {
    public final ImagePickerActivity activity;

    public ScopedGalleryListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 1 lets the result handler tell a gallery pick from a camera capture,
            // which uses 0.
            activity.startActivityForResult(intent, 1);
        } else {
            activity.cancelPicking();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // No rationale is shown, and the permission request goes straight on.
        token.continuePermissionRequest();
    }
}
