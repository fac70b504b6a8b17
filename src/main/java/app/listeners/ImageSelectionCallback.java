/*
 * Takes a background tapped in the list and, if it points into the app's assets, decodes it and
 * sets it as the background of the drawing area.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.talmerio.signaturemaker.Activities.ManualDrawSignActivity;

import java.io.InputStream;
import java.util.List;

import callbacks.EditorEventListener;
import models.BackgroundItem;

/**
 * A background picked on the hand-drawn signature screen becomes the background of the drawing
 * area (relParent), so the saved image carries it under the strokes.
 */
public final class ImageSelectionCallback implements EditorEventListener {
    /**
     * Only URLs with this prefix are loaded. Any other URL is ignored.
     */
    public static final String ASSET_PREFIX = "file:///android_asset/";
    public final ManualDrawSignActivity activity;
    public final List<BackgroundItem> backgrounds;

    public ImageSelectionCallback(ManualDrawSignActivity activity, List<BackgroundItem> backgrounds) {
        this.activity = activity;
        this.backgrounds = backgrounds;
    }

    @Override
    public final void onItemSelected(int position) {
        BackgroundItem item = backgrounds.get(position);
        // A null entry or a non-asset URL returns at once. A position past the end throws from
        // get.
        if (item == null || !item.url.startsWith(ASSET_PREFIX)) {
            return;
        }
        // The prefix is cut off to get the path inside the assets folder. try-with-resources
        // closes the stream on every path.
        try (InputStream in = activity.getAssets().open(item.url.substring(ASSET_PREFIX.length()))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it cannot decode, and then the current background
            // stays.
            if (bitmap != null) {
                activity.binding.relParent.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
            }
        } catch (Exception e) {
            // A missing asset or read error is only printed, and the background is left unchanged.
            e.printStackTrace();
        }
    }
}
