package app.editor.adapters;

import android.view.View;

/**
 * Passes holder.getAdapterPosition() for a tapped font row to the adapter's listener. The adapter tracks no
 * selection.
 */
public final class FontClickListener implements View.OnClickListener {

    public final FontAdapter adapter;
    public final FontAdapter.FontViewHolder holder;

    @Override
    public final void onClick(View v) {
        adapter.listener.onItemSelected(holder.getAdapterPosition());
    }

    public FontClickListener(FontAdapter adapter, FontAdapter.FontViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

}
