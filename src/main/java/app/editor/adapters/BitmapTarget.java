package app.editor.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Glide target that puts a loaded bitmap into the background row's image view. Clearing leaves the
 * current image as it is.
 */
public final class BitmapTarget extends u3.ResourceTarget<Bitmap> {
    public final BackgroundAdapter.BackgroundViewHolder holder;

    public BitmapTarget(BackgroundAdapter.BackgroundViewHolder holder) {
        this.holder = holder;
    }

    @Override public final void onCleared(Drawable placeholder) {}

    @Override public final void onResourceLoaded(Object resource) {
        // The resource must be a Bitmap, or the cast throws.
        Bitmap bitmap = (Bitmap) resource;
        ImageView imageView = (ImageView) holder.binding.imageView;
        imageView.setImageBitmap(bitmap);
    }
}
