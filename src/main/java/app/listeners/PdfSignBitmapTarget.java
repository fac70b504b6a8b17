/*
 * Hands a loaded bitmap to the signing screen's editor so the editor adds it as an image.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.talmerio.signaturemaker.Activities.PdfSignActivity;

import target.BitmapTarget;

public final class PdfSignBitmapTarget extends BitmapTarget<Bitmap> {
    public final PdfSignActivity activity;

    public PdfSignBitmapTarget(PdfSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Bitmap bitmap) {
        // Without an editor controller the bitmap is dropped without any message.
        if (activity.editorController != null) {
            activity.editorController.addImage(bitmap, activity.activityHandle);
        }
    }
}
