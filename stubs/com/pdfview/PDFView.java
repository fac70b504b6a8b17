// Stands in for the pdfview-android PDFView: shows a PDF file's pages one under the other, rendered by PdfBox-Android.
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends ImageView {
    private File file;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PDFBoxResourceLoader.init(context);
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    /** Renders every page at the view's width (the screen's before layout); a file that cannot be read shows nothing. */
    public void show() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (PDDocument document = PDDocument.load(file)) {
            PDFRenderer renderer = new PDFRenderer(document);
            List<Bitmap> pages = new ArrayList<>();
            int height = 0;
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                Bitmap page = renderer.renderImage(i, width / document.getPage(i).getMediaBox().getWidth());
                pages.add(page);
                height += page.getHeight();
            }
            Bitmap all = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(all);
            canvas.drawColor(Color.WHITE);
            int top = 0;
            for (Bitmap page : pages) {
                canvas.drawBitmap(page, 0, top, null);
                top += page.getHeight();
                page.recycle();
            }
            setImageBitmap(all);
        } catch (Exception e) {
            Log.e("PDFView", "cannot show " + file, e);
            setImageDrawable(null);
        }
    }
}
