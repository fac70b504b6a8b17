/*
 * Handles taps on a background row and keeps BackgroundAdapter's selectedPosition in step with
 * them.
 */
package app.editor.adapters;

import android.view.View;

import models.BackgroundItem;

/**
 * Reports the tapped background, then records it as the selection and rebinds every row.
 */
public final class SelectClick implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final BackgroundAdapter.BackgroundViewHolder holder;
    public final BackgroundItem item;

    public SelectClick(BackgroundAdapter adapter, BackgroundAdapter.BackgroundViewHolder holder, BackgroundItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The listener hears every tap, row 0 included, before the selection state changes.
        adapter.listener.onItemSelected(
                holder.getAdapterPosition()
        );
        // A tap on row 3 stores 3, while a tap on row 0 stores -1. A holder no longer in the
        // adapter reports -1, which also clears the selection.
        if(holder.getAdapterPosition() > 0) {
            adapter.selectedPosition = holder.getAdapterPosition();
        }
        else {
            adapter.selectedPosition = -1;
        }

        adapter.notifyDataSetChanged();
    }
}
