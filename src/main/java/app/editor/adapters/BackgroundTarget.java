/*
 * Image-load target for one background row: the finished bitmap is written straight into
 * holder.binding.imageView, with no scaling or transition applied here.
 */
package app.editor.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Glide target that puts a loaded bitmap into the background row's image view. Clearing leaves the
 * current image as it is.
 */
public final class BackgroundTarget extends target.BitmapTarget<Bitmap> {
    public final BackgroundAdapter.BackgroundViewHolder holder;

    public BackgroundTarget(BackgroundAdapter.BackgroundViewHolder holder) {
        this.holder = holder;
    }

    @Override public final void onLoadCleared(Drawable placeholder) {}

    @Override public final void onResourceReady(Bitmap resource) {
        holder.binding.imageView.setImageBitmap(resource);
    }
}
