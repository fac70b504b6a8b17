/*
 * Serves two screens with one listener type. The kind fixed at construction picks which activity
 * the held MainActivity is cast to and which list the tapped position indexes, and Glide then
 * delivers the bitmap asynchronously to that screen's own target.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.talmerio.signaturemaker.Activities.PdfSignActivity;
import com.talmerio.signaturemaker.Activities.SignImageActivity;
import com.talmerio.signaturemaker.MainActivity;

import models.ImageItem;

/**
 * Loads the picked image through Glide: kind 0 takes a saved file path on the PDF signing screen.
 * Any other kind takes a drawable id from shapeIconIds on the image signing screen.
 */
public final class SignEditorImageSelectListener implements callbacks.EditorEventListener {
    /**
     * Never changed after construction; a kind that does not match the real activity type makes
     * the cast in onItemSelected throw ClassCastException.
     */
    public final int kind;
    public final MainActivity activity;

    public SignEditorImageSelectListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        switch (kind) {
            // The default branch is listed first, but switch matching is by value, so kind 0 still
            // reaches case 0, while kind 1 or any other value lands here.
            default:
                SignImageActivity signImageActivity = (SignImageActivity) activity;
                // A position outside shapeIconIds throws. An id of -1 marks a slot with no icon
                // and loads nothing.
                int iconId = signImageActivity.shapeIconIds[position];
                if (iconId != -1) {
                    com.bumptech.glide.RequestBuilder<Bitmap> iconRequest = com.bumptech.glide.Glide.with(signImageActivity.activityRef).asBitmap().load(iconId);
                    iconRequest.into(new SignImageLoadTarget(signImageActivity));
                    return;
                }
                return;
            case 0:
                PdfSignActivity pdfSignActivity = (PdfSignActivity) activity;
                // A position beyond savedImageFiles throws from get before any load starts.
                ImageItem imageItem = pdfSignActivity.savedImageFiles.get(position);
                // A null entry loads nothing. The bitmap goes to a PdfSignBitmapTarget for this
                // activity.
                if (imageItem != null) {
                    com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(pdfSignActivity.activityAlias).asBitmap().load(imageItem.path);
                    requestBuilder.into(new PdfSignBitmapTarget(pdfSignActivity));
                    return;
                }
                return;
        }
    }
}
