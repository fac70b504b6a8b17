/*
 * Copies a picked document into the app's cache directory. It names the file by the provider's
 * display name, falls back to the last URI segment or "picked.pdf", and returns the name with the
 * file, or null when the copy fails.
 */
package storage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Pair;

/** Copies a picked content URI into the app's cache folder under its display name. */
public final class StorageFileClient implements FileClient {
    public final Context context;

    public StorageFileClient(Context context) {
        this.context = context;
    }

    @Override
    public Pair<String, File> copy(Uri uri) {
        String name = null;
        // Only the display name column is requested; the cursor is closed automatically.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // A failed lookup is only logged, and the code goes on to the fallback name.
            Log.e("StorageFileClient", "no name for " + uri, e);
        }
        if (name == null) {
            // getName keeps only the last path component of the segment.
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "picked.pdf";
        }
        // An existing cache file with the same name is overwritten.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                // Throwing here routes a missing stream into the same cleanup as a read failure.
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            // The data is copied in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("StorageFileClient", "cannot copy " + uri, e);
            // The partial or empty file is deleted, so a failure leaves nothing in the cache.
            file.delete();
            return null;
        }
        return new Pair<>(name, file);
    }
}
