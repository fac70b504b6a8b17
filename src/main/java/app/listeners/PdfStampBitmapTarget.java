/*
 * Receives a loaded stamp bitmap for the stamp editor. While imagePreview is null, the bitmap is
 * added to the editor session as a new image and the session's selected image view is kept as
 * imagePreview. Once imagePreview is set, later bitmaps only replace that view's image.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import target.BitmapTarget;
import com.talmerio.signaturemaker.Activities.PdfStampActivity;

public final class PdfStampBitmapTarget extends BitmapTarget<Bitmap> {
    public final PdfStampActivity activity;

    public PdfStampBitmapTarget(PdfStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap) {
        if (activity.imagePreview == null) {
            if (activity.editorSession != null) {
                activity.editorSession.addImage(bitmap, null);
            }
            // imagePreview comes from whichever view the session has selected after the add. If
            // there is none, it stays null and the next bitmap is added as another image.
            if (activity.editorSession != null && activity.editorSession.getSelectedView() != null) {
                if (activity.editorSession.getImageView(activity.editorSession.getSelectedView()) != null) {
                    activity.imagePreview = activity.editorSession.getImageView(activity.editorSession.getSelectedView());
                }
            }
        } else {
            activity.imagePreview.setImageBitmap(bitmap);
        }

    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }
}
