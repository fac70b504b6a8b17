// Stands in for the image-to-PDF library's options: the page size in points.
package pdf;

import android.content.Context;

public final class PdfOptions {
    public final Context context;
    public int pageHeight;
    public int pageWidth;

    public PdfOptions(Context context) {
        this.context = context;
    }
}
