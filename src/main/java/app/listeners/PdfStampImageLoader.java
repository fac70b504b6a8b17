package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talmerio.signaturemaker.Activities.PdfStampActivity;

import callbacks.EditorEventListener;

public final class PdfStampImageLoader implements EditorEventListener {
    public final PdfStampActivity activity;

    public PdfStampImageLoader(final PdfStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(final int index) {
        final int shapeId = activity.shapeIconIds[index];
        // A shape id of -1 loads nothing. Any other id goes to Glide, and the bitmap is delivered
        // to a PdfStampPreviewTarget.
        if (shapeId != -1) {
            final RequestBuilder<Bitmap> builder = Glide.with(activity.context).asBitmap().load(shapeId);
            builder.into(new PdfStampPreviewTarget(activity));
        }
    }
}
