// Stands in for the image-to-PDF library's task: writes the picked images to a PDF off the main thread.
package pdf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PdfGenerateTask implements Runnable {
    private final PdfConverter converter;
    private final Intent data;
    private final File file;
    private final PdfProgressCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public PdfGenerateTask(PdfConverter converter, Intent data, File file, PdfProgressCallback callback) {
        this.converter = converter;
        this.data = data;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            List<Uri> uris = converter.uris(data);
            if (uris.isEmpty()) {
                throw new IOException("no image picked");
            }
            List<Bitmap> pages = new ArrayList<>();
            for (Uri uri : uris) {
                pages.add(converter.decode(uri));
                final int done = ++converter.progress;
                final int total = uris.size();
                main.post(() -> callback.onProgress(done, total));
            }
            final String path = converter.write(pages, file).getAbsolutePath();
            main.post(() -> callback.onFinish(path));
        } catch (final Exception e) {
            main.post(() -> callback.onError(e));
        }
    }
}
