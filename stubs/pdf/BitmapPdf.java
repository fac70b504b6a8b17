// Stands in for the page writing of the image-to-PDF and XML-to-PDF libraries: bitmaps become PDF pages through PdfBox-Android.
package pdf;

import android.graphics.Bitmap;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class BitmapPdf {
    private BitmapPdf() {
    }

    /**
     * Writes one page per bitmap. With a page size above 0 each bitmap is fitted and centred on a
     * page of that size (points); otherwise the page takes the bitmap's size.
     */
    public static File write(List<Bitmap> bitmaps, int pageWidth, int pageHeight, File out) throws IOException {
        if (bitmaps.isEmpty()) {
            throw new IOException("no page to write");
        }
        File dir = out.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (PDDocument document = new PDDocument()) {
            for (Bitmap bitmap : bitmaps) {
                float w = pageWidth > 0 ? pageWidth : bitmap.getWidth();
                float h = pageHeight > 0 ? pageHeight : bitmap.getHeight();
                PDPage page = new PDPage(new PDRectangle(w, h));
                document.addPage(page);
                PDImageXObject image = JPEGFactory.createFromImage(document, bitmap, 0.9f);
                float scale = Math.min(w / bitmap.getWidth(), h / bitmap.getHeight());
                float iw = bitmap.getWidth() * scale;
                float ih = bitmap.getHeight() * scale;
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.drawImage(image, (w - iw) / 2, (h - ih) / 2, iw, ih);
                }
            }
            document.save(out);
        }
        return out;
    }
}
