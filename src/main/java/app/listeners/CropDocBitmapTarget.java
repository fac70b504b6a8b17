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

    /**
     * Fills the crop view first, then builds the filter previews from the same bitmap.
     */
    @Override
    public void onResourceReady(Bitmap resource) {
        Bitmap myBitmap = (Bitmap) resource;
        activity.binding.ivCrop.setImageToCrop(myBitmap);
        activity.pendingItems = MainActivity.loadFilterList(activity.appContext, activity.toolHelper, myBitmap);

        // The task keeps this bitmap, so every filter click starts from it.
        CropDocSaveTask clickListener = new CropDocSaveTask(activity, myBitmap);
        FilterAdapter crop = new FilterAdapter(activity.self, activity.pendingItems, clickListener);
        activity.binding.rvFilters.setAdapter(crop);
        // Switches to the filter tab only once its list is ready.
        activity.animateGroupVisibility(activity.binding.constraintFilters, true);
        activity.highlightTab(1);
    }
}
