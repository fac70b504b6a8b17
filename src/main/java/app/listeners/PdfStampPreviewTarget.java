/*
 * Adds each loaded bitmap to the stamp editor session as a new image without keeping a reference
 * to it, so each successful load adds one more item. Failures are ignored, and nothing is added
 * when the session is null.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import target.BitmapTarget;
import com.talmerio.signaturemaker.Activities.PdfStampActivity;

public final class PdfStampPreviewTarget extends BitmapTarget<Bitmap> {
    public final PdfStampActivity activity;

    public PdfStampPreviewTarget(PdfStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap) {
        if (activity.editorSession != null) {
            activity.editorSession.addImage(bitmap, null);
        }

    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }
}
