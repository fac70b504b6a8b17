/*
 * Takes a loaded bitmap for the crop screen, puts it into the crop view, builds the filter strip
 * from it, then reveals the filter panel.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.editor.adapters.FilterAdapter;
import com.talmerio.signaturemaker.Activities.CropDocActivity;
import com.talmerio.signaturemaker.MainActivity;
import target.BitmapTarget;

public final class CropDocBitmapTarget extends BitmapTarget<Bitmap> {
    public final CropDocActivity activity;
    public CropDocBitmapTarget(CropDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Bitmap bitmap) {
        activity.binding.ivCrop.setImageToCrop(bitmap);
        // The filter list is built before the adapter because the adapter is handed this same
        // list.
        activity.filterItems = MainActivity.loadFilterList(activity.appContext, activity.filterRunner, bitmap);

        // The listener is given the original bitmap along with the activity.
        CropDocFilterListener filterListener = new CropDocFilterListener(activity, bitmap);
        FilterAdapter filterAdapter = new FilterAdapter(activity.self, activity.filterItems, filterListener);
        activity.binding.rvFilters.setAdapter(filterAdapter);
        activity.animateGroupVisibility(activity.binding.constraintFilters, true);
        // Tab index 1 is highlighted once the filter panel is shown.
        activity.highlightTab(1);
    }
}
