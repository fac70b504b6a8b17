// Stands in for the image-to-PDF library's converter: picked images become A4-sized (or options-sized) pages.
package pdf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class PdfConverter {
    public final PdfOptions options;
    public final Context context;
    public int progress;

    public PdfConverter(PdfOptions options, Context context) {
        this.options = options;
        this.context = context;
    }

    /** The images of a picker result: its clip data, else its data Uri. */
    List<Uri> uris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    Bitmap decode(Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not an image: " + uri);
            }
            return bitmap;
        }
    }

    File write(List<Bitmap> pages, File out) throws IOException {
        return BitmapPdf.write(pages, options.pageWidth, options.pageHeight, out);
    }
}
