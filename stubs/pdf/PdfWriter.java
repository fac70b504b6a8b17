// Stands in for the image-to-PDF library's writer: pages pageStart..pageEnd of the list, each showing the given bitmap.
package pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PdfWriter {
    public final PageList pages;
    public final Context context;
    public int pageStart;
    public int pageEnd;

    public PdfWriter(PageList pages, Context context) {
        this.pages = pages;
        this.context = context;
    }

    /** Tells the listener, on the main thread, that a write of this many pages begins. */
    public void write(final PdfProgressListener listener, final int total) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onProgress(0, total));
    }

    File write(Bitmap bitmap, File out) throws IOException {
        if (pages.isEmpty()) {
            throw new IOException("no page");
        }
        List<Bitmap> bitmaps = new ArrayList<>();
        PdfPage size = pages.get(pageStart);
        for (int i = pageStart; i <= pageEnd; i++) {
            bitmaps.add(bitmap);
        }
        return BitmapPdf.write(bitmaps, size.width, size.height, out);
    }
}
