/*
 * Uses the same gallery handling as ScopedGalleryListener unchanged, under its own class name.
 */
package picker;

import com.talmerio.signaturemaker.Utils.ImagePickerActivity;

/** The gallery pick below Android 10, where storage is asked for together with the camera. */
public final class GalleryListener extends ScopedGalleryListener {
    public GalleryListener(ImagePickerActivity activity) {
        super(activity);
    }
}
