/*
 * Serves two roles depending on the target passed in. As an EditorEventListener it expects a
 * PdfSignActivity and loads the selected shape icon as a bitmap through Glide; as a Consumer it
 * expects a FilterImageView and applies the given ColorFilter. Using a role with the other kind of
 * target throws ClassCastException.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.view.KeyEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talmerio.signaturemaker.Activities.PdfSignActivity;
import com.talmerio.signaturemaker.EditorPlugin.FilterImageView;

import callbacks.EditorEventListener;
import java.util.function.Consumer;

public final class PdfSignSelectionCallback implements EditorEventListener, Consumer<Object> {
    public final KeyEvent.Callback target;
    public PdfSignSelectionCallback(KeyEvent.Callback target) { this.target = target; }

    @Override
    public void onItemSelected(int position) {
        PdfSignActivity activity = (PdfSignActivity) target;
        // Position must index shapeIconIds, or the array access throws.
        int iconId = activity.shapeIconIds[position];
        // An id of -1 marks a position with no icon, so nothing is loaded.
        if (iconId != -1) {
            RequestBuilder<Bitmap> request = Glide.with(activity.activityAlias).asBitmap().load(iconId);
            // The bitmap is delivered to a PdfSignShapeTarget holding this activity.
            request.into(new PdfSignShapeTarget(activity));
        }
    }

    @Override
    public void accept(Object filter) {
        // The accepted object must be a ColorFilter, or the cast below throws.
        FilterImageView imageView = (FilterImageView) target;
        imageView.setColorFilter((ColorFilter) filter);
    }
}
