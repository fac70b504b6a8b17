// Stands in for the XML-to-PDF generator: writes the given views of an activity as a PDF, one page per view, through PdfBox-Android.
package com.gkemon.XMLtoPDF;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleObserver;

import app.tasks.FailureResponse;
import app.tasks.SuccessResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pdf.BitmapPdf;

public final class PdfGenerator {
    public static int b;

    private PdfGenerator() {
    }

    /** Observer the screens register on their lifecycle; it only keeps the activity. */
    public static final class XmlToPDFLifecycleObserver implements LifecycleObserver {
        public final ComponentActivity activity;

        public XmlToPDFLifecycleObserver(ComponentActivity activity) {
            this.activity = activity;
        }
    }

    /** Builder of one PDF. */
    public static final class Builder {
        public Context context;
        public String fileName;
        public int actionAfterPDFGeneration;
        public String folderName;
        public XmlToPDFLifecycleObserver xmlToPDFLifecycleObserver;
        private final List<View> views = new ArrayList<>();

        /** Takes the views with these ids from the activity. */
        public Builder fromViewID(Activity activity, Integer[] viewIds) {
            for (Integer id : viewIds) {
                views.add(activity.findViewById(id));
            }
            return this;
        }

        /** Draws each view into a page of its own size and writes the PDF into the folder under the file name. */
        public void build(PdfGeneratorListener listener) {
            listener.onStartPDFGeneration();
            try {
                List<Bitmap> pages = new ArrayList<>();
                for (View view : views) {
                    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(bitmap));
                    pages.add(bitmap);
                }
                String name = fileName.endsWith(".pdf") ? fileName : fileName + ".pdf";
                File file = BitmapPdf.write(pages, 0, 0, new File(folderName, name));
                listener.showLog("saved " + pages.size() + " page(s)");
                listener.onSuccess(new SuccessResponse(file));
            } catch (Exception e) {
                listener.onFailure(new FailureResponse(e));
            }
            listener.onFinishPDFGeneration();
        }
    }
}
