/*
 * Pairs the file client with the caller's callback for one pending PDF pick, and invoke runs the
 * copy and then the callback in turn.
 */
package requests;

import android.net.Uri;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import storage.FileClient;

/** One pending PDF pick: the client that copies the picked document and the caller's callback. */
public final class PdfPickRequest {
    public final FileClient client;
    public final Function1<? super Pair<String, File>, Unit> callback;

    public PdfPickRequest(FileClient client, Function1<? super Pair<String, File>, Unit> callback) {
        this.client = client;
        this.callback = callback;
    }

    /** Copies the document and gives the callback its name and local file; a document that cannot be read is dropped. */
    public final void invoke(Uri uri) {
        // The copy runs on the calling thread.
        Pair<String, File> picked = client.copy(uri);
        // A failed copy returns null, and then the callback is never called.
        if (picked != null) {
            callback.invoke(picked);
        }
    }
}
