/*
 * Receives the bitmap loaded for the sign editor and builds the filter screen from it. It stores
 * and shows the bitmap, creates the filter list and its adapter, then reveals the filter group.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.talmerio.signaturemaker.Activities.EditSignsActivity;
import com.talmerio.signaturemaker.MainActivity;

import app.editor.adapters.FilterAdapter;
import target.BitmapTarget;

public final class EditSignsImageTarget extends BitmapTarget<Bitmap> {
    public final EditSignsActivity activity;

    public EditSignsImageTarget(final EditSignsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadCleared(final Drawable drawable) {
    }

    @Override
    public final void onResourceReady(final Bitmap originalBitmap) {
        // The original is stored on the activity before filters are built, so the activity keeps
        // the unfiltered image that the filter listener also receives.
        this.activity.originalBitmap = originalBitmap;
        this.activity.binding.imageViewBg.setImageBitmap(originalBitmap);
        // filterItems is assigned before the adapter is created, because the adapter is given this
        // list together with a listener bound to the same original bitmap.
        this.activity.filterItems = MainActivity.loadFilterList(this.activity.selfActivity, this.activity.filterRunner, originalBitmap);
        final FilterAdapter filterAdapter = new FilterAdapter(this.activity.selfContext, this.activity.filterItems, new EditSignsFilterListener(this.activity, originalBitmap));
        this.activity.binding.filterList.setAdapter(filterAdapter);
        // The filter group is shown and tool 1 is highlighted only after the list is ready.
        this.activity.animateGroupVisibility(this.activity.binding.constraintFilters, true);
        this.activity.highlightTool(1);
    }
}
