/*
 * Builds a screen's PDF picker with the activity held through a weak reference, so the picker
 * alone does not keep the screen alive.
 */
package filepickersetup;

import androidx.activity.ComponentActivity;

import app.filepicker.StorageFilePicker;

import java.lang.ref.WeakReference;

/** Creates the PDF picker of a screen; call it from onCreate, before the screen starts. */
public final class FilePickerFactory {
    /**
     * The private constructor keeps this class as a holder of static methods only.
     */
    private FilePickerFactory() {
    }

    public static StorageFilePicker create(ComponentActivity activity) {
        return new StorageFilePicker(new WeakReference<>(activity));
    }
}
