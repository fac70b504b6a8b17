package storage;

import android.net.Uri;

import java.io.File;

import kotlin.Pair;

/** Turns a picked document into a local file. */
public interface FileClient {
    /** The document's display name and its local copy, or null if it cannot be read. */
    Pair<String, File> copy(Uri uri);
}
