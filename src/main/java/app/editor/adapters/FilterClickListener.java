/*
 * Handles a tap on a filter row by reporting the row's adapter position to the listener, storing
 * it as selectedPosition and rebinding all rows so only that row shows its bottom line.
 */
package app.editor.adapters;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {

    public final FilterAdapter adapter;
    public final FilterAdapter.FilterViewHolder holder;


    @Override
    public final void onClick(View v) {
        adapter.listener.onItemSelected(holder.getAdapterPosition());
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
    }

    public FilterClickListener(FilterAdapter adapter, FilterAdapter.FilterViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


}
