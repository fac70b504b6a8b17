/*
 * Click listener for a saved-image tile. A tap builds a full-screen Dialog and fits its
 * RecyclerView slider with a SliderAdapter over adapter.items and a DeleteCallback tied to the
 * grid adapter and this dialog. The slider then jumps to the tapped position and the dialog is
 * shown.
 */
package app.editor.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.as.digital.signaturemaker.docusing.R;

/**
 * A tap on a saved image: opens the full-screen slider of all saved images at the tapped one.
 * The slider shares the grid's list, so a delete there also drops the grid's row.
 */
public final class ImageClick implements View.OnClickListener {
    public final SavedImagesAdapter adapter;
    /**
     * Fixed when the listener is made, so this is the bind-time index and is not re-read at tap
     * time.
     */
    public final int position;

    public ImageClick(SavedImagesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = adapter.activity;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_layout_img_slider);
        RecyclerView slider = dialog.findViewById(R.id.rv_img_slider);
        // PagerSnapHelper makes each swipe settle on a single image, which gives page-by-page
        // paging.
        new PagerSnapHelper().attachToRecyclerView(slider);
        slider.setAdapter(new SliderAdapter(activity, adapter.items, new DeleteCallback(adapter, dialog)));
        // Scrolling before show makes the dialog open on the tapped image rather than the first
        // one.
        slider.scrollToPosition(position);
        dialog.show();
    }
}
