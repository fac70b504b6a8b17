/*
 * Maps a tapped stamp row position into stampItems, loads that item's path as a bitmap with Glide,
 * and lets a fresh PdfStampBitmapTarget finish the load asynchronously.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.talmerio.signaturemaker.Activities.PdfStampActivity;

import callbacks.EditorEventListener;

/** Stamp row tap on the PDF stamp screen: loads the stamp's image into the editor through PdfStampBitmapTarget. */
public final class PdfStampSelectListener implements EditorEventListener {
    public final PdfStampActivity activity;

    public PdfStampSelectListener(PdfStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        // A position outside stampItems throws before any load starts.
        Glide.with(activity).asBitmap().load(activity.stampItems.get(position).path).into(new PdfStampBitmapTarget(activity));
    }
}
