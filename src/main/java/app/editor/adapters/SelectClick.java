package app.editor.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        adapter.getClass();
        RecyclerView.ViewHolder h=holder;
        adapter.listener.onItemSelected(
                h.getAdapterPosition()
        );
        BackgroundAdapter a=adapter;
        // Values above 0 are stored as the selection. 0 or less store -1, so the first entry is
        // never marked.
        if(h.getAdapterPosition() > 0) {

            a.selectedPosition = h.getAdapterPosition();
            BackgroundItem item=this.item;
            item.getClass();


        }
        else {
            a.selectedPosition = -1;
        }

        a.notifyDataSetChanged();
    }
}
