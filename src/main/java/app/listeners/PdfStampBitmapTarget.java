package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import target.BitmapTarget;
import com.talmerio.signaturemaker.Activities.PdfStampActivity;

/**
 * The first loaded bitmap becomes a new editor image and the remembered preview; later loads
 * replace that preview's bitmap.
 */
public final class PdfStampBitmapTarget extends BitmapTarget<Bitmap> {
    public final PdfStampActivity activity;

    public PdfStampBitmapTarget(PdfStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap) {
        PdfStampActivity a = activity;
        if (a.imagePreview == null) {
            // Without a session the bitmap is dropped and imagePreview stays null, so the next
            // load adds again.
            if (a.editorSession != null) {
                a.editorSession.addImage(bitmap, null);
            }
            if (a.editorSession != null && a.editorSession.getSelectedView() != null) {
                if (a.editorSession.getImageView(a.editorSession.getSelectedView()) != null) {
                    a.imagePreview = a.editorSession.getImageView(a.editorSession.getSelectedView());
                }
            }
        } else {
            a.imagePreview.setImageBitmap(bitmap);
        }

    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }
}
