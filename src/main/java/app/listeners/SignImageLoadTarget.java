/*
 * Hands a loaded bitmap to the sign image activity's editor, which adds it as an image together
 * with the activity's hostRef. A load that finishes while imageEditor is null is dropped, and
 * onLoadCleared does nothing.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.talmerio.signaturemaker.Activities.SignImageActivity;

import editor.EditorController;
import target.BitmapTarget;

public final class SignImageLoadTarget extends BitmapTarget<Bitmap> {
    public final SignImageActivity activity;

    public SignImageLoadTarget(final SignImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadCleared(final Drawable drawable) {
    }

    @Override
    public final void onResourceReady(final Bitmap bitmap) {
        // imageEditor is read once into a local variable, so the null check and the addImage call
        // use the same reference.
        final EditorController imageEditor = this.activity.imageEditor;
        if (imageEditor != null) {
            imageEditor.addImage(bitmap, this.activity.hostRef);
        }
    }
}
