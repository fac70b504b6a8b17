/*
 * Uses the same camera handling as ScopedCameraListener unchanged; only the class differs, so
 * callers can tell which path was chosen.
 */
package picker;

import com.talmerio.signaturemaker.Utils.ImagePickerActivity;

/** The camera pick below Android 10, where storage is asked for together with the camera. */
public final class CameraStorageListener extends ScopedCameraListener {
    public CameraStorageListener(ImagePickerActivity activity, ImagePickerActivity hostActivity) {
        super(activity, hostActivity);
    }
}
