/*
 * Serves two unrelated jobs with one pair of Object fields. As a filter list listener it applies
 * the chosen filter to a bitmap and hands the result to Glide for display. As a runnable it writes
 * a PdfDocument to a file. The caller picks the job by what it passes to the constructor and by
 * which method it calls.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import callbacks.EditorEventListener;
import com.talmerio.signaturemaker.Activities.CropDocActivity;
import com.talmerio.signaturemaker.MainActivity;
import models.FilterItem;
import com.bumptech.glide.request.RequestOptions;
import tasks.ThrowingRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Has two roles chosen by the caller. As a filter listener, source is a CropDocActivity and
 * destination a Bitmap. As a runnable, they are a PdfDocument and a File.
 */
public final class CropDocFilterListener implements EditorEventListener, ThrowingRunnable {
    /**
     * Typed as Object because the two roles store different things. Calling the method for the
     * other role fails with ClassCastException.
     */
    public final Object source;
    public final Object destination;
    public CropDocFilterListener(Object source, Object destination) {
        this.source = source;
        this.destination = destination;
    }

    @Override
    public void onItemSelected(int position) {
        CropDocActivity activity = (CropDocActivity) source;
        Bitmap bitmap = (Bitmap) destination;
        // With no bitmap, filter clicks do nothing.
        if (bitmap != null) {
            // A position outside filterItems throws from get.
            FilterItem filter = (FilterItem) activity.filterItems.get(position);
            // Each click filters the bitmap this task was built with, not the result of the
            // previous click.
            Bitmap filtered = MainActivity.applyFilter(activity.self, activity.filterRunner, bitmap, filter.name);

            // Glide loads the filtered bitmap with automatic disk caching. Encode quality 70
            // applies whenever Glide encodes the bitmap.
            com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(activity.appContext).asBitmap().load(filtered).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).encodeQuality(70);

            // The image arrives later on a CropImageTarget bound to the activity, so the preview
            // updates after this method returns.
            request.into(new CropImageTarget(activity));


        }
    }

    @Override
    public void run() throws IOException {
        // An existing file is overwritten. try-with-resources closes the stream even when writeTo
        // fails, and the IOException goes to the caller.
        final PdfDocument document = (PdfDocument) source;
        final File pdfFile = (File) destination;


        // write the document content
        try (FileOutputStream outputStream = new FileOutputStream(pdfFile)) {
            // The whole document goes to the stream in one call. Closing the document itself is
            // left to the caller.
            document.writeTo(outputStream);
        }
    }
}
