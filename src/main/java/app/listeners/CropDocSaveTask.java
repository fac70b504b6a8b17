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
public final class CropDocSaveTask implements EditorEventListener, ThrowingRunnable {
    public final Object source;
    public final Object destination;
    public CropDocSaveTask(Object source, Object destination) {
        this.source = source;
        this.destination = destination;
    }

    @Override
    public void onItemSelected(int data) {
        CropDocActivity activity = (CropDocActivity) source;
        Bitmap bitmap = (Bitmap) destination;
        // With no bitmap, filter clicks do nothing.
        if (bitmap != null) {
            FilterItem crop = (FilterItem) activity.pendingItems.get(data);
            tracking.ImageFilterRunner commandTool = activity.toolHelper;
            String command = crop.name;
            // Each click filters the bitmap this task was built with, not the result of the
            // previous click.
            Bitmap toSave = MainActivity.applyFilter(activity.self, commandTool, bitmap, command);

            com.bumptech.glide.RequestBuilder<Bitmap> nRequest = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity.appContext).asBitmap().load(toSave).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).encodeQuality(70);

            nRequest.into(new CropImageTarget(activity));


        }
    }

    @Override
    public void run() throws IOException {
        // An existing file is overwritten. try-with-resources closes the stream even when writeTo
        // fails, and the IOException goes to the caller.
        final PdfDocument document = (PdfDocument) source;
        final File apkFile = (File) destination;


        // write the document content
        try (FileOutputStream outputStream = new FileOutputStream(apkFile)) {
            document.writeTo(outputStream);
        }
    }
}
