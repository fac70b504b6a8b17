package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.talmerio.signaturemaker.Activities.PdfSignActivity;

import target.BitmapTarget;

/**
 * Behaves like PdfSignBitmapTarget: a ready bitmap goes to the editor, or is dropped while
 * editorController is null.
 */
public final class PdfSignBitmapTargetAlt extends BitmapTarget<Bitmap> {
    public final PdfSignActivity activity;

    public PdfSignBitmapTargetAlt(PdfSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource) {
        Bitmap myBitmap = (Bitmap) resource;
        if (activity.editorController != null) {
            activity.editorController.addImage(myBitmap, activity.activityHandle);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
