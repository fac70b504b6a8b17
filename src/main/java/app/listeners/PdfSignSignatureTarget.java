/*
 * Completes a signature bitmap load for the PDF signing screen: when the load finishes,
 * onResourceReady places the bitmap in the editor as an image, paired with the activity's
 * activityHandle.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.talmerio.signaturemaker.Activities.PdfSignActivity;

import target.BitmapTarget;

public final class PdfSignSignatureTarget extends BitmapTarget<Bitmap> {
    public final PdfSignActivity activity;
    public PdfSignSignatureTarget(PdfSignActivity activity) { this.activity = activity; }
    /**
     * Empty because the target never stores the bitmap it receives.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {}
    @Override
    public void onResourceReady(Bitmap bitmap) {
        // The loaded bitmap becomes a new editor image. If editorController is null, the bitmap is
        // dropped.
        if (activity.editorController != null) {
            activity.editorController.addImage(bitmap, activity.activityHandle);
        }
    }
}
