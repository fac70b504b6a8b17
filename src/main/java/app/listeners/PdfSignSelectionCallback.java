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

/**
 * One class serves two roles. For selections, target must be a PdfSignActivity; for filters, a
 * FilterImageView. Any other type throws ClassCastException.
 */
public final class PdfSignSelectionCallback implements EditorEventListener, Consumer<Object> {
    public final KeyEvent.Callback target;
    public PdfSignSelectionCallback(KeyEvent.Callback target) { this.target = target; }

    @Override
    public void onItemSelected(int position) {
        PdfSignActivity a = (PdfSignActivity) target;
        int iconId = a.shapeIconIds[position];
        // -1 marks a slot with no icon, and nothing is loaded for it.
        if (iconId != -1) {
            RequestBuilder<Bitmap> req = Glide.with(a.activityAlias).asBitmap().load(iconId);
            req.into(new PdfSignBitmapTargetAlt(a));
        }
    }

    @Override
    public void accept(Object filter) {
        FilterImageView iv = (FilterImageView) target;
        iv.setColorFilter((ColorFilter) filter);
    }
}
