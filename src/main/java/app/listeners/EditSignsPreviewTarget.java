/*
 * Receives a loaded bitmap and shows it as the sign editor's background image. A failed load is
 * ignored, and the image view is left untouched.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import target.BitmapTarget;
import com.talmerio.signaturemaker.Activities.EditSignsActivity;

public final class EditSignsPreviewTarget extends BitmapTarget<Bitmap> {
    public final EditSignsActivity activity;

    public EditSignsPreviewTarget(EditSignsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap resource) {
        activity.binding.imageViewBg.setImageBitmap(resource);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }
}
