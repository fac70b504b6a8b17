// Stands in for the image-to-PDF library's task: writes a bitmap page off the main thread.
package pdf;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public final class PdfTask implements Runnable {
    private final PdfWriter writer;
    private final Bitmap bitmap;
    private final PdfProgressListener listener;
    private final File file;
    private final Handler main = new Handler(Looper.getMainLooper());

    public PdfTask(PdfWriter writer, Bitmap bitmap, PdfProgressListener listener, File file) {
        this.writer = writer;
        this.bitmap = bitmap;
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void run() {
        try {
            final String path = writer.write(bitmap, file).getAbsolutePath();
            main.post(() -> listener.onProgress(1, 1));
            main.post(() -> listener.onSuccess(path));
        } catch (final Exception e) {
            main.post(() -> listener.onError(e));
        }
    }
}
