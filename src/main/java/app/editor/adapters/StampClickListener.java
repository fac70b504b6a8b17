package app.editor.adapters;

import android.view.View;

/**
 * Passes holder.getAdapterPosition() for a tapped stamp row to the adapter's listener. No selection is kept.
 */
public final class StampClickListener implements View.OnClickListener {

    public final StampAdapter adapter;
    public final StampAdapter.StampViewHolder holder;

    @Override
    public final void onClick(View view) {
        adapter.listener.onItemSelected(holder.getAdapterPosition());
    }


    public StampClickListener(StampAdapter adapter, StampAdapter.StampViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


}
