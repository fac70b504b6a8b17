package app.editor.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import w4.BackgroundItem;

/**
 * Reports the tapped background, then records it as the selection before calling d on the adapter.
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
        RecyclerView.b0_2 h=holder;
        adapter.listener.onItemSelected(
                h.c()
        );
        BackgroundAdapter a=adapter;
        // Values above 0 are stored as the selection. 0 or less store -1, so the first entry is
        // never marked.
        if(h.c() > 0) {

            a.selectedPosition = h.c();
            BackgroundItem item=this.item;
            item.getClass();


        }
        else {
            a.selectedPosition = -1;
        }

        a.d();
    }
}
