/*
 * Scan-completion listener that writes the scanned path and the returned content Uri to the info
 * log under the tag ExternalStorage.
 */
package app.editor.adapters;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the media scanner's answer after a saved image was deleted.
 */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
