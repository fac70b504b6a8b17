package app.editor.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import target.BitmapTarget;

/**
 * Receives a loaded stamp bitmap and puts it into the holder's icon.
 */
public final class StampTarget extends BitmapTarget<Bitmap> {

    public final StampAdapter.StampViewHolder holder;

    @Override
    public final void onResourceReady(Bitmap resource) {
        Bitmap bitmap = (Bitmap) resource;
        ((ImageView) this.holder.binding.ivIcon).setImageBitmap(bitmap);
    }

    public StampTarget(StampAdapter.StampViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

}
