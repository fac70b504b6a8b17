/*
 * Receives a stamp bitmap from Glide and sets it on the row's icon. onLoadCleared does nothing, so
 * clearing a load leaves the last bitmap shown until the next one arrives.
 */
package app.editor.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import target.BitmapTarget;

public final class StampTarget extends BitmapTarget<Bitmap> {

    public final StampAdapter.StampViewHolder holder;

    @Override
    public final void onResourceReady(Bitmap bitmap) {
        this.holder.binding.ivIcon.setImageBitmap(bitmap);
    }

    public StampTarget(StampAdapter.StampViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

}
