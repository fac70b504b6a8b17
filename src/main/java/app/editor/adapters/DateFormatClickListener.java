/*
 * Click listener for a date-format row that passes the row's adapter position to
 * DateFormatAdapter.listener on each tap.
 */
package app.editor.adapters;

import android.view.View;

/**
 * Forwards a tap on a date-format row to the adapter's listener with holder.getAdapterPosition(). No selection
 * state is kept here.
 */
public final class DateFormatClickListener implements View.OnClickListener {

    public final DateFormatAdapter adapter;
    public final DateFormatAdapter.DateFormatViewHolder holder;

    @Override
    public final void onClick(View v) {
        // The position is read at tap time, so it follows moves made since the bind. During a
        // removal it can be RecyclerView.NO_POSITION (-1), which is passed on as is.
        adapter.listener.onItemSelected(holder.getAdapterPosition());
    }

    public DateFormatClickListener(DateFormatAdapter adapter, DateFormatAdapter.DateFormatViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
