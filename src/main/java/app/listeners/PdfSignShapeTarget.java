/*
 * Receives a bitmap loaded for the PDF signing screen and hands it to the activity's
 * editorController as a new image, passing activityHandle along.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.talmerio.signaturemaker.Activities.PdfSignActivity;

import target.BitmapTarget;

/**
 * Behaves like PdfSignBitmapTarget: a ready bitmap goes to the editor, or is dropped while
 * editorController is null.
 */
public final class PdfSignShapeTarget extends BitmapTarget<Bitmap> {
    public final PdfSignActivity activity;

    public PdfSignShapeTarget(PdfSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap) {
        if (activity.editorController != null) {
            activity.editorController.addImage(bitmap, activity.activityHandle);
        }
    }

    /**
     * This target keeps no reference to the bitmap, so clearing needs no work.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
