package app.editor.adapters;

import android.view.View;

/**
 * Passes holder.getAdapterPosition() for a tapped shape row to the adapter's listener. No selection is kept.
 */
public final class ShapeClickListener implements View.OnClickListener {

    public final ShapeAdapter adapter;
    public final ShapeAdapter.ShapeViewHolder holder;

    @Override
    public final void onClick(View v) {
        adapter.listener.onItemSelected(holder.getAdapterPosition());
    }

    public ShapeClickListener(ShapeAdapter adapter, ShapeAdapter.ShapeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
