/*
 * Applies the filter picked from the signature editor's filter list to the bitmap given at
 * construction, then has Glide deliver the result to an EditSignsPreviewTarget for display.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talmerio.signaturemaker.Activities.EditSignsActivity;
import com.talmerio.signaturemaker.MainActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import callbacks.EditorEventListener;
import tracking.ImageFilterRunner;
import models.FilterItem;

public final class EditSignsFilterListener implements EditorEventListener {
    public final EditSignsActivity activity;
    /**
     * Fixed for the life of the listener, and the base for every filter pick.
     */
    public final Bitmap bitmap;

    public EditSignsFilterListener(final EditSignsActivity activity, final Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onItemSelected(final int position) {
        // Without a source bitmap, a selection does nothing.
        if (bitmap != null) {
            // A position outside filterItems throws from get.
            final FilterItem filterItem = activity.filterItems.get(position);
            final ImageFilterRunner filterRunner = activity.filterRunner;
            // The filter is chosen by the item's name and applied to the original bitmap on this
            // thread, so filters never stack on an earlier result.
            final Bitmap filtered = MainActivity.applyFilter(activity.selfContext, filterRunner, bitmap, filterItem.name);
            // Glide.with(selfActivity) ties the load to that activity's lifecycle.
            final RequestBuilder<Bitmap> builder = Glide.with(activity.selfActivity).asBitmap().load(filtered);
            // Automatic disk caching, and quality 70 whenever Glide encodes the bitmap. The
            // preview target receives it asynchronously, after this method returns.
            final RequestBuilder<Bitmap> preview = builder.apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).encodeQuality(70);
            // The filtered bitmap is shown through an EditSignsPreviewTarget.
            preview.into(new EditSignsPreviewTarget(activity));
            return;
        }
    }
}
